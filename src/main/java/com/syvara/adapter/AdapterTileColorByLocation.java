/*
 * Shows one colored square per tile and reports which square the user taps. Each Tiles object
 * supplies a color string that is parsed on every bind. A tap hands the row's position to the
 * ColorSelect callback given at construction, and that callback must read the matching entry from
 * the same list.
 */
package com.syvara.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syvara.R;
import com.syvara.model.preferences.Tiles;

import java.util.ArrayList;

public class AdapterTileColorByLocation extends RecyclerView.Adapter<AdapterTileColorByLocation.ViewHolder> {

    private LayoutInflater layoutInflater;
    private Context context;
    private ArrayList<Tiles> arrayTiles;
    private ColorSelect mColorSelect;

    public AdapterTileColorByLocation(Context context, ArrayList<Tiles> arrayTiles, ColorSelect colorSelect) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.arrayTiles = arrayTiles;
        this.mColorSelect = colorSelect;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = layoutInflater.inflate(R.layout.item_tiles_color_by_rent, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; an unparseable string
        // throws IllegalArgumentException, which is not caught here, so tile colors must be valid
        // before they reach the adapter.
        holder.imageView.setBackgroundColor(Color.parseColor(arrayTiles.get(position).getTileColor()));

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured at bind time, so the callback receives the index the row
                // had when it was last bound.
                mColorSelect.onColorSelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayTiles.size();
    }

    /**
     * Implemented by the owning screen; the adapter only forwards indexes and never reads the
     * selected color itself.
     */
    public static interface ColorSelect{
        void onColorSelected(int pos);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        ImageView imageView;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
        }
    }
}
