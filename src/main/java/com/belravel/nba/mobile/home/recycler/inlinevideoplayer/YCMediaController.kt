package com.belravel.nba.mobile.home.recycler.inlinevideoplayer

import android.content.Context
import android.widget.MediaController

/**
 * The playback controls of an in-page video: the platform MediaController anchored in the video's
 * frame (not in a window of its own), so it scrolls with the page.
 */
class YCMediaController(context: Context) : MediaController(context, false)
