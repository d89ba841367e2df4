/*
 * Fills a dropdown menu with one item per country option, in list order. Each item's label joins
 * two string resources, the name and then the code in brackets. Whether the menu shows is driven
 * only by expanded, and neither onSelect nor onDismiss changes it here, so the caller must set
 * expanded to false to close the menu.
 */
package com.dranotix.tickets.newarchitecture.assign.features.countryselector.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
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
import com.dranotix.tickets.newarchitecture.assign.features.countryselector.domain.model.CountryOption

/**
 * Dropdown of the country options, each with its flag, name and dialling code. The selected one is
 * drawn bold. Picking an option calls onSelect; tapping outside calls onDismiss.
 */
@Composable
fun CountriesDropdown(
    expanded: Boolean,
    options: List<CountryOption>,
    onSelect: (CountryOption) -> Unit,
    onDismiss: () -> Unit,
    selected: CountryOption
) {
    DropdownMenu(expanded = expanded, onDismissRequest = onDismiss) {
        // With an empty options list, no items are added to the menu.
        options.forEach { option ->
            DropdownMenuItem(
                text = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // option.icon is a drawable resource id; FillHeight scales the flag to the
                        // 20 dp height.
                        Image(
                            painter = painterResource(id = option.icon),
                            contentDescription = "",
                            modifier = Modifier.size(20.dp),
                            contentScale = ContentScale.FillHeight
                        )
                        Spacer(Modifier.width(8.dp))
                        // For example, resources reading "France" and "+33" give "France (+33)".
                        // The bold check uses ==, which is CountryOption's equals, not identity.
                        Text(
                            text = "${stringResource(id = option.id)} (${stringResource(id = option.code)})",
                            fontWeight = if (option == selected) FontWeight.Bold else FontWeight.Normal,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                },
                onClick = { onSelect(option) }
            )
        }
    }
}
