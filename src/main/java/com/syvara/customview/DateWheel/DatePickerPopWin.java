/*
 * Builds a bottom popup from code alone: a button bar above three wheels for year, month and day.
 * The constructor turns the builder's start date into wheel positions. Those three position fields
 * are the shared state that the wheel callbacks update and Confirm reads back. Choosing a year or
 * month rebuilds the day wheel for that month's length, so the day position stays inside the
 * month. Settings go through Builder and must be set before build(), since the constructor reads
 * each of them once.
 */
package com.syvara.customview.DateWheel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.syvara.customview.WheelPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Popup with year, month and day wheels shown at the bottom of an activity. Confirm passes the
 * date to the listener and dismisses; Cancel only dismisses.
 */
public class DatePickerPopWin extends PopupWindow implements WheelPicker.OnItemSelectedListener {

    WheelPicker yearWheel, monthWheel, dayWheel;
    OnDatePickedListener listener;
    /**
     * Kept from the builder because every year position is an offset from it.
     */
    int minYear;
    /**
     * Wheel positions: years from minYear, months and days from 0.
     */
    int yearPosition, monthPosition, dayPosition;

    private DatePickerPopWin(final Builder builder) {
        Context context = builder.context;
        listener = builder.listener;
        minYear = builder.minYear;

        // An empty, null or unparseable date means today.
        Calendar start = Calendar.getInstance();
        // Non-lenient parsing rejects out-of-range parts such as month 13 instead of rolling them
        // over, and on failure the start stays at today.
        if (!TextUtils.isEmpty(builder.dateChose)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            format.setLenient(false);
            try {
                start.setTime(format.parse(builder.dateChose));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Clamps the year into the wheel: with 1900 to 2100, a start year of 2150 gives position
        // 200 and 1850 gives 0; month and day are not clamped with it.
        yearPosition = Math.max(0, Math.min(start.get(Calendar.YEAR), builder.maxYear) - minYear);
        monthPosition = start.get(Calendar.MONTH);
        // Calendar days start at 1 while wheel rows start at 0, so the 31st becomes position 30;
        // Calendar months are already 0-based.
        dayPosition = start.get(Calendar.DAY_OF_MONTH) - 1;

        Button cancelButton = new Button(context);
        cancelButton.setText(builder.textCancel);
        cancelButton.setTextSize(builder.btnTextSize);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        Button confirmButton = new Button(context);
        confirmButton.setText(builder.textConfirm);
        confirmButton.setTextSize(builder.btnTextSize);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turns positions back into values: minYear 1900 with positions 5, 0 and 8 gives
                // 1905, 1 and 9, which the format pads to four and two digits.
                int year = minYear + yearPosition;
                int month = monthPosition + 1;
                int day = dayPosition + 1;
                listener.onDatePickCompleted(year, month, day, String.format(Locale.US, "%04d-%02d-%02d", year, month, day));
                dismiss();
            }
        });
        LinearLayout buttonBar = new LinearLayout(context);
        buttonBar.addView(cancelButton);
        // A zero-width spacer with weight 1 takes the free width, pushing Confirm to the right
        // edge.
        buttonBar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        buttonBar.addView(confirmButton);

        ArrayList<String> years = new ArrayList<>();
        // Both ends are inclusive, so the default range gives 201 rows; a maxYear below minYear
        // leaves the list empty.
        for (int year = minYear; year <= builder.maxYear; year++) years.add(String.valueOf(year));
        yearWheel = createWheel(context, builder.viewTextSize, years, yearPosition);
        monthWheel = createWheel(context, builder.viewTextSize, numbers(12), monthPosition);
        // Must come after the three positions are set, since getDaysInMonth reads yearPosition and
        // monthPosition.
        dayWheel = createWheel(context, builder.viewTextSize, numbers(getDaysInMonth()), dayPosition);
        LinearLayout wheels = new LinearLayout(context);
        wheels.addView(yearWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(monthWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(dayWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(buttonBar);
        content.addView(wheels);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background lets a touch outside the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Focus lets the popup take key events such as Back.
        setFocusable(true);
    }

    private WheelPicker createWheel(Context context, int textSize, ArrayList<String> data, int position) {
        WheelPicker wheel = new WheelPicker(context);
        // Text size goes first because positions turn into pixels with the row height, and data
        // goes before the position because the wheel clamps it to the last row.
        wheel.setTextSize(textSize);
        wheel.setListData(data);
        wheel.setSelectedItemPosition(position, false);
        wheel.setOnItemSelectedListener(this);
        return wheel;
    }

    /**
     * "01" up to count, zero-padded.
     */
    private ArrayList<String> numbers(int count) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) list.add(String.format(Locale.US, "%02d", i));
        return list;
    }

    private int getDaysInMonth() {
        Calendar calendar = Calendar.getInstance();
        // Clearing drops the current time and day, and day 1 keeps the 31st from rolling into the
        // next month before the maximum is read; February of a leap year gives 29.
        calendar.clear();
        calendar.set(minYear + yearPosition, monthPosition, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // A new day never changes the month length, so nothing else needs recomputing.
        if (picker == dayWheel) {
            dayPosition = position;
            return;
        }
        if (picker == yearWheel) {
            yearPosition = position;
        } else {
            monthPosition = position;
        }
        // The day wheel follows the length of the chosen month.
        int days = getDaysInMonth();
        // Example: the 31st is position 30; moving to a 30-day month gives min(30, 29) = 29, the
        // 30th.
        dayPosition = Math.min(dayPosition, days - 1);
        // The list is replaced before the row is set because the wheel clamps the row to the data
        // it holds; setSelectedItemPosition does not call this listener again.
        dayWheel.setListData(numbers(days));
        dayWheel.setSelectedItemPosition(dayPosition, false);
    }

    public void showPopWin(Activity activity) {
        // Anchored to the activity's decor view and pinned to the bottom of its window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public static class Builder {
        Context context;
        OnDatePickedListener listener;
        String textConfirm = "Confirm";
        String textCancel = "Cancel";
        int btnTextSize = 16;
        int viewTextSize = 25;
        /**
         * The default year range is 1900 to 2100, and a dateChose left null opens the picker at
         * today.
         */
        int minYear = 1900;
        int maxYear = 2100;
        String dateChose;

        public Builder(Context context, OnDatePickedListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder textConfirm(String textConfirm) {
            this.textConfirm = textConfirm;
            return this;
        }

        public Builder textCancel(String textCancel) {
            this.textCancel = textCancel;
            return this;
        }

        /**
         * In sp.
         */
        public Builder btnTextSize(int btnTextSize) {
            this.btnTextSize = btnTextSize;
            return this;
        }

        /**
         * Wheel text size in sp.
         */
        public Builder viewTextSize(int viewTextSize) {
            this.viewTextSize = viewTextSize;
            return this;
        }

        public Builder minYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder maxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        /**
         * Start date as "yyyy-MM-dd".
         */
        public Builder dateChose(String dateChose) {
            this.dateChose = dateChose;
            return this;
        }

        public DatePickerPopWin build() {
            return new DatePickerPopWin(this);
        }
    }

    public interface OnDatePickedListener {
        /**
         * month is 1-based; dateDesc is the same date as zero-padded "yyyy-MM-dd".
         */
        void onDatePickCompleted(int year, int month, int day, String dateDesc);
    }
}
