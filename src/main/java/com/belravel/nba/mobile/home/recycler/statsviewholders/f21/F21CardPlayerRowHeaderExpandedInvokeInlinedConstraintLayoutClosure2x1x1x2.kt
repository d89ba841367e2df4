/*
 * Renders an expanded player header as the content of a ConstraintLayout. Each child is bound to
 * one of five references from the scope, and the named constraint objects position it. The
 * children are the player photo, the jersey number, a row with the team logo, name and position, a
 * heading, and a large stat value. When the player's isClient flag is set, every text takes the
 * card's tint color. Otherwise each text uses a primary, secondary or tertiary card color. The
 * helpers hash is read before the scope is reset and compared after all children are emitted, so
 * onHelpersChanged fires only when this pass changed the helpers.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders.f21

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import com.belravel.common.android.util.FontService
import com.belravel.common.android.util.tablet.SortStat
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer
import com.belravel.nba.mobileapp.R

/**
 * A composable lambda object: every value the layout needs is captured through the constructor,
 * and invoke emits the children into the given scope.
 */
class F21CardPlayerRowHeaderExpandedInvokeInlinedConstraintLayoutClosure2x1x1x2(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val statisticsPlayer: StatisticsPlayer,
    private val style: Style,
    private val context: Context,
    private val logoUrl: String,
    ) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // The hash must be read before reset, because the final comparison needs the value from
        // before this composition.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        // The destructuring is positional, so each name gets the reference at that index, and each
        // reference is bound to exactly one child below.
        val (rowRef, headingRef, valueRef, imageRef, numberRef) = scope.createRefs()
        // The photo has a fixed 180 by 140 dp size. The same default drawable shows while loading
        // and on failure.
        AsyncImage(
            model = statisticsPlayer.imageUrl,
            contentDescription = null,
            modifier = with(scope) { Modifier.constrainAs(imageRef, F21CardPlayerRowHeaderExpandedClosure2x1x1x1x1) }.then(Modifier.width(180.dp)).height(140.dp),
            placeholder = painterResource(id = R.drawable.playerphoto_default),
            error = painterResource(id = R.drawable.playerphoto_default))
        // The player number is force-unwrapped, so a null number throws a NullPointerException
        // during composition.
        Text(
            text = statisticsPlayer.number!!,
            modifier = with(scope) { Modifier.constrainAs(numberRef, F21CardPlayerRowHeaderExpandedClosure2x1x1x1x2) }.then(Modifier.padding(start = 12.dp)),
            style = TextStyle(color = Color(if (statisticsPlayer.isClient) style.getCardPrimaryTintTextColor(context) else style.getCardPrimaryTextColor(
                context)), fontSize = 14.sp, fontWeight = FontWeight(700), fontFamily = FontFamily(
                FontService.primaryBold()), lineHeight = 14.sp))
        // This is keyed on imageRef, so the row's constraint object is rebuilt only when that
        // reference changes; it positions the row relative to the photo.
        val contraints = remember(imageRef) {
            F21CardPlayerRowHeaderExpandedClosure2x1x1x1x3x1(imageRef)
        }
        Row(modifier = with(scope) { Modifier.constrainAs(rowRef, contraints) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            // The logo is 42 dp inside 6 dp padding, so it takes 54 dp; with the 6 dp spacer, the
            // name column starts 60 dp from the row's start.
            AsyncImage(model = logoUrl,
                contentDescription = null,
                modifier = Modifier.padding(6.dp).size(42.dp),
                placeholder = painterResource(id = R.drawable.icon_team_logo),
                error = painterResource(id = R.drawable.icon_team_logo))
            Spacer(modifier = Modifier.width(6.dp))
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The full name wraps to at most two lines across the column's full width, and a
                // null name throws.
                Text(text = statisticsPlayer.fullName!!,
                    modifier = Modifier.fillMaxWidth(),
                    maxLines = 2,
                    style = TextStyle(color = Color(if (statisticsPlayer.isClient) style.getCardPrimaryTintTextColor(context) else style.getCardPrimaryTextColor(
                        context)), fontSize = 14.sp, fontWeight = FontWeight(700), fontFamily = FontFamily(
                        FontService.primaryBold()), letterSpacing = 0.23.sp, lineHeight = 14.sp))
                // Unlike the other texts, the position uses the tertiary color when the player is
                // not the client.
                Text(
                    text = statisticsPlayer.position,
                    style = TextStyle(color = Color(if (statisticsPlayer.isClient) style.getCardPrimaryTintTextColor(context) else style.getCardTertiaryTextColor(context)), fontSize = 12.sp, fontWeight = FontWeight(400), fontFamily = FontFamily(FontService.primaryRegular()), lineHeight = 14.sp))
            }
        }
        // The heading's constraints are built from valueRef, so the heading is placed relative to
        // the value text.
        val contraints2 = remember(valueRef) {
            F21CardPlayerRowHeaderExpandedClosure2x1x1x1x5x1(valueRef)
        }
        Text(text = statisticsPlayer.heading!!,
            modifier = with(scope) { Modifier.constrainAs(headingRef, contraints2) },
            style = TextStyle(color = Color(if (statisticsPlayer.isClient) style.getCardPrimaryTintTextColor(context) else style.getCardSecondaryTextColor(
                context)), fontSize = 12.24.sp, fontWeight = FontWeight(400), fontFamily = FontFamily(
                FontService.primaryRegular()), textAlign = TextAlign.Right))
        // Takes the first entry of the player's first group and casts it to SortStat. A different
        // type throws ClassCastException, and a null value throws NullPointerException.
        Text(text = (statisticsPlayer[0][0] as SortStat).value!!,
            modifier = with(scope) { Modifier.constrainAs(valueRef, F21CardPlayerRowHeaderExpandedClosure2x1x1x1x6) }.then(Modifier.padding(end = 12.dp)),
            style = TextStyle(color = Color(if (statisticsPlayer.isClient) style.getCardPrimaryTintTextColor(context) else style.getCardSecondaryTextColor(
                context)), fontSize = 32.sp, fontWeight = FontWeight(700), fontFamily = FontFamily(
                FontService.primaryBold()), textAlign = TextAlign.Center))
        // Notify when constraint helpers were added or changed during this composition
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }

}
