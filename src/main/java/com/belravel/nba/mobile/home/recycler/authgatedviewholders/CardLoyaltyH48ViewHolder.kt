/*
 * Shows a loyalty card's achievement badges in a grid under an optional header with a title, a
 * progress bar with a completed count, and a collapse icon. bind either asks the loader to fetch
 * missing achievement data or passes it to bindLoyaltyAchievements, which reads flags from the
 * card's extra data, sets header visibility and colors, and restores the collapsed state.
 * filterAchievements chooses the achievements and fills in the progress counts, and then
 * inflateGriView rebuilds the badge views. Collapsed state lives in a shared cache keyed by
 * adapter position, so it survives rebinds of the same position.
 */
package com.belravel.nba.mobile.home.recycler.authgatedviewholders

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView

import com.google.android.material.progressindicator.LinearProgressIndicator
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.makeInvisible
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.util.YCUrl
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.ViewHolderCacheProvider
import com.belravel.nba.mobile.newloyalty.model.achievement.LoyaltyAchievement
import com.belravel.nba.mobile.newloyalty.model.achievement.LoyaltyProgramAchievements
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

class CardLoyaltyH48ViewHolder(
    itemView: View,
    private val loader: RecyclerViewDataLoader?,
    viewHolderCache: ViewHolderCacheProvider?
): BaseViewHolder(itemView) {
    private val achievementHeader: ViewGroup = itemView.findViewById(R.id.achievement_header)
    private val achievementGrid: ViewGroup = itemView.findViewById(R.id.achievement_grid)
    private val achievementGroupTitle = achievementHeader.findViewById<FontTextView>(R.id.achievement_group_title)
    private val completedStatus = achievementHeader.findViewById<FontTextView>(R.id.achievement_completed_status)
    private val achievementProgressBar = achievementHeader.findViewById<LinearProgressIndicator>(R.id.achievement_progress_bar)
    private val collapseIcon: ImageView = achievementHeader.findViewById(R.id.achievement_collapse_icon)
    /**
     * Read later by the header click listener and by collapseGrid, so both use the flag from the
     * most recent bind.
     */
    private var isCollapsable = false
    private var isProgressBarEnabled = false
    /**
     * The constructor throws when no cache provider, or no collapse cache, is given.
     */
    private val collapseStateCache = viewHolderCache?.cardCollapseStateCache
        ?: throw IllegalArgumentException("Must provide collapse state cache")

    override fun bind(card: ShadowCard) {
        // When the card has no achievement data yet, only a load is requested and nothing is
        // bound, and nothing is requested when loader is null. The loaded data is expected to
        // arrive through a later bind.
        if(Card.getLoyaltyProgramAchievements(card) == null) {
            loader?.loadDataFor(card, adapterPosition)
        } else {
            Card.getLoyaltyProgramAchievements(card)?.let { data -> bindLoyaltyAchievements(data, card) }
        }
        updateStyling(card.style)
    }

    private fun bindLoyaltyAchievements(data: LoyaltyProgramAchievements, card: ShadowCard) {
        if(card.additionalCardData.containsKey("title")) {
            achievementGroupTitle.text = card.additionalCardData["title"]
            achievementGroupTitle.show()
        } else {
            achievementGroupTitle.hide()
        }
        // An absent key turns the flag off, so a recycled holder does not keep the previous card's
        // value.
        if(card.additionalCardData.containsKey("collapsable")) {
            isCollapsable = card.additionalCardData["collapsable"].equals("true", true)
        } else {
            isCollapsable = false
        }
        if(card.additionalCardData.containsKey("progressBarEnabled")) {
            isProgressBarEnabled = card.additionalCardData["progressBarEnabled"].equals("true", true)
        } else {
            isProgressBarEnabled = false
        }

        if(isCollapsable) {
            collapseIcon.show()
        } else {
            collapseIcon.hide()
            achievementGrid.show()
        }
        if(isProgressBarEnabled) {
           achievementProgressBar.show()
           completedStatus.show()
        } else {
            achievementProgressBar.hide()
            completedStatus.hide()
        }

        // The header is hidden only when all three parts are absent: no title, no collapse icon
        // and no progress bar.
        if(achievementGroupTitle.text.isNullOrEmpty() && !isCollapsable && !isProgressBarEnabled) {
            achievementHeader.hide()
        } else {
            achievementHeader.show()
        }

        // The default from "collapseByDefault" is written only the first time a position is bound.
        // After that the cached value, including any user toggle, wins on every rebind.
        if(!collapseStateCache.containsKey(adapterPosition)) {
            collapseStateCache[adapterPosition] = if(card.additionalCardData.containsKey("collapseByDefault")) card.additionalCardData["collapseByDefault"].equals("true", true) else false
        }

        // When the card is not collapsable this does nothing, and the grid stays shown by the
        // earlier branch.
        collapseGrid(collapseStateCache[adapterPosition] == true)

        // The cache is read at click time, so each tap flips the current state of whatever
        // position this holder is bound to. Taps on a non-collapsable header are ignored.
        achievementHeader.setOnClickListener {
            if(isCollapsable) {
                if (collapseStateCache[adapterPosition] == true) {
                    collapseGrid(false)
                } else {
                    collapseGrid(true)
                }
            }
        }

        achievementGroupTitle.setTextColor(card.style.getCardHeaderTextColor(context))
        completedStatus.setTextColor(card.style.getCardTertiaryTextColor(context))
        achievementProgressBar.setIndicatorColor(card.style.getCardPrimaryTintColor(context))
        achievementProgressBar.trackColor = card.style.getCardPrimaryTintTextColor(context)
        collapseIcon.setColorFilter(card.style.getCardTertiaryTintColor(context))

        // The "groupId" value may be absent, and then every group is used. filterAchievements also
        // updates the counts and progress bar as a side effect, before the grid is rebuilt.
        inflateGriView(filterAchievements(card.additionalCardData["groupId"], data), card.style)
    }

    private fun collapseGrid(collapse: Boolean) {
        // Without this guard, a non-collapsable card would still hide its grid and write to the
        // cache.
        if(!isCollapsable) return
        collapseStateCache[adapterPosition] = collapse
        if(collapse) {
            achievementGrid.hide()
            // A rotation of 180 flips the icon to mark the collapsed state, and 0 restores it.
            collapseIcon.rotation = 180f
        } else {
            achievementGrid.show()
            collapseIcon.rotation = 0f
        }
    }

    private fun inflateGriView(achievements: List<LoyaltyAchievement>, style: Style?) {
        // The grid is cleared first, so a recycled holder shows no badges of the previous card.
        achievementGrid.removeAllViews()
        if(achievements.isNotEmpty()) {
            for(achievement in achievements) {
                // Each badge is inflated with the grid as parent for layout params but not
                // attached, and it is added at the end of the loop.
                val card = LayoutInflater.from(context).inflate(R.layout.card_loyalty_achievement_vertical, achievementGrid, false) as ViewGroup
                val achievementName = card.findViewById<FontTextView>(R.id.achievement_badge_name)
                val achievementBadge = card.findViewById<ImageView>(R.id.achievement_badge_image)
                val achievementIndicator = card.findViewById<FontTextView>(R.id.badge_new_indicator)

                achievementName.text = achievement.name
                // Badges with an empty URL keep no image, and Picasso loads only non-empty URLs.
                if(!TextUtils.isEmpty(achievement.badgeImageUrl)) {
                    achievementBadge.show()
                    Picasso.get()
                        .load(achievement.badgeImageUrl)
                        .into(achievementBadge)
                } else {
                    achievementBadge.makeInvisible()
                }

                if(achievement.acknowledged) {
                    achievementIndicator.hide()
                } else {
                    achievementIndicator.show()
                }

                // updatestyles
                style?.let {
                    // Achievements completed at least once use the primary text color, and those
                    // never completed use the secondary one.
                    achievementName.setTextColor(if(achievement.completions > 0) {
                        style.getCardPrimaryTextColor(context)
                    } else {
                        style.getCardSecondaryTextColor(context)
                    })
                    achievementIndicator.setTextColor(style.getCardSecondaryTintTextColor(context))
                    achievementIndicator.background = GradientDrawable().getStyledRectangleDrawable(style.getCardSecondaryTintColor(context), style.getCardSecondaryTintColor(context), 1, 20)
                }
                card.setOnClickListener {
                    // Only non-empty links recognized as in-app links are opened, and other links
                    // do nothing. Nothing happens either when no resolver is available.
                    if(achievement.link.isNotEmpty()) {
                        val ycUrl = YCUrl(achievement.link)
                        if(ycUrl.isYCLink()) {
                            val resolver = YCUrlResolver.get()
                            resolver?.resolveUrl(ycUrl, context, URLResolver.LaunchType.PUSH_TOP)
                        }
                    }
                }
                achievementGrid.addView(card)
            }
        }
    }

    private fun getVisibleView(group:ViewGroup) : Int
    {
        val scrollBounds = Rect()
        (group.parent as HorizontalScrollView).getDrawingRect(scrollBounds)
        for (i in 0 until group.childCount)
        {
            val v = group.getChildAt(i)
            val left = v.x
            val right = (v.x + v.width).toFloat()
            if (scrollBounds.right >= right && scrollBounds.left <= left)
            {
                return i
            }
        }
        return -1
    }

    /**
     * With a groupId, groups are added up in order until one matches its uuid, ignoring case. The
     * match then replaces everything gathered so far. For example, with groups A (2/5), B (1/3)
     * and C (4/4) and groupId B, the list holds A's badges, then only B's, and the status reads 1
     * of 3. If no uuid matches, the loop runs out and the result is all groups, 7 of 12, the same
     * as with no groupId.
     */
    private fun filterAchievements(groupId: String?, data: LoyaltyProgramAchievements): List<LoyaltyAchievement> {
        val filtered = mutableListOf<LoyaltyAchievement>()
        var completions = 0
        var total = 0

        if(!groupId.isNullOrEmpty()) {
            for(group in data.groups) {
                completions += group.counts.uniqueCompletions
                total += group.counts.uniqueAchievements
                filtered.addAll(group.achievements)
                if(group.uuid.equals(groupId, true)) {
                    filtered.clear()
                    filtered.addAll(group.achievements)
                    completions = group.counts.uniqueCompletions
                    total = group.counts.uniqueAchievements
                    break
                }
            }
        } else {
            for(group in data.groups) {
                completions += group.counts.uniqueCompletions
                total += group.counts.uniqueAchievements
                filtered.addAll(group.achievements)
            }
        }

        completedStatus.text = context.getString(R.string.loyalty_completed_stat, completions, total)
        // When total is 0 the bar's max and progress are both 0.
        achievementProgressBar.max = total
        achievementProgressBar.progress = completions
        return filtered
    }
}
