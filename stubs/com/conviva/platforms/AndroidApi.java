/*
 * Stand-in for com.conviva.platforms.AndroidApi of the Conviva LivePass SDK (vendor-distributed,
 * not served by any registry): the platform adapter handed to LivePass in its settings.
 */
package com.conviva.platforms;

import android.content.Context;

public class AndroidApi {

    final Context context;

    public AndroidApi(Context context) {
        this.context = context;
    }
}
