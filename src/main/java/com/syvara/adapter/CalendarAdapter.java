/*
 * Builds a Monday-first month grid for a list view, with null cells padding the weeks before the
 * first day and after the last day. The constructor records today from the given Calendar and then
 * moves that same Calendar to day 1, which refreshDays relies on to find the weekday the month
 * starts on. setDaysList supplies the days that have appointments, and getView colours those cells
 * by appointment type and shows their count. A tap on a filled cell formats its date and passes it
 * to the Appointments callback.
 */
package com.syvara.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvara.R;
import com.syvara.model.loginhome.calendar.MonthlyCalendarDataModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarAdapter extends BaseAdapter {

    private static final int FIRST_DAY_OF_WEEK = Calendar.MONDAY;
    private static final int LAST_DAY_OF_WEEK = 7;

    private final LayoutInflater inflater;
    private final Calendar calendar;
    CalendarItem today;
    private final CalendarItem selected;
    /**
     * Null until refreshDays runs, so refreshDays must be called before getCount or getView. Null
     * entries are padding cells.
     */
    private CalendarItem days[];
    ArrayList<MonthlyCalendarDataModel> mDataMonthly;
    ArrayList<Integer> mDaysData;
    Context mContext;
    String appointType;
    Appointments mAppointments;

    public CalendarAdapter(Context context, Calendar calendar, Appointments appointments) {
        mContext = context;
        mAppointments = appointments;
        this.calendar = calendar;
        // today and selected must be copied before the next lines move the shared calendar to the
        // first of the month; otherwise both would hold day 1.
        today = new CalendarItem(calendar);
        selected = new CalendarItem(calendar);
        // This changes the caller's Calendar object too, and refreshDays reads DAY_OF_WEEK from it
        // expecting day 1 of the month.
        this.calendar.set(Calendar.DAY_OF_MONTH, 1);
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Stores the lists as given and does not redraw. Each day in dayKeyList needs an entry in
     * daysList whose yyyy-MM-dd date ends in that day, because getView scans daysList for it with
     * no bound. type must be non-null whenever dayKeyList is non-empty, since getView switches on
     * it.
     */
    public void setDaysList(ArrayList<MonthlyCalendarDataModel> daysList, ArrayList<Integer> dayKeyList, String type) {
        mDataMonthly = daysList;
        mDaysData = dayKeyList;
        appointType = type;
    }
    public static class CalendarItem {

        public int year;
        public int month;
        public int day;
        public long id;
        public String text;

        public CalendarItem(Calendar calendar) {
            this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        public CalendarItem(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.text = String.valueOf(day);
            // The id joins the digits with no padding and uses a 0-based month, so year 2024,
            // March (2) and day 5 give 202425.
            this.id = Long.valueOf("" + year + month + day);
        }

        @Override
        public boolean equals(Object other) {
            if (other != null && other instanceof CalendarItem) {
                CalendarItem item = (CalendarItem) other;
                return (item.year == this.year && item.month == this.month && item.day == this.day);
            }

            return false;
        }
    }

    @Override
    public int getCount() {
        return this.days.length;
    }

    @Override
    public Object getItem(int position) {
        return this.days[position];
    }

    @Override
    public long getItemId(int position) {
        // Padding cells report -1.
        return (this.days[position] != null) ? days[position].id : -1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = null;
        // A reused row keeps its old styling, so the branches below set the background and count
        // visibility again for the new date.
        if (convertView == null) {
            v = inflater.inflate(R.layout.calendar_item, null);
        }
        else {
            v = convertView;
        }

        LinearLayout llDay = (LinearLayout)v.findViewById(R.id.llDay);
        RelativeLayout rlDay = (RelativeLayout)v.findViewById(R.id.rlDay);
        final TextView dateView = (TextView) v.findViewById(R.id.date);
        TextView tvCount = (TextView)v.findViewById(R.id.tvCalendarCount);

        CalendarItem dateItem = this.days[position];
        // Padding cell: it is blanked and made not clickable, and no click listener is attached
        // below.
        if(dateItem == null) {
            llDay.setBackgroundResource(R.drawable.nodata_background);
            llDay.setClickable(false);
            llDay.setFocusable(false);
            tvCount.setVisibility(View.INVISIBLE);
            dateView.setText("");
        }
        else if (dateItem.equals(this.today)) {
            dateView.setTextColor(mContext.getResources().getColor(R.color.colorRedDark));
            llDay.setBackgroundResource(R.drawable.nodata_background);
            tvCount.setVisibility(View.INVISIBLE);
            // mDaysData holds the days of the filter; the count comes from the day's own entry in
            // mDataMonthly, found by its yyyy-MM-dd date.
            if (mDaysData!=null && mDaysData.size() > 0 && mDaysData.contains(dateItem.day)) {
                int index = 0;
                while (Integer.parseInt(mDataMonthly.get(index).getDate().split("-")[2]) != dateItem.day) index++;
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(mDataMonthly.get(index).getAppointment_count());
                llDay.setClickable(true);
                llDay.setFocusable(true);
                // For type all, today keeps the plain background and red text. An appointType
                // outside the four cases leaves the background set above.
                switch (appointType){
                    case "show":
                        llDay.setBackgroundResource(R.drawable.selected_bg_green);
                        dateView.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                        break;
                    case "lease":
                        llDay.setBackgroundResource(R.drawable.selected_bg_orange);
                        dateView.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                        break;
                    case "inspect":
                        llDay.setBackgroundResource(R.drawable.selected_bg_blue);
                        dateView.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                        break;
                    case "all":
                        llDay.setBackgroundResource(R.drawable.nodata_background);
                        dateView.setTextColor(mContext.getResources().getColor(R.color.colorRedDark));
                        break;
                }
            }
        }
        else if(mDaysData!=null && mDaysData.size()>0 && mDaysData.contains(dateItem.day)){
            int index = 0;
            while (Integer.parseInt(mDataMonthly.get(index).getDate().split("-")[2]) != dateItem.day) index++;
            llDay.setBackgroundResource(R.drawable.selected_bg_green);
            dateView.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(mDataMonthly.get(index).getAppointment_count());
            llDay.setClickable(true);
            llDay.setFocusable(true);
            switch (appointType){
                case "show":
                    llDay.setBackgroundResource(R.drawable.selected_bg_green);
                    break;
                case "lease":
                    llDay.setBackgroundResource(R.drawable.selected_bg_orange);
                    break;
                case "inspect":
                    llDay.setBackgroundResource(R.drawable.selected_bg_blue);
                    break;
                case "all":
                    llDay.setBackgroundResource(R.drawable.normal_background);
                    break;
            }
        }
        else {
            // Days without appointments get the normal background and no count.
            llDay.setBackgroundResource(R.drawable.normal_background);
            dateView.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            tvCount.setVisibility(View.INVISIBLE);
            llDay.setClickable(false);
            llDay.setFocusable(false);
        }

        if (dateItem != null) {
            dateView.setText(dateItem.text);

            // The listener reads days[position] when tapped, not dateItem, so it uses the grid
            // built by the latest refreshDays.
            llDay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The format is yyyy-MM-dd with a 1-based month, for example "2024-03-05".
                    String date = String.format(Locale.US, "%d-%02d-%02d", days[position].year, days[position].month+1, days[position].day);
                    mAppointments.getAppointments(date);
                }
            });
        }
        return v;
    }

    /**
     * Changes the single selected item in place and asks the list to redraw.
     */
    public final void setSelected(int year, int month, int day) {
        this.selected.year = year;
        this.selected.month = month;
        this.selected.day = day;
        this.notifyDataSetChanged();
    }

    public final void refreshDays() {
        // calendar is on day 1, so firstDay is the weekday the month starts on (Calendar.SUNDAY is
        // 1, MONDAY is 2).
        final int year = this.calendar.get(Calendar.YEAR);
        final int month = this.calendar.get(Calendar.MONTH);  // 0-11
        final int firstDay = this.calendar.get(Calendar.DAY_OF_WEEK);

        // Pad with empty cells before the first and after the last day of the month.
        final int monthLength = this.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        // Built without zero padding, for example 2024-3-31; the parsed date gives the weekday of
        // the last day. If parsing fails, dayOfWeek stays 0 and trailingBlanks below works out to
        // 7 - (0 - 1) = 8.
        String lastDateStr = year+"-"+(month+1)+"-"+monthLength;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        int dayOfWeek =0;
        try {
            date = simpleDateFormat.parse(lastDateStr);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Converts the Sunday-first weekday number into the count of cells before day 1 in a
        // Monday-first week: Sunday (1) gives 1 + 5 = 6, and Friday (6) gives 6 - 2 = 4.
        int leadingBlanks = 0;
        if(firstDay == Calendar.MONDAY){
            leadingBlanks = 0;
        }
        else if(firstDay <Calendar.MONDAY){
            leadingBlanks = firstDay + 5;
        }
        else
            leadingBlanks = firstDay - 2;


        final int size = leadingBlanks + monthLength;
        int trailingBlanks = 0;

        // Fills the last week up to Sunday: a month ending on Wednesday (4) gets 7 - 3 = 4 blanks,
        // and one ending on Sunday gets none. March 2024 starts on Friday and ends on Sunday,
        // which gives 4 + 31 + 0 = 35 cells.
        if(dayOfWeek!=Calendar.SUNDAY){
            trailingBlanks = 7 -(dayOfWeek-1);
        }else {
            trailingBlanks = 0;
        }
        days = new CalendarItem[size+trailingBlanks];
        int dayNumber = 1;
        // Cells before leadingBlanks stay null from the array creation. This loop runs to the
        // array end, so cells past monthLength get day numbers beyond the month until the next
        // loop nulls them.
        for (int i = (leadingBlanks); i < days.length; i++) {
            days[i] = new CalendarItem(year, month, dayNumber);
            dayNumber++;
        }

        // Clear the cells after the last day of the month.
        for (int i = size; i < days.length; i++) {
            days[i] = null;
        }

        this.notifyDataSetChanged();
    }


    /**
     * Called when a day is tapped, with that day's date as yyyy-MM-dd.
     */
    public interface Appointments {
        public void getAppointments(String date);
    }
}
