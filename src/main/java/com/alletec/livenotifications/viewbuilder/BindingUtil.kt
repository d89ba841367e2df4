/*
 * Helpers that fill RemoteViews for live-activity notifications: they set or hide text, load
 * images from URLs into image views, tint drawables into bitmaps, attach a deep-link click intent
 * and format durations and dates. The image helpers can block or suspend, so they must run off the
 * main thread or inside a coroutine. setImageUri picks a URL and hands single-URL cases to
 * setBitmapUrl, which does the actual Glide load.
 */
package com.alletec.livenotifications.viewbuilder

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.util.Size
import android.view.View
import android.widget.RemoteViews

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap

import com.bumptech.glide.Glide
import com.alletec.livenotifications.ImageProvider

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

object BindingUtil {
    /**
     * The text is always written, even when blank; only the visibility depends on it, so null or
     * whitespace-only titles collapse the view.
     */
    fun RemoteViews.setTextOrGone(view: Int, title: String?) {
        setTextViewText(view, title)
        setViewVisibility(view, if (title.isNullOrBlank()) View.GONE else View.VISIBLE)
    }

    fun RemoteViews.hideViews(vararg viewIds: Int) {
        viewIds.forEach { setViewVisibility(it, View.GONE) }
    }

    /**
     * There are four cases: only the day URL, only the night URL, both (resolved by
     * ImageProvider), or neither, which hides the view.
     */
    suspend fun RemoteViews.setImageUri(cont: Context, view: Int, dayUrl: String?, nightUrl: String?): Unit {
        if (nightUrl.isNullOrBlank() && !dayUrl.isNullOrBlank()) {
            setBitmapUrl(cont, view, dayUrl)
        } else if (dayUrl.isNullOrBlank() && !nightUrl.isNullOrBlank()) {
            setBitmapUrl(cont, view, nightUrl)
        } else if (!nightUrl.isNullOrBlank() && !dayUrl.isNullOrBlank()) {
            // Both variants present: let ImageProvider resolve the one to show
            GlobalScope.async(Dispatchers.IO) {
                // This runs on the IO dispatcher, and the enclosing await suspends the caller
                // until the URI has been applied to the view.
                val uri = ImageProvider.getUri(this, cont, dayUrl, nightUrl)
                this@setImageUri.setImageViewUri(view, uri)
            }.await()
        } else if (dayUrl.isNullOrBlank() && nightUrl.isNullOrBlank()) {
            setViewVisibility(view, View.GONE)
        }
    }

    /**
     * The `!!` throws if the resource lookup returns null. The tinted drawable is rendered at
     * exactly the requested pixel size with an alpha channel.
     */
    fun Context.makeColoredImage(src: Int, color: Int, size: Size): Bitmap {
        val drawable = ResourcesCompat.getDrawable(resources, src, theme)!!
        drawable.setTint(color)
        val bitmap = drawable.toBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
        return bitmap
    }

    fun RemoteViews.setBitmapUrl(cont: Context, view: Int, url: String?) {
        if (url.isNullOrBlank())
            setViewVisibility(view, View.GONE)
        else {

            try {
                // submit().get() blocks the calling thread until Glide finishes decoding. On any
                // failure the error is logged and the view keeps whatever it showed before; it is
                // not hidden.
                setImageViewBitmap(view, Glide.with(cont).asBitmap().load(url).submit().get())
            }
            catch (e: Exception) {
                Log.e("Failed to load logo", url)
                e.printStackTrace()
            }
        }
    }

    /**
     * The result is null when the URL is null or empty. A blank but non-empty string still passes.
     * The app's own launch intent is reused, switched to ACTION_VIEW with the link as its data.
     */
    fun RemoteViews.setClickLink(cont: Context, button: Int, url: String?): Unit? =
        url?.takeIf(String::isNotEmpty)?.let { linkUrl ->
            cont.packageManager.getLaunchIntentForPackage(cont.packageName)?.apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(linkUrl)
            }.let {
                setOnClickPendingIntent(button, PendingIntent.getActivity(cont, 0, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            }
        }

    /**
     * The value is treated as minutes, truncated, then split into hours and minutes, each padded
     * to two digits; e.g. 135.7 gives 135, which becomes "02:15".
     */
    fun Double.toHH_MMString(): String {
        val formatter = DecimalFormat("#00")
        val int = toInt()

        return  formatter.format(int / 60) + ":" + formatter.format((int % 60))
    }

    /**
     * Locale.US keeps month and day names fixed regardless of the device language.
     */
    fun Date.format(dateTimeFormat: String): String {
        val sdf = SimpleDateFormat(dateTimeFormat, Locale.US);
        return sdf.format(this)
    }
}
