/*
 * Checks that a MyNumberPicker built in code with null attributes, inside a started activity,
 * gives back 7 after setValue(7).
 */
package com.syvara.customview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyNumberPickerTest {

    @Test
    public void keepsDigit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyNumberPicker picker = new MyNumberPicker(activity, null);
        // a bare NumberPicker (0..0) would clamp this to 0
        picker.setValue(7);
        assertEquals(7, picker.getValue());
    }
}
