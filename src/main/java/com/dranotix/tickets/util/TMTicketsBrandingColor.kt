/*
 * Stores and reads three color settings (branding, header and ticket) in one private preferences
 * file, with each setter writing an int key that the matching getter checks for. A getter returns
 * the stored value when its key exists and otherwise a color resource. It falls back to a
 * hard-coded literal only when the context is null. getBrandingOrTMColor uses a ConfigManager flag
 * to choose between the stored branding color and the brand-blue resource, and getHexBrandingColor
 * formats the branding color as RGB hex text.
 */
package com.dranotix.tickets.util

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.util.Log

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.dranotix.tickets.R
import com.dranotix.tickets.login.ConfigManager

import kotlin.jvm.JvmStatic

object TMTicketsBrandingColor {

    private const val TAG = "TMTicketsBrandingColor"
    private const val BRANDING_COLOR_FILE = "presence_sdk_branding_color_file"
    private const val CUSTOM_BRANDING_COLOR = "custom_branding_color"
    private const val CUSTOM_TICKET_COLOR = "custom_ticket_color"
    private const val CUSTOM_HEADER_COLOR = "custom_header_color"
    private const val CONTEXT_TAG = "context is null."
    /**
     * Keeps only the low 24 RGB bits, which drops alpha before hex formatting.
     */
    private const val COLOR_MASK = 0xFFFFFF
    /**
     * A null context only logs an error and stores nothing. apply() updates the in-memory
     * preferences at once and writes to disk in the background, so an immediate getBrandingColor
     * already sees the new value.
     */
    fun setBrandingColor(context: Context?, @ColorInt brandingColor: Int) {
        if (context != null) {
            context
                    .getSharedPreferences(BRANDING_COLOR_FILE, Context.MODE_PRIVATE)
                    .edit()
                    .putInt(CUSTOM_BRANDING_COLOR, brandingColor)
                    .apply()
        } else {
            Log.e(TAG, CONTEXT_TAG)
        }
    }

    @JvmStatic
    @ColorInt
    fun getBrandingColor(context: Context?): Int {
        var tmBrandingColor = Color.parseColor("#FF1F262D")
        if (context != null) {
            val sharedPreferences = context.getSharedPreferences(BRANDING_COLOR_FILE, Context.MODE_PRIVATE)
            // contains() is checked first so that a missing key falls through to the resource
            // color, which means the getInt default here is never reached.
            if (sharedPreferences.contains(CUSTOM_BRANDING_COLOR)) {
                tmBrandingColor = sharedPreferences.getInt(CUSTOM_BRANDING_COLOR, Color.parseColor("#FF1F262D"))
            } else {
                tmBrandingColor = ContextCompat.getColor(context, R.color.tickets_black_pearl)
            }
        }
        return tmBrandingColor
    }
    @JvmStatic
    @ColorInt
    fun getHeaderColor(context: Context?): Int {
        var headerColor = Color.parseColor("#FF1F262D")
        if (context != null) {
            val sharedPreferences = context.getSharedPreferences(BRANDING_COLOR_FILE, Context.MODE_PRIVATE)
            if (sharedPreferences.contains(CUSTOM_HEADER_COLOR)) {
                headerColor = sharedPreferences.getInt(CUSTOM_HEADER_COLOR, Color.parseColor("#FF1F262D"))
            } else {
                headerColor = ContextCompat.getColor(context, R.color.tickets_black_pearl)
            }
        }
        return headerColor
    }

    fun setHeaderColor(context: Context?, @ColorInt headerColor: Int) {
        if (context != null) {
            context
                .getSharedPreferences(BRANDING_COLOR_FILE, Context.MODE_PRIVATE)
                .edit()
                .putInt(CUSTOM_HEADER_COLOR, headerColor)
                .apply()
        } else {
            Log.e(TAG, CONTEXT_TAG)
        }
    }

        /**
         * Works like getBrandingColor but reads the ticket key, and uses the brand-blue resource
         * when that key is unset.
         */
        @ColorInt
    fun getTicketColor(context: Context?): Int {
        var ticketsColor = Color.parseColor("#FF026CDF")
        if (context != null) {
            val sharedPreferences = context.getSharedPreferences(BRANDING_COLOR_FILE, Context.MODE_PRIVATE)
            if (sharedPreferences.contains(CUSTOM_TICKET_COLOR)) {
                ticketsColor = sharedPreferences.getInt(CUSTOM_TICKET_COLOR, Color.parseColor("#FF026CDF"))
            } else {
                ticketsColor = ContextCompat.getColor(context, R.color.tickets_tm_brand_blue)
            }
        }
        return ticketsColor
    }
    /**
     * Ignores stored preferences entirely and returns the brand-blue resource, or the literal when
     * context is null.
     */
    @ColorInt
    private fun getTMBrandingColor(context: Context?): Int {
        var tmBrandingColor = Color.parseColor("#FF026CDF")
        if (context != null) {
                tmBrandingColor = ContextCompat.getColor(context, R.color.tickets_tm_brand_blue)
        }
        return tmBrandingColor
    }

    @ColorInt
    @JvmStatic
    fun getBrandingOrTMColor(context: Context?): Int {
        // ConfigManager is asked even when context is null. With the flag on, any custom color
        // saved through setBrandingColor is bypassed.
        var brandingColor: Int?
        val tMBrandingColorEnable: Boolean = ConfigManager.getInstance(context).isTMBrandingButtonsEnabled
        if (tMBrandingColorEnable) {
            brandingColor = getTMBrandingColor(context)
        } else {
            brandingColor = getBrandingColor(context)
        }
        return brandingColor
    }

    fun setTicketColor(context: Context?, @ColorInt ticketColor: Int) {
        if (context != null) {
            context
                    .getSharedPreferences(BRANDING_COLOR_FILE, Context.MODE_PRIVATE)
                    .edit()
                    .putInt(CUSTOM_TICKET_COLOR, ticketColor)
                    .apply()
        } else {
            Log.e(TAG, CONTEXT_TAG)
        }
    }

    @JvmStatic
    fun getHexBrandingColor(context: Context?): String? {
        val hexColor: String?
        val color = getBrandingColor(context)
        // Example: a stored 0x80123456 masks to 0x123456 and formats as "#123456". A color equal
        // to 0 yields an empty string instead, while other colors with zero alpha are still
        // formatted.
        hexColor = if ( color != 0 ) {
            String.format("#%06X", color and COLOR_MASK)
        } else {
            ""
        }
        return hexColor
    }
}
