/*
 * Drives the property title screen from its welcome prompt through adding one photo title and then
 * removing it, checking the stored title list after each step. The activity is built with the
 * property's stored titles and its ids as intent extras. Each dialog is read from the latest shown
 * dialog, so every assertion must come right after the click that opens that dialog.
 */
package com.syvara.activity;

import static com.syvara.activity.DocScreens.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.syvara.BackendTestCase;
import com.syvara.R;
import com.syvara.constants.CommonConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class MyPropertiesTitleActivityTest extends BackendTestCase {

    /**
     * Reads the shown text of the TextView with this id inside the dialog, throwing a
     * ClassCastException if the view is not a TextView.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    // The remove and add prompts said "Bill" (mended)
    @Test
    public void titlesAddAndRemove() throws Exception {
        signIn();
        // The current stored titles of property "1" are copied into an ArrayList so the list can
        // travel as a serializable extra next to the public and internal property ids.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPropertiesTitleActivity.class)
                .putExtra("property_object", new ArrayList<>(stored("1", "title")))
                .putExtra("property_pub_id", "PR-1001").putExtra("property_id", "1");
        MyPropertiesTitleActivity titles = Robolectric.buildActivity(MyPropertiesTitleActivity.class, intent).setup().get();
        // Building with setup() runs the screen's start-up, which shows the first-visit prompt; it
        // is the newest dialog at this point.
        Dialog welcome = ShadowDialog.getLatestDialog();
        assertEquals("Add Title", text(welcome, R.id.tvTitle));
        welcome.findViewById(R.id.btnYes).performClick();
        // Confirming the prompt stores the title_welcome flag, which the assertion reads back with
        // false as its default.
        assertTrue(prefs().GetBolStatus(CommonConstants.title_welcome, false));

        titles.findViewById(R.id.llAdd).performClick();
        DocScreens.grantPhotoPermissions();
        DocScreens.pickPhoto(titles, R.id.ivAddImage, Uri.fromFile(DocScreens.pngFile()));
        // Leaving the screen after a photo has been picked asks whether to save it, so the back
        // arrow opens the add prompt rather than closing the screen.
        titles.findViewById(R.id.ivBack).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to Add Title?", text(save, R.id.tvMessage));
        save.findViewById(R.id.btnYes).performClick();
        // The upload answers asynchronously, so the test polls until the success toast appears
        // before it counts the stored titles.
        waitFor(() -> "Document added".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, stored("1", "title").size());

        // the flipper now shows the added title
        titles.findViewById(R.id.llDelete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to remove this Title?", text(confirm, R.id.tvMessage));
        confirm.findViewById(R.id.btnYes).performClick();
        waitFor(() -> "Document deleted successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, stored("1", "title").size());
        // Deleting the title on screen leaves exactly one entry, so the title that remains is the
        // one with document id 6.
        assertEquals(6, stored("1", "title").get(0).getProperty_doc_id());
    }
}
