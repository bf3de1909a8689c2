/*
 * Checks ApproveLeaseActivity against the local backend. Before each test it signs in, opens the
 * screen, waits for the first lease to load and moves the picker to the second lease. The tests
 * then compare the screen's texts and dialogs with the records the backend stores, so each check
 * goes through the screen's real requests and not just its views.
 */
package com.syvara.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.syvara.BackendTestCase;
import com.syvara.R;
import com.syvara.customview.MyStringPicker;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ApproveLeaseActivityTest extends BackendTestCase {

    private ApproveLeaseActivity screen;

    /** Opens the screen and turns the picker to its second lease, 502. */
    @Before
    public void openSecondLease() throws Exception {
        signIn();
        screen = Robolectric.buildActivity(ApproveLeaseActivity.class).setup().get();
        // The start date stays empty until the lease list arrives on the main looper, so this wait
        // proves the data loaded before the picker is touched.
        waitFor(() -> text(R.id.tvStartLease).length() > 0);
        MyStringPicker picker = screen.findViewById(R.id.myStrPickerLease);
        picker.setValue(1);
        // NumberPicker.setValue does not notify listeners, so the test calls the registered
        // listener itself, with old value 0 and new value 1, to make the screen switch leases.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 0, 1);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private String stored(String leaseId, String key) {
        // Reads the field as the backend holds it after the screen's requests, looking the record
        // up by lease_id in leases.
        return backend.record("leases", "lease_id", leaseId).get(key).getAsString();
    }

    /** Answers the confirm dialog and waits for the outcome alert. */
    private void confirm(int button, String outcome) {
        screen.findViewById(button).performClick();
        // The latest dialog is the confirm prompt opened by the button, and its yes button sends
        // the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        // The outcome alert replaces the prompt as the latest dialog, so the wait ends once its
        // message equals the expected text.
        waitFor(() -> {
            TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage);
            return message != null && outcome.equals(message.getText().toString());
        });
    }

    @Test
    public void chosenLeaseShowsAndUpdatesItsOwnDescriptions() {
        // These are lease 502's values, not the first lease's, which shows that the picker change
        // reloaded the fields.
        assertEquals("01/09/2025", text(R.id.tvStartLease));
        assertEquals("$ 3100", text(R.id.tvNewRent));
        assertEquals("New lease for Emma Wilson", text(R.id.etDescription));

        screen.findViewById(R.id.llLongDesc).performClick();
        assertTrue(text(R.id.etDescription).contains("Emma Wilson leases 415 Pine Avenue"));
        screen.findViewById(R.id.ivZoom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Zoom shows the description in a DialogFragment tagged webview, which can be found only
        // after the looper has run the fragment transaction.
        DialogFragment zoom = (DialogFragment) screen.getFragmentManager().findFragmentByTag("webview");
        assertTrue(((TextView) zoom.getView().findViewById(R.id.tvPropertyDesc)).getText().toString().contains("Emma Wilson leases"));
        zoom.dismiss();

        screen.findViewById(R.id.llShortDesc).performClick();
        assertEquals("New lease for Emma Wilson", text(R.id.etDescription));
        ((EditText) screen.findViewById(R.id.etDescription)).setText("New lease for Emma Wilson, pets allowed");
        screen.findViewById(R.id.lLUpdate).performClick();
        waitFor(() -> "Lease updated".equals(ShadowToast.getTextOfLatestToast()));
        // The edit lands on 502 only; 501's short description keeps its stored value.
        assertEquals("New lease for Emma Wilson, pets allowed", stored("502", "short_description"));
        assertEquals("Renewal for Liam Carter, rent up 4%", stored("501", "short_description"));
    }

    @Test
    public void approveAndDeclineReachTheChosenLease() {
        confirm(R.id.lLApprove, "Lease approved");
        // Approval stores 1 for 502, while 501 stays at 0.
        assertEquals("1", stored("502", "landlord_approved"));
        assertEquals("0", stored("501", "landlord_approved"));

        // Reopening the screen reloads the list. With the picker left untouched, decline acts on
        // the first lease, 501, which then stores 2.
        screen = Robolectric.buildActivity(ApproveLeaseActivity.class).setup().get();
        waitFor(() -> text(R.id.tvStartLease).length() > 0);
        confirm(R.id.llDecline, "Lease declined");
        assertEquals("2", stored("501", "landlord_approved"));

        // none left: the stand-in's empty answer reaches the screen's own alert
        Robolectric.buildActivity(ApproveLeaseActivity.class).setup();
        // With both leases decided, the list is empty and the screen raises its own no-approval
        // alert. The activity is not kept, since only the dialog is checked.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage) != null && "You don't have any approval for lease"
                .equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString()));
    }
}
