package com.belravel.nba.mobile.home.recycler.drives

import android.view.View
import android.view.ViewGroup

import androidx.databinding.BindingAdapter

import com.belravel.nba.mobile.gamestats.drive.play.Play
import com.belravel.nba.mobile.live.highlights.data.Highlight

import kotlin.NoWhenBranchMatchedException

/**
 * A play draws as an arc only when it is neither a field goal nor a penalty and its type is in the
 * arc list; a null type throws instead of defaulting.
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
        null -> throw NoWhenBranchMatchedException()
    }

val Play.isTouchDown: Boolean
    get() = subType == Play.SubType.TD

/**
 * Counts as a field goal only when the play is a kick type and is either an extra point or scored
 * a field goal.
 */
val Play.isFieldGoal: Boolean
    get() = (subType == Play.SubType.XP || result == Play.Result.FIELDGOAL) && type in arrayOf(Highlight.Type.Kick, Highlight.Type.XKICK)

val Play?.isPenalty: Boolean
    get() = this?.result == Play.Result.PENALTY

@BindingAdapter("app:customHeight")
fun setLayoutHeight(view: View, height: Int) {
    // The view must already have layout params, and reassigning them is what makes the view
    // request a new layout.
    val layoutParams = view.layoutParams
    layoutParams.height = height
    view.layoutParams = layoutParams
}
