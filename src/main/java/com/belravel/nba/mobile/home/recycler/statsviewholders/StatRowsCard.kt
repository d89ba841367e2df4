/*
 * Renders a card body in Compose: an optional heading, then one row per triple, with a 1dp divider
 * in the border colour between rows. Each triple is (label, value, other), and a non-null third
 * element switches that row to a three-column layout. Colours come from the style, resolved
 * against the composition's current context.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belravel.nba.mobile.home.cards.Style

/**
 * A stats card body made of a heading and label/value rows (optionally with a third, comparison
 * column), coloured from the card style: labels in the secondary text colour, values in the
 * primary one, the heading in the card header colour.
 */
@Composable
fun StatRowsCard(heading: String?, rows: List<Triple<String, String, String?>>, style: Style) {
    val context = LocalContext.current
    val primary = Color(style.getCardPrimaryTextColor(context))
    val secondary = Color(style.getCardSecondaryTextColor(context))
    val header = Color(style.getCardHeaderTextColor(context))
    val border = Color(style.getCardBorderColor(context))
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // A null or blank heading draws no title at all; the style's uppercase flag only changes
        // how a present heading is shown.
        if (!heading.isNullOrBlank()) {
            Text(
                text = if (style.showTitleUppercase) heading.uppercase() else heading,
                color = header, fontSize = 16.sp, fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(bottom = 8.dp)
            )
        }
        rows.forEachIndexed { index, (label, value, other) ->
            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
                // Comparison row: other on the left, label centred, value on the right, in 1:2:1
                // weights. On a row 400dp wide, each stat column gets 100dp and the label 200dp.
                if (other != null) {
                    Text(text = other, color = primary, fontSize = 15.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                    Text(text = label, color = secondary, fontSize = 13.sp, textAlign = TextAlign.Center, modifier = Modifier.weight(2f))
                    Text(text = value, color = primary, fontSize = 15.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.End, modifier = Modifier.weight(1f))
                } else {
                    // Plain row: the label takes two thirds of the width and the value the last
                    // third, aligned to the end.
                    Text(text = label, color = secondary, fontSize = 14.sp, modifier = Modifier.weight(2f))
                    Text(text = value, color = primary, fontSize = 15.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.End, modifier = Modifier.weight(1f))
                }
            }
            // Comparing with lastIndex gives n rows n-1 dividers, so no divider trails the last
            // row; an empty list draws only the heading.
            if (index != rows.lastIndex) Divider(color = border, thickness = 1.dp)
        }
    }
}
