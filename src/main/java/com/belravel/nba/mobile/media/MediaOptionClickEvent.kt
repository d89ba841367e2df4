package com.belravel.nba.mobile.media

import com.belravel.common.android.model.MediaItem

/** The options (ellipsis) button of a media card was tapped; the player shows that item's options. */
class MediaOptionClickEvent(@JvmField val mediaItem: MediaItem)
