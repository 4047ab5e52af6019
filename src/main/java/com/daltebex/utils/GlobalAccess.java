package com.daltebex.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.daltebex.R;
import com.daltebex.dashboard.utils.Utility;

/**
 * Static helpers shared by the screens: connectivity, keyboard, status bar, e-mail check, coloured
 * HTML labels and date conversions.
 *
 * Dates: the server takes and sends plain dates as yyyy-MM-dd (dob, id1_expiry) and timestamps as
 * yyyy-MM-dd'T'HH:mm:ssZ. The sign-up pickers write d/M/yyyy, the forgot-password picker yyyy-M-d.
 * Every conversion returns "" (never null, never throws) when the input is null or cannot be
 * parsed, so callers can test the result with TextUtils.isEmpty.
 */
public class GlobalAccess {

    /**
     * Form the backend takes for a date of birth or an ID expiry.
     */
    private static final String POSTING_DATE_FORMAT = "yyyy-MM-dd";
    /**
     * Shown for the profile's dates (date of birth, ID expiry).
     */
    private static final String DISPLAY_DATE_FORMAT = "dd MMM yyyy";
    /**
     * What the sign-up date pickers write: day/month/year, not zero-padded ("5/3/2000").
     */
    private static final String SIGNUP_PICKER_DATE_FORMAT = "dd/MM/yyyy";

    /**
     * True when the active network is connected. No connectivity service or no active network
     * counts as offline.
     */
    public static boolean isOnline(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The same as Utility.hideSoftKeyboard.
     */
    public static void hideSoftKeyboard(Activity activity) {
        Utility.hideSoftKeyboard(activity);
    }

    /**
     * Paints the status bar in the app's dark primary colour. It only touches the window, so it
     * may run before or after setContentView.
     */
    public static void setStatusBarGradiant(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }

    /**
     * Null or empty is invalid; otherwise the address must match the platform's e-mail pattern,
     * so "user@example.com" passes and "user@" or "user example.com" fail.
     */
    public static boolean eMailValidation(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Returns HTML markup, not a Spanned: ("+44", "#F9A42C") gives
     * {@code <font color="#F9A42C">+44</font>}. The colour only shows once the text goes through
     * Html.fromHtml.
     */
    public static String getColoredSpanned(String text, String color) {
        return "<font color=\"" + color + "\">" + text + "</font>";
    }

    /**
     * Re-formats date from inputFormat into outputFormat (Utility.formatDate with the arguments
     * in this order), e.g. ("yyyy-MM-dd", "dd/MM/yyyy", "2020-03-05") gives "05/03/2020". A null
     * date or a parse failure returns "".
     */
    public static String formattedDateFromString(String inputFormat, String outputFormat, String date) {
        return Utility.formatDate(inputFormat, date, outputFormat);
    }

    /**
     * Server date (yyyy-MM-dd; anything after the day, such as a time, is ignored) to the profile's
     * display form: "1990-03-05" gives "05 Mar 1990".
     */
    public static String covertDate(String serverDate) {
        return formattedDateFromString(POSTING_DATE_FORMAT, DISPLAY_DATE_FORMAT, serverDate);
    }

    /**
     * The forgot-password picker's year-month-day text, not zero-padded, to the posting form:
     * "2000-3-5" gives "2000-03-05".
     */
    public static String covertDateOfBirthForPosting(String pickerDate) {
        return formattedDateFromString(POSTING_DATE_FORMAT, POSTING_DATE_FORMAT, pickerDate);
    }

    /**
     * The sign-up pickers' day/month/year text, not zero-padded, to the posting form: "5/3/2000"
     * gives "2000-03-05". Used for the date of birth and the ID expiry.
     */
    public static String covertDateOfBirthForPostingSignup(String pickerDate) {
        return formattedDateFromString(SIGNUP_PICKER_DATE_FORMAT, POSTING_DATE_FORMAT, pickerDate);
    }
}
