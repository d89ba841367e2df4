package com.belravel.common.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Sizes an ImageView to show a bitmap (ads, sponsor bars): across the full screen width at the
 * bitmap's aspect ratio, or at a fixed height.
 */
public class ImageFormatter {

    /** The size given to the view. */
    public static class ImageSpecs {
        public final int width;
        public final int height;

        public ImageSpecs(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** Shows bitmap across the screen's width, with the height its aspect ratio gives. */
    public static ImageSpecs setFullWidthImage(Bitmap bitmap, ImageView view, Context context) {
        if (bitmap == null || view == null || bitmap.getWidth() == 0) {
            return new ImageSpecs(0, 0);
        }
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = Math.round(width * (bitmap.getHeight() / (float) bitmap.getWidth()));
        apply(view, bitmap, width, height, ImageView.ScaleType.FIT_XY);
        return new ImageSpecs(width, height);
    }

    /** Shows bitmap across the view's width at height pixels, scaled with scaleType. */
    public static ImageSpecs setImageWithHeight(Context context, Bitmap bitmap, ImageView view, int height, ImageView.ScaleType scaleType) {
        if (bitmap == null || view == null) {
            return new ImageSpecs(0, 0);
        }
        int width = context.getResources().getDisplayMetrics().widthPixels;
        apply(view, bitmap, ViewGroup.LayoutParams.MATCH_PARENT, height, scaleType);
        return new ImageSpecs(width, height);
    }

    private static void apply(ImageView view, Bitmap bitmap, int width, int height, ImageView.ScaleType scaleType) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
        view.setScaleType(scaleType);
        view.setImageBitmap(bitmap);
    }
}
