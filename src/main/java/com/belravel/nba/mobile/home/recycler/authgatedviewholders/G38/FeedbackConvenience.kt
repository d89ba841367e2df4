/*
 * Wraps a possibly null Feedback and turns its metadata key/value pairs and choices into
 * display-ready values for a Compose card, swapping in fixed sample values whenever isPreviewMode
 * is set. Most getters recompute on each read through previewModeOr, which evaluates both of its
 * arguments before choosing, so real-data expressions run even in preview mode. pollHasClosed and
 * answersEditable decide which points, colours and correct answers are exposed. The inner Choice
 * class provides per-choice lists, range math and stored selections. Its setSelection methods all
 * pass their input to setSelectionMultipleChoices, which launches the submit closure on the IO
 * dispatcher.
 */
package com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import android.content.Context
import com.belravel.common.android.application.BaseApplication
import com.belravel.common.android.util.DateFormatter
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.survey.SurveyManager
import com.belravel.nba.mobile.survey.model.feedback.Feedback
import com.belravel.nba.mobile.survey.model.feedback.FeedbackChoice
import com.belravel.nba.mobile.survey.model.feedback.FeedbackMetadata
import com.belravel.nba.mobile.survey.model.feedback.SubmitChoice
import com.belravel.nba.mobileapp.R
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Each of these four extensions fetches its string resource on every access, so the text follows
 * the context's current resources.
 */
val Context.decrementAction: String
    get() = getString(R.string.g38_decrement)
val Context.incrementAction: String
    get() = getString(R.string.g38_increment)
val Context.youSaid: String
    get() = getString(R.string.g38_you_said)
val Context.youDidNotAnswer: String
    get() = getString(R.string.g38_no_response)
/**
 * Returns the value of the first entry whose key matches exactly; a null list, null entries or no
 * match give null, and with duplicate keys the earliest entry wins.
 */
fun List<FeedbackMetadata?>?.get(key:String) : String? = this?.firstOrNull { it?.key == key  }?.value

class FeedbackConvenience(
    val feedback: Feedback?,
    val style: Style,
    var inCarousel: Boolean,
    val composeView: ComposeView?,
    val major: String?,
    val minor: String?
) {

    /**
     * A plain var read on every access, so it must be set before the card reads the getters that
     * depend on it.
     */
    var isPreviewMode = false
    /**
     * Used as pollHasClosed only while isPreviewMode is true and ignored otherwise.
     */
    var previewPollHasClosed = false

    /**
     * Returned by Choice.previousSelection in preview mode instead of the SurveyManager lookup.
     */
    var previewPreviousSelection: List<SubmitChoice>? = null
    /**
     * Written by the submit closure at the start of every selection and checked again after its
     * delay, so a newer selection replaces a pending submission.
     */
    var updatedChoice:Set<SubmitChoice>? = null
    /**
     * Parsed once at construction from the lowercased "Style" metadata; a missing value fails on
     * !! and, like any unknown string, falls back to Field. Example: "RangeLine" becomes
     * "rangeline" and maps to RangeLine.
     */
    val type: Type = try { Type.fromValue(feedback?.metadata?.get("Style")?.lowercase()!!)} catch (_: Exception) {Type.Field}
    /**
     * When the feedback or its value is null, these fall back to 7 and 10 in preview mode and to 0
     * and 1 otherwise.
     */
    val index get() = feedback?.index ?: previewModeOr(7,0)
    val feedbackCount get() = feedback?.totalFeedbackCount ?: previewModeOr(10,1)
    private val pointsValue: String?
        get() {
            // After the poll closes, pointsAwarded is preferred over pointValue; before that only
            // pointValue is read. Empty strings become null so the later fallbacks apply.
            val points = if (pollHasClosed)  feedback?.metadata?.get("pointsAwarded")  ?: feedback?.metadata?.get("pointValue") else feedback?.metadata?.get("pointValue")
            return (points?.takeUnless { it.isEmpty() })
        }

    val points: String?
        get() = pointsValue ?: previewModeOr("100.50$%", null)

    val pointsText: String
        get() {
            val value =
                pointsValue ?: previewModeOr("100.50$%", null)

            // Integer values get a singular or plural word and, once the poll is closed, a leading
            // plus: "3" gives "3 points", and after closing "+ 3 points". Non-integer text such as
            // "2.5" is returned unchanged.
            return when {
                value.isNullOrBlank() -> ""
                else -> value.toIntOrNull()?.let { pointsFormatted -> "${pointsFormatted} ${points(pointsFormatted)} ".trimEnd() }?.let { if (pollHasClosed) "+ $it" else it } ?: value
            }
        }

    val title get() = feedback?.title ?: previewModeOr("Its gone rain, Its gone rain, Its gone rain, Its gone rain", "")
    val competition get() = feedback?.metadata?.get("competition") ?: previewModeOr("good morning Knights", "")
    val prompt get() = feedback?.prompt ?: previewModeOr("Select Player", "")

    val backgroundImageUrl: String?
        get() = feedback?.metadata?.get("backgroundImageUrl")

    val unit: String get() = feedback?.metadata?.get("unit") ?: previewModeOr("%", "")

    /**
     * Preview always shows both header and footer; otherwise the feedback's hideHeader and
     * hideFooter flags are inverted.
     */
    val showHeader get() = previewModeOr(true, feedback?.hideHeader!!.not())
    val showFooter get() = previewModeOr(true, feedback?.hideFooter!!.not())

    @Composable
    fun correctIncorrectColor(correct:Boolean, color: Int = previewModeOr(0xFFFF0000, 0xFF000000).toInt()): Int {
        return when {
            pollHasClosed ->{
              if (correct)
                  style.getCardSecondaryTintTextColor(LocalContext.current)
              else
                  style.getCardTertiaryTextColor(LocalContext.current)
            }
            answersEditable.not() -> style.getCardPrimaryTintTextColor(LocalContext.current)
            else ->  color
        }
    }

    private fun points(points: Int): String {
        // Only values above 1 take the plural, so 0 and negatives read "point".
        return if (points> 1) "points" else "point"
    }

    @Composable
    fun getHighlightColor(): Int {
        val context= LocalContext.current
        return style.getCardPrimaryTintColor(context)
    }

    // Returns the preview value while in preview mode, otherwise the real one
    fun <T>previewModeOr(preview: T, o: T): T = if (isPreviewMode) preview else o

    /**
     * Matches the key directly rather than through the get extension; outside preview a missing
     * logo yields an empty string rather than null.
     */
    val sponsorImageUrl: String?
        get() = feedback?.metadata?.firstOrNull { it.key == "topRightImageUrl" }?.value ?: previewModeOr("https://assets.example/logos/logo_dark.png", "")

    val startTime: String?
        get() {
            val now = Date()
            // An unparsable gameStartTime is caught and treated as missing, so outside preview the
            // getter returns an empty string.
            val dateTime = feedback?.metadata?.get("gameStartTime")?.let { try{DateFormatter.parseIso8601(it)}catch (_:Exception){null} }

            // Preview always shows the current time.
            val date = previewModeOr(now, dateTime)

            return date?.let {
                // Preview uses a fixed pattern, while real data uses the g38_date_format resource
                // read through the application instance; both format in the device's default
                // locale and time zone.
                val formatter = if (isPreviewMode) SimpleDateFormat("EEEE, dd MMM \u2022 HH:mm") else SimpleDateFormat(BaseApplication.getInstance().getString(R.string.g38_date_format))
                formatter.format(it)
            } ?: ""
        }


    /**
     * Created once per instance; Choice reads the outer feedback and preview flags live through
     * its inner-class reference.
     */
    val choice = Choice()

    inner class Choice{
        val correctness = IsCorrect()

        // The first choice flagged correct supplies "correctValue"; a non-numeric value gives
        // null.
        val correctChoiceValue = feedback?.choices?.firstOrNull {
            it.metadata?.firstOrNull { metadataItem -> metadataItem.key == "correct" }
                ?.value.equals("true", ignoreCase = true)
        }?.metadata?.get("correctValue")?.toIntOrNull()

        // Index of the first choice whose "default" metadata is exactly "true", else 0; with
        // choices [a, b(default)] it is 1.
        val defaultIndex: Int
            get() = feedback?.choices?.let { choices ->
                choices.firstOrNull {
                    it.metadata?.get("default") == "true"
                }?.let { choices.indexOf(it) }
            } ?: 0


        fun correctValue(index: Int): String? =
            when {
                // Non-null only after the poll closes and only when that choice has non-blank
                // correctValue metadata, which is lowercased for comparison.
                pollHasClosed && feedback?.choices?.getOrNull(index)?.metadata?.get("correctValue").isNullOrBlank().not() -> feedback?.choices?.get(index)?.metadata?.get("correctValue")?.lowercase()
                else -> null
            }

        fun correctChoiceIndex(): Int?{
            if (!pollHasClosed) return null

            // Returns the first index whose "correct" metadata is "true" in any letter case, or
            // null before closing or when no choice is flagged.
            for (index in 0 until count) {
                val feedback = feedback?.choices?.get(index)?.metadata?.get("correct")?.lowercase()

                if (feedback == "true") {
                    return index
                }
            }
            return null
        }

        // Position of the first stored choice id within ids: -1 when that id is no longer present,
        // and 0 when nothing is stored.
        val previouslySelectedIndex get() = previousSelection?.let {ids.indexOf(it[0].choiceId)} ?: 0

        // Outside preview this asks SurveyManager for the choices stored under the feedback id,
        // the same store that the submit closure writes to.
        val previousSelection: List<SubmitChoice>? get() = previewModeOr(previewPreviousSelection, feedback?.id?.let { SurveyManager.getInstance()?.getSelectedFeedbackChoices(it) })

        private fun defaultChoiceId() = feedback?.choices?.get(defaultIndex)?.id
        // Only a stored entry whose choiceId equals the default choice's id counts; the Int
        // closure stores integer answers under that id.
        private fun previousChoice() = previousSelection?.firstOrNull{it.choiceId == defaultChoiceId()}

        // Any failure, including a missing entry or a null rangeInput, yields 0f.
        val previousSelectionValue
            get(): Any? = try{previousChoice()?.rangeInput!!} catch (_:Exception){ previewModeOr(0f,0f)}

        // The feedback's own range is used before defaultRange. With no stored value, preview
        // starts 30% into defaultRange: for 0 until 100 that is 0 + 99 * 0.3 = 29.7, which becomes
        // 29.7 / 100 = 0.297.
        fun previousSelectionPercentage(defaultRange: IntRange = 0 until 100): Float = selectionToPercent(try{previousChoice()?.rangeInput!!.toFloat()} catch (_:Exception){ previewModeOr((defaultRange.first + (defaultRange.last - defaultRange.first) * .3f), 0f)}, range ?: defaultRange)

        // Maps a value to a fraction of an inclusive range by dividing by its length last+1-first;
        // for 0..10 a selection of 5 gives 5/11. Values outside the range give fractions below 0
        // or above 1.
        fun selectionToPercent(selection: Float, range: IntRange): Float = (selection-range.first)/(range.last+1-range.first)

        // Each setSelection variant wraps its input in a closure that yields SubmitChoice entries
        // plus matching FeedbackChoice entries. The lambdas are called on the IO dispatcher, not
        // at call time, and the submit closure calls them again after its delay.
        fun setSelectionIndex(context: Context, scope: CoroutineScope, getSelectionIndex: () -> Int): Job {
            return setSelectionChoiceId(context, scope, FeedbackConvenienceChoiceSetSelectionIndexClosure(getSelectionIndex,this, this@FeedbackConvenience))
        }

        fun setSelectionChoiceId(context: Context, scope: CoroutineScope, getSelection: () -> Pair<String, FeedbackChoice?>): Job {
            return setSelectionMultipleChoices(context, scope, FeedbackConvenienceChoiceSetSelectionChoiceIdClosure(getSelection))
        }

        fun setSelectionInt(context: Context, scope: CoroutineScope, getSelection: () -> Pair<Int, FeedbackChoice?>): Job {
            return setSelectionMultipleChoices(context, scope, FeedbackConvenienceChoiceSetSelectionIntClosure(getSelection,this@FeedbackConvenience, this))
        }

        // Cancelling the returned Job during the submit closure's delay stops that submission.
        fun setSelectionMultipleChoices(context: Context, scope: CoroutineScope, getSelection: () -> Pair<List<SubmitChoice>, Array<FeedbackChoice?>>): Job = scope.launch(Dispatchers.IO, block = FeedbackConvenienceChoiceSetSelectionMultipleChoicesClosure(getSelection, this@FeedbackConvenience, context))

        // Range of the first choice, read from its "start" (default 0) and "end" metadata
        val range: IntRange? get() = feedback?.choices?.let {
            // No choices or no "end" metadata gives null, and so does a start or end that is not
            // an integer.
            val firstChoice = it.getOrNull(0) ?: return null
            val start = firstChoice.metadata?.firstOrNull { it.key == "start" }?.value ?: "0"
            val end = firstChoice.metadata?.firstOrNull { it.key == "end" }?.value ?: return null

            return try { start.toInt() .. end.toInt() } catch (_: NumberFormatException) { null }
        }

        // In preview without choices this reports ten, which sizes the sample images, text and ids
        // below.
        val count get() = feedback?.choices?.let{ it.size } ?: previewModeOr(10,0)

        // Unlike text and ids, an empty choice list stays empty here instead of falling back.
        val images get() = feedback?.choices?.let{ it.map {it.metadata.get("imageUrl")}} ?: previewModeOr(List(count) {"https://assets.example/logos/logo_dark.png"}, emptyList())

        val text get() = feedback?.choices?.takeIf { it.isNotEmpty() }?.map{it.choice ?: ""} ?: previewModeOr((0 until count).map{"Item:$it"}, emptyList())

        // Sample ids combine the feedback id and the position; a feedback id f1 gives f1:0, f1:1
        // and so on.
        val ids get() = feedback?.choices?.takeIf { it.isNotEmpty() }?.map{it.id} ?: previewModeOr((0 until count).map{"${feedback?.id}:$it"}, emptyList())

        override fun toString(): String {
            // Builds a debug string that lists each choice through
            // FeedbackConvenienceChoiceToStringClosure.
            return """ { 
                choices:[
                    ${feedback?.choices?.joinToString(transform = FeedbackConvenienceChoiceToStringClosure)},
                    
                ]
            }""".trimMargin()
        }

        inner class IsCorrect{
            /**
             * Compares a selection with the choice's correctValue without regard to case. An
             * out-of-range index throws from get, and a missing value never matches.
             */
            fun correctValue(selection: String, index: Int): Boolean {
                val correctValue = feedback?.choices?.get(index)?.metadata?.get("correctValue")?.lowercase()
                return correctValue == selection.lowercase()
            }

            /**
             * True only when that choice's "correct" metadata is "true" in any letter case.
             */
            fun correct(index: Int): Boolean{
                val correct = feedback?.choices?.get(index)?.metadata?.get("correct")?.lowercase()
                return correct == "true"
            }
        }
    }

    /**
     * Editable only while the poll is open and unless acceptResponses is exactly "false"; a
     * missing key keeps answers editable.
     */
    val answersEditable get() = pollHasClosed.not() && feedback?.metadata?.get("acceptResponses").equals("false") == false

    /**
     * Outside preview the poll counts as closed only when showResult is exactly "true", compared
     * case-sensitively.
     */
    val pollHasClosed: Boolean get() = previewModeOr(previewPollHasClosed, feedback?.metadata?.get("showResult").equals("true"))

    enum class Type (val value:String){
        // MultipleChoice's value contains a space, to match the lowercased Style string.
        ImagePicker("imagepicker"), RangeCircle("rangecircle"), RangeLine("rangeline"), Field("field"), Score("score"), MultipleChoice("multiple choice"), Dropdown("dropdown");

        companion object {
            /**
             * Both "soccerfield" and "field" map to Field, and so does any other string.
             */
            fun fromValue(value: String): Type = when(value){
                "imagepicker" -> ImagePicker
                "rangeline" -> RangeLine
                "dropdown" -> Dropdown
                "rangecircle" -> RangeCircle
                "soccerfield" -> Field
                "field" -> Field
                "score" -> Score
                "multiple choice" -> MultipleChoice
                else ->  Field
            }
        }
    }
}
