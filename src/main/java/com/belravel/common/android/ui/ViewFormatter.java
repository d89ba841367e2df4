/*
 * Every overload ends in one of three direct-view methods: text, image or visibility. The parent
 * and activity overloads look the view up by id and cast it to the expected type, and a null
 * parent or activity becomes a null view. Each method returns the view it worked on, or null, so
 * results can be checked or chained. The class holds no state besides the fade duration.
 */
package com.belravel.common.android.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fills views found by id in an activity or a row: text (optionally as HTML), images (optionally
 * faded in) and visibility. Null text shows as empty; a missing view is skipped.
 */
public class ViewFormatter {

    /**
     * Length of the fade from fully transparent to opaque, in milliseconds.
     */
    private static final long FADE_IN_MILLIS = 250;

    public ViewFormatter() {
    }

    public TextView formatTextView(TextView view, String text) {
        return formatTextView(view, text, false);
    }

    public TextView formatTextView(TextView view, String text, boolean html) {
        if (view != null) {
            // Replacing null with "" means Html.fromHtml and setText never receive null.
            String value = text == null ? "" : text;
            if (html) {
                // The text is parsed as HTML, so tags such as <b> become styled spans instead of
                // showing literally.
                view.setText(Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY));
            } else {
                view.setText(value);
            }
        }
        return view;
    }

    public TextView formatTextView(View parent, int id, String text) {
        return formatTextView(parent, id, text, false);
    }

    public TextView formatTextView(View parent, int id, String text, boolean html) {
        // If id names a view that is not a TextView, the cast throws ClassCastException; a view
        // that is not found passes on as null.
        return formatTextView(parent == null ? null : (TextView) parent.findViewById(id), text, html);
    }

    public <T extends TextView> T formatTextView(Activity activity, int id, String text) {
        return formatTextView(activity, id, text, false);
    }

    @SuppressWarnings("unchecked")
    public <T extends TextView> T formatTextView(Activity activity, int id, String text, boolean html) {
        // The cast to T is unchecked, so a found view of the wrong subtype fails with
        // ClassCastException where the caller assigns the result, not here.
        return (T) formatTextView(activity == null ? null : (TextView) activity.findViewById(id), text, html);
    }

    public ImageView formatImageView(ImageView view, Bitmap bitmap) {
        return formatImageView(view, bitmap, false);
    }

    /** Shows bitmap in view; with fadeIn the image fades in. A null bitmap leaves the view as is. */
    public ImageView formatImageView(ImageView view, Bitmap bitmap, boolean fadeIn) {
        if (view != null && bitmap != null) {
            view.setImageBitmap(bitmap);
            if (fadeIn) {
                // Each call starts a new animation from alpha 0, so setting another bitmap with
                // fadeIn replays the fade.
                AlphaAnimation fade = new AlphaAnimation(0f, 1f);
                fade.setDuration(FADE_IN_MILLIS);
                view.startAnimation(fade);
            }
        }
        return view;
    }

    /**
     * Unlike the bitmap overload, this always sets the image when the view exists; the resource id
     * is not checked.
     */
    public ImageView formatImageView(ImageView view, int drawableRes) {
        if (view != null) {
            view.setImageResource(drawableRes);
        }
        return view;
    }

    public ImageView formatImageView(View parent, int id, Bitmap bitmap) {
        return formatImageView(parent, id, bitmap, false);
    }

    public ImageView formatImageView(View parent, int id, Bitmap bitmap, boolean fadeIn) {
        return formatImageView(parent == null ? null : (ImageView) parent.findViewById(id), bitmap, fadeIn);
    }

    public ImageView formatImageView(View parent, int id, int drawableRes) {
        return formatImageView(parent == null ? null : (ImageView) parent.findViewById(id), drawableRes);
    }

    public ImageView formatImageView(Activity activity, int id, Bitmap bitmap) {
        return formatImageView(activity, id, bitmap, false);
    }

    public ImageView formatImageView(Activity activity, int id, Bitmap bitmap, boolean fadeIn) {
        return formatImageView(activity == null ? null : (ImageView) activity.findViewById(id), bitmap, fadeIn);
    }

    public ImageView formatImageView(Activity activity, int id, int drawableRes) {
        return formatImageView(activity == null ? null : (ImageView) activity.findViewById(id), drawableRes);
    }

    public View setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
        return view;
    }

    public View setViewVisibility(View parent, int id, int visibility) {
        // The lookup is done inline rather than by delegating, and yields null when the parent is
        // null or has no view with this id.
        View view = parent == null ? null : parent.findViewById(id);
        if (view != null) {
            view.setVisibility(visibility);
        }
        return view;
    }

    public View setViewVisibility(Activity activity, int id, int visibility) {
        View view = activity == null ? null : activity.findViewById(id);
        if (view != null) {
            view.setVisibility(visibility);
        }
        return view;
    }
}
