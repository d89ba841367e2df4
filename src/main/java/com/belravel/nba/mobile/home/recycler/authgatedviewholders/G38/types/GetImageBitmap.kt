package com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38.types

import android.graphics.drawable.BitmapDrawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import coil.imageLoader
import coil.request.ImageRequest

/**
 * Loads the field image a slider poll draws under its line, once per URL, into
 * ImageSlider.fieldBitmaps under that URL; nothing is drawn there until it has loaded.
 */
@Composable
fun GetImageBitmap(url: String?) {
    val context = LocalContext.current
    LaunchedEffect(url) {
        if (url.isNullOrEmpty()) return@LaunchedEffect
        val result = context.imageLoader.execute(ImageRequest.Builder(context).data(url).allowHardware(false).build())
        (result.drawable as? BitmapDrawable)?.bitmap?.let { ImageSlider.fieldBitmaps[url] = it }
    }
}

