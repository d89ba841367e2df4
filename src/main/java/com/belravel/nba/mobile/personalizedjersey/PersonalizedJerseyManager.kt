/*
 * Keeps one process-wide holder, created lazily from the application context, for the jersey
 * service ticket and the last submitted jersey. The ticket lives only in memory. The four jersey
 * fields are read from SharedPreferences when the holder is created, and saveSelectedJersey
 * rewrites all four together.
 */
package com.belravel.nba.mobile.personalizedjersey

import android.content.Context
import android.content.SharedPreferences
import com.belravel.common.android.application.BaseApplication

/**
 * Holds the jersey service ticket and the user's last submitted jersey (template, name, number,
 * image), kept in preferences so the jersey card and its editor open on the user's choice.
 */
class PersonalizedJerseyManager private constructor(context: Context?) {

    /**
     * Null when no application context was available; then every jersey field starts null and
     * saves stay in memory only.
     */
    private val prefs: SharedPreferences? = context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * Memory only, so a new process starts without a ticket; PersonalizedJerseyRequestUtil fetches
     * one while this is null or empty.
     */
    var ticket: String? = null

    var selectedSwatchId: String? = prefs?.getString(KEY_SWATCH, null)
        private set
    var selectedName: String? = prefs?.getString(KEY_NAME, null)
        private set
    var selectedNumber: String? = prefs?.getString(KEY_NUMBER, null)
        private set
    var selectedImageUrl: String? = prefs?.getString(KEY_IMAGE, null)
        private set

    fun saveSelectedJersey(swatchId: String?, name: String?, number: String?, imageUrl: String?) {
        selectedSwatchId = swatchId
        selectedName = name
        selectedNumber = number
        selectedImageUrl = imageUrl
        // The fields are set before the asynchronous apply, so reads see the new values at once; a
        // null value given to putString removes that key.
        prefs?.edit()
            ?.putString(KEY_SWATCH, swatchId)
            ?.putString(KEY_NAME, name)
            ?.putString(KEY_NUMBER, number)
            ?.putString(KEY_IMAGE, imageUrl)
            ?.apply()
    }

    companion object {
        private const val PREFS = "personalized_jersey"
        private const val KEY_SWATCH = "swatch_id"
        private const val KEY_NAME = "name"
        private const val KEY_NUMBER = "number"
        private const val KEY_IMAGE = "image_url"

        @Volatile
        private var instance: PersonalizedJerseyManager? = null

        @JvmStatic
        fun getInstance(): PersonalizedJerseyManager? {
            // Double-checked locking: the second null check inside the lock stops two threads from
            // both creating a manager, and @Volatile makes the published instance visible to them.
            return instance ?: synchronized(this) {
                instance ?: PersonalizedJerseyManager(BaseApplication.getInstance()?.applicationContext).also { instance = it }
            }
        }
    }
}
