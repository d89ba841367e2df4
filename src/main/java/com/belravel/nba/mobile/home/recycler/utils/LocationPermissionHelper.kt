/*
 * Shows location-permission dialogs for a fragment's host activity and asks the platform for fine
 * location, plus background location from API 29. The main entry first checks whether the
 * permission is requested and, if not, reports success and returns. Otherwise it hands the
 * listener to the host activity, builds the permission list, and takes one of three paths: a
 * notice that access is already granted, a rationale dialog whose OK button sends the request, or
 * an immediate request. A second entry shows a background-location dialog and requests with code
 * 4. Results for codes 2 and 4 reach the activity through the platform's permission-result
 * callback, not this class.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.belravel.common.android.util.AppPackageInfoUtil
import com.belravel.nba.mobile.home.CardListActivity
import com.belravel.nba.mobile.home.CardsTabsActivity
import com.belravel.nba.mobile.home.NBAHomeActivity
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

class LocationPermissionHelper {

    /**
     * isSilent only suppresses the already-granted notice, and androidRationalEnabled false skips
     * the rationale dialog in favour of a direct request; within this method the listener's
     * onSuccess fires only on the early exit or from either button of the granted notice.
     */
    fun showLocationPermissionPopUp(fragment: Fragment, isSilent : Boolean = false, androidRationalEnabled : Boolean = true,
                                    ycResolverStateListener: YCUrlResolver.YCResolverStateListener?= null) {
        // When the helper reports fine location as not requested, nothing is shown or requested
        // and the caller is told success at once.
        if(!AppPackageInfoUtil.hasRequestedPermission(fragment.requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)){
            ycResolverStateListener?.onSuccess()
            return
        }
        // Only these three activity types receive the listener; any other host activity gets
        // nothing.
        if(fragment.requireActivity() is CardListActivity){
            (fragment.requireActivity() as CardListActivity).setYCResolverStateListener(ycResolverStateListener)
        }else if(fragment.requireActivity() is CardsTabsActivity){
            (fragment.requireActivity() as CardsTabsActivity).setYCResolverStateListener(ycResolverStateListener)
        }else if(fragment.requireActivity() is NBAHomeActivity){
            (fragment.requireActivity() as NBAHomeActivity).setYCResolverStateListener(ycResolverStateListener)
        }

        var permissionStringList = ArrayList<String>()
        permissionStringList.add(Manifest.permission.ACCESS_FINE_LOCATION)
        // API 29 is where background location became a separate permission, so on API 28 the list
        // is [FINE] and on API 30 it is [FINE, BACKGROUND].
        if (Build.VERSION.SDK_INT >= 29) {
            permissionStringList.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)

        }

        // When permission is granted but isSilent is true, this branch is skipped and control
        // falls to the rationale dialog or the direct request below.
        if (fragment.requireActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED && !isSilent
        ) {
            AlertDialog.Builder(fragment.requireActivity()).setIcon(R.drawable.icon_location)
                .setTitle(fragment.requireActivity().getString(R.string.location_permission_popup_title_permission_granted))
                .setMessage(fragment.requireActivity().getString(R.string.location_permission_popup_description_permission_granted))
                .setPositiveButton(R.string.ok) { dialog, which ->
                    ycResolverStateListener?.onSuccess()
                    dialog.dismiss()

                }.setNegativeButton(R.string.open_settings) { dialog, which ->
                    ycResolverStateListener?.onSuccess()
                    // onSuccess runs before the settings screen opens, so the caller continues
                    // without waiting for any change made there.
                    openSettingsScreen(fragment)
                    dialog.dismiss()
                }
                .show()
        } else if(androidRationalEnabled){
            Log.v(TAG, "Version : ${Build.VERSION.SDK_INT}")
            AlertDialog.Builder(fragment.requireActivity())
                .setIcon(R.drawable.icon_location)
                .setTitle(String.format(fragment.requireActivity().getString(R.string.location_permission_popup_title), fragment.requireActivity().getString(R.string.app_name)))
                .setMessage(
                    if (Build.VERSION.SDK_INT > 29) {
                        fragment.requireActivity()
                            .getString(R.string.location_permission_popup_description)
                    } else {
                        fragment.requireActivity().getString(R.string.location_permission_popup_description)
                    }
                )
                .setPositiveButton(android.R.string.ok) { dialog, which ->
                    fragment.requireActivity().requestPermissions(permissionStringList.toTypedArray(), 2)
                    dialog.dismiss()
                }
                .setNegativeButton(android.R.string.cancel) { dialog, which ->
                    permissionStringList.remove(Manifest.permission.ACCESS_FINE_LOCATION)
                    if (Build.VERSION.SDK_INT == 29) permissionStringList.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    dialog.dismiss()
                }
                .show()
        }else{
            // Requests without any dialog, using the same code 2 as the rationale path so the
            // activity handles both alike.
            fragment.requireActivity().requestPermissions(permissionStringList.toTypedArray(), 2)
        }
    }

    /**
     * The caller supplies the permission list, and the request uses code 4. If the permission is
     * not requested, it returns without any callback, unlike the main entry.
     */
    fun showLocationPermissionPopUpFor11(
        permissionStringList: ArrayList<String>,
        fragment: Fragment
    ) {

        Log.v(TAG, "Version : ${Build.VERSION.SDK_INT}")


        if(!AppPackageInfoUtil.hasRequestedPermission(fragment.requireActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION)){
            return
        }

        AlertDialog.Builder(fragment.requireActivity())
            .setIcon(R.drawable.icon_location)
            .setTitle(String.format(fragment.requireActivity().getString(R.string.location_permission_popup_title), fragment.requireActivity().getString(R.string.app_name)))
            .setMessage(fragment.requireActivity().getString(R.string.location_permission_popup_description_android_11))
            .setPositiveButton(android.R.string.ok) { dialog, which ->
                fragment.requireActivity().requestPermissions(permissionStringList.toTypedArray(), 4)
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, which ->
                permissionStringList.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Opens the system app-details page for this app's own package, where the user can change
     * permissions by hand.
     */
    private fun openSettingsScreen(fragment: Fragment) {
        val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", fragment.requireActivity().getPackageName(), null))
        fragment.requireActivity().startActivity(intent)
    }

    companion object{
        /**
         * Tag for the verbose SDK-version logs from both dialog paths.
         */
        private const val TAG = "LocationPermission"
    }


}
