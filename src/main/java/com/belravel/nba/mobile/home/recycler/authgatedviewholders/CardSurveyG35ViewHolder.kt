/*
 * Renders a survey card in the home cards list and submits the user's answer through
 * SurveyRequestUtil. bind either asks the data loader to fetch the card's survey item or, once the
 * item is present, fills the logos, title and prompt and builds one of eight answer layouts chosen
 * by the feedback's UI type. Each layout first reads the answers already saved through
 * SurveyManager. It uses them to restore the highlighted choice and to lock a single-entry
 * question that already has an answer. Every accepted pick replaces the shared selection list with
 * that one choice, saves it, and passes it to submitChoice, which sends it on a coroutine while a
 * spinner shows and, on success, posts a cards-list refresh event.
 */
package com.belravel.nba.mobile.home.recycler.authgatedviewholders

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.slider.Slider
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.ProgressSpinner
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.getStyledCircleDrawable
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.RxBus
import com.belravel.nba.mobile.accounts.api.json.result.APIError
import com.belravel.nba.mobile.accounts.events.ForceRefreshCardsListEvent
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.RedesignCardsListPopup
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.cards.carousel.ReactiveHorizontalScrollView
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.home.recycler.ViewHolderCacheProvider
import com.belravel.nba.mobile.survey.FeedbackChoiceAdapter
import com.belravel.nba.mobile.survey.SurveyManager
import com.belravel.nba.mobile.survey.model.feedback.Feedback
import com.belravel.nba.mobile.survey.model.feedback.FeedbackChoice
import com.belravel.nba.mobile.survey.model.feedback.FeedbackResponse
import com.belravel.nba.mobile.survey.model.feedback.FeedbackUIType
import com.belravel.nba.mobile.survey.model.feedback.SubmitChoice
import com.belravel.nba.mobile.survey.network.SurveyRequestUtil
import com.belravel.nba.mobile.ui.ImageViewCircleTransformer
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R
import java.math.BigDecimal
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * View holder for one survey card. The loader is asked for data when a card arrives without its
 * survey item, and the popup shows the messages of a failed submission. The holder is also its own
 * coroutine scope, running on the main thread under parentJob.
 */
class CardSurveyG35ViewHolder(
    itemView: View,
    private val loader: RecyclerViewDataLoader?,
    private val provider: MiscDataProvider?,
    viewHolderCache: ViewHolderCacheProvider?,
    private val popup: RedesignCardsListPopup?
) : BaseViewHolder(itemView), CoroutineScope {
    /**
     * Flexbox that holds the square, star, poll, icon and dropdown layouts. It is emptied and
     * hidden on every bind before the chosen setup method fills and shows it.
     */
    private val feedbackContainer1: FlexboxLayout = itemView.findViewById(R.id.card_feedback_horizontal_container)
    /**
     * Vertical container for the slider with its label row, and for the two-per-row buttons of the
     * multiple-choice layout.
     */
    private val feedbackContainer2: ViewGroup = itemView.findViewById(R.id.card_feedback_vertical_container)
    /**
     * Horizontal scroller around the carousel items. It is shown only when the carousel layout has
     * choices, and its touch interception listener is set again on every bind.
     */
    private val feedbackScrollView: ReactiveHorizontalScrollView = itemView.findViewById(R.id.card_feedback_scroll_view)
    /**
     * Direct parent of the carousel items inside feedbackScrollView. setupCarouselView clears it
     * itself, because bindSurveyData only clears the two flat containers.
     */
    private val feedbackCarouselContainer: ViewGroup = itemView.findViewById(R.id.card_feedback_carousel_container)
    private val topLeftImageView: ImageView = itemView.findViewById(R.id.card_top_left_logo)
    private val topRightImageView: ImageView = itemView.findViewById(R.id.card_top_right_logo)
    private val titleView: FontTextView = itemView.findViewById(R.id.card_title)
    private val descriptionView: FontTextView = itemView.findViewById(R.id.card_description)

    /**
     * The spinner and its frame are always toggled together by showSpinner and hideSpinner while a
     * submission is in flight.
     */
    private val spinner: ProgressSpinner = itemView.findViewById(R.id.card_survey_spinner)
    private val spinnerContainer: ViewGroup = itemView.findViewById(R.id.card_survey_spinner_frame)
    private val divider: View = itemView.findViewById(R.id.card_divider)
    /**
     * Dropdown dialog, built anew on each accepted tap of the selector and dismissed when an item
     * is picked. In the code here it is only read after that assignment, so the lateinit access
     * does not throw.
     */
    private lateinit var dialog: AlertDialog

    /**
     * Job behind coroutineContext; coroutines launched with this holder as their scope are
     * cancelled with it. submitChoice launches on GlobalScope instead, so its request is not tied
     * to this job.
     */
    private var parentJob = Job()

    /**
     * Main dispatcher plus parentJob, so work launched in this scope runs on the UI thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + parentJob

    /**
     * When there is no survey item yet, only a load is requested for the current adapter position,
     * and the views keep whatever they showed before. Otherwise the survey data and then the card
     * style are applied.
     */
    override fun bind(card: ShadowCard) {
        if (Card.getSurveyItem(card) == null) {
            loader?.loadDataFor(card, adapterPosition)
        } else {
            val surveyItem = Card.getSurveyItem(card)
            surveyItem?.let {
                // Answer layouts are built before the card style is applied, so updateStyling runs
                // against the freshly built views.
                bindSurveyData(it, card)
                updateStyling(card.style)
            }
        }
    }

    /**
     * Fills the header from the feedback, resets the answer containers and dispatches to the setup
     * method for the UI type. A null feedback leaves every view untouched.
     */
    private fun bindSurveyData(feedback: Feedback?, card: ShadowCard) {
        feedback?.let {
            // The analytics type is rebuilt on each bind from the card's content type, analytics
            // id and carousel position, with an empty final argument.
            overrideAnalyticsTypeMinor(
                cardView.getRedesignAnalyticsReporter()
                    .buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, "")
            )
            // Runs before any field of the feedback is read. Each setup method does the same for
            // every choice before reading it.
            it.setMetadata()

            val topLeftImage = it.topLeftImageUrl
            // A logo is loaded only when a URL is present, and surrounding whitespace is trimmed
            // before Picasso receives it. The same rule applies to the right-hand logo below.
            if (!topLeftImage.isNullOrEmpty()) {
                Picasso.get().load(topLeftImage.trim()).into(topLeftImageView)
            }

            val topRightImage = it.topRightImageUrl
            if (!topRightImage.isNullOrEmpty()) {
                Picasso.get().load(topRightImage.trim()).into(topRightImageView)
            }

            val title = it.title
            if (!title.isNullOrEmpty()) {
                titleView.text = title
            }

            val prompt = it.prompt
            // The prompt controls the description's visibility: shown with its text when present,
            // hidden when null or empty.
            if (!prompt.isNullOrEmpty()) {
                descriptionView.text = prompt
                descriptionView.show()
            } else {
                descriptionView.hide()
            }

            // Every answer container starts hidden and the two flat ones start empty. As a result,
            // only what the chosen setup method shows becomes visible, and a layout left from an
            // earlier card stays hidden.
            feedbackContainer1.hide()
            feedbackContainer2.hide()
            feedbackScrollView.hide()
            feedbackContainer1.removeAllViews()
            feedbackContainer2.removeAllViews()

            // Keep horizontal drags inside the carousel instead of the parent list
            feedbackScrollView.setInterceptTouchListener { event ->
                when (event.action) {
                    // A new gesture or a cancel hands interception back to the parent list, and
                    // any move blocks it. A drag that has started therefore stays with the
                    // scroller until the next gesture begins.
                    MotionEvent.ACTION_DOWN -> feedbackScrollView.parent.requestDisallowInterceptTouchEvent(false)
                    MotionEvent.ACTION_CANCEL -> feedbackScrollView.parent.requestDisallowInterceptTouchEvent(false)
                    MotionEvent.ACTION_MOVE -> feedbackScrollView.parent.requestDisallowInterceptTouchEvent(true)
                }
                true
            }

            // A null UI type, or one not listed below, builds no answer layout, so every answer
            // container stays hidden.
            it.uiType?.let { ui ->
                when (ui) {
                    FeedbackUIType.ICONS -> setupIconView(it, card.style)
                    FeedbackUIType.MULTIPLECHOICE -> setupMultipleChoiceView(it, card.style)
                    FeedbackUIType.POLL -> setupPollView(it, card.style)
                    FeedbackUIType.SLIDER -> setupSliderView(it, card.style)
                    FeedbackUIType.STAR -> setupStarView(it, card.style)
                    FeedbackUIType.SQUARE -> setupSquareView(it, card.style)
                    FeedbackUIType.CAROUSEL -> setupCarouselView(it, card.style)
                    FeedbackUIType.DROPDOWN -> setUpDropDown(it, card.style)
                    else -> {}
                }
            }
        }
    }

    /**
     * Square tiles, one per choice, laid out by the flexbox. A tile whose id is among the saved
     * choices gets the primary tint fill, primary tint text and a bold label; the others get a
     * transparent fill and secondary tint text. With null or empty choices nothing is added and
     * the container stays hidden.
     */
    private fun setupSquareView(
        feedback: Feedback,
        style: Style
    ) {
        feedbackContainer1.removeAllViews()
        feedback.choices?.takeIf { choices -> choices.any() }?.let { choices ->
            val selectedChoices: MutableList<SubmitChoice> = arrayListOf()
            // Saved choices are read once per build. This same list is captured by every tile
            // listener below, and it is the list submitChoice receives.
            SurveyManager.getInstance()?.getSelectedFeedbackChoices(feedback.id)
                ?.let { selectedChoices.addAll(it) }
            // Each pass inflates a fresh tile without attaching it, styles it, and adds it at the
            // end of the loop body.
            for (choice in choices) {
                choice.setMetadata()
                val inflatedView: View =
                    inflater.inflate(R.layout.card_survey_square, feedbackContainer1, false)
                val logo: ImageView = inflatedView.findViewById(R.id.square_logo)
                val label: FontTextView = inflatedView.findViewById(R.id.square_label)
                // The logo is hidden when the choice has no image, leaving the label alone on the
                // tile.
                if (!choice.imageUrl.isNullOrEmpty()) {
                    logo.show()
                    Picasso.get().load(choice.imageUrl?.trim()).into(logo)
                    logo.setColorFilter(style.getCardSecondaryTintTextColor(context))
                } else {
                    logo.hide()
                }
                if (!choice.choice.isNullOrEmpty()) {
                    label.text = choice.choice
                }
                // The tile layout must have a GradientDrawable background, or this cast throws.
                // Recoloring is done by calling setColor on that drawable.
                val background: GradientDrawable =
                    inflatedView.background as GradientDrawable
                // containsChoice compares the saved list with this choice's id. A null
                // SurveyManager yields null, which counts as not selected.
                if (SurveyManager.getInstance()?.containsChoice(selectedChoices, choice.id) == true) {
                    background.setColor(style.getCardPrimaryTintColor(context))
                    label.setTextColor(style.getCardPrimaryTintTextColor(context))
                    label.typeface = Typeface.DEFAULT_BOLD
                    logo.setColorFilter(style.getCardPrimaryTintTextColor(context))
                } else {
                    background.setColor(ContextCompat.getColor(context, R.color.transparent))
                    label.setTextColor(style.getCardSecondaryTintTextColor(context))
                    label.typeface = Typeface.DEFAULT
                    logo.setColorFilter(style.getCardSecondaryTintTextColor(context))
                }
                inflatedView.background = background
                // Taps are wired only while the question is open, meaning nothing is saved yet or
                // singleEntry is false. For example, a single-entry question that has a saved
                // answer gets no listener and is shown read-only.
                if (!selectedChoices.any() || feedback.singleEntry == false)
                    // A tap highlights this tile, makes its choice the only entry in the shared
                    // list, saves that list through SurveyManager and submits it.
                    inflatedView.setOnClickListener {
                        DLog.v("Survey", "On Choice Click")
                        val backgroundClick: GradientDrawable? =
                            inflatedView.background as GradientDrawable
                        backgroundClick!!.setColor(style.getCardPrimaryTintColor(context))
                        inflatedView.background = backgroundClick
                        label.setTextColor(style.getCardPrimaryTintTextColor(context))
                        label.typeface = Typeface.DEFAULT_BOLD
                        logo.setColorFilter(style.getCardPrimaryTintTextColor(context))
                        val selectedChoice =
                            SubmitChoice(choice.id)
                        selectedChoices.clear()
                        selectedChoices.add(selectedChoice)
                        SurveyManager.getInstance()?.addFeedbackChoicestoPrefs(feedback.id, selectedChoices)
                        submitChoice(feedback, selectedChoices, choice)
                        // For a single-entry question this tile stops taking clicks after the
                        // first pick; otherwise it stays clickable.
                        inflatedView.isClickable = feedback.singleEntry == false
                    }
                feedbackContainer1.addView(inflatedView)
            }
            feedbackContainer1.show()
        }
    }

    /**
     * Star rating with one star per choice, where star n stands for choices[n - 1]. A saved choice
     * sets the rating to its position plus one: with five choices and the third one saved, the bar
     * shows three stars. Null or empty choices add nothing.
     */
    private fun setupStarView(
        feedback: Feedback,
        style: Style
    ) {
        feedbackContainer1.removeAllViews()
        feedback.choices?.takeIf { choices -> choices.any() }?.let { choices ->
            val starView: View =
                inflater.inflate(R.layout.card_survey_star, feedbackContainer1, false)
            val starRatingBar: RatingBar = starView.findViewById(R.id.ratingBar)
            val selectedChoices: MutableList<SubmitChoice> = arrayListOf()
            SurveyManager.getInstance()?.getSelectedFeedbackChoices(feedback.id)?.let { selectedChoices.addAll(it) }
            starRatingBar.numStars = choices.size
            // Whole-star steps keep the rating an integer, which the listener turns straight into
            // an index.
            starRatingBar.stepSize = 1f
            choices.forEach { choice ->
                choice.setMetadata()
                // Each saved choice overwrites the rating, so if several are saved the one latest
                // in choice order decides it.
                if (SurveyManager.getInstance()?.containsChoice(selectedChoices, choice.id) == true
                ) {
                    starRatingBar.rating = choices.indexOf(choice) + 1f
                }
            }
            // An answered single-entry question shows the bar as an indicator, which ignores touch
            // input.
            if (selectedChoices.any() && feedback.singleEntry) {
                starRatingBar.setIsIndicator(true)
            }

            // The progress drawable must be a LayerDrawable with at least three layers. The layer
            // at index 2 is tinted with the primary color using SRC_ATOP, and the drawable is then
            // set back on the bar.
            val progressStars: LayerDrawable =
                starRatingBar.progressDrawable as LayerDrawable
            val progressStarsDrawable: Drawable =
                progressStars.getDrawable(2)
            progressStarsDrawable.setColorFilter(
                style.getCardPrimaryTintColor(context),
                PorterDuff.Mode.SRC_ATOP
            )
            starRatingBar.progressDrawable = progressStars
            // The listener is attached only while the question is open, under the same rule as the
            // other layouts.
            if (!selectedChoices.any() || feedback.singleEntry == false) {
                starRatingBar.onRatingBarChangeListener = object : RatingBar.OnRatingBarChangeListener {
                    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
                        // Rating changes made in code are ignored, and so are ratings below one
                        // star. A rating of zero would otherwise map to index -1.
                        if (!fromUser || rating < 1f) return
                        // Each star maps to the choice at the same position
                        val choice = choices[rating.toInt() - 1]
                        // Worked case: a rating of 4.0 converts to 4, which selects choices[3];
                        // that choice becomes the only entry, is saved and is submitted.
                        selectedChoices.clear()
                        selectedChoices.add(SubmitChoice(choice.id))
                        SurveyManager.getInstance()
                            ?.addFeedbackChoicestoPrefs(feedback.id, selectedChoices)
                        submitChoice(feedback, selectedChoices, choice)
                        // A single-entry bar becomes an indicator after the first pick; other bars
                        // stay editable.
                        ratingBar?.setIsIndicator(feedback.singleEntry)
                    }
                }
            }
            feedbackContainer1.addView(starView)
            feedbackContainer1.show()
        }
    }

    /**
     * Discrete slider with a row of labels under it, both placed in the vertical container. The
     * label row has weightSum equal to the choice count and every label has weight 1, so four
     * choices give four equal quarter-width labels. The thumb position, truncated to an integer,
     * is used directly as the choice index.
     */
    private fun setupSliderView(
        feedback: Feedback,
        style: Style
    ) {
        feedbackContainer2.removeAllViews()
        feedback.choices?.takeIf { choices -> choices.any() }?.let { choices ->
            val sliderView: View =
                inflater.inflate(R.layout.card_survey_slider, feedbackContainer1, false)
            val slider: Slider = sliderView.findViewById(R.id.g35_slider)
            val container = LinearLayout(context)
            // Index of the highlighted label, where -1 means none. getChildAt(-1) returns null,
            // and the safe casts in the listener absorb that.
            var selectedChoiceIndex = -1
            // Saved choices fill this list once. The touch and slider listeners below share it,
            // and it decides whether the slider is locked.
            val selectedChoices: MutableList<SubmitChoice> = arrayListOf()
            SurveyManager.getInstance()?.getSelectedFeedbackChoices(feedback.id)
                ?.let { selectedChoices.addAll(it) }
            container.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            (container.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
            // A weightSum equal to the number of labels, each with weight 1, gives every label an
            // equal share of the row.
            container.weightSum = choices.size.toFloat()
            slider.apply {
                // The upper bound is the last choice index. With the slider starting at 0, five
                // choices give positions 0 to 4.
                valueTo = choices.size - 1f
                trackActiveTintList =
                    ColorStateList.valueOf(style.getCardPrimaryTintColor(context))
                trackInactiveTintList =
                    ColorStateList.valueOf(style.getCardSecondaryTintColor(context))
                tickTintList = ColorStateList.valueOf(style.getCardTertiaryTintColor(context))
            }
            // Labels are created in code and added in choice order, so the child at index i of
            // container is the label for choices[i].
            for (choice in choices) {
                choice.setMetadata()
                val label = FontTextView(context)
                label.layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1.0f
                )
                label.gravity = Gravity.CENTER
                label.text = choice.choice
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                label.setTextColor(style.getCardSecondaryTintTextColor(context))
                container.addView(label)
                // A saved choice moves the thumb to its index and becomes the bold label in the
                // primary tint. If several are saved, the one latest in choice order wins.
                if (SurveyManager.getInstance()?.containsChoice(selectedChoices, choice.id) == true) {
                    slider.value = choices.indexOf(choice).toFloat()
                    selectedChoiceIndex = choices.indexOf(choice)
                    label.setTextColor(style.getCardPrimaryTintColor(context))
                    label.typeface = Typeface.DEFAULT_BOLD
                }
            }
            // This listener consumes every event. On a locked question (saved answer and single
            // entry) events are swallowed, so the thumb cannot move. Otherwise the parent list is
            // told not to intercept on down and up, and the event is passed to the slider's own
            // onTouchEvent, which would not run while the listener consumes the touch.
            slider.setOnTouchListener { v, event ->
                if (selectedChoices.any() && feedback.singleEntry) {
                    return@setOnTouchListener true
                } else {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(
                            true
                        )
                    }
                }
                v.onTouchEvent(event)
                true
            }
            // The slider touch listener is registered only while the question is open.
            if (!selectedChoices.any() || feedback.singleEntry == false) {
                slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                    override fun onStartTrackingTouch(slider: Slider) {
                    }

                    override fun onStopTrackingTouch(slider: Slider) {
                        // On release the value is truncated to an index, and releasing on the
                        // current index does nothing. For example, with label 1 highlighted and
                        // the thumb released at 3.0, label 1 is reset, label 3 turns bold, and
                        // choices[3] is saved and submitted.
                        val index = slider.value.toInt()
                        if (index == selectedChoiceIndex) return
                        (container.getChildAt(selectedChoiceIndex) as? TextView)?.let { previous ->
                            previous.setTextColor(style.getCardSecondaryTintTextColor(context))
                            previous.typeface = Typeface.DEFAULT
                        }
                        (container.getChildAt(index) as? TextView)?.let { current ->
                            current.setTextColor(style.getCardPrimaryTintColor(context))
                            current.typeface = Typeface.DEFAULT_BOLD
                        }
                        selectedChoiceIndex = index
                        val choice = choices[index]
                        selectedChoices.clear()
                        selectedChoices.add(SubmitChoice(choice.id))
                        SurveyManager.getInstance()
                            ?.addFeedbackChoicestoPrefs(feedback.id, selectedChoices)
                        submitChoice(feedback, selectedChoices, choice)
                    }
                })
            }
            feedbackContainer2.addView(sliderView)
            feedbackContainer2.addView(container)
            feedbackContainer2.show()
        }
        // feedbackContainer1 is shown even when choices are null or empty. This method adds
        // nothing to it, because the slider lives in feedbackContainer2.
        feedbackContainer1.show()
    }

    /**
     * Poll rows, one per choice, that reveal each choice's share once a vote exists. The share bar
     * is sized by moving a guideline to (1 - ratio) * 0.8 of the row: a ratio of 0.25 gives 0.6
     * and a ratio of 1 gives 0. A null or zero ratio leaves the guideline where the layout put it.
     */
    private fun setupPollView(feedback: Feedback, style: Style) {
        feedbackContainer1.removeAllViews()
        // Maps each choice to its row, so that a click, or a saved answer at bind, can restyle
        // every row. mutableMapOf keeps insertion order, and the map is complete before any click
        // can run.
        val labels: MutableMap<FeedbackChoice, View> =
            mutableMapOf()
        feedback.choices?.takeIf { choices -> choices.any() }?.let { choices ->
            val selectedChoices: MutableList<SubmitChoice> = arrayListOf()
            SurveyManager.getInstance()?.getSelectedFeedbackChoices(feedback.id)
                ?.let { selectedChoices.addAll(it) }
            for (choice in choices) {
                choice.setMetadata()
                val pollView: View =
                    inflater.inflate(R.layout.card_survey_poll, feedbackContainer1, false)
                labels[choice] = pollView
                val imageView: ImageView = pollView.findViewById(R.id.poll_image_view)
                val imageBGView: View = pollView.findViewById(R.id.poll_image_background_view)
                val imageGuideline: Guideline = pollView.findViewById(R.id.poll_image_guideline)
                val info1View: FontTextView = pollView.findViewById(R.id.poll_info_label1)
                val info2View: FontTextView = pollView.findViewById(R.id.poll_info_label2)
                info1View.setTextColor((style.getCardSecondaryTintTextColor(context)))
                info2View.setTextColor((style.getCardSecondaryTintTextColor(context)))
                // The percentage label stays hidden until results are revealed.
                info2View.hide()
                // Every row gets a rectangle background built from the tertiary tint color.
                pollView.background = GradientDrawable().getStyledRectangleDrawable(
                    0,
                    style.getCardTertiaryTintColor(context),
                    1,
                    4
                )
                if (!choice.imageUrl.isNullOrEmpty()) {
                    Picasso.get().load(choice.imageUrl?.trim()).into(imageView)
                }
                if (!choice.choice.isNullOrEmpty()) {
                    info1View.text = choice.choice
                }
                // Rows are clickable only while the question is open. A single-entry poll with a
                // saved vote shows its results without listeners.
                if (!selectedChoices.any() || feedback.singleEntry == false) {
                    pollView.setOnClickListener {
                        DLog.v("Survey", "On Choice Click")
                        // Every other row gets its percentage, a start-aligned plain label and,
                        // when its ratio is non-zero, a bar in the secondary tint. The clicked row
                        // is styled afterwards in the primary tint.
                        for ((c, pv) in labels) {
                            val ratio: BigDecimal? = c.ratio
                            if (pv !== pollView) {
                                if (ratio != null) {
                                    // The ratio is a fraction: 0.25 times 100 is 25.00, which
                                    // stripTrailingZeros turns into "25" and the text shows as
                                    // "25%".
                                    val ratioText =
                                        ratio.multiply(BigDecimal.valueOf(100L)).stripTrailingZeros()
                                            .toPlainString()
                                    pv.findViewById<FontTextView>(R.id.poll_info_label2).text =
                                        "$ratioText%"
                                    pv.findViewById<FontTextView>(R.id.poll_info_label2)
                                        .show()
                                    pv.findViewById<TextView>(R.id.poll_info_label1).gravity =
                                        Gravity.START or Gravity.CENTER_VERTICAL
                                    pv.findViewById<FontTextView>(R.id.poll_info_label1).typeface =
                                        Typeface.DEFAULT
                                    pv.findViewById<FontTextView>(R.id.poll_info_label2).typeface =
                                        Typeface.DEFAULT
                                    pv.findViewById<TextView>(R.id.poll_info_label2)
                                        .setTextColor((style.getCardSecondaryTintTextColor(context)))
                                    pv.findViewById<TextView>(R.id.poll_info_label1)
                                        .setTextColor((style.getCardSecondaryTintTextColor(context)))
                                }
                                // The zero check uses BigDecimal equality, which also compares
                                // scale. A ratio of 0 is skipped, but a ratio written as 0.00
                                // still sets guidePercent to 0.8.
                                if (ratio != null && ratio != BigDecimal.ZERO) {
                                    val params =
                                        pv.findViewById<Guideline>(R.id.poll_image_guideline).layoutParams as ConstraintLayout.LayoutParams
                                    params.guidePercent =
                                        (1.0f - ratio.toFloat()) * 0.8f
                                    pv.findViewById<Guideline>(R.id.poll_image_guideline).layoutParams =
                                        params
                                    pv.findViewById<View>(R.id.poll_image_background_view)
                                        .setBackgroundColor(style.getCardSecondaryTintColor(context))
                                }
                            }
                        }
                        // The clicked row is drawn bold in the primary tint, and its bar is drawn
                        // in the primary tint when its ratio is non-zero.
                        info1View.setTextColor(style.getCardPrimaryTintColor(context))
                        info1View.typeface = Typeface.DEFAULT_BOLD
                        info2View.setTextColor(style.getCardPrimaryTintColor(context))
                        info2View.typeface = Typeface.DEFAULT_BOLD
                        val ratio1: BigDecimal? = choice.ratio
                        if (ratio1 != null && ratio1 != BigDecimal.ZERO) {
                            val params =
                                imageGuideline.layoutParams as ConstraintLayout.LayoutParams
                            params.guidePercent =
                                (1.0f - ratio1.toFloat()) * 0.8f
                            imageGuideline.layoutParams = params
                            imageBGView.setBackgroundColor(style.getCardPrimaryTintColor(context))
                        }
                        // The clicked row shows its own percentage only when its ratio is known.
                        if (ratio1 != null) {
                            val ratioText1 =
                                ratio1.multiply(BigDecimal.valueOf(100)).stripTrailingZeros()
                                    .toPlainString()
                            info2View.text = "$ratioText1%"
                            info2View.show()
                        }
                        val selectedChoice =
                            SubmitChoice(choice.id)
                        selectedChoices.clear()
                        selectedChoices.add(selectedChoice)
                        SurveyManager.getInstance()
                            ?.addFeedbackChoicestoPrefs(feedback.id, selectedChoices)
                        submitChoice(feedback, selectedChoices, choice)
                        // A single-entry poll row stops taking clicks after the vote.
                        pollView.isClickable = feedback.singleEntry == false
                    }
                }
                feedbackContainer1.addView(pollView)
            }
            // When an answer is already saved, results are shown at bind for all rows. Rows whose
            // ids are saved get the primary tint and bold text.
            if (selectedChoices.any()) {
                for ((c, pv) in labels) {
                    val ratio: BigDecimal? = c.ratio
                    if (ratio != null) {
                        val ratioText =
                            ratio.multiply(BigDecimal.valueOf(100)).stripTrailingZeros()
                                .toPlainString()
                            pv.findViewById<FontTextView>(R.id.poll_info_label2).text =
                                "$ratioText%"
                            pv.findViewById<FontTextView>(R.id.poll_info_label2).show()
                    }
                    pv.findViewById<TextView>(R.id.poll_info_label1).gravity =
                        Gravity.START or Gravity.CENTER_VERTICAL
                    if (ratio != null && ratio != BigDecimal.ZERO) {
                        val params =
                            pv.findViewById<Guideline>(R.id.poll_image_guideline).layoutParams as ConstraintLayout.LayoutParams
                        params.guidePercent = (1.0f - ratio.toFloat()) * 0.8f
                        pv.findViewById<Guideline>(R.id.poll_image_guideline).layoutParams =
                            params
                    }
                    // A null result from a missing SurveyManager falls into the else branch, and
                    // the row is styled as not chosen.
                    when (SurveyManager.getInstance()?.containsChoice(selectedChoices, c.id)) {
                        true -> {
                            pv.findViewById<FontTextView>(R.id.poll_info_label1)
                                .setTextColor(style.getCardPrimaryTintColor(context))
                            pv.findViewById<FontTextView>(R.id.poll_info_label1).typeface =
                                Typeface.DEFAULT_BOLD
                            pv.findViewById<FontTextView>(R.id.poll_info_label2)
                                .setTextColor(style.getCardPrimaryTintColor(context))
                            pv.findViewById<FontTextView>(R.id.poll_info_label2).typeface =
                                Typeface.DEFAULT_BOLD
                            pv.findViewById<View>(R.id.poll_image_background_view)
                                .setBackgroundColor(style.getCardPrimaryTintColor(context))
                        }

                        else -> {
                            pv.findViewById<FontTextView>(R.id.poll_info_label1)
                                .setTextColor((style.getCardSecondaryTintTextColor(context)))
                            pv.findViewById<FontTextView>(R.id.poll_info_label1).typeface =
                                Typeface.DEFAULT
                            pv.findViewById<FontTextView>(R.id.poll_info_label2)
                                .setTextColor((style.getCardSecondaryTintTextColor(context)))
                            pv.findViewById<FontTextView>(R.id.poll_info_label2).typeface =
                                Typeface.DEFAULT
                            pv.findViewById<View>(R.id.poll_image_background_view)
                                .setBackgroundColor(style.getCardSecondaryTintColor(context))
                        }
                    }
                }
            }
            feedbackContainer1.show()
        }
    }


    /**
     * Multiple-choice buttons laid out two per row. chunked(2) splits five choices into rows of 2,
     * 2 and 1; each row has weightSum 2 and each button weight 1, so a lone last button takes half
     * the width. selectedView and selectedLabel track the highlighted button across all rows so
     * that a new tap can reset it.
     */
    private fun setupMultipleChoiceView(
        feedback: Feedback,
        style: Style
    ) {
        feedbackContainer2.removeAllViews()
        feedback.choices?.takeIf { choices -> choices.any() }?.let { choices ->
            val selectedChoices: MutableList<SubmitChoice> = arrayListOf()
            SurveyManager.getInstance()?.getSelectedFeedbackChoices(feedback.id)
                ?.let { selectedChoices.addAll(it) }
            var selectedView: View? = null
            var selectedLabel: TextView? = null
            choices.chunked(2).takeIf { it.isNotEmpty() }?.let { splitChoices ->
                for (list in splitChoices) {
                    val view: LinearLayout = LinearLayout(context)
                    view.orientation = LinearLayout.HORIZONTAL
                    // With more than two choices, each row wraps its content. With one or two
                    // choices there is a single row that matches the parent's height with weight
                    // 1.
                    val params = if (choices.size > 2) {
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                        )
                    } else {
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            1.0f
                        )
                    }
                    // These vertical margins are raw pixel values.
                    params.setMargins(0, 10, 0, 10)
                    view.layoutParams = params
                    view.weightSum = 2.0f

                    if (list.any()) {
                        for (choice in list) {
                            choice.setMetadata()
                            // The button is inflated against feedbackContainer2 only for its
                            // layout params, and is then added to the row view.
                            val inflatedView: View = inflater.inflate(
                                R.layout.card_survey_multiple_choice,
                                feedbackContainer2,
                                false
                            )
                            val logo: ImageView =
                                inflatedView.findViewById(R.id.multiple_choice_logo)
                            val label: FontTextView =
                                inflatedView.findViewById(R.id.multiple_choice_label)

                            (inflatedView.layoutParams as LinearLayout.LayoutParams).weight = 1.0f
                            if (!choice.imageUrl.isNullOrEmpty()) {
                                logo.show()
                                Picasso.get().load(choice.imageUrl?.trim()).into(logo)
                            } else {
                                logo.hide()
                            }
                            if (!choice.choice.isNullOrEmpty()) {
                                label.text = choice.choice
                            }

                            val background: GradientDrawable =
                                inflatedView.background as GradientDrawable
                            // A saved choice starts with the primary tint fill and stroke and
                            // becomes the tracked selection. If several are saved, the last one
                            // built stays tracked.
                            if (SurveyManager.getInstance()
                                    ?.containsChoice(selectedChoices, choice.id) == true
                            ) {
                                label.typeface = Typeface.DEFAULT_BOLD
                                label.setTextColor(style.getCardPrimaryTintTextColor(context))
                                background.setColor(style.getCardPrimaryTintColor(context))
                                background.setStroke(1, style.getCardPrimaryTintColor(context))
                                selectedView = inflatedView
                                selectedLabel = label
                            } else {
                                label.typeface = Typeface.DEFAULT
                                label.setTextColor(style.getCardSecondaryTintTextColor(context))
                                background.setColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.transparent
                                    )
                                )
                                background.setStroke(1, style.getCardTertiaryTintColor(context))
                            }
                            inflatedView.background = background

                            // Buttons are clickable only while the question is open, as in the
                            // other layouts.
                            if (!selectedChoices.any() || feedback.singleEntry == false) {
                                inflatedView.setOnClickListener {
                                    DLog.v("Survey", "On Choice Click")
                                    // The previous highlight, which may sit in another row, is
                                    // reset to a transparent fill and tertiary stroke before this
                                    // button takes over.
                                    if (selectedView != null) {
                                        val selectedBackgroundPrevious: GradientDrawable? =
                                            selectedView?.background as GradientDrawable
                                        selectedBackgroundPrevious!!.setColor(
                                            ContextCompat.getColor(
                                                context,
                                                R.color.transparent
                                            )
                                        )
                                        selectedBackgroundPrevious.setStroke(
                                            1,
                                            style.getCardTertiaryTintColor(context)
                                        )
                                        if (selectedLabel != null) {
                                            selectedLabel!!.typeface = Typeface.DEFAULT
                                            selectedLabel!!.setTextColor(
                                                style.getCardSecondaryTintTextColor(
                                                    context
                                                )
                                            )
                                        }
                                    }
                                    val backgroundClick: GradientDrawable? =
                                        inflatedView.background as GradientDrawable
                                    backgroundClick!!.setColor(style.getCardPrimaryTintColor(context))
                                    backgroundClick.setStroke(
                                        1,
                                        style.getCardPrimaryTintColor(context)
                                    )
                                    inflatedView.background = backgroundClick
                                    label.setTextColor(style.getCardPrimaryTintTextColor(context))
                                    label.typeface = Typeface.DEFAULT_BOLD
                                    selectedView = inflatedView
                                    selectedLabel = label
                                    val selectedChoice =
                                        SubmitChoice(choice.id)
                                    selectedChoices.clear()
                                    selectedChoices.add(selectedChoice)
                                    SurveyManager.getInstance()
                                        ?.addFeedbackChoicestoPrefs(feedback.id, selectedChoices)
                                    submitChoice(feedback, selectedChoices, choice)
                                    // A single-entry button stops taking clicks after the first
                                    // pick.
                                    inflatedView.isClickable = feedback.singleEntry == false
                                }
                            }
                            view.addView(inflatedView)
                        }
                    }
                    feedbackContainer2.addView(view)
                }
                feedbackContainer2.show()
            }
        }
    }


    /**
     * Icon choices with a circle behind each logo. A saved choice starts with its label in the
     * primary tint and a circle built from the primary tint; the others get a circle built with
     * zero for both color arguments. selectedLabel and selectedBG remember the highlighted icon so
     * the next tap can reset it.
     */
    private fun setupIconView(feedback: Feedback, style: Style) {
        feedbackContainer1.removeAllViews()
        feedback.choices?.takeIf { choices -> choices.any() }?.let { choices ->
            val selectedChoices: MutableList<SubmitChoice> = arrayListOf()
            SurveyManager.getInstance()?.getSelectedFeedbackChoices(feedback.id)
                ?.let { selectedChoices.addAll(it) }
            var selectedLabel: FontTextView? = null
            var selectedBG: View? = null
            // Each icon is inflated without attaching and is added to the flexbox after it has
            // been styled.
            for (choice in choices) {
                choice.setMetadata()
                val iconView: View =
                    inflater.inflate(R.layout.card_survey_icon, feedbackContainer1, false)
                val logo: ImageView = iconView.findViewById(R.id.icon_logo)
                val label: FontTextView = iconView.findViewById(R.id.icon_label)
                val iconBG: View = iconView.findViewById(R.id.icon_background)
                label.setTextColor(style.getCardSecondaryTintTextColor(context))

                if (!choice.imageUrl.isNullOrEmpty()) {
                    Picasso.get().load(choice.imageUrl?.trim()).into(logo)
                }
                if (!choice.choice.isNullOrEmpty()) {
                    label.text = choice.choice
                }
                // A saved choice becomes the tracked highlight. If several are saved, the last one
                // in choice order is the one the first tap resets.
                if (SurveyManager.getInstance()?.containsChoice(selectedChoices, choice.id) == true) {
                    label.setTextColor(style.getCardPrimaryTintColor(context))
                    label.typeface = Typeface.DEFAULT_BOLD
                    selectedLabel = label
                    selectedBG = iconBG
                    iconBG.background = GradientDrawable().getStyledCircleDrawable(
                        style.getCardPrimaryTintColor(context),
                        style.getCardPrimaryTintColor(context),
                        5
                    )
                } else {
                    label.typeface = Typeface.DEFAULT
                    label.setTextColor(style.getCardSecondaryTintTextColor(context))
                    iconBG.background = GradientDrawable().getStyledCircleDrawable(0, 0, 5)
                }

                // Icons are clickable only while the question is open.
                if (!selectedChoices.any() || feedback.singleEntry == false) {
                    iconView.setOnClickListener {
                        DLog.v("Survey", "On Choice Click")
                        // Any previous highlight is reset to the unselected circle and secondary
                        // text before this icon is marked.
                        if (selectedLabel != null) {
                            selectedLabel?.typeface = Typeface.DEFAULT
                            selectedLabel?.setTextColor(
                                style.getCardSecondaryTintTextColor(
                                    context
                                )
                            )
                            selectedBG?.background = GradientDrawable().getStyledCircleDrawable(
                                0,
                                0,
                                5
                            )
                        }
                        label.setTextColor(style.getCardPrimaryTintColor(context))
                        label.typeface = Typeface.DEFAULT_BOLD
                        iconBG.background = GradientDrawable().getStyledCircleDrawable(
                            style.getCardPrimaryTintColor(context),
                            style.getCardPrimaryTintColor(context),
                            5
                        )
                        selectedLabel = label
                        selectedBG = iconBG
                        val selectedChoice =
                            SubmitChoice(choice.id)
                        selectedChoices.clear()
                        selectedChoices.add(selectedChoice)
                        SurveyManager.getInstance()
                            ?.addFeedbackChoicestoPrefs(feedback.id, selectedChoices)
                        submitChoice(feedback, selectedChoices, choice)
                        // A single-entry icon stops taking clicks after the first pick.
                        iconView.isClickable = feedback.singleEntry == false
                    }
                }
                feedbackContainer1.addView(iconView)
            }
            feedbackContainer1.show()
        }
    }

    /**
     * Carousel of round items inside the horizontal scroller. Highlighting and resetting follow
     * the icon layout. The difference is that both circle states use the tertiary text color as
     * their first argument, and the selected label uses the primary tint text color.
     */
    private fun setupCarouselView(
        feedback: Feedback,
        style: Style
    ) {
        // Cleared here because bindSurveyData only clears the two flat containers.
        feedbackCarouselContainer.removeAllViews()
        feedback.choices?.takeIf { choices -> choices.any() }?.let { choices ->
            val selectedChoices: MutableList<SubmitChoice> = arrayListOf()
            SurveyManager.getInstance()?.getSelectedFeedbackChoices(feedback.id)?.let {
                selectedChoices.addAll(
                    it
                )
            }
            var selectedLabel: TextView? = null
            var selectedBG: View? = null
            for (choice in choices) {
                choice.setMetadata()
                val iconView: View = inflater.inflate(
                    R.layout.card_survey_carousel_item,
                    feedbackCarouselContainer,
                    false
                )
                val logo: ImageView = iconView.findViewById(R.id.item_logo)
                val logoBackground: View = iconView.findViewById(R.id.item_logo_background)
                val label: TextView = iconView.findViewById(R.id.item_label)
                label.setTextColor(style.getCardSecondaryTintTextColor(context))
                // Images are resized to 54 dp squares and then cropped by
                // ImageViewCircleTransformer before they reach the logo view.
                if (!choice.imageUrl.isNullOrEmpty()) {
                    Picasso.get().load(choice.imageUrl?.trim())
                        .resize(UiUtils.dpToPixels(54), UiUtils.dpToPixels(54))
                        .transform(ImageViewCircleTransformer()).into(logo)
                }
                if (!choice.choice.isNullOrEmpty()) {
                    label.text = choice.choice
                }
                // A saved choice starts highlighted and is tracked, so the first tap can reset it.
                if (SurveyManager.getInstance()?.containsChoice(selectedChoices, choice.id) == true) {
                    label.setTextColor(style.getCardPrimaryTintTextColor(context))
                    label.typeface = Typeface.DEFAULT_BOLD
                    selectedLabel = label
                    selectedBG = logoBackground
                    logoBackground.background = GradientDrawable().getStyledCircleDrawable(
                        style.getCardTertiaryTintTextColor(context),
                        (style.getCardPrimaryTintColor(context)),
                        5
                    )
                } else {
                    label.typeface = Typeface.DEFAULT
                    label.setTextColor(style.getCardSecondaryTintTextColor(context))
                    logoBackground.background = GradientDrawable().getStyledCircleDrawable(
                        style.getCardTertiaryTintTextColor(context),
                        0,
                        5
                    )
                }
                // Items are clickable only while the question is open.
                if (!selectedChoices.any() || feedback.singleEntry == false) {
                    iconView.setOnClickListener {
                        DLog.v("Survey", "On Choice Click")
                        // Resets the previous item's label and circle before this item is
                        // highlighted.
                        if (selectedLabel != null) {
                            selectedLabel?.setTextColor(
                                style.getCardSecondaryTintTextColor(
                                    context
                                )
                            )
                            selectedLabel?.typeface = Typeface.DEFAULT
                            selectedBG?.background = GradientDrawable().getStyledCircleDrawable(
                                style.getCardTertiaryTintTextColor(context),
                                0,
                                5
                            )
                        }
                        label.setTextColor(style.getCardPrimaryTintTextColor(context))
                        label.typeface = Typeface.DEFAULT_BOLD
                        logoBackground.background = GradientDrawable().getStyledCircleDrawable(
                            style.getCardTertiaryTintTextColor(context),
                            (style.getCardPrimaryTintColor(context)),
                            5
                        )
                        selectedBG = logoBackground
                        selectedLabel = label
                        val selectedChoice =
                            SubmitChoice(choice.id)
                        selectedChoices.clear()
                        selectedChoices.add(selectedChoice)
                        SurveyManager.getInstance()
                            ?.addFeedbackChoicestoPrefs(feedback.id, selectedChoices)
                        submitChoice(feedback, selectedChoices, choice)
                        iconView.isClickable = feedback.singleEntry == false
                    }
                }
                feedbackCarouselContainer.addView(iconView)
            }
            // Only the scroller is shown. With null or empty choices it stays hidden, as
            // bindSurveyData left it.
            feedbackScrollView.show()
        }
    }

    /**
     * Dropdown selector that opens a searchable dialog of the choices. The row shows the saved
     * choice's text, or a hint taken from the placeholder text or a string resource. Each accepted
     * tap builds a new dialog and adapter; picking an item saves and submits it, then dismisses
     * the dialog.
     */
    private fun setUpDropDown(
        feedback: Feedback,
        style: Style
    ) {
        feedbackContainer1.removeAllViews()
        feedback.choices?.takeIf { choices -> choices.any() }?.let { choices ->
            val selectedChoices: MutableList<SubmitChoice> = arrayListOf()
            SurveyManager.getInstance()?.getSelectedFeedbackChoices(feedback.id)
                ?.let { selectedChoices.addAll(it) }
            val dropDownView: View =
                inflater.inflate(R.layout.card_survey_dropdown_selector, feedbackContainer1, false)
            val dropDownCaret: ImageView = dropDownView.findViewById(R.id.survey_dropdown_caret)
            val dropDownTextView: TextView = dropDownView.findViewById(R.id.survey_dropdown_text)
            dropDownTextView.setHintTextColor(style.getCardSecondaryTintTextColor(context))
            dropDownTextView.setTextColor(style.getCardSecondaryTintTextColor(context))
            dropDownCaret.setColorFilter(style.getCardTertiaryTintTextColor(context))
            // The selector gets a rectangle background built from the tertiary tint color,
            // matching the poll rows.
            dropDownView.background =
                GradientDrawable().getStyledRectangleDrawable(
                    0,
                    style.getCardTertiaryTintColor(context),
                    1,
                    4
                )
            // The preselected choice is the last saved one in choice order. It is passed to the
            // adapter every time the dialog opens.
            var preselectedChoice: FeedbackChoice? = null
            choices.forEach { choice ->
                choice.setMetadata()
                if (SurveyManager.getInstance()?.containsChoice(selectedChoices, choice.id) == true) {
                    preselectedChoice = choice
                }
            }
            // The hint shows only when nothing is saved; otherwise the saved choice's text fills
            // the row.
            if (preselectedChoice == null) {
                dropDownTextView.hint = if (feedback.placeholderText.isNullOrEmpty())
                    context.getString(R.string.g35_choose_an_option)
                else
                    feedback.placeholderText
            } else {
                dropDownTextView.text = preselectedChoice!!.choice
            }
            feedbackContainer1.addView(dropDownView)

            dropDownView.setOnClickListener {
                // The check runs at tap time against the current list. Once a single-entry pick
                // fills selectedChoices, later taps open nothing.
                if (!selectedChoices.any() || feedback.singleEntry == false) {
                    // This FrameLayout only holds the dialog content; the dialog is themed with
                    // CardDialogTheme.
                    val parent =
                        FrameLayout(context)
                    parent.layoutParams =
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    dialog = AlertDialog.Builder(parent.context, R.style.CardDialogTheme)
                        .setView(parent)
                        .create()

                    dialog.setCanceledOnTouchOutside(true)
                    // Inflating with a non-null root attaches the layout to parent and returns
                    // parent. dialogView is therefore the FrameLayout, and the lookups below find
                    // views inside it.
                    val dialogView: View =
                        dialog.layoutInflater.inflate(R.layout.card_survey_dropdown_dialog, parent)
                    dialogView.setBackgroundColor(style.getCardBGColor(context))
                    val searchBar: EditText = dialogView.findViewById(R.id.survey_dropdown_search)
                    val dropdownList: ListView = dialogView.findViewById(R.id.dropdown_list)
                    // The scrollbar track and thumb getters exist from API 29 (Q). On those
                    // versions both drawables must be non-null, or the !! throws.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        dropdownList.verticalScrollbarTrackDrawable!!.setColorFilter(
                            style.getCardSecondaryTintTextColor(context),
                            PorterDuff.Mode.SRC_ATOP
                        )
                        dropdownList.verticalScrollbarThumbDrawable!!.setColorFilter(
                            style.getCardSecondaryTintColor(context),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    }
                    searchBar.setHintTextColor(style.getCardSecondaryTintTextColor(context))
                    searchBar.setTextColor(style.getCardSecondaryTintTextColor(context))
                    searchBar.hint = if (feedback.searchPrompt.isNullOrEmpty())
                        context.getString(R.string.g35_search_text)
                    else
                        feedback.searchPrompt
                    // The adapter gets every choice plus the preselected one, and the item layout
                    // is styled with the card's style.
                    val adapter = FeedbackChoiceAdapter(
                        context,
                        R.layout.card_survey_dropdown_item,
                        choices,
                        style,
                        preselectedChoice
                    )
                    dropdownList.adapter = adapter
                    // Each change of the search text runs the adapter's filter, which narrows the
                    // list shown.
                    searchBar.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            adapter.filter.filter(s)
                        }

                        override fun afterTextChanged(s: Editable?) {
                        }
                    })
                    dropdownList.onItemClickListener =
                        AdapterView.OnItemClickListener { _: AdapterView<*>?, _: View?, i: Int, _: Long ->
                            val choice = adapter.getItem(i)!!
                            dropDownTextView.text = choice.choice
                            val selectedChoice =
                                SubmitChoice(choice.id)
                            selectedChoices.clear()
                            selectedChoices.add(selectedChoice)
                            SurveyManager.getInstance()
                                ?.addFeedbackChoicestoPrefs(feedback.id, selectedChoices)
                            submitChoice(feedback, selectedChoices, choice)
                            // A single-entry selector stops taking clicks once an item is picked.
                            dropDownView.isClickable = feedback.singleEntry == false
                            dialog.dismiss()
                        }
                    dialog.show()
                }
            }
            feedbackContainer1.show()
        }
    }

    /**
     * Sends the selection for the feedback and handles the result on the main thread. The launch
     * is on GlobalScope, so the request continues after this holder is rebound or parentJob is
     * cancelled. The spinner appears 100 ms after the call and is hidden on both handled outcomes.
     */
    private fun submitChoice(feedback: Feedback, selectedChoices: List<SubmitChoice>, choice: FeedbackChoice) {
        GlobalScope.launch(Dispatchers.Main) {
            delay(100L)
            showSpinner()
            // selectedChoices is the list owned by the calling layout, holding the single choice
            // just picked.
            val response = SurveyRequestUtil.submitSurveyFeedback(
                feedback.id,
                selectedChoices
            )
            if (response != null) {
                DLog.v("Survey", "Submit choice response")
                when (response) {
                    is FeedbackResponse -> {
                        DLog.v("Survey", "Update survey cards")
                        // Success marks the feedback as answered in SurveyManager, posts
                        // ForceRefreshCardsListEvent on RxBus, and opens the choice's deeplink
                        // when it has one.
                        SurveyManager.getInstance()?.addFeedbacktoPrefs(feedback.id)
                        RxBus.getInstance().post(ForceRefreshCardsListEvent())
                        DLog.v("Survey", "Refresh survey cards")
                        if (!choice.deeplink.isNullOrEmpty()) {
                            YCUrlResolver.get().resolveUrl(choice.deeplink, context)
                        }
                        hideSpinner()
                    }

                    is APIError -> {
                        // An error hides the spinner and shows the API error's title and message
                        // through the popup, with fixed English fallbacks when either is null. The
                        // choice saved before submitting is not removed.
                        hideSpinner()
                        popup?.showMessagePopup(
                            response.mTitle ?: "Error",
                            response.mMessage ?: "Error submitting feedback"
                        )
                    }
                }
            }
        }
    }

    /**
     * The frame is made visible before the animation starts, so the spinner is visible while it
     * spins.
     */
    private fun showSpinner() {
            spinnerContainer.show()
            spinner.startAnimation()
    }

    private fun hideSpinner() {
        spinnerContainer.hide()
        spinner.stopAnimation()
    }

    /**
     * The title follows the card's primary text color after the base class has applied its own.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        super.updateCardPrimaryTextColor(color)
        titleView.setTextColor(color)
    }

    /**
     * The description follows the card's secondary text color after the base class has applied its
     * own.
     */
    override fun updateCardSecondaryTextColor(color: Int) {
        super.updateCardSecondaryTextColor(color)
        descriptionView.setTextColor(color)
    }

    /**
     * Only the divider takes the tertiary tint here; the base implementation is not called.
     */
    override fun updateCardTertiaryTintColor(color: Int) {
        divider.setBackgroundColor(color)
    }
}
