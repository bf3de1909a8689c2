/*
 * Checks the refer-a-colleague form: a valid referral reaches the backend outbox and clears the
 * form, while an empty or malformed email only shows a toast. A shared helper fills in name,
 * surname and email and then presses submit.
 */
package com.syvara.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.syvara.BackendTestCase;
import com.syvara.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ReferColleagueActivityTest extends BackendTestCase {

    private ReferColleagueActivity refer;

    /**
     * Fills the three fields and submits, leaving validation and sending to the screen.
     */
    private void send(String name, String surname, String email) {
        ((EditText) refer.findViewById(R.id.etName)).setText(name);
        ((EditText) refer.findViewById(R.id.etSurname)).setText(surname);
        ((EditText) refer.findViewById(R.id.etEmail)).setText(email);
        refer.findViewById(R.id.llSubmit).performClick();
    }

    @Test
    public void referralReachesTheOutbox() throws Exception {
        signIn();
        refer = Robolectric.buildActivity(ReferColleagueActivity.class).setup().get();
        send("Jon", "Baker", "jon.baker@example.com");
        waitFor(() -> "Thank you, your colleague has been invited".equals(ShadowToast.getTextOfLatestToast()));
        // The outbox line joins the first and last name, and names the signed-in user as the
        // referrer.
        assertEquals("referral to=jon.baker@example.com name=\"Jon Baker\" referred_by=\"Ann Marsh <ann.marsh@example.com>\"",
                backend.outbox().get(0));
        // After a successful send the form is cleared, so the name field is empty.
        assertEquals("", ((EditText) refer.findViewById(R.id.etName)).getText().toString());
    }

    @Test
    public void emptyOrBadEmailSendsNothing() throws Exception {
        signIn();
        refer = Robolectric.buildActivity(ReferColleagueActivity.class).setup().get();
        send("Jon", "Baker", "");
        assertEquals("Please Enter valid Email !!!", ShadowToast.getTextOfLatestToast());
        // An address with nothing after the @ is rejected with the same toast as an empty one.
        send("Jon", "Baker", "jon.baker@");
        assertEquals("Please Enter valid Email !!!", ShadowToast.getTextOfLatestToast());
        // A null latest dialog proves no request was started for either input.
        assertNull(ShadowDialog.getLatestDialog()); // the loader shows only when a referral is sent
    }
}
