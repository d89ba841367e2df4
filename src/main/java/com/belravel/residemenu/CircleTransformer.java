/*
 * Picasso transformation that crops the centre of the image to a square, then paints that square
 * as a filled circle through a bitmap shader onto a new bitmap with the same side length.
 */
package com.belravel.residemenu;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that crops an image to a centred circle (menu head shots).
 */
public class CircleTransformer implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        // Example: a 300x200 image gives size 200, x 50 and y 0, so 50 pixels are cut from each
        // side.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // Picasso expects the input to be recycled when a different bitmap is returned;
        // createBitmap may return source itself when nothing is cut, so source is recycled only
        // when it differs.
        if (squared != source) {
            source.recycle();
        }
        // getConfig can return null, and ARGB_8888 is used in that case.
        Bitmap.Config config = squared.getConfig() != null ? squared.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = Bitmap.createBitmap(size, size, config);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        squared.recycle();
        return result;
    }

    @Override
    public String key() {
        // Picasso adds this key to its cache key, so circle-cropped images are cached apart from
        // plain ones.
        return "circle";
    }
}
