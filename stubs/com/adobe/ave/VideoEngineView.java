/*
 * Stand-in for com.adobe.ave.VideoEngineView of the Adobe Primetime TVSDK 1.4 (vendor-distributed,
 * not served by any registry): the surface the video engine draws into. Nothing is decoded here;
 * it is a plain SurfaceView inside the MediaPlayer's view.
 */
package com.adobe.ave;

import android.content.Context;
import android.view.SurfaceView;

public class VideoEngineView extends SurfaceView {

    public VideoEngineView(Context context) {
        super(context);
    }
}
