/*
 * Binds every document item to a warranty row. The name is read from the item's etc JSON, and taps
 * on the delete and edit icons are forwarded to the WarrantyAdapterOnItemClick callback together
 * with the row position and the serviceType given at construction. Unlike the bill list adapter,
 * no item is skipped and the icons are never hidden.
 */
package com.syvara.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syvara.R;
import com.syvara.customview.CustomTextView;
import com.syvara.model.myproperties.docs.MyPropertiesDocsListDataModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPropertiesWarrantyAdapter extends RecyclerView.Adapter<MyPropertiesWarrantyAdapter.ViewHolder> {
    private List<MyPropertiesDocsListDataModel> mData = new ArrayList<>(0);
    private Context mContext;
    WarrantyAdapterOnItemClick adapterOnItemClick;
    /**
     * Not read by the adapter itself; only handed back unchanged with each delete or edit tap.
     */
    String serviceType;
    public MyPropertiesWarrantyAdapter(Context context, WarrantyAdapterOnItemClick adapterOnItemClick, List<MyPropertiesDocsListDataModel> data, String serviceType) {
        this.mContext=context;
        this.adapterOnItemClick=adapterOnItemClick;
        // The caller's list is stored by reference; getItemCount and onBindViewHolder read it
        // directly.
        this.mData=data;
        this.serviceType = serviceType;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_myproperties_warranty, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder vh, final int position) {
        try {
            // A null etc counts as an empty object and a missing "name" as an empty name. Text that
            // is not a JSON object is only printed, and the row keeps its previous content and
            // listeners.
            JSONObject etc = new JSONObject(mData.get(position).getEtc() != null ? mData.get(position).getEtc() : "{}");
            String name = etc.optString("name");
            vh.tvWarrantyname.setText(name);
            // The listener captures the bind-time position; if items are removed or inserted
            // without rebinding, a later tap reports the old index.
            vh.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adapterOnItemClick.itemOnDeleteClick(position, serviceType);
                }
            });
            vh.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adapterOnItemClick.itemOnEditClick(position, serviceType);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Receives delete and edit taps; both methods get the bind-time adapter position and the
     * constructor's serviceType.
     */
    public interface WarrantyAdapterOnItemClick {
        void itemOnDeleteClick(final int position, String serviceType);

        void itemOnEditClick(final int position, String serviceType);

    }

    /**
     * Looks up the name text and the two icons once per inflated view, so binding does not repeat
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public CustomTextView tvWarrantyname;
        public ImageView ivDelete, ivEdit;

        public ViewHolder(View view) {
            super(view);
            tvWarrantyname = (CustomTextView) view.findViewById(R.id.tvWarrantyname);
            ivEdit = (ImageView) view.findViewById(R.id.ivEdit);
            ivDelete = (ImageView) view.findViewById(R.id.ivDelete);
        }
    }
}
