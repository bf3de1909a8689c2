/*
 * Checks the reward points estimate as the rent, tier level, service level and partner change. The
 * estimate is read from the points text after each change; level arrows are clicked and the main
 * looper idled so the recalculation runs before the read.
 */
package com.syvara.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.syvara.BackendTestCase;
import com.syvara.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RewardPointsActivityTest extends BackendTestCase {

    private RewardPointsActivity screen;

    private String points() {
        return ((TextView) screen.findViewById(R.id.tvPoints)).getText().toString();
    }

    /**
     * Clicks the view, then idles the main looper so any posted update of the estimate has run.
     */
    private void click(int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void estimateFollowsRentTierLevelAndPartner() throws Exception {
        signIn();
        screen = Robolectric.buildActivity(RewardPointsActivity.class).setup().get();
        Spinner partner = screen.findViewById(R.id.spPartner);
        // The partner choices load asynchronously; the spinner gets an adapter once they arrive.
        waitFor(() -> partner.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();

        // Silver, self managed, Aeroplan: 1% of the rent at 1.0.
        ((EditText) screen.findViewById(R.id.etRent)).setText("2000");
        // The expected text is Java's own rendering of the double, so 2000 times 0.01 times 1.0
        // gives "20.0".
        assertEquals(String.valueOf(2000 * 0.01 * 1.0), points());
        // Gold: 1.5%.
        click(R.id.ivStatusDown);
        // One step down from Silver is Gold: 2000 times 0.015 gives "30.0".
        assertEquals(String.valueOf(2000 * 0.015 * 1.0), points());
        // Air Miles converts at 1.5.
        click(R.id.ivPartnerLevelDown);
        assertEquals("Air Miles", partner.getSelectedItem());
        // 2000 times 0.015 times 1.5 gives "45.0".
        assertEquals(String.valueOf(2000 * 0.015 * 1.5), points());
        // a lone decimal point counts as no rent
        ((EditText) screen.findViewById(R.id.etRent)).setText(".");
        assertEquals("0.0", points());
        ((EditText) screen.findViewById(R.id.etRent)).setText("2000");
        // Full management is a fixed 40 whatever the rent.
        click(R.id.ivServiceLevelDown);
        click(R.id.ivServiceLevelDown);
        // Two steps down reach full management; the fixed 40 times the Air Miles rate of 1.5 gives
        // 60.0.
        assertEquals("60.0", points());
        ((EditText) screen.findViewById(R.id.etRent)).setText("5000");
        // Raising the rent to 5000 leaves the full-management estimate at 60.0.
        assertEquals("60.0", points());
    }
}
