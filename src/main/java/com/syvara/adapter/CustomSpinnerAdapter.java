/*
 * Supplies a spinner with plain strings, building each view in code as a new black TextView
 * instead of inflating a layout. The closed spinner shows the item centred at 16sp, and the open
 * drop-down shows it vertically centred at 18sp. Each item's id is its position.
 */
package com.syvara.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * spinner adapter showing plain text items
 */
public class CustomSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    private final Context context;
    private ArrayList<String> items;

    public CustomSpinnerAdapter(Context context, ArrayList<String> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();// returns total of items in the list
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);// returns list item at the specified position
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {

        // A new view is made on every call and convertView is not reused. Padding is in pixels and
        // text size is in sp.
        final TextView txt = new TextView(context);
        txt.setPadding(16, 16, 16, 16);
        txt.setTextSize(18);
        txt.setGravity(Gravity.CENTER_VERTICAL);
        txt.setText(items.get(position));
        txt.setTextColor(Color.BLACK);
        return txt;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Centred both ways, unlike the drop-down rows.
        final TextView txt = new TextView(context);
        txt.setGravity(Gravity.CENTER);
        txt.setPadding(16, 16, 16, 16);
        txt.setTextSize(16);
        txt.setText(items.get(position));
        txt.setTextColor(Color.BLACK);
        return txt;
    }

}
