/*
 * Loads a URL into an ImageView and falls back to a default drawable when no URL is given or the
 * load fails.
 */
package com.dranotix.tickets.util

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.squareup.picasso.Picasso

fun ImageView.loadWithPicasso(imageUrl: String?,defaultImage: Int) {
    // A null, empty or whitespace-only URL shows the default image at once, with no request made.
    if(imageUrl == null || imageUrl.isBlank()) {
        setImageDrawable(ContextCompat.getDrawable(context,defaultImage))
    } else {
        // The target is screen width by half the width, e.g. 1080 px gives 1080×540. onlyScaleDown
        // stops smaller images from being enlarged.
        var widthPixels: Int = context.resources.displayMetrics.widthPixels
        Picasso.get()
            .load(imageUrl)
            .error(defaultImage)
            .resize(widthPixels, widthPixels/ 2)
            .onlyScaleDown()
            .into(this)
    }
}
