/*
 * Draws a clickable, left-aligned row showing the selected country's icon, its code and an arrow
 * image, all vertically centred. Any tap on the row calls onClick, and the caller decides what
 * selection follows.
 */
package com.dranotix.tickets.newarchitecture.assign.features.countryselector.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.features.countryselector.domain.model.CountryOption

@Composable
fun CountryLeadingView(
    selectedCountry: CountryOption,
    onClick: () -> Unit
) {
    // Clickable comes before padding, so the 8dp horizontal padding is part of the tap area;
    // swapping them would shrink the target to the content alone.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is a drawable resource id held on the option, drawn at 20dp and scaled to fill
        // its height.
        Image(
            painter = painterResource(id = selectedCountry.icon),
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            contentScale = ContentScale.FillHeight
        )
        Spacer(Modifier.width(8.dp))
        // The code is a string resource id resolved for the current configuration, not raw text.
        Text(
            text = stringResource(id = selectedCountry.code),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.width(8.dp))
        // The arrow is a fixed drawable sized to match the icon.
        Image(
            painter = painterResource(id = R.drawable.ic_country_arrow),
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            contentScale = ContentScale.FillHeight
        )
    }
}
