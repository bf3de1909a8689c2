/*
 * Renders each tile as a titled bar filled with its tile color and forwards taps as row positions.
 * Binding logs the raw color string, sets the title, parses the color and attaches a click
 * listener. That listener calls the PropertySelect given at construction, and the owner maps the
 * position back to its own list.
 */
package com.syvara.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvara.R;
import com.syvara.customview.CustomTextView;
import com.syvara.model.preferences.Tiles;

import java.util.ArrayList;

public class AdapterTileColorByRent extends RecyclerView.Adapter<AdapterTileColorByRent.ViewHolder> {

    private static final String TAG = "AdapterTileColorByRent";
    private LayoutInflater layoutInflater;
    private Context context;
    private ArrayList<Tiles> arrayTiles;
    private PropertySelect mPropertySelect;

    public AdapterTileColorByRent(Context context, ArrayList<Tiles> arrayTiles, PropertySelect propertySelect) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.arrayTiles = arrayTiles;
        this.mPropertySelect = propertySelect;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = layoutInflater.inflate(R.layout.property_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The raw string is logged before it is parsed, so a malformed value that makes parseColor
        // throw two lines later still shows up in the debug log.
        Log.d(TAG, "tileColor: " + arrayTiles.get(position).getTileColor());
        holder.tvProperties.setText(arrayTiles.get(position).getTitle());
        // For example, "#1E88E5" becomes the ARGB int 0xFF1E88E5 because a six-digit form gets
        // full alpha. An unparseable string throws IllegalArgumentException out of this bind.
        holder.tvProperties.setBackgroundColor(Color.parseColor(arrayTiles.get(position).getTileColor()));

        holder.tvProperties.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is the one captured when this row was bound. If rows move without a
                // rebind, the owner receives the old position.
                mPropertySelect.OnPropertyClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayTiles.size();
    }

    public static interface PropertySelect{
        void OnPropertyClicked(int pos);
    }

    static class ViewHolder extends  RecyclerView.ViewHolder{

        CustomTextView tvProperties;

        public ViewHolder(View itemView) {
            super(itemView);
            tvProperties = (CustomTextView) itemView.findViewById(R.id.tvProperties);
        }
    }
}
