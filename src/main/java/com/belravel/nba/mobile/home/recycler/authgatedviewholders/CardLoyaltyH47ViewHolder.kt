/*
 * Binds a home-feed card that shows one loyalty group's achievements as a horizontal carousel of
 * badges with page dots underneath. bind asks the loader for data while the card has none,
 * otherwise it picks the group's achievements, writes the completed count, inflates one badge view
 * per achievement and wires a scroll listener that moves the selected dot. Colours come from the
 * card's Style, and tapping a badge passes its link to YCUrlResolver when YCUrl reports it as a YC
 * link.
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
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.makeInvisible
import com.belravel.common.android.ui.show
import com.belravel.common.android.util.YCUrl
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.cards.carousel.ReactiveHorizontalScrollView
import com.belravel.nba.mobile.home.cards.pager.PageControl
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.newloyalty.model.achievement.LoyaltyAchievement
import com.belravel.nba.mobile.newloyalty.model.achievement.LoyaltyProgramAchievements
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

/**
 * The loader is nullable; without one, a card lacking achievement data gets no load request and
 * only its styling is applied.
 */
class CardLoyaltyH47ViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?) : BaseViewHolder(itemView) {
    private val achievementGroupTitle: FontTextView = itemView.findViewById(R.id.achievement_group_title)
    private val completedStatus: FontTextView = itemView.findViewById(R.id.achievement_completed_status)
    private val horizontalScrollView: ReactiveHorizontalScrollView = itemView.findViewById(R.id.carousel_scroll_view)
    private val scrollViewContainer: ViewGroup = itemView.findViewById(R.id.carousel_scroll_view_container)
    private val pageControl: PageControl = itemView.findViewById(R.id.carousel_viewpager_page_control)

    override fun bind(card: ShadowCard) {
        if(Card.getLoyaltyProgramAchievements(card) == null) {
            loader?.loadDataFor(card, adapterPosition)
        } else {
            Card.getLoyaltyProgramAchievements(card)?.let{bindLoyaltyAchievements(it, card)}
        }
        // Styling runs in both branches, so it also applies while data is still being loaded.
        updateStyling(card.style)
    }

    private fun bindLoyaltyAchievements(data: LoyaltyProgramAchievements, card: ShadowCard) {
        // Presence of the key, not its value, decides whether the title and the completed status
        // are shown, and they are always shown or hidden together.
        if(card.additionalCardData.containsKey("title")) {
            achievementGroupTitle.text = card.additionalCardData["title"]
            achievementGroupTitle.show()
            completedStatus.show()
        } else {
            achievementGroupTitle.hide()
            completedStatus.hide()
        }

        achievementGroupTitle.setTextColor(card.style.getCardHeaderTextColor(context))
        completedStatus.setTextColor(card.style.getCardTertiaryTextColor(context))

        // A missing groupId makes filterAchievements return every group's achievements; it also
        // sets the completed-status text as a side effect.
        inflateHorizontalScrollView(
            filterAchievements(
                card.additionalCardData["groupId"],
                data
            ),
            card.style)
    }

    private fun inflateHorizontalScrollView(achievements: List<LoyaltyAchievement>, style: Style?) {
        // With an empty list nothing here is touched, so badges, dots and the scroll listener from
        // an earlier bind of this recycled holder stay.
        if(achievements.isNotEmpty()) {
            // The holder is reused across cards, so old badges must be removed or they would pile
            // up behind the new ones.
            scrollViewContainer.removeAllViews()
            achievements.forEach { achievement ->
                val achievementItem = LayoutInflater.from(context).inflate(R.layout.card_loyalty_achievement_vertical_h47, scrollViewContainer, false) as ViewGroup
                val badgeName = achievementItem.findViewById<FontTextView>(R.id.achievement_badge_name)
                val badgeImage = achievementItem.findViewById<ImageView>(R.id.achievement_badge_image)
                val newIndicator = achievementItem.findViewById<FontTextView>(R.id.badge_new_indicator)

                badgeName.text = achievement.name
                if(!TextUtils.isEmpty(achievement.badgeImageUrl)) {
                    badgeImage.show()
                    Picasso.get().load(achievement.badgeImageUrl).into(badgeImage)
                } else {
                    badgeImage.makeInvisible()
                }

                // The new indicator stays visible until the achievement is acknowledged.
                if(achievement.acknowledged) {
                    newIndicator.hide()
                } else {
                    newIndicator.show()
                }

                if (style != null) {
                    // An achievement completed at least once gets the primary text colour,
                    // otherwise the secondary one.
                    badgeName.setTextColor(if(achievement.completions > 0)
                        style.getCardPrimaryTextColor(context) else
                        style.getCardSecondaryTextColor(context))

                    newIndicator.setTextColor(style.getCardSecondaryTintTextColor(context))
                    newIndicator.background = GradientDrawable().getStyledRectangleDrawable(
                        style.getCardSecondaryTintColor(context),
                        style.getCardSecondaryTintColor(context),
                        1,
                        20
                    )
                }

                achievementItem.setOnClickListener {
                    // Taps on an empty link, a link that is not a YC link, or with no resolver
                    // available do nothing.
                    if(achievement.link.isNotEmpty()) {
                        val ycUrl = YCUrl(achievement.link)

                        if (ycUrl.isYCLink) {
                            YCUrlResolver.get()?.resolveUrl(ycUrl, context, URLResolver.LaunchType.PUSH_TOP)
                        }
                    }
                }

                scrollViewContainer.addView(achievementItem)
            }

            // There is one dot per achievement, not per screen of badges.
            pageControl.setNumberOfDots(achievements.size)
            if (style != null) {
                pageControl.updateStyling(
                    style.getCardPrimaryTintColor(context),
                    style.getCardPrimaryTintTextColor(context)
                )
                // When style is null the page control keeps whatever visibility it had.
                pageControl.visibility = if (!style.showPageControl) View.GONE else View.VISIBLE
            }
            // The listener is replaced on every bind and recomputes the selected dot on each
            // scroll change.
            horizontalScrollView.setOnScrollListener { _, _, _, _ ->
                val visibleIndex = getVisibleView(scrollViewContainer)
                if (visibleIndex >= 0) pageControl.setSelected(visibleIndex)
            }
        }
    }

    /**
     * Returns the index of the first child lying fully inside the scroll view's drawing rect, or
     * -1. With scrollX 300 and a 1080-wide view the rect spans 300..1380; a child at 0..400 fails,
     * one at 400..800 passes, giving 1. The container must be the scroll view's direct child for
     * the cast to hold.
     */
    private fun getVisibleView(scrollContainer: ViewGroup) : Int {
        val scrollBounds = Rect()
        (scrollContainer.parent as HorizontalScrollView).getDrawingRect(scrollBounds)
        for (i in 0 until scrollContainer.childCount) {
            val child = scrollContainer.getChildAt(i)
            val left = child.x
            val right = left + child.width
            if (scrollBounds.right >= right && scrollBounds.left <= left) {
                return i
            }
        }
        return -1
    }

    /**
     * Example: groups A (2 of 5) and B (1 of 3) with groupId "b": after A the totals are 2/5 with
     * A's badges; at B the match clears them and keeps only B's badges and 1/3. The uuid match
     * ignores case.
     */
    private fun filterAchievements(groupId: String?, data: LoyaltyProgramAchievements): List<LoyaltyAchievement>{
        var completed = 0
        var outOf = 0

        val achievements = mutableListOf<LoyaltyAchievement>()

        if(!groupId.isNullOrEmpty()) {
            // Without a matching group, the totals of all groups are kept
            for (group in data.groups) {
                completed += group.counts.uniqueCompletions
                outOf += group.counts.uniqueAchievements

                achievements.addAll(group.achievements)
                if (group.uuid.equals(groupId, ignoreCase = true)) {
                    achievements.clear()
                    achievements.addAll(group.achievements)
                    completed = group.counts.uniqueCompletions
                    outOf = group.counts.uniqueAchievements
                    break
                }
            }
        } else {
            // With no groupId, every group's counts and achievements are combined.
            for (group in data.groups) {
                completed += group.counts.uniqueCompletions
                outOf += group.counts.uniqueAchievements
                achievements.addAll(group.achievements)
            }
        }

        // The text is set even when completedStatus is hidden.
        completedStatus.text = context.getString(R.string.loyalty_completed_stat, completed, outOf)
        return achievements
    }
}
