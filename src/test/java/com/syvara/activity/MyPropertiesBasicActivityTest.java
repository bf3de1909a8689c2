/*
 * Tests the basic property form in add and edit mode: filling and saving a new property, the
 * number sheet surviving recreation, loading and changing a stored property, and refusing to save
 * without an address or city. open keeps both the controller and the activity that the other
 * helpers read, so after recreate a test must reassign screen itself. Saved data is read back from
 * the basic-details endpoint and the property list through the API client with the stored key.
 */
package com.syvara.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.syvara.BackendTestCase;
import com.syvara.R;
import com.syvara.apiInterface.MyPropertiesInterface;
import com.syvara.apiInterface.PropertyInterface;
import com.syvara.apiclient.ApiClient;
import com.syvara.fragment.BottomSheetNumberFragment;
import com.syvara.model.myproperties.basicdata.MyPropertiesUpdate;
import com.syvara.model.propertydetails.PropertyDetailsDataModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class MyPropertiesBasicActivityTest extends BackendTestCase {

    /**
     * Kept so a test can recreate the activity; screen must then be reassigned from it.
     */
    private ActivityController<MyPropertiesBasicActivity> controller;
    private MyPropertiesBasicActivity screen;

    /**
     * add chooses between a new property and editing the one whose id is in the property_id
     * preference; the two source flags mark the screen as opened from the property list.
     */
    private void open(boolean add) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPropertiesBasicActivity.class)
                .putExtra("fromHomepage", false).putExtra("fromPropertyList", true).putExtra("Addproperty", add);
        controller = Robolectric.buildActivity(MyPropertiesBasicActivity.class, intent).setup();
        screen = controller.get();
    }

    /**
     * Idles the main looper so the sheet's fragment has been added, then returns the last
     * BottomSheetNumberFragment, or null if none exists.
     */
    private BottomSheetNumberFragment numberSheet() {
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetNumberFragment sheet = null;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BottomSheetNumberFragment) {
                sheet = (BottomSheetNumberFragment) fragment;
            }
        }
        return sheet;
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Returns the adapter index of the item equal to name, or -1 while the adapter is null or
     * doesn't hold it; items are compared with equals, so they must be the strings shown.
     */
    private static int position(Spinner spinner, String name) {
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            if (name.equals(spinner.getAdapter().getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    private void choose(int id, String name) {
        Spinner spinner = screen.findViewById(id);
        // Lists load asynchronously, so this polls until the name sits above index 0; a name found
        // only at index 0 never ends the wait.
        waitFor(() -> position(spinner, name) > 0);
        spinner.setSelection(position(spinner, name));
    }

    /**
     * Reads a property's basic details back with a synchronous authorised call.
     */
    private static MyPropertiesUpdate stored(String propertyId) throws Exception {
        return ApiClient.getRetrofitWithAuth(prefs().GetStrVal("auth_key", ""), RuntimeEnvironment.getApplication(), null)
                .create(MyPropertiesInterface.class).getPropertyBasicDetails(propertyId).execute().body().getData();
    }

    /**
     * Lists the signed-in user's properties; there are three before any add in these tests.
     */
    private static List<PropertyDetailsDataModel> listed() throws Exception {
        return ApiClient.getRetrofitWithAuth(prefs().GetStrVal("auth_key", ""), RuntimeEnvironment.getApplication(), null)
                .create(PropertyInterface.class).getTentantPropertyDetails().execute().body().getData();
    }

    @Test
    public void addingStoresThePropertyAndKeepsItsId() throws Exception {
        signIn();
        open(true);
        ((EditText) screen.findViewById(R.id.etAddress)).setText("7 Lake Road");
        ((EditText) screen.findViewById(R.id.etUnit)).setText("Unit 3");
        ((EditText) screen.findViewById(R.id.etPincode)).setText("K1P 1A4");
        choose(R.id.spCountry, "Canada");
        choose(R.id.spState, "Ontario");
        choose(R.id.spCity, "Ottawa");
        choose(R.id.spBank, "Marsh Rentals Ltd 118800451");

        // the rent through the number sheet: wheels 4 to 7 read 1, 9, 0, 0
        screen.findViewById(R.id.tvRent).performClick();
        // With wheels 4 and 5 set to 1 and 9 the value is 1900, so wheel 4 is the thousands digit;
        // setting it to 2 in the recreation test gives 2000 the same way.
        BottomSheetNumberFragment sheet = numberSheet();
        ((NumberPicker) sheet.getDialog().findViewById(R.id.NPArea4)).setValue(1);
        ((NumberPicker) sheet.getDialog().findViewById(R.id.NPArea5)).setValue(9);
        sheet.getDialog().findViewById(R.id.tvDone).performClick();
        assertEquals("1900", text(R.id.tvRent));

        // available from today, through the date picker
        screen.findViewById(R.id.tvAvailableFrom).performClick();
        // The date picker is a popup whose Done button is found by its text; pressing it without
        // changing the date fills today's date, which is read back and compared with the stored
        // available_from.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ArrayList<View> done = new ArrayList<>();
        picker.getContentView().findViewsWithText(done, "Done", View.FIND_VIEWS_WITH_TEXT);
        done.get(0).performClick();
        String from = text(R.id.tvAvailableFrom);

        ((CheckBox) screen.findViewById(R.id.cbAutoLease)).setChecked(true);
        screen.findViewById(R.id.tvSave).performClick();
        waitFor(() -> screen.isFinishing());

        // After saving, the new property's id is left in the property_id preference, where the
        // test reads it.
        String id = prefs().GetStrVal("property_id", "");
        MyPropertiesUpdate property = stored(id);
        assertEquals("7 Lake Road", property.getProp_address());
        assertEquals("Unit 3", property.getUnit());
        assertEquals("K1P 1A4", property.getPincode());
        // Ottawa is stored as city id 101 and the chosen bank as 2; the booleans are stored as the
        // strings true and false, with foreign resident never ticked.
        assertEquals("101", property.getCity_id());
        assertEquals("1900", property.getRent());
        assertEquals(from, property.getAvailable_from());
        assertEquals("2", property.getSelected_bank());
        assertEquals("true", property.getAuto_lease());
        assertEquals("false", property.getForeign_resident());
        // If the id isn't listed, listedProperty stays null and the next line throws instead of
        // failing an assertion.
        PropertyDetailsDataModel listedProperty = null;
        for (PropertyDetailsDataModel p : listed()) {
            if (p.getProperty_id().equals(id)) {
                listedProperty = p;
            }
        }
        assertEquals("7 Lake Road", listedProperty.getAddress());
        assertEquals("Ottawa", listedProperty.getCity());

        // a second one added: no pub id repeats another
        MyPropertiesUpdate second = new MyPropertiesUpdate();
        second.setProp_address("9 Lake Road");
        second.setCity_id("101");
        ApiClient.getRetrofitWithAuth(prefs().GetStrVal("auth_key", ""), RuntimeEnvironment.getApplication(), null)
                .create(MyPropertiesInterface.class).addProperty("application/json", second).execute();
        // Three listed before, plus the form's property and this one, give 5 distinct pub ids, one
        // per property.
        assertEquals(5, listed().stream().map(PropertyDetailsDataModel::getProperty_pub_id).distinct().count());
    }

    @Test
    public void numberSheetOpenAcrossARotationStillFillsItsValue() throws Exception {
        signIn();
        open(true);
        // The sheet is open before recreate; the restored sheet's Done must then fill the rent in
        // the new activity, which is why screen is reassigned.
        screen.findViewById(R.id.tvRent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        screen = controller.get();
        BottomSheetNumberFragment sheet = numberSheet();
        ((NumberPicker) sheet.getDialog().findViewById(R.id.NPArea4)).setValue(2);
        sheet.getDialog().findViewById(R.id.tvDone).performClick();
        assertEquals("2000", text(R.id.tvRent));
    }

    @Test
    public void editingLoadsTheStoredValuesAndSavesTheChange() throws Exception {
        signIn();
        prefs().SetStrVal("property_id", "1");
        open(false);
        Spinner city = screen.findViewById(R.id.spCity);
        Spinner bank = screen.findViewById(R.id.spBank);
        // Selections above 0 show that the stored city and bank were applied once their lists
        // loaded.
        waitFor(() -> city.getSelectedItemPosition() > 0 && bank.getSelectedItemPosition() > 0);
        assertEquals("Toronto", city.getSelectedItem());
        assertEquals("Marsh Rentals Ltd 118800451", bank.getSelectedItem());
        assertEquals("12 Harbour Street", text(R.id.etAddress));
        assertEquals("2400", text(R.id.tvRent));
        assertEquals("2026-04-01", text(R.id.tvAvailableFrom));
        assertTrue(((CheckBox) screen.findViewById(R.id.cbAutoLease)).isChecked());
        assertEquals("4.2", text(R.id.etPercentage));

        ((EditText) screen.findViewById(R.id.etAddress)).setText("14 Harbour Street");
        ((EditText) screen.findViewById(R.id.etPercentage)).setText("3.75");
        screen.findViewById(R.id.tvSave).performClick();
        waitFor(() -> screen.isFinishing());

        // Untouched fields keep their loaded values: rent 2400, city 100 (Toronto), bank 2 and
        // auto-lease.
        MyPropertiesUpdate property = stored("1");
        assertEquals("14 Harbour Street", property.getProp_address());
        assertEquals("3.75", property.getPercentage_change());
        assertEquals("2400", property.getRent());
        assertEquals("100", property.getCity_id());
        assertEquals("2", property.getSelected_bank());
        assertEquals("true", property.getAuto_lease());

        // started from the details: back to the list, above which nothing stays, and it opens the
        // saved property's fresh details
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(PropertyListActivity.class.getName(), back.getComponent().getClassName());
        // CLEAR_TOP is tested as one bit, since other flags may be set as well.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The list built from that intent opens the saved property's details, which carry the
        // edited address and growth rate, and by then the property_id preference is empty.
        PropertyListActivity list = Robolectric.buildActivity(PropertyListActivity.class, back).setup().get();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        PropertyDetailsDataModel details = (PropertyDetailsDataModel) shadowOf(list).getNextStartedActivity().getSerializableExtra("property_object");
        assertEquals("14 Harbour Street", details.getAddress());
        assertEquals("3.75", details.getGrowth_rate());
        assertEquals("", prefs().GetStrVal("property_id", ""));
    }

    @Test
    public void emptyAddressOrNoCitySendsNothing() throws Exception {
        signIn();
        open(true);
        // Validation is local, so the toast naming the empty address is there at once and nothing
        // is sent.
        screen.findViewById(R.id.tvSave).performClick();
        assertEquals("Please Enter the Address !!!", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.etAddress)).setText("7 Lake Road");
        choose(R.id.spCountry, "Canada");
        screen.findViewById(R.id.tvSave).performClick();
        assertEquals("Please Select the City !!!", ShadowToast.getTextOfLatestToast());

        // Idling runs any queued work before checking that the screen stayed open and the backend
        // still lists 3 properties.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        assertEquals(3, listed().size());
    }
}
