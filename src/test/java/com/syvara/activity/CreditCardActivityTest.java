/*
 * Checks card removal on the credit card screen after signIn: the list loads two cards, one
 * removal takes a card away, and the last card cannot be removed. The second test makes the server
 * refuse a removal by removing card 1 first through a direct API call. It then stops the backend
 * so the next removal fails outright, and after both the list stays visible and the no-data text
 * stays GONE.
 */
package com.syvara.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syvara.BackendTestCase;
import com.syvara.R;
import com.syvara.apiInterface.MyProfileInterface;
import com.syvara.apiclient.ApiClient;
import com.syvara.model.myprofile.creditcard.GetCardData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CreditCardActivityTest extends BackendTestCase {

    @Test
    public void cardIsDeletedButNotTheLastOne() throws Exception {
        signIn();
        CreditCardActivity cards = Robolectric.buildActivity(CreditCardActivity.class).setup().get();
        RecyclerView list = cards.findViewById(R.id.rvCardList);
        waitFor(() -> list.getChildCount() == 2);
        // Row 0 is the card removed next; its number shows masked except for the last four digits.
        assertEquals("XXXX XXXX XXXX 4242", ((TextView) list.getChildAt(0).findViewById(R.id.tvCardNo)).getText().toString());

        list.getChildAt(0).findViewById(R.id.ivRemove).performClick();
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("MasterCard", ((TextView) list.getChildAt(0).findViewById(R.id.tvCardType)).getText().toString());

        // With one card left, the tap is refused with a toast at once, so the toast is checked
        // without waiting.
        list.getChildAt(0).findViewById(R.id.ivRemove).performClick();
        assertEquals("Maximum card removal limit is reached", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedOrFailedDeleteKeepsTheCardsShown() throws Exception {
        signIn();
        CreditCardActivity cards = Robolectric.buildActivity(CreditCardActivity.class).setup().get();
        RecyclerView list = cards.findViewById(R.id.rvCardList);
        waitFor(() -> list.getChildCount() == 2);
        // the first card is removed elsewhere, so the server refuses its removal here
        GetCardData first = new GetCardData();
        first.setCard_id("1");
        // Removes card 1 directly with the saved auth key, so the screen's later removal of that
        // card gets an error answer whose message is toasted.
        ApiClient.getRetrofitWithAuth(prefs().GetStrVal("auth_key", ""), RuntimeEnvironment.getApplication(), null)
                .create(MyProfileInterface.class).removeCardDetail("application/json", first).execute();

        list.getChildAt(0).findViewById(R.id.ivRemove).performClick();
        waitFor(() -> "No such card".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, cards.findViewById(R.id.txtNoData).getVisibility());

        // With the backend stopped, the request for row 1 fails, and the toast starts with "Error
        // : ". Row 1 is still shown because the refused removal left the list as it was.
        backend.stop();
        list.getChildAt(1).findViewById(R.id.ivRemove).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Error : "));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, cards.findViewById(R.id.txtNoData).getVisibility());
    }
}
