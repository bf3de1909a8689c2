/*
 * Application subclass that starts Crashlytics through Fabric when the process starts, then opens
 * one SQLiteHelper that it keeps in a static field so any code can reach it through getDb(). The
 * rest is a set of instance helpers that callers reach through the application object. They show
 * snackbars, toasts, HTTP error toasts and a session-expired logout dialog. They justify a
 * TextView by widening its spaces with invisible image spans, and they convert date and time
 * strings. They also move dates and digit strings into and out of MyNumberPicker arrays, where
 * indexes 0–1 hold the day digits, 2–3 the month digits and 4–5 the last two year digits, with the
 * century taken as "20".
 */
package com.syvara;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.ListPopupWindow;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.syvara.activity.LoginActivity;
import com.syvara.customview.CustomTextView;
import com.syvara.customview.MyNumberPicker;
import com.syvara.utils.SQLiteHelper;
import com.syvara.utils.SharedPreferencesUtil;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class LandlordApplication extends Application {

    /**
     * Static so that getDb() works without an Application reference; it stays null until onCreate
     * has run.
     */
    static SQLiteHelper db;

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        // Built with the application context, so the helper is not tied to the lifetime of any
        // Activity.
        db = new SQLiteHelper(getApplicationContext());


    }

    public static SQLiteHelper getDb() {
        return db;
    }

    public void setDb(SQLiteHelper db) {
        // Although called on an instance, this writes the static field, so every later getDb()
        // caller sees the replacement.
        this.db = db;

    }

    public void showSnackbar(View view, String message, String btnName) {
        try {
            // LENGTH_INDEFINITE keeps the bar on screen until the action button dismisses it.
            final Snackbar snackbar = Snackbar.make(view, message,
                    Snackbar.LENGTH_INDEFINITE);


            snackbar.setAction(btnName, new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    snackbar.dismiss();
                }
            });

            snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimaryDark));

            View sbView = snackbar.getView();
            // snackbar_text is the design library's id for the message TextView inside the
            // snackbar layout, which lets the message be recoloured white.
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.colorWhite));


            snackbar.show();

        } catch (Exception e) {
            // Any failure is only printed, for example Snackbar.make finding no suitable parent
            // for the view, and then no snackbar is shown.
            e.printStackTrace();
        }


    }

    /**
     * Justifies every line except the last by replacing each inner space with a transparent
     * ImageSpan as wide as that line's share of leftover width; leading and trailing spaces get
     * zero width. The work is posted because line count, width and layout are only known after the
     * view has been laid out.
     */
    public void justify(final TextView textView) {
        // Guards the posted runnable so it applies spans once; each call creates its own flag, so
        // it does not stop a second call to justify.
        final AtomicBoolean isJustify = new AtomicBoolean(false);
        final String textString = textView.getText().toString();
        final TextPaint textPaint = textView.getPaint();
        final CharSequence text = textView.getText();
        // An existing Spannable is reused so its spans survive; plain text is wrapped so spans can
        // be attached at the same offsets as textString.
        final Spannable builder;
        if (text instanceof Spannable) {
            builder = (Spannable) text;
        } else {
            builder = new SpannableString(textString);
        }
        textView.post(new Runnable() {
            @Override
            public void run() {

                if (!isJustify.get()) {
                    final int lineCount = textView.getLineCount();
                    final int textViewWidth = textView.getWidth();

                    for (int i = 0; i < lineCount; i++) {
                        int lineStart = textView.getLayout().getLineStart(i);
                        int lineEnd = textView.getLayout().getLineEnd(i);
                        String lineString = textString.substring(lineStart, lineEnd);
                        // The last line stays ragged, so the loop stops before measuring it.
                        if (i == lineCount - 1) {
                            break;
                        }
                        String trimSpaceText = lineString.trim();
                        String removeSpaceText = lineString.replaceAll(" ", "");
                        float removeSpaceWidth = textPaint.measureText(removeSpaceText);
                        // Counts only the spaces between words: trimmed length minus length with
                        // every space removed, e.g. "ab cd e " trims to 7 chars, strips to "abcde"
                        // (5), giving 2.
                        float spaceCount = (trimSpaceText.length() - removeSpaceText.length());
                        // Example: view width 300 px, glyphs without spaces 240 px, 2 inner
                        // spaces, so each space becomes 30 px wide.
                        float eachSpaceWidth = (textViewWidth - removeSpaceWidth) / spaceCount;

                        // Leading and trailing spaces of this line, which get zero-width spans so
                        // they take no room at the edges.
                        Set<Integer> spaceList = spacePositionInEnds(lineString);

                        for (int j = 0; j < lineString.length(); j++) {
                            char c = lineString.charAt(j);
                            // Alpha 0 makes the drawable invisible; only its bound width affects
                            // the layout.
                            Drawable drawable = new ColorDrawable(0x00ffffff);
                            if (c == ' ') {
                                if (spaceList.contains(j)) {
                                    drawable.setBounds(0, 0, 0, 0);
                                } else {
                                    drawable.setBounds(0, 0, (int) eachSpaceWidth, 0);
                                }
                                ImageSpan span = new ImageSpan(drawable);
                                // j is relative to the line, so lineStart is added to place the
                                // span at the matching position in the whole text.
                                builder.setSpan(span, lineStart + j, lineStart + j + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }

                    }
                    // Setting the spanned text again makes the TextView lay it out with the new
                    // space widths.
                    textView.setText(builder);
                    isJustify.set(true);
                }
            }

        });
    }

    /**
     * Returns the indexes of the run of spaces at the start and at the end of input, e.g. "  ab "
     * gives {0, 1, 4}. An all-space string returns every index after the first loop. The second
     * loop stops above index 0, which the first loop already covers when it is a space.
     */
    private static Set<Integer> spacePositionInEnds(String input) {
        Set<Integer> spacePositionList = new HashSet<Integer>();
        int position = 0;
        while (position < input.length() && input.charAt(position) == ' ') {
            spacePositionList.add(position++);
        }
        if (spacePositionList.size() == input.length()) {
            return spacePositionList;
        }
        position = input.length() - 1;
        while (position > 0 && input.charAt(position) == ' ') {
            spacePositionList.add(position--);
        }
        return spacePositionList;
    }

    /**
     * Turns "yyyy-MM-dd HH:mm:ss" into "dd/MM/yyyy hh:mm a", e.g. hour 14 becomes "02" with PM.
     * Input that fails to parse is returned unchanged. No Locale is passed, so the AM/PM text
     * follows the device default.
     */
    public String ConvertToUserDateTime(String dateTime) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime);
            dateTime = new SimpleDateFormat("dd/MM/yyyy hh:mm a").format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateTime;
    }

    /**
     * Multiplies by the display density, e.g. 16 dp at density 2.0 gives 32 px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    /**
     * "HH:mm:ss" to "hh:mm a", e.g. "14:07:00" becomes "02:07 PM" in an English default locale;
     * unparseable input is returned as given.
     */
    public String ConvertToUserTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat stf = new SimpleDateFormat("hh:mm a");
        try {
            Date date = sdf.parse(time);
            return stf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * "yyyy-MM-dd" to "dd MMM yyyy", with the month abbreviation in the default locale; on a parse
     * failure the input is returned unchanged.
     */
    public String ConvertToUserDate(String time) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(time);
            time = new SimpleDateFormat("dd MMM yyyy").format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return time;
    }


    /**
     * Parses with an English locale. Every failure path, including a null or bad pattern and any
     * Throwable, yields a Date for the current time instead of throwing.
     */
    public Date conStrToDate(String formatStr, String dateStr) {

        Date date = new Date();
        SimpleDateFormat sdf;
        try {
            sdf = new SimpleDateFormat(formatStr, Locale.ENGLISH);
            return sdf.parse(dateStr);
        } catch (Exception e) {
            date = new Date();
        } catch (Throwable t) {
        }
        return date;

    }

    /**
     * Formats with an English locale and returns "" on an exception such as a null date or a bad
     * pattern; the return inside finally also swallows anything else thrown.
     */
    public String conDateToStr(String formatStr, Date date) {
        String dateStr = "";
        SimpleDateFormat sdf;
        try {
            sdf = new SimpleDateFormat(formatStr, Locale.ENGLISH);
            dateStr = sdf.format(date.getTime());
        } catch (Exception e) {
            dateStr = "";
        } finally {
            return dateStr;
        }
    }

    /**
     * Gives the view's bounds in screen pixels, or null when v is null or reading its location
     * throws a NullPointerException.
     */
    public static Rect locateView(View v) {
        int[] screenLocation = new int[2];
        if (v == null) return null;

        try {
            v.getLocationOnScreen(screenLocation);
        } catch (NullPointerException npe) {
            return null;
        }
        Rect location = new Rect();
        location.left = screenLocation[0];
        location.top = screenLocation[1];
        location.right = location.left + v.getWidth();
        location.bottom = location.top + v.getHeight();
        return location;
    }


    public static final boolean isValidEmail(CharSequence target) {
        // Null or empty input fails before the pattern is run.
        return (!TextUtils.isEmpty(target)) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Expects "yyyy-MM-dd": chars 8–9 (day) go to pickers 0–1, chars 5–6 (month) to 2–3, chars 2–3
     * (year without century) to 4–5. A short string or non-digit char stops it partway, and
     * pickers already set keep their new values.
     */
    public void addDateToNumpicker(String date, MyNumberPicker[] datePickers) {

        try {
            datePickers[0].setValue(Integer.parseInt(String.valueOf(date.charAt(8))));
            datePickers[1].setValue(Integer.parseInt(String.valueOf(date.charAt(9))));
            datePickers[2].setValue(Integer.parseInt(String.valueOf(date.charAt(5))));
            datePickers[3].setValue(Integer.parseInt(String.valueOf(date.charAt(6))));
            datePickers[4].setValue(Integer.parseInt(String.valueOf(date.charAt(2))));
            datePickers[5].setValue(Integer.parseInt(String.valueOf(date.charAt(3))));

        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * Places a number's digits right-aligned into the pickers, last digit into the last picker.
     * Null or empty gives seven zeros.
     */
    public void addNumbersToNumpicker(String phone, MyNumberPicker[] phonePickers) {
        try {
            String phoneStr = "";
            if (phone!=null&&!phone.equals(""))
            {
                // A trailing ".0…" from a float-style string is cut before parsing, e.g. "1234.0"
                // becomes 1234 and then "0001234". A value past int range throws
                // NumberFormatException, which the catch only prints.
                int phoneInt=Integer.parseInt(phone.replaceAll("\\.0*$", ""));
                phoneStr=String.format("%07d", phoneInt);
            }
            else
                phoneStr="0000000";


            final int[] phoneArray = new int[phoneStr.length()];
            for (int i = 0; i < phoneStr.length(); i++) {
                // Subtracting 48, the code of '0', turns each digit character into its value.
                int c = phoneStr.charAt(i) - 48;
                phoneArray[i] = c;
            }

            int j = phoneArray.length - 1;
            // Walks from the right; if there are more pickers than digits, j goes below 0, the
            // exception is caught, and the leftmost pickers keep their old values.
            for (int i = phonePickers.length - 1; i >= 0; i--) {
                phonePickers[i].setValue(phoneArray[j]);

                j--;
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * Same right-aligned digit spreading as addNumbersToNumpicker, but each digit is written as
     * text into a TextView.
     */
    public void addNumbersToTextView(String phone, ArrayList<TextView> phoneTVs) {
        try {
            String phoneStr = "";
            if (phone!=null&&!phone.equals(""))
            {
                int phoneInt=Integer.parseInt(phone.replaceAll("\\.0*$", ""));
                phoneStr=String.format("%07d", phoneInt);
            }
            else
                phoneStr="0000000";


            final int[] phoneArray = new int[phoneStr.length()];
            for (int i = 0; i < phoneStr.length(); i++) {
                int c = phoneStr.charAt(i) - 48;
                phoneArray[i] = c;
            }

            int j = phoneArray.length - 1;
            for (int i = phoneTVs.size() - 1; i >= 0; i--) {
                phoneTVs.get(i).setText((phoneArray[j] + "").trim());
                j--;
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    public String getMimeType(File file) {
        // The extension is read from the file's URI form; getMimeTypeFromExtension returns null
        // when it has no mapping for it.
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getMimeTypeFromExtension(extension);
    }

    /**
     * With insertCentury, "20" is inserted before the year pickers. Pickers d1 d2 m1 m2 y1 y2
     * then give "d1d2m1m2" + "20" + "y1y2".
     */
    public String getStrFrNP(MyNumberPicker[] pickers, boolean insertCentury) {
        // Each picker value is appended as decimal text. If a picker throws, the finally still
        // returns whatever was built up to that point.
        String str = "";
        try {
            for (int i = 0; i < pickers.length; i++) {
                if (insertCentury && i == 4) {
                    str += "20";
                }
                str += pickers[i].getValue();
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            return str;
        }
    }

    public String getDigitSumFrNP(MyNumberPicker[] pickers) {
        String str = "";
        try {

            // The + chain starts with ints, so the six values are summed before "" turns the total
            // into text: values 1,2,0,3,2,4 give "12", not "120324".
            str = pickers[0].getValue() + pickers[1].getValue() + pickers[2].getValue() + pickers[3].getValue() + pickers[4].getValue() + pickers[5].getValue() + "";
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            return str;
        }

    }

    public String getPaddedDigitSumFrNP(MyNumberPicker[] pickers) {
        String str = "";
        try {

            // Here the sum is in parentheses after the "00" prefix, so 1,2,0,3,2,4 gives "0012"; a
            // failure gives "00".
            str = "00" + (pickers[0].getValue() + pickers[1].getValue() + pickers[2].getValue() + pickers[3].getValue() + pickers[4].getValue() + pickers[5].getValue());
        } catch (Exception e) {
            e.printStackTrace();
            str = "00";

        } finally {
            return str;
        }

    }

    public String getDateStrFrNP(MyNumberPicker[] datePickers) {
        String str = "";
        try {

            // Pickers d1 d2 m1 m2 y1 y2 give "20y1y2-m1m2-d1d2", the ISO-like order that
            // ConvertToUserDate and addDateToNumpicker read.
            str = "20" + datePickers[4].getValue() + datePickers[5].getValue()
                    + "-" + datePickers[2].getValue() + datePickers[3].getValue()
                    + "-" + datePickers[0].getValue() + datePickers[1].getValue();
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            return str;
        }
    }

    /**
     * Single-digit months are padded and parsed as "MM-yy", which lands on the first instant of
     * that month. Only a month start later than now counts, so the current month returns false,
     * and so does a parse failure.
     */
    public boolean ValidDate(String month, String year) {
        Date today = new Date();
        // Format date
        DateFormat df = new SimpleDateFormat("MM-yy");
        int comparison = 0;
        try {
            month = month.length() < 2 ? "0" + month : month;
            Date expiry = df.parse(month + "-" + year);
            comparison = expiry.compareTo(today);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return comparison == 1;
    }

    /**
     * Compares dot-separated numeric parts left to right and returns -1, 0 or 1: "1.2.3" vs "1.10"
     * is -1 because 2 < 10. A non-numeric part throws NumberFormatException to the caller.
     */
    public int compareVersionNames(String oldVersionName, String newVersionName) {
        int res = 0;

        String[] oldNumbers = oldVersionName.split("\\.");
        String[] newNumbers = newVersionName.split("\\.");

        // To avoid IndexOutOfBounds
        int maxIndex = Math.min(oldNumbers.length, newNumbers.length);

        for (int i = 0; i < maxIndex; i++) {
            int oldVersionPart = Integer.valueOf(oldNumbers[i]);
            int newVersionPart = Integer.valueOf(newNumbers[i]);

            if (oldVersionPart < newVersionPart) {
                res = -1;
                break;
            } else if (oldVersionPart > newVersionPart) {
                res = 1;
                break;
            }
        }

        // If versions are the same so far, but they have different length...
        if (res == 0 && oldNumbers.length != newNumbers.length) {
            // When all shared parts match, the longer name counts as newer, so "1.2" vs "1.2.0"
            // gives -1.
            res = (oldNumbers.length > newNumbers.length) ? 1 : -1;
        }
        return res;
    }

    /**
     * Left-pads with zeros to pinLength, e.g. "42" with 5 gives "00042". Null is treated as "",
     * and a value already as long as pinLength or longer comes back unchanged.
     */
    public String AppendZeros(String aPIN, int pinLength) {

        String pinzero = "";
        try {
            if (aPIN == null)
                aPIN = "";
            for (int i = 0; i < (pinLength - aPIN.length()); i++) {
                pinzero += "0";
            }
            return pinzero + aPIN;


        } catch (Exception e) {
            e.printStackTrace();
            return aPIN;

        }

    }

    /**
     * Reads the pickers as d1 d2 m1 m2 y1 y2 with year 20y1y2, and accepts only a month of 1–12
     * and a day from 1 to that month's length. Any exception gives false, and the finally returns
     * isDate on every path.
     */
    public boolean checkDateFrNP(MyNumberPicker[] dateEntryControl) {
        boolean isDate = true;
        try {
            int year = Integer.parseInt("20" + String.valueOf(dateEntryControl[4].getValue()) + String.valueOf(dateEntryControl[5].getValue()));
            int day = Integer.parseInt(String.valueOf(dateEntryControl[0].getValue()) + String.valueOf(dateEntryControl[1].getValue()));
            int month = Integer.parseInt(String.valueOf(dateEntryControl[2].getValue()) + String.valueOf(dateEntryControl[3].getValue()));
            if (month > 0 && month <= 12) {
            } else {
                isDate = false;
                return isDate;
            }
            if (day > 0 && day <= getMaxDateofMonth(month, year)) {
            } else {
                isDate = false;
                return isDate;
            }
        } catch (Exception ex) {
            isDate = false;
            ex.printStackTrace();
        } finally {
            return isDate;
        }
    }

    public int getMaxDateofMonth(int month, int year) {
        // A month outside 1–12 matches no case and keeps 31.
        int maxDay = 31;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                maxDay = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                maxDay = 30;
                break;
            case 2:
                if (checkLeapYear(year))
                    maxDay = 29;
                else
                    maxDay = 28;
                break;
        }
        return maxDay;
    }

    public boolean checkLeapYear(int year) {
        // Gregorian leap rule: divisible by 4, except century years, which must also divide by
        // 400; e.g. 2100 gives false and 2400 gives true.
        if (year % 4 == 0) {
            if (year % 100 == 0) {
                if (year % 400 == 0)
                    return true;
                else
                    return false;
            } else
                return true;
        } else
            return false;
    }

    /**
     * Picker i gets the digit at index i of str. A short string or non-digit stops the loop, and
     * pickers already set keep their new values.
     */
    public void SetStrValueToPicker(String str, MyNumberPicker[] npControl) {
        try {
            for (int i = 0; i < npControl.length; i++) {
                npControl[i].setValue(Integer.parseInt(String.valueOf(str.charAt(i))));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Steps the picker by one and wraps: +1 at the max goes to the min, -1 at the min goes to the
     * max. Any other move value changes nothing.
     */
    public void moveNPValue(NumberPicker myNP, int move) {

        if (move == 1) {
            if (myNP.getValue() == myNP.getMaxValue()) {
                myNP.setValue(myNP.getMinValue());
            } else {
                myNP.setValue(myNP.getValue() + 1);
            }
        } else if (move == -1) {
            if (myNP.getValue() == myNP.getMinValue()) {
                myNP.setValue(myNP.getMaxValue());
            } else {
                myNP.setValue(myNP.getValue() - 1);
            }
        } else {
            //unknown parameter
        }
    }

    public String[] getOSDetails() {
        // Ten slots, but only indexes 0–4 are filled; the rest stay null.
        String[] osDetails = new String[10];

        osDetails[0] = Build.MANUFACTURER;
        osDetails[1] = Build.MODEL;
        osDetails[2] = Build.VERSION.RELEASE;

        // Determine Android OS version on runtime,
        // Release OS version cannot decide runtime
        int version = Build.VERSION.SDK_INT;
        String codeName;

        // SDK levels without a case, below Honeycomb or above O (including O_MR1), leave the
        // codename null.
        switch (version){
            case Build.VERSION_CODES.HONEYCOMB:
            case Build.VERSION_CODES.HONEYCOMB_MR1:
            case Build.VERSION_CODES.HONEYCOMB_MR2:
                codeName = "Honeycomb";
                break;

            case Build.VERSION_CODES.ICE_CREAM_SANDWICH:
            case Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1:
                codeName = "Ice Cream Sandwich";
                break;

            case Build.VERSION_CODES.JELLY_BEAN:
            case Build.VERSION_CODES.JELLY_BEAN_MR1:
            case Build.VERSION_CODES.JELLY_BEAN_MR2:
                codeName = "Jelly Bean";
                break;

            case Build.VERSION_CODES.KITKAT:
            case Build.VERSION_CODES.KITKAT_WATCH:
                codeName = "KitKat";
                break;

            case Build.VERSION_CODES.LOLLIPOP:
            case Build.VERSION_CODES.LOLLIPOP_MR1:
                codeName = "Lollipop";
                break;

            case Build.VERSION_CODES.M:
                codeName = "Marshmallow";
                break;

            case Build.VERSION_CODES.N:
            case Build.VERSION_CODES.N_MR1:
                codeName = "Nougat";
                break;

            case Build.VERSION_CODES.O:
                codeName = "Oreo";
                break;

            default:
                codeName = null;
        }

        osDetails[3] = codeName;
        osDetails[4] = String.valueOf(version);


        return osDetails;
    }


    public void showErrorMessage(Context context, int errorCode) {
        // Code 0 is shown as a network failure, 404 and 500 get their own toasts, 401 and 400002
        // show nothing, and every other code shows "unknown error".
        switch (errorCode) {



            case 0:
                //Toast network faillure
                Toast.makeText(context, "network failure possibly, retry again", Toast.LENGTH_SHORT).show();
                break;
            case HttpURLConnection.HTTP_UNAUTHORIZED:

                break;
            case HttpURLConnection.HTTP_NOT_FOUND:
                //Toast not found
                Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                break;
            case HttpURLConnection.HTTP_INTERNAL_ERROR:
                //Toast Sever error
                Toast.makeText(context, "server error", Toast.LENGTH_SHORT).show();
                break;
          case 400002:

                break;
            default:
                //Toast unknown error
                Toast.makeText(context, "unknown error", Toast.LENGTH_SHORT).show();
                break;
        }


    }

    /**
     * Shows a non-cancelable session-expired dialog whose only button clears the stored login,
     * starts LoginActivity and finishes the given activity. A Dialog needs an Activity context to
     * get a window, so context is expected to be an Activity.
     */
    public void showLogout(final Context context, final Activity activity) {
        try{
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.pop_up_log_out);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            CustomTextView cTVLogOutNo = (CustomTextView) dialog.findViewById(R.id.btnNo);
            CustomTextView cTVLogOutYes = (CustomTextView) dialog.findViewById(R.id.btnYes);
            CustomTextView cTVLogOutMessage = (CustomTextView) dialog.findViewById(R.id.tvMessage);
            cTVLogOutMessage.setText("Your login session expired. Please login again !");
            cTVLogOutYes.setText("OK");
            // The layout has two buttons; hiding No leaves OK as the only way out of the dialog.
            cTVLogOutNo.setVisibility(View.GONE);
            cTVLogOutYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreferencesUtil.LogOut();
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // NEW_TASK lets startActivity work even when context is not an Activity;
                    // CLEAR_TOP drops any activities above an existing LoginActivity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    activity.finish();
                    dialog.dismiss();
                }
            });

            dialog.show();
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * ******************************************************************************************
     * Common function to display toast
     * *******************************************************************************************
     **/

    public void showToast(final Context context, String message) {
        // Short toast using the caller's context.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }


    public void setSpinnerHeight(Spinner spinner)
    {
        try {
            // Reads Spinner's private mPopup field through reflection. The cast succeeds only when
            // that field holds a ListPopupWindow; otherwise the error is caught and the popup
            // height stays unchanged.
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);

            // Get private mPopup member variable and try cast to ListPopupWindow
            ListPopupWindow popupWindow = (ListPopupWindow) popup.get(spinner);

            // Set popupWindow height from the cover_width dimension
            popupWindow.setHeight((int) getResources().getDimension(R.dimen.cover_width));

        } catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e) {
            // silently fail...
        }
    }
}
