/*
 * Builds the expanded and collapsed notification layouts for the three draft activity types. The
 * expanded build fills the text rows, team logo, one tinted pill per round, tinted slash
 * backgrounds, the sponsor image and the click deep link. The collapsed build starts from a fresh
 * expanded view and then hides the lower text and the sponsor. It also redraws the left slash with
 * a wider aspect. Because the expanded build loads images, both builders must be called from a
 * coroutine that is allowed to block.
 */
package com.alletec.livenotifications.viewbuilder

import android.content.Context
import android.util.Size
import android.view.View
import android.widget.RemoteViews

import com.alletec.livenotifications.LiveActivitiesManager
import com.alletec.livenotifications.LiveActivity
import com.alletec.livenotifications.R
import com.alletec.livenotifications.viewbuilder.BindingUtil.makeColoredImage
import com.alletec.livenotifications.viewbuilder.BindingUtil.setBitmapUrl
import com.alletec.livenotifications.viewbuilder.BindingUtil.setClickLink
import com.alletec.livenotifications.viewbuilder.BindingUtil.setImageUri
import com.belravel.common.android.ui.UiUtils

class DraftBinding(val cont: Context, val helper: LiveActivitiesManager.LiveActivitiesHelper) : NotificationViewBuilder {
    /**
     * The activity type must equal one of the companion constants exactly.
     */
    override fun isSupported(act: LiveActivity): Boolean = act.liveActivityType in arrayOf(NBAStyleDraft, NFLStyleDraft, NHLStyleDraft)

    override suspend fun buildExpandedView(act: LiveActivity): RemoteViews {
        val views = RemoteViews(cont.packageName, R.layout.live_activities_notification_draft)
        views.setTextViewText(R.id.UpperText, act.contentState?.middleText)
        views.setTextViewText(R.id.MiddleText, act.contentState?.lowerText)
        views.setTextViewText(R.id.LowerText, act.contentState?.subNoteText)
        views.setTextViewText(R.id.RoundsComplete, act.contentState?.roundsComplete?.toString())
        // When contentState is null the text is set to null rather than "(null)".
        views.setTextViewText(R.id.SelectionsMade, act.contentState?.let {"(" + it.selectionsMade + ")"})
        views.setBitmapUrl(cont, R.id.TeamLogo, act.teamLogoURL)

        // Round pills are added as child views, so each build must start from a newly created
        // RemoteViews, or pills would accumulate.
        tintRounds(views, act, cont)
        // The divisor sets the left slash width: if 50dp were 150px, 4 gives 37x150 (integer
        // division) and 3 gives 50x150.
        slashBackgrounds(views, act, 4)

        val sponsor = R.id.sponsor
        views.setImageUri(cont, sponsor, act.sponsorImageURL, act.sponsorImageDarkModeURL)
        // This overrides the visibility left by setImageUri. The sponsor stays visible whenever
        // either URL is set, even if loading failed.
        views.setViewVisibility(sponsor, if (act.sponsorImageURL.isNullOrBlank() && act.sponsorImageDarkModeURL.isNullOrBlank()) View.GONE else View.VISIBLE)

        views.setClickLink(cont, R.id.live_activities_notification_small, act.contentState?.deeplink)

        return views
    }

    override suspend fun buildCollapsedView(act: LiveActivity): RemoteViews {
        // The collapsed view reuses every expanded binding, including rounds and the click link,
        // then overrides only what differs.
        val views: RemoteViews = buildExpandedView(act)
        views.setViewVisibility(R.id.LowerText, View.GONE)
        // This redraws both slash bitmaps, replacing the ones set with divisor 4.
        slashBackgrounds(views, act, 3)
        views.setViewVisibility(R.id.sponsor, View.GONE)
        return views
    }
    private fun slashBackgrounds(views: RemoteViews, act: LiveActivity, aspectDivisor: Int){
        val dpToPixels = UiUtils.dpToPixels(50)
        val color = cont.resources.getColor(R.color.live_activities_color_primary_tint)
        val leftSlashSize = Size(dpToPixels / aspectDivisor, dpToPixels)
        val squareSlashSize = Size(dpToPixels, dpToPixels)
        setSlashBitmap(views, color, R.id.rounds_background, R.drawable.live_activities_left_slash, leftSlashSize)
        setSlashBitmap(views, color, R.id.logo_background, R.drawable.live_activities_slash_square, squareSlashSize)
        // RemoteViews invokes setBackgroundColor on the view by name, so the same tint applies as
        // a flat color.
        views.setInt(R.id.left_text_background, "setBackgroundColor", color)

    }
    private fun setSlashBitmap(views: RemoteViews, color: Int, viewId: Int, drawableId: Int, size: Size){
        val image = cont.makeColoredImage(drawableId, color, size)
        views.setImageViewBitmap(viewId, image)
    }
    private fun tintRounds(views: RemoteViews, act: LiveActivity, cont: Context) {
        // A missing contentState yields zero rounds, so no pills are added.
        val totalRounds = act.contentState?.totalRounds ?: 0
        val completedRounds = act.contentState?.roundsComplete ?: 0
        val completedColor = cont.resources.getColor(R.color.live_activities_draft_round_completed)
        val upcomingColor = cont.resources.getColor(R.color.live_activities_draft_round_upcoming)
        val size = Size(UiUtils.dpToPixels(14), UiUtils.dpToPixels(7))
        // Each round inflates its own small layout and appends it to rounds_parent in index order.
        for (i in 0 until totalRounds) {
            views.addView(R.id.rounds_parent, RemoteViews(cont.packageName, R.layout.live_activities_notification_draft_round).apply {
                setRoundItem(this, completedRounds, completedColor, upcomingColor, cont, size, R.id.added_round, i)
            })
        }
    }
    private fun setRoundItem(views: RemoteViews, roundsComplete: Int, completedColor: Int, upcomingColor: Int, context: Context, size: Size, viewId: Int, index: Int) {
        // For example, with 5 total and 2 complete, indices 0 and 1 get the completed color and 2
        // to 4 get the upcoming color.
        val color = if (index < roundsComplete) completedColor else upcomingColor
        views.setImageViewBitmap(viewId, context.makeColoredImage(R.drawable.live_activities_round, color, size))
    }

    /**
     * These strings are matched against liveActivityType in isSupported.
     */
    companion object {
        const val NBAStyleDraft = "NBAStyleDraft"
        const val NFLStyleDraft = "NFLStyleDraft"
        const val NHLStyleDraft = "NHLStyleDraft"
    }
}
