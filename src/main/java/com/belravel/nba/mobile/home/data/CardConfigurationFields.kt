package com.belravel.nba.mobile.home.data

// Properties for configure fields
data class CardConfigurationFields (
	var key: String,
	var label: String?,
	var dataFormat: String?,
	var dateFormat: String?,
	var timeFormat: String?
)
