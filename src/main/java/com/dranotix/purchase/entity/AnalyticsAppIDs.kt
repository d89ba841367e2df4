/*
 * Holds two analytics identifier strings together in an immutable data class.
 */
package com.dranotix.purchase.entity

data class AnalyticsAppIDs(val appInstallerID: String, val appID: String)
