package com.syvara.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.koushikdutta.ion.Ion;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens media and picks photos for the document screens.
 */
public class FileOpenUtil {

    public static final int CAMERA_REQUEST = 701;
    public static final int GALLERY_REQUEST = 702;
    // Matches the provider in the manifest and res/xml/file_paths.xml
    static final String AUTHORITY = "com.syvara.fileprovider";
    // ShowPhotoPopup's type: 0 title, 1 bill, 2 insurance, 3 warranty; names the photo files
    static final String[] TYPES = {"title", "bill", "insurance", "warranty"};

    // The file the camera writes to, and the name of the photo being picked
    static File cameraFile;
    static String photoName = "photo";

    /**
     * Gets the path of the picked photo to the screen.
     */
    public interface ImagePath {
        void setImagePath(String path);
    }

    /**
     * Opens the video link with the system's viewer.
     */
    public void PlayMedia(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Offers camera or gallery at the anchor and starts the chosen one for a result, which comes
     * back to the activity's onActivityResult and so to setImage.
     */
    public static void ShowPhotoPopup(final Activity activity, ImagePath imagePath, View anchor, int type) {
        photoName = TYPES[type];
        PopupMenu popup = new PopupMenu(activity, anchor);
        popup.getMenu().add(0, CAMERA_REQUEST, 0, "Camera");
        popup.getMenu().add(0, GALLERY_REQUEST, 1, "Gallery");
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == CAMERA_REQUEST) {
                    cameraFile = newPhotoFile(activity, "jpg");
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, AUTHORITY, cameraFile));
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    activity.startActivityForResult(intent, CAMERA_REQUEST);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    activity.startActivityForResult(intent, GALLERY_REQUEST);
                }
                return true;
            }
        });
        popup.show();
    }

    /**
     * Call from onActivityResult. A photo taken or picked is shown in imageView, addPhotoView is
     * hidden and the photo's local file path goes to imagePath; other request codes and
     * cancellations leave everything, currentPath included, as it was.
     */
    public static void setImage(Activity activity, int requestCode, int resultCode, Intent data,
                                ImageView imageView, View addPhotoView, String currentPath, ImagePath imagePath) {
        if (resultCode != Activity.RESULT_OK || (requestCode != CAMERA_REQUEST && requestCode != GALLERY_REQUEST)) {
            return;
        }
        File photo = cameraFile;
        if (requestCode == GALLERY_REQUEST) {
            // A picked content:// or file:// image is copied into the cache, with an image extension
            photo = copyToCache(activity, data.getData());
            if (photo == null) {
                return;
            }
        }
        imageView.setVisibility(View.VISIBLE);
        addPhotoView.setVisibility(View.GONE);
        Ion.with(imageView).load(Uri.fromFile(photo).toString());
        imagePath.setImagePath(photo.getAbsolutePath());
    }

    private static File newPhotoFile(Context context, String extension) {
        File dir = new File(context.getCacheDir(), "photos");
        dir.mkdirs();
        return new File(dir, photoName + "_" + System.currentTimeMillis() + "." + extension);
    }

    private static File copyToCache(Context context, Uri uri) {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        if (extension == null) {
            extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        }
        File file = newPhotoFile(context, extension.isEmpty() ? "jpg" : extension);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
