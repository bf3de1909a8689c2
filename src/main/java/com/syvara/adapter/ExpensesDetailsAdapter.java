/*
 * Feeds an expandable list in which each group is one expense entry titled with its date, and its
 * children are that entry's bills, each shown as a name and a value. Both levels take the
 * property's colour, falling back to a light green when that string is empty. The group title is
 * opaque, while child rows are drawn at 40% opacity. Ids are plain positions, and children cannot
 * be selected.
 */
package com.syvara.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;

import com.syvara.R;
import com.syvara.customview.CustomTextView;
import com.syvara.model.propertydetails.BillDetails;
import com.syvara.model.propertydetails.ExpensesDetails;
import com.syvara.model.propertydetails.PropertyDetailsDataModel;
import com.syvara.model.propertydetails.PropertyExpensesDataModel;

/**
 * adapter to set data in expense details screen
 */
public class ExpensesDetailsAdapter extends BaseExpandableListAdapter {

    PropertyExpensesDataModel currentPropertyExpenses;
    PropertyDetailsDataModel currentPropertyDetails;
    private Context context;

    public ExpensesDetailsAdapter(Context context, PropertyExpensesDataModel propertyExpenses, PropertyDetailsDataModel propDetails) {
        this.context = context;
        currentPropertyExpenses = propertyExpenses;
        currentPropertyDetails = propDetails;
    }

    @Override
    public int getGroupCount() {
        // The group count is the number of detail entries, so getDetails must not return null.
        return currentPropertyExpenses.getDetails().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's children are its bill list.
        return currentPropertyExpenses.getDetails().get(groupPosition).getBill().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return currentPropertyExpenses.getDetails().get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return currentPropertyExpenses.getDetails().get(groupPosition).getBill().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions are used as ids, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Rows are inflated once and then reused, and every field is set again below for the new
        // position.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.group_list_expenses, null);
        }
        LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.llgroup);
        CustomTextView tvGroupTitle = (CustomTextView) convertView.findViewById(R.id.tvGroupTitle);
        tvGroupTitle.setText(currentPropertyExpenses.getDetails().get(groupPosition).getDate());
        // getColour must be non-null. A non-empty value goes through Color.parseColor, which
        // accepts forms such as #RRGGBB or a colour name and throws IllegalArgumentException on
        // anything else.
        if (!currentPropertyDetails.getColour().equals(""))
            tvGroupTitle.setBackgroundColor(Color.parseColor(currentPropertyDetails.getColour()));
        else
            tvGroupTitle.setBackgroundColor(context.getResources().getColor(R.color.colorGreenLight));
        tvGroupTitle.setTextColor(context.getResources().getColor(R.color.colorWhite));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.child_list_expenses, null);
        }
        LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.llChild);
        CustomTextView tvChildTitle = (CustomTextView) convertView.findViewById(R.id.tvChildTitle);
        CustomTextView tvChildValue = (CustomTextView) convertView.findViewById(R.id.tvChildValues);
        tvChildTitle.setText(currentPropertyExpenses.getDetails().get(groupPosition).getBill().get(childPosition).getName());
        tvChildValue.setText(currentPropertyExpenses.getDetails().get(groupPosition).getBill().get(childPosition).getValue());
        if (!currentPropertyDetails.getColour().equals(""))
            linearLayout.setBackgroundColor(Color.parseColor(currentPropertyDetails.getColour()));
        else
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.colorGreenLight));
        // Alpha applies to the whole row, including its text, so the white labels are also drawn
        // at 40% opacity.
        linearLayout.setAlpha(0.4f);
        tvChildTitle.setTextColor(context.getResources().getColor(R.color.colorWhite));
        tvChildValue.setTextColor(context.getResources().getColor(R.color.colorWhite));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Bill rows only show data and do not respond to taps.
        return false;
    }
}
