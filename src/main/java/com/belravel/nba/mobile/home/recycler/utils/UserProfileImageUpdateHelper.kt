package com.belravel.nba.mobile.home.recycler.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.belravel.common.android.bus.events.UserCaptureImageEvent
import com.belravel.common.android.bus.events.UserProfileRemoveImage
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.KeyValuePair
import com.belravel.common.android.util.RxBus
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.H13.AvatarDialogAdapter
import com.belravel.nba.mobileapp.R
import com.belravel.nba.mobileapp.databinding.CardAvatarSelectorPopupBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * The profile picture flow of the profile cards (H15, H16): offers camera, library, avatar or
 * removal; reads the picked image back as a bitmap; writes it to a JPEG file, uploads it to the
 * auth service and saves the stored address in the user's profile segment.
 */
class UserProfileImageUpdateHelper {

    /** The choices for the picture; each goes through the bus or the fragment's activity result. */
    fun photoSelectionOptionsPopup(fragment: Fragment?, style: Style) {
        val frag = fragment ?: return
        val context = frag.context ?: return
        val options = arrayOf(
            context.getString(R.string.profile_image_option_camera),
            context.getString(R.string.profile_image_option_library),
            context.getString(R.string.profile_image_option_avatar),
            context.getString(R.string.profile_image_option_remove)
        )
        AlertDialog.Builder(context)
            .setItems(options) { dialog, which ->
                dialog.dismiss()
                when (which) {
                    0 -> RxBus.getInstance().post(UserCaptureImageEvent(frag))
                    1 -> frag.startActivityForResult(
                        Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_IMAGE)
                    2 -> openAvatarPicker(frag, style)
                    else -> RxBus.getInstance().post(UserProfileRemoveImage())
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Opens the camera once the camera permission is held, else asks for it first. */
    fun requestPhotoPermissions(fragment: Fragment?) {
        val frag = fragment ?: return
        val context = frag.context ?: return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            frag.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE_IMAGE)
        } else {
            frag.requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
        }
    }

    /**
     * The picked image: the bitmap in the "data" extra (camera, avatar), else the image at the
     * result's address (library); null when neither can be read.
     */
    fun consumeUpdatedImage(imageData: Intent?, activity: Activity): Bitmap? {
        val data = imageData ?: return null
        (data.extras?.get("data") as? Bitmap)?.let { return it }
        val uri = data.data ?: return null
        return activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    }

    /** Writes the bitmap as a JPEG to the app's cache, for upload. */
    fun convertBitmapToFile(context: Context, bitmap: Bitmap): File {
        val file = File(context.cacheDir, "profile_image.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 75, it) }
        return file
    }

    /** Uploads the file for the profile segment; answers what the service stored, "" on failure. */
    suspend fun uploadImage(file: File, segment: String): String = withContext(Dispatchers.IO) {
        UserProfileImageUpdateHelperUploadImageClosure2(segment, file).invoke(this).trim()
    }

    /** Saves the image fields to the profile segment; the segment when saved, null when not. */
    suspend fun saveProfileImage(fields: List<KeyValuePair<*>>, segment: String): String? = withContext(Dispatchers.IO) {
        CardSSONetworkHelper(this).saveProfile(segment, fields)
    }

    /** The bitmap as Base64 JPEG text, "" when it cannot be encoded. */
    suspend fun getEncodedImage(bitmap: Bitmap): String = withContext(Dispatchers.Default) {
        UserProfileImageUpdateHelperGetEncodedImageClosure2(bitmap).invoke(this)
    }

    /** A grid of avatars; applying posts the chosen one as the selected image of [fragment]. */
    private fun openAvatarPicker(fragment: Fragment, style: Style) {
        val context = fragment.context ?: return
        val binding = CardAvatarSelectorPopupBinding.inflate(LayoutInflater.from(context))
        val adapter = AvatarDialogAdapter("")
        binding.avatarRecyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.avatarRecyclerView.adapter = adapter
        binding.title.setTextColor(style.getCardPrimaryTextColor(context))
        val dialog = AlertDialog.Builder(context).setView(binding.root).create()
        binding.avatarCancel.setOnClickListener { dialog.dismiss() }
        binding.avatarApply.setOnClickListener {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    UserProfileImageUpdateHelperOpenAvatarPickerClosure1x1x1(adapter, dialog, fragment).invoke(this)
                } catch (e: Exception) {
                    DLog.e("User Profile Image Helper: error loading the chosen avatar", e)
                }
            }
        }
        dialog.show()
    }

    companion object {
        const val REQUEST_PICK_IMAGE = 7101
        const val REQUEST_CAPTURE_IMAGE = 7102
        const val REQUEST_CAMERA_PERMISSION = 7103
    }
}
