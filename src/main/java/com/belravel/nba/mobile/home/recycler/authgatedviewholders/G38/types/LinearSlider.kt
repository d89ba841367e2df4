/*
 * Draws a horizontal number-line slider for a feedback question and reports the value the user
 * picks. The composable chooses a starting fraction: the user's earlier answer while the poll is
 * open, otherwise the aggregate (or preview) value. It keeps that fraction in remembered state.
 * Canvas gestures go through nestedGesture to setSpinnerPosition, which clamps the fraction to
 * 0..1, turns it into an integer through Convenience.getSpinnerValue, and calls setSelectionInt
 * only when that pair changes. The same state drives the value sign above the line and the knob
 * drawn on it, while pollHasClosed, inCarousel and previousSelection choose spacing and shapes.
 */
package com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38.types

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38.FeedbackConvenience
import com.belravel.nba.mobile.survey.model.feedback.FeedbackChoice

import kotlin.Pair

/**
 * Holds the slider's correctness check and its composable as extension functions, so callers need
 * a FeedbackConvenience or ColumnScope receiver.
 */
object LinearSlider {
    /**
     * The whole previousSelection is passed through a string template, so a null selection reaches
     * correctValue as the text "null" rather than as null; index 0 is the second argument.
     */
    fun FeedbackConvenience.LinearSliderIsCorrect(): Boolean = this.choice.correctness.correctValue("${this.choice.previousSelection}", 0)

    /**
     * Needs a ColumnScope receiver because the column's modifier may call weight(1f) through
     * ifCarousel.
     */
    @Composable
    fun ColumnScope.ComposeLineNumberPicker(f: FeedbackConvenience) {
        val choice = f.choice
        // The aggregate value falls back to 0f when correctValue(0) yields null, so a closed poll
        // without data places the knob at the low end of the range.
        val aggregateSelection = f.choice.correctValue(0)?.toFloat() ?: 0f
        // The elvis binds looser than until, so a null range becomes 0 until 100; with that range
        // an aggregate of 25 turns into a fraction of 0.25.
        val aggregateAsFraction = choice.selectionToPercent(aggregateSelection, f.choice.range ?: 0 until 100).toFloat()
        // previewModeOr picks between a fixed middle position of 0.5 and the aggregate fraction.
        val fraction = f.previewModeOr(0.5f, aggregateAsFraction)
        val youSaidAsFraction = f.choice.previousSelectionPercentage()

        // remember keeps only the first value, so later changes to pollHasClosed or the selection
        // do not move the knob until this composable leaves and re-enters composition.
        var sliderValue by remember { mutableStateOf(if (!f.pollHasClosed) youSaidAsFraction else fraction) }

        // A plain local, not remembered, so each recomposition resets it from the current
        // sliderValue; the pair holds the integer value and the first FeedbackChoice.
        var previousCallbackParam: Pair<Int?, FeedbackChoice?> = Convenience.getSpinnerValue(f, sliderValue) to f.feedback?.choices?.getOrNull(0)
        // The scope and context are kept so setSelectionInt can run its submission outside the
        // drawing and gesture code.
        val scope = rememberCoroutineScope()
        val context = LocalContext.current

        // clamps the new fraction to the slider and submits the snapped value only when it changed
        fun setSpinnerPosition(newValue: Float) {
            // When answers are locked, the gesture is ignored entirely and the knob stays where it
            // is.
            if (!f.answersEditable) return
            sliderValue = newValue

            // Touches past either end give fractions outside 0..1; for example x = -20 on a 300 px
            // width gives -0.067, which clamps to 0.
            if (sliderValue > 1f) sliderValue = 1f
            if (sliderValue < 0f) sliderValue = 0f

            val currentValue = Convenience.getSpinnerValue(f, sliderValue) to f.feedback?.choices?.getOrNull(0)
            // Pair compares by equals on both parts, so dragging within one integer step does not
            // trigger another submission.
            if (previousCallbackParam != currentValue) {
                previousCallbackParam = currentValue

                // The pair is handed over through a lambda rather than as a direct argument.
                f.choice.setSelectionInt(context, scope) {
                    currentValue
                }
            }
        }

        // with(Convenience) brings its extension modifiers ifCarousel and nestedGesture into
        // scope.
        Column(modifier = with(Convenience) {
            Modifier
                .fillMaxWidth()
                .padding(
                    top = when {
                        // The when checks an open poll first, so the 50dp branch only applies to a
                        // closed poll that has no earlier selection; carousels always get 20dp.
                        !f.pollHasClosed && !f.inCarousel -> 65.dp
                        f.choice.previousSelection?.get(0) == null && !f.inCarousel -> 50.dp
                        else -> 20.dp
                    },
                    bottom = 0.dp
                )
                .ifCarousel(f) { weight(1f) }
        }
        ) {
            // Weighted spacers share the carousel's spare height between the sign, the answer text
            // and the line.
            if (f.inCarousel) Spacer(Modifier.weight(1f))

            // The sign shows the same integer that would be submitted, so it updates on every drag
            // frame.
            Convenience.StreetSign(
                Convenience.getSpinnerValue(f, sliderValue).toString(),
                f.unit,
                f,
                Modifier.align(Alignment.CenterHorizontally)
            )

            // This spacer only appears in a closed poll, which spreads the items further apart
            // there.
            if (f.inCarousel && f.pollHasClosed) Spacer(Modifier.weight(1f))

            // Null when there is no first selection or it has no rangeInput, which leaves YouSaid
            // without a guess.
            val guess = f.choice.previousSelection?.get(0)?.rangeInput?.toString()
            Convenience.YouSaid(f, guess, Modifier.align(Alignment.CenterHorizontally).padding(top = 10.dp), f.LinearSliderIsCorrect(), 20.sp)

            if (f.inCarousel) { Spacer(Modifier.weight(1f)) }
            // correctIncorrectColor returns a packed ARGB integer, which Color turns into the
            // stroke and fill colour for all the drawing below.
            val lineColor = androidx.compose.ui.graphics.Color(f.correctIncorrectColor(f.LinearSliderIsCorrect(), f.highlightColor))

            // Holds the canvas's measured size, so gesture x positions in pixels can be divided
            // into a 0..1 fraction.
            var sliderSize by remember { mutableStateOf(IntSize.Zero) }
            // The top gap is 25dp while the poll is open; once it is closed it is 5dp without an
            // earlier selection and 0dp with one.
            Box(
                modifier = Modifier
                    .padding(
                        start = 15.dp,
                        end = 15.dp,
                        top = if (f.pollHasClosed) if (f.choice.previousSelection?.get(0) == null) 5.dp else 0.dp else 25.dp,
                        bottom = if (!f.inCarousel) 50.dp else 5.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // onSizeChanged comes after the vertical padding, so it reports the padded content
                // size; width is unchanged, and a touch at x = 150 on a 300 px width sets 0.5.
                Canvas(modifier = with(Convenience) {
                    Modifier
                        .height(45.dp)
                        .fillMaxWidth()
                        .padding(vertical = 14.dp)
                        .onSizeChanged { sliderSize = it }
                        .nestedGesture(f) { position, _ -> setSpinnerPosition(position.x / sliderSize.width) }
                },
                    onDraw = {
                        val width = size.width
                        val height = size.height
                        val cornerRadius = CornerRadius(y = 10f, x = 10f)
                        val startX = 3.dp.toPx()
                        val endX = width - 3.dp.toPx()
                        val lineHeight = if (f.pollHasClosed) 37.dp.toPx() else 9.dp.toPx()// line height just refers to how thick the line is; not how long it is
                        val circleRadius = if (f.pollHasClosed) 18.dp.toPx() else 2.dp.toPx()
                        val lineYStart = (height / 2) - lineHeight/2
                        val lineYEnd = (height / 2) + lineHeight/2
                        val mPx = 5f.dp.toPx()
                        val mBottomPx = 5f.dp.toPx()

                        val line = Path().apply {
                            // When the poll is closed, each corner uses a 180-degree arc instead
                            // of a 90-degree one, which gives the much thicker line rounded ends.
                            moveTo(x = startX, y = lineYStart + mPx)
                            arcTo(rect = Rect(left = startX + if (f.pollHasClosed) lineHeight/2 else 0f, top = lineYStart, right = startX + lineHeight, bottom = lineYStart +  lineHeight), startAngleDegrees = 180f, sweepAngleDegrees = if (f.pollHasClosed) 180f else 90f, false)// top left arc
                            lineTo(endX-lineHeight, lineYStart)// line to top right

                            arcTo(rect = Rect(left = endX-lineHeight, top = lineYStart, right = endX, bottom = lineYStart + lineHeight), startAngleDegrees = if (f.pollHasClosed) 270f else 0f, sweepAngleDegrees = if (f.pollHasClosed)180f else 90f, false)// top right arc
                            lineTo(x = endX, y = lineYEnd - mBottomPx)// line to bottom right

                            arcTo(rect = Rect(left = endX-lineHeight, top = lineYEnd-lineHeight, right = endX, bottom = lineYEnd), startAngleDegrees = 0f, sweepAngleDegrees = if (f.pollHasClosed) 180f else 90f, false)// bottom right arc
                            lineTo(x = startX + lineHeight, y = lineYEnd)// line to bottom left

                            arcTo(rect = Rect(left = startX, top = lineYEnd-lineHeight, right = startX + lineHeight, bottom = lineYEnd), startAngleDegrees = 90f, sweepAngleDegrees = if (f.pollHasClosed) 180f else 90f, false)// bottom left arc
                            close()
                        }
                        val hasClickedPlus5Path = Path().apply {
                            moveTo(startX + 0f, (height / 2) - (2.dp.toPx() - circleRadius/2))// the bottom left
                            lineTo(startX + 2.dp.toPx() + lineHeight, (height / 2) - (2.dp.toPx() - circleRadius/2))// the bottom right

                            lineTo(startX + 2.dp.toPx(), (height / 2) + (2.dp.toPx() - circleRadius/2))// the top right
                            lineTo(startX + 0f, (height / 2) + (2.dp.toPx() - circleRadius/2))// the top left
                            close()
                        }
                        val hasClickedMinus5Path = Path().apply {
                            moveTo(endX + 0f, (height / 2) - (2.dp.toPx() - circleRadius/2))// the bottom right
                            lineTo(endX - 2.dp.toPx() - lineHeight, (height / 2) - (2.dp.toPx() - circleRadius/2))// the bottom left

                            lineTo(endX - 2.dp.toPx(), (height / 2) + (2.dp.toPx() - circleRadius/2))// the top left
                            lineTo(endX + 0f, (height / 2) + (2.dp.toPx() - circleRadius/2))// the top right
                            close()
                        }
                        val dashedLinePath = Path().apply {
                            moveTo(x = startX + lineHeight, y = (height / 2) + 2.dp.toPx())
                            lineTo(x = endX-lineHeight, y = (height / 2) + 2.dp.toPx())
                            lineTo(x = endX-lineHeight, y = (height / 2) - 2.dp.toPx())
                            lineTo(x = startX + lineHeight, (height / 2) - 2.dp.toPx())
                            close()
                        }
                        drawRoundRect(color = lineColor, topLeft = Offset(cornerRadius.x + startX, lineYStart), size = Size(width = (endX-startX), height = lineHeight), cornerRadius = cornerRadius, style = Stroke(width = 2.dp.toPx(), pathEffect = if (f.pollHasClosed) null else PathEffect.dashPathEffect(floatArrayOf(5f, 5f), 0f)))
                        drawPath(path = line, color = lineColor, style = Stroke(2.dp.toPx()))

                        // the x offset of the notch on the line
                        var x = 0f

                        if (!f.pollHasClosed || sliderValue < 0.990f) {
                            // The knob is skipped only for a closed poll at 0.99 or more.
                            // Otherwise it maps 0..1 onto 3dp..width-3dp; for example, with a 306
                            // px width and a value of 0.5, the centre is 0.5 × 300 + 3 = 153 px.
                            x = (sliderValue * (size.width - 6.dp.toPx()) + 3.dp.toPx())
                            // The 18dp white circle under the 15dp coloured one leaves a 3dp white
                            // ring around the knob.
                            drawCircle(color = androidx.compose.ui.graphics.Color.White, radius = 18.dp.toPx(),
                                center = Offset(x = x, y = lineYStart + lineHeight / 2))
                            drawCircle(color = lineColor, radius = 15.dp.toPx(),
                                center = Offset(x = x, y = lineYStart + lineHeight / 2))
                        }

                        drawPath(path = dashedLinePath, color = lineColor, style = Stroke(.2f.dp.toPx()))
                        drawPath(path = Path().apply { addPath(hasClickedMinus5Path); addPath(hasClickedPlus5Path) }, color = lineColor, style = Fill)
                        // tick marks along the line
                        (1..9).map {
                            // Nine ticks start from x, which is the knob centre when the knob was
                            // drawn and 0 otherwise.
                            drawLine(
                                color = lineColor,
                                start = Offset(x = x, y = lineYStart + 1f.dp.toPx()),
                                end = Offset(x = x, y = lineYStart + 9f.dp.toPx()), strokeWidth = .5f.dp.toPx()
                            )
                            // Each tick is a tenth of the canvas width further right; on a 300 px
                            // width with x = 0, the ticks fall at 0, 30, …, 240.
                            x += (size.width / 10f)
                        }
                        // the vertical lines at both ends of the line
                        drawLine(color = lineColor,
                            start = Offset(x = startX + 2.dp.toPx(), y = (height / 2) - (2.dp.toPx() - circleRadius/2)),
                            end = Offset(x = startX + 2.dp.toPx(), y = (height / 2) + (2.dp.toPx() - circleRadius/2)),
                            strokeWidth = .5f.dp.toPx()
                        )
                        drawLine(color = lineColor,
                            start = Offset(x = endX - 2.dp.toPx(), y = (height / 2) - (2.dp.toPx() - circleRadius/2)),
                            end = Offset(x = endX - 2.dp.toPx(), y = (height / 2) + (2.dp.toPx() - circleRadius/2)),
                            strokeWidth = .5f.dp.toPx()
                        )
                    })
            }
            // Mirrors the top spacer so the column stays centred in a carousel.
            if(f.inCarousel) Spacer(Modifier.weight(1f))

        }
    }
}
