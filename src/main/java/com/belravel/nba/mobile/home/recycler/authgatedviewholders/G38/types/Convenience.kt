package com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38.types

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38.FeedbackConvenience
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38.youDidNotAnswer
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38.youSaid
import com.belravel.nba.mobileapp.R

/** Preview mode in call form, as the poll types read it. */
fun FeedbackConvenience.isPreviewMode(): Boolean = isPreviewMode

/** The poll's highlight colour (the card's primary tint, or the preview red). */
val FeedbackConvenience.highlightColor: Int
    @Composable get() = getHighlightColor()

/**
 * Pieces the G38 poll types share: slider values, images, the "you said" answer texts and the
 * modifiers that differ when the poll sits in a carousel.
 */
object Convenience {

    /**
     * The whole number a slider position (0..1) stands for in [range]; the inverse of
     * FeedbackConvenience.Choice.selectionToPercent, so 0.3 of 0 until 100 gives 30.
     */
    fun getSpinnerValue(f: FeedbackConvenience, percentage: Float, range: IntRange = f.choice.range ?: 0 until 100): Int =
        (range.first + percentage * (range.last + 1 - range.first)).toInt().coerceIn(range.first, range.last)

    fun Modifier.ifCarousel(f: FeedbackConvenience, block: Modifier.(Modifier) -> Modifier): Modifier =
        if (f.inCarousel) block(this) else this

    @JvmName("ifCarouselOf")
    fun ifCarousel(modifier: Modifier, f: FeedbackConvenience, block: Modifier.(Modifier) -> Modifier): Modifier =
        modifier.ifCarousel(f, block)

    fun ifElseCarousel(
        modifier: Modifier,
        f: FeedbackConvenience,
        inCarousel: Modifier.() -> Modifier,
        notInCarousel: Modifier.() -> Modifier
    ): Modifier = if (f.inCarousel) modifier.inCarousel() else modifier.notInCarousel()

    /**
     * Reports each touch of a press and drag as (position, previous position), the first call
     * with both at the touch-down point; the changes are consumed so the card's drag stays here.
     */
    fun Modifier.nestedGesture(f: FeedbackConvenience, onDrag: (Offset, Offset) -> Unit): Modifier =
        pointerInput(f) {
            awaitEachGesture {
                val down = awaitFirstDown()
                onDrag(down.position, down.position)
                var previous = down.position
                while (true) {
                    val change = awaitPointerEvent().changes.firstOrNull { it.id == down.id } ?: break
                    if (!change.pressed) break
                    onDrag(change.position, previous)
                    previous = change.position
                    change.consume()
                }
            }
        }

    /** A choice image from its URL; preview mode shows the app icon instead. */
    @Composable
    fun LoadImage(
        url: String?,
        isPreviewMode: Boolean,
        contentDescription: String? = null,
        modifier: Modifier = Modifier,
        colorFilter: ColorFilter? = null,
        contentScale: ContentScale = ContentScale.Fit,
        alignment: Alignment = Alignment.Center
    ) {
        if (isPreviewMode) {
            Image(painterResource(R.drawable.app_icon), contentDescription, modifier, alignment, contentScale, colorFilter = colorFilter)
        } else {
            AsyncImage(model = url, contentDescription = contentDescription, modifier = modifier,
                alignment = alignment, contentScale = contentScale, colorFilter = colorFilter)
        }
    }

    /** The current slider value and its unit on a sign in the highlight colour. */
    @Composable
    fun StreetSign(value: String, unit: String, f: FeedbackConvenience, modifier: Modifier = Modifier) {
        Box(modifier = modifier
            .background(Color(f.highlightColor), RoundedCornerShape(6.dp))
            .padding(horizontal = 14.dp, vertical = 6.dp)) {
            Text(text = "$value $unit".trim(), color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        }
    }

    /**
     * Once the poll has closed: "You said" and the user's answer, coloured by whether it was
     * right, or "You did not answer" when [guess] is null. Nothing while the poll is open.
     */
    @JvmName("youSaidOf")
    @Composable
    fun YouSaid(
        f: FeedbackConvenience,
        guess: String?,
        modifier: Modifier,
        correct: Boolean,
        fontSize: TextUnit,
        lineHeight: TextUnit = TextUnit.Unspecified
    ) {
        if (!f.pollHasClosed) return
        val context = LocalContext.current
        Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            if (guess == null) {
                Text(context.youDidNotAnswer, fontSize = fontSize, lineHeight = lineHeight, color = Color(f.style.getCardSecondaryTextColor(context)))
            } else {
                Text(context.youSaid, fontSize = fontSize, lineHeight = lineHeight, color = Color(f.style.getCardSecondaryTextColor(context)))
                YouSaidBottomText(guess, Color(f.correctIncorrectColor(correct)))
            }
        }
    }

    @Composable
    fun FeedbackConvenience.YouSaid(
        guess: String?,
        modifier: Modifier,
        correct: Boolean,
        fontSize: TextUnit,
        lineHeight: TextUnit = TextUnit.Unspecified
    ) = YouSaid(this, guess, modifier, correct, fontSize, lineHeight)

    /** "You said", or "You did not answer" when [answer] is null. */
    @Composable
    fun YouSaidTopText(f: FeedbackConvenience, modifier: Modifier, answer: String?, fontSize: TextUnit, lineHeight: TextUnit) {
        val context = LocalContext.current
        Text(
            text = if (answer == null) context.youDidNotAnswer else context.youSaid,
            modifier = modifier,
            fontSize = fontSize,
            lineHeight = lineHeight,
            color = Color(f.style.getCardSecondaryTextColor(context))
        )
    }

    /** One part of the given answer, in [color]. */
    @Composable
    fun YouSaidBottomText(text: String, color: Color) {
        Text(text = text, color = color, fontSize = 32.sp, fontWeight = FontWeight.Bold)
    }
}
