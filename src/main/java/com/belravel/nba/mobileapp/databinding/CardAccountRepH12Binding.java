package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the {@code card_account_rep_h12} layout.
 */
public final class CardAccountRepH12Binding implements ViewBinding {
    /**
     * The root view of the {@code card_account_rep_h12} layout.
     */
    @NonNull
    private final AnalyticsReportingCardView rootView;

    /**
     * @see R.id#card_parent_container
     */
    @NonNull
    public final ConstraintLayout cardParentContainer;

    /**
     * @see R.id#card_rep_container
     */
    @NonNull
    public final LinearLayout cardRepContainer;

    /**
     * @see R.id#card_rep_divider
     */
    @NonNull
    public final View cardRepDivider;

    /**
     * @see R.id#card_rep_divider_sms
     */
    @NonNull
    public final View cardRepDividerSms;

    /**
     * @see R.id#card_rep_email_caret
     */
    @NonNull
    public final ImageView cardRepEmailCaret;

    /**
     * @see R.id#card_rep_email_container
     */
    @NonNull
    public final ConstraintLayout cardRepEmailContainer;

    /**
     * @see R.id#card_rep_email_icon
     */
    @NonNull
    public final ImageView cardRepEmailIcon;

    /**
     * @see R.id#card_rep_email_icon_background
     */
    @NonNull
    public final LinearLayout cardRepEmailIconBackground;

    /**
     * @see R.id#card_rep_email_text
     */
    @NonNull
    public final FontTextView cardRepEmailText;

    /**
     * @see R.id#card_rep_email_text_label
     */
    @NonNull
    public final FontTextView cardRepEmailTextLabel;

    /**
     * @see R.id#card_rep_image
     */
    @NonNull
    public final CircleImageView cardRepImage;

    /**
     * @see R.id#card_rep_name
     */
    @NonNull
    public final FontTextView cardRepName;

    /**
     * @see R.id#card_rep_phone_caret
     */
    @NonNull
    public final ImageView cardRepPhoneCaret;

    /**
     * @see R.id#card_rep_phone_container
     */
    @NonNull
    public final ConstraintLayout cardRepPhoneContainer;

    /**
     * @see R.id#card_rep_phone_icon
     */
    @NonNull
    public final ImageView cardRepPhoneIcon;

    /**
     * @see R.id#card_rep_phone_icon_background
     */
    @NonNull
    public final LinearLayout cardRepPhoneIconBackground;

    /**
     * @see R.id#card_rep_phone_text
     */
    @NonNull
    public final FontTextView cardRepPhoneText;

    /**
     * @see R.id#card_rep_phone_text_label
     */
    @NonNull
    public final FontTextView cardRepPhoneTextLabel;

    /**
     * @see R.id#card_rep_sms_caret
     */
    @NonNull
    public final ImageView cardRepSmsCaret;

    /**
     * @see R.id#card_rep_sms_container
     */
    @NonNull
    public final ConstraintLayout cardRepSmsContainer;

    /**
     * @see R.id#card_rep_sms_icon
     */
    @NonNull
    public final ImageView cardRepSmsIcon;

    /**
     * @see R.id#card_rep_sms_icon_background
     */
    @NonNull
    public final LinearLayout cardRepSmsIconBackground;

    /**
     * @see R.id#card_rep_sms_text
     */
    @NonNull
    public final FontTextView cardRepSmsText;

    /**
     * @see R.id#card_rep_sms_text_label
     */
    @NonNull
    public final FontTextView cardRepSmsTextLabel;

    /**
     * @see R.id#card_rep_title
     */
    @NonNull
    public final FontTextView cardRepTitle;

    /**
     * A private constructor to set up the view binding fields.
     *
     * @param rootView                    The root view of the {@code card_account_rep_h12} layout.
     * @param cardParentContainer         A view found with {@link R.id#card_parent_container}.
     * @param cardRepContainer            A view found with {@link R.id#card_rep_container}.
     * @param cardRepDivider              A view found with {@link R.id#card_rep_divider}.
     * @param cardRepDividerSms           A view found with {@link R.id#card_rep_divider_sms}.
     * @param cardRepEmailCaret           A view found with {@link R.id#card_rep_email_caret}.
     * @param cardRepEmailContainer       A view found with {@link R.id#card_rep_email_container}.
     * @param cardRepEmailIcon            A view found with {@link R.id#card_rep_email_icon}.
     * @param cardRepEmailIconBackground  A view found with
     *                                    {@link R.id#card_rep_email_icon_background}.
     * @param cardRepEmailText            A view found with {@link R.id#card_rep_email_text}.
     * @param cardRepEmailTextLabel       A view found with {@link R.id#card_rep_email_text_label}.
     * @param cardRepImage                A view found with {@link R.id#card_rep_image}.
     * @param cardRepName                 A view found with {@link R.id#card_rep_name}.
     * @param cardRepPhoneCaret           A view found with {@link R.id#card_rep_phone_caret}.
     * @param cardRepPhoneContainer       A view found with {@link R.id#card_rep_phone_container}.
     * @param cardRepPhoneIcon            A view found with {@link R.id#card_rep_phone_icon}.
     * @param cardRepPhoneIconBackground  A view found with
     *                                    {@link R.id#card_rep_phone_icon_background}.
     * @param cardRepPhoneText            A view found with {@link R.id#card_rep_phone_text}.
     * @param cardRepPhoneTextLabel       A view found with {@link R.id#card_rep_phone_text_label}.
     * @param cardRepSmsCaret             A view found with {@link R.id#card_rep_sms_caret}.
     * @param cardRepSmsContainer         A view found with {@link R.id#card_rep_sms_container}.
     * @param cardRepSmsIcon              A view found with {@link R.id#card_rep_sms_icon}.
     * @param cardRepSmsIconBackground    A view found with
     *                                    {@link R.id#card_rep_sms_icon_background}.
     * @param cardRepSmsText              A view found with {@link R.id#card_rep_sms_text}.
     * @param cardRepSmsTextLabel         A view found with {@link R.id#card_rep_sms_text_label}.
     * @param cardRepTitle                A view found with {@link R.id#card_rep_title}.
     */
    private CardAccountRepH12Binding(
            @NonNull AnalyticsReportingCardView rootView,
            @NonNull ConstraintLayout cardParentContainer,
            @NonNull LinearLayout cardRepContainer,
            @NonNull View cardRepDivider,
            @NonNull View cardRepDividerSms,
            @NonNull ImageView cardRepEmailCaret,
            @NonNull ConstraintLayout cardRepEmailContainer,
            @NonNull ImageView cardRepEmailIcon,
            @NonNull LinearLayout cardRepEmailIconBackground,
            @NonNull FontTextView cardRepEmailText,
            @NonNull FontTextView cardRepEmailTextLabel,
            @NonNull CircleImageView cardRepImage,
            @NonNull FontTextView cardRepName,
            @NonNull ImageView cardRepPhoneCaret,
            @NonNull ConstraintLayout cardRepPhoneContainer,
            @NonNull ImageView cardRepPhoneIcon,
            @NonNull LinearLayout cardRepPhoneIconBackground,
            @NonNull FontTextView cardRepPhoneText,
            @NonNull FontTextView cardRepPhoneTextLabel,
            @NonNull ImageView cardRepSmsCaret,
            @NonNull ConstraintLayout cardRepSmsContainer,
            @NonNull ImageView cardRepSmsIcon,
            @NonNull LinearLayout cardRepSmsIconBackground,
            @NonNull FontTextView cardRepSmsText,
            @NonNull FontTextView cardRepSmsTextLabel,
            @NonNull FontTextView cardRepTitle) {
        // The constructor stores the 26 views in the same order bind looks them up, and it does no
        // checks of its own.
        this.rootView = rootView;
        this.cardParentContainer = cardParentContainer;
        this.cardRepContainer = cardRepContainer;
        this.cardRepDivider = cardRepDivider;
        this.cardRepDividerSms = cardRepDividerSms;
        this.cardRepEmailCaret = cardRepEmailCaret;
        this.cardRepEmailContainer = cardRepEmailContainer;
        this.cardRepEmailIcon = cardRepEmailIcon;
        this.cardRepEmailIconBackground = cardRepEmailIconBackground;
        this.cardRepEmailText = cardRepEmailText;
        this.cardRepEmailTextLabel = cardRepEmailTextLabel;
        this.cardRepImage = cardRepImage;
        this.cardRepName = cardRepName;
        this.cardRepPhoneCaret = cardRepPhoneCaret;
        this.cardRepPhoneContainer = cardRepPhoneContainer;
        this.cardRepPhoneIcon = cardRepPhoneIcon;
        this.cardRepPhoneIconBackground = cardRepPhoneIconBackground;
        this.cardRepPhoneText = cardRepPhoneText;
        this.cardRepPhoneTextLabel = cardRepPhoneTextLabel;
        this.cardRepSmsCaret = cardRepSmsCaret;
        this.cardRepSmsContainer = cardRepSmsContainer;
        this.cardRepSmsIcon = cardRepSmsIcon;
        this.cardRepSmsIconBackground = cardRepSmsIconBackground;
        this.cardRepSmsText = cardRepSmsText;
        this.cardRepSmsTextLabel = cardRepSmsTextLabel;
        this.cardRepTitle = cardRepTitle;
    }

    /**
     * The root is typed as AnalyticsReportingCardView, so callers get that type without a cast.
     */
    @NonNull
    @Override
    public AnalyticsReportingCardView getRoot() {
        return rootView;
    }

    /**
     * Inflates the {@code card_account_rep_h12} layout and returns the binding class.
     *
     * @param layoutInflater The inflater to use to inflate the resource.
     * @return The inflated view binding.
     */
    @NonNull
    public static CardAccountRepH12Binding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the card root is inflated without layout params from any
        // container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the {@code card_account_rep_h12} layout and returns the binding class.
     *
     * @param layoutInflater The inflater to use to inflate the resource.
     * @param parent         If {@code attachToParent} is {@code true}, this will be used as the
     *                       parent of the inflated view.
     * @param attachToParent Whether to attach the inflated view to the {@code parent} view.
     * @return The inflated view binding.
     */
    @NonNull
    public static CardAccountRepH12Binding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only informs layout params. The inflated card root is what gets returned and
        // passed to bind.
        View view = layoutInflater.inflate(R.layout.card_account_rep_h12, parent, false);
        // Adding to the parent after inflation means a null parent with attachToParent true throws
        // a NullPointerException.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Binds UI elements to their corresponding view binding class instance.
     *
     * @param view The root view of the inflated {@code card_account_rep_h12} layout.
     * @return An instance of the view binding class.
     * @throws NullPointerException if a view can't be found.
     */
    @NonNull
    public static CardAccountRepH12Binding bind(@NonNull View view) {
        // With 26 required lookups, this variable is what tells a caller which one failed. It
        // always holds the ID tried last.
        int id;
        missingId:
        {
            // Every lookup below is required. The email, phone and SMS groups each need their
            // caret, container, icon, icon background, text and label views, so a layout that
            // leaves out any one of them cannot be bound.
            id = R.id.card_parent_container;
            ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(view, id);
            if (cardParentContainer == null) break missingId;
            id = R.id.card_rep_container;
            LinearLayout cardRepContainer = ViewBindings.findChildViewById(view, id);
            if (cardRepContainer == null) break missingId;
            id = R.id.card_rep_divider;
            View cardRepDivider = ViewBindings.findChildViewById(view, id);
            if (cardRepDivider == null) break missingId;
            // The SMS divider is a separate required view from the general divider. Both are typed
            // as plain View, so any view class with that ID passes.
            id = R.id.card_rep_divider_sms;
            View cardRepDividerSms = ViewBindings.findChildViewById(view, id);
            if (cardRepDividerSms == null) break missingId;
            id = R.id.card_rep_email_caret;
            ImageView cardRepEmailCaret = ViewBindings.findChildViewById(view, id);
            if (cardRepEmailCaret == null) break missingId;
            id = R.id.card_rep_email_container;
            ConstraintLayout cardRepEmailContainer = ViewBindings.findChildViewById(view, id);
            if (cardRepEmailContainer == null) break missingId;
            id = R.id.card_rep_email_icon;
            ImageView cardRepEmailIcon = ViewBindings.findChildViewById(view, id);
            if (cardRepEmailIcon == null) break missingId;
            id = R.id.card_rep_email_icon_background;
            LinearLayout cardRepEmailIconBackground = ViewBindings.findChildViewById(view, id);
            if (cardRepEmailIconBackground == null) break missingId;
            id = R.id.card_rep_email_text;
            FontTextView cardRepEmailText = ViewBindings.findChildViewById(view, id);
            if (cardRepEmailText == null) break missingId;
            id = R.id.card_rep_email_text_label;
            FontTextView cardRepEmailTextLabel = ViewBindings.findChildViewById(view, id);
            if (cardRepEmailTextLabel == null) break missingId;
            id = R.id.card_rep_image;
            // The image must be found as a CircleImageView. A differently typed view with this ID
            // fails the generic cast at assignment time instead of returning null.
            CircleImageView cardRepImage = ViewBindings.findChildViewById(view, id);
            if (cardRepImage == null) break missingId;
            id = R.id.card_rep_name;
            FontTextView cardRepName = ViewBindings.findChildViewById(view, id);
            if (cardRepName == null) break missingId;
            id = R.id.card_rep_phone_caret;
            ImageView cardRepPhoneCaret = ViewBindings.findChildViewById(view, id);
            if (cardRepPhoneCaret == null) break missingId;
            id = R.id.card_rep_phone_container;
            ConstraintLayout cardRepPhoneContainer = ViewBindings.findChildViewById(view, id);
            if (cardRepPhoneContainer == null) break missingId;
            id = R.id.card_rep_phone_icon;
            ImageView cardRepPhoneIcon = ViewBindings.findChildViewById(view, id);
            if (cardRepPhoneIcon == null) break missingId;
            id = R.id.card_rep_phone_icon_background;
            LinearLayout cardRepPhoneIconBackground = ViewBindings.findChildViewById(view, id);
            if (cardRepPhoneIconBackground == null) break missingId;
            id = R.id.card_rep_phone_text;
            FontTextView cardRepPhoneText = ViewBindings.findChildViewById(view, id);
            if (cardRepPhoneText == null) break missingId;
            id = R.id.card_rep_phone_text_label;
            FontTextView cardRepPhoneTextLabel = ViewBindings.findChildViewById(view, id);
            if (cardRepPhoneTextLabel == null) break missingId;
            id = R.id.card_rep_sms_caret;
            ImageView cardRepSmsCaret = ViewBindings.findChildViewById(view, id);
            if (cardRepSmsCaret == null) break missingId;
            id = R.id.card_rep_sms_container;
            ConstraintLayout cardRepSmsContainer = ViewBindings.findChildViewById(view, id);
            if (cardRepSmsContainer == null) break missingId;
            id = R.id.card_rep_sms_icon;
            ImageView cardRepSmsIcon = ViewBindings.findChildViewById(view, id);
            if (cardRepSmsIcon == null) break missingId;
            id = R.id.card_rep_sms_icon_background;
            LinearLayout cardRepSmsIconBackground = ViewBindings.findChildViewById(view, id);
            if (cardRepSmsIconBackground == null) break missingId;
            id = R.id.card_rep_sms_text;
            FontTextView cardRepSmsText = ViewBindings.findChildViewById(view, id);
            if (cardRepSmsText == null) break missingId;
            id = R.id.card_rep_sms_text_label;
            FontTextView cardRepSmsTextLabel = ViewBindings.findChildViewById(view, id);
            if (cardRepSmsTextLabel == null) break missingId;
            id = R.id.card_rep_title;
            FontTextView cardRepTitle = ViewBindings.findChildViewById(view, id);
            // The title is checked last. It is reported only when every earlier view was found.
            if (cardRepTitle == null) break missingId;
            //noinspection null
            return new CardAccountRepH12Binding(
                    (AnalyticsReportingCardView) view,
                    cardParentContainer,
                    cardRepContainer,
                    cardRepDivider,
                    cardRepDividerSms,
                    cardRepEmailCaret,
                    cardRepEmailContainer,
                    cardRepEmailIcon,
                    cardRepEmailIconBackground,
                    cardRepEmailText,
                    cardRepEmailTextLabel,
                    cardRepImage,
                    cardRepName,
                    cardRepPhoneCaret,
                    cardRepPhoneContainer,
                    cardRepPhoneIcon,
                    cardRepPhoneIconBackground,
                    cardRepPhoneText,
                    cardRepPhoneTextLabel,
                    cardRepSmsCaret,
                    cardRepSmsContainer,
                    cardRepSmsIcon,
                    cardRepSmsIconBackground,
                    cardRepSmsText,
                    cardRepSmsTextLabel,
                    cardRepTitle);
        }
        // Only the first missing ID of the 26 is named. Fixing one and rerunning may reveal the
        // next.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
