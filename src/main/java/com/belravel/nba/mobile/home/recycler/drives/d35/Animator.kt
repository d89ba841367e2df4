/*
 * Animates the drive chart on a game card, where a play is drawn as a straight line or an arc
 * between field positions expressed as fractions from 0 to 1. PlayPos turns a play's yard strings
 * into those fractions, plus a color and shape flags. positionLine snaps the guidelines, nodes and
 * ArcView to one play. linearAnimate and arcAnimate first snap to the previous play, then fade it
 * with eraseOldLines, then grow or throw the current play. The running set is kept in animation so
 * that the next call can pause it first.
 */
package com.belravel.nba.mobile.home.recycler.drives.d35

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.res.ColorStateList
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import com.belravel.nba.mobile.gamestats.drive.play.Play
import com.belravel.nba.mobile.home.recycler.drives.CardGameDrivesD35ViewHolder
import com.belravel.nba.mobile.home.recycler.drives.isArc
import com.belravel.nba.mobile.home.recycler.drives.isFieldGoal
import com.belravel.nba.mobile.home.recycler.drives.isPenalty
import com.belravel.nba.mobile.home.recycler.drives.isTouchDown
import com.belravel.nba.mobile.live.highlights.data.Highlight
import com.belravel.nba.mobile.util.config.Config

class Animator(val card: CardGameDrivesD35ViewHolder) {

    /**
     * Read through the card on every access, so these always reflect the card's current drive and
     * views rather than a snapshot taken at construction.
     */
    val edge: ArcView get() = card.animatingEdge
    val nodes: List<ImageView> get() = card.nodes
    val plays: List<Play>? get() = card.drives?.plays

    val viewPositioner = ViewPositioner(card.binding.fieldImageParent)

    /**
     * Builds a float ObjectAnimator on the receiver. The property name is resolved by reflection
     * to a public setter such as setLeftDriveGuidelinePercent, so renaming those setters breaks
     * the animation silently.
     */
    fun Any.interpolate(
            property: String,
            duration: Long,
            vararg fields: Float,
            interpolator: TimeInterpolator = LinearInterpolator()
    ): ObjectAnimator {
        return ObjectAnimator.ofFloat(this, property, *fields).apply {
            setDuration(duration)
            setInterpolator(interpolator)
        }
    }

    /**
     * Same as interpolate but uses ofArgb, so the values are blended per ARGB channel instead of
     * as plain integers.
     */
    private fun Any.interpolateColor (
            property: String,
            duration: Long,
            vararg fields: Int,
            interpolator: TimeInterpolator = LinearInterpolator()
    ): ObjectAnimator {
        return ObjectAnimator.ofArgb(this, property, *fields).apply {
            setDuration(duration)
            setInterpolator(interpolator)
        }
    }

    fun ImageView.setTint(color: Int) {
        imageTintList = ColorStateList.valueOf(color)
    }

    // The setters below are driven by ObjectAnimator through their property names.
    fun setPlayLineColor(color: Int) { edge.lineColor = color }

    fun setDriveLineColor(color: Int) {
        card.binding.leftLine.setTint(color)
    }

    /**
     * Indices 2 and 3 are the two play end nodes; positionLine hides one of them for field goals
     * and incomplete plays.
     */
    fun setLeftPlayNodeColor(color: Int) { nodes[2].setTint(color) }

    fun setRightPlayNodeColor(color: Int) { nodes[3].setTint(color) }

    fun setLeftDriveGuidelinePercent(value: Float) {
        viewPositioner.setLeftDriveGuidelinePercent(value)
    }

    fun setRightDriveGuidelinePercent(value: Float) {
        viewPositioner.setRightDriveGuidelinePercent(value)
    }

    fun setLeftPlayGuidelinePercent(value: Float) {
        viewPositioner.setLeftPlayGuidelinePercent(value)
    }

    fun setRightPlayGuidelinePercent(value: Float) {
        viewPositioner.setRightPlayGuidelinePercent(value)
    }

    /**
     * Holds the last started set so that a new animate call can pause it. In linearAnimate this is
     * the inner set, not the wrapper that adds the edge collapse.
     */
    var animation: android.animation.Animator? = null

    private fun playSequentially(vararg animatorSet: android.animation.Animator): AnimatorSet {
        return AnimatorSet().apply { playSequentially(*animatorSet) }
    }

    private fun playTogether(vararg animatorSet: android.animation.Animator): AnimatorSet {
        return AnimatorSet().apply { playTogether(*animatorSet) }
    }

    /**
     * Snaps the drive guidelines so they cover the old play's reach, then returns a 500 ms fade of
     * the play line and nodes from the old color. Example: driveStart 0.40 and a previous play
     * from 0.10 to 0.30 moving right match the first case, so the left drive guideline becomes
     * 0.30.
     */
    fun eraseOldLines(previousPlay: PlayPos): AnimatorSet {
        val driveStart = getDriveStart(previousPlay.index)

        val moved: Boolean

        // PlayPos clamps negative indices to 0, so this branch only runs if index is set
        // elsewhere. Both drive guidelines collapse onto the drive start.
        if (previousPlay.index == -1) {
            setLeftDriveGuidelinePercent(driveStart)
            setRightDriveGuidelinePercent(driveStart)
            moved = false
        } else  when {
            previousPlay.movesRight && previousPlay.end < driveStart -> {
                setLeftDriveGuidelinePercent(previousPlay.end)
                moved = true
            }
            !previousPlay.movesRight && previousPlay.end > driveStart -> {
                setRightDriveGuidelinePercent(previousPlay.end)
                moved = true
            }
            previousPlay.start < driveStart && previousPlay.end > driveStart -> {
                setLeftDriveGuidelinePercent(kotlin.math.min(driveStart, previousPlay.end))
                setRightDriveGuidelinePercent(kotlin.math.max(driveStart, previousPlay.end))

                moved = true
            }
            previousPlay.start > driveStart && previousPlay.end < driveStart -> {
                setLeftDriveGuidelinePercent(kotlin.math.min(driveStart, previousPlay.end))
                setRightDriveGuidelinePercent(kotlin.math.max(driveStart, previousPlay.end))

                moved = true
            }
            else -> {
                moved = false
            }
        }

        // When the drive line was extended, everything fades to 0, which is fully transparent.
        // Otherwise the line ends at -1 and the nodes at opaque black, so they stay visible.
        val eraseAnim = playTogether(
                interpolateColor("playLineColor", 500, previousPlay.lineColor, if (moved) 0 else -1),
                interpolateColor("leftPlayNodeColor", 500, previousPlay.lineColor, if (moved) 0 else 0xFF000000.toInt()),
                interpolateColor("rightPlayNodeColor", 500, previousPlay.lineColor, if (moved) 0 else 0xFF000000.toInt())
        )
        return eraseAnim
    }

    /**
     * Yard strings are percent-like values divided by 100, e.g. "25" becomes 0.25. If the first
     * play is a kick, later plays measure the drive from the second play's start. Throws if plays
     * or the chosen start is null.
     */
    private fun getDriveStart(currentIndex: Int): Float {
        val drive: String? =
            plays!![0].run {
                if (type == Highlight.Type.Kick) {
                    if (currentIndex == 0) {
                        start
                    } else {
                        plays!![1].start
                    }
                } else {
                    start
                }
            }

        return drive!!.toFloat() / 100f
    }

    /**
     * Positions are derived from plays by index, so the card's drive must already be set.
     * isPrevious only changes how an incomplete play's end is chosen.
     */
    inner class PlayPos(index: Int, val isPrevious: Boolean = false) {
        val index: Int = if (index < 0) 0 else index

        /**
         * An empty start string falls back to 0, and an empty end string falls back to the start,
         * giving a zero-length play.
         */
        val start: Float get() = plays!![index].start!!.takeIf { it.isNotEmpty() }?.toFloat()?.div(100f) ?: 0f

        val playEnd: Float get() = plays!![index].end!!.takeIf { it.isNotEmpty() }?.toFloat()?.div(100f) ?: start

        /**
         * Touchdowns and field goals run past the field edge (1.05 or 1.19 going right). A current
         * incomplete play is drawn as a short stub: a start of 0.40 going right ends at 0.45. A
         * previous incomplete play uses its recorded end.
         */
        val end: Float get() {
            val multiple = when {
                play?.isTouchDown == true -> if (progressesToRight) 1.05f else -0.05f
                isFieldGoal -> if (progressesToRight) 1.19f else -0.2f
                isIncomplete -> if (isPrevious) playEnd else start + if (progressesToRight) 0.05f else -0.05f
                else -> playEnd
            }
            return multiple
        }

        /**
         * left, right, movesRight and lineColor are computed once at construction, while start and
         * end are getters that re-read the play on every access.
         */
        val left: Float = kotlin.math.min(start, end)

        val right: Float = kotlin.math.max(end, start)

        val movesRight: Boolean = start < end

        private val play: Play? get() = if (index < 0) null else plays!![index]

        val isFieldGoal: Boolean get() {
            return play?.let { it.isFieldGoal } ?: false || play?.result == Play.Result.FIELDGOAL_MISS
        }

        val isArc: Boolean get() {
            return play?.let { it.isArc } ?: false
        }

        val type: Highlight.Type? get() = play?.type

        /**
         * A play counts as a sack when the result says so, or when it gained no yards. The opening
         * kick of a drive (index 0) is the only no-gain play that is exempt.
         */
        val isSack: Boolean get() = when {
            play?.result == Play.Result.SACK -> true
            !gainedYards && (play?.type != Highlight.Type.Kick || index != 0) -> true
            else -> false
        }

        val isIncomplete: Boolean get() = play?.result in arrayOf(Play.Result.INCOMPLETE, Play.Result.FIELDGOAL_MISS)

        val isDottedLine: Boolean get() = play?.subType == Play.SubType.FG || when (type) {
            Highlight.Type.Kick,
            Highlight.Type.XKICK,
            Highlight.Type.Punt -> true
            else -> false
        }

        /**
         * Checked in order, so a penalty color wins over a sack. A zero-yard play that is not the
         * opening kick is caught by isSack before gainedYards can apply.
         */
        val lineColor: Int = when {
            type == Highlight.Type.Penalty || play.isPenalty -> -738020
            isSack -> -2149841
            play?.result == Play.Result.FUMBLE -> -2149841
            gainedYards || isIncomplete -> 0xFF000000.toInt()
            play?.type == Highlight.Type.Kick && index == 0 -> 0xFF000000.toInt()
            else -> -2149841
        }

        /**
         * The direction depends on both the config layout and whether the driving team is home.
         * With the home team on the left, away drives progress to the right.
         */
        private val progressesToRight: Boolean get() = if (Config.useHomeTeamOnLeft) {
            !card.drives!!.isHome()
        } else {
            card.drives!!.isHome()
        }

        /**
         * A gain is measured in the driving direction, so a zero-length play counts as a gain
         * either way.
         */
        val gainedYards get() = if (progressesToRight) end - start >= 0f else end - start <= 0f

        override fun toString(): String = "[$index]{$start -> $end}"

    }

    /**
     * Snaps to the previous play before pausing the old animation, so the erase starts from the
     * previous play's full extent.
     */
    fun linearAnimate(currentPlayIndex: Int, useOrange: Boolean = false) {
        val currentPos = PlayPos(currentPlayIndex)
        val previousPos = PlayPos(currentPlayIndex - 1, true)

        val driveStart = getDriveStart(currentPlayIndex)

        positionLine(currentPlayIndex - 1, true)

        animation?.pause()

        val eraseAnim = eraseOldLines(previousPos)

        // The colors animate from a value to itself, which only holds the color for the duration.
        // The play guidelines both start at the play's start and spread to left and right: a play
        // from 0.30 to 0.50 keeps left at 0.30 and moves right from 0.30 to 0.50.
        val showNewLinesAnim = playTogether(
                interpolateColor("playLineColor", 1000, currentPos.lineColor, currentPos.lineColor),
                interpolateColor("leftPlayNodeColor", 1000, currentPos.lineColor, currentPos.lineColor),
                interpolateColor("rightPlayNodeColor", 2000, currentPos.lineColor, currentPos.lineColor),
                interpolate("leftDriveGuidelinePercent", 1000, kotlin.math.min(driveStart, currentPos.start), kotlin.math.min(driveStart, currentPos.start)),
                interpolate("rightDriveGuidelinePercent", 1000, kotlin.math.max(driveStart, currentPos.start), kotlin.math.max(driveStart, currentPos.start)),
                interpolate("leftPlayGuidelinePercent", 1000, currentPos.start, currentPos.left),
                interpolate("rightPlayGuidelinePercent", 1000, currentPos.start, currentPos.right)
        )

        val nextSet = playSequentially(eraseAnim, showNewLinesAnim).apply {
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(p0: android.animation.Animator?) {

                }

                override fun onAnimationRepeat(p0: android.animation.Animator?) {

                }

                // Snaps to the final state when the set ends, so any rounding or the stub length
                // of an incomplete play is settled exactly.
                override fun onAnimationEnd(p0: android.animation.Animator?) {
                    positionLine(currentPos)
                }

                override fun onAnimationCancel(p0: android.animation.Animator?) {

                }

            })
        }
        animation = nextSet
        // If the previous play was drawn as an arc or a field goal, the arc collapses before the
        // erase. Otherwise the arc height is zeroed at once so no arc shows behind the straight
        // line.
        if (currentPlayIndex - 1 >= 0 && (plays!![currentPlayIndex - 1].isArc || plays!![currentPlayIndex - 1].isFieldGoal)) {
            playSequentially(edge.makeCollapseAnimator(), animation!!).start()
        } else {
            edge.arcHeight = 0f
            animation?.start()
        }

    }

    fun arcAnimate(playIndex: Int) {
        val currentPos = PlayPos(playIndex)
        val previousPos = PlayPos(playIndex - 1, true)

        positionLine(playIndex - 1, true)

        animation?.pause()
        // The arc extent is 0.8 only for a completed field goal attempt, and an incomplete throw
        // stops halfway at 0.5. These values match the throwState that positionLine sets for the
        // final state.
        val showNewArcAnim = edge.makeThrowAnimator(
                currentPos.movesRight,
                if (currentPos.isIncomplete || !currentPos.isFieldGoal) 1f else .8f,
                currentPos.isDottedLine,
                currentPos.isFieldGoal,
                if (currentPos.isIncomplete) .5f else 1f
        ).apply {
            addListener(object : android.animation.Animator.AnimatorListener {
                // Colors are applied when the throw starts, after eraseOldLines has faded them, so
                // the new arc appears in its own color.
                override fun onAnimationStart(p0: android.animation.Animator?) {
                    positionLine(currentPos)
                    setPlayLineColor(currentPos.lineColor)
                    setLeftPlayNodeColor(currentPos.lineColor)
                    setRightPlayNodeColor(currentPos.lineColor)
                }

                override fun onAnimationRepeat(p0: android.animation.Animator?) {
                }

                override fun onAnimationEnd(p0: android.animation.Animator?) {
                }

                override fun onAnimationCancel(p0: android.animation.Animator?) {
                }

            })
        }
        // Unlike linearAnimate, only a previous arc, not a field goal, gets the collapse step
        // here.
        animation = if (playIndex - 1 >= 0 && plays!![playIndex - 1].isArc) {
            playSequentially(edge.makeCollapseAnimator(), eraseOldLines(previousPos), showNewArcAnim)
        } else {
            playSequentially(eraseOldLines(previousPos), showNewArcAnim)
        }
        animation?.start()
    }


    fun positionLine(playIndex: Int, isPrevious: Boolean = false) {
        // Negative indices are clamped to 0, so calling this for the first play's predecessor
        // shows the first play.
        positionLine(PlayPos(playIndex.takeIf { it > 0 } ?: 0, isPrevious))
    }

    fun positionLine(playPositions: PlayPos) {
        val driveStart = getDriveStart(playPositions.index)
        // The drive line spans from the drive start to the play's start, in whichever order lies
        // on the field.
        setLeftDriveGuidelinePercent(driveStart.coerceAtMost(playPositions.start))
        setRightDriveGuidelinePercent(driveStart.coerceAtLeast(playPositions.start))
        setLeftPlayGuidelinePercent(playPositions.left)
        setRightPlayGuidelinePercent(playPositions.right)
        if(playPositions.isFieldGoal || playPositions.isIncomplete) {
            // For field goals and incomplete plays, only the node at the far end in the direction
            // of travel is hidden. A later play that is neither makes all nodes visible again.
            nodes[if(playPositions.movesRight) 3 else 2].visibility = View.GONE
        } else {
            for (view in nodes) {
                view.visibility = View.VISIBLE
            }
        }
        setLeftPlayNodeColor(playPositions.lineColor)
        setRightPlayNodeColor(playPositions.lineColor)

        setPlayLineColor(-1)
        edge.lineColor = playPositions.lineColor
        edge.dottedLine = playPositions.isDottedLine
        // Arc shape, height and extent mirror the arguments that arcAnimate passes to
        // makeThrowAnimator, so the snapped state matches the end of a throw.
        edge.arcHeight = if (playPositions.run { isFieldGoal || isArc }) 1f else 0f
        edge.throwState = (when {
            playPositions.run { isArc && isIncomplete } -> .5f
            playPositions.isFieldGoal -> .8f
            playPositions.isArc -> 1f
            else -> 1f
        })
        // A negative scaleX mirrors the arc for leftward plays. Straight lines are always reset to
        // 1 so a previous mirror does not persist.
        if(playPositions.isArc || playPositions.isFieldGoal) {
            edge.scaleX = if(playPositions.movesRight) 1f else -1f
        } else {
            edge.scaleX = 1f
        }

    }


}
