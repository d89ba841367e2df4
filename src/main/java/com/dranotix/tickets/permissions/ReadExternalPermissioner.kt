/*
 * Checks and requests READ_EXTERNAL_STORAGE for a FragmentActivity. The launcher is registered
 * while the object is built, because registerForActivityResult must run before the activity
 * starts, so create this during activity setup. The request result is dropped; the grant state is
 * only known by calling isReadPermissionsGranted afterwards.
 */
package com.dranotix.tickets.permissions

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

class ReadExternalPermissioner(private val activity: FragmentActivity) {
    // The permission result is not used
    private val readPermissionLauncher: ActivityResultLauncher<String> =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ -> }

    fun isReadPermissionsGranted(): Boolean {
        return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    fun launchReadPermission() {
        readPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
}
