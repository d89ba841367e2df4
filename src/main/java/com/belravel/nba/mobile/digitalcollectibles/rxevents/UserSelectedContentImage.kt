package com.belravel.nba.mobile.digitalcollectibles.rxevents

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Posted when the user picked a photo or video for a commemorative ticket; [fragmentRef] is the
 * list that asked, so only its card takes the pick.
 */
class UserSelectedContentImage(val imageData: Intent, val fragmentRef: Fragment?)
