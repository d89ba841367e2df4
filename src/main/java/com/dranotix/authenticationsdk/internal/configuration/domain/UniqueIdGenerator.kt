/*
 * Keeps a random per-install UUID in private shared preferences. The first read generates and
 * stores one, and later reads return it. Clearing removes it, so the next read makes a new one.
 */
package com.dranotix.authenticationsdk.internal.configuration.domain

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

class UniqueIdGenerator(applicationContext: Context) {

	companion object {
		private const val UUID_VALUE = "UUID_VALUE"
	}

	private val sharedPreferences: SharedPreferences =
			applicationContext.getSharedPreferences(
					"NON_SENSITIVE_USER_DETAILS",
					Context.MODE_PRIVATE
			)

	fun getUniqueId(): String {
		return sharedPreferences.getString(
				UUID_VALUE,
				null
		) ?: saveUniqueIdWhenAbsent()
	}

	private fun saveUniqueIdWhenAbsent()
			: String {
		val uniqueId = UUID.randomUUID().toString()
		sharedPreferences
				.edit()
				.apply {
					putString(
							UUID_VALUE,
							uniqueId
					)
					// The write is asynchronous, so the id is returned before it is persisted.
					apply()
				}
		return uniqueId
	}

	@Suppress("unused")
	fun clearUniqueId() {
		sharedPreferences
				.edit()
				.remove(
						UUID_VALUE
				)
				.apply()
	}
}
