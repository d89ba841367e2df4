/*
 * Binds the highlight_item_image layout, a LinearLayout root around one ImageView, to a holder of
 * those two references. inflate produces the root without attaching it, optionally adds it to a
 * parent, and hands it to bind. bind fails with a NullPointerException if highlight_image is
 * absent.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class HighlightItemImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView highlightImage;

    private HighlightItemImageBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView highlightImage) {
        this.rootView = rootView;
        this.highlightImage = highlightImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HighlightItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HighlightItemImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.highlight_item_image, parent, false);
        // Needs a non-null parent when true; binding follows attachment, so a failed lookup still
        // leaves the root added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HighlightItemImageBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its ID, which is reported below.
        int id;
        missingId: {
            id = R.id.highlight_image;
            ImageView highlightImage = ViewBindings.findChildViewById(rootView, id);
            if (highlightImage == null) {
                break missingId;
            }

            // With a single lookup, reaching this line means highlight_image exists; the root must
            // be a LinearLayout for this cast to succeed.
            return new HighlightItemImageBinding((LinearLayout) rootView, highlightImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
