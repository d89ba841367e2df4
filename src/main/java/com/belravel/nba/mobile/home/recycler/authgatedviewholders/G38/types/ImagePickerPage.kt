package com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38.types

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38.FeedbackConvenience
import com.squareup.picasso.Picasso
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlin.math.absoluteValue

/** The image poll has one page per choice. */
fun FeedbackConvenience.pageCount(): Int = choice.count

/**
 * Saves the choice the pager settles on as the answer, while answers may still change; the page
 * the poll opens on is the stored answer already, so only later moves are saved.
 */
suspend fun FeedbackConvenience.pageEffect(state: PagerState, scope: CoroutineScope, context: Context) {
    snapshotFlow { state.settledPage }.drop(1).collect { page ->
        if (answersEditable && page in 0 until choice.count) {
            choice.setSelectionIndex(context, scope) { page }
        }
    }
}

/** Loads a choice image (on the caller's IO dispatcher) into the picker's cache of images. */
internal fun ImagePicker.loadImage(url: String) {
    try {
        val bitmap = Picasso.get().load(url).get()
        if (images.none { it.first == url }) images.add(url to bitmap)
    } catch (e: Exception) {
        android.util.Log.w("ImagePicker", "Choice image $url could not be loaded", e)
    }
}

/**
 * One choice of the image poll: its image, drawn smaller and fainter the further it is from the
 * current page; a tap moves to it. Once the poll has closed the correct choice is outlined in the
 * right/wrong colour.
 */
@Composable
internal fun ImagePickerPage(state: PagerState, f: FeedbackConvenience, pageIndex: Int) {
    val scope = rememberCoroutineScope()
    val url = f.choice.images.getOrNull(pageIndex)
    val bitmap = url?.let { ImagePicker.getImage(f, it, scope) }
    val distance = ((state.currentPage - pageIndex) + state.currentPageOffsetFraction).absoluteValue.coerceIn(0f, 1f)
    val outlined = f.pollHasClosed && pageIndex == (f.choice.correctChoiceIndex() ?: -1)
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .padding(4.dp)
            .graphicsLayer {
                val scale = 1f - 0.25f * distance
                scaleX = scale
                scaleY = scale
                alpha = 1f - 0.5f * distance
            }
            .clickable(enabled = f.answersEditable) { scope.launch { state.animateScrollToPage(pageIndex) } }
    ) {
        if (bitmap != null) {
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = f.choice.text.getOrNull(pageIndex),
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(8.dp))
                    .then(
                        if (outlined) Modifier.border(2.dp, Color(f.correctIncorrectColor(f.choice.correctness.correct(pageIndex))), RoundedCornerShape(8.dp))
                        else Modifier
                    )
            )
        }
    }
}

/** In a carousel the image poll takes the height the card leaves, like the other poll types. */
fun Modifier.carouselAction(scope: ColumnScope): Modifier = with(scope) { weight(1f) }
