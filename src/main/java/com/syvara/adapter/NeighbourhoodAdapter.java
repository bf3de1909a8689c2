/*
 * Lists neighbourhoods, showing each one's name and an icon loaded with Ion from its icon URL, and
 * reports a tap on a row to the SelectNH callback with that row's position.
 */
package com.syvara.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.koushikdutta.ion.Ion;
import com.syvara.R;
import com.syvara.customview.CustomTextView;
import com.syvara.model.zipcode.NeighbourhoodDataList;

import java.util.List;

public class NeighbourhoodAdapter extends RecyclerView.Adapter<NeighbourhoodAdapter.ViewHolder> {

    Context mContext;
    /**
     * Held by reference; the item count and bindings read the caller's list directly.
     */
    List<NeighbourhoodDataList> mNHList;
    SelectNH mSelectNH;

    /**
     * Receives the bind-time adapter position of the tapped neighbourhood, an index into the list
     * passed to the constructor.
     */
    public interface SelectNH {
        void onNHClicked(int position);
    }

    public NeighbourhoodAdapter(Context context, List<NeighbourhoodDataList> nhList, SelectNH selectNH) {
        this.mContext = context;
        this.mNHList = nhList;
        this.mSelectNH = selectNH;
    }

    @Override
    public NeighbourhoodAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_neighbourhood, parent, false);
        return new NeighbourhoodAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NeighbourhoodAdapter.ViewHolder vh, final int position) {
        vh.tvNHText.setText(mNHList.get(position).getName());
        // Started on every bind with this item's icon URL, including for recycled rows.
        Ion.with(vh.ivNHImage)
                .load(mNHList.get(position).getIcon())
                .withBitmapInfo();
        // The listener captures the bind-time position; inserting or removing items without
        // rebinding would make a tap report a stale index.
        vh.llNH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectNH.onNHClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mNHList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llNH;
        ImageView ivNHImage;
        CustomTextView tvNHText;

        public ViewHolder(View view) {
            super(view);
            llNH = (LinearLayout) view.findViewById(R.id.llNH);
            ivNHImage = (ImageView) view.findViewById(R.id.ivNHImage);
            tvNHText = (CustomTextView) view.findViewById(R.id.tvNHText);
        }

    }
}
