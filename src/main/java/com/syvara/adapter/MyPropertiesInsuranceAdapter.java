/*
 * Feeds a ListView with insurance document rows, each holding an editable insurer name and an
 * image loaded with Ion from the item's doc_url. getView reuses convertView through its tag. While
 * fewer holders have been created than there are items, it appends each new holder to holderList
 * and hands the whole list to the InsuranceAdapterOnItemClick callback. Name and image are set
 * only when the item's etc is not null. The holder field is shared state: getView points it at the
 * row being bound and setInsurerText writes through it, so setInsurerText must run only after
 * holder is set.
 */
package com.syvara.adapter;

import android.content.Context;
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

public class MyPropertiesInsuranceAdapter extends BaseAdapter {
    private List<MyPropertiesDocsListDataModel> mData = new ArrayList<>(0);
    private Context mContext;
    InsuranceAdapterOnItemClick insuAdapterOnItemClick;
    /**
     * Row currently being bound; setInsurerText has no view parameter and relies on this field.
     */
    ViewHolder holder;
    /**
     * Kept in creation order, which matches item positions only when rows are first created for
     * positions 0, 1, 2 in turn.
     */
    List<ViewHolder> holderList = new ArrayList<>();
    int pos = 0;
    /**
     * Enabled state applied to the name field on every bind; set through setPosition.
     */
    boolean status = false;

    public MyPropertiesInsuranceAdapter(Context context, InsuranceAdapterOnItemClick insuAdapterOnItemClick, List<MyPropertiesDocsListDataModel> data) {
        this.mContext = context;
        this.insuAdapterOnItemClick = insuAdapterOnItemClick;
        this.mData = data;
    }


    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_myproperties_insurance, null);

            holder = new ViewHolder();
            holder.etInsurername = (CustomEditText) view.findViewById(R.id.etInsurername);
            holder.image = (ImageView) view.findViewById(R.id.image);
            view.setTag(holder);
            // Report each newly created holder until every row has one
            if (holderList.size() == mData.size()) {

            } else {
                holderList.add(holder);
                insuAdapterOnItemClick.itemScrolled(position, holderList);
                if (mData.get(position).getEtc() != null) {
                    Ion.with(holder.image)
                            .load(mData.get(position).getDoc_url())
                            .withBitmapInfo();
                    setInsurerText(position);
                }
            }
        } else if (view != null) {
            holder = (ViewHolder) view.getTag();
        }
        if (mData.get(position).getEtc() != null) {
            Ion.with(holder.image)
                    .load(mData.get(position).getDoc_url())
                    .withBitmapInfo();
            setInsurerText(position);
        }

        return view;
    }

    /**
     * Parses etc and uses getString, so a missing "name" key, or text that is not a JSON object,
     * throws; the error is only printed and the field's text and enabled state stay as they were.
     */
    private void setInsurerText(int position) {
        try {
            JSONObject etc = new JSONObject(mData.get(position).getEtc());
            String name = etc.getString("name");
            holder.etInsurername.setText(name);
            // Both branches pass status, so the field ends up enabled exactly when status is true.
            if (status) {
                holder.etInsurername.setEnabled(status);

            }
            else{
                holder.etInsurername.setEnabled(status);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only affects rows bound afterwards; rows already on screen keep their enabled state until
     * getView runs for them again.
     */
    public void setPosition(int position, boolean status) {
        pos = position;
        this.status = status;
    }

    public interface InsuranceAdapterOnItemClick {
        void itemScrolled(final int position, final List<ViewHolder> holderList);
    }


    public static class ViewHolder {
        public CustomEditText etInsurername;
        public ImageView image;
    }
}
