package com.syvara.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.syvara.BackendTestCase;
import com.syvara.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CreditCardActivityTest extends BackendTestCase {

    @Test
    public void cardIsDeletedButNotTheLastOne() throws Exception {
        signIn();
        CreditCardActivity cards = Robolectric.buildActivity(CreditCardActivity.class).setup().get();
        RecyclerView list = cards.findViewById(R.id.rvCardList);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("XXXX XXXX XXXX 4242", ((TextView) list.getChildAt(0).findViewById(R.id.tvCardNo)).getText().toString());

        list.getChildAt(0).findViewById(R.id.ivRemove).performClick();
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("MasterCard", ((TextView) list.getChildAt(0).findViewById(R.id.tvCardType)).getText().toString());

        list.getChildAt(0).findViewById(R.id.ivRemove).performClick();
        assertEquals("Maximum card removal limit is reached", ShadowToast.getTextOfLatestToast());
    }
}
