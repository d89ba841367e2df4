package com.belravel.common.android.ui.flinger;

/** Told what a HorizontalFlingerLayout shows: how many pages it has, which one is shown, taps. */
public interface FlingerListener {

    void onChildCountChanged(int newCount, int current);

    void onSelectedChildChanged(int current);

    void onFlingerClicked();
}
