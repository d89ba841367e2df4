/*
 * Persists per-feature boolean flags and a selected market name in a Preferences DataStore,
 * exposing each as a flow. Setters edit one key in place. Readers map the shared data flow to a
 * single key, fall back to a default when the key is absent or the read fails with IOException,
 * and drop consecutive repeats.
 */
package com.dranotix.prepurchase.internal

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.dranotix.discoveryapi.enums.TMMarketDomain
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The delegate gives one DataStore per process for this file name, so all instances of the class
 * share it.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "prepurchase")

internal class PrePurchaseDataStore(context: Context) {
    private val dataStore: DataStore<Preferences> = context.dataStore

    // Emits false until the setter stores true; nothing here writes false back.
    fun isNewFeatureInteracted(feature: Preferences.Key<Boolean>) = dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                // A read IOException becomes empty preferences so the flow yields the default
                // instead of failing; other errors propagate.
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { it[feature] ?: DEFAULT_BOOLEAN }
        .distinctUntilChanged()

    suspend fun setNewFeatureInteracted(feature: Preferences.Key<Boolean>) {
        dataStore.edit { settings ->
            settings[feature] = true
        }
    }

    // Stores the enum constant's name, so renaming a constant leaves saved values unmatched.
    suspend fun setBrowsingMarket(value: TMMarketDomain) {
        dataStore.edit { settings ->
            settings[BROWSING_MARKET_KEY_STRING] = value.name
        }
    }

    // Yields "US" when no market was saved.
    val currentBrowsingMarket: Flow<String> = dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }.map { preferences ->
            preferences[BROWSING_MARKET_KEY_STRING] ?: DEFAULT_STRING
        }
        .distinctUntilChanged()

    companion object {
        private const val DEFAULT_BOOLEAN = false
        private const val DEFAULT_STRING = "US"
        val COUNTRY_DIALOG_KEY_BOOLEAN = booleanPreferencesKey("COUNTRY_DIALOG_DISMISSED_KEY")
        val COUNTRY_POINTER_KEY_BOOLEAN = booleanPreferencesKey("COUNTRY_POINTER_DISMISSED_KEY")

        // Exposes the key to Java callers as a plain static field.
        @JvmField
        internal val BROWSING_MARKET_KEY_STRING = stringPreferencesKey("BROWSING_MARKET_SELECTION")
    }
}
