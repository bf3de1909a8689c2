/*
 * Drives the date-picker popup inside a bare Robolectric activity. show() builds the popup with
 * button labels, a 2016 to 2116 year range and a start date, shows it, and runs pending
 * main-looper work so that it is on screen. click() finds the single view carrying a label and
 * taps it. The listener copies what the picker reports into fields, so picked stays null when the
 * listener is not called.
 */
package com.syvara.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.syvara.customview.DateWheel.DatePickerPopWin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DatePickerPopWinTest {

    Activity activity;
    String picked;
    int pickedYear, pickedMonth, pickedDay;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private DatePickerPopWin show(String date) {
        DatePickerPopWin popWin = new DatePickerPopWin.Builder(activity, new DatePickerPopWin.OnDatePickedListener() {
            @Override
            public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                pickedYear = year;
                pickedMonth = month;
                pickedDay = day;
                picked = dateDesc;
            }
        }).textConfirm("Done")
                .textCancel("Cancel")
                .btnTextSize(16)
                .viewTextSize(25)
                .minYear(2016)
                .maxYear(2116)
                .dateChose(date)
                .build();
        popWin.showPopWin(activity);
        // Runs the work queued on the main looper, so the popup has finished showing before
        // isShowing() is asked.
        ShadowLooper.idleMainLooper();
        assertTrue(popWin.isShowing());
        return popWin;
    }

    private void click(DatePickerPopWin popWin, String text) {
        ArrayList<View> views = new ArrayList<>();
        popWin.getContentView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one match is required, so a label that also appeared elsewhere in the popup
        // would fail here instead of tapping an arbitrary view.
        assertEquals(1, views.size());
        views.get(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void confirmGivesStartDate() {
        DatePickerPopWin popWin = show("2024-03-05");
        click(popWin, "Done");
        assertEquals("2024-03-05", picked);
        assertEquals(2024, pickedYear);
        // The month is reported counting from 1, so March gives 3.
        assertEquals(3, pickedMonth);
        assertEquals(5, pickedDay);
        assertFalse(popWin.isShowing());
    }

    @Test
    public void nullDateGivesToday() {
        Calendar today = Calendar.getInstance();
        DatePickerPopWin popWin = show(null);
        click(popWin, "Done");
        // Calendar counts months from 0, hence the + 1 to match the picker's yyyy-MM-dd text:
        // March is 2 + 1 = 3, printed as 03.
        assertEquals(String.format(Locale.US, "%04d-%02d-%02d", today.get(Calendar.YEAR),
                today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)), picked);
    }

    @Test
    public void cancelOnlyDismisses() {
        DatePickerPopWin popWin = show("2024-03-05");
        click(popWin, "Cancel");
        // Cancel must close the popup without calling the listener, so picked keeps its initial
        // null.
        assertEquals(null, picked);
        assertFalse(popWin.isShowing());
    }
}
