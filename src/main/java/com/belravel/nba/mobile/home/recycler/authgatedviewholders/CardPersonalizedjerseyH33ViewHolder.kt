/*
 * Shows a home-feed card with a personalized jersey image and lets the user open a dialog to pick
 * a swatch, a name and a two-digit number, then submit them. bind either asks the loader for the
 * card's jersey template or, once the card carries one, passes it to bindTemplate, which fills the
 * title, sponsor logo, buttons and image from the card's additionalCardData and style. The edit
 * button opens showJerseyEditPopUp, which builds a fresh dialog, prefills it from
 * PersonalizedJerseyManager or the account's last name, and wires Save to submitJerseyRequest. The
 * spinner views and the dialog are lateinit and are assigned only while the popup is built, so
 * showSpinner and hideSpinner depend on the popup having been opened first.
 */
package com.belravel.nba.mobile.home.recycler.authgatedviewholders

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.NumberPicker

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.ProgressSpinner
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.util.YCUrl
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.accounts.BelravelAccountManager
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.RedesignCardsListPopup
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.JerseySwatchAdapter
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import verticalVideo.pageTypes.imagePageFragment.SaveUriActivity
import com.belravel.nba.mobile.home.recycler.ViewHolderCacheProvider
import com.belravel.nba.mobile.personalizedjersey.PersonalizedJerseyManager
import com.belravel.nba.mobile.personalizedjersey.model.jerseytemplate.TemplateResponse
import com.belravel.nba.mobile.personalizedjersey.model.jerseytemplate.Templates
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobile.web.WebActivity
import com.belravel.nba.mobileapp.R

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The holder is also a CoroutineScope whose context is the main dispatcher plus parentJob, so
 * coroutines launched in it run on the UI thread.
 */
class CardPersonalizedjerseyH33ViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?,
                                             private val provider: MiscDataProvider?,
                                             viewHolderCache: ViewHolderCacheProvider?,
                                             val popup: RedesignCardsListPopup?
) : BaseViewHolder(itemView), CoroutineScope  {

    /**
     * Backs coroutineContext; cancelling this job cancels coroutines started in this scope, but
     * not the GlobalScope launch in submitJerseyRequest.
     */
    private var parentJob = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + parentJob

    /**
     * downloadButton only receives the icon tint; clicks are handled on downloadButtonBackground.
     */
    private val downloadButton: ImageView
    private val downloadButtonBackground: ViewGroup
    private val jerseyContainer: View
    private val title: FontTextView
    private val sponsorImage: ImageView
    private val divider: View
    private val editButton: FontTextView
    private val linkButton: FontTextView

    /**
     * Assigned in showJerseyEditPopUp from the popup layout; reading them before any popup was
     * built throws UninitializedPropertyAccessException.
     */
    private lateinit var spinnerContainer: ViewGroup
    private lateinit var spinner: ProgressSpinner

    val jerseyImage: ImageView
    /**
     * Reassigned on every popup open; the cancel listener reads this property at click time, so it
     * dismisses whichever dialog was created most recently.
     */
    lateinit var dialog: AlertDialog

    init {
        downloadButton = itemView.findViewById(R.id.f33_download_button)
        downloadButtonBackground = itemView.findViewById(R.id.f33_download_button_background)

        jerseyContainer = itemView.findViewById(R.id.card_jersey_title_container)
        title = itemView.findViewById(R.id.h33_card_title)
        sponsorImage = itemView.findViewById(R.id.h33_sponsor_image)
        divider = itemView.findViewById(R.id.h33_divider)
        editButton = itemView.findViewById(R.id.f33_edit_button)
        linkButton = itemView.findViewById(R.id.f33_shop_link)
        jerseyImage = itemView.findViewById(R.id.card_jersey_image)
    }

    /**
     * Styling is applied before the template check, so colors update even while the template is
     * still missing.
     */
    override fun bind(card: ShadowCard) {
        val cardStyle = card.style
        updateStyling(cardStyle)

        // Without a template nothing from the card's data is bound here; the load request carries
        // the current adapter position, and a null loader makes this branch do nothing.
        if (Card.getJerseyTemplate(card) == null){
            loader?.loadDataFor(card, adapterPosition)
        }
        else{
            Card.getJerseyTemplate(card)?.let { bindTemplate(it, card) }
        }


    }

    private fun bindTemplate(templateResponse: TemplateResponse, card: ShadowCard){

            // A missing "title" key gives an empty title, which later counts as blank when
            // deciding whether to hide the header row.
            title.text = if (card.additionalCardData.containsKey("title")) card.additionalCardData["title"] else ""

            // The logo is loaded only when a URL is present, and surrounding whitespace is trimmed
            // before Glide loads it.
            if (!TextUtils.isEmpty(card.style.sponsorLogoUrl)) {
                Glide.with(context)
                    .load(card.style.sponsorLogoUrl!!.trim())
                    .into(sponsorImage)

                sponsorImage.show()
            } else {
                sponsorImage.hide()
            }

            // Authentication is checked at bind time, so a sign-in or sign-out takes effect on the
            // next bind.
            if (BelravelAccountManager.isUserAuthenticated()) {
                editButton.show()
            }
            else{
                editButton.hide()
            }

            // This visibility is provisional; the buttonUrl check below decides the final state.
            // Label present but no URL leaves the button hidden, while URL present but no label
            // shows it with empty text.
            if(card.additionalCardData.containsKey("buttonLabel")){
                linkButton.show()
            }
            else{
                linkButton.hide()
            }

            linkButton.text = if(card.additionalCardData.containsKey("buttonLabel")){
                if(!card.additionalCardData["buttonLabel"].isNullOrEmpty()) card.additionalCardData["buttonLabel"] as CharSequence else ""
            }
            else{
                ""
            }

            // An empty or missing URL also clears the listener, so a recycled view keeps no click
            // handler from the card it showed before.
            if(card.additionalCardData.containsKey("buttonUrl")){
                if(!card.additionalCardData["buttonUrl"].isNullOrEmpty())
                {
                    linkButton.show()
                    // The URL is read from the card when the button is tapped, not when it is
                    // bound.
                    linkButton.setOnClickListener {
                        val s = card.additionalCardData["buttonUrl"] as String
                        val url = YCUrl(s)
                        // BelraVel links are routed through the app's resolver; any other URL opens
                        // in WebActivity with the raw string as its URL extra.
                        if (url.isYCLink) {
                            YCUrlResolver.get()?.resolveUrl(url, context, URLResolver.LaunchType.PUSH_TOP)
                        } else {
                            val intent = Intent(context, WebActivity::class.java)
                            intent.putExtra("YinzMenuActivity url param", s)
                            context.startActivity(intent)
                        }
                    }
                }
                else{
                    linkButton.setOnClickListener(null)
                    linkButton.hide()
                }
            }
            else{
                linkButton.setOnClickListener(null)
                linkButton.hide()
            }


            // Falls back to "Edit" when the key is absent or its value is null or empty.
            editButton.text = if(card.additionalCardData.containsKey("editButtonLabel")){
                if(!card.additionalCardData["editButtonLabel"].isNullOrEmpty()) card.additionalCardData["editButtonLabel"] as CharSequence else "Edit"
            }
            else{
                "Edit"
            }

            // The listener captures this bind's template, so the popup always lists the swatches
            // of the card currently shown.
            editButton.setOnClickListener {
                showJerseyEditPopUp(templateResponse, card)
            }

            // imageUrl is force-unwrapped here and in the download handler; a template without an
            // image URL throws.
            Glide.with(context)
                .load(templateResponse.imageUrl!!.trim())
                .into(jerseyImage)

            divider.setBackgroundColor(card.style.getCardBorderColor(context))

            // The image URL goes as the intent data and "Jersey.png" as EXTRA_TITLE for
            // SaveUriActivity.
            downloadButtonBackground.setOnClickListener {
                val intent = Intent(context , SaveUriActivity::class.java)
                intent.data = Uri.parse(templateResponse.imageUrl!!.trim())
                intent.putExtra(Intent.EXTRA_TITLE, "Jersey.png")
                context.startActivity(intent)
            }

            // The title row and divider are hidden only when both are empty, e.g. title "" and no
            // sponsor URL; either one alone keeps them visible.
            if(title.text.isNullOrBlank() && card.style.sponsorLogoUrl.isNullOrBlank()){
                jerseyContainer.hide()
                divider.hide()
            }
            else{
                jerseyContainer.show()
                divider.show()
            }

    }

    /**
     * Each call inflates a new popup and creates a new AlertDialog, replacing the dialog and
     * spinner references held by the holder.
     */
    fun showJerseyEditPopUp(templateResponse: TemplateResponse, card: ShadowCard) {
        val dialogContainer = FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        dialog = AlertDialog.Builder(dialogContainer.context, R.style.CardDialogTheme)
            .setView(dialogContainer)
            .create()

        dialog.setCanceledOnTouchOutside(true)
        // Inflating with dialogContainer as the root attaches the popup to it and returns that
        // container, so the lookups below search inside it.
        val popupView = dialog.layoutInflater.inflate(R.layout.h33_personalized_jersey_popup, dialogContainer)


        spinner = popupView.findViewById(R.id.h33_spinner)
        spinnerContainer = popupView.findViewById(R.id.h33_spinner_frame)
        val popMenu = popupView.findViewById<ViewGroup>(R.id.h33_popup_container)
        val background = GradientDrawable()

        // The popup panel takes the card's background and border colors, matching the card's own
        // style.
        popMenu.background = background.getStyledRectangleDrawable(
            card.style.getCardBGColor(context),
            card.style.getCardBorderColor(context),
            1,
            0
        )

        val divider1 = popupView.findViewById<View>(R.id.divider_1)
        val divider2 = popupView.findViewById<View>(R.id.divider_2)
        val divider3 = popupView.findViewById<View>(R.id.divider_3)
        val divider4 = popupView.findViewById<View>(R.id.divider_4)

        divider1.setBackgroundColor(card.style.getCardBorderColor(context))
        divider2.setBackgroundColor(card.style.getCardBorderColor(context))
        divider3.setBackgroundColor(card.style.getCardBorderColor(context))
        divider4.setBackgroundColor(card.style.getCardBorderColor(context))

        val primaryTextColor = card.style.getCardPrimaryTextColor(context)
        val tertiaryTextColor = card.style.getCardTertiaryTextColor(context)
        val secondaryTextColor = card.style.getCardSecondaryTextColor(context)
        val primaryTintColor = card.style.getCardPrimaryTintColor(context)
        val primaryTintTextColor = card.style.getCardPrimaryTintTextColor(context)

        val header = popupView.findViewById<FontTextView>(R.id.f33_popup_title)
        // Same fallback rule as the other labels: absent, null or empty values use the default
        // text.
        header.text = if(card.additionalCardData.containsKey("editTitle")){
            if(!card.additionalCardData["editTitle"].isNullOrEmpty()) card.additionalCardData["editTitle"] as CharSequence else "Personalize your Jersey"
        }
        else{
            "Personalize your Jersey"
        }
        header.setTextColor(primaryTextColor)

        val selectionText = popupView.findViewById<FontTextView>(R.id.f33_popup_selection_text)
        selectionText.text = if(card.additionalCardData.containsKey("innerTitle")){
            if(!card.additionalCardData["innerTitle"].isNullOrEmpty()) card.additionalCardData["innerTitle"] as CharSequence else "Pick your Jersey"
        }
        else{
            "Pick your Jersey"
        }
        selectionText.setTextColor(primaryTextColor)

        val swatchRecycler = popupView.findViewById<RecyclerView>(R.id.swatch_recycler)
        val swatchAdapter = JerseySwatchAdapter(context, primaryTintColor)
        swatchRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        swatchRecycler.adapter = swatchAdapter

        val jerseyTemplates: List<Templates?> = templateResponse.templates

        // The manager's saved swatch id, or null when no manager instance exists, is passed to the
        // adapter along with the template list.
        swatchAdapter.setJerseyTemplates(jerseyTemplates, PersonalizedJerseyManager.getInstance()?.selectedSwatchId)


        val name = popupView.findViewById<FontTextView>(R.id.last_name)
        name.setTextColor(primaryTextColor)

        val infoText = popupView.findViewById<FontTextView>(R.id.info_text)
        infoText.setTextColor(tertiaryTextColor)

        val nameEditText = popupView.findViewById<EditText>(R.id.edit_name_input)
        nameEditText.setTextColor(primaryTextColor)
        nameEditText.setHintTextColor(secondaryTextColor)

        // Prefill order is the saved name, then the account's last name; with neither the field
        // stays empty and shows its hint.
        if(!TextUtils.isEmpty(PersonalizedJerseyManager.getInstance()?.selectedName)) {
            nameEditText.setText(PersonalizedJerseyManager.getInstance()?.selectedName)
        } else if (!TextUtils.isEmpty(BelravelAccountManager.getUserLastName())) {
            nameEditText.setText(BelravelAccountManager.getUserLastName())
        }

        val nameBackground = GradientDrawable()

        nameEditText.background = nameBackground.getStyledRectangleDrawable(
            card.style.getCardBGColor(nameEditText.context),
            card.style.getCardBorderColor(nameEditText.context),
            1,
            0
        )

        // Only the literal "true" in any letter case enables editing, e.g. "TRUE" enables while
        // "yes" or a null value disables; an absent key leaves the field editable.
        nameEditText.isEnabled = if(card.additionalCardData.containsKey("nameEnabled")){
            card.additionalCardData["nameEnabled"]?.lowercase() == "true"
        }
        else{
            true
        }

        // The info text is shown only when the name can be edited.
        if(nameEditText.isEnabled) {
            popupView.findViewById<FontTextView>(R.id.info_text).visibility = View.VISIBLE
        } else {
            popupView.findViewById<FontTextView>(R.id.info_text).visibility = View.GONE
        }

        val numberText = popupView.findViewById<FontTextView>(R.id.number_text)
        numberText.setTextColor(primaryTextColor)

        val numberPicker2 = popupView.findViewById<NumberPicker>(R.id.number_picker_2)
        val numberPicker1 = popupView.findViewById<NumberPicker>(R.id.number_picker_1)

        // The saved number is read as two characters, first into picker 1 and second into picker
        // 2: "23" sets 2 and 3. It must have at least two characters, each a decimal digit, or
        // indexing or digitToInt throws.
        if(!PersonalizedJerseyManager.getInstance()?.selectedNumber.isNullOrEmpty()) {
            styleNumberPicker(numberPicker1, card.style, PersonalizedJerseyManager.getInstance()?.selectedNumber!![0].digitToInt())
            styleNumberPicker(numberPicker2, card.style, PersonalizedJerseyManager.getInstance()?.selectedNumber!![1].digitToInt())
        } else {
            // With no saved number both pickers start at 0.
            styleNumberPicker(numberPicker1, card.style)
            styleNumberPicker(numberPicker2, card.style)
        }

        val cancelBtn = popupView.findViewById<FontTextView>(R.id.cancel_btn)
        val cancelBtnBackground = GradientDrawable()

        cancelBtn.background = cancelBtnBackground.getStyledRectangleDrawable(
            card.style.getCardBGColor(cancelBtn.context),
            card.style.getCardBorderColor(cancelBtn.context),
            1,
            4
        )
        cancelBtn.setTextColor(tertiaryTextColor)
        // Cancel only closes the dialog; nothing typed or picked is stored.
        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }

        val saveBtn = popupView.findViewById<FontTextView>(R.id.save_btn)

        val saveBtnBackground = GradientDrawable()

        saveBtn.background = saveBtnBackground.getStyledRectangleDrawable(
            primaryTintColor,
            primaryTintColor,
            0,
            4
        )

        saveBtn.setTextColor(primaryTintTextColor)
        saveBtn.setOnClickListener {
            // The leading "" makes this string concatenation, so pickers at 2 and 3 give "23" and
            // 0 and 7 give "07"; adding the Ints would give 5 or 7.
            submitJerseyRequest(nameEditText.text.toString(), "" + numberPicker1.getValue() + numberPicker2.getValue(), swatchAdapter.getSelectedTemplateId())
        }

        // The dialog is shown only after every view and listener is set up.
        dialog.show()
    }

    /**
     * The spinner is shown before launching so it is visible while the request closure runs; the
     * launch uses GlobalScope on the main dispatcher, so it is not cancelled with parentJob, and
     * the closure receives this holder.
     */
    fun submitJerseyRequest(name: String, number: String, swatchId: String) {
        showSpinner()
        GlobalScope.launch (Dispatchers.Main, block = CardPersonalizedjerseyH33ViewHolderSubmitJerseyRequestClosure(swatchId, name, number, this))
    }

    /**
     * Each picker holds a single digit from 0 to 9, and number defaults to 0. Text color and a
     * size of dpToPixels(36) are applied only on API 29 and above, where NumberPicker has these
     * setters; older devices keep the default text look.
     */
    fun styleNumberPicker(numberPicker: NumberPicker, style: Style, number: Int = 0) {
        numberPicker.minValue = 0
        numberPicker.maxValue = 9
        numberPicker.value = number
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            numberPicker.setTextColor(style.getCardTertiaryTintColor(context))
            numberPicker.setTextSize(UiUtils.dpToPixels(36).toFloat())
        }
        numberPicker.setBackgroundColor(style.getCardBGColor(context))
    }

    /**
     * The card's primary text color applies only to the title.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        title.setTextColor(color)
    }
    /**
     * The tint color is both the fill and the border of the edit, download and link button
     * backgrounds, so the three buttons always match.
     */
    override fun updateCardPrimaryTintColor(color: Int) {
        editButton.background = GradientDrawable().getStyledRectangleDrawable(
            color,
            color,
            1,
            20
        )
        downloadButtonBackground.background = GradientDrawable().getStyledRectangleDrawable(
            color,
            color,
            1,
            20
        )
        linkButton.background = GradientDrawable().getStyledRectangleDrawable(
            color,
            color,
            1,
            20
        )

    }

    /**
     * Text color for the edit and link buttons; the download icon gets it as an image tint
     * instead.
     */
    override fun updateCardPrimaryTintTextColor(color: Int) {
        editButton.setTextColor(color)
        downloadButton.imageTintList = ColorStateList.valueOf(color)
        linkButton.setTextColor(color)
    }

    /**
     * Secondary tint colors are not used by this card; both hooks do nothing.
     */
    override fun updateCardSecondaryTintColor(color: Int) {
    }

    override fun updateCardSecondaryTintTextColor(color: Int) {
    }

    /**
     * Uses the lateinit spinner views, so it requires that showJerseyEditPopUp has already run.
     */
    private fun showSpinner() {
        spinnerContainer.show()
        spinner.startAnimation()
    }

    /**
     * Internal rather than private so other code in the module can end the loading state; it stops
     * the animation as well as hiding the frame.
     */
    internal fun hideSpinner() {
        spinnerContainer.hide()
        spinner.stopAnimation()
    }

}
