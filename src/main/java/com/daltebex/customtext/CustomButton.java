/*
 * Button whose typeface is loaded from a font file in the app's assets. The inflation constructors
 * read the first CustomButton styleable attribute, pass that asset path to the public setter, then
 * recycle the TypedArray. The Context-only constructor skips this, so a button built in code keeps
 * the default font until the setter is called.
 */
package com.daltebex.customtext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.daltebex.R;

public class CustomButton extends AppCompatButton {


    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);

    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomFont(context, attrs);
    }

    private void setCustomFont(Context ctx, AttributeSet attrs) {
        TypedArray ta = ctx.obtainStyledAttributes(attrs, R.styleable.CustomButton);
        String customFont = ta.getString(0);
        setCustomFont(ctx, customFont);
        ta.recycle();
    }

    public boolean setCustomFont(Context ctx, String asset) {
        Typeface tf = null;
        try {
            tf = Typeface.createFromAsset(ctx.getAssets(), asset);
        } catch (Exception e) {
            // Any load failure keeps the current typeface and reports false.
            return false;
        }
        setTypeface(tf);
        return true;
    }

}
