/*
 * Renders a Compose card of stat leaders from the first statistics section: a centered heading,
 * then one clickable row per player, capped at the configured limit, with a divider under each
 * row. F70Card picks the players and passes the style and click callback to RowRegular. RowRegular
 * lays out a leading value, an optional team logo, a name or tricode, and a trailing value.
 * Players flagged isClient get tint colors. Tapping a row sends that player's clickthrough URL to
 * onCardClick.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders.f70

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.belravel.common.android.util.FontService
import com.belravel.common.android.util.tablet.SortStat
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.statsviewholders.f21.LeagueStatsLeadersCardDataFields
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer
import com.belravel.nba.mobile.statistics.data.StatisticsSection
import com.belravel.nba.mobile.util.LogoFactory
import com.belravel.nba.mobileapp.R

@Composable
fun F70Card(data: List<StatisticsSection>, style: Style?, cardDataFields: LeagueStatsLeadersCardDataFields,onCardClick: (clickThruUrl:String?)->Unit) {
    // Only the first section is read, so data must hold at least one section.
    val players = data[0].players
    // With null or no players the card emits nothing at all, not even the heading.
    if (players.isNullOrEmpty()) return
    // Takes the smaller of limit and player count: limit 5 with 8 players shows 5, and limit 10
    // with 8 players shows 8.
    val size = if (cardDataFields.limit < players.size) cardDataFields.limit else players.size
    val list = players.subList(0, size)

    val heading = data[0].heading

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The style!! assertion throws on a null style. After it, style is smart-cast to Style,
        // which is why later uses and RowRegular take it without checks.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            text = heading,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(600),
                color = Color(
                    style!!.getCardPrimaryTextColor(LocalContext.current)
                ),
                fontFamily = FontFamily(FontService.primaryRegular())
            )

        )
        // Every row gets isLastItem false, so no row rounds its bottom corners, and a divider
        // follows each row including the last.
        list.forEach {
            RowRegular(
                player = it,
                style = style,
                onCardClick = onCardClick,
                showLogos = cardDataFields.showLogos,
                isLastItem = false,
                isGridOrCarousal = cardDataFields.isGridOrCarousal
            )
            Divider(
                thickness = 1.dp,
                color = Color(style.getCardBorderColor(LocalContext.current))
            )
        }
    }
}
@Composable
private fun RowRegular(player: StatisticsPlayer, style: Style, onCardClick: (clickThruUrl:String?)->Unit, showLogos: Boolean,isLastItem:Boolean, isGridOrCarousal: Boolean) {
    val context = LocalContext.current
    val logoUrl = LogoFactory.logoUrl(player.teamLogoId, LogoFactory.BackgroundType.LIGHT)
    // The first two entries of the player's first stat group must be SortStat or the casts throw.
    // Entry 0 becomes the leading value and entry 1 the trailing one.
    val stats = (player[0][0] as SortStat).value
    val remainingStats = (player[0][1] as SortStat).value

    // Modifier order matters here. The 1dp padding comes before the background, so the fill is
    // inset. The click area covers the background. The inner 12dp/6dp padding lies inside the
    // clickable region.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 52.dp)
            .padding(horizontal = 1.dp)
            .background(
                color = Color(
                    if (player.isClient) style.getCardPrimaryTintColor(
                        context
                    ) else style.getCardBGColor(
                        context
                    )
                ),
                shape = RoundedCornerShape(
                    0.dp,
                    0.dp,
                    if (isLastItem) style.cardCornerRadius.radiusInDp.dp else 0.dp,
                    if (isLastItem) style.cardCornerRadius.radiusInDp.dp else 0.dp
                )
            )
            .clickable {
                // Tapping throws if the player has no card data. A null clickthroughURL is passed
                // on as is.
                onCardClick(player.getCardData()!!.clickthroughURL)
            }
            .padding(horizontal = 12.dp, vertical = 6.dp),
    ) {
        // The end-aligned text in a 24dp minimum box keeps short values such as "5" and "25" flush
        // right. Wider values grow the box.
        Text(
            modifier = Modifier.defaultMinSize(minWidth = 24.dp),
            text = stats,
            textAlign = TextAlign.End,
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(600),
                color = Color(
                    if (player.isClient) style.getCardSecondaryTextColor(
                        context
                    ) else style.getCardTertiaryTextColor(context)
                ),
                fontFamily = FontFamily(FontService.primaryRegular())
            )
        )

        Spacer(modifier = Modifier.width(12.dp))
        // When logos are off, both the logo and its trailing spacer are skipped, so the name sits
        // 12dp after the value. logoUrl is still computed either way.
        if (showLogos) {
            // The same default drawable serves as the loading placeholder and the failure image.
            AsyncImage(
                model = logoUrl,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                placeholder = painterResource(id = R.drawable.playerphoto_default),
                error = painterResource(id = R.drawable.playerphoto_default)
            )
            Spacer(modifier = Modifier.width(12.dp))
        }
        // Weight 1f gives this text all the remaining width, which pushes the trailing value to
        // the row's end. It shows the uppercased team tricode when isGridOrCarousal is set.
        Text(
            modifier = Modifier.weight(1f),
            text = if (isGridOrCarousal) player.teamTricode.uppercase() else player.name,
            maxLines = 2,
            style = TextStyle(
                color = Color(
                    if (player.isClient) style.getCardSecondaryTextColor(
                        context
                    ) else style.getCardTertiaryTextColor(context)
                ),
                fontSize = 12.sp,
                fontFamily = FontFamily(FontService.primaryRegular()),
                fontWeight = FontWeight(600)
            )
        )
        // Limited to one line so the trailing value never wraps. Client rows use the primary tint
        // text color instead of the secondary one.
        Text(
            text = remainingStats, maxLines = 1, style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(600),
                color = Color(
                    if (player.isClient) style.getCardPrimaryTintTextColor(
                        context
                    ) else style.getCardTertiaryTextColor(context)
                ),
                fontFamily = FontFamily(FontService.primaryRegular())
            )
        )
    }
}
