/*
 * Renders a full-width white card with a 1 dp border and 3 dp rounded corners. The card shows one
 * fixed message asking the user to try again later. The composable takes no parameters and holds
 * no state. The message is drawn by PrimaryContent inside a locally overridden AppContentTheme, so
 * its look comes from the theme rather than from arguments.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Card shown when there are no tickets available.
 */
@Composable
fun NoTicketsAvailable() {
    // The border color is parsed from a hex string on every composition. parseColor throws
    // IllegalArgumentException on a malformed string, so any edit to it must stay a valid color
    // literal.
    Card(
        modifier = Modifier.fillMaxWidth(),
        border = BorderStroke(
            width = 1.dp,
            color = Color(android.graphics.Color.parseColor("#d6d6d6"))
        ),
        shape = RoundedCornerShape(3.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        ),
        content = {
            Box(modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
                content = {
                    AppContentTheme(
                        assetContentTheme =
                            AppContentTheme.assetContentTheme.copy(
                                primaryContentTextBean = AppContentTheme.assetContentTheme.primaryContentTextBean.copy(
                                    typography =
                                        AppTypography.description.contentH3Dark.copy(
                                            textAlign = TextAlign.Center,
                                            fontWeight = FontWeight(600)
                                        )
                                )
                            )
                    ) {
                        // textBean is read from AppContentTheme rather than built here. The
                        // enclosing override copies the current theme and swaps only the primary
                        // text bean's typography for contentH3Dark, centered and at weight 600.
                        // Every other theme field is kept as it was.
                        PrimaryContent(
                            modifier = Modifier.fillMaxWidth(),
                            text = "Ticket info error, please try again later.",
                            textBean =
                                AppContentTheme.assetContentTheme.primaryContentTextBean
                        )
                    }
                }
            )
        }
    )
}
