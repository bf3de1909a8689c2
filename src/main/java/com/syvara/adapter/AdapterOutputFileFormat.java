/*
 * Lists output file format names, one per row, from a fixed string array. Rows are inflated once
 * per holder and rebound with the string at their position as they scroll, with no selection or
 * click handling attached.
 */
package com.syvara.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvara.R;
import com.syvara.customview.CustomTextView;

public class AdapterOutputFileFormat extends RecyclerView.Adapter<AdapterOutputFileFormat.ViewHolder> {

    private LayoutInflater layoutInflater;
    private Context context;
    private String[] itemsData;

    public AdapterOutputFileFormat(Context context, String[] itemsData) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.itemsData = itemsData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = layoutInflater.inflate(R.layout.item_outputfile_format, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rebinding overwrites any text a recycled holder carried from an earlier row. Position
        // stays below itemsData.length, which getItemCount reports.
        holder.tvOutputFileType.setText(itemsData[position]);
    }

    @Override
    public int getItemCount() {
        return itemsData.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        CustomTextView tvOutputFileType;
        public ViewHolder(View itemView) {
            super(itemView);
            // The cast requires tvOutputFileType in the row layout to be a CustomTextView; any
            // other view type throws ClassCastException when the holder is created.
            tvOutputFileType = (CustomTextView) itemView.findViewById(R.id.tvOutputFileType);
        }
    }
}
