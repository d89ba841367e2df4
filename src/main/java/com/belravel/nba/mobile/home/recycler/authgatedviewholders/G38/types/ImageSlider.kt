/*
 * Renders a slider question in Compose where the user drags a vertical line across a field image
 * to pick a percentage split between two choices. ComposePercentImagePicker keeps the line
 * position as a 0..1 fraction in state and turns drags into that fraction through onChange. It
 * hands a new selection to the choice only when the displayed integer or the first choice changes.
 * The canvas draws the bitmap from the shared fieldBitmaps map, then the line with its square
 * handles, then a label built by drawindicator. Below the canvas, the two choice images show
 * complementary values while answering, or a YouSaid summary with a correctness flag once the poll
 * has closed or answers are locked.
 */
package com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38.types

import android.content.Context
import android.graphics.Bitmap

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Alignment.Companion.TopStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38.FeedbackConvenience
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38.get
import com.belravel.nba.mobile.survey.model.feedback.FeedbackChoice

import kotlin.math.roundToInt

/**
 * Holds no state except fieldBitmaps, which every picker composed from this object shares.
 */
internal object ImageSlider {

    /**
     * Finds the first choice whose metadata marks it "correct" and compares its "correctValue"
     * metadata, parsed as an Int, with the previous selection value. If no choice is marked or the
     * value is not a number, the right side is null, so the result is true only when
     * previousSelectionValue is null.
     */
    private fun FeedbackConvenience.ImageSliderIsCorrect(): Boolean {
        val correctChoice = feedback?.choices?.find {
            // The inner it is a metadata entry, not the choice, and passing true to equals makes
            // the comparison ignore case, so "TRUE" also matches.
            it.metadata?.find { it.key == "correct" }?.value.equals("true", true)
        }
        return choice.previousSelectionValue == correctChoice?.metadata?.get("correctValue")?.toIntOrNull()
    }

    /**
     * Keyed by the field image name; being a snapshot state map, a put into it invalidates any
     * onDraw that read that key, so a late bitmap appears without further calls.
     */
    val fieldBitmaps = mutableStateMapOf<String, Bitmap>()

    /**
     * Draws a rounded label with a pointer whose tip sits just below the label at position.x; the
     * caller passes the line's x and the canvas bottom, so the label floats above the foot of the
     * line.
     */
    fun DrawScope.drawindicator(rawText: String,
                                textMeasurer: TextMeasurer,
                                position: Offset,
                                f: FeedbackConvenience,
                                c: Context
    ) {
        // Characters are removed one at a time until the text plus "..." fits the canvas width;
        // the final layout holds the ellipsis while text itself does not, and each removed
        // character costs one more measurement.
        var text = rawText
        val style = TextStyle(fontSize = 26.sp, fontWeight = FontWeight(900))
        var textLayoutResult = textMeasurer.measure(
            text      = text,
            style     = style
        )
        while (textLayoutResult.size.width > size.width) {
            text = text.substring(0, text.length - 1)
            textLayoutResult = textMeasurer.measure(
                text      = text + "...",
                style     = style
            )
        }
        val textSize       = textLayoutResult.size
        // The background is the text size plus twice each padding, so a 100x40 text gets a 134x60
        // box.
        val textPadding    = Offset(17f, 10f)
        val backgroundSize = Size(
            textSize.width.toFloat() + textPadding.x * 2,
            textSize.height.toFloat() + textPadding.y * 2)
        // The anchor is the offset from the target point to the text's top-left. With 100x40 text
        // it is (50, 110): the text is centred on the line and its top sits 110px above the target
        // y.
        var anchor = Offset(textSize.width.toFloat() / 2f, textPadding.y * 7 + textSize.height)
        // Fires only when one and a half times the text width plus 17 reaches the canvas width,
        // e.g. text of 389px or more on a 600px canvas.
        if ((anchor.x - textPadding.x) + backgroundSize.width >= size.width) {
            anchor = anchor.copy(x = size.width - (backgroundSize.width - textPadding.y))
        } else if (anchor.x - textPadding.x < 0) {
            // Reached only for text narrower than 34px, whose half width is under the 17px
            // padding.
            anchor = anchor.copy(x = textPadding.x)
        }
        // the label is placed above the given position and pulled back inside the canvas when it overflows
        var pos = position - anchor
        // When the text's right edge would pass the canvas, the label moves to the left edge.
        // Example: line at x=580 on 600px with 100px text gives pos.x 530, and 630 > 600, so pos.x
        // becomes 0 while the pointer still follows the line.
        if (pos.x + textSize.width > size.width) { pos = pos.copy(x = 0f) }
        // The background starts one padding up and left of the text, so the text sits centred
        // inside it.
        this.drawRoundRect(
            color  = Color(f.style.getCardSecondaryTintColor(c)),
            topLeft = pos - textPadding,
            size    = backgroundSize,
            cornerRadius = CornerRadius(10f)
        )
        this.drawText(
            topLeft           = pos,
            textLayoutResult  = textLayoutResult,
            color             = Color(f.style.getCardTertiaryTintColor(c))
        )
        // The pointer is two deltaX wide, a third of the text width, and hangs one padding below
        // the background.
        val triPath = Path()
        val deltaX = textSize.width.toFloat() / 6f
        val deltaY = textPadding.y
        // Starts deltaX left of the target x at the background's bottom edge; the two relative
        // lines reach down to the tip at position.x and back up.
        triPath.moveTo(position.x - deltaX, pos.y + textSize.height + textPadding.y)
        triPath.relativeLineTo(deltaX,  deltaY)
        triPath.relativeLineTo(deltaX, -deltaY)
        triPath.close()
        this.drawPath(
            path  = triPath,
            color = Color(f.style.getCardSecondaryTintColor(c))
        )
    }

    /**
     * The bottom row reads images and text at indexes 0 and 1, so at least two choices are needed.
     */
    @Composable
    fun ColumnScope.ComposePercentImagePicker(f: FeedbackConvenience) {
        val maxGuessPercentage = 75f
        // Non-null asserted: a card without feedback throws here.
        val imageName = f.feedback!!.fieldImageUrl
        // Invoked before the two-choice check, so it runs even when the card returns early.
        GetImageBitmap(imageName)
        if (f.choice.count < 2) return

        // With no correct value, 0 is converted; the range falls back to 0..99 when the choice has
        // none.
        val initialChoice = f.choice.selectionToPercent(
            f.previewModeOr(maxGuessPercentage, f.choice.correctChoiceValue?.toFloat()?:0f), f.choice.range?:0..99
        )
        val previousValue = f.choice.previousSelectionPercentage()
        // While the poll is open the line starts at the previous selection; once closed it starts
        // at initialChoice. remember has no keys, so later moves come only from onChange.
        var percentage by remember { mutableFloatStateOf(if (!f.pollHasClosed) previousValue else initialChoice) }
        // Not remembered, so each recomposition resets it from the current percentage; onChange
        // compares against it to skip reporting repeats.
        var lastAlertedValue: Pair<Int?, FeedbackChoice?> =
            Convenience.getSpinnerValue(f, percentage) to
                    f.feedback?.choices?.getOrNull(0)
        val scope = rememberCoroutineScope()
        val textMeasurer = rememberTextMeasurer()
        val context = LocalContext.current
        // An empty unit falls back to "%".
        val unit = f.unit.takeIf { it.isNotEmpty() }?:"%"

        fun getSpinnerDisplayValue(): Int
                = Convenience.getSpinnerValue(f, percentage, 0..100)

        // turns a drag position into a clamped percentage rounded to two decimals and reports changed selections
        fun onChange(value: Float, width: Int) {
            // Locked answers ignore drags and leave percentage untouched.
            if (!f.answersEditable) return

            // A zero width, as before onSizeChanged reports a size, yields 0 rather than dividing
            // by zero.
            percentage =
                if (width <= 0) { 0.0f }
                else {
                    val newVale = value / width.toFloat()
                    newVale
                }
            // Drags past either edge clamp, e.g. x=-20 gives 0 and x=700 on a 600px canvas gives
            // 1.
            if (percentage > 1f) percentage = 1f
            if (percentage < 0f) percentage = 0f

            // Rounds to two decimals: x=337 on 600px gives 0.5617, times 100 rounds to 56, so
            // 0.56.
            percentage = ((percentage * 100).roundToInt() / 100f)

            val currentValue = Pair(getSpinnerDisplayValue(), f.feedback?.choices?.getOrNull(0))
            // Repeated drag events that land on the same displayed value and first choice report
            // nothing.
            if (lastAlertedValue != currentValue) {
                lastAlertedValue = currentValue
                f.choice.setSelectionInt(context, scope) {
                    currentValue
                }
            }
        }

        // In a carousel the column takes weight 1 from its parent, and the spacers before and
        // after the image split the free height, centring it vertically.
        Column(
            modifier = with(Convenience) {
                Modifier
                    .fillMaxWidth()
                    .ifCarousel(f) { weight(1f) }
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The default index uses percentage and the other 1 - percentage, so at 0.3 the two
            // labels convert 0.3 and 0.7.
            fun displayValue(which: Int): String {
                return Convenience.getSpinnerValue(
                    f,
                    if (which == f.choice.defaultIndex) percentage
                    else 1 - percentage,
                    0..100
                ).toString() + " $unit"
            }

            if (f.inCarousel)
                Spacer(modifier = Modifier.weight(1f))

            // Fixes the image area's width-to-height ratio at about 1.84, so 360px of width gives
            // about 196px of height.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 7.dp, top = 2.dp, end = 7.dp)
                    .aspectRatio(1.8370787f),
                contentAlignment = TopStart,
            ) {
                // previewModeOr chooses between blue and the correct/incorrect colour from
                // ImageSliderIsCorrect and highlightColor; the 0.85 alpha lets the image show
                // through.
                val highligtColor =
                    f.previewModeOr(Color.Blue,
                        Color(f.correctIncorrectColor(f.ImageSliderIsCorrect(), f.highlightColor))
                    ).copy(alpha = 0.85f)

                // Holds the canvas width in pixels. onChange divides the drag
                // x by it to get a fraction.
                var canvasWidth by remember { mutableStateOf(0) }

                // Draw order: bitmap, then an 11px line at percentage times width, then 15px
                // square handles 7px right of the line straddling the top and bottom edges (each a
                // 2px outline, then a SrcAtop fill), then the label last so it stays on top.
                Canvas(
                    modifier = with(Convenience) {
                        Modifier
                            .fillMaxSize()
                            .onSizeChanged { canvasWidth = it.width }
                            .nestedGesture(f) nested@ { _, position ->
                                if (f.pollHasClosed || !f.answersEditable) return@nested
                                // The drag x is in canvas pixels, the same unit as canvasWidth, so
                                // onChange can divide one by the other.
                                onChange(position.x, canvasWidth)
                            }
                    },
                    onDraw = {
                        fieldBitmaps[imageName]?.let {
                            // Nothing is drawn under the line until GetImageBitmap has loaded this
                            // card's image; its arrival redraws the canvas. The bitmap is scaled to
                            // the full canvas size.
                            drawImage(
                                it.asImageBitmap(),
                                dstSize = IntSize(this.size.width.roundToInt(), this.size.height.roundToInt())
                            )
                        }

                        drawLine(color = highligtColor,
                            strokeWidth = 11f,
                            start = Offset((percentage * this.size.width), 0f),
                            end = Offset((percentage * this.size.width), this.size.height),
                            cap = StrokeCap.Butt
                            )

                        drawRect(highligtColor, topLeft = Offset((percentage * this.size.width)+7f, -7f), size = Size(
                        15f,15f), style = Stroke(2f), blendMode = BlendMode.SrcOver, colorFilter = ColorFilter.lighting(
                        highligtColor, highligtColor))
                        drawRect(highligtColor, topLeft = Offset((percentage * this.size.width)+7f, -7f), size = Size(
                            15f,15f), blendMode = BlendMode.SrcAtop, colorFilter = ColorFilter.lighting(
                            Color.Transparent.copy(alpha = 0.3f), Color.Black))

                        drawRect(highligtColor, topLeft = Offset((percentage * this.size.width)+7f, (-7f + this.size.height)), size = Size(
                            15f,15f), style = Stroke(2f), blendMode = BlendMode.SrcOver, colorFilter = ColorFilter.lighting(
                            highligtColor, highligtColor))
                        drawRect(highligtColor, topLeft = Offset((percentage * this.size.width)+7f, (-7f + this.size.height)), size = Size(
                            15f,15f), blendMode = BlendMode.SrcAtop, colorFilter = ColorFilter.lighting(
                            Color.Transparent.copy(alpha = 0.3f), Color.Black))

                        drawindicator(
                            "${Convenience.getSpinnerValue(f, percentage, 0..100)} $unit",
                            textMeasurer,
                            Offset(percentage * this.size.width, this.size.height),
                            f,
                            context,
                        )
                    }
                )
            }
            if (f.inCarousel)
                Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 14.dp, end = 14.dp, bottom = 7.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // While the poll is open each side row takes weight 1; once closed they keep only
                // their 60dp height and the middle Box takes the rest.
                Row(
                    modifier = if (!f.pollHasClosed) Modifier
                        .height(60.dp)
                        .weight(1f) else Modifier.height(60.dp)
                ) {
                    Convenience.LoadImage(
                        f.choice.images[0],
                        f.isPreviewMode(),
                        f.choice.text[0],
                        Modifier.fillMaxHeight()
                    )
                    // This condition is the exact negation of the one guarding the YouSaid box, so
                    // either the value labels or the summary appear, never both.
                    if (!f.pollHasClosed && f.answersEditable)
                        Text(
                            displayValue(0),
                            Modifier
                                .weight(1f)
                                .align(Alignment.CenterVertically),
                            color = Color(f.style.getCardPrimaryTextColor(LocalContext.current)),
                            fontSize = 26.sp,
                            fontWeight = FontWeight(700),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                }
                if (f.pollHasClosed || !f.answersEditable)
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .align(CenterVertically),
                        contentAlignment = TopStart,
                    ) {
                        with(Convenience) {
                            // Passes the previous selection formatted with the unit, or null when
                            // there is none, along with the correctness flag.
                            f.YouSaid(
                                if (f.choice.previousSelection?.isNotEmpty()?:false) {
                                    "${getSpinnerValue(f, previousValue, 0..100)} $unit"
                                } else null,
                                Modifier.align(Alignment.Center),
                                f.ImageSliderIsCorrect(),
                                20.sp,
                                26.sp
                            )
                        }
                    }
                Row(
                    modifier = if (!f.pollHasClosed) Modifier
                        .height(60.dp)
                        .weight(1f) else Modifier.height(60.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    if (!f.pollHasClosed && f.answersEditable)
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .align(CenterVertically),
                            contentAlignment = TopStart,
                        ) {
                            Text(displayValue(1),
                                Modifier.align(Alignment.CenterEnd),
                                color = Color(f.style.getCardPrimaryTextColor(LocalContext.current)),
                                fontSize = 26.sp,
                                fontWeight = FontWeight(700),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                            )
                        }
                    // Right image, paired with choice index 1 and the value from displayValue(1).
                    Convenience.LoadImage(
                        f.choice.images[1],
                        f.isPreviewMode(),
                        f.choice.text[1],
                        Modifier
                            .height(60.dp)
                            .align(CenterVertically)
                    )
                }
            }
        }
    }
}
