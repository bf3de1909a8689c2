/*
 * Provides a base activity that asks for storage read/write and camera permissions together. A
 * subclass calls checkPermisssions and then receives onPermissionsGranted, either straight away
 * when all are already held or later from the permission result. The activity finishes if any
 * permission is refused.
 */
package com.syvara.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

public abstract class RuntimePermissionActivity extends AppCompatActivity {

    private static final int PERMISSION_ALL = 1;

    String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    public abstract void onPermissionsGranted(int requestCode);


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Uses request code 1 for the whole set.
     */
    public void checkPermisssions() {

        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        } else {

            onPermissionsGranted(PERMISSION_ALL);

        }

    }

    /**
     * Returns true without checking below API 23, or when the context or the permission array is
     * null.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean isGranted = false;
        switch (requestCode) {
            case PERMISSION_ALL:
                // Counts as granted only if every result is granted. An empty grantResults or an
                // empty permissions array leaves isGranted false, so the activity finishes.
                for (int i = 0; i <= permissions.length - 1; i++) {
                    if (grantResults.length > 0 && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        isGranted = true;
                    } else {
                        isGranted = false;
                        break;
                    }
                }
                if (isGranted) {
                    onPermissionsGranted(requestCode);
                } else {
                    finish();
                }
                break;

            default:
                break;
        }
    }



}
