/*
 * Single access point to the app's private SharedPreferences file for boolean, string and integer
 * values under the public key constants. getInstance lazily creates the one instance. The
 * preferences object and its editor are cached in static fields on first use from whichever
 * Context is passed, and later contexts do not replace them. Each put writes through the shared
 * editor and commits synchronously; clearing uses a fresh editor and applies asynchronously.
 */
package com.daltebex.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;

public class PreferenceManager {
    private static PreferenceManager preferenceManager;

    private static HashSet<String> hashSet=new HashSet<String>();




    private static SharedPreferences sharedPreferencesObj;
    private static SharedPreferences.Editor editor;
    private static final String PREFERENCE_NAME = "RemitOnePref";
    public static final String KEY_APP_VERSION_NAME = "appVersionName";
    public static final String KEY_IS_VERIFIED_USER = "isVerifiedUser";
    public static final String KEY_SEED = "seed";
    public static final String SECRATE_KEY = "secrate_key";
    public static final String KEY_SESSIONTOKEN = "session_token";
    public static final String KEY_RATE = "rate";
    public static final String KEY_APP_PIN = "app_pin";
    public static final String KEY_USERNAME = "user_name";
    public static final String KEY_USERID = "user_id";

    /**
     * The class lock is taken before the null check, so concurrent first calls create only one
     * instance.
     */
    public static PreferenceManager getInstance() {

        synchronized (PreferenceManager.class) {

            synchronized (PreferenceManager.class) {
                if (preferenceManager == null) {
                    preferenceManager = new PreferenceManager();
                }
            }
        }
        return preferenceManager;
    }

    private PreferenceManager() {

    }

    /**
     * One editor is reused for every write; each put commits immediately, so no edits are left
     * pending between calls.
     */
    private SharedPreferences.Editor getPreferenceEditor(Context context) {
        if (editor == null) {
            editor = getSharedPreferences(context).edit();
        }
        return editor;
    }

    /**
     * The first caller's context opens the file; later calls return the cached object whatever
     * context they pass.
     */
    private SharedPreferences getSharedPreferences(Context context) {
        if (sharedPreferencesObj == null) {
            sharedPreferencesObj = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        }
        return sharedPreferencesObj;
    }





    public boolean getBooleanPreference(Context context, String skey, boolean defaultValue) {
        return getSharedPreferences(context).getBoolean(skey, defaultValue);
    }

    public void putBooleanPreference(Context context, String skey, boolean value) {
        // commit blocks until the value is written and returns a success flag, which is dropped
        // here.
        getPreferenceEditor(context).putBoolean(skey, value).commit();
    }

    public String getStringPreference(Context context, String skey) {
        // A missing key returns an empty string, so callers cannot tell it from a stored empty
        // value.
        return getSharedPreferences(context).getString(skey, "");
    }


    public void putStringPreference(Context context, String skey, String value) {
        getPreferenceEditor(context).putString(skey, value).commit();
    }


    public int getIntegerPreference(Context context, String skey) {
        // A missing key returns 0, which looks the same as a stored zero.
        return getSharedPreferences(context).getInt(skey, 0);
    }

    public void putIntegerPreference(Context context, String skey, int value) {
        getPreferenceEditor(context).putInt(skey, value).commit();
    }


    public void clearAllPrefernces(Context context) {
        // apply clears the in-memory values at once and writes to disk in the background, unlike
        // the blocking commits used by the put methods.
        getSharedPreferences(context).edit().clear().apply();
    }
}
