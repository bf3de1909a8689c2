/*
 * Tests the property screen opened for property 1 with service type 2: which service row is
 * marked, a bottom-sheet choice that survives recreation, and filters saved with the advanced
 * data. After each click that opens a sheet, the main looper is idled so the fragment and its
 * dialog exist before sheet looks them up. Saved values are read back through the API client.
 */
package com.syvara.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvara.BackendTestCase;
import com.syvara.R;
import com.syvara.apiInterface.MyPropertiesInterface;
import com.syvara.apiclient.ApiClient;
import com.syvara.customview.WheelPicker;
import com.syvara.fragment.BottomSheetSpinnerFragment;
import com.syvara.model.myproperties.advancedata.MyPropertiesAdvancedDataModel;
import com.syvara.model.propertydetails.PropertyDetailsDataModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

public class MyPropertiesActivityTest extends BackendTestCase {

    /**
     * The property travels as a serializable extra under property_object; its service_type_id of 2
     * goes with the second service row being selected.
     */
    private static ActivityController<MyPropertiesActivity> open() {
        PropertyDetailsDataModel property = new PropertyDetailsDataModel();
        property.setProperty_id("1");
        property.setAddress("12 Harbour Street");
        property.setService_type_id("2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPropertiesActivity.class).putExtra("property_object", property);
        return Robolectric.buildActivity(MyPropertiesActivity.class, intent).setup();
    }

    /**
     * Returns the last added BottomSheetSpinnerFragment, or null if none is open; after recreation
     * this finds the restored sheet.
     */
    private static BottomSheetSpinnerFragment sheet(MyPropertiesActivity screen) {
        BottomSheetSpinnerFragment sheet = null;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BottomSheetSpinnerFragment && fragment.isAdded()) {
                sheet = (BottomSheetSpinnerFragment) fragment;
            }
        }
        return sheet;
    }

    @Test
    public void servicesMarkThePropertysLevel() throws Exception {
        signIn();
        MyPropertiesActivity screen = open().get();
        LinearLayout services = screen.findViewById(R.id.llServices);
        // Three service views; index 1, Rent collection, is the one selected.
        waitFor(() -> services.getChildCount() == 3);
        assertEquals("Rent collection", ((TextView) services.getChildAt(1)).getText().toString());
        assertTrue(services.getChildAt(1).isSelected());
        assertFalse(services.getChildAt(0).isSelected());
        assertFalse(services.getChildAt(2).isSelected());
    }

    @Test
    public void sheetOpenAcrossARotationStillAnswers() throws Exception {
        signIn();
        ActivityController<MyPropertiesActivity> controller = open();
        waitFor(() -> ((TextView) controller.get().findViewById(R.id.tvStrata)).getText().toString().equals("Y"));
        // Tapping strata opens the sheet; idling lets its fragment transaction commit so sheet can
        // find it.
        controller.get().findViewById(R.id.tvStrata).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetSpinnerFragment sheet = sheet(controller.get());
        // N is picked on the wheel without pressing Done, so the field keeps Y until the restored
        // sheet's Done writes N into the new activity.
        sheet.onItemSelected((WheelPicker) sheet.getDialog().findViewById(R.id.wheelPicker), "N", 0);

        controller.recreate();
        // Recreate builds a new activity, so the view is fetched again; Y shows nothing was
        // applied before Done.
        TextView strata = controller.get().findViewById(R.id.tvStrata);
        waitFor(() -> strata.getText().toString().equals("Y"));
        sheet(controller.get()).getDialog().findViewById(R.id.tvDone).performClick();
        assertEquals("N", strata.getText().toString());
    }

    /** On a screen this tall a ScrollView left room to lay out only the first two filters. */
    @Test
    @Config(qualifiers = "w320dp-h860dp")
    public void changedFiltersAreSavedWithTheAdvancedData() throws Exception {
        signIn();
        MyPropertiesActivity screen = open().get();
        RecyclerView filters = screen.findViewById(R.id.rvFilters);
        LinearLayout services = screen.findViewById(R.id.llServices);
        waitFor(() -> services.getChildCount() == 3 && filters.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        // Before any change the stored values show: 2 bedrooms, strata Y, and Pets allowed as the
        // second filter.
        assertEquals("2", ((TextView) screen.findViewById(R.id.etBedroom)).getText().toString());
        assertEquals("Y", ((TextView) screen.findViewById(R.id.tvStrata)).getText().toString());
        assertEquals("Pets allowed", ((TextView) filters.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvFilter)).getText().toString());

        // each stored 1,0,1,0: turned over on the sheet's wheel, then Done
        String[] turned = {"N", "Y", "N", "Y"};
        // Each pass opens row i's sheet, picks turned[i] at wheel index i % 2 and presses Done;
        // row 0, for example, goes from stored 1 to N at index 0, so its saved value becomes 0.
        for (int i = 0; i < 4; i++) {
            View row = filters.findViewHolderForAdapterPosition(i).itemView;
            row.findViewById(R.id.llFilters).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            BottomSheetSpinnerFragment sheet = sheet(screen);
            sheet.onItemSelected((WheelPicker) sheet.getDialog().findViewById(R.id.wheelPicker), turned[i], i % 2);
            sheet.getDialog().findViewById(R.id.tvDone).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(turned[i], ((TextView) row.findViewById(R.id.tvFilterVal)).getText().toString());
        }

        // Saving is confirmed by toast; reading back gives filter values 0,1,0,1, strata as 1 for
        // Y, and property type 2 from the opening intent.
        screen.findViewById(R.id.tvSave).performClick();
        waitFor(() -> "Advanced data saved".equals(ShadowToast.getTextOfLatestToast()));
        MyPropertiesAdvancedDataModel stored = ApiClient.getRetrofitWithAuth(prefs().GetStrVal("auth_key", ""), RuntimeEnvironment.getApplication(), null)
                .create(MyPropertiesInterface.class).getAdvancedDetails("1").execute().body().getData();
        for (int i = 0; i < 4; i++) {
            assertEquals(String.valueOf(i % 2), stored.getFilters().get(i).getValue());
        }
        assertEquals("2", stored.getBedroom());
        assertEquals("1", stored.getPart_of_strata());
        assertEquals("2", stored.getProperty_type_id());
    }
}
