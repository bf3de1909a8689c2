package com.syvara.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * Plain NumberPicker; the caller sets its range and labels.
 */
public class MyStringPicker extends NumberPicker {

    public MyStringPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
