/*
 * Applies one of the FontService primary typefaces to an AppCompatButton when it is constructed,
 * choosing regular, bold, italic or bold italic from an integer text-style attribute. The static
 * ATTRS array and the ATTR_TEXT_STYLE index must be assigned before any button is built. While
 * ATTRS is null, init returns at once and the button keeps the typeface it inherits.
 */
package com.belravel.common.android.ui.fonts;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.belravel.common.android.util.FontService;

public class FontButton extends AppCompatButton {

    /**
     * Index into ATTRS of the integer style attribute that init reads.
     */
    public static int ATTR_TEXT_STYLE;

    public static int[] ATTRS;

    public FontButton(Context context) {
        super(context);
        init(null, 0);
    }
    public FontButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        if (ATTRS == null) {
            return;
        }

        boolean isBold = false;
        boolean isItalic = false;

        // Buttons created in code pass null attrs, so they skip this block and get the primary
        // regular face.
        if (attrs != null) {
            // Load attributes
            final TypedArray a = getContext().obtainStyledAttributes(
                    attrs, ATTRS, defStyle, 0);

            // A missing value reads as 0. Any value other than 1, 2 or 3 leaves both flags false
            // and falls through to regular.
            int textStyle = a.getInteger(ATTR_TEXT_STYLE, 0);

            // 0 = regular, 1 = bold, 2 = italic, 3 = bold italic
            if (textStyle == 1) {
                isBold = true;
            }
            else if (textStyle == 2) {
                isItalic = true;
            }
            else if (textStyle == 3) {
                isBold = true;
                isItalic = true;
            }

            a.recycle();
        }

        if (isBold && isItalic)
            super.setTypeface(FontService.primaryBoldItalic());
        else if (isBold)
            super.setTypeface(FontService.primaryBold());
        else if (isItalic)
            super.setTypeface(FontService.primaryItalic());
        else
            super.setTypeface(FontService.primaryRegular());
    }

}
