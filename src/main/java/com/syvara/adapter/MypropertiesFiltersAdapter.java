/*
 * Shows a list of yes/no filters, each row displaying the filter's name and its current value as
 * "N" or "Y", the entry of yesORnoList at the row's selected index. Tapping the row or either
 * arrow records the row in clickedRow and opens a BottomSheetSpinnerFragment at that row's current
 * index. The fragment answers through setData, which stores the chosen index for clickedRow,
 * refreshes the row's text and arrow icons, and passes holderList and filtersPosition to the
 * ViewFilterClick callback. holderList and filtersPosition are parallel lists, filled during the
 * first binds and indexed by adapter position.
 */
package com.syvara.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syvara.R;
import com.syvara.customview.CustomTextView;
import com.syvara.fragment.BottomSheetSpinnerFragment;
import com.syvara.model.myproperties.advancedata.MyPropertiesFiltersModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MypropertiesFiltersAdapter extends RecyclerView.Adapter<MypropertiesFiltersAdapter.ViewHolder> implements View.OnClickListener, BottomSheetSpinnerFragment.SpinnerData {
    List<MyPropertiesFiltersModel> mFilters;
    Context mContext;
    ViewHolder holder;
    /**
     * Selected index per row, seeded on first bind by parsing the filter's value as an int, so
     * getValue must hold an integer string such as "0" or "1".
     */
    List<Integer> filtersPosition = new ArrayList<>();
    List<ViewHolder> holderList = new ArrayList<>();

    ArrayList<String> yesORnoList = new ArrayList<>();
    ViewFilterClick viewFilterClick;
    BottomSheetSpinnerFragment bottomSheetSpinnerFragment;
    FragmentManager supportFragmentManager;
    /**
     * Index 0 is "N" and index 1 is "Y"; a filter value of 1 therefore shows "Y".
     */
    String[] yesORno = {"N", "Y"};
    /**
     * Row of the last tap; setData applies the spinner's choice to this row.
     */
    int clickedRow = 0;

    public MypropertiesFiltersAdapter(Context context, List<MyPropertiesFiltersModel> filters, ViewFilterClick viewFilterClick, FragmentManager supportFragmentManager) {
        this.mFilters = filters;
        this.mContext = context;
        this.viewFilterClick = viewFilterClick;
        this.supportFragmentManager = supportFragmentManager;
        yesORnoList.addAll(Arrays.asList(yesORno));

    }

    @Override
    public MypropertiesFiltersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_advanceproperty_filters, parent, false);
        return new MypropertiesFiltersAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(MypropertiesFiltersAdapter.ViewHolder vh, final int position) {

        this.holder = vh;
        // Entries are appended in bind order until both lists are as long as mFilters, so entry i
        // belongs to position i only if the first binds arrive as positions 0, 1, 2 and so on.
        if (holderList.size() == mFilters.size()) {

        } else {
            filtersPosition.add(Integer.parseInt(mFilters.get(position).getValue()));
            holderList.add(holder);
        }
        // Reads the stored index rather than the model's value, so a choice made in the spinner
        // survives rebinding.
        setFiltersAdapter(position, filtersPosition.get(position));

        vh.llFilters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedRow = position;
                openStrataSpinner(filtersPosition.get(position));
            }
        });

        vh.ivFilterUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedRow = position;
                openStrataSpinner(filtersPosition.get(position));
            }
        });

        vh.ivFilterDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedRow = position;
                openStrataSpinner(filtersPosition.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFilters.size();
    }

    @Override
    public void onClick(View view) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llFilters;
        CustomTextView tvFilterVal, tvFilter;
        ImageView ivFilterUp, ivFilterDown;

        public ViewHolder(View view) {
            super(view);
            llFilters = (LinearLayout) view.findViewById(R.id.llFilters);
            tvFilterVal = (CustomTextView) view.findViewById(R.id.tvFilterVal);
            tvFilter = (CustomTextView) view.findViewById(R.id.tvFilter);
            ivFilterUp = (ImageView) view.findViewById(R.id.ivFilterUp);
            ivFilterDown = (ImageView) view.findViewById(R.id.ivFilterDown);

        }
    }


    private void setFiltersAdapter(int position, Integer filterValue) {
        ViewHolder holder;
        holder = holderList.get(position);
        holder.tvFilter.setText(mFilters.get(position).getName());
        setFiltersDetails(position, filterValue);
    }

    /**
     * Values outside 0..size-1 are ignored, leaving the row's text and its stored index unchanged.
     * With the two options, 0 gives ic_up_red_tr and ic_down_red with text "N", while 1 gives
     * ic_up_red and ic_down_red_tr with text "Y"; the single-option and middle branches are not
     * reached.
     */
    private void setFiltersDetails(int position, int filtervalue) {
        ViewHolder holder;
        holder = holderList.get(position);
        try {
            if (yesORnoList.size() != 0) {
                if (filtervalue >= 0 && filtervalue < yesORnoList.size()) {

                    if (yesORnoList.size() == 1) {
                        holder.ivFilterUp.setImageResource(R.drawable.ic_up_red_tr);
                        holder.ivFilterDown.setImageResource(R.drawable.ic_down_red_tr);
                    }

                    else if (filtervalue == 0) {
                        holder.ivFilterUp.setImageResource(R.drawable.ic_up_red_tr);
                        holder.ivFilterDown.setImageResource(R.drawable.ic_down_red);
                    }

                    else if (filtervalue == yesORnoList.size() - 1) {
                        holder.ivFilterUp.setImageResource(R.drawable.ic_up_red);
                        holder.ivFilterDown.setImageResource(R.drawable.ic_down_red_tr);
                    }
                    else{
                        holder.ivFilterUp.setImageResource(R.drawable.ic_up_red);
                        holder.ivFilterDown.setImageResource(R.drawable.ic_down_red);
                    }

                    // Storing the index makes it the starting selection for the next spinner
                    // opening and the value reported through OnClickSelect.
                    filtersPosition.set(position, filtervalue);
                    holder.tvFilterVal.setText(yesORnoList.get(filtervalue));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Does nothing if there are no options. Otherwise it shows the sheet, then passes it the
     * options, this adapter as receiver of setData, the code 58 and the index to preselect.
     */
    private void openStrataSpinner(int selectedIndex) {
        if (yesORnoList.size() > 0) {
            bottomSheetSpinnerFragment = new BottomSheetSpinnerFragment();
            bottomSheetSpinnerFragment.show(supportFragmentManager, bottomSheetSpinnerFragment.getTag());
            bottomSheetSpinnerFragment.setValue(yesORnoList, this, 58, selectedIndex);
            bottomSheetSpinnerFragment.setCancelable(false);
        }
    }

    @Override
    public void setData(Object object, int position, int code) {
        // Here position is the chosen index in yesORnoList, applied to the row saved in clickedRow.
        // object and code are ignored.
        setFiltersDetails(clickedRow, position);
        viewFilterClick.OnClickSelect(holderList, filtersPosition);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only reuses a holder for the same
        // position, which keeps holderList entries tied to their rows.
        return position;
    }

    /**
     * Receives the full holder list and every row's selected index after each spinner choice.
     */
    public interface ViewFilterClick {
        void OnClickSelect(List<ViewHolder> holderList, List<Integer> filtersPosition);

    }
}
