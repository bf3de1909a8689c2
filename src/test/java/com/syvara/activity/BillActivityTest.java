/*
 * Exercises the property bill screens against the backend. BillActivity lists a property's bills
 * under a pending tab and a completed tab, and MyPropertiesBillActivity adds or edits one bill.
 * Tests start these screens with extras naming property 1 and read the lists through the
 * DocScreens helpers, which lay out the RecyclerView before reading rows. Results are checked both
 * on screen and by fetching the stored bills again through stored, which calls the backend with
 * the saved auth key. The last three tests cover an empty completed tab, the offline snackbar on
 * save and the adapter's list-type comparison.
 */
package com.syvara.activity;

import static com.syvara.activity.DocScreens.names;
import static com.syvara.activity.DocScreens.rowIcon;
import static com.syvara.activity.DocScreens.stored;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syvara.BackendTestCase;
import com.syvara.R;
import com.syvara.adapter.MyPropertiesBillListAdapter;
import com.syvara.constants.CommonConstants;
import com.syvara.model.myproperties.docs.MyPropertiesDocsListDataModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class BillActivityTest extends BackendTestCase {

    /**
     * Builds the extras that the bill screens read here: the property's id and public id. Some
     * callers chain more extras, such as property_add, onto the returned intent.
     */
    private static Intent extras(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("property_id", "1").putExtra("property_pub_id", "PR-1001");
    }

    /**
     * Fills a form field by id; the cast fails if the id is not an EditText.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Each stored bill keeps its fields as JSON text in etc, and the regex keeps only the name
     * value. For example, {"name":"A","amount":"1"} gives A. An etc without a name key comes
     * through unchanged, since replaceAll finds no match. The order is the order the backend
     * returns.
     */
    private static List<String> storedNames() throws Exception {
        return stored("1", "bill").stream().map(MyPropertiesDocsListDataModel::getEtc)
                .map(etc -> etc.replaceAll(".*\"name\":\"([^\"]*)\".*", "$1")).collect(Collectors.toList());
    }

    /**
     * Clears the active network, so a connectivity check that reads it sees the device as offline.
     */
    private static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void listsPendingAndCompletedAndRemovesABill() throws Exception {
        signIn();
        BillActivity bills = Robolectric.buildActivity(BillActivity.class, extras(BillActivity.class)).setup().get();
        RecyclerView list = bills.findViewById(R.id.rvBills);
        // Waiting for an adapter marks the first load as done before any rows are read.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(Arrays.asList("Toronto Hydro", "Enbridge Gas"), names(list));

        // The completed tab is switched to without a wait, so it is shown from data already
        // loaded. Completed rows hide the delete icon but keep its space (INVISIBLE).
        bills.findViewById(R.id.tvCompleted).performClick();
        assertEquals(Arrays.asList("City of Toronto Water"), names(list));
        assertEquals(View.INVISIBLE, rowIcon(list, 0, R.id.ivDelete).getVisibility());

        bills.findViewById(R.id.tvPending).performClick();
        // Back on pending, the wait covers the list being rebuilt before row 0's delete icon is
        // tapped.
        waitFor(() -> names(list).size() == 2);
        rowIcon(list, 0, R.id.ivDelete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to remove this Pending?", ((TextView) confirm.findViewById(R.id.tvMessage)).getText().toString());
        // After yes, the row leaves both the screen and the server. The stored list keeps the
        // other pending bill and the completed one, in that order.
        confirm.findViewById(R.id.btnYes).performClick();
        waitFor(() -> names(list).size() == 1);
        assertEquals(Arrays.asList("Enbridge Gas"), names(list));
        assertEquals(Arrays.asList("Enbridge Gas", "City of Toronto Water"), storedNames());
    }

    @Test
    public void addedBillWithPhotoIsStoredAndShowsOnReturn() throws Exception {
        signIn();
        ActivityController<BillActivity> controller = Robolectric.buildActivity(BillActivity.class, extras(BillActivity.class)).setup();
        BillActivity bills = controller.get();
        waitFor(() -> ((RecyclerView) bills.findViewById(R.id.rvBills)).getAdapter() != null);
        // The completed tab is chosen before adding. The checks after resume then show that the
        // list comes back on the pending tab, holding the new bill.
        bills.findViewById(R.id.tvCompleted).performClick();
        bills.findViewById(R.id.ivAddView).performClick();
        // The add screen is built from the intent BillActivity started, so it gets exactly the
        // extras that tap put in.
        MyPropertiesBillActivity add = Robolectric.buildActivity(MyPropertiesBillActivity.class,
                shadowOf(bills).getNextStartedActivity()).setup().get();

        type(add, R.id.etAddBillerName, "Bell Internet");
        type(add, R.id.etAmount, "75.00");
        type(add, R.id.etClientNo, "BI-1");
        type(add, R.id.etTransit, "00012");
        // Permissions are granted first, so the photo tap reaches the chooser rather than stopping
        // at a permission request as in deniedPermissionClosesThePhotoScreen.
        DocScreens.grantPhotoPermissions();
        // a cancelled pick leaves the form as it was
        DocScreens.pickPhoto(add, R.id.tvAddPhoto, null);
        assertEquals(View.VISIBLE, add.findViewById(R.id.tvAddPhoto).getVisibility());
        // A real pick hides the add-photo prompt (GONE), unlike the cancelled pick above.
        DocScreens.pickPhoto(add, R.id.tvAddPhoto, Uri.fromFile(DocScreens.pngFile()));
        assertEquals(View.GONE, add.findViewById(R.id.tvAddPhoto).getVisibility());
        add.findViewById(R.id.btnAdd).performClick();
        // The add screen finishing marks the save as answered before the backend is read.
        waitFor(add::isFinishing);

        // The new bill is the fourth stored one, after the three present at the start. Its etc
        // holds the typed name, and its file holds the same PNG bytes that were picked.
        MyPropertiesDocsListDataModel bill = stored("1", "bill").get(3);
        assertTrue(bill.getEtc().contains("\"name\":\"Bell Internet\""));
        assertArrayEquals(DocScreens.PNG, DocScreens.storedFile(bill));
        // Pausing and resuming the list screen makes it show the new bill as the third pending
        // row.
        controller.pause().resume();
        RecyclerView list = bills.findViewById(R.id.rvBills);
        waitFor(() -> names(list).size() == 3);
        assertEquals("Bell Internet", names(list).get(2));
        // the tab underlined is the one whose bills show
        assertEquals(View.VISIBLE, bills.findViewById(R.id.vwPending).getVisibility());
        assertEquals(View.INVISIBLE, bills.findViewById(R.id.vwCompleted).getVisibility());
    }

    @Test
    public void editedBillIsChanged() throws Exception {
        signIn();
        BillActivity bills = Robolectric.buildActivity(BillActivity.class, extras(BillActivity.class)).setup().get();
        RecyclerView list = bills.findViewById(R.id.rvBills);
        waitFor(() -> list.getAdapter() != null);
        // Row 1 of the pending list is edited, and the form comes prefilled with that bill's
        // amount.
        rowIcon(list, 1, R.id.ivEdit).performClick();
        MyPropertiesBillActivity edit = Robolectric.buildActivity(MyPropertiesBillActivity.class,
                shadowOf(bills).getNextStartedActivity()).setup().get();
        assertEquals("88.20", ((EditText) edit.findViewById(R.id.etAmount)).getText().toString());

        type(edit, R.id.etAmount, "90.10");
        edit.findViewById(R.id.btnAdd).performClick();
        waitFor(edit::isFinishing);
        // Stored index 1 is the edited bill itself, so the change reached the server in place
        // rather than as a new bill.
        assertTrue(stored("1", "bill").get(1).getEtc().contains("\"amount\":\"90.10\""));
    }

    @Test
    public void deniedPermissionClosesThePhotoScreen() {
        // Opened with property_add and without signIn, since this test never reaches the server.
        MyPropertiesBillActivity add = Robolectric.buildActivity(MyPropertiesBillActivity.class,
                extras(MyPropertiesBillActivity.class).putExtra("property_add", true)).setup().get();
        add.findViewById(R.id.tvAddPhoto).performClick();
        String[] asked = shadowOf(add).getLastRequestedPermission().requestedPermissions;
        // Every permission asked for is answered as denied, with the request code the activity
        // used. That makes the screen finish.
        int[] denied = new int[asked.length];
        Arrays.fill(denied, android.content.pm.PackageManager.PERMISSION_DENIED);
        add.onRequestPermissionsResult(shadowOf(add).getLastRequestedPermission().requestCode, asked, denied);
        assertTrue(add.isFinishing());
    }

    // Mended: the completed list was null until a load, so tapping Completed first crashed
    @Test
    public void completedBeforeAnyLoadShowsNoBills() {
        // Offline from the start, so no load fills the lists before Completed is tapped. The
        // empty-state text must then be the completed one.
        offline();
        BillActivity bills = Robolectric.buildActivity(BillActivity.class, extras(BillActivity.class)).setup().get();
        bills.findViewById(R.id.tvCompleted).performClick();
        assertEquals("You don't have any completed bills right now !", ((TextView) bills.findViewById(R.id.txtNoData)).getText().toString());
    }

    // Mended: the offline snackbar was anchored on a view never bound, so it never showed
    @Test
    public void savingOfflineShowsTheSnackbar() throws Exception {
        signIn();
        // Bill 0 is passed as property_object with property_add false and a doc id, so the form
        // opens on an existing bill.
        MyPropertiesDocsListDataModel bill = stored("1", "bill").get(0);
        MyPropertiesBillActivity edit = Robolectric.buildActivity(MyPropertiesBillActivity.class,
                extras(MyPropertiesBillActivity.class).putExtra("property_add", false).putExtra("property_object", bill)
                        .putExtra("property_doc_id", "1")).setup().get();
        // Going offline after setup means only the save meets the lost connection.
        offline();
        edit.findViewById(R.id.btnAdd).performClick();
        // Idling the main looper lets the snackbar be posted before the decor view is searched for
        // its text; exactly one match is expected.
        ShadowLooper.idleMainLooper();
        ArrayList<View> texts = new ArrayList<>();
        edit.getWindow().getDecorView().findViewsWithText(texts, "No internet connection", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, texts.size());
    }

    // Mended: the adapter compared the list type with ==, so an equal type string left pending rows blank
    @Test
    public void pendingTypeIsComparedByValue() {
        // A bill built by hand, with billed set to 0 and a name in etc, is given to the adapter
        // directly, without any activity or server.
        MyPropertiesDocsListDataModel bill = new MyPropertiesDocsListDataModel();
        bill.setBilled("0");
        bill.setEtc("{\"name\":\"Toronto Hydro\"}");
        Context app = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        // new String gives a type that equals CommonConstants.Pending by value but is a separate
        // instance. The second adapter argument is null here.
        list.setAdapter(new MyPropertiesBillListAdapter(app, null, Arrays.asList(bill), new String(CommonConstants.Pending)));
        assertEquals(Arrays.asList("Toronto Hydro"), names(list));
    }
}
