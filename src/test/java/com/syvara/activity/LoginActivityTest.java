/*
 * Tests the sign-in screen: a sign-in that opens home and saves the session, skipping sign-in when
 * a key is stored, refusing an empty password or wrong credentials, resetting a password, and
 * registering. The helpers type and click act on the login field that open sets, so open must run
 * first in each test. One-time codes are taken from the backend through otpFor once it has issued
 * them.
 */
package com.syvara.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.syvara.BackendTestCase;
import com.syvara.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends BackendTestCase {

    /**
     * Set by open; type and click read it, so calling them before open throws a
     * NullPointerException.
     */
    private LoginActivity login;

    private LoginActivity open() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return login;
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void click(int id) {
        login.findViewById(id).performClick();
    }

    /**
     * Polls because server replies arrive asynchronously; toasts from local checks are asserted
     * directly instead.
     */
    private void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void signInOpensHomeWithSession() {
        open();
        type(R.id.etEmail, USER);
        type(R.id.etPassword, PASSWORD);
        click(R.id.tvSignIn);

        // Peeking leaves the started intent queued, so getNextStartedActivity can still take it
        // for the assertion.
        ShadowActivity shadow = shadowOf(login);
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs().GetStrVal("auth_key", "").isEmpty());
        assertEquals("Ann", prefs().GetStrVal("first_name", ""));
    }

    @Test
    public void storedSessionGoesStraightHome() {
        // A stored auth_key alone sends setup straight to home, with no typing or network wait.
        prefs().SetStrVal("auth_key", "kept");
        open();
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordOrEmptyFieldStays() {
        open();
        type(R.id.etEmail, USER);
        // The missing password is caught before any request, so its toast is already there.
        click(R.id.tvSignIn);
        assertEquals("Please Enter the Password !!!", ShadowToast.getTextOfLatestToast());

        type(R.id.etPassword, "wrong");
        click(R.id.tvSignIn);
        waitForToast("Invalid username or password");
        // After the rejected sign-in, nothing has been started and no auth_key has been saved.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", prefs().GetStrVal("auth_key", ""));
    }

    @Test
    public void forgotPasswordWithIssuedOtp() {
        open();
        click(R.id.tvForgotPassword);
        type(R.id.etForgotEmail, USER);
        click(R.id.tvSendOtp);
        // The reset needs the code the backend issued to this address, so the test waits until it
        // exists.
        waitFor(() -> backend.otpFor(USER) != null);

        type(R.id.etForgotOtp, backend.otpFor(USER));
        type(R.id.etNewPassword, "Quay#2025");
        type(R.id.etConfirmPassword, "Quay#2025");
        click(R.id.tvResetPassword);
        waitForToast("Password changed");
        // A successful reset brings back the sign-in layout.
        assertEquals(View.VISIBLE, login.findViewById(R.id.llSignIn).getVisibility());
    }

    @Test
    public void registrationWithIssuedOtp() {
        open();
        click(R.id.tvRegister);
        Spinner isd = login.findViewById(R.id.spIsd);
        Spinner state = login.findViewById(R.id.spState);
        Spinner city = login.findViewById(R.id.spCity);
        waitFor(() -> isd.getAdapter() != null);
        String email = "new.owner@example.com";
        type(R.id.etFirstName, "Noor");
        type(R.id.etLastName, "Haddad");
        type(R.id.etRegEmail, email);
        type(R.id.etMobile, "4165550100");
        type(R.id.etRegPassword, "Keys#2025");

        // Canada, Ontario, Ottawa; then the United States: Ottawa is no longer chosen
        isd.setSelection(1);
        waitFor(() -> state.getAdapter() != null);
        state.setSelection(1);
        waitFor(() -> city.getAdapter() != null);
        city.setSelection(2);
        // The Canadian state adapter is kept so the wait below can tell when the United States
        // list has replaced it.
        SpinnerAdapter canada = state.getAdapter();
        isd.setSelection(2);
        waitFor(() -> state.getAdapter() != null && state.getAdapter() != canada);
        // Changing the country dropped the chosen city, so sending the code is refused locally
        // until a state and city are picked again.
        click(R.id.tvRegSendOtp);
        assertEquals("Please Select the City !!!", ShadowToast.getTextOfLatestToast());
        state.setSelection(1);
        waitFor(() -> city.getAdapter() != null);
        city.setSelection(1);

        click(R.id.tvRegSendOtp);
        waitFor(() -> backend.otpFor(email) != null);

        type(R.id.etRegOtp, backend.otpFor(email));
        click(R.id.tvSignUp);
        waitForToast("Registered, please sign in");
        assertEquals(email, ((EditText) login.findViewById(R.id.etEmail)).getText().toString());
        // The stored account holds the city chosen last, position 1 of the new list, not Ottawa.
        assertEquals("New York City", backend.record("accounts", "email", email).get("city").getAsString());
    }
}
