package com.belravel.common.android.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.belravel.common.android.util.DLog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Locale;

/**
 * Unit conversions, colour parsing and small view helpers shared by the screens.
 */
public class UiUtils {

    /** dp to pixels at the device's display density. */
    public static int dpToPixels(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** dp to pixels at context's display density. */
    public static int pixelsFromDips(float dips, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, context.getResources().getDisplayMetrics()));
    }

    /** pixels to dp at context's display density. */
    public static int dipsFromPixels(float pixels, Context context) {
        return Math.round(pixels / context.getResources().getDisplayMetrics().density);
    }

    /**
     * The colour written as hex ("#RRGGBB", "#AARRGGBB", with or without '#'), or the colour
     * resource defaultColorRes when hex is empty or no colour.
     */
    public static int colorFromHex(Context context, String hex, int defaultColorRes) {
        if (!TextUtils.isEmpty(hex)) {
            String value = hex.trim();
            if (!value.startsWith("#")) {
                value = "#" + value;
            }
            try {
                return Color.parseColor(value);
            } catch (IllegalArgumentException e) {
                DLog.v("UiUtils", "Not a colour: " + hex);
            }
        }
        return ContextCompat.getColor(context, defaultColorRes);
    }

    /** "#RRGGBB" of color (alpha dropped). */
    public static String hexFromColorInt(int color) {
        return String.format(Locale.US, "#%06X", 0xFFFFFF & color);
    }

    /** color with its alpha set to alpha (0..1). */
    public static int updateAlpha(int color, float alpha) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
    }

    /** True when dark text reads better than light text on color (perceived luminance above half). */
    public static boolean isLightBackground(int color) {
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255d;
        return luminance > 0.5;
    }

    /** Sets view's height to 9/16 of its width once it has been laid out. */
    public static void resizeTo16x9(final View view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                int width = view.getWidth();
                if (width <= 0) {
                    return;
                }
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params != null) {
                    params.height = width * 9 / 16;
                    view.setLayoutParams(params);
                }
            }
        });
    }

    /** The QR code of text as a black-on-white bitmap of width x height, or null if it cannot be encoded. */
    public static Bitmap getQRCodeBitmap(String text, int width, int height) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            DLog.e("Unable to encode QR code", e);
            return null;
        }
    }
}
