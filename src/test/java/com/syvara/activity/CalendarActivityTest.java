/*
 * Checks the appointments calendar. Before each test, open signs in, builds CalendarActivity and
 * waits until some grid cell shows a count. APPOINTMENTS lists this month's appointments as day
 * and type, and expected derives from it the count each day should show, which is compared with
 * what shown reads off the grid. Cells are drawn by calling the adapter's getView directly, often
 * into a recycled view, so a cell that keeps text or a count from the day it showed before is
 * caught. Paging, the type filters, tapping a day and loading an empty day are driven by clicks or
 * by a direct getAppointments call.
 */
package com.syvara.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.syvara.BackendTestCase;
import com.syvara.R;
import com.syvara.adapter.CalendarAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class CalendarActivityTest extends BackendTestCase {

    /**
     * Today's day of the month, read when the class loads. One appointment falls on it, so today's
     * list has at least one row.
     */
    private static final int TODAY = LocalDate.now().getDayOfMonth();
    /** The stand-in's appointments of this month: day and type. */
    private static final Object[][] APPOINTMENTS = {{3, "show"}, {3, "inspect"}, {8, "lease"}, {12, "maintenance"},
            {17, "show"}, {17, "show"}, {21, "inspect"}, {26, "lease"}, {TODAY, "show"}};

    private CalendarActivity calendar;

    @Before
    public void open() throws Exception {
        signIn();
        calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        waitFor(() -> !shown().isEmpty());
    }

    /** Each day with an appointment of the type (any type for null) to its count of all types. */
    private static Map<Integer, String> expected(String type) {
        // Totals all appointments per day first. Day 3 has a show and an inspect, so 2, and day 17
        // has two shows, so 2. The TODAY entry adds one to whatever day it equals.
        Map<Integer, Integer> all = new TreeMap<>();
        for (Object[] a : APPOINTMENTS) all.merge((Integer) a[0], 1, Integer::sum);
        Map<Integer, String> counts = new TreeMap<>();
        // Keeps only the days that have the type, each with the total for all types. With show,
        // day 3 maps to "2" although it holds one show.
        for (Object[] a : APPOINTMENTS) {
            if (type == null || type.equals(a[1])) counts.put((Integer) a[0], String.valueOf(all.get(a[0])));
        }
        return counts;
    }

    private GridView grid() {
        return calendar.findViewById(R.id.calendar_grid);
    }

    /**
     * The grid cell at the position, drawn by its adapter into one recycled view, as the grid does:
     * the test screen is too short for all rows.
     */
    private View cell(int position, View recycled) {
        return grid().getAdapter().getView(position, recycled, grid());
    }

    /**
     * Cells with no item report day 0, which callers treat as not a day of the month.
     */
    private int dayAt(int position) {
        Object item = grid().getAdapter().getItem(position);
        return item == null ? 0 : ((CalendarAdapter.CalendarItem) item).day;
    }

    /** Each day of the month grid that shows a count, to that count. */
    private Map<Integer, String> shown() {
        Map<Integer, String> counts = new TreeMap<>();
        // One view is reused for every position, so a count left over from an earlier day would
        // show up here as a wrong entry.
        View cell = null;
        for (int i = 0; i < grid().getAdapter().getCount(); i++) {
            cell = cell(i, cell);
            TextView count = cell.findViewById(R.id.tvCalendarCount);
            // Only real days with a VISIBLE count are kept; INVISIBLE or GONE counts count as
            // none.
            if (dayAt(i) > 0 && count.getVisibility() == View.VISIBLE) {
                counts.put(dayAt(i), count.getText().toString());
            }
        }
        return counts;
    }

    private String text(int id) {
        return ((TextView) calendar.findViewById(id)).getText().toString();
    }

    @Test
    public void monthShowsCountsAndTodaysAppointmentsAndPages() {
        assertEquals(expected(null), shown());
        RecyclerView list = calendar.findViewById(R.id.rvTodayAppointments);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("TODAY'S APPOINTMENTS", text(R.id.tvAppointDate));
        // Today's list holds as many rows as today's total in expected, which counts every type on
        // the day.
        assertEquals(Integer.parseInt(expected(null).get(TODAY)), list.getAdapter().getItemCount());

        // The expected header is the next month's full name in the default locale, compared with
        // the current_month text.
        String next = LocalDate.now().plusMonths(1).getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault());
        calendar.findViewById(R.id.next_month).performClick();
        waitFor(() -> text(R.id.current_month).equals(next));
        // The next month has no appointments, so no cell shows a count. Paging back must bring
        // back the same counts as at the start.
        assertTrue(shown().isEmpty());
        calendar.findViewById(R.id.previous_month).performClick();
        waitFor(() -> !shown().isEmpty());
        assertEquals(expected(null), shown());
    }

    @Test
    public void offlinePagingShowsTheNewMonth() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        calendar.findViewById(R.id.next_month).performClick();
        // With no network, the header still moves to the next month at once, with no wait.
        assertEquals(LocalDate.now().plusMonths(1).getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()), text(R.id.current_month));
    }

    @Test
    public void monthWithoutAppointmentsShowsNoStrayOrOldDays() {
        String next = LocalDate.now().plusMonths(1).getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault());
        calendar.findViewById(R.id.next_month).performClick();
        waitFor(() -> text(R.id.current_month).equals(next));
        // first is the grid position of the 1st of the month, found by skipping cells with no day.
        int first = 0;
        while (dayAt(first) == 0) first++;
        for (int i = 0; i < grid().getAdapter().getCount(); i++) {
            // each cell drawn into a recycled view that showed the 1st
            TextView date = cell(i, cell(first, null)).findViewById(R.id.date);
            // Blank cells must clear the recycled "1" to empty text, and day cells must replace it
            // with their own number.
            assertEquals(dayAt(i) == 0 ? "" : String.valueOf(dayAt(i)), date.getText().toString());
        }
        // Applying the show filter to an empty month still shows no counts.
        calendar.findViewById(R.id.llShow).performClick();
        assertTrue(shown().isEmpty());
    }

    @Test
    public void filterShowsItsDaysWithTheirOwnCounts() {
        calendar.findViewById(R.id.llShow).performClick();
        assertEquals(expected("show"), shown());
        // a filter without today: today drawn into a cell that showed a count shows none
        boolean inspectToday = expected("inspect").containsKey(TODAY);
        calendar.findViewById(inspectToday ? R.id.llEndLease : R.id.llInspect).performClick();
        assertEquals(expected(inspectToday ? "lease" : "inspect"), shown());
        // After the loop, counted is the position of the last day that has a count under the
        // filter, and today is today's position.
        int counted = 0, today = 0;
        for (int i = 0; i < grid().getAdapter().getCount(); i++) {
            if (dayAt(i) == TODAY) today = i;
            else if (shown().containsKey(dayAt(i))) counted = i;
        }
        // Drawn into the view of a counted day, today's cell must hide its count, since today is
        // outside the filter.
        assertEquals(View.INVISIBLE, cell(today, cell(counted, null)).findViewById(R.id.tvCalendarCount).getVisibility());
    }

    @Test
    public void tappedDayListsItsAppointments() {
        RecyclerView list = calendar.findViewById(R.id.rvTodayAppointments);
        waitFor(() -> list.getAdapter() != null);
        RecyclerView.Adapter<?> todays = list.getAdapter();
        // Every cell for day 3, which has two appointments, is clicked.
        for (int i = 0; i < grid().getAdapter().getCount(); i++) {
            if (dayAt(i) == 3) {
                cell(i, null).performClick();
            }
        }
        // Waiting for an adapter other than today's one shows that the tapped day's list has
        // replaced it.
        waitFor(() -> list.getAdapter() != null && list.getAdapter() != todays);
        assertEquals(Integer.parseInt(expected(null).get(3)), list.getAdapter().getItemCount());

        RecyclerView.Adapter rows = list.getAdapter();
        // Row 0 is created and bound by hand instead of through layout, then clicked to open the
        // details dialog with the contact and the property id.
        RecyclerView.ViewHolder row = rows.createViewHolder(list, 0);
        rows.bindViewHolder(row, 0);
        View first = row.itemView;
        assertEquals("10:00", ((TextView) first.findViewById(R.id.tvTime)).getText().toString());
        assertEquals("First viewing, moving from Calgary", ((TextView) first.findViewById(R.id.tvAddress)).getText().toString());
        first.performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("Priya Shah", ((TextView) details.findViewById(R.id.tvName)).getText().toString());
        assertEquals("PR-1003", ((TextView) details.findViewById(R.id.tvPropertyID)).getText().toString());

        TextView none = calendar.findViewById(R.id.tvNodata);
        assertEquals(View.GONE, none.getVisibility());
        // Loads a day other than today that has no appointments: the 1st, or the 2nd when today is
        // the 1st. The no-data text then becomes VISIBLE.
        calendar.getAppointments(LocalDate.now().withDayOfMonth(TODAY == 1 ? 2 : 1).toString());
        waitFor(() -> none.getVisibility() == View.VISIBLE);
    }
}
