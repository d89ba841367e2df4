/*
 * Lays out a list of bio values in a centered flow of at most two items per row. Each item shows a
 * remote icon followed by its text value. F80Card decides per item whether it is a lone item in
 * the last row and passes that flag to F80RowItem. F80RowItem then centers that item instead of
 * aligning it to the start. Colours come from the Style, resolved with the current Android
 * context; an empty list emits no layout at all.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders.f80

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.belravel.common.android.util.FontService
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.statistics.player.data.BioValue

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun F80Card(data : @JvmSuppressWildcards List<BioValue>, style : Style){

    // Read once here and passed down, because Style needs a Context to resolve its colours.
    val context = LocalContext.current

    // Returning early means no FlowRow or padding is emitted, so the card takes no space.
    if (data.isEmpty()) return

    FlowRow(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        maxItemsInEachRow = 2
    ) {
        data.forEachIndexed { i, bioValue ->
            // a lone item in the last row is centered
            val isLastOddRow = (i % 2) == 0 && i == data.size - 1
            F80RowItem(bioValue, style, isLastOddRow, context)
        }
    }
}

@Composable
fun RowScope.F80RowItem(bioValue: BioValue, style: Style, isLastOddRow: Boolean, context: Context){
    // Both items in a row get weight 1, so they split the row width equally. A lone last item
    // fills the whole row, which is why centering its contents places it mid-row.
    Row(
        modifier = Modifier.weight(1f),
        horizontalArrangement = if (isLastOddRow) Arrangement.Center else Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){
        // Coil loads the image from the URL, and the tint recolours it with the style's secondary
        // text colour.
        AsyncImage(
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 4.dp, bottom = 0.dp),
            model = bioValue.imageUrl,
            contentDescription = "",
            colorFilter = ColorFilter.tint(Color(style.getCardSecondaryTextColor(context)))
        )
        // The value text uses the style's primary text colour and the app's regular primary font
        // at 14sp.
        Text(
            text = bioValue.value,
            style = TextStyle(
                color = Color(style.getCardPrimaryTextColor(context)),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(FontService.primaryRegular())
            )
        )
    }
}
