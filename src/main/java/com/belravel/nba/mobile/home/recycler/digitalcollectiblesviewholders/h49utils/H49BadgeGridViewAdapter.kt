/*
 * Lets the user pick up to badgeMaxSelection badges of a commemorative ticket, and numbers each
 * picked badge by the order it was picked. The selections set holds adapter positions in pick
 * order. The init block fills it from badges already marked selected, and bind turns each badge's
 * index in it into the number shown. Click handlers change the Badge objects and selections in
 * place, then call notifyItemChanged so the affected rows rebind and renumber.
 */
package com.belravel.nba.mobile.home.recycler.digitalcollectiblesviewholders.h49utils

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.getStyledCircleDrawable
import com.belravel.nba.mobile.digitalcollectibles.model.Badge
import com.belravel.nba.mobile.digitalcollectibles.model.CommemorativeTicket
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobileapp.R

class H49BadgeGridViewAdapter(val style: Style, val commemorativeTicket: CommemorativeTicket) :
    RecyclerView.Adapter<H49BadgeGridViewAdapter.BadgeViewHolder>() {

    /**
     * mutableSetOf keeps insertion order, so indexOf gives the pick order. Picking position 4 and
     * then position 1 gives {4, 1}, so badge 4 shows "1" and badge 1 shows "2".
     */
    var selections = mutableSetOf<Int>()

    init {

        // Maps selectionOrder to position so positions can be sorted by their saved order. If two
        // badges share a selectionOrder, only the later position survives.
        val map = mutableMapOf<Int, Int>()
        commemorativeTicket.badges.forEachIndexed { position, badge ->
            if (badge.selected) {
                // Badges at position 0 with order 2 and position 3 with order 0 give the sorted
                // values [3, 0].
                map[badge.selectionOrder] = position
            }
        }
        if (map.isNotEmpty()) {
            selections.addAll(map.toSortedMap().values)
        }

    }

    open inner class BadgeViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val badgeImage: ImageView = v.findViewById(R.id.badge_image)
        private val badgeSelectionIndicator: FontTextView = v.findViewById(R.id.badge_selection)
        private val badgeContainer: ViewGroup = v.findViewById(R.id.badge_container)

        open fun bind(badge: Badge, position: Int) {
            if (badge.imageUrl.isNotEmpty()) {
                Picasso.get().load(badge.imageUrl).into(badgeImage)
            }
            if (badge.selected) {
                // selectionOrder is worked out again from selections on every bind, and it is
                // shown 1-based.
                badge.selectionOrder = selections.indexOf(position)
                badgeSelectionIndicator.text = "${badge.selectionOrder + 1}"
                badgeSelectionIndicator.setTextColor(
                    style.getCardPrimaryTintTextColor(
                        badgeSelectionIndicator.context
                    )
                )
                badgeSelectionIndicator.background = GradientDrawable().getStyledCircleDrawable(style.getCardPrimaryTintColor(badgeSelectionIndicator.context),
                    style.getCardPrimaryTintColor(badgeSelectionIndicator.context),
                    1
                )
            } else {
                badgeSelectionIndicator.text = ""
                badgeSelectionIndicator.background = GradientDrawable().getStyledCircleDrawable(style.getCardSecondaryTintColor(badgeSelectionIndicator.context),
                    style.getCardSecondaryTintTextColor(badgeSelectionIndicator.context),
                    1
                )
            }

            // The listener captures this bind's badge and position. It is replaced each time the
            // row is rebound.
            badgeContainer.setOnClickListener {
                if (badge.selected) {
                    //deselect
                    badge.selected = false
                    val p = position
                    // Removing a position shifts every later pick down by one. That is why the
                    // deselected row and every remaining selected row are rebound, so that {4, 1}
                    // minus 4 makes badge 1 show "1".
                    selections.remove(p)
                    badge.selectionOrder = -1
                    notifyItemChanged(p)
                    selections.forEach {
                        notifyItemChanged(it)
                    }
                } else if (selections.size < commemorativeTicket.badgeMaxSelection) {
                    //select
                    badge.selected = true
                    // The new position goes to the end of the set, so its number equals the new
                    // selection count.
                    selections.add(position)
                    badge.selectionOrder = selections.indexOf(position)
                    selections.forEach {
                        notifyItemChanged(it)
                    }
                } else {
                    // Shown when the limit is already reached. Nothing changes in that case.
                    Toast.makeText(
                        it.context,
                        "You can choose only ${commemorativeTicket.badgeMaxSelection} badges to display on your collectible",
                        Toast.LENGTH_LONG
                    ).show()
                }

            }

        }
    }

    override fun getItemCount(): Int {
        return commemorativeTicket.badges.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder {
        val context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.h49_badge_item, parent, false)
        return BadgeViewHolder(view)
    }

    override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) {
        // Positions past the end of the badge list are not bound.
        if (position < commemorativeTicket.badges.size) {
            holder.bind(commemorativeTicket.badges[position], position)
        }
    }

}
