/*
 * Holds process-wide Typeface choices for a primary and a title family in static fields, set by
 * the app and read through getters that fall back to platform defaults when nothing was set.
 * applyTypeface loads a font by file name from assets/fonts, keeps it in a per-name cache, and
 * applies it with a style to a TextView or to every TextView inside a ViewGroup. Setters must run
 * before views read the getters, or those views keep the defaults.
 */
package com.belravel.common.android.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

public class FontService {
    /**
     * A null field means "not configured"; passing null to a setter restores the platform default.
     */
    private static Typeface PRIMARY_BOLD;
    private static Typeface PRIMARY_ITALIC;
    private static Typeface PRIMARY_REGULAR;
    private static Typeface PRIMARY_BOLD_ITALIC;
    private static Typeface PRIMARY_EXTRA_BOLD;

    private static Typeface TITLE_BOLD;
    private static Typeface TITLE_ITALIC;
    private static Typeface TITLE_REGULAR;
    private static Typeface TITLE_BOLD_ITALIC;

    /**
     * Created lazily on the first applyTypeface call and keyed by asset file name; entries are
     * never removed.
     */
    private static HashMap<String, Typeface> typefaceCache;

    /**
     * Bold and bold-italic getters fall back to DEFAULT_BOLD, while italic and regular getters
     * fall back to plain DEFAULT.
     */
    public static Typeface primaryBold() {
        if (PRIMARY_BOLD == null) return Typeface.DEFAULT_BOLD;
        return PRIMARY_BOLD;
    }

    public static void setPrimaryBold(Typeface font) {
        PRIMARY_BOLD = font;
    }

    /**
     * With no italic face set, this returns the upright DEFAULT, not an italic face.
     */
    public static Typeface primaryItalic() {
        if (PRIMARY_ITALIC == null) return Typeface.DEFAULT;
        return PRIMARY_ITALIC;
    }

    public static void setPrimaryItalic(Typeface font) {
        PRIMARY_ITALIC = font;
    }

    public static Typeface primaryRegular() {
        if (PRIMARY_REGULAR == null) return Typeface.DEFAULT;
        return PRIMARY_REGULAR;
    }

    public static void setPrimaryRegular(Typeface font) {
        PRIMARY_REGULAR = font;
    }

    public static Typeface primaryBoldItalic() {
        if (PRIMARY_BOLD_ITALIC == null) return Typeface.DEFAULT_BOLD;
        return PRIMARY_BOLD_ITALIC;
    }

    public static void setPrimaryBoldItalic(Typeface primaryBoldItalic) {
        PRIMARY_BOLD_ITALIC = primaryBoldItalic;
    }

    public static Typeface primaryExtraBold() {
        if (PRIMARY_EXTRA_BOLD == null) return Typeface.DEFAULT_BOLD;
        return PRIMARY_EXTRA_BOLD;
    }

    public static void setPrimaryExtraBold(Typeface primaryExtraBold) {
        PRIMARY_EXTRA_BOLD = primaryExtraBold;
    }

    public static Typeface titleBold() {
        if (TITLE_BOLD == null) return Typeface.DEFAULT_BOLD;
        return TITLE_BOLD;
    }

    public static void setTitleBold(Typeface font) {
        TITLE_BOLD = font;
    }

    public static Typeface titleItalic() {
        if (TITLE_ITALIC == null) return Typeface.DEFAULT;
        return TITLE_ITALIC;
    }

    public static void setTitleItalic(Typeface font) {
        TITLE_ITALIC = font;
    }

    public static Typeface titleRegular() {
        if (TITLE_REGULAR == null) return Typeface.DEFAULT;
        return TITLE_REGULAR;
    }

    public static void setTitleRegular(Typeface font) {
        TITLE_REGULAR = font;
    }

    public static Typeface titleBoldItalic() {
        if (TITLE_BOLD_ITALIC == null) return Typeface.DEFAULT_BOLD;
        return TITLE_BOLD_ITALIC;
    }

    public static void setTitleBoldItalic(Typeface titleBoldItalic) {
        TITLE_BOLD_ITALIC = titleBoldItalic;
    }



    /**
     * With an empty name, only a TextView is touched: it keeps its own typeface and only the style
     * is reapplied, and a ViewGroup's children are left alone. A non-empty name resolves the font
     * once, then applies it to the view and, for containers, to all descendants.
     */
    public static void applyTypeface(Context context, String fontName, View view, int style) {
        if (typefaceCache == null)
            typefaceCache = new HashMap<>();

        if (TextUtils.isEmpty(fontName)) {
            //lets keep the system default typeface
            //since all the styles are included in the typeface, we get the current typeface and style from the view
            //to set again
            if (view instanceof TextView) {
                Typeface currentTypeface = ((TextView) view).getTypeface();
                ((TextView) view).setTypeface(currentTypeface, style);
            }
            return;
        }

        Typeface font = null;
        // Only non-null fonts are stored, so a failed load is attempted again on the next call
        // with the same name.
        if (typefaceCache.containsKey(fontName)) {
            font = typefaceCache.get(fontName);
        } else {
            //load the font
            font = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
            //add if the font is valid
            if (font != null)
                typefaceCache.put(fontName, font);
        }
        // With no font, the view and its children keep their current typefaces.
        if (font == null) return;

        //set the font to the view if a font is retrieved
        if (view instanceof TextView)
            ((TextView) view).setTypeface(font, style);

        // A container itself gets no typeface; only the TextViews nested inside it do.
        if (view instanceof ViewGroup) {
            applyFontToChildren((ViewGroup) view, font, style);
        }
    }



    /**
     * Depth-first walk over all descendants. Each TextView, including subclasses such as Button or
     * EditText, receives the font with the style, and nested containers are searched recursively.
     */
    private static void applyFontToChildren(ViewGroup root, Typeface font, int style) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView)
                ((TextView)child).setTypeface(font, style);

            if (child instanceof ViewGroup)
                applyFontToChildren((ViewGroup) child, font, style);
        }
    }
}
