/*
 * Shows a list of bill documents, each with its image loaded by Ion from the document URL and an
 * editable biller name read from the "name" key of the entry's etc JSON. setPosition switches
 * editing on or off for rows bound afterwards. Each bound row's holder is written into the
 * caller's holderList at its position and reported through itemScrolled, and getBillerName later
 * reads the typed name back from that list. The holder field is shared, so setBillText must run
 * right after getView has set it for the same row.
 */
package com.syvara.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.koushikdutta.ion.Ion;
import com.syvara.R;
import com.syvara.customview.CustomEditText;
import com.syvara.model.myproperties.docs.MyPropertiesDocsListDataModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * adapter to set bill details
 */
public class MyPropertiesBillAdapter extends BaseAdapter {

    private List<MyPropertiesDocsListDataModel> mData = new ArrayList<>(0);
    private Context mContext;
    /**
     * The holder of the row being bound; getView sets it and setBillText reads it.
     */
    ViewHolder holder;
    BillAdapterOnItemClick billAdapterOnItemClick;
    int pos = 0;
    boolean status = false;
    /**
     * Sized once from the data at construction; setBillText stores each shown biller name at its
     * position.
     */
    final String[] valueList;
    /**
     * Owned by the caller. It must already hold an element at each bound position, because
     * setBillText uses set rather than add.
     */
    List<ViewHolder> holderList;

    public MyPropertiesBillAdapter(Context context, BillAdapterOnItemClick billAdapterOnItemClick, List<MyPropertiesDocsListDataModel> data, List<ViewHolder> holderList) {
        mContext = context;
        this.billAdapterOnItemClick = billAdapterOnItemClick;
        mData = data;
        valueList = new String[mData.size()];
        this.holderList = holderList;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_myproperties_bill, null);
            holder = new ViewHolder();

            holder.etBillerName = (CustomEditText) convertView.findViewById(R.id.etBillerName);
            holder.image = (ImageView) convertView.findViewById(R.id.image);

            convertView.setTag(holder);

            // A newly inflated holder is appended only while the list size differs from the data
            // size, so a list that is already full is not grown.
            if (holderList.size() != mData.size())
                holderList.add(holder);

        } else if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        }

        // Entries with no etc get neither an image load nor a biller name.
        if (mData.get(position).getEtc() != null) {
            Ion.with(holder.image)
                    .load(mData.get(position).getDoc_url())
                    .withBitmapInfo();

            setBillText(position);
        }
        return convertView;
    }

    private void setBillText(final int position) {
        try {
            // etc must be JSON; a missing "name" shows as an empty name. On a parse error the
            // exception is printed and the holder list and callback are left untouched.
            JSONObject jsonObject = new JSONObject(mData.get(position).getEtc());
            String billerName = jsonObject.optString("name");
            final ViewHolder rowHolder = holder;
            // A reused row drops the watcher of the position it showed before.
            rowHolder.etBillerName.removeTextChangedListener(rowHolder.watcher);
            // The name is set before any new watcher is attached, so this setText does not count
            // as an edit.
            holder.etBillerName.setText(billerName);
            valueList[position] = billerName;
            // With editing on, each change the user types first stores this row's holder at its
            // position and then reports the list through itemScrolled.
            if (status) {
                holder.etBillerName.setEnabled(status);
                rowHolder.watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        holderList.set(position, rowHolder);
                        billAdapterOnItemClick.itemScrolled(position, holderList);
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                };
                holder.etBillerName.addTextChangedListener(rowHolder.watcher);
            } else {
                holder.etBillerName.setEnabled(status);
            }
            // Runs for every bound row, editable or not, so the caller's list and the callback see
            // the holder that is now showing this position.
            holderList.set(position, holder);
            billAdapterOnItemClick.itemScrolled(position, holderList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes effect only for rows bound afterwards, so the caller has to redraw the list for
     * visible rows to change.
     */
    public void setPosition(int mPosition, boolean mStatus) {
        pos = mPosition;
        status = mStatus;
    }

    public interface BillAdapterOnItemClick {
        void itemScrolled(int position, List<ViewHolder> holder);
    }


    public class ViewHolder {
        TextWatcher watcher;
        public ImageView image;
        public CustomEditText etBillerName;
    }

    /**
     * Reads the text currently in the holder stored at position, which can be the user's edit
     * rather than the name from the JSON.
     */
    public String getBillerName(int position) {
        return holderList.get(position).etBillerName.getText().toString();
    }
}
