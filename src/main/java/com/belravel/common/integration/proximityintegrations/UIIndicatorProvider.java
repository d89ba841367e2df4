package com.belravel.common.integration.proximityintegrations;

import android.content.Context;
import android.view.View;

/** An integration that shows an indicator (for example an offer badge) on the home screen. */
public interface UIIndicatorProvider {

    boolean hasIndicatorView();

    View getIndicatorView(Context context);
}
