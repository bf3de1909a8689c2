package com.syvara.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.syvara.R;
import com.syvara.apiInterface.MyPropertiesInterface;
import com.syvara.apiclient.ApiClient;
import com.syvara.model.myproperties.docs.MyPropertiesDocsListDataModel;
import com.syvara.utils.FileOpenUtil;
import com.syvara.utils.SharedPreferencesUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * What the document screens' tests share: a photo to pick, the pick itself, and the documents
 * as the stand-in keeps them.
 */
final class DocScreens {

    /** A 1x1 PNG. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    static File pngFile() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        Files.write(file.toPath(), PNG);
        return file;
    }

    static void grantPhotoPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Taps the add-photo view, chooses Gallery and answers the pick with the uri (null: cancelled).
     */
    static void pickPhoto(Activity activity, int addPhotoId, Uri uri) {
        activity.findViewById(addPhotoId).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(FileOpenUtil.GALLERY_REQUEST));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        if (uri == null) {
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        } else {
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        }
    }

    /** The documents of a type the stand-in keeps for the property. */
    static List<MyPropertiesDocsListDataModel> stored(String propertyId, String type) throws IOException {
        String key = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).GetStrVal("auth_key", "");
        return ApiClient.getRetrofitWithAuth(key, RuntimeEnvironment.getApplication(), null).create(MyPropertiesInterface.class)
                .getDocsDetails(propertyId, type).execute().body().getListData();
    }

    /** The file the stand-in serves for a document. */
    static byte[] storedFile(MyPropertiesDocsListDataModel doc) throws IOException {
        try (InputStream in = new URL(doc.getDoc_url()).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The names a document list shows, laid out as the screen would. */
    static List<String> names(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvWarrantyname)).getText().toString());
        }
        return names;
    }

    /** Row i's edit or delete icon. */
    static View rowIcon(RecyclerView list, int i, int id) {
        names(list);
        return list.getChildAt(i).findViewById(id);
    }

    private DocScreens() {
    }
}
