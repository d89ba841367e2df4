package com.belravel.common.android.ui.calendar;

/** Told when the user swiped the calendar: 1 towards the next month, 0 towards the previous. */
public interface OnSwipeListener {

    void onSwipe(int direction);
}
