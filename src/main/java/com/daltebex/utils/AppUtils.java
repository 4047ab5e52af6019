package com.daltebex.utils;

import android.app.Activity;

import com.daltebex.dashboard.utils.Utility;

import org.json.JSONObject;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Static helpers for the signed-in screens.
 */
public class AppUtils {

    /**
     * The same as Utility.hideSoftKeyboard.
     */
    public static void hideKeyboard(Activity activity) {
        Utility.hideSoftKeyboard(activity);
    }

    /**
     * RSA-encrypts the JSON text of requestObject (the caller puts the seed and the credentials in
     * it) and returns the Base64 cipher text to send as is. Any cipher failure is printed and
     * gives "", which the callers do not send.
     */
    public static String encryptSeedAndPassword(Activity activity, JSONObject requestObject) {
        try {
            return RSA.encrypt(activity, requestObject.toString());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }

        return "";
    }
}
