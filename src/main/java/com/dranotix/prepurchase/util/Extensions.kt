/*
 * Extension helpers for a discovery web view screen. They push visibility or width into every
 * constraint set of a view's parent MotionLayout, check whether an intent resolves on each SDK
 * level, switch toolbar scroll modes, and classify or title URL strings. They share no state. The
 * MotionLayout helpers throw unless the view's direct parent is a MotionLayout.
 */
package com.dranotix.prepurchase.util

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.material.appbar.AppBarLayout
import com.dranotix.discoveryapi.utils.isAttraction
import com.dranotix.discoveryapi.utils.isEvent
import com.dranotix.discoveryapi.utils.isVenue
import com.dranotix.prepurchase.action.TMDiscoveryState
import com.dranotix.prepurchase.databinding.FragmentDiscoveryWebViewBinding
import java.util.Locale
import org.json.JSONObject

internal fun View.updateVisibility(visibility: Int) {
    (parent as MotionLayout).apply {
        // Every constraint set is edited and reapplied, not just the active one, so the change
        // holds in each state.
        constraintSetIds.forEach {
            getConstraintSet(it)?.run {
                setVisibility(this@updateVisibility.id, visibility)
                applyTo(this@apply)
            }
        }
    }
}

internal fun View.updateMaxWidth(width: Int) {
    (parent as MotionLayout).apply {
        constraintSetIds.forEach {
            getConstraintSet(it)?.run {
                constrainWidth(this@updateMaxWidth.id, width)
                // Setting both width and max width pins the view to this size.
                constrainMaxWidth(this@updateMaxWidth.id, width)
                applyTo(this@apply)
                val value = getWidth(this@updateMaxWidth.id)
            }
        }
    }
}

fun String.isPrePurchaseURL() =
    this.contains("venue") || this.contains("artist")


internal fun PackageManager.isIntentAvailable(intent: Intent): Boolean {
    // Android 13 and later use the flag-object overload, and older levels use resolveActivity.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        queryIntentActivities(
            intent,
            PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()),
        ).isNotEmpty()
    } else {
        intent.resolveActivity(this) != null
    }
}

internal fun FragmentDiscoveryWebViewBinding.setScrollBehavior(isEnabled: Boolean) {
    val toolbarLayout = collapsingHero.collapsingToolbar
    val params = toolbarLayout.layoutParams as AppBarLayout.LayoutParams
    // Enabled adds enter-always and exit-until-collapsed to scrolling. Disabled leaves plain
    // scroll and also turns off the web view's nested scrolling.
    params.scrollFlags =
        if (isEnabled) {
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        } else {
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
        }
    toolbarLayout.layoutParams = params
    discoveryLayout.discoveryWebView.isNestedScrollingEnabled = isEnabled
}

/**
 * Order matters: a string that passes more than one check takes the first match, in the order
 * venue, attraction, event.
 */
fun String.getDiscoveryState(): TMDiscoveryState = when {
    isVenue -> TMDiscoveryState.BrowsingVenueDetailsPage
    isAttraction -> TMDiscoveryState.BrowsingArtistDetailsPage
    isEvent -> TMDiscoveryState.DoNothing
    else -> TMDiscoveryState.BrowsingResults
}

fun String.extractTitle(): String {
    var title = ""
    with(Uri.parse(this)) {
        // Segments are capitalized and joined with no separator, so a path /music/rock gives
        // MusicRock, and a URL with no path gives an empty string.
        pathSegments.forEach { segment ->
            title +=
                segment.replaceFirstChar {
                    it.titlecase(
                        Locale.getDefault(),
                    )
                }
        }
    }
    return title
}

fun JSONObject.isCCPPageView() = this.opt("page") != null

fun Uri.isTMDesktop() = DiscoveryUtils.doesUrlContainHandledPath(this) &&
    this.queryParameterNames.contains("f_appviewglobal").not()
