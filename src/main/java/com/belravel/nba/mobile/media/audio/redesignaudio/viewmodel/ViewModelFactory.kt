/*
 * Builds RedesignAudioViewModel for ViewModelProvider, giving each a new repository over the
 * application and the same YCAudioPlayer value as its manager.
 */
package com.belravel.nba.mobile.media.audio.redesignaudio.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.belravel.nba.mobile.media.audio.redesignaudio.manager.YCAudioPlayer
import com.belravel.nba.mobile.media.audio.redesignaudio.repository.RedesignAudioRepository

/**
 * Custom view model factory that injects repository and audio service instance
 */
class ViewModelFactory(private val application: Application) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for RedesignAudioViewModel or any supertype of it, such as ViewModel; other
        // classes reach the exception.
        if (modelClass.isAssignableFrom(RedesignAudioViewModel::class.java)) {
            return RedesignAudioViewModel(
                RedesignAudioRepository(application),
                application,
                YCAudioPlayer
            ) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
