package com.daltebex.customtext;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The TextInputLayout that wraps a PrefixEditText. It adds nothing to TextInputLayout: the
 * expanded hint is placed after the field's compound padding, which PrefixEditText widens by the
 * prefix, so the hint and the prefix do not overlap.
 */
public class CustomTextInputLayout extends TextInputLayout {

    public CustomTextInputLayout(Context context) {
        super(context);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
