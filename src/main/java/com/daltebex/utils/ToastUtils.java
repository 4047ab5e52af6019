/*
 * Shortcuts that create and show a Toast at once; the two methods differ only in using LENGTH_LONG
 * or LENGTH_SHORT.
 */
package com.daltebex.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showLongToastMessage(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showSmallToastMessage(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
