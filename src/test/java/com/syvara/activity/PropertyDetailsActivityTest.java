/*
 * Exercises the property details screen, opened the way the property list opens it: with the first
 * property from the details API. The tests cover the values and map marker shown, the tenant
 * notice and document or finance mails, and where each tile leads. Popups are read through the
 * application shadow's latest popup window, and mails are checked as lines in the backend's
 * outbox. Bottom-sheet choices are made by locating the added spinner fragment and driving its
 * wheel callback.
 */
package com.syvara.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.syvara.BackendTestCase;
import com.syvara.R;
import com.syvara.apiInterface.PropertyInterface;
import com.syvara.apiclient.ApiClient;
import com.syvara.constants.CommonConstants;
import com.syvara.customview.WheelPicker;
import com.syvara.fragment.BottomSheetSpinnerFragment;
import com.syvara.model.propertydetails.PropertyDetailsDataModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class PropertyDetailsActivityTest extends BackendTestCase {

    /**
     * Set by open(); every other helper reads the screen from it, so each test must call open()
     * first.
     */
    private PropertyDetailsActivity screen;

    /** Opens the details of the stand-in's first property, 12 Harbour Street, as the list does. */
    private void open() throws Exception {
        signIn();
        // Fetches the property list with the saved auth key and takes item 0, so the screen
        // receives the same object the list would pass.
        PropertyDetailsDataModel property = ApiClient.getRetrofitWithAuth(prefs().GetStrVal("auth_key", ""), RuntimeEnvironment.getApplication(), null)
                .create(PropertyInterface.class).getTentantPropertyDetails().execute().body().getData().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PropertyDetailsActivity.class)
                .putExtra("Addproperty", false).putExtra("property_object", property);
        screen = Robolectric.buildActivity(PropertyDetailsActivity.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Returns the most recent popup window shown in the application, or null before any popup has
     * been shown.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private String mailed(String kind) {
        // Mails are written asynchronously, so this waits until some outbox line starts with the
        // kind and then returns the first such line.
        waitFor(() -> backend.outbox().stream().anyMatch(line -> line.startsWith(kind)));
        return backend.outbox().stream().filter(line -> line.startsWith(kind)).findFirst().get();
    }

    /** Picks the row at position on the bottom sheet the view opens, then Done. */
    private void pick(View opener, int position) {
        opener.performClick();
        // Idling runs the fragment transaction that adds the bottom sheet, so it can be found
        // among the fragments below.
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetSpinnerFragment sheet = null;
        // If several spinner sheets are added, the last one in the fragment list is kept.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BottomSheetSpinnerFragment && fragment.isAdded()) {
                sheet = (BottomSheetSpinnerFragment) fragment;
            }
        }
        // The wheel's selection callback is called directly with the position, standing in for a
        // drag on the wheel, before Done applies the choice.
        sheet.onItemSelected((WheelPicker) sheet.getDialog().findViewById(R.id.wheelPicker), null, position);
        sheet.getDialog().findViewById(R.id.tvDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheValuesAndAMarkerAtTheProperty() throws Exception {
        open();
        assertEquals("12 Harbour Street", text(R.id.tvTitle));
        assertEquals("$ 2400", text(R.id.tvRent));
        assertEquals("Ravi Menon", text(R.id.tvAgent));
        assertEquals("Liam Carter", text(R.id.tvTentant));
        assertEquals("$ 2550", text(R.id.tvbenchmarkRent));
        // Mended: current value and growth rate were looked up but never filled
        assertEquals("$ 685000", text(R.id.tvCurrentValue));
        assertEquals("4.2 %", text(R.id.tvGrowthRate));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnNotify).getVisibility());

        // A one-element array lets the lambda hand the map back to the test once the asynchronous
        // callback runs.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(googleMap -> map[0] = googleMap);
        waitFor(() -> map[0] != null);
        // A delta of 0 requires the marker to sit at exactly these coordinates.
        assertEquals(43.6412, map[0].getMarkers().get(0).getPosition().latitude, 0);
        assertEquals(-79.3790, map[0].getMarkers().get(0).getPosition().longitude, 0);
        assertEquals(43.6412, map[0].getCameraTarget().latitude, 0);

        Dialog welcome = ShadowDialog.getLatestDialog();
        assertEquals("Property Management", ((TextView) welcome.findViewById(R.id.tvTitle)).getText().toString());
        welcome.findViewById(R.id.btnYes).performClick();
        // Confirming the welcome prompt stores the propertieslist_window flag.
        assertTrue(prefs().GetBolStatus(CommonConstants.propertieslist_window, false));
    }

    @Test
    public void notifiesTheTenant() throws Exception {
        open();
        screen.findViewById(R.id.btnNotify).performClick();
        View info = popup().getContentView();
        assertEquals("liam.carter@example.com", ((TextView) info.findViewById(R.id.txtMail)).getText().toString());
        info.findViewById(R.id.btnNotify).performClick();
        // the popup closes on the answer
        waitFor(() -> !popup().isShowing());
        assertEquals("tenant_notification to=liam.carter@example.com tenant=201 name=\"Liam Carter\" property=PR-1001 address=\"12 Harbour Street\"",
                mailed("tenant_notification"));
    }

    @Test
    public void mailsTheCheckedLeaseDocuments() throws Exception {
        open();
        screen.findViewById(R.id.llLeaseDocs).performClick();
        waitFor(() -> popup() != null && popup().isShowing());
        LinearLayout docs = popup().getContentView().findViewById(R.id.llMain);
        // The lease popup lists four documents as CheckBox rows; checking rows 0 and 2 selects
        // documents 1 and 3, which are joined with "; " in the mail.
        assertEquals(4, docs.getChildCount());
        ((CheckBox) docs.getChildAt(0)).setChecked(true);
        ((CheckBox) docs.getChildAt(2)).setChecked(true);
        popup().getContentView().findViewById(R.id.llSubmit).performClick();
        assertEquals("lease_docs_mail to=ann.marsh@example.com property=PR-1001 docs=\"1 Lease agreement; 3 Rent ledger\"",
                mailed("lease_docs_mail"));
    }

    @Test
    public void mailsTheFinanceReportOfTheChosenMonthAndYear() throws Exception {
        open();
        screen.findViewById(R.id.llFinance).performClick();
        waitFor(() -> popup() != null && popup().isShowing());
        View finance = popup().getContentView();
        // Month position 2 on the wheel is March, which becomes month=3; year position 0 becomes
        // year=2016.
        pick(finance.findViewById(R.id.llMonths), 2);
        pick(finance.findViewById(R.id.llYear), 0);
        assertEquals("March", ((TextView) finance.findViewById(R.id.tvMonth)).getText().toString());
        // Ticking this box sends report_type ytd_financial.
        finance.findViewById(R.id.cbYtdFinancial).performClick();
        finance.findViewById(R.id.llSubmit).performClick();
        assertEquals("finance_report_mail to=ann.marsh@example.com property=PR-1001 report_type=ytd_financial month=3 year=2016",
                mailed("finance_report_mail"));
    }

    /**
     * Clicks the view, waits until an activity start is recorded, checks its class, and returns
     * the intent so the caller can inspect its extras.
     */
    private Intent tap(int id, Class<?> opened) {
        screen.findViewById(id).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(opened.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String propertyId(Intent intent) {
        // The property travels as a serializable PropertyDetailsDataModel extra; this returns its
        // id.
        return ((PropertyDetailsDataModel) intent.getSerializableExtra("property_object")).getProperty_id();
    }

    @Test
    public void eachTileOpensItsScreenWithTheProperty() throws Exception {
        open();
        Intent flip = tap(R.id.llCashFlow, FlipActivity.class);
        assertEquals("1", flip.getStringExtra("property_id"));
        assertEquals("1", propertyId(flip));
        assertEquals("1", propertyId(tap(R.id.llServices, MyPropertiesActivity.class)));
        Intent bills = tap(R.id.llAddBills, BillActivity.class);
        assertEquals("1", bills.getStringExtra("property_id"));
        assertEquals("PR-1001", bills.getStringExtra("property_pub_id"));
        Intent insurance = tap(R.id.llInsuranceWarranties, InsuranceWarrantyActivity.class);
        assertEquals("1", insurance.getStringExtra("property_id"));
        assertEquals("PR-1001", insurance.getStringExtra("property_pub_id"));
        Intent titles = tap(R.id.llTitles, MyPropertiesTitleActivity.class);
        assertEquals("PR-1001", titles.getStringExtra("property_pub_id"));
        // The titles list passed to the title screen holds a single entry for this property.
        assertEquals(1, ((List<?>) titles.getSerializableExtra("property_object")).size());
        assertEquals("1", tap(R.id.fabWorkOrder, WorkOrderActivity.class).getStringExtra("property_id"));

        assertFalse(tap(R.id.llMyProperties, MyPropertiesBasicActivity.class).getBooleanExtra("Addproperty", true));
        // Opening My Properties also stores the property id "1" in preferences.
        assertEquals("1", prefs().GetStrVal("property_id", ""));
        // Adding a property passes Addproperty as true and finishes the details screen.
        assertTrue(tap(R.id.ivAddProperty, MyPropertiesBasicActivity.class).getBooleanExtra("Addproperty", false));
        assertTrue(screen.isFinishing());
    }
}
