/*
 * Binds document items to rows of the shared warranty layout and decides for each row, from
 * serviceType and the item's billed flag, what to show. When serviceType equals
 * CommonConstants.Pending, only items whose billed value is "0" are filled: the name comes from
 * the etc JSON, and taps on delete and edit go to the BillAdapterOnItemClick callback with the row
 * position and serviceType. For any other serviceType, only items whose billed value is not "0"
 * get their name, and their delete and edit icons are hidden. A row that matches neither case is
 * left untouched, so a recycled view keeps whatever it showed before.
 */
package com.syvara.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syvara.R;
import com.syvara.constants.CommonConstants;
import com.syvara.customview.CustomTextView;
import com.syvara.model.myproperties.docs.MyPropertiesDocsListDataModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPropertiesBillListAdapter extends RecyclerView.Adapter<MyPropertiesBillListAdapter.ViewHolder> {
    /**
     * Replaced by the constructor's list, which is kept by reference, so getItemCount and binding
     * read the caller's list directly.
     */
    private List<MyPropertiesDocsListDataModel> mData = new ArrayList<>(0);
    private Context mContext;
    BillAdapterOnItemClick adapterOnItemClick;
    /**
     * Selects the binding mode and is passed back unchanged in every callback; it must not be
     * null, because onBindViewHolder calls equals on it.
     */
    String serviceType;
    public MyPropertiesBillListAdapter(Context context, BillAdapterOnItemClick adapterOnItemClick, List<MyPropertiesDocsListDataModel> data, String serviceType) {
        this.mContext=context;
        this.adapterOnItemClick=adapterOnItemClick;
        this.mData=data;
        this.serviceType = serviceType;
    }
    @Override
    public MyPropertiesBillListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_myproperties_warranty, parent, false);
        return new MyPropertiesBillListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyPropertiesBillListAdapter.ViewHolder vh, final int position) {
        if (serviceType.equals(CommonConstants.Pending)) {
            // billed is compared as the text "0", so getBilled must not return null for any item.
            if (mData.get(position).getBilled().equals("0")) {
                try {
                    // etc must parse as a JSON object, or the catch below only prints the error
                    // and the row keeps its current text and listeners. A missing "name" shows as
                    // an empty name.
                    JSONObject etc = new JSONObject(mData.get(position).getEtc());
                    String name = etc.optString("name");
                    vh.tvWarrantyname.setText(name);
                    // The listener captures the position given at bind time, so the callback
                    // receives that index even if the list later shifts without a rebind.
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
        } else if (!mData.get(position).getBilled().equals("0")) {
            try {
                JSONObject etc = new JSONObject(mData.get(position).getEtc());
                String name = etc.optString("name");
                vh.tvWarrantyname.setText(name);
                // INVISIBLE hides the icons but keeps their space in the row layout.
                vh.ivDelete.setVisibility(View.INVISIBLE);
                vh.ivEdit.setVisibility(View.INVISIBLE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface BillAdapterOnItemClick {
        void itemOnDeleteClick(final int position, String serviceType);

        void itemOnEditClick(final int position, String serviceType);

    }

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
