/*
 * Checks the notification list reached from the home screen: row labels, relative day text, and
 * where a tapped row leads. Two further tests cover the back arrow after a failed load, and the
 * adapter's day label for an item from the noon hour, which they bind with no activity. The noon
 * test swaps the JVM default time zone and restores it in a finally block, so no other test sees
 * the change.
 */
package com.syvara.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syvara.BackendTestCase;
import com.syvara.LandlordApplication;
import com.syvara.R;
import com.syvara.adapter.NotificationAdapter;
import com.syvara.model.notification.NotifyDataModel;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class NotificationActivityTest extends BackendTestCase {

    /**
     * Returns the text of the TextView with this id inside a list row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsLabelsAndATappedRowOpensItsScreen() throws Exception {
        signIn();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.tvNotifications).performClick();
        // The click starts NotificationActivity through an intent, which the shadow records; that
        // intent is then used to build the list screen.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), open.getComponent().getClassName());

        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvNotifications);
        // The list is filled once its request answers, so the test waits until an adapter is set
        // before counting rows.
        waitFor(() -> rows.getAdapter() != null);
        assertEquals(5, rows.getAdapter().getItemCount());
        // A RecyclerView creates child views only during layout; measuring and then laying out at
        // 1000 by 5000 pixels gives room for all five rows, so getChildAt(0) to getChildAt(2)
        // exist.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 5000);
        assertEquals("Showing booked", text(rows.getChildAt(0), R.id.tvTitle));
        assertEquals("Today", text(rows.getChildAt(0), R.id.tvDateTime));
        assertEquals("Yesterday", text(rows.getChildAt(1), R.id.tvDateTime));
        String addedOn = backend.record("notifications", "title", "Property updated").get("added_on").getAsString();
        // Rebuilds the stored date as day/month/year from fixed positions: characters 8-9 are the
        // day, 5-6 the month and 0-3 the year of a yyyy-MM-dd value.
        String day = addedOn.substring(8, 10) + "/" + addedOn.substring(5, 7) + "/" + addedOn.substring(0, 4);
        // Rows older than yesterday show the date and then the time after a space, so only the
        // prefix is compared.
        assertTrue(text(rows.getChildAt(2), R.id.tvDateTime).startsWith(day + " "));

        rows.getChildAt(2).performClick();
        Intent properties = shadowOf(list).getNextStartedActivity();
        assertEquals(MyPropertiesBasicActivity.class.getName(), properties.getComponent().getClassName());
        assertTrue(properties.getBooleanExtra("fromHomepage", false));
        assertFalse(properties.getBooleanExtra("Addproperty", true));
        // Opening that notification's property screen also stores its property id "2" in
        // preferences.
        assertEquals("2", prefs().GetStrVal("property_id", ""));
    }

    // Mended: the back arrow was wired only after a successful load
    @Test
    public void backArrowReturnsHomeWhenTheLoadFails() {
        // Stopping the backend makes the list request fail, so the screen takes its error path.
        backend.stop();
        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // String.valueOf turns a missing toast (null) into "null", so the poll does not throw
        // before any toast has appeared.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Error"));
        list.findViewById(R.id.ivBack).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    // Mended: added_on was parsed with the 12-hour "hh", which reads 12:30 as 00:30
    @Test
    public void noonHourItemThirteenHoursBackIsToday() throws Exception {
        // The default zone is kept here and put back in finally, because the test changes it for
        // the whole JVM.
        TimeZone kept = TimeZone.getDefault();
        try {
            // a zone where it is now 1 a.m., so 13 hours back falls in the noon hour
            long now = System.currentTimeMillis();
            // Picks the UTC offset at which the local hour is 1; for example, at UTC hour 14 this
            // gives -13, which is below -12, so 24 is added to make +11, and 14 + 11 = 25 reads as
            // hour 1.
            int offset = 1 - Instant.ofEpochMilli(now).atZone(ZoneOffset.UTC).getHour();
            TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset < -12 ? offset + 24 : offset)));
            NotifyDataModel item = new NotifyDataModel();
            // The adapter expects the message as a JSON string nested inside the data JSON, so the
            // inner object is serialised first.
            item.setData(new JSONObject().put("message", new JSONObject().put("title", "t").put("body", "b").toString()).toString());
            // The timestamp is written with the 24-hour HH in the shifted default zone; thirteen
            // hours before 1 a.m. lands at hour 12, the case the assertion checks.
            item.setAdded_on(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now - 13 * 3600 * 1000L)));
            ArrayList<NotifyDataModel> items = new ArrayList<>();
            items.add(item);

            LandlordApplication app = (LandlordApplication) RuntimeEnvironment.getApplication();
            NotificationAdapter adapter = new NotificationAdapter(app, items, app, prefs());
            // Creates a holder with a throwaway FrameLayout as parent and binds item 0 into it,
            // exercising the adapter with no RecyclerView or activity.
            NotificationAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
            adapter.onBindViewHolder(holder, 0);
            assertEquals("Today", text(holder.itemView, R.id.tvDateTime));
        } finally {
            TimeZone.setDefault(kept);
        }
    }
}
