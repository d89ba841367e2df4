package com.belravel.common.android.bus.events

import androidx.fragment.app.Fragment

/** Asks the card of fragmentRef to start taking a profile photo. */
class UserCaptureImageEvent(val fragmentRef: Fragment? = null)
