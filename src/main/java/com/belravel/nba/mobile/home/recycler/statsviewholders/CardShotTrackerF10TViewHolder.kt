package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader

/**
 * Shot chart card F10T: the F10 shot chart of the client team only.
 */
class CardShotTrackerF10TViewHolder(itemView: View, loader: RecyclerViewDataLoader?) : CardShotTrackerF10ViewHolder(itemView, loader, true)
