/*
 * Fills an account-representative card with the rep's headshot, name and title, and with phone,
 * email and SMS rows that appear only when the matching contact field has text. bind applies the
 * card style first, then either asks the loader for the card's data or, once the card carries
 * account-rep information, fills the views from it. The phone and email rows open a yes/no dialog,
 * and Yes starts a dial or send intent. The color overrides map each style color role to the
 * texts, icons, carets, labels and dividers that use it.
 */
package com.belravel.nba.mobile.home.recycler.authgatedviewholders

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog

import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.hub.data.Contact
import com.belravel.nba.mobile.hub.data.Information
import com.belravel.nba.mobile.hub.data.MemberInfoSingleton
import com.belravel.nba.mobileapp.R

import de.hdodenhof.circleimageview.CircleImageView

/**
 * loader is nullable; when it is null and the card has no account-rep item yet, bind only applies
 * styling and leaves the contact views as they are.
 */
class CardAccountRepH12ViewHolder(
    itemView: View,
    private val loader: RecyclerViewDataLoader?
) : BaseViewHolder(itemView) {

    private val repImage: CircleImageView = itemView.findViewById(R.id.card_rep_image)
    private val repName: FontTextView = itemView.findViewById(R.id.card_rep_name)
    private val repTitle: FontTextView = itemView.findViewById(R.id.card_rep_title)

    private val repPhoneContainer: View = itemView.findViewById(R.id.card_rep_phone_container)
    private val repPhoneText: FontTextView = itemView.findViewById(R.id.card_rep_phone_text)
    private val repPhoneIcon: ImageView = itemView.findViewById(R.id.card_rep_phone_icon)
    private val repPhoneCaret: ImageView = itemView.findViewById(R.id.card_rep_phone_caret)
    private val cardDivider: View = itemView.findViewById(R.id.card_rep_divider)
    private val cardSMSDivider: View =  itemView.findViewById(R.id.card_rep_divider_sms)

    private val repEmailContainer: View = itemView.findViewById(R.id.card_rep_email_container)
    private val repEmailIcon: ImageView = itemView.findViewById(R.id.card_rep_email_icon)
    private val repEmailText: FontTextView = itemView.findViewById(R.id.card_rep_email_text)
    private val repEmailCaret: ImageView = itemView.findViewById(R.id.card_rep_email_caret)

    private val repPhoneIconBackground: LinearLayout = itemView.findViewById(R.id.card_rep_phone_icon_background)
    private val repEmailIconBackground: LinearLayout = itemView.findViewById(R.id.card_rep_email_icon_background)
    private val repSmsIcon: ImageView = itemView.findViewById(R.id.card_rep_sms_icon)
    private val repSmsText: FontTextView = itemView.findViewById(R.id.card_rep_sms_text)
    private val repSmsCaret: ImageView = itemView.findViewById(R.id.card_rep_sms_caret)
    private val repSmsIconBackground: LinearLayout = itemView.findViewById(R.id.card_rep_sms_icon_background)
    private val repSmsContainer: View = itemView.findViewById(R.id.card_rep_sms_container)

    private val callLabelText: FontTextView = itemView.findViewById(R.id.card_rep_phone_text_label)
    private val emailLabelText: FontTextView = itemView.findViewById(R.id.card_rep_email_text_label)
    private val smsLabelText: FontTextView = itemView.findViewById(R.id.card_rep_sms_text_label)

    /**
     * Styling runs before the data check, so a card still waiting for data already gets its
     * colors. The loader is handed adapterPosition along with the card.
     */
    override fun bind(card: ShadowCard) {
        updateStyling(card.getStyle())
        if (Card.getAccountRepItem(card) == null) {
            loader?.loadDataFor(card, adapterPosition)
        } else {
            Card.getAccountRepItem(card)?.let {
                bindSSOProfileData(it, card)
            }
        }
    }

    /**
     * Each call overwrites MemberInfoSingleton.information with this card's information, so
     * whichever rep card was bound last sets that shared value.
     */
    private fun bindSSOProfileData(information: Information, card: ShadowCard) {
        MemberInfoSingleton.information = information
        val contact: Contact = information.member.contact

        // A null or empty headshot URL hides the image view rather than loading a placeholder.
        if (!contact.headshotUrl.isNullOrEmpty()) {
            Picasso.get().load(contact.headshotUrl).into(repImage)
        } else {
            repImage.hide()
        }

        repName.text = contact.name


        if (!TextUtils.isEmpty(contact.title)) {
            repTitle.show()
            repTitle.text = contact.title
        } else {
            repTitle.hide()
        }

        // The phone row and the main divider are shown or hidden together, so the divider never
        // appears without a phone row.
        if (!TextUtils.isEmpty(contact.phone)) {
            repPhoneContainer.show()
            cardDivider.show()
            repPhoneText.text = contact.phone
        } else {
            repPhoneContainer.hide()
            cardDivider.hide()
        }

        if (!TextUtils.isEmpty(contact.email)) {
            repEmailContainer.show()
            repEmailText.text = contact.email
        } else {
            repEmailContainer.hide()
        }

        // The SMS field also controls the call and email label texts: with an empty smsText, all
        // three labels and the SMS divider are hidden, even when the phone and email rows are
        // visible.
        if (!TextUtils.isEmpty(contact.smsText)) {
            repSmsContainer.show()
            repSmsText.text = contact.smsText
            callLabelText.show()
            emailLabelText.show()
            smsLabelText.show()
            cardSMSDivider.show()
        } else {
            repSmsContainer.hide()
            callLabelText.hide()
            emailLabelText.hide()
            smsLabelText.hide()
            cardSMSDivider.hide()
        }



        // The cast assumes the phone icon background in the layout is a GradientDrawable; any
        // other drawable type throws ClassCastException here. The stroke width of 0 draws no
        // visible border.
        val drawable = repPhoneIconBackground.background as GradientDrawable

        drawable.setTint(card.getStyle().getCardPrimaryTintColor(context))
        drawable.setStroke(0, card.getStyle().getCardPrimaryTintColor(context))
        repPhoneIconBackground.background = drawable

        // mutate() returns the same drawable object, so the email and SMS icon backgrounds reuse
        // the tinted phone background and share its primary tint color.
        repEmailIconBackground.background = drawable.mutate()

        repSmsIconBackground.background = drawable.mutate()


        // The listener captures this bind's contact, and each rebind replaces it. For a phone of
        // "555 0100", Yes opens the dialer with the URI "tel:555 0100". ACTION_DIAL only pre-fills
        // the number and does not place the call.
        repPhoneContainer.setOnClickListener { view ->
            val builder = AlertDialog.Builder(view.context)
            builder.setTitle(context.resources.getString(R.string.card_h12_call_rep_title))
            builder.setMessage(context.resources.getString(R.string.card_h12_call_rep_message))

            builder.setPositiveButton(context.resources.getString(R.string.yes)) { _, _ ->
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + contact.phone)

                context.startActivity(intent)
            }

            // No, or dismissing the dialog, cancels it without starting any activity.
            builder.setNegativeButton(context.resources.getString(R.string.no)) { dialog, _ ->
                dialog.cancel()
            }
            builder.show()
        }

        // Yes sends an ACTION_SEND intent whose EXTRA_EMAIL holds a one-element array with the
        // rep's address. The chooser and mail app come from the system.
        repEmailContainer.setOnClickListener { view ->
            val emailBuilder = AlertDialog.Builder(view.context)
            emailBuilder.setTitle(context.resources.getString(R.string.card_h12_email_rep_title))
            emailBuilder.setMessage(context.resources.getString(R.string.card_h12_email_rep_message))

            emailBuilder.setPositiveButton(context.resources.getString(R.string.yes)) { _, _ ->
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "plain/text"

                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(contact.email))
                context.startActivity(intent)
            }

            emailBuilder.setNegativeButton(context.resources.getString(R.string.no)) { dialog, _ ->
                dialog.cancel()
            }
            emailBuilder.show()
        }

        // The analytics override runs only on the data-bound path, built from the content type,
        // analytics id and carousel position with an empty final argument.
        val builderType =  cardView.redesignAnalyticsReporter
        val contentType = card.getContentType()

        overrideAnalyticsTypeMinor(
            builderType.buildAnalyticsTypeMinor(
                contentType,
                card.getAnalyticsId(),
                card.getCarouselPosition(),
                ""
        )
        )
    }

    /**
     * Only the rep name uses the primary text color.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        repName.setTextColor(color)
    }
    /**
     * The secondary color covers the title and the three contact value texts.
     */
    override fun updateCardSecondaryTextColor(color: Int) {
        repTitle.setTextColor(color)
        repPhoneText.setTextColor(color)
        repEmailText.setTextColor(color)
        repSmsText.setTextColor(color)
    }
    /**
     * This color tints the icon glyphs through a color filter. The round backgrounds behind them
     * are tinted separately in bindSSOProfileData from the card style's primary tint.
     */
    override fun updateCardPrimaryTintTextColor(color: Int) {
        repPhoneIcon.setColorFilter(color)
        repEmailIcon.setColorFilter(color)
        repSmsIcon.setColorFilter(color)
    }
    /**
     * The tertiary color is shared by the row carets and the call, email and SMS label texts.
     */
    override fun updateCardTertiaryTextColor(color: Int) {
        repPhoneCaret.setColorFilter(color)
        repEmailCaret.setColorFilter(color)
        repSmsCaret.setColorFilter(color)
        callLabelText.setTextColor(color)
        emailLabelText.setTextColor(color)
        smsLabelText.setTextColor(color)
    }
    /**
     * Both dividers take this color even while hidden, so they already match the style when a
     * later bind shows them.
     */
    override fun updateCardSecondaryTintColor(color: Int) {
        cardDivider.setBackgroundColor(color)
        cardSMSDivider.setBackgroundColor(color)
    }

}
