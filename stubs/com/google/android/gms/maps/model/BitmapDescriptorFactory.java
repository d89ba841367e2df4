// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (Maps SDK).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Only fromBitmap exists, with no default marker or resource loaders.
 */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        if (image == null) {
            throw new NullPointerException("image must not be null");
        }
        return new BitmapDescriptor(image);
    }
}
