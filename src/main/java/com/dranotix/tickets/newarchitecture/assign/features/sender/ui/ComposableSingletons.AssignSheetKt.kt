/*
 * Holds one shared composable lambda, usable as row content, that shows the localized
 * return-to-my-tickets text; it ignores its RowScope receiver and adds no styling.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranotix.tickets.R

@Suppress("ObjectPropertyName", "ClassName")
object `ComposableSingletons$AssignSheetKt` {

    internal var `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.tickets_assign_return_to_my_tickets))
    }
}
