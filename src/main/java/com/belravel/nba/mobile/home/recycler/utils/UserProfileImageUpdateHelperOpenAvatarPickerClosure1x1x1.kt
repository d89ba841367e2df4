/*
 * Handles confirming a preset avatar. If the dialog adapter has a selection, it downloads that
 * avatar's image, closes the dialog and posts the bitmap on the event bus in an Intent together
 * with the fragment. A selectedIndex of -1 or lower does nothing.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.app.AlertDialog
import android.content.Intent

import androidx.fragment.app.Fragment

import com.squareup.picasso.Picasso
import com.belravel.common.android.bus.events.UserSelectedImageEvent
import com.belravel.common.android.util.RxBus
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.H13.AvatarDialogAdapter as ProfileAvatarDialogAdapter

import kotlinx.coroutines.CoroutineScope

internal class UserProfileImageUpdateHelperOpenAvatarPickerClosure1x1x1(
    private val adapter: ProfileAvatarDialogAdapter,
    private val dialog: AlertDialog?,
    private val fragment: Fragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (adapter.selectedIndex > -1) {
            // Loads the chosen avatar synchronously and posts it as if the user had picked an image
            val selectedImage = Picasso.get().load(adapter.itemsLiveData.value!![adapter.selectedIndex].imageUrl).get()
            // The bitmap travels as the "data" extra of an otherwise empty Intent.
            val bitmapImageEvent =
                UserSelectedImageEvent(Intent().apply { putExtra("data", selectedImage) }, fragment)
            // Dismissal happens before the post, so the dialog is already closing when subscribers
            // receive the event.
            dialog?.dismiss()
            RxBus.getInstance().post(bitmapImageEvent)
        }
    }
}
