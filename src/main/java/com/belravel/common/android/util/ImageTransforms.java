/*
 * Picasso transformations that reshape a decoded bitmap before display. The two factory methods
 * read the target ImageView's current size when the transform runs, then crop or scale to it. The
 * three classes either cut out a circle or draw a rounded rectangle. Each transform returns a new
 * bitmap and recycles the input it replaces. Every key is a constant string, so it does not change
 * with the view size or the radius.
 */
package com.belravel.common.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import com.squareup.picasso.Transformation;
import com.belravel.common.android.ui.UiUtils;

public class ImageTransforms {

    /**
     * Keeps the top-left region of the source, sized to the view. For example, a 400x300 view and
     * an 800x1200 source give the top-left 400x300 pixels. If the view has no size yet, or is
     * larger than the source, createBitmap throws and the uncropped source is returned.
     */
    public static Transformation topCrop(final ImageView imageView) {
        return new Transformation() {
            @Override public Bitmap transform(Bitmap source) {
                int targetWidth = imageView.getWidth();
                int targetHeight = imageView.getHeight();

                try {
                    Bitmap result = Bitmap.createBitmap(source, 0, 0, targetWidth, targetHeight);

                    // createBitmap may hand back the source itself when the region covers all of
                    // it. Recycling only a distinct result avoids freeing the bitmap being
                    // returned.
                    if (result != source) {
                        source.recycle();
                    }

                    return result;
                }

                catch (Exception e) {
                    DLog.e("Exception top cropping bitmap", e);
                    return source;
                }
            }

            @Override public String key() {
                return "transformation_top_crop";
            }
        };
    }

    public static Transformation fullWidth(final ImageView imageView) {
        return new Transformation() {
            @Override public Bitmap transform(Bitmap source) {
                int targetWidth = imageView.getWidth();

                if (targetWidth == 0) {
                    DLog.v("Can't transform bitmap because target view width is 0");
                    return source;
                }

                // The height keeps the source's aspect ratio and is truncated by the int cast. For
                // example, an 800x600 source in a 400-wide view gives a ratio of 0.75 and a height
                // of 300.
                double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                int targetHeight = (int) (targetWidth * aspectRatio);

                // Truncation can still yield zero. A 1000x1 source in a 400-wide view gives 0.4,
                // which casts to 0.
                if (targetWidth > 0 && targetHeight > 0) {
                    Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);

                    if (result != source) {
                        source.recycle();
                    }

                    return result;
                }

                else {
                    DLog.v("Can't transform bitmap because original source width/height is 0");
                    return source;
                }
            }

            @Override public String key() {
                return "transformation_full_width";
            }
        };
    }

    public static class CropCircleTransformation implements Transformation {

        @Override public Bitmap transform(Bitmap source) {
            int size = Math.min(source.getWidth(), source.getHeight());

            // The offsets center the largest square. An 800x600 source gives size 600, x 100 and y
            // 0.
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            // ARGB_8888 keeps the area outside the drawn circle transparent.
            Bitmap squaredBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(squaredBitmap);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            if (x != 0 || y != 0) {
                // source isn't square, move viewport to center
                Matrix matrix = new Matrix();
                // Shifting the shader by (-x, -y) puts source pixel (x, y) at the canvas origin,
                // so the circle covers the centered square.
                matrix.setTranslate(-x, -y);
                shader.setLocalMatrix(matrix);
            }
            paint.setShader(shader);
            paint.setAntiAlias(true);

            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);

            source.recycle();

            return squaredBitmap;
        }

        @Override public String key() {
            return "CropCircleTransformation()";
        }

    }

    public static class CircleTransform implements Transformation {

        @Override public Bitmap transform(Bitmap source) {
            int size = Math.min(source.getWidth(), source.getHeight());

            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            // Cuts the centered square directly, instead of offsetting the shader as
            // CropCircleTransformation does.
            Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
            if (squaredBitmap != source) {
                source.recycle();
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size, source.getConfig());

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);

            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);

            squaredBitmap.recycle();
            return bitmap;
        }

        @Override public String key() {
            return "circle";
        }
    }

    public static class CustomG8Transformation implements Transformation {

        private int r;
        private ImageView imageView;

        public CustomG8Transformation(int round, ImageView imageView){
            // The corner radius is converted from dp to pixels once, at construction.
            r = UiUtils.dpToPixels(round);
            this.imageView = imageView;
        }

        @Override
        public Bitmap transform(Bitmap bitmap) {
            // Multiplying before dividing keeps precision. A width of 500 gives 1500 / 5 = 300.
            int start = imageView.getWidth() * 3/5;

            int height = imageView.getHeight();
            int width = imageView.getWidth();

            // The bitmap is stretched to the view's exact size, ignoring aspect ratio. A view with
            // zero width or height makes createScaledBitmap throw.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, false);

            if(scaled != bitmap){
                bitmap.recycle();
            }

            Bitmap output = Bitmap.createBitmap(width, height, bitmap.getConfig());
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

            paint.setShader(shader);
            // The rectangle runs from 2/5 of the width to 30 px short of the right edge, inset 30
            // px top and bottom. For a width of 500 it spans x 200 to 470.
            canvas.drawRoundRect(width - start, 30, width - 30, height - 30, r, r, paint);

            scaled.recycle();

            return output;

        }

        @Override public String key() {
            return "CustomG8Transformation()";
        }

    }

}
