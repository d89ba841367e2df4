package com.belravel.nba.mobile.home.recycler.authgatedviewholders

import com.belravel.nba.mobile.infogate.data.InfoGateFieldData

/**
 * Reads the user's stored profile for the H16 form, one request per read segment, keeps the
 * values of the form's keys as the form's stored data and builds the form rows from them.
 */
internal suspend fun loadProfileData(readSegmentMap: Map<String, List<String>>, holder: CardSSOFormH16ViewHolder) {
    holder.showSpinner()
    val profile = mutableMapOf<String, String>()
    readSegmentMap.forEach { (segment, keys) ->
        val values = holder.networkHelper.getProfileSegmentData(segment)
        keys.forEach { key -> values[key]?.let { profile[key] = it } }
    }
    holder.layoutHelper.setOldProfileData(profile)
    holder.inflateSSOFormLayout()
    holder.hideSpinner()
}

/**
 * The user's profile changed elsewhere: read the form's segments again and rebuild the rows.
 */
internal suspend fun handleUserActionUpdate(holder: CardSSOFormH16ViewHolder) {
    if (holder.fieldList.isEmpty()) return
    val readSegmentMap = holder.fieldList.filter { it.readSegment != null }
        .groupBy { it.readSegment!! }
        .mapValues { (_, fields) -> fields.flatMap { formKeys(it) } }
    loadProfileData(readSegmentMap, holder)
}

private fun formKeys(field: InfoGateFieldData): List<String> {
    if (!field.key.isNullOrEmpty()) return listOf(field.key)
    val keys = field.keys ?: return emptyList()
    return listOf(keys.country, keys.state, keys.city, keys.zip, keys.street1, keys.street2, keys.section, keys.row, keys.seat)
        .filterNot { it.isNullOrEmpty() }.map { it!! }
}
