/*
 * Covers the preferences screen: giving one property a colour and saving it, scrolling the colour
 * strip both ways, and saving while offline with no properties. A shared helper opens the screen
 * and waits until the property list has the expected number of rows. Another helper saves by
 * pressing back and confirming, then waits for the screen to finish. The stored values are checked
 * by reading them back through the API client.
 */
package com.syvara.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.syvara.BackendTestCase;
import com.syvara.R;
import com.syvara.apiInterface.PreferencesInterface;
import com.syvara.apiclient.ApiClient;
import com.syvara.model.preferences.PreferencePropertiesListDataModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * A 640dp screen height is needed so the RecyclerView lays out three rows and getChildAt(1) finds
 * the second property.
 */
@Config(qualifiers = "h640dp") // all three property rows on screen
public class PreferencesActivityTest extends BackendTestCase {

    /**
     * The rows load asynchronously, so the wait is on the child count; with 0 it returns once the
     * screen has been built.
     */
    private PreferencesActivity open(int properties) {
        PreferencesActivity screen = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rvPropertyList);
        waitFor(() -> rows.getChildCount() == properties);
        return screen;
    }

    /**
     * Back with unsaved changes shows a save prompt; choosing yes sends the changes, and the
     * screen finishes when that is done, which the wait detects.
     */
    private static void save(PreferencesActivity screen) {
        screen.findViewById(R.id.ivBack).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        waitFor(screen::isFinishing);
    }

    @Test
    public void colourOfOnePropertyIsSaved() throws Exception {
        signIn();
        PreferencesActivity screen = open(3);
        RecyclerView rows = screen.findViewById(R.id.rvPropertyList);
        RecyclerView colours = screen.findViewById(R.id.rvColorList);
        TextView second = rows.getChildAt(1).findViewById(R.id.tvProperties);
        assertEquals("PR-1002 - 88 Elgin Street", second.getText().toString());
        assertEquals("PDF", ((TextView) screen.findViewById(R.id.tvOutputFormat)).getText().toString());

        second.performClick();
        colours.getChildAt(0).findViewById(R.id.imageView).performClick();
        // The chosen colour is applied to the selected row's background; 0xff00ffff is the opaque
        // form of the "#00ffff" that is later stored.
        waitFor(() -> ((ColorDrawable) ((TextView) rows.getChildAt(1).findViewById(R.id.tvProperties)).getBackground()).getColor() == 0xff00ffff);
        save(screen);

        // A second, separate request reads back what the server stored, using the auth key saved
        // by signIn.
        List<PreferencePropertiesListDataModel> stored = ApiClient.getRetrofitWithAuth(prefs().GetStrVal("auth_key", ""), RuntimeEnvironment.getApplication(), null)
                .create(PreferencesInterface.class).getProperties().execute().body().getData();
        // Only the selected property takes the new colour, so the first property keeps "#29a8df".
        assertEquals("#29a8df", stored.get(0).getColour());
        assertEquals("#00ffff", stored.get(1).getColour());
        assertEquals("PDF", stored.get(1).getReport_output_format());
        assertEquals("CANADA DOLLAR", stored.get(1).getHome_screen_currency());
    }

    @Test
    public void leftArrowBringsBackTheFirstColour() throws Exception {
        signIn();
        PreferencesActivity screen = open(3);
        RecyclerView colours = screen.findViewById(R.id.rvColorList);
        LinearLayoutManager strip = (LinearLayoutManager) colours.getLayoutManager();
        screen.findViewById(R.id.ivMoveRight).performClick();
        // The arrow starts a scroll that runs on the main looper; moving the clock by two seconds
        // lets it finish before the first visible position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, strip.findFirstVisibleItemPosition());

        screen.findViewById(R.id.ivMoveLeft).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, strip.findFirstVisibleItemPosition());
    }

    @Test
    public void savingWithNoPropertiesLeaves() {
        // Offline the property list stays empty; opening the format picker counts as a change.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        PreferencesActivity screen = open(0);
        screen.findViewById(R.id.tvOutputFormat).performClick();
        // The test passes when save() sees the screen finish, so the save prompt must appear even
        // with an empty property list.
        save(screen);
    }
}
