/*
 * Tests the work-order screen by starting WorkOrderActivity for a property id and reading the
 * status text of each row its list lays out. Each test signs in through the base class first and
 * then opens the screen. statuses() waits until the list has an adapter and forces a tall layout,
 * so that every row exists as a child view before the texts are compared.
 */
package com.syvara.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syvara.BackendTestCase;
import com.syvara.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WorkOrderActivityTest extends BackendTestCase {

    /**
     * Runs the activity through create, start and resume with the id as its "property_id" extra,
     * so the screen begins loading that property's orders before the method returns.
     */
    private static WorkOrderActivity open(String propertyId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderActivity.class).putExtra("property_id", propertyId);
        return Robolectric.buildActivity(WorkOrderActivity.class, intent).setup().get();
    }

    /** The rows' statuses, once the list is shown, laid out tall enough for every row. */
    private static List<String> statuses(WorkOrderActivity screen) {
        RecyclerView list = screen.findViewById(R.id.rvWorkOrder);
        // Before the adapter is set the list has no children, so reading them earlier would give
        // an empty list.
        waitFor(() -> list.getAdapter() != null);
        // A RecyclerView only creates views for rows that fit its height, so 5000 pixels leaves
        // room for all five rows checked here and getChildCount() counts each of them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 5000);
        List<String> statuses = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            statuses.add(((TextView) list.getChildAt(i).findViewById(R.id.tvStatus)).getText().toString());
        }
        return statuses;
    }

    @Test
    public void showsEachOrdersStatusOrThatThereAreNone() throws Exception {
        signIn();
        WorkOrderActivity orders = open("1");
        assertEquals(Arrays.asList("Completed", "Start", "Hold", "Accepted", "Cancel"), statuses(orders));
        // Child 0 is the first order because the list was laid out from the top and never
        // scrolled.
        View first = ((RecyclerView) orders.findViewById(R.id.rvWorkOrder)).getChildAt(0);
        assertEquals("WO-301", ((TextView) first.findViewById(R.id.tvJobId)).getText().toString());
        assertEquals("Accepted", ((TextView) first.findViewById(R.id.tvTradeApproval)).getText().toString());

        WorkOrderActivity none = open("3");
        TextView message = none.findViewById(R.id.txtNoData);
        // The empty message becomes visible only once the reply has been handled, so the test
        // waits for it instead of checking at once.
        waitFor(() -> message.getVisibility() == View.VISIBLE);
        assertEquals("There are no work orders for this property.", message.getText().toString());
    }

    // Mended: with || an order only the tradesperson accepted showed as accepted, and "Waiting for
    // your acceptance" could not be reached
    @Test
    public void anOrderOnlyTheTradespersonAcceptedWaitsForYou() throws Exception {
        signIn();
        assertEquals(Arrays.asList("Waiting for Tradeperson acceptance", "Waiting for your acceptance"), statuses(open("2")));
    }
}
