package com.belravel.common.android.ui.recycler;

import android.view.View;

/** A view holder with a share button whose taps go to the given listener. */
public interface ShareButtonClick {

    void addOnShareClickListener(View.OnClickListener listener);
}
