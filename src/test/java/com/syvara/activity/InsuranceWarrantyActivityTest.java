/*
 * Exercises the insurance and warranty lists of property 1: it checks the loaded rows, renames a
 * warranty, adds an insurance with a gallery photo, and deletes an insurance after confirming. The
 * add and edit screens are built from the intent the list screen started, so they receive exactly
 * the extras it passed. DocScreens reads row names, finds row icons, picks photos and reads what
 * the backend stored. The list screen is paused and resumed before the changes are checked.
 */
package com.syvara.activity;

import static com.syvara.activity.DocScreens.names;
import static com.syvara.activity.DocScreens.rowIcon;
import static com.syvara.activity.DocScreens.stored;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.syvara.BackendTestCase;
import com.syvara.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

public class InsuranceWarrantyActivityTest extends BackendTestCase {

    @Test
    public void listsShowDocumentsAndAddEditRemoveReachTheStandIn() throws Exception {
        signIn();
        ActivityController<InsuranceWarrantyActivity> controller = Robolectric.buildActivity(InsuranceWarrantyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InsuranceWarrantyActivity.class)
                        .putExtra("property_id", "1").putExtra("property_pub_id", "PR-1001")).setup();
        InsuranceWarrantyActivity docs = controller.get();
        RecyclerView insurance = docs.findViewById(R.id.rvInsurance);
        RecyclerView warranty = docs.findViewById(R.id.rvWarranty);
        // The lists fill asynchronously, so names are read only once both adapters are set.
        waitFor(() -> insurance.getAdapter() != null && warranty.getAdapter() != null);
        assertEquals(Arrays.asList("Aviva home insurance"), names(insurance));
        assertEquals(Arrays.asList("Furnace warranty"), names(warranty));

        // The first warranty row's edit icon opens the shared add and edit screen, titled for an
        // update; saving finishes that screen.
        rowIcon(warranty, 0, R.id.ivEdit).performClick();
        MyPropertiesInsuranceWarrantyActivity edit = Robolectric.buildActivity(MyPropertiesInsuranceWarrantyActivity.class,
                shadowOf(docs).getNextStartedActivity()).setup().get();
        assertEquals("Update Warranty", ((TextView) edit.findViewById(R.id.tvTitle)).getText().toString());
        ((EditText) edit.findViewById(R.id.etAddName)).setText("Boiler warranty");
        edit.findViewById(R.id.btnAdd).performClick();
        waitFor(edit::isFinishing);

        // an insurance with a photo picked from the gallery: its bytes reach the upload
        docs.findViewById(R.id.ivAddView).performClick();
        MyPropertiesInsuranceWarrantyActivity add = Robolectric.buildActivity(MyPropertiesInsuranceWarrantyActivity.class,
                shadowOf(docs).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.etAddName)).setText("Contents insurance");
        // Registering bytes for this content URI lets the content resolver open it, so the upload
        // reads the PNG bytes; they are later compared with the file stored for the second
        // insurance, index 1, after the existing one.
        Uri photo = Uri.parse("content://com.example.gallery/photos/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(DocScreens.PNG));
        DocScreens.grantPhotoPermissions();
        DocScreens.pickPhoto(add, R.id.tvAddPhoto, photo);
        add.findViewById(R.id.btnAdd).performClick();
        waitFor(add::isFinishing);
        assertArrayEquals(DocScreens.PNG, DocScreens.storedFile(stored("1", "insurance").get(1)));

        // Pausing and resuming the list screen is what brings the new insurance, listed second,
        // and the renamed warranty into view here.
        controller.pause().resume();
        waitFor(() -> names(insurance).size() == 2 && names(warranty).equals(Arrays.asList("Boiler warranty")));
        assertEquals("Contents insurance", names(insurance).get(1));

        // The delete icon first shows a confirmation dialog; its Yes button removes the row and
        // leaves the backend one insurance.
        rowIcon(insurance, 0, R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        waitFor(() -> names(insurance).equals(Arrays.asList("Contents insurance")));
        assertEquals(1, stored("1", "insurance").size());
    }
}
