/*
 * Shows and hides a blocking, untitled progress dialog that draws activity_indicator_layout over a
 * transparent window. The current dialog is held in pDialog so the other two methods can act on
 * it.
 */
package com.syvara.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.syvara.R;

public class ProgressLoader {

    /**
     * Progress loading dialog
     */
    Dialog pDialog;

    public void showProgress(Context mContext) {
        try {
            // Each call builds a fresh dialog and overwrites pDialog. Any failure while building
            // or showing it is logged, and the call returns normally.
            pDialog = new Dialog(mContext);
            pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pDialog.setContentView(R.layout.activity_indicator_layout);
            pDialog.setCancelable(false);
            Window window = pDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismiss progress dialog
     */
    public void DismissProgress() {
        try {
            // Calling this before showProgress, or after the dialog is already gone, does nothing
            // because of the null and isShowing checks.
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isDialogShowing() {
        // Returns false when no dialog was ever created or when the check throws.
        boolean is = false;
        try {
            if (pDialog != null) {
                is = pDialog.isShowing();
            }
        } catch (Exception e) {
            is = false;
        }
        return is;
    }
}
