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
import org.robolectric.shadows.ShadowToast;

public class MyPropertiesActivityTest extends BackendTestCase {

    private static MyPropertiesActivity open() {
        PropertyDetailsDataModel property = new PropertyDetailsDataModel();
        property.setProperty_id("1");
        property.setAddress("12 Harbour Street");
        property.setService_type_id("2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPropertiesActivity.class).putExtra("property_object", property);
        return Robolectric.buildActivity(MyPropertiesActivity.class, intent).setup().get();
    }

    @Test
    public void servicesMarkThePropertysLevel() throws Exception {
        signIn();
        MyPropertiesActivity screen = open();
        LinearLayout services = screen.findViewById(R.id.llServices);
        waitFor(() -> services.getChildCount() == 3);
        assertEquals("Rent collection", ((TextView) services.getChildAt(1)).getText().toString());
        assertTrue(services.getChildAt(1).isSelected());
        assertFalse(services.getChildAt(0).isSelected());
        assertFalse(services.getChildAt(2).isSelected());
    }

    @Test
    public void changedFilterIsSavedWithTheAdvancedData() throws Exception {
        signIn();
        MyPropertiesActivity screen = open();
        RecyclerView filters = screen.findViewById(R.id.rvFilters);
        waitFor(() -> filters.findViewHolderForAdapterPosition(3) != null);
        assertEquals("2", ((TextView) screen.findViewById(R.id.etBedroom)).getText().toString());
        assertEquals("Y", ((TextView) screen.findViewById(R.id.tvStrata)).getText().toString());
        View row = filters.findViewHolderForAdapterPosition(1).itemView;
        TextView value = row.findViewById(R.id.tvFilterVal);
        assertEquals("Pets allowed", ((TextView) row.findViewById(R.id.tvFilter)).getText().toString());
        assertEquals("N", value.getText().toString());

        // "Y" picked on the sheet's wheel, then Done
        row.findViewById(R.id.llFilters).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetSpinnerFragment sheet = null;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BottomSheetSpinnerFragment) {
                sheet = (BottomSheetSpinnerFragment) fragment;
            }
        }
        sheet.onItemSelected((WheelPicker) sheet.getDialog().findViewById(R.id.wheelPicker), "Y", 1);
        sheet.getDialog().findViewById(R.id.tvDone).performClick();
        assertEquals("Y", value.getText().toString());

        screen.findViewById(R.id.tvSave).performClick();
        waitFor(() -> "Advanced data saved".equals(ShadowToast.getTextOfLatestToast()));
        MyPropertiesAdvancedDataModel stored = ApiClient.getRetrofitWithAuth(prefs().GetStrVal("auth_key", ""), RuntimeEnvironment.getApplication(), null)
                .create(MyPropertiesInterface.class).getAdvancedDetails("1").execute().body().getData();
        assertEquals("1", stored.getFilters().get(1).getValue());
        assertEquals("1", stored.getFilters().get(0).getValue());
        assertEquals("0", stored.getFilters().get(3).getValue());
        assertEquals("2", stored.getBedroom());
        assertEquals("1", stored.getPart_of_strata());
        assertEquals("2", stored.getProperty_type_id());
    }
}
