/*
 * Sets a FontService typeface on an AppCompatTextView from two attributes: a use type that picks
 * the primary or title family, and an integer text style that picks regular, bold, italic or bold
 * italic. Subpixel text rendering is switched on for every instance first. After that, init
 * returns early if the static ATTRS array is still null. Italic faces are passed with
 * Typeface.ITALIC so TextView can add a skew when the font itself has no italic style.
 */
package com.belravel.common.android.ui.fonts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belravel.common.android.util.FontService;

public class FontTextView extends AppCompatTextView {

    private enum UseType {
        PRIMARY, TITLE;

        public static UseType fromString(String key) {
            UseType type = PRIMARY;

            if (key == null)
                return type;

            // The key is compared as given against the lowercase names. So "title" gives TITLE,
            // while "Title" or any unknown key gives PRIMARY.
            if (type.name().toLowerCase().equals(key))
                return type;

            type = TITLE;
            if (type.name().toLowerCase().equals(key))
                return type;

            return UseType.PRIMARY;
        }
    }


    /**
     * Index of the use-type string attribute. While it is left at 0, the attribute is never read
     * and every view uses PRIMARY.
     */
    public static int ATTR_USE_TYPE;
    public static int ATTR_TEXT_STYLE;

    public static int[] ATTRS;

    public FontTextView(Context context) {
        super(context);
        init(null, 0);
    }
    public FontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Runs before the ATTRS check, so even views that get no custom font still get subpixel
        // positioning.
        setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        if (ATTRS == null) {
            return;
        }

        boolean isBold = false;
        boolean isItalic = false;
        UseType useType = UseType.PRIMARY;

        if (attrs != null) {
            // Load attributes
            final TypedArray a = getContext().obtainStyledAttributes(
                    attrs, ATTRS, defStyle, 0);

            // A missing style reads as 0. Only 1, 2 and 3 set flags; every other value means
            // regular.
            int textStyle = a.getInteger(ATTR_TEXT_STYLE, 0);
            if (0 != ATTR_USE_TYPE)
                useType = UseType.fromString(a.getString(ATTR_USE_TYPE));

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
        }

        // Null attrs leave useType at PRIMARY and both flags false, so views built in code get the
        // primary regular face.
        switch (useType) {
            case TITLE:
                setTitleTypeface(isBold, isItalic);
                break;
            case PRIMARY:
            default:
                setPrimaryTypeface(isBold, isItalic);
                break;
        }
    }

    private void setPrimaryTypeface(boolean isBold, boolean isItalic) {
        if (isBold && isItalic)
            super.setTypeface(FontService.primaryBoldItalic(), Typeface.ITALIC);
        else if (isBold)
            super.setTypeface(FontService.primaryBold());
        else if (isItalic)
            super.setTypeface(FontService.primaryItalic(), Typeface.ITALIC);
        else
            super.setTypeface(FontService.primaryRegular());
    }

    private void setTitleTypeface(boolean isBold, boolean isItalic) {
        if (isBold && isItalic)
            super.setTypeface(FontService.titleBoldItalic(), Typeface.ITALIC);
        else if (isBold)
            super.setTypeface(FontService.titleBold());
        else if (isItalic)
            super.setTypeface(FontService.titleItalic(), Typeface.ITALIC);
        else
            super.setTypeface(FontService.titleRegular());
    }

}
