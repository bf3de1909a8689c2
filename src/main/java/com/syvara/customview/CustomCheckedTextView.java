/*
 * Adds nothing to CheckedTextView; it has only the constructor that layout inflation calls with
 * attributes.
 */
package com.syvara.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

/**
 * Plain CheckedTextView used in the layouts.
 */
public class CustomCheckedTextView extends CheckedTextView {

    public CustomCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
