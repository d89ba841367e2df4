/*
 * Groups the not-now and accept button label lambdas under one shared object.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object AssignDetailsSheetSingletons {
    internal val lambda_1: @Composable RowScope.() -> Unit = notNowButtonText
    internal val lambda_2: @Composable RowScope.() -> Unit = acceptButtonText
}
