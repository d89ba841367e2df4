/*
 * Describes one selectable country purely by Android resource ids: name string, icon drawable,
 * code string.
 */
package com.dranotix.tickets.newarchitecture.assign.features.countryselector.domain.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class CountryOption(
        @StringRes val id: Int,
        @DrawableRes val icon: Int,
        @StringRes val code: Int
)
