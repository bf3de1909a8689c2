package com.syvara.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens media and picks photos for the document screens.
 */
public class FileOpenUtil {

    /**
     * Opens the video link with the system's viewer.
     */
    public void PlayMedia(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
