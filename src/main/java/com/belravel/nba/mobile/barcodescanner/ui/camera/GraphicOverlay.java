package com.belravel.nba.mobile.barcodescanner.ui.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The transparent layer over the barcode scanner's camera preview, where detected codes are
 * marked.
 */
public class GraphicOverlay extends View {

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
