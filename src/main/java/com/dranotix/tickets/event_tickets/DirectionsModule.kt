/*
 * Builds a module with a directions header image and a button that opens a maps app at the given
 * coordinates. If either coordinate is null or exactly zero, build returns a bare ModuleBase with
 * no header or button. The button's action is passed as a lambda to isDeviceConnected. That lambda
 * sends a geo: view intent restricted to the Google Maps package.
 */
package com.dranotix.tickets.event_tickets

import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranotix.tickets.R
import com.dranotix.tickets.common.isDeviceConnected

/**
 * Composes the "Get Directions" view
 */
class DirectionsModule(
    private val activity: AppCompatActivity,
    private val latitude: Float?,
    private val longitude: Float?
) {
    fun build(): ModuleBase {
        val latitude = latitude
        val longitude = longitude
        return if (latitude != null && longitude != null && latitude != 0f && longitude != 0f) {
            val module = ModuleBase(activity)

            val header = ImageView(module.context).also { imageView ->
                imageView.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                imageView.setImageResource(R.drawable.tickets_directions_header)
            }

            module.setHeader(header)
            module.setLeftButtonText(module.context.getString(R.string.tickets_get_directions))
            module.setLeftClickListener {
                module.context.isDeviceConnected {
                    launchGoogleaMapsApp()
                }
            }

            module
        } else {
            ModuleBase(activity)
        }
    }

    private fun launchGoogleaMapsApp() {
        // The q parameter centres the map on the coordinates, e.g. q=40.7,-74.0, and z=16 sets the
        // zoom level.
        val locationUri = Uri.parse("geo:0,0?z=16&q=$latitude,$longitude")
        val mapIntent = Intent(Intent.ACTION_VIEW, locationUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        // resolveActivity returns null when no activity matches the package, so the click then
        // does nothing instead of throwing ActivityNotFoundException.
        if (mapIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(mapIntent)
        }
    }
}
