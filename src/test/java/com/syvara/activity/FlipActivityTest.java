/*
 * Checks the cash flow screen. open fetches the first property's details from the backend with the
 * saved auth key and starts FlipActivity with them as property_object, so signIn must come first.
 * The first test reads the header totals and builds group and child views directly from the
 * ExpandableListAdapter. The second drops the network before opening and searches the whole window
 * for the snackbar text.
 */
package com.syvara.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.syvara.BackendTestCase;
import com.syvara.R;
import com.syvara.apiInterface.PropertyInterface;
import com.syvara.apiclient.ApiClient;
import com.syvara.model.propertydetails.PropertyDetailsDataModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

public class FlipActivityTest extends BackendTestCase {

    /** Opens the cash flow of the stand-in's first property, 12 Harbour Street, as its details do. */
    private static FlipActivity open() throws Exception {
        // A synchronous call whose first list entry is the property; a response without a body, or
        // an empty list, throws here before the activity is built.
        PropertyDetailsDataModel property = ApiClient.getRetrofitWithAuth(prefs().GetStrVal("auth_key", ""), RuntimeEnvironment.getApplication(), null)
                .create(PropertyInterface.class).getTentantPropertyDetails().execute().body().getData().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlipActivity.class)
                .putExtra("property_id", "1").putExtra("property_object", property);
        return Robolectric.buildActivity(FlipActivity.class, intent).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheMonthsAndAmounts() throws Exception {
        signIn();
        FlipActivity flip = open();
        ExpandableListView months = flip.findViewById(R.id.explvMonthlyExpenses);
        // The totals are read only after the month adapter appears, which marks the load as done.
        waitFor(() -> months.getExpandableListAdapter() != null);
        View page = flip.getWindow().getDecorView();
        assertEquals("12 Harbour Street", text(page, R.id.tvTitle));
        assertEquals("2400.00", text(page, R.id.tvReceipt));
        assertEquals("420.30", text(page, R.id.tvOutgoings));
        assertEquals("150.00", text(page, R.id.tvHeldback));

        ExpandableListAdapter adapter = months.getExpandableListAdapter();
        // Three months come back. Group 1 is dated and holds two bills, and its child 1 is the gas
        // bill with its amount.
        assertEquals(3, adapter.getGroupCount());
        assertEquals("2025-05-10", text(adapter.getGroupView(1, true, null, months), R.id.tvGroupTitle));
        assertEquals(2, adapter.getChildrenCount(1));
        View gas = adapter.getChildView(1, 1, true, null, months);
        assertEquals("Enbridge Gas", text(gas, R.id.tvChildTitle));
        assertEquals("88.20", text(gas, R.id.tvChildValues));
        // The last group starts expanded; only its state is checked.
        assertTrue(months.isGroupExpanded(2));
    }

    // Mended: the offline snackbar was anchored on llExpenses, which was never bound, so it never showed
    @Test
    public void offlineShowsTheSnackbar() throws Exception {
        signIn();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is cleared before open, so the screen's first load is the request that finds
        // no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        FlipActivity flip = open();
        // Idling the main looper lets the snackbar be posted before the search; one match means it
        // showed once.
        ShadowLooper.idleMainLooper();
        ArrayList<View> texts = new ArrayList<>();
        flip.getWindow().getDecorView().findViewsWithText(texts, "No internet connection", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, texts.size());
    }
}
