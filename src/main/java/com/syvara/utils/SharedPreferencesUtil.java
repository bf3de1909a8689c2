/*
 * Gives process-wide access to the app's private "MyPrefs" preferences file. getInstance creates
 * the single instance, and its constructor fills the static mPrefs and mEditor used by every other
 * method. CreateLoginSession stores the logged-in user's profile and tokens, the typed getters and
 * setters read and write single keys, and LogOut wipes the file. The Firebase token is kept apart
 * in a static field and is never written to the file.
 */
package com.syvara.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.syvara.constants.CommonConstants;
import com.syvara.model.loginhome.LoginDataModel;

import java.util.HashSet;
import java.util.Set;

public class SharedPreferencesUtil {

    private static SharedPreferencesUtil sInstance;
    /**
     * These are static so LogOut, a static method, can reach them. Both stay null until
     * getInstance has run once.
     */
    private static SharedPreferences mPrefs;
    private static SharedPreferences.Editor mEditor;
    private static String fcmToken;

    /**
     * The instance is created on the first call. Later calls return the same instance and ignore
     * their context.
     */
    public static SharedPreferencesUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SharedPreferencesUtil(context);
        }
        return sInstance;
    }

    private SharedPreferencesUtil(Context context) {
        mPrefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        mEditor = mPrefs.edit();
    }

    public void CreateLoginSession(LoginDataModel mDataModel, boolean isAuthKey) {
        // customer data load
        mEditor.putString("customer_id", mDataModel.getCustomer_id());
        mEditor.putString("customer_pub_id", mDataModel.getCustomer_pub_id());
        mEditor.putString("email", mDataModel.getEmail());
        mEditor.putString("username", mDataModel.getUsername());
        mEditor.putString("mobile", mDataModel.getMobile());
        mEditor.putString("first_name", mDataModel.getFirst_name());
        mEditor.putString("middle_name", mDataModel.getMiddle_name());
        mEditor.putString("last_name", mDataModel.getLast_name());
        mEditor.putString("dob", mDataModel.getDob());
        mEditor.putString("address", mDataModel.getAddress());
        mEditor.putString("address_optional", mDataModel.getAddress_optional());
        mEditor.putString("customer_type", mDataModel.getCustomer_type());
        mEditor.putString("pincode", mDataModel.getPincode());
        mEditor.putString("city", mDataModel.getCity());
        mEditor.putString("state", mDataModel.getState());
        mEditor.putString("country", mDataModel.getCountry());
        //id data load
        mEditor.putInt("city_id", mDataModel.getCity_id());
        mEditor.putInt("state_id", mDataModel.getState_id());
        mEditor.putInt("country_id", mDataModel.getCountry_id());

        mEditor.putString("unit", mDataModel.getUnit());
        // The loyalty list is stored as a Gson JSON string under CommonConstants.loyality_list.
        mEditor.putString(CommonConstants.loyality_list, new Gson().toJson(mDataModel.getLoyalty()));
        mEditor.putString("customer_image", mDataModel.getCustomer_image());
        // When isAuthKey is false the auth_key already stored is left unchanged, because only the
        // keys written here are touched.
        if (isAuthKey) {
            mEditor.putString("auth_key", mDataModel.getAuth_key());
        }
        //token
        mEditor.putString("refresh_token", mDataModel.getRefresh_token());
        mEditor.putBoolean("card_added", mDataModel.isCardStatus());
        // loginStatus is reset to false on each new session.
        mEditor.putBoolean("loginStatus", false);
        mEditor.commit();
    }

    public static void LogOut() {
        // Removes every key in the file, including those set through SetStrVal, SetBolVal and
        // setHashSetVal. getInstance must have run earlier in the process, or mEditor is still
        // null.
        mEditor.clear().commit();
    }

    public String GetStrVal(String mKey, String mDefStr) {
        String mValue = "";
        try {
            // If the key holds a non-string value, getString throws and the method returns an
            // empty string instead of mDefStr.
            mValue = mPrefs.getString(mKey, mDefStr);
        } catch (Exception e) {

        }
        return mValue;
    }

    public int GetIntVal(String mKey, int defIntValue) {
        int mIntVal = 0;
        try {
            // A key holding another type likewise returns 0 rather than defIntValue.
            mIntVal = mPrefs.getInt(mKey, defIntValue);
        } catch (Exception ignored) {
        }
        return mIntVal;
    }


    public void SetStrVal(String mKey, String mVal) {
        // The setters use their own editor and apply(), which returns at once and writes to disk
        // in the background, unlike the commit() in CreateLoginSession.
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString(mKey, mVal);
        editor.apply();
    }


    public void SetBolVal(String mKey, Boolean mVal) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putBoolean(mKey, mVal);
        editor.apply();
    }

    public boolean GetBolStatus(String mKey, boolean status) {
        // Unlike GetStrVal and GetIntVal, a key holding another type makes this throw to the
        // caller.
        return mPrefs.getBoolean(mKey, status);
    }

    public void setHashSetVal(String mKey, Set<String> mVal) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putStringSet(mKey, mVal);
        editor.apply();

    }

    public Set<String> getHashSetVal(String mKey, HashSet<String> mDefVal) {
        // Returns mDefVal when the key is absent.
        return mPrefs.getStringSet(mKey, mDefVal);
    }

    public static String getFcmToken() {
        // Null until onNewToken sets it in the current process, and the value is lost when the
        // process ends.
        return fcmToken;
    }

    public static void setFcmToken(String firebaseToken) {
        fcmToken = firebaseToken;
    }

}
