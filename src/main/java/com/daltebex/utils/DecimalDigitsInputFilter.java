package com.daltebex.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * Caps the digits after the dot at digits, default 2. super(false, true) allows a decimal point
 * but no sign.
 */
public class DecimalDigitsInputFilter extends DigitsKeyListener {

    private int digits = 2;

    public void setDigits(int digits) {
        this.digits = digits;
    }

    public DecimalDigitsInputFilter() {
        super(false, true);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                               int dend) {
        // The parent drops disallowed characters. A non-null result replaces the source.
        CharSequence filteredSource = super.filter(source, start, end, dest, dstart, dend);
        // if changed, replace the source
        if (filteredSource != null) {
            start = 0;
            end = filteredSource.length();
            source = filteredSource;
        }

        int len = end - start;
        // if deleting, source is empty
        // and deleting can't break anything
        if (len == 0) {
            return source;
        }

        int dlen = dest.length();

        // Find the position of the decimal .
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                // being here means, that a number has
                // been inserted after the dot
                // check if the amount of digits is right
                return (dlen - (i + 1)) + len <= digits ? new SpannableStringBuilder(source, start, end) : "";
            }
        }

        for (int i = start; i < end; ++i) {
            // Here a dot is being inserted. E.g. a dot after "1" in "1234" leaves 3 digits, more
            // than 2, so it is rejected.
            if (source.charAt(i) == '.') {
                // being here means, dot has been inserted
                // check if the amount of digits is right
                if ((dlen - dend) + (end - (i + 1)) > digits)
                    return "";
                else
                    break;
            }
        }

        // if the dot is after the inserted part,
        // nothing can break
        return new SpannableStringBuilder(source, start, end);
    }
}
