/*
 * Drives the neighbourhood information screen against the backend: it waits for the first
 * favourite zip code's entries and web page, switches entries, removes a favourite, searches
 * another zip code and adds it. Each heart click is checked twice, by its toast and by the
 * favourite list read back from the API. Assertions follow waitFor polls because the screen loads
 * its data asynchronously.
 */
package com.syvara.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.syvara.BackendTestCase;
import com.syvara.R;
import com.syvara.apiInterface.InformationInterface;
import com.syvara.apiclient.ApiClient;
import com.syvara.model.zipcode.ZipFetchDataModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class InformationActivityTest extends BackendTestCase {

    /**
     * Reads the stored favourite zip codes with a synchronous call authorised by the saved
     * auth_key, in the order the backend returns them.
     */
    private static List<String> favourites() throws Exception {
        List<String> zips = new ArrayList<>();
        for (ZipFetchDataModel z : ApiClient.getRetrofitWithAuth(prefs().GetStrVal("auth_key", ""), RuntimeEnvironment.getApplication(), null)
                .create(InformationInterface.class).getZipCodeList().execute().body().getData()) {
            zips.add(z.getZipcode());
        }
        return zips;
    }

    @Test
    public void neighbourhoodPagesAndFavouriteZipCodes() throws Exception {
        signIn();
        InformationActivity info;
        synchronized (backend) {
            // an arrow tapped while the list is still loading moves nothing
            info = Robolectric.buildActivity(InformationActivity.class).setup().get();
            info.findViewById(R.id.ivDownBottom).performClick();
        }
        EditText zip = info.findViewById(R.id.etZipCode);
        RecyclerView entries = info.findViewById(R.id.rvNeighbourhood);
        WebView page = info.findViewById(R.id.WVNeighbourhood);
        // These checks come after the early arrow click, so the first zip code with its schools
        // page still shown means that click changed nothing.
        waitFor(() -> entries.getChildCount() == 3);
        assertEquals("M5V 2T6", zip.getText().toString());
        assertEquals("Transit", ((TextView) entries.getChildAt(1).findViewById(R.id.tvNHText)).getText().toString());
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/pages/toronto-downtown-schools"));

        // Tapping the second row, Transit, loads that entry's page into the same web view.
        entries.getChildAt(1).performClick();
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/pages/toronto-downtown-transit"));

        // Removing the current favourite moves the screen on to the one left, K1P 5G4, with two
        // entries, and the backend keeps only that zip code.
        info.findViewById(R.id.ivHeart).performClick();
        waitFor(() -> "Zipcode removed from favourites".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> zip.getText().toString().equals("K1P 5G4") && entries.getChildCount() == 2);
        assertEquals(List.of("K1P 5G4"), favourites());

        // A zip code that is not a favourite is searched; its heart then adds it, stored after K1P
        // 5G4.
        zip.setText("V6B 1A1");
        info.findViewById(R.id.ivSearch).performClick();
        waitFor(() -> shadowOf(page).getLastLoadedUrl().endsWith("/pages/vancouver-downtown-transit"));
        info.findViewById(R.id.ivHeart).performClick();
        waitFor(() -> "Zipcode added to favourites".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("K1P 5G4", "V6B 1A1"), favourites());
    }
}
