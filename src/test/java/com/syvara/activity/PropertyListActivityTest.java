/*
 * Tests the property carousel: opening it from home, the contents of each card and its map,
 * tapping a card, refreshing after a change made through the API, and push payloads that lead to
 * property screens. Cards are laid out on demand, so after each load a helper asks for layout and
 * idles the main looper before the cards are read. Push payloads go to MainActivity as a JSON
 * string extra, and each resulting screen is found through the started-activity intent.
 */
package com.syvara.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.syvara.BackendTestCase;
import com.syvara.R;
import com.syvara.apiInterface.MyPropertiesInterface;
import com.syvara.apiclient.ApiClient;
import com.syvara.constants.CommonConstants;
import com.syvara.customview.carouselmanager.PropertyListAdapter;
import com.syvara.customview.carouselmanager.PropertyListManager;
import com.syvara.model.myproperties.basicdata.MyPropertiesUpdate;
import com.syvara.model.propertydetails.PropertyDetailsDataModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PropertyListActivityTest extends BackendTestCase {

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /**
     * Builds the launch intent MainActivity gets from a push notification, carrying the raw JSON
     * payload under the Notification key.
     */
    private static Intent push(String payload) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(CommonConstants.Notification, payload);
    }

    /** The cards are built on the next layout pass, which the carousel's drawing asks for. */
    private static void frame(PropertyListManager cards) {
        cards.requestLayout();
        // Running the queued main-looper work carries out the requested layout, so the card
        // children exist when the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeOpensTheListAndATappedCardOpensItsDetails() throws Exception {
        signIn();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.tvPropertyList).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(PropertyListActivity.class.getName(), open.getComponent().getClassName());

        PropertyListActivity list = Robolectric.buildActivity(PropertyListActivity.class, open).setup().get();
        PropertyListManager cards = list.findViewById(R.id.propertyListManager);
        waitFor(() -> cards.getAdapter() != null);
        frame(cards);
        // Three property cards come first and the add-property card last, which makes four
        // children.
        assertEquals(4, cards.getChildCount());
        assertEquals("12 Harbour Street", text(cards.getChildAt(0), R.id.tvTitle));
        assertEquals("$1850", text(cards.getChildAt(1), R.id.tvRent));
        assertEquals("ADD NEW PROPERTY", text(cards.getChildAt(3), R.id.tvTitle));
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) cards.getChildAt(2).findViewById(R.id.map)).getMapAsync(googleMap -> map[0] = googleMap);
        waitFor(() -> map[0] != null);
        assertEquals(49.2827, map[0].getMarkers().get(0).getPosition().latitude, 0);
        assertEquals(-123.1207, map[0].getMarkers().get(0).getPosition().longitude, 0);

        cards.getChildAt(1).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(PropertyDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Tapping the second card opens the details of the property with id "2".
        assertEquals("2", ((PropertyDetailsDataModel) details.getSerializableExtra("property_object")).getProperty_id());

        list.findViewById(R.id.ivNewProperty).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals(MyPropertiesBasicActivity.class.getName(), add.getComponent().getClassName());
        assertTrue(add.getBooleanExtra("Addproperty", false));
    }

    // Mended: the carousel kept its cards when the count was unchanged, so a refresh showed stale data
    @Test
    public void refreshShowsChangedData() throws Exception {
        signIn();
        PropertyListActivity list = Robolectric.buildActivity(PropertyListActivity.class).setup().get();
        PropertyListManager cards = list.findViewById(R.id.propertyListManager);
        waitFor(() -> cards.getAdapter() != null);
        frame(cards);
        assertEquals("$2400", text(cards.getChildAt(0), R.id.tvRent));

        MyPropertiesUpdate rent = new MyPropertiesUpdate();
        rent.setProperty_id("1");
        rent.setRent("2600");
        // Changes the rent of property 1 on the server directly, so only a refresh can show the
        // new value.
        ApiClient.getRetrofitWithAuth(prefs().GetStrVal("auth_key", ""), RuntimeEnvironment.getApplication(), null)
                .create(MyPropertiesInterface.class).updateProperty("application/json", rent).execute();
        // A refresh installs a new adapter, so keeping the current one lets the wait below detect
        // the reload by identity.
        PropertyListAdapter shown = cards.getAdapter();
        list.findViewById(R.id.ivRefresh).performClick();
        waitFor(() -> cards.getAdapter() != shown);
        frame(cards);
        assertEquals("$2600", text(cards.getChildAt(0), R.id.tvRent));
    }

    @Test
    public void pushPayloadsOpenThePropertyScreens() throws Exception {
        signIn();
        // A properties page id opens the basic property screen in edit mode and stores the
        // payload's property id, "2".
        MainActivity home = Robolectric.buildActivity(MainActivity.class, push("{\"title\":\"Property updated\",\"page_id\":\"properties\",\"property_id\":\"2\"}")).setup().get();
        Intent basic = shadowOf(home).getNextStartedActivity();
        assertEquals(MyPropertiesBasicActivity.class.getName(), basic.getComponent().getClassName());
        assertTrue(basic.getBooleanExtra("fromHomepage", false));
        assertFalse(basic.getBooleanExtra("Addproperty", true));
        assertEquals("2", prefs().GetStrVal("property_id", ""));

        // property_details opens the list, which opens that property's details straight away
        home = Robolectric.buildActivity(MainActivity.class, push("{\"title\":\"Rent received\",\"page_id\":\"property_details\",\"property_id\":\"1\"}")).setup().get();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(PropertyListActivity.class.getName(), open.getComponent().getClassName());
        PropertyListActivity list = Robolectric.buildActivity(PropertyListActivity.class, open).setup().get();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(PropertyDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", ((PropertyDetailsDataModel) details.getSerializableExtra("property_object")).getProperty_id());
        // This path leaves property_id empty in preferences, so the "2" stored by the first
        // payload is no longer there.
        assertEquals("", prefs().GetStrVal("property_id", ""));
    }
}
