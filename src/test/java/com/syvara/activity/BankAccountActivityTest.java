/*
 * Drives the bank account screen through Robolectric against the backend that BackendTestCase
 * provides. After signIn, each test builds the activity and waits through rows until the list
 * shows the expected number of rows. It then clicks row views and dialog buttons and checks the
 * list, the latest dialog or toast, or the no-internet snackbar. The second test drops the network
 * only after the first load, so the delete it confirms is the request that finds no connection.
 */
package com.syvara.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.syvara.BackendTestCase;
import com.syvara.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BankAccountActivityTest extends BackendTestCase {

    /**
     * Polls through waitFor until the list has exactly count child rows, so later getChildAt(row)
     * calls index rows that exist.
     */
    private static RecyclerView rows(BankAccountActivity bank, int count) {
        RecyclerView list = bank.findViewById(R.id.rvBankList);
        waitFor(() -> list.getChildCount() == count);
        return list;
    }

    /**
     * Reads a row's TextView by id; row is the child index among the list's current child views.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Sets the active network info to null, so connectivity checks that read the active network
     * find none for the rest of the test.
     */
    private static void goOffline() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /**
     * Searches the whole decor view and matches the text against the noInternetMess string, not
     * just the presence of a snackbar.
     */
    private static void waitForNoInternetSnackbar(Activity activity) {
        waitFor(() -> {
            TextView t = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
            return t != null && t.getText().toString().equals(activity.getString(R.string.noInternetMess));
        });
    }

    @Test
    public void editAndDeleteReachTheServerButNotTheLastAccount() throws Exception {
        signIn();
        BankAccountActivity bank = Robolectric.buildActivity(BankAccountActivity.class).setup().get();
        RecyclerView list = rows(bank, 2);
        assertEquals("Marsh Rentals Ltd", text(list, 1, R.id.tvCardType));

        // Row 1 is edited: its form opens as the newest dialog, prefilled with that account's
        // number.
        list.getChildAt(1).findViewById(R.id.llEditBankAcc).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        assertEquals("118800451", ((EditText) form.findViewById(R.id.etAccNumber)).getText().toString());
        ((EditText) form.findViewById(R.id.etAccName)).setText("Marsh Holdings");
        form.findViewById(R.id.btnBankSubmit).performClick();
        // Waiting for both the count and the new name covers the reload after submit.
        waitFor(() -> list.getChildCount() == 2 && text(list, 1, R.id.tvCardType).equals("Marsh Holdings"));

        // Row 0 is deleted: the confirmation names its account number, and yes removes it, leaving
        // one row.
        list.getChildAt(0).findViewById(R.id.ivRemove).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to remove 004512398 account?", ((TextView) confirm.findViewById(R.id.tvMessage)).getText().toString());
        confirm.findViewById(R.id.btnYes).performClick();
        rows(bank, 1);
        assertEquals("Marsh Holdings", text(list, 0, R.id.tvCardType));

        // With one account left, removal is refused locally. A toast appears and the shown-dialog
        // count stays the same, so no confirmation opened.
        int dialogs = ShadowDialog.getShownDialogs().size();
        list.getChildAt(0).findViewById(R.id.ivRemove).performClick();
        assertEquals("Mininum one Bank Account required", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void offlineLoadAndDeleteShowTheirSnackbar() throws Exception {
        signIn();
        BankAccountActivity bank = Robolectric.buildActivity(BankAccountActivity.class).setup().get();
        RecyclerView list = rows(bank, 2);
        goOffline();
        list.getChildAt(0).findViewById(R.id.ivRemove).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        waitForNoInternetSnackbar(bank);

        // A fresh activity built while offline shows the same snackbar from its initial load.
        waitForNoInternetSnackbar(Robolectric.buildActivity(BankAccountActivity.class).setup().get());
    }
}
