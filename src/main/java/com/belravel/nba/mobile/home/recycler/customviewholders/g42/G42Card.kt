/*
 * Shows one notification tag as a narrow column, with a bell icon that works as a toggle and the
 * tag's description below it. The caller owns the toggle state. pushTagToggleEnabled picks the
 * active or inactive bell drawable, its circle color and its tint. A tap only calls
 * onPushTagToggled, so the icon changes only when the caller recomposes with a new value. Every
 * color comes from the Style, resolved with the current Android context.
 */
package com.belravel.nba.mobile.home.recycler.customviewholders.g42

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belravel.nba.mobile.c2dm.NotificationTag
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobileapp.R

@Composable
fun G42Card(
    pushTagToggleEnabled: Boolean,
    data: NotificationTag,
    style: Style,
    isCarousalOrGrid: Boolean,
    onPushTagToggled: () -> Unit
) {
    // fillMaxWidth(0.3f) takes 30% of the width offered by the parent, so a 300dp row gives this
    // column 90dp.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth(0.3f)
            .padding(10.dp)
    ) {
        // The Style getters need an Android Context to resolve colors, so it is read once here and
        // shared by every color lookup below.
        val context = LocalContext.current
        // Modifiers apply in order. clickable comes first, so the whole circle, padding included,
        // takes taps. Next the circle color is drawn, then 8dp of padding insets the icon, then
        // the same color is drawn again under the inset area. ColorFilter.tint with SrcIn repaints
        // the bell's opaque pixels in the chosen text color and keeps its shape.
        Image(
            painter = painterResource(id = if (pushTagToggleEnabled) R.drawable.icon_bell_active else R.drawable.icon_bell_inactive),
            contentDescription = "",
            modifier = Modifier
                .clickable(
                    onClick = { onPushTagToggled() }
                )
                .background(
                    if (pushTagToggleEnabled) Color(
                        style.getCardPrimaryTintColor(
                            context
                        )
                    ) else Color(style.getCardSecondaryTintColor(context)),
                    shape = CircleShape
                )
                .padding(8.dp)
                .background(
                    if (pushTagToggleEnabled) Color(
                        style.getCardPrimaryTintColor(
                            context
                        )
                    ) else Color(style.getCardSecondaryTintColor(context)),
                    shape = CircleShape
                ),
            colorFilter = ColorFilter.tint(if (pushTagToggleEnabled) Color(style.getCardPrimaryTintTextColor(context)) else Color(style.getCardSecondaryTintTextColor(context)),blendMode = BlendMode.SrcIn)
        )
        // Adds a fixed 10dp gap between the bell circle and the description.
        Spacer(modifier = Modifier.height(10.dp))
        // The text color stays the primary text color whatever the toggle state. Only the font
        // size depends on layout: 12sp in a carousel or grid and 16sp otherwise.
        Text(
            text = data.description,
            style = TextStyle(
                color = Color(style.getCardPrimaryTextColor(context)),
                fontSize = if (isCarousalOrGrid) 12.sp else 16.sp,
                textAlign = TextAlign.Center
            ),

            modifier = Modifier.fillMaxWidth(),
        )
    }
}
