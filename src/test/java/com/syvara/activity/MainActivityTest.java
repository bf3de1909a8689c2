/*
 * Tests the home screen: the counts it loads, logging out, calling agents from the agent popup,
 * reloading counts on return, token refresh, and the screens opened by buttons and push payloads.
 * Every test but the failed refresh signs in first; that one stores an expired key and an unknown
 * refresh token itself. Where the home screen must see a change made elsewhere, the test changes
 * the backend directly through the API client.
 */
package com.syvara.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syvara.BackendTestCase;
import com.syvara.R;
import com.syvara.apiInterface.HomeInterface;
import com.syvara.apiclient.ApiClient;
import com.syvara.constants.CommonConstants;
import com.syvara.model.loginhome.leaseapprove.LeaseUpdateModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends BackendTestCase {

    /**
     * Reads a text view of a dialog; callers make sure the view exists first.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsCountsAndLogsOut() throws Exception {
        signIn();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView properties = home.findViewById(R.id.tvProperties);
        // Empty text means the counts haven't arrived yet; once it is filled, both labels can be
        // checked.
        waitFor(() -> properties.getText().length() > 0);
        assertEquals("Properties: 3", properties.getText().toString());
        assertEquals("Leases to approve: 2", ((TextView) home.findViewById(R.id.tvLeaseApprove)).getText().toString());

        home.findViewById(R.id.tvLogout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming logout starts the login screen and clears the auth key and the stored first
        // name.
        dialog.findViewById(R.id.btnYes).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", prefs().GetStrVal("auth_key", ""));
        assertEquals("", prefs().GetStrVal("first_name", ""));
    }

    @Test
    public void agentIsDialledOrTheMissingDialerToldOf() throws Exception {
        signIn();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.tvAgents).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView agents = (ListView) popup.getContentView();
        // The popup row is built through its adapter directly, so its call icon can be clicked
        // without laying out the list.
        View first = agents.getAdapter().getView(0, null, agents);
        assertEquals("Ravi Menon", ((TextView) first.findViewById(R.id.txtName)).getText().toString());
        first.findViewById(R.id.ivCall).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the agent's number as a tel: URI with its spaces kept.
        assertEquals(Uri.parse("tel:+1 416 555 0111"), dial.getData());

        // With activity checking on, an intent that no installed app resolves makes startActivity
        // throw, and the screen answers with this toast instead of dialling.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        agents.getAdapter().getView(1, null, agents).findViewById(R.id.ivCall).performClick();
        assertEquals("There are no phone apps installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void countsReloadWhenTheHomeComesBack() throws Exception {
        signIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TextView leases = controller.get().findViewById(R.id.tvLeaseApprove);
        waitFor(() -> leases.getText().toString().equals("Leases to approve: 2"));
        // Approving lease 501 through the API drops the pending count from 2 to 1; pause and
        // resume make the home screen load and show the new count.
        LeaseUpdateModel approve = new LeaseUpdateModel();
        approve.setLease_id("501");
        ApiClient.getRetrofitWithAuth(prefs().GetStrVal("auth_key", ""), RuntimeEnvironment.getApplication(), null)
                .create(HomeInterface.class).approveLeaseData("application/json", approve).execute();
        controller.pause().resume();
        waitFor(() -> leases.getText().toString().equals("Leases to approve: 1"));
    }

    @Test
    public void expiredTokenIsRefreshedOnce() throws Exception {
        signIn();
        // Only the key is replaced, so the rest of the session stays as signIn left it; the counts
        // can appear only after the load obtains and stores a new key.
        prefs().SetStrVal("auth_key", "expired");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView properties = home.findViewById(R.id.tvProperties);
        waitFor(() -> properties.getText().length() > 0);
        assertNotEquals("expired", prefs().GetStrVal("auth_key", ""));
    }

    @Test
    public void failedRefreshShowsExpiredSession() {
        // Without signIn, and with a refresh token the backend doesn't know, the refresh fails and
        // the screen shows a session-expired dialog with an OK button.
        prefs().SetStrVal("auth_key", "expired");
        prefs().SetStrVal("refresh_token", "unknown");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The latest dialog can be missing or lack a message view while loading, so both are
        // checked before its text is read.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage) != null
                && text(ShadowDialog.getLatestDialog(), R.id.tvMessage).startsWith("Your login session expired"));
        assertEquals("OK", text(ShadowDialog.getLatestDialog(), R.id.btnYes));
    }

    @Test
    public void controlsAndPushPayloadsOpenTheirScreens() throws Exception {
        signIn();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // controls and screens are parallel arrays: the button at index i must start the activity
        // at index i, so both need the same length and order.
        int[] controls = {R.id.tvCalendar, R.id.tvApproveLease, R.id.tvRewardPoints,
                R.id.tvBankAccounts, R.id.tvSavedCards, R.id.tvReferColleague, R.id.tvPreferences, R.id.tvInformation};
        Class<?>[] screens = {CalendarActivity.class, ApproveLeaseActivity.class, RewardPointsActivity.class,
                BankAccountActivity.class, CreditCardActivity.class, ReferColleagueActivity.class, PreferencesActivity.class, InformationActivity.class};
        for (int i = 0; i < controls.length; i++) {
            home.findViewById(controls[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        // The payload's page_id chooses the screen; for each route a new home screen is built from
        // an intent carrying the JSON under the notification key.
        String[][] routes = {{"calender", CalendarActivity.class.getName()}, {"approval", ApproveLeaseActivity.class.getName()}};
        for (String[] route : routes) {
            Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                    .putExtra(CommonConstants.Notification, "{\"title\":\"t\",\"body\":\"b\",\"page_id\":\"" + route[0] + "\"}");
            home = Robolectric.buildActivity(MainActivity.class, push).setup().get();
            assertEquals(route[1], shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
