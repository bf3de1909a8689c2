/*
 * Shows a month grid of appointment days and, beneath it, the appointment list for one day.
 * onCreate records today's date parts and builds the grid adapter and swipe detector through
 * setMonthlyAppointments. It then calls loadMonthData for the current month, whose response turns
 * the server records into per-type lists of day numbers; showDays passes the chosen list to
 * CalendarAdapter, and the filter buttons pick which list is marked. Arrow taps and horizontal
 * flings move mCalendar by one month, empty the lists and fetch the new month. Dates handed back
 * through getAppointments, and today's date when the month holds a record for it, go to
 * getDayAppointments, which fills the lower list sorted by start time.
 */
package com.syvara.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.syvara.LandlordApplication;
import com.syvara.R;
import com.syvara.adapter.AdapterTodayAppointment;
import com.syvara.adapter.CalendarAdapter;
import com.syvara.apiInterface.HomeInterface;
import com.syvara.apiclient.ApiClient;
import com.syvara.customview.CustomTextView;
import com.syvara.model.loginhome.calendar.DayCalendarDataModel;
import com.syvara.model.loginhome.calendar.DayCalendarModel;
import com.syvara.model.loginhome.calendar.MonthlyCalendarDataModel;
import com.syvara.model.loginhome.calendar.MonthlyCalendarModel;
import com.syvara.utils.CheckInternet;
import com.syvara.utils.ProgressLoader;
import com.syvara.utils.SharedPreferencesUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements CalendarAdapter.Appointments so the grid adapter, which receives this activity in its
 * constructor, can hand back a chosen date.
 */
public class CalendarActivity extends AppCompatActivity implements View.OnClickListener, CalendarAdapter.Appointments {

    ImageView ivBack;
    LinearLayout llShow, llAll, llEndLease, llInspect;
    RecyclerView rvTodayAppointments;
    TextView tvAppointDate, tvNodata;
    CheckInternet mInternetCheck;
    SharedPreferencesUtil mPreferencesUtil;
    LandlordApplication mApplicationClass;
    AdapterTodayAppointment adapterTodayAppointment;
    HomeInterface apiService;
    ProgressLoader progressLoader;
    /**
     * Raw month records from the last successful monthly response; they are passed to the adapter
     * alongside whichever day list is shown.
     */
    ArrayList<MonthlyCalendarDataModel> mDataMonthly;
    ArrayList<DayCalendarDataModel> mDataDaily = new ArrayList<>();
    /**
     * Day-of-month numbers for every record and for the "show", "inspect" and "lease" types. They
     * stay null until the first successful monthly response, and all four are created together, so
     * checking one for null covers the rest.
     */
    ArrayList<Integer> mDateAllList, mShowList, mInspectList, mLeaseList;

    ViewSwitcher calendarSwitcher;
    /**
     * The month on display, shared with CalendarAdapter through its constructor; onNextMonth and
     * onPreviousMonth move it and set its day to 1.
     */
    protected final Calendar mCalendar = Calendar.getInstance();
    CalendarAdapter calendarAdapter;
    GestureDetectorCompat swipeDetector;
    View.OnTouchListener gestureListener;
    CalendarAdapter.CalendarItem today;
    boolean firstTime = true;
    TextView currentMonth, currentYear, prevMonth, nextMonth;
    GridView calendarDayGrid, calendarGrid;
    private final Locale locale = Locale.getDefault();
    /**
     * One-based month and year of the last navigation, used to build the loadMonthData arguments.
     */
    int year, month;
    /**
     * Today's date as year, month and day strings, fixed at creation and compared against record
     * dates to find today's appointments.
     */
    String[] current_month_year;
    Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calender);
        mApplicationClass = (LandlordApplication) getApplicationContext();
        mPreferencesUtil = SharedPreferencesUtil.getInstance(mContext);
        mInternetCheck = new CheckInternet(mContext);
        progressLoader = new ProgressLoader();

        initialize();

        // Must be set before setMonthlyAppointments, whose updateCurrentMonth call reads it.
        current_month_year = mApplicationClass.conDateToStr("yyyy-MM-dd", mCalendar.getTime()).split("-");
        setMonthlyAppointments();
        firstTime = true;
        // With the "yyyy-MM-dd" pattern, index 1 is the two-digit month and index 0 the four-digit
        // year, the form loadMonthData expects.
        loadMonthData(current_month_year[1], current_month_year[0]);

    }

    private void initialize() {
        ivBack = findViewById(R.id.ivBack);
        llShow = findViewById(R.id.llShow);
        llAll = findViewById(R.id.llAll);
        llEndLease = findViewById(R.id.llEndLease);
        llInspect = findViewById(R.id.llInspect);
        rvTodayAppointments = findViewById(R.id.rvTodayAppointments);
        calendarDayGrid = findViewById(R.id.calendar_days_grid);
        calendarGrid = findViewById(R.id.calendar_grid);
        calendarSwitcher = findViewById(R.id.calendar_switcher);
        currentMonth = (TextView) findViewById(R.id.current_month);
        currentYear = (TextView) findViewById(R.id.current_year);
        nextMonth = (TextView) findViewById(R.id.next_month);
        prevMonth = (TextView) findViewById(R.id.previous_month);
        tvNodata = (CustomTextView) findViewById(R.id.tvNodata);
        tvAppointDate = (CustomTextView) findViewById(R.id.tvAppointDate);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // The appointment list scrolls vertically as a plain linear list.
        rvTodayAppointments.setLayoutManager(layoutManager);

        ivBack.setOnClickListener(this);
        llShow.setOnClickListener(this);
        llAll.setOnClickListener(this);
        llEndLease.setOnClickListener(this);
        llInspect.setOnClickListener(this);
    }

    /**
     * Touches inside the switcher's bounds also go to the swipe detector before normal dispatch,
     * so a fling is seen even when the grid underneath takes the events. Both paths still call the
     * default dispatch, so clicks on the grid and buttons keep working. swipeDetector comes from
     * setMonthlyAppointments, which onCreate runs before any touch can arrive.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        int touchX = Math.round(event.getX());
        int touchY = Math.round(event.getY());
        if (touchX > calendarSwitcher.getLeft() && touchX < calendarSwitcher.getRight()) {
            if (touchY > calendarSwitcher.getTop() && touchY < calendarSwitcher.getBottom()) {
                swipeDetector.onTouchEvent(event);
                return super.dispatchTouchEvent(event);
            }
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * Turns horizontal flings into month changes; vertical flings are reported as handled but
     * change nothing.
     */
    private class SwipeGestureDetector extends GestureDetector.SimpleOnGestureListener {
        // For swipe motion detection
        private static final int SWIPE_MIN_DISTANCE = 190;
        /**
         * Distances are in pixels and velocities in pixels per second, as GestureDetector supplies
         * them. Example: a fling from x=600 to x=380 (220 px) at -900 px/s passes both limits and
         * moves to the next month.
         */
        private static final int SWIPE_THRESHOLD_VELOCITY = 250;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            // The horizontal checks run first, so a diagonal fling that passes both a horizontal
            // and a vertical test is treated as a month change.
            try {

                // Right to left swipe action
                if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    onNextMonth();
                    return true;
                }

                // Left to right swipe action
                else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
                        && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    onPreviousMonth();
                    return true;
                }

                // Bottom to top swipe action
                else if (e1.getY() - e2.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
                    return true;
                }

                // Top to bottom swipe action
                else if (e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
                    return true;
                }

            } catch (Exception e) {
                // Any exception here is logged and the fling is reported as not handled.
                Log.i("tag", "Exception: ");
            }

            return false;
        }

    }

    /**
     * month is two-digit ("04") and year is four-digit, matching yyyy-MM-dd. Every failure path,
     * a missing connection too, redraws the month.
     */
    public void loadMonthData(final String month, final String year) {
        // The progress dialog is opened only if it is not already up, and the service is rebuilt
        // on each call with the auth_key stored in preferences. The request is asynchronous, so
        // the grid is redrawn only from its callback or from the offline and exception paths
        // below.
        try {
            if (mInternetCheck.isConnectingToInternet()) {
                if (!progressLoader.isDialogShowing()) {
                    progressLoader.showProgress(mContext);
                }

                apiService = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""),
                        mContext, CalendarActivity.this).create(HomeInterface.class);
                apiService.getMonthlyAppointments(month, year).enqueue(new Callback<MonthlyCalendarModel>() {
                    @Override
                    public void onResponse(Call<MonthlyCalendarModel> call, Response<MonthlyCalendarModel> response) {
                        if (response.isSuccessful()) {
                            if (response.body().isStatus()) {
                                mDataMonthly = response.body().getData();

                                // Fresh lists replace the old ones, so each successful response
                                // alone defines the month's markers.
                                mDateAllList = new ArrayList<>();
                                mShowList = new ArrayList<>();
                                mLeaseList = new ArrayList<>();
                                mInspectList = new ArrayList<>();

                                // A null or empty data list still redraws the month and shows
                                // the no-data text.
                                if (mDataMonthly != null && !mDataMonthly.isEmpty()) {
                                    for (int i = 0; i < mDataMonthly.size(); i++) {

                                        // Takes the day number from the third part of the record
                                        // date, so a date ending in "-07" gives 7.
                                        int day = Integer.parseInt(mDataMonthly.get(i).getDate().split("-")[2]);
                                        // A record can carry several comma-separated types, and
                                        // each recognised one adds the same day to its own list.
                                        String[] types = mDataMonthly.get(i).getAppointment_type().split(",");
                                        // lastType holds the last type added, so only repeated
                                        // neighbours are skipped. "show,show,lease" adds the day
                                        // to mShowList once, but "show,lease,show" adds it twice.
                                        // Types other than these three are ignored.
                                        String lastType = "";
                                        for (int k = 0; k < types.length; k++) {
                                            switch (types[k]) {
                                                case "lease":
                                                    if (!types[k].equals(lastType)) {
                                                        lastType = types[k];
                                                        mLeaseList.add(day);
                                                    }
                                                    break;
                                                case "inspect":
                                                    if (!types[k].equals(lastType)) {
                                                        lastType = types[k];
                                                        mInspectList.add(day);
                                                    }
                                                    break;
                                                case "show":
                                                    if (!types[k].equals(lastType)) {
                                                        lastType = types[k];
                                                        mShowList.add(day);
                                                    }
                                                    break;
                                            }
                                        }

                                        // Each record adds its day here, so two records on one day
                                        // add that day twice.
                                        mDateAllList.add(day);
                                        // The grid is redrawn after each record and reflects the
                                        // lists built so far; updateCurrentMonth also drops the
                                        // lower list's adapter.
                                        setMonth();
                                        String[] date_data = mDataMonthly.get(i).getDate().split("-");
                                        // Only a record dated exactly today, by year, month and
                                        // day, loads the lower list. A later record on another day
                                        // hides the list and shows the no-data text, but a day
                                        // request already sent answers asynchronously and then
                                        // shows its results.
                                        if (current_month_year[1].equals(date_data[1])
                                                && current_month_year[0].equals(date_data[0])
                                                && current_month_year[2].equals(date_data[2])) {
                                            tvAppointDate.setText("TODAY'S APPOINTMENTS");
                                            getDayAppointments(date_data[0] + "-" + date_data[1] + "-" + date_data[2]);
                                        } else {
                                            rvTodayAppointments.setAdapter(null);
                                            tvNodata.setVisibility(View.VISIBLE);
                                            rvTodayAppointments.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    // With no records, the grid is redrawn from the empty lists
                                    // and the no-data text shown.
                                    setMonth();
                                    tvNodata.setVisibility(View.VISIBLE);
                                    rvTodayAppointments.setVisibility(View.GONE);
                                }
                            } else {
                                setMonth();
                                tvNodata.setVisibility(View.VISIBLE);
                                rvTodayAppointments.setVisibility(View.GONE);
                            }
                        } else {
                            // On an HTTP error the grid is redrawn and the status code passed to
                            // the application's error message.
                            setMonth();
                            tvNodata.setVisibility(View.VISIBLE);
                            rvTodayAppointments.setVisibility(View.GONE);
                            mApplicationClass.showErrorMessage(mContext, response.code());
                        }

                        // Closes the dialog opened above, once every branch of a received response
                        // has run.
                        progressLoader.DismissProgress();
                    }

                    @Override
                    public void onFailure(Call<MonthlyCalendarModel> call, Throwable t) {
                        // A network failure leaves the lists as they are; when navigating they
                        // were already emptied, so the grid shows no markers.
                        progressLoader.DismissProgress();
                        mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                        setMonth();
                    }
                });
            } else {
                // Offline, nothing is requested; the grid is redrawn from whatever the lists hold
                // and a snackbar is anchored on the all-filter view.
                mApplicationClass.showSnackbar(llAll, getString(R.string.noInternetMess), getString(R.string.actionName));
                setMonth();
            }
        } catch (Exception e) {
            // Anything thrown while setting up the request still redraws the month.
            setMonth();
            e.printStackTrace();
        }
    }

    /**
     * Loads one day's appointments for a yyyy-MM-dd date, as given by getAppointments and by the
     * monthly response. On success the list is sorted, wrapped in a new adapter and shown in place
     * of the no-data text; a false status or an HTTP error clears it. A network failure only
     * closes the dialog and shows a toast, leaving the list as it was.
     */
    private void getDayAppointments(String date) {
        try {
            if (mInternetCheck.isConnectingToInternet()) {
                if (!progressLoader.isDialogShowing()) {
                    progressLoader.showProgress(mContext);
                }

                apiService = ApiClient.getRetrofitWithAuth(mPreferencesUtil.GetStrVal("auth_key", ""),
                        mContext, CalendarActivity.this).create(HomeInterface.class);
                apiService.getDayAppointments(date).enqueue(new Callback<DayCalendarModel>() {
                    @Override
                    public void onResponse(Call<DayCalendarModel> call, Response<DayCalendarModel> response) {
                        if (response.isSuccessful()) {
                            if (response.body().isStatus()) {
                                // mDataDaily is replaced, not appended to, so the list holds only
                                // the requested day.
                                mDataDaily = response.body().getData();
                                sortTime();
                                adapterTodayAppointment = new AdapterTodayAppointment(CalendarActivity.this,
                                        mDataDaily, mApplicationClass);
                                rvTodayAppointments.setAdapter(adapterTodayAppointment);

                                tvNodata.setVisibility(View.GONE);
                                rvTodayAppointments.setVisibility(View.VISIBLE);
                            } else {
                                rvTodayAppointments.setAdapter(null);
                                tvNodata.setVisibility(View.VISIBLE);
                                rvTodayAppointments.setVisibility(View.GONE);
                            }
                        } else {
                            rvTodayAppointments.setAdapter(null);
                            tvNodata.setVisibility(View.VISIBLE);
                            rvTodayAppointments.setVisibility(View.GONE);
                            mApplicationClass.showErrorMessage(mContext, response.code());
                        }

                        progressLoader.DismissProgress();
                    }

                    @Override
                    public void onFailure(Call<DayCalendarModel> call, Throwable t) {
                        progressLoader.DismissProgress();
                        mApplicationClass.showToast(mContext, "Error : " + t.getMessage());
                    }
                });
            } else {
                // Offline, the lower list is left unchanged.
                mApplicationClass.showSnackbar(llAll, getString(R.string.noInternetMess), getString(R.string.actionName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts mDataDaily in place by start time, earliest first; "09:30" comes before "14:05"
     * because both parse as times on the same base day.
     */
    private void sortTime() {
        Collections.sort(mDataDaily, new Comparator<DayCalendarDataModel>() {
            @Override
            public int compare(final DayCalendarDataModel object1, final DayCalendarDataModel object2) {
                // HH is the 24-hour field, so "13:00" sorts after "09:00".
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                Date date1 = null;
                Date date2 = null;
                try {
                    date1 = sdf.parse(object1.getStart_time());
                    date2 = sdf.parse(object2.getStart_time());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return date1.compareTo(date2);
            }
        });
    }

    /**
     * Redraws the displayed month; each branch of loadMonthData ends up here.
     */
    private void setMonth() {
        updateCurrentMonth();
    }

    /**
     * Wires the grid once at creation. calendarAdapter must exist before updateCurrentMonth runs,
     * because showDays uses it, and the swipe detector must exist before any touch reaches
     * dispatchTouchEvent.
     */
    private void setMonthlyAppointments() {
        swipeDetector = new GestureDetectorCompat(this, new SwipeGestureDetector());
        calendarAdapter = new CalendarAdapter(this, mCalendar, CalendarActivity.this);
        // Update the current month display
        updateCurrentMonth();
        nextMonth.setOnClickListener(new NextMonthClickListener());
        prevMonth.setOnClickListener(new PreviousMonthClickListener());

        // Set Grid View Item Click Listener
        calendarGrid.setOnItemClickListener(new DayItemClickListener());

        // Set the calendar adapter on the calendar Grid
        calendarGrid.setAdapter(calendarAdapter);

        // Sets the swipe listener on the calendar switcher
        gestureListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The same detector also receives touches delivered to the switcher itself.
                return swipeDetector.onTouchEvent(event);
            }
        };
        calendarSwitcher.setOnTouchListener(gestureListener);

        // Set the Day Title names on the grid
        ArrayAdapter<String> daysOfTheWeek = new ArrayAdapter<String>(this, R.layout.day_item,
                getResources().getStringArray(R.array.days_array));

        // Set the days titles on the Grid header
        calendarDayGrid.setAdapter(daysOfTheWeek);
    }

    /**
     * Sets the month
     */
    protected void updateCurrentMonth() {
        // Calendar months are zero-based, so adding one gives the one-based month, for example 3
        // for March.
        int m = mCalendar.get(Calendar.MONTH) + 1;


        if (current_month_year[1].equals(String.valueOf(m))) {
            today = new CalendarAdapter.CalendarItem(mCalendar);
        } else {
            today = null;
        }

        // Marks the days in the all list, so a filter chosen earlier is reset to "all" on each
        // redraw.
        showDays(mDateAllList, "all");
        rvTodayAppointments.setAdapter(null);
        // "%tB" gives the full month name in the device locale, for example "April" in English.
        currentMonth.setText(String.format(locale, "%tB", mCalendar));
        currentYear.setText("" + mCalendar.get(Calendar.YEAR));

    }


    /**
     * The heading shows the yyyy-MM-dd date as "dd MMM yyyy" in upper case, so the short month
     * name appears in capitals; the list for that date is then fetched.
     */
    @Override
    public void getAppointments(String date) {
        Date parsedDate = mApplicationClass.conStrToDate("yyyy-MM-dd", date);
        String displayDate = mApplicationClass.conDateToStr("dd MMM yyyy", parsedDate).toUpperCase();
        tvAppointDate.setText(displayDate + " - APPOINTMENTS");
        getDayAppointments(date);
    }


    private final class PreviousMonthClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            onPreviousMonth();
        }
    }

    private final class NextMonthClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            onNextMonth();
        }
    }


    /**
     * Blank cells, whose date text is empty, are ignored; any other cell's text is parsed as the
     * day number.
     */
    private final class DayItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {

            CharSequence date = ((TextView) v.findViewById(R.id.date)).getText();
            if (date != null && !"".equals(date)) {

                // The month argument is the zero-based Calendar month of the displayed page.
                calendarAdapter.setSelected(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), Integer.parseInt(date.toString()));

            }
        }
    }


    /**
     * Advances the displayed month and loads its data.
     */
    protected final void onNextMonth() {

        calendarSwitcher.setInAnimation(mContext, R.anim.in_from_right);
        calendarSwitcher.setOutAnimation(mContext, R.anim.out_to_left);
        calendarSwitcher.showNext();

        // December wraps to January of the next year, and month is already 1 for the request.
        if (mCalendar.get(Calendar.MONTH) == Calendar.DECEMBER) {
            month = 1;
            year = mCalendar.get(Calendar.YEAR) + 1;
            mCalendar.set(year, Calendar.JANUARY, 1);
        } else {
            // Here month first holds the next month, zero-based, to set mCalendar; adding one
            // afterwards makes it one-based for the request. Example: with MONTH 2 (March), month
            // becomes 3, mCalendar moves to April, and the request gets "04".
            month = mCalendar.get(Calendar.MONTH) + 1;
            year = mCalendar.get(Calendar.YEAR);
            // Day 1 is set before the month; Calendar is lenient by default, so moving a date on
            // the 31st to a shorter month would roll into the month after.
            mCalendar.set(Calendar.DAY_OF_MONTH, 1);
            mCalendar.set(Calendar.MONTH, month);
            month = month + 1;
        }

        // The lists are cleared in place, so if the request fails, setMonth redraws the new month
        // without the previous month's markers in any filter.
        if (mDateAllList != null) {
            mDateAllList.clear();
            mShowList.clear();
            mLeaseList.clear();
            mInspectList.clear();
        }
        // Single-digit months are padded to two digits, the form loadMonthData expects.
        loadMonthData(month < 10 ? "0" + month : String.valueOf(month), String.valueOf(year));

    }

    /**
     * Moves the displayed month back by one and loads its data, mirroring onNextMonth.
     */
    protected final void onPreviousMonth() {

        calendarSwitcher.setInAnimation(mContext, R.anim.in_from_left);
        calendarSwitcher.setOutAnimation(mContext, R.anim.out_to_right);
        calendarSwitcher.showPrevious();

        // January wraps to December of the previous year.
        if (mCalendar.get(Calendar.MONTH) == Calendar.JANUARY) {
            month = 12;
            year = mCalendar.get(Calendar.YEAR) - 1;
            mCalendar.set(year, Calendar.DECEMBER, 1);
        } else {
            // Example: with MONTH 4 (May), month becomes 3, mCalendar moves to April, and the
            // request gets "04".
            month = mCalendar.get(Calendar.MONTH) - 1;
            year = mCalendar.get(Calendar.YEAR);
            mCalendar.set(Calendar.DAY_OF_MONTH, 1);
            mCalendar.set(Calendar.MONTH, month);
            month = month + 1;
        }

        // Cleared in place, as in onNextMonth, so a failed request does not show the old month's
        // markers.
        if (mDateAllList != null) {
            mDateAllList.clear();
            mShowList.clear();
            mLeaseList.clear();
            mInspectList.clear();
        }
        loadMonthData(month < 10 ? "0" + month : String.valueOf(month), String.valueOf(year));

    }

    /**
     * Passes the month records, the chosen day list and its type name to the adapter, then asks it
     * to rebuild the day cells. dateList is null before the first successful response.
     */
    private void showDays(ArrayList<Integer> dateList, String type) {
        calendarAdapter.notifyDataSetChanged();
        calendarAdapter.setDaysList(mDataMonthly, dateList, type);
        calendarAdapter.refreshDays();
    }

    /**
     * The four filter views pick which list is marked, reusing the current month's lists without a
     * new request.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.llAll:
                showDays(mDateAllList, "all");
                break;
            case R.id.llEndLease:
                showDays(mLeaseList, "lease");
                break;
            case R.id.llInspect:
                showDays(mInspectList, "inspect");
                break;
            case R.id.llShow:
                showDays(mShowList, "show");
                break;
        }
    }
}
