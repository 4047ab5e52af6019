package com.daltebex.customtext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that draws a fixed prefix, such as a dialling code "+44 ", in front of the typed
 * text. The prefix is only drawn: getText() returns the typed text alone, so callers join the
 * prefix and the text themselves. The left compound padding grows by the prefix's width, which
 * keeps the text, the cursor and a TextInputLayout's expanded hint after it.
 */
public class PrefixEditText extends AppCompatEditText {

    private String prefix = "";
    private int prefixTextColor;
    /**
     * Until setPrefixTextColor is called the prefix takes the text's current colour.
     */
    private boolean hasPrefixTextColor;

    public PrefixEditText(Context context) {
        super(context);
    }

    public PrefixEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrefixEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Null counts as no prefix. Trailing spaces are kept, so "+44 " leaves a gap before the text.
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix == null ? "" : prefix;
        requestLayout();
        invalidate();
    }

    public void setPrefixTextColor(int color) {
        this.prefixTextColor = color;
        this.hasPrefixTextColor = true;
        invalidate();
    }

    @Override
    public int getCompoundPaddingLeft() {
        return super.getCompoundPaddingLeft() + getPrefixWidth();
    }

    private int getPrefixWidth() {
        // The constructor of TextView asks for the padding before this field is set.
        if (prefix == null || prefix.isEmpty()) {
            return 0;
        }
        return (int) Math.ceil(getPaint().measureText(prefix));
    }

    /**
     * The prefix sits where the text would start without it, on the first line's baseline. The
     * canvas is already shifted by the horizontal scroll, which is added back so the prefix
     * stays put while long text scrolls.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (prefix == null || prefix.isEmpty()) {
            return;
        }
        Paint paint = getPaint();
        int textColor = paint.getColor();
        paint.setColor(hasPrefixTextColor ? prefixTextColor : getCurrentTextColor());
        float x = super.getCompoundPaddingLeft() + getScrollX();
        float baseline = getLineBounds(0, null);
        canvas.drawText(prefix, x, baseline, paint);
        paint.setColor(textColor);
    }
}
