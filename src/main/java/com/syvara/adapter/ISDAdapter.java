/*
 * Lists ISDData entries for a spinner, inflating spinner_item on each call and centring the text.
 * Row 0 shows only its short name, and every other row shows the short name followed by its ISD
 * code.
 */
package com.syvara.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.syvara.R;
import com.syvara.customview.CustomTextView;
import com.syvara.model.common.ISDData;

import java.util.List;

/**
 * adapter class for isd spinner
 */
public class ISDAdapter extends BaseAdapter {

    private Context mContext;
    private List<ISDData> mDataList;

    public ISDAdapter(Context context, List<ISDData> data) {
        mContext = context;
        mDataList = data;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int pos) {
        // getItem returns null, so callers must read the selected entry from their own list by
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; convertView is not reused.
        View v = LayoutInflater.from(mContext).inflate(R.layout.spinner_item, null);
        CustomTextView textView = (CustomTextView) v.findViewById(R.id.SpinnerItem);
        if (position == 0)
            textView.setText(mDataList.get(position).getShortName());
        else
            textView.setText(mDataList.get(position).getShortName() + " - " + mDataList.get(position).getIsd_code());
        textView.setGravity(Gravity.CENTER);
        return v;
    }
}
