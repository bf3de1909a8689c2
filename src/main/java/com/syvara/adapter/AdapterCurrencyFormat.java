/*
 * Shows a fixed array of currency format strings as a scrolling list, one text row per entry.
 * RecyclerView calls onCreateViewHolder to inflate a row and cache its text view, then
 * onBindViewHolder to fill that row with the string at its position.
 */
package com.syvara.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvara.R;
import com.syvara.customview.CustomTextView;

public class AdapterCurrencyFormat extends RecyclerView.Adapter<AdapterCurrencyFormat.ViewHolder> {

    private LayoutInflater layoutInflater;
    private Context context;
    private String[] itemsData;

    public AdapterCurrencyFormat(Context context, String[] itemsData) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.itemsData = itemsData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Passing parent supplies layout params from the row XML; attachToRoot is false because
        // RecyclerView adds the row itself.
        View view = layoutInflater.inflate(R.layout.item_currency_format, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvCurrenctType.setText(itemsData[position]);
        // A TextView must be selected to run a marquee ellipsize and to pick state_selected
        // drawables; every row is marked this way.
        holder.tvCurrenctType.setSelected(true);
    }

    @Override
    public int getItemCount() {
        // itemsData must be non-null; its length fixes the row count and bounds every position
        // passed to onBindViewHolder.
        return itemsData.length;
    }

    static  class ViewHolder extends RecyclerView.ViewHolder {

        CustomTextView tvCurrenctType;

        public ViewHolder(View itemView) {
            super(itemView);

            tvCurrenctType = (CustomTextView) itemView.findViewById(R.id.tvCurrenctType);
        }
    }
}
