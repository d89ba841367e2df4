/*
 * Lets the user enter one integer for each of two choices, using arrow steppers when the
 * feedback's digits is 1 or less and numeric text fields when it is greater. Compose2NumberPicker
 * keeps both values as remembered strings, seeded from the correct values once the poll has closed
 * or from the previous selection otherwise. After every edit it sends both values through
 * checkChanges to f.choice.setSelectionMultipleChoices. numberPickerMaxValue bounds both input
 * paths, and numberPickerIsCorrect picks the colour of values shown after the poll has closed. The
 * layout draws a faded greyscale backdrop of both choice images, then a column with the choice
 * images, the inputs, and either a result summary or the competition and prompt text.
 */
package com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38.types

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38.FeedbackConvenience
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38.decrementAction
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38.incrementAction
import com.belravel.nba.mobile.survey.model.feedback.SubmitChoice
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobileapp.R

object NumberPicker {
    /**
     * Single-value stepper: an up arrow, the current value in large text, and a down arrow. It
     * holds no state of its own. Each tap only asks the caller to store value plus or minus one
     * through onUpdate, and the caller must recompose with the new value. index selects which
     * choice (0 or 1) is used for the correctness colour.
     */
    @Composable
    fun RowScope.NumberPicker(
        f: FeedbackConvenience,
        value: Int,
        index: Int,
        onUpdate: (Int) -> Unit
    ) {
        // In preview mode, and only while Config.APP_ID is still null, this fills it from the
        // app_id string resource during composition. Later recompositions skip the assignment
        // because the value is no longer null.
        if (f.isPreviewMode() && Config.APP_ID == null) {
            Config.APP_ID = LocalContext.current.getString(R.string.app_id)
        }

        // An editable picker gets a rounded card-tint background. A non-editable one gets its
        // colour from previewModeOr with red and transparent as the two options.
        Column(
            modifier = Modifier
                .background(
                    if (f.answersEditable) Color(f.style.getCardPrimaryTintColor(LocalContext.current))
                    else f.previewModeOr(Color.Red, Color.Transparent),
                    RoundedCornerShape(7.dp)
                )
                .align(Alignment.CenterVertically)
                .padding(horizontal = 12.dp, vertical = 6.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The arrow tint follows the same editable rule as the background. The click handler
            // is still attached when answers are not editable, but the guard inside it then does
            // nothing.
            Image(
                painter = painterResource(R.drawable.arrow_rank_change_up),
                contentDescription = LocalContext.current.incrementAction,
                contentScale = ContentScale.FillWidth,
                colorFilter = ColorFilter.tint(
                    if (f.answersEditable) Color(f.style.getCardPrimaryTintTextColor(LocalContext.current))
                    else f.previewModeOr(Color.Green, Color.Transparent),
                ),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(10.dp)
                    .padding(vertical = 2.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple()
                    ) {
                        // The upper bound comes from the digit count. With digits 1 the value
                        // stops at 9, so a tap on 9 is ignored; with null or 0 digits it stops at
                        // 999.
                        if (f.answersEditable && value < numberPickerMaxValue(f.feedback?.digits)) onUpdate(value + 1)
                    }
            )
            // While the poll is open, the number uses the tint text colour. After it closes, a
            // non-empty previous selection gets a correct or incorrect colour, and a null or empty
            // selection falls back to the plain primary text colour.
            Text(
                text = value.toString(),
                modifier = Modifier.padding(vertical = 0.dp),
                color = Color(
                    if (!f.pollHasClosed) f.style.getCardPrimaryTintTextColor(LocalContext.current)
                    else f.choice.previousSelection?.isNotEmpty()
                        ?.let {
                            // Correctness is judged on the value currently shown, converted to a
                            // string, for this picker's index.
                            if (it) f.correctIncorrectColor(
                                f.numberPickerIsCorrect(
                                    index,
                                    value.toString()
                                ), f.style.getCardPrimaryTintTextColor(
                                    LocalContext.current
                                )
                            ) else f.style.getCardPrimaryTextColor(
                                LocalContext.current
                            )
                        }
                        ?: f.style.getCardPrimaryTextColor(LocalContext.current)
                ),
                fontSize = 35.sp,
                fontWeight = FontWeight.W800
            )
            // The down arrow mirrors the up arrow, with the same tint and the same editable check.
            Image(
                painter = painterResource(R.drawable.arrow_rank_change_down),
                contentDescription = LocalContext.current.decrementAction,
                contentScale = ContentScale.FillWidth,
                colorFilter = ColorFilter.tint(
                    if (f.answersEditable) Color(f.style.getCardPrimaryTintTextColor(LocalContext.current))
                    else f.previewModeOr(Color.Green, Color.Transparent),
                ),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(10.dp)
                    .padding(vertical = 2.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple()
                    ) {
                        // Values never go below 0 through this arrow. A tap at 0 is ignored, and
                        // answers that are not editable block the update entirely.
                        if (f.answersEditable && value > 0) onUpdate(value - 1)
                    }
            )
        }
    }

    /**
     * A value counts as correct only when both checks pass: the answer must match the correct
     * value for the index, and the index itself must be marked correct.
     */
    private fun FeedbackConvenience.numberPickerIsCorrect(
        index: Int, answer: String
    ): Boolean {
        return choice.correctness.correctValue(answer, index) && choice.correctness.correct(index)
    }

    /**
     * Returns the largest number that fits in the given count of digits, as 10^digits − 1: digits
     * 1 gives 9, 2 gives 99, 3 gives 999. Null and 0 both fall back to 999. The Double-to-Int
     * conversion clamps huge powers to Int.MAX_VALUE before the subtraction, so digits of 10 or
     * more yield 2147483646.
     */
    internal fun numberPickerMaxValue(digits: Int?) = digits?.let {
        if (it == 0) 999
        else Math.pow(10.0, (it).toDouble()).toInt() - 1
    } ?: 999

    /**
     * Builds a string of zeros as long as digits, for example 2 gives "00". Null gives "000", and
     * a negative count makes repeat throw IllegalArgumentException.
     */
    private fun numberPickerMinValue(digits: Int?) = digits?.let { "0".repeat(it) } ?: "000"

    /**
     * Two-value entry card built on the shared FeedbackConvenience f. It reads choice, feedback,
     * style and poll state from f, and writes the user's answer back only through checkChanges.
     */
    @Composable
    fun ColumnScope.Compose2NumberPicker(f: FeedbackConvenience) {
        // Reads rangeInput from the first two previous selections. A null list, fewer than two
        // entries or a null rangeInput all throw, and the catch turns every such case into (0, 0).
        val previousSelectionPair = try {
            val previousSelection = f.choice.previousSelection
            Pair(
                previousSelection?.get(0)!!.rangeInput!!,
                previousSelection[1].rangeInput!!
            )
        } catch (e: Exception) {
            Pair(0, 0)
        }
        // remember has no keys, so the initial text is computed once per composition entry. A
        // later change to pollHasClosed or to the previous selection does not reset it. Once the
        // poll has closed, a missing correct value becomes digits zeros, for example "00" for
        // digits 2, or "0" when digits is null.
        var leftValue by remember {
            mutableStateOf(
                if (f.pollHasClosed) f.choice.correctValue(0) ?: "0".repeat(f.feedback?.digits ?: 1)
                else previousSelectionPair.first.toString()
            )
        }
        // Same seeding rule as the left value, using index 1 of the correct values and the second
        // previous input.
        var rightValue by remember {
            mutableStateOf(
                if (f.pollHasClosed) f.choice.correctValue(1) ?: "0".repeat(f.feedback?.digits ?: 1)
                else previousSelectionPair.second.toString()
            )
        }

        // A blank field, such as one the user has just cleared, is treated as 0 when submitting or
        // driving the stepper.
        fun getLeftValue() = if (leftValue.isNotBlank()) leftValue.toInt() else 0

        fun getRightValue() = if (rightValue.isNotBlank()) rightValue.toInt() else 0

        val scope = rememberCoroutineScope()
        val context = LocalContext.current

        // Sends both entered values as the selection for the two choices
        fun checkChanges() =
            f.choice.setSelectionMultipleChoices(context, scope) {
                // Pairs the two submitted values with their choice ids, using an empty id when a
                // choice is missing. The second element carries the two choice objects, which may
                // be null, in the same order.
                listOf(
                    SubmitChoice(f.feedback?.choices?.getOrNull(0)?.id ?: "", getLeftValue()),
                    SubmitChoice(f.feedback?.choices?.getOrNull(1)?.id ?: "", getRightValue())
                ) to arrayOf(
                    f.feedback?.choices?.getOrNull(0), f.feedback?.choices?.getOrNull(1)
                )
            }

        // Convenience.ifElseCarousel chooses one of the two modifier extensions based on f. One
        // gives the box a weight of 1; the other sizes it to its intrinsic max width at full
        // height.
        Box(modifier = Convenience.ifElseCarousel(Modifier
            .fillMaxWidth(),
            f,
            { weight(1f) },
            {
                width(IntrinsicSize.Max)
                    .fillMaxHeight()
            })
        ) {
            // Backdrop row: each choice image fills half the width.
            Row(
                modifier = Modifier.fillMaxHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                with(LocalDensity.current) { 1.dp.toPx() }
                // Saturation 0 turns the images grey. Entry 18 of the 4×5 colour matrix is the
                // alpha-to-alpha factor, so setting it to 0.05 draws the images at 5 % of their
                // opacity.
                val filter = ColorMatrix()
                filter.setToSaturation(0f)
                filter.values.set(18, 0.05f)
                // Left half: the image is 1.55 × 160 = 248 dp tall, cropped, and aligned to its
                // end so it meets the right half in the middle.
                Box(modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)) {
                    Convenience.LoadImage(f.choice.images[0], f.isPreviewMode(),
                        modifier = Modifier.height(1.55.times(160).dp),
                        colorFilter = ColorFilter.colorMatrix(filter),
                        contentScale = ContentScale.Crop,
                        alignment = Alignment.CenterEnd
                    )
                }
                // Right half mirrors the left, aligned to its start.
                Box(modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)) {
                    Convenience.LoadImage(f.choice.images[1], f.isPreviewMode(),
                        modifier = Modifier.height(1.55.times(160).dp),
                        colorFilter = ColorFilter.colorMatrix(filter),
                        contentScale = ContentScale.Crop,
                        alignment = Alignment.CenterStart
                    )
                }
            }
        }
        // Foreground column. Outside a carousel it gets 70 dp top and 16 dp bottom padding; inside
        // one, Convenience.ifCarousel lets it fill the available size.
        Column(
            modifier = Convenience.ifCarousel(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 70.dp, bottom = 16.dp),
                f,
                {
                    fillMaxWidth()
                        .fillMaxHeight()
                }
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // In a carousel, this and the later weighted spacers split the spare height evenly,
            // which keeps the row and the text block spread vertically.
            if (f.inCarousel) Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Equal weighted spacers at both ends of the row keep the images and inputs
                // centred horizontally.
                Spacer(modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight())
                // The choice image, 76 dp square, labelled with the first choice's text for
                // accessibility.
                Convenience.LoadImage(f.choice.images[0], f.isPreviewMode(),
                    modifier = Modifier
                        .height(76.dp)
                        .width(76.dp)
                        .align(Alignment.CenterVertically),
                    contentDescription = f.choice.text[0]
                )
                // Throws if feedback or digits is null. Digits greater than 1 use text fields; 1
                // or less uses the arrow steppers.
                if (f.feedback!!.digits!! > 1) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (f.answersEditable) {
                            // An edit is kept only when it is blank or parses to an integer from 0
                            // up to the digit maximum. With digits 2, "100" and "1a" are rejected
                            // and the field keeps its old text. checkChanges runs either way, so a
                            // rejected keystroke still resubmits the unchanged values.
                            BasicTextField(
                                value = leftValue,
                                onValueChange = {
                                    if (it.isBlank() || it.toIntOrNull() in 0..numberPickerMaxValue(f.feedback?.digits)) {
                                        leftValue = it
                                    }
                                    checkChanges()
                                },
                                modifier = Modifier
                                    .widthIn(min = 0.dp, max = 76.dp)
                                    .fillMaxHeight()
                                    .background(
                                        Color(f.style.getCardPrimaryTintColor(context)),
                                        RoundedCornerShape(6.dp)
                                    )
                                    .padding(horizontal = 0.dp, vertical = 16.dp),
                                textStyle = TextStyle(
                                    color = Color(f.style.getCardPrimaryTintTextColor(context)),
                                    fontSize = 36.sp,
                                    fontWeight = FontWeight.W800,
                                    letterSpacing = 0.33.sp,
                                    textAlign = TextAlign.Center
                                ),
                                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.NumberPassword),
                                singleLine = true
                            )
                        } else Text(
                            text = leftValue,
                            style = TextStyle(
                                color = Color(if (!f.pollHasClosed) f.style.getCardPrimaryTintTextColor(
                                    context
                                )
                                else f.choice.previousSelection?.isNotEmpty()?.let {
                                    // When read-only, the field shows leftValue, but its
                                    // correctness colour is judged on the previous first input
                                    // rather than on the shown text.
                                    if (it) f.correctIncorrectColor(
                                        f.numberPickerIsCorrect(
                                            0, previousSelectionPair.first.toString()
                                        ), f.style.getCardPrimaryTintTextColor(context)
                                    ) else f.style.getCardPrimaryTextColor(context)
                                } ?: f.style.getCardPrimaryTextColor(context)),
                                fontSize = 36.sp,
                                fontWeight = FontWeight.W800,
                                letterSpacing = 0.33.sp
                            )
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        // The separator is drawn in the primary colour only when a non-empty
                        // previous selection exists, and in the secondary colour otherwise.
                        Text(
                            text = stringResource(id = R.string.card_schedule_vs_lower),
                            style = TextStyle(
                                color = Color(f.choice.previousSelection?.isNotEmpty()?.let {
                                    if (it) {
                                        f.style.getCardPrimaryTextColor(context)
                                    } else f.style.getCardSecondaryTextColor(context)
                                } ?: f.style.getCardSecondaryTextColor(context)),
                                fontSize = 24.sp,
                                fontWeight = FontWeight.W800,
                                letterSpacing = 0.33.sp
                            )
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        if (f.answersEditable) {
                            // The right field applies the same range check, and it calls
                            // checkChanges after every change just as the left one does.
                            BasicTextField(
                                value = rightValue,
                                onValueChange = {
                                    if (it.isBlank() || it.toIntOrNull() in 0..numberPickerMaxValue(f.feedback?.digits)) {
                                        rightValue = it
                                    }
                                    checkChanges()
                                },
                                modifier = Modifier
                                    .widthIn(min = 0.dp, max = 76.dp)
                                    .fillMaxHeight()
                                    .background(
                                        Color(f.style.getCardPrimaryTintColor(context)),
                                        RoundedCornerShape(6.dp)
                                    )
                                    .padding(horizontal = 0.dp, vertical = 16.dp),
                                textStyle = TextStyle(
                                    color = Color(f.style.getCardPrimaryTintTextColor(context)),
                                    fontSize = 36.sp,
                                    fontWeight = FontWeight.W800,
                                    letterSpacing = 0.33.sp,
                                    textAlign = TextAlign.Center
                                ),
                                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.NumberPassword),
                                singleLine = true
                            )
                        } else
                            Text(
                                text = rightValue,
                                style = TextStyle(
                                    color = Color(if (!f.pollHasClosed) f.style.getCardPrimaryTintTextColor(
                                        context
                                    )
                                    else f.choice.previousSelection?.isNotEmpty()?.let {
                                        // The right read-only value is judged on the previous
                                        // second input, at index 1.
                                        if (it) f.correctIncorrectColor(
                                            f.numberPickerIsCorrect(
                                                1, previousSelectionPair.second.toString()
                                            ), f.style.getCardPrimaryTintTextColor(context)
                                        ) else f.style.getCardPrimaryTextColor(context)
                                    } ?: f.style.getCardPrimaryTextColor(context)),
                                    fontSize = 36.sp,
                                    fontWeight = FontWeight.W800,
                                    letterSpacing = 0.33.sp
                                )
                            )
                    }
                } else {
                    // The stepper receives the parsed left value. Its update stores the new number
                    // as text before checkChanges runs, so the submitted selection already
                    // contains it.
                    NumberPicker(f, getLeftValue(), 0) {
                        leftValue = it.toString()
                        checkChanges()
                    }
                    Column(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(horizontal = 5.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Two 6 dp dots form a colon between the steppers. They turn secondary
                        // only when the poll has closed with a null or empty previous selection;
                        // in every other case they are primary.
                        repeat(2) { Box(modifier = Modifier
                            .padding(2.dp)
                            .background(
                                Color(
                                    f.choice.previousSelection?.isNotEmpty()?.let {
                                        if (it) f.style.getCardPrimaryTextColor(context)
                                        else if (f.pollHasClosed) f.style.getCardSecondaryTextColor(
                                            context
                                        )
                                        else f.style.getCardPrimaryTextColor(context)
                                    } ?: if (f.pollHasClosed) f.style.getCardSecondaryTextColor(
                                        context
                                    )
                                    else f.style.getCardPrimaryTextColor(context)
                                ),
                                CircleShape
                            )
                            .size(6.dp)) }
                    }
                    // The right stepper works like the left one, using index 1 and the right
                    // value.
                    NumberPicker(f, getRightValue(), 1) {
                        rightValue = it.toString()
                        checkChanges()
                    }
                }
                // The second choice image, labelled with the second choice's text.
                Convenience.LoadImage(f.choice.images[1],
                    f.isPreviewMode(),
                    modifier = Modifier
                        .height(76.dp)
                        .width(76.dp)
                        .align(Alignment.CenterVertically),
                    contentDescription = f.choice.text[1]
                )
                Spacer(modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight())
            }
            // Middle carousel spacer, between the input row and the text block below it.
            if (f.inCarousel) Spacer(modifier = Modifier.weight(1f))
            // After the poll closes, a summary of the user's own answer replaces the competition
            // and prompt lines.
            if (f.pollHasClosed) {
                Column(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // With no previous selection, the top text gets null and 25 dp padding;
                    // otherwise it gets the first previous value and 23 dp padding.
                    Convenience.YouSaidTopText(f, Modifier
                        .align(Alignment.CenterHorizontally)
                        .let {
                            if (f.choice.previousSelection.isNullOrEmpty()) it.padding(top = 25.dp)
                            else it.padding(top = 23.dp)
                        },
                        if (f.choice.previousSelection.isNullOrEmpty()) null
                        else "${previousSelectionPair.first}",
                        25.sp,
                        24.sp
                    )
                    // Shows the previous pair as "first – second" or "first:second", colouring
                    // each number by its own correctness.
                    if (!f.choice.previousSelection.isNullOrEmpty()) {
                        Row(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Convenience.YouSaidBottomText(
                                "${previousSelectionPair.first}",
                                color = Color(
                                    f.correctIncorrectColor(
                                        f.numberPickerIsCorrect(
                                            0, previousSelectionPair.first.toString()
                                        )
                                    )
                                )
                            )
                            // The separator matches the input style: " - " for text fields and ":"
                            // for the steppers. It also throws if feedback or digits is null.
                            Convenience.YouSaidBottomText(
                                if (f.feedback!!.digits!! > 1) " - " else ":",
                                color = Color(f.style.getCardPrimaryTextColor(context))
                            )
                            Convenience.YouSaidBottomText(
                                "${previousSelectionPair.second}",
                                color = Color(
                                    f.correctIncorrectColor(
                                        f.numberPickerIsCorrect(
                                            1, previousSelectionPair.second.toString()
                                        )
                                    )
                                )
                            )
                        }
                    }
                }
            } else {
                // While the poll is open, the competition name and then the prompt are shown
                // centred in the secondary text colour.
                Text(
                    text = f.competition,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 33.dp),
                    color = Color(f.style.getCardSecondaryTextColor(context)),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W600
                )
                Spacer(modifier = Modifier.height(3.dp))
                Text(
                    text = f.prompt,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 0.dp),
                    color = Color(f.style.getCardSecondaryTextColor(context)),
                    fontSize = 12.sp
                )
            }
            // The bottom carousel spacer balances the top one, keeping the whole block vertically
            // centred.
            if (f.inCarousel) Spacer(modifier = Modifier.weight(1f))
        }
    }
}
