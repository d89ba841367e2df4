/*
 * Binds one wallpaper to a list row. bind tags the thumbnail view with its Downloadable, shows the
 * spinner and starts a Picasso load whose callback hides the spinner again. cleanup cancels that
 * load and clears the tag, so a recycled row carries no earlier wallpaper. A click on the image
 * reaches the listener with that tagged view, and the listener reads the wallpaper from the view's
 * tag.
 */
package com.belravel.nba.mobile.wallpapers;

import android.view.View;
import android.widget.ImageView;

import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.ui.recycler.Bindable;
import com.belravel.nba.mobileapp.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * A wallpaper row: its thumbnail, with a spinner until the thumbnail has loaded. A tap hands the
 * row's view, tagged with its wallpaper, to the listener.
 */
class DownloadableViewHolder extends Bindable<Downloadable> {

    private final ImageView image;
    private final ProgressSpinner spinner;

    DownloadableViewHolder(View itemView, final View.OnClickListener listener) {
        super(itemView);
        image = itemView.findViewById(R.id.wallpaper);
        spinner = itemView.findViewById(R.id.progress_spinner);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    @Override
    public void bind(Downloadable item) {
        super.bind(item);
        image.setTag(item);
        spinner.setVisibility(View.VISIBLE);
        spinner.startAnimation();
        // Both the success and the error callback stop and hide the spinner, so a thumbnail that
        // fails to load leaves an empty image instead of a spinner that never stops.
        Picasso.get().load(item.thumb_url).into(image, new Callback() {
            @Override
            public void onSuccess() {
                spinner.stopAnimation();
                spinner.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                spinner.stopAnimation();
                spinner.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void cleanup() {
        Picasso.get().cancelRequest(image);
        image.setTag(null);
        super.cleanup();
    }
}
