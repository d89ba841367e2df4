/*
 * Compose previews of the G38 poll card with FeedbackConvenience.Type.Field. Each one builds a new
 * G38Composeable and calls one of its three preview helpers: open poll, closed poll, or closed
 * poll with an answer.
 */
package com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38.types

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38.FeedbackConvenience
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38.G38Composeable

class SliderTest {
    @Preview
    @Composable
    fun composePreview() {
        G38Composeable().composePreviewPollOpen(FeedbackConvenience.Type.Field)
    }

    @Preview
    @Composable
    fun composePreviewClosedNoAnswer() {
        G38Composeable().composePreviewPollClosed(FeedbackConvenience.Type.Field)
    }

    @Preview
    @Composable
    fun composePreviewClosed() {
        G38Composeable().composePreviewPollClosedAnswered(FeedbackConvenience.Type.Field)
    }
}
