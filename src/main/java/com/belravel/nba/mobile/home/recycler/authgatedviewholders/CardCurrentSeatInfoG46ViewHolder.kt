/*
 * Binds a home-screen card that shows the user's current ticketed event: its name, date, time, a
 * QR code or fallback image, one row per seat, and action buttons. bind applies the card's style
 * first. If the card has no ticket event yet, it asks the loader for data; otherwise
 * bindCurrentSeats fills the header views. That method then calls inflateSeats and inflateButtons,
 * which clear their containers and rebuild child views on every bind. Label texts and a fallback
 * button come from CMS string entries in the card's additionalCardData, and the update overrides
 * recolor the header texts and seat labels.
 */
package com.belravel.nba.mobile.home.recycler.authgatedviewholders

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.accounts.data.Button
import com.belravel.nba.mobile.accounts.data.Event
import com.belravel.nba.mobile.accounts.data.Ticket
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobile.web.WebActivity
import com.belravel.nba.mobileapp.R
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show

/**
 * View holder for the G46 current-seat card. The loader is nullable; when it is null, a card
 * without ticket events is never filled in by this class.
 */
class CardCurrentSeatInfoG46ViewHolder(
    itemView: View,//TODO rework this with a cardview
    private val loader: RecyclerViewDataLoader?
) : BaseViewHolder(itemView) {

    //card fields
    private val eventDate = itemView.findViewById<FontTextView>(R.id.g46_date)
    private val eventTime = itemView.findViewById<FontTextView>(R.id.g46_time)
    private val eventNameText = itemView.findViewById<FontTextView>(R.id.g46_event_name)
    private val sponsorImage = itemView.findViewById<ImageView>(R.id.g46_sponsor_image)

    private val sectionTitle = itemView.findViewById<FontTextView>(R.id.g46_seat_section)
    private val rowTitle = itemView.findViewById<FontTextView>(R.id.g46_seat_row)
    private val seatTitle = itemView.findViewById<FontTextView>(R.id.g46_seat_number)
    private val buttonContainer = itemView.findViewById<ViewGroup>(R.id.g46_button_container)
    private val divider = itemView.findViewById<View>(R.id.g46_divider)
    private val dottedDivider = itemView.findViewById<View>(R.id.g46_dotted_divider)
    private val seatingHeaderContainer =
        itemView.findViewById<ViewGroup>(R.id.seating_header_container)
    private val seatingDetails = itemView.findViewById<ViewGroup>(R.id.seating_details)
    private val featureImage = itemView.findViewById<ImageView>(R.id.g46_feature_image)
    private val qrImage = itemView.findViewById<ImageView>(R.id.g46_qr_image)

    /**
     * Style is applied before any data check, so colors are set even while the ticket event is
     * still missing. The row position is passed to the loader along with the card.
     */
    override fun bind(card: ShadowCard) {
        val style = card.style
        updateStyling(style)
        if (Card.getTicketEvents(card) == null) {
            // With a null loader, nothing is requested and no views are changed.
            loader?.loadDataFor(card, bindingAdapterPosition)
        } else {
            Card.getTicketEvents(card)?.let { bindCurrentSeats(it, card) }
        }
    }

    /**
     * Renders only when the event has a non-null, non-empty ticket list; otherwise every view
     * keeps whatever an earlier bind left in it.
     */
    private fun bindCurrentSeats(ticketEvent: Event, card: ShadowCard) {
         if (ticketEvent.tickets != null && ticketEvent.tickets.isNotEmpty()) {

             //these are the CMS fields
             val data = card.additionalCardData

             // A CMS label is used only when its key exists and its value is non-empty. For
             // example, a sectionLabel of "" falls back to R.string.section, and the same rule
             // applies to rowLabel and seatLabel.
             val sectionString =
                 if (data.containsKey("sectionLabel") && !data["sectionLabel"].isNullOrEmpty()) {
                     data["sectionLabel"] as String
                 } else context.getString(R.string.section)
             val rowString =
                 if (data.containsKey("rowLabel") && !data["rowLabel"].isNullOrEmpty()) {
                     data["rowLabel"] as String
                 } else context.getString(R.string.row)
             val seatString =
                 if (data.containsKey("seatLabel") && !data["seatLabel"].isNullOrEmpty()) {
                     data["seatLabel"] as String
                 } else context.getString(R.string.seat)

             sectionTitle.text = sectionString
             rowTitle.text = rowString
             seatTitle.text = seatString

             // The logo URL is trimmed before loading, so surrounding whitespace in the style
             // value does not break the Glide request.
             if (!TextUtils.isEmpty(card.style.sponsorLogoUrl)) {
                 Glide.with(context).load(card.style.sponsorLogoUrl.trim())
                     .into(sponsorImage)
                 sponsorImage.show()
             } else {
                 sponsorImage.hide()
             }

             eventNameText.text = ticketEvent.eventName
             eventDate.text = ticketEvent.formattedDate
             eventTime.text = ticketEvent.formattedTime

             // The image area has a priority order: QR code first, then the style's cardImage,
             // then nothing. qrImage is shown before the bitmap is known because the QR branch
             // below does not show it itself.
             qrImage.show()
             // The QR bitmap is built from the event barcode at the requested 200 by 200 size; a
             // null result sends control to the fallback branches.
             val bitmap: Bitmap? = UiUtils.getQRCodeBitmap(ticketEvent.barCode, 200, 200)

             if (bitmap != null) {
                 qrImage.setImageBitmap(bitmap)
                 featureImage.hide()
             } else if (!TextUtils.isEmpty(card.style.cardImage)) {
                 qrImage.hide()
                 featureImage.show()
                 Glide.with(context).load(card.style.cardImage)
                     .into(featureImage)
             } else {
                 qrImage.hide()
                 featureImage.hide()
             }

             // Seats and buttons are rebuilt on each bind, because both helpers clear their
             // containers first.
             inflateSeats(ticketEvent.tickets, card.style)
             inflateButtons(ticketEvent.buttons, card.style, card.additionalCardData)

             // The dotted divider's background must be a GradientDrawable, or this cast throws.
             // Its stroke is 1dp wide, with 12dp dashes separated by 12dp gaps, all in the
             // tertiary tint.
             divider.setBackgroundColor(card.style.getCardTertiaryTintColor(context))
             (dottedDivider.background as GradientDrawable).setStroke(
                 UiUtils.dpToPixels(1),
                 card.style.getCardTertiaryTintColor(context),
                 UiUtils.dpToPixels(12).toFloat(),
                 UiUtils.dpToPixels(12).toFloat()
             )
         }
    }

    /**
     * Builds one text-only button from CMS data. Unlike the event buttons, the click listener here
     * goes on the inner holder view, not on the inflated row layout.
     */
    private fun inflateCMSButton(
        buttonText: String,
        onClickAction: View.OnClickListener,
        style: Style
    ) {

        // Inflated without attaching to the container so that layout params can be replaced before
        // the explicit addView at the end.
        val buttonLayout =
            inflater.inflate(
                com.belravel.nba.mobileapp.R.layout.card_new_button,
                buttonContainer,
                false
            ) as LinearLayout

        // A zero width with weight 1 shares the container width equally between buttons; for
        // example, two buttons each take half.
        buttonLayout.layoutParams =
            LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1f
            )

        val buttonTitle = buttonLayout.findViewById<FontTextView>(
            com.belravel.nba.mobileapp.R.id.card_new_button_title
        )
        val buttonImageView =
            buttonLayout.findViewById<ImageView>(
                com.belravel.nba.mobileapp.R.id.card_new_button_image
            )
        val imageContainer =
            buttonLayout.findViewById<ViewGroup>(
                com.belravel.nba.mobileapp.R.id.card_new_button_holder
            )


        // Image is hidden because CMS buttons carry only a label.
        buttonImageView.hide()
        buttonTitle.show()
        buttonTitle.text = buttonText

        imageContainer.setOnClickListener(onClickAction)

        buttonTitle.setTextColor(style.getCardSecondaryTintTextColor(context))
        imageContainer.background = GradientDrawable().getStyledRectangleDrawable(
            style.getCardSecondaryTintColor(context),
            style.getCardSecondaryTintColor(context),
            1,
            20
        )


        buttonContainer.addView(buttonLayout)
    }


    /**
     * Event buttons take precedence. The CMS fallback appears only when the event has no buttons
     * and the CMS data holds a buttonUrl key; with neither, the container is hidden.
     */
    private fun inflateButtons(
        buttons: List<Button>?,
        style: Style,
        additionalCardData: HashMap<String, String>?
    ) {
        // Cleared first so a recycled holder does not keep buttons from a previous card.
        buttonContainer.removeAllViews()
        if (buttons.isNullOrEmpty()) {

            //see if we have CMS data
            if (additionalCardData != null && additionalCardData.containsKey("buttonUrl")) {
                // The URL is read from the map when the button is tapped. If YCUrlResolver.get()
                // returns null, the tap does nothing.
                val onClickAction = View.OnClickListener {
                    val resolver = YCUrlResolver.get()
                    resolver?.resolveUrl(additionalCardData["buttonUrl"], context)
                }

                // A missing or empty buttonLabel falls back to the fixed "View my Tickets" text.
                val buttonText =
                    if (additionalCardData.containsKey("buttonLabel") && !additionalCardData["buttonLabel"].isNullOrEmpty()) {
                        additionalCardData["buttonLabel"]!!
                    } else {
                        "View my Tickets"
                    }
                inflateCMSButton(buttonText, onClickAction, style)
                buttonContainer.show()
            } else buttonContainer.hide()
            // Returning here keeps the event-button loop from running. After this branch, buttons
            // is smart-cast to non-null for the loop.
            return
        } else {
            buttonContainer.show()
        }

        for (button in buttons) {
            val buttonLayout =
                inflater.inflate(
                    com.belravel.nba.mobileapp.R.layout.card_new_button,
                    buttonContainer,
                    false
                ) as LinearLayout


            buttonLayout.layoutParams =
                LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1f
                )

            val buttonTitle = buttonLayout.findViewById<FontTextView>(
                com.belravel.nba.mobileapp.R.id.card_new_button_title
            )
            val buttonImageView =
                buttonLayout.findViewById<ImageView>(
                    com.belravel.nba.mobileapp.R.id.card_new_button_image
                )
            val imageContainer =
                buttonLayout.findViewById<ViewGroup>(
                    com.belravel.nba.mobileapp.R.id.card_new_button_holder
                )


            val imageUrl = button.imageURL

            val buttonTitleString = button.title

            // Three cases: image only, title only, or both, where the title gets 5dp of left
            // padding beside the image. When both are blank, no visibility is set and the inflated
            // layout's defaults stay.
            if (!imageUrl.isNullOrBlank() && buttonTitleString.isNullOrBlank()) {
                buttonImageView.show()
                buttonTitle.hide()
                Glide.with(context).load(imageUrl.trim()).into(buttonImageView)
            } else if (!buttonTitleString.isNullOrBlank() && imageUrl.isNullOrBlank()) {
                buttonImageView.hide()
                buttonTitle.show()
                buttonTitle.text = button.title
            } else if (!imageUrl.isNullOrBlank() && !buttonTitleString.isNullOrBlank()) {
                buttonImageView.show()
                buttonTitle.show()
                buttonTitle.text = button.title
                buttonTitle.setPadding(UiUtils.dpToPixels(5), 0, 0, 0)
                Glide.with(context).load(imageUrl.trim()).into(buttonImageView)
            }


            // Links for which isYCLink is true go through the app resolver with PUSH_TOP. Any
            // other link opens WebActivity, with the URL string passed under the extra key its
            // intent reads.
            buttonLayout.setOnClickListener {
                if (button.ycUrl.isYCLink()) {
                    val resolver = YCUrlResolver.get()
                    resolver?.resolveUrl(button.ycUrl, context, URLResolver.LaunchType.PUSH_TOP)
                } else {
                    val intent = Intent(context, WebActivity::class.java)
                    intent.putExtra(
                        "YinzMenuActivity url param",
                        button.ycUrl.toStringUrl()
                    )
                    context.startActivity(intent)
                }
            }

            // Each event button uses the same secondary tint styling as the CMS button.
            buttonTitle.setTextColor(style.getCardSecondaryTintTextColor(context))
            imageContainer.background = GradientDrawable().getStyledRectangleDrawable(
                style.getCardSecondaryTintColor(context),
                style.getCardSecondaryTintColor(context),
                1,
                20
            )


            buttonContainer.addView(buttonLayout)
        }
    }

    /**
     * Adds one row per ticket with alternating backgrounds: even indices use the border color and
     * odd ones the card background. For example, three tickets give border, background, border.
     */
    private fun inflateSeats(tickets: List<Ticket>, style: Style) {
        // Cleared first so row counts from an earlier bind do not accumulate.
        seatingDetails.removeAllViews()
        for (i in tickets.indices) {
            val seatLayout =
                inflater.inflate(
                    com.belravel.nba.mobileapp.R.layout.card_g46_seat,
                    seatingDetails,
                    false
                ) as LinearLayout

            val sectionText = seatLayout.findViewById<FontTextView>(R.id.section)
            val rowText = seatLayout.findViewById<FontTextView>(R.id.row)
            val seatNumberText = seatLayout.findViewById<FontTextView>(R.id.seat_number)


            // Seat row texts take the primary text color here, because the update overrides below
            // only reach the header views.
            sectionText.setTextColor(style.getCardPrimaryTextColor(context))
            rowText.setTextColor(style.getCardPrimaryTextColor(context))
            seatNumberText.setTextColor(style.getCardPrimaryTextColor(context))


            seatLayout.background =
                if (i % 2 == 0)

                //Even rows get border as BG
                    GradientDrawable().getStyledRectangleDrawable(
                        style.getCardBorderColor(context),
                        style.getCardBorderColor(context),
                        1,
                        0
                    )
                else

                //Odd rows are same as base cards BG
                    GradientDrawable().getStyledRectangleDrawable(
                        style.getCardBGColor(context),
                        style.getCardBGColor(context),
                        1,
                        0
                    )

            // Section, row and seat text are copied directly from the ticket at this index.
            sectionText.text = tickets[i].section
            rowText.text = tickets[i].row
            seatNumberText.text = tickets[i].seat
            seatingDetails.addView(seatLayout)
        }
    }

    /**
     * Primary text color applies to the event date, time and name.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        eventDate.setTextColor(color)
        eventTime.setTextColor(color)
        eventNameText.setTextColor(color)
    }

    /**
     * Tint text color goes on the three seat header labels, which sit on the tinted backgrounds
     * set in updateCardPrimaryTintColor.
     */
    override fun updateCardPrimaryTintTextColor(color: Int) {
        sectionTitle.setTextColor(color)
        rowTitle.setTextColor(color)
        seatTitle.setTextColor(color)
    }

    /**
     * Each header label gets its own new GradientDrawable, filled and outlined in the same tint,
     * passing 10 where the buttons pass 20.
     */
    override fun updateCardPrimaryTintColor(color: Int) {
        sectionTitle.background = GradientDrawable().getStyledRectangleDrawable(
            color,
            color,
            1,
            10
        )
        rowTitle.background = GradientDrawable().getStyledRectangleDrawable(
            color,
            color,
            1,
            10
        )
        seatTitle.background = GradientDrawable().getStyledRectangleDrawable(
            color,
            color,
            1,
            10
        )
    }


}
