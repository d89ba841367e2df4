/*
 * Classifies plays for drawing and binds one football drive card. The view holder accepts a
 * ShadowCard whose data is a DriveData or a list starting with one. It fills the header stats and
 * opens on the drive's last play, positioning the line once layout has run. The previous and next
 * buttons call showPlay, which moves playIndex, refreshes the description and button states, then
 * picks an arc or straight animation from the play classifiers. The drives and playIndex fields
 * are the state that bind, showPlay and updatePlayControls all share.
 */
package com.belravel.nba.mobile.home.recycler.drives

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.belravel.nba.mobile.gamestats.drive.play.Play
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.drives.d35.Animator
import com.belravel.nba.mobile.home.recycler.drives.d35.ArcView
import com.belravel.nba.mobile.live.highlights.data.Highlight
import com.belravel.nba.mobileapp.R
import com.belravel.nba.mobileapp.databinding.CardDrivesD35HeaderStatBinding
import com.belravel.nba.mobileapp.databinding.CardGameDrivesD35ViewHolderBinding

import kotlin.NoWhenBranchMatchedException

/**
 * Returns true for the listed types unless the play is a field goal or a penalty, and false for
 * Rush and Penalty types.
 */
val Play.isArc: Boolean
    get() = !isFieldGoal && !isPenalty && when (type) {
        Highlight.Type.Pass,
        Highlight.Type.Kick,
        Highlight.Type.XKICK,
        Highlight.Type.Punt,
        Highlight.Type.Drive,
        Highlight.Type.Dunk,
        Highlight.Type.Two,
        Highlight.Type.Three,
        Highlight.Type.Block,
        Highlight.Type.Steal,
        Highlight.Type.Foul,
        Highlight.Type.Hit,
        Highlight.Type.Turnover,
        Highlight.Type.Other_Football -> true
        Highlight.Type.Rush,
        Highlight.Type.Penalty -> false
        // Only reached when the play is neither a field goal nor a penalty, so a penalty with a
        // null type returns false without throwing.
        null -> throw NoWhenBranchMatchedException()
    }

val Play.isTouchDown: Boolean
    get() = subType == Play.SubType.TD

/**
 * Both conditions must hold: a Pass with result FIELDGOAL is not a field goal, and neither is a
 * Kick with no XP subtype and a different result.
 */
val Play.isFieldGoal: Boolean
    get() = (subType == Play.SubType.XP || result == Play.Result.FIELDGOAL) && type in arrayOf(Highlight.Type.Kick, Highlight.Type.XKICK)

/**
 * The receiver is nullable, so a null play yields false because null never equals PENALTY.
 */
val Play?.isPenalty: Boolean
    get() = this?.result == Play.Result.PENALTY

@BindingAdapter("app:customHeight")
fun setLayoutHeight(view: View, height: Int) {
    val layoutParams = view.layoutParams
    layoutParams.height = height
    // Assigning the params back, rather than only mutating them, makes the view request a new
    // layout with the new height.
    view.layoutParams = layoutParams
}

/**
 * D35: one drive of a football game on a tilted field. The drive line runs from the drive's start
 * to the current play; the play line (straight, or an arc for passes and kicks) shows the current
 * play. It opens on the drive's last play; the buttons step through the plays with animation.
 */
class CardGameDrivesD35ViewHolder private constructor(val binding: CardGameDrivesD35ViewHolderBinding) :
    BaseViewHolder(binding.root) {

    /**
     * Holds the single drive of the bound card, or null when the card carried none.
     */
    var drives: DriveData? = null

    val animatingEdge: ArcView get() = binding.rightLine

    /** Drive start, drive end, play start, play end. */
    val nodes: List<ImageView>
        get() = listOf(binding.driveLeftNode, binding.driveRightNode, binding.playLeftNode, binding.playRightNode)

    /**
     * Lazy, so the Animator is built on first use and receives this holder.
     */
    private val animator by lazy { Animator(this) }

    private var playIndex = 0

    /**
     * The listeners are set once per holder, and showPlay ignores out-of-range indices, so presses
     * past either end do nothing.
     */
    init {
        binding.previousPlay.setOnClickListener { showPlay(playIndex - 1) }
        binding.nextPlay.setOnClickListener { showPlay(playIndex + 1) }
    }

    override fun bind(card: ShadowCard) {
        updateStyling(card.style)
        // A list uses only its first element, so a list of two drives shows the first one, and any
        // other data type gives null.
        val drive = (card.data as? List<*>)?.firstOrNull() as? DriveData ?: card.data as? DriveData
        drives = drive
        val context = itemView.context
        val textColor = card.style.getCardPrimaryTextColor(context)
        // Holders are recycled, so old stat rows must be cleared first or they would pile up with
        // every bind.
        binding.headerStats.removeAllViews()
        if (drive == null) {
            binding.driveResult.text = ""
            binding.fieldImageParent.visibility = View.GONE
            return
        }
        binding.driveResult.text = drive.getResultLong()
        binding.driveResult.setTextColor(textColor)
        val plays = drive.plays
        listOf(
            R.string.d35_plays to plays.size.toString(),
            R.string.d35_yards to drive.yards,
            R.string.d35_duration to drive.getDuration(),
            R.string.d35_from to drive.from
        ).forEach { (key, value) ->
            val stat = CardDrivesD35HeaderStatBinding.inflate(LayoutInflater.from(context), binding.headerStats, false)
            stat.key.text = context.getString(key)
            // A null yards, duration or from value shows as an empty string.
            stat.value.text = value ?: ""
            stat.key.setTextColor(textColor)
            stat.value.setTextColor(textColor)
            // Width 0 with weight 1 splits the row equally between the four stats.
            binding.headerStats.addView(stat.root, android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        binding.playDescription.setTextColor(textColor)
        binding.fieldImageParent.visibility = if (plays.isEmpty()) View.GONE else View.VISIBLE
        // For an empty play list lastIndex is -1, which leaves the description empty and both
        // buttons disabled.
        playIndex = plays.lastIndex
        updatePlayControls()
        if (plays.isNotEmpty()) {
            // Posting delays positioning until the field has been laid out.
            binding.fieldImageParent.post { animator.positionLine(playIndex) }
        }
    }

    private fun showPlay(index: Int) {
        val plays = drives?.plays ?: return
        if (index !in plays.indices) return
        playIndex = index
        updatePlayControls()
        // The field-goal check is needed because isArc is false for field goals, so without it
        // kicks that score would animate in a straight line.
        if (plays[index].isArc || plays[index].isFieldGoal) animator.arcAnimate(index) else animator.linearAnimate(index)
    }

    private fun updatePlayControls() {
        // orEmpty treats a missing drive as having no plays.
        val plays = drives?.plays.orEmpty()
        binding.playDescription.text = plays.getOrNull(playIndex)?.description ?: ""
        binding.previousPlay.isEnabled = playIndex > 0
        // With 5 plays, the next button is enabled only for indices 0 to 3.
        binding.nextPlay.isEnabled = playIndex < plays.lastIndex
    }

    companion object {
        /**
         * The constructor is private, so this is the only way to build the holder, and the view is
         * inflated unattached.
         */
        fun from(inflater: LayoutInflater, parent: ViewGroup): CardGameDrivesD35ViewHolder =
            CardGameDrivesD35ViewHolder(CardGameDrivesD35ViewHolderBinding.inflate(inflater, parent, false))
    }
}
