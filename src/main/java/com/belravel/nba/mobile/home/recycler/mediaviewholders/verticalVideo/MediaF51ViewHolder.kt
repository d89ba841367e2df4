package com.belravel.nba.mobile.home.recycler.mediaviewholders.verticalVideo

import android.view.ViewGroup
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobileapp.R

/**
 * Story card F51: the F50 story bubble in the taller card layout, with the title under the image.
 */
class MediaF51ViewHolder(parent: ViewGroup, provider: MiscDataProvider?) :
    MediaF50ViewHolder(parent, provider, R.layout.vertical_video_f51_card)
