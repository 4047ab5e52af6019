/*
 * Holds integer dialog type codes, two mutable static flags, and a helper that reads the
 * country.json asset into a string.
 */
package com.daltebex.interfaces;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class DialogTypeConstents {
    public static final int LOGOUT_DIALOG = 1;
    public static final int EXIT_APP_DIALOG = 2;
    public static final int OK_DIALOG = 3;
    public static final int TERMS_AND_CONDITION_DIALOG = 4;
    public static final int REGISTER_CONFIRM_DIALOG = 5;
    public static final int TRANSACTION_SUCCESS = 6;
    /**
     * The codes 1 to 8 are all distinct even though 8 is declared before 7, so listeners can tell
     * dialogs apart by value.
     */
    public static final int REGISTER_EMAIL_DIALOG = 8;
    public static final int ALERT_DIALOG = 7;
    /**
     * Global flag that changeStaus overwrites; it is shared by every caller in the process.
     */
    public static boolean SEARCH_GALLERY_CAMERA = true;
    public static boolean isVersionChecked = false;


    public static void changeStaus(boolean status) {
        SEARCH_GALLERY_CAMERA = status;

    }

    public static String readJSONFromAsset(Context mContext) {
        String json = null;
        try {
            InputStream is = mContext.getAssets().open("country.json");
            // The buffer is sized from available() and filled with a single read, then decoded as
            // UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            // On any read failure the stack trace is printed and null is returned, so callers must
            // handle a null result.
            return null;
        }
        return json;

    }
}
