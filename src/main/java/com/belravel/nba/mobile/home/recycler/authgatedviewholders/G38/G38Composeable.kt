/*
 * Poll lays out one column: the header, the prompt, the answer control and the footer. The control
 * is chosen by a type that defaults to f.type. Previews pass the type themselves, so one set of
 * preview data can show each style. Choice answers are saved through f.choice.setSelectionIndex,
 * using the coroutine scope remembered by the composable. The preview helpers build a
 * FeedbackConvenience with no survey item and no view. They then set the preview flags for open,
 * closed, or closed-and-answered polls.
 */
package com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belravel.common.android.xml.Node
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38.types.Convenience
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38.types.LinearSlider.ComposeLineNumberPicker
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38.types.NumberPicker.Compose2NumberPicker
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38.types.isPreviewMode
import com.belravel.nba.mobile.survey.model.feedback.SubmitChoice

/**
 * The G38 poll card: header (competition, title, start time, sponsor), the prompt, the answer
 * control for the poll's style, and the points footer. Score polls use the two number pickers,
 * range lines the slider; the other styles answer by picking one of the choices.
 */
class G38Composeable {

    @Composable
    fun Poll(f: FeedbackConvenience, type: FeedbackConvenience.Type = f.type) {
        val context = LocalContext.current
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(f.style.getCardBGColor(context)))
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The whole header row depends on showHeader; start time and sponsor image are each
            // skipped when null or empty.
            if (f.showHeader) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(f.competition, fontSize = 12.sp, color = Color(f.style.getCardSecondaryTextColor(context)))
                        Text(f.title, fontSize = 18.sp, fontWeight = FontWeight.Bold, color = Color(f.style.getCardPrimaryTextColor(context)))
                        f.startTime?.takeIf { it.isNotEmpty() }?.let {
                            Text(it, fontSize = 12.sp, color = Color(f.style.getCardSecondaryTextColor(context)))
                        }
                    }
                    f.sponsorImageUrl?.takeIf { it.isNotEmpty() }?.let {
                        // LoadImage shows the app icon instead of the URL while in preview mode.
                        Convenience.LoadImage(it, f.isPreviewMode(), modifier = Modifier.height(40.dp))
                    }
                }
            }
            Text(
                f.prompt,
                modifier = Modifier.padding(top = 12.dp),
                textAlign = TextAlign.Center,
                color = Color(f.style.getCardPrimaryTextColor(context))
            )
            // Score draws the two number pickers, RangeLine the slider, and every other type falls
            // through to Choices.
            when (type) {
                FeedbackConvenience.Type.Score -> Compose2NumberPicker(f)
                FeedbackConvenience.Type.RangeLine -> ComposeLineNumberPicker(f)
                else -> Choices(f)
            }
            // The footer needs both showFooter and a non-empty pointsText.
            if (f.showFooter && f.pointsText.isNotEmpty()) {
                Text(
                    f.pointsText,
                    modifier = Modifier.padding(top = 8.dp),
                    fontWeight = FontWeight.Bold,
                    color = Color(f.highlightColorOf())
                )
            }
        }
    }

    @Composable
    private fun FeedbackConvenience.highlightColorOf(): Int = getHighlightColor()

    /**
     * One row per choice. While answers are editable a tap submits that choice; once the poll
     * has closed the correct choices show in the correct colour and the user's own is outlined.
     */
    @Composable
    private fun Choices(f: FeedbackConvenience) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // updatedChoice wins over previousSelection whenever it is non-null; if both are null the
        // list is empty and no row gets the thick border.
        val selectedIds = (f.updatedChoice ?: f.choice.previousSelection)?.map { it.choiceId }.orEmpty()
        Column(modifier = Modifier.fillMaxWidth().padding(top = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            f.choice.text.forEachIndexed { index, text ->
                val selected = f.choice.ids.getOrNull(index) in selectedIds
                // Fills are shown only once the poll has closed, so an open poll never reveals the
                // correct choices.
                val correct = f.pollHasClosed && f.choice.correctness.correct(index)
                Text(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(if (selected) 2.dp else 1.dp, Color(f.highlightColorOf()), RoundedCornerShape(8.dp))
                        .background(if (correct) Color(f.highlightColorOf()) else Color.Transparent, RoundedCornerShape(8.dp))
                        .clickable(enabled = f.answersEditable) {
                            // Saving passes this row's index through the lambda, along with the
                            // context and the remembered scope.
                            f.choice.setSelectionIndex(context, scope) { index }
                        }
                        .padding(12.dp),
                    textAlign = TextAlign.Center,
                    color = Color(if (correct) f.style.getCardPrimaryTintTextColor(context) else f.style.getCardPrimaryTextColor(context))
                )
            }
        }
    }

    /**
     * Preview data: no survey item, an empty Style node, not in a carousel and no view, major or
     * minor; the preview flags are set after construction.
     */
    private fun preview(pollClosed: Boolean, answer: List<SubmitChoice>?) =
        FeedbackConvenience(null, Style(Node("Style")), false, null, null, null).apply {
            isPreviewMode = true
            previewPollHasClosed = pollClosed
            previewPreviousSelection = answer
        }

    @Composable
    fun composePreviewPollOpen(type: FeedbackConvenience.Type) = Poll(preview(false, null), type)

    @Composable
    fun composePreviewPollClosed(type: FeedbackConvenience.Type) = Poll(preview(true, null), type)

    /**
     * The answered preview uses a single SubmitChoice built from "preview".
     */
    @Composable
    fun composePreviewPollClosedAnswered(type: FeedbackConvenience.Type) =
        Poll(preview(true, listOf(SubmitChoice("preview"))), type)
}
