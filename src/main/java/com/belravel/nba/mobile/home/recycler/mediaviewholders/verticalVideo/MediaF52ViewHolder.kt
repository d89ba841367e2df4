package com.belravel.nba.mobile.home.recycler.mediaviewholders.verticalVideo

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.MiscDataProvider

/**
 * Story card F52: the F50 story bubble without its title, for rows of story images only.
 */
class MediaF52ViewHolder(parent: ViewGroup, provider: MiscDataProvider?) : MediaF50ViewHolder(parent, provider) {

    override fun bind(card: ShadowCard) {
        super.bind(card)
        title?.isVisible = false
    }
}
