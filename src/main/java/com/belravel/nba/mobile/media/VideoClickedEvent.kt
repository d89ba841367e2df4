package com.belravel.nba.mobile.media

import com.belravel.common.android.model.MediaItem

/** A video card in the queue was tapped: the item and its adapter position. */
class VideoClickedEvent(@JvmField val mediaItem: MediaItem, @JvmField val position: Int)
