package com.belravel.common.android.bus.events

import android.content.Intent
import androidx.fragment.app.Fragment

/** An image the user picked (in imageData's "data" extra) for the screen fragmentRef. */
class UserSelectedImageEvent(val imageData: Intent?, val fragmentRef: Fragment?)
