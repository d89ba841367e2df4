package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The text style of one piece of content. */
data class TextBean(val typography: TextStyle)

/** The text styles the assign content reads from the theme. */
data class AssetContentTheme(val primaryContentTextBean: TextBean)

/** The assign flow's text styles. */
object AppTypography {
    object description {
        val contentH3Dark = TextStyle(color = Color(0xFF262626), fontSize = 16.sp, fontWeight = FontWeight.Normal)
    }
}

private val LocalAssetContentTheme = staticCompositionLocalOf {
    AssetContentTheme(primaryContentTextBean = TextBean(AppTypography.description.contentH3Dark))
}

/** Provides the given content theme to everything drawn inside it. */
@Composable
fun AppContentTheme(assetContentTheme: AssetContentTheme, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalAssetContentTheme provides assetContentTheme, content = content)
}

object AppContentTheme {
    val assetContentTheme: AssetContentTheme
        @Composable
        get() = LocalAssetContentTheme.current
}

/** A line of primary content text in the style of its bean. */
@Composable
fun PrimaryContent(modifier: Modifier = Modifier.fillMaxWidth(), text: String, textBean: TextBean) {
    Text(modifier = modifier, text = text, style = textBean.typography)
}
