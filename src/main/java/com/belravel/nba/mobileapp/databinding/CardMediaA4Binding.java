/*
 * Wraps an inflated card_media_a4 view tree in an object with one typed field for each of its
 * fourteen required child views, so callers reach the date, title, share button, inline video
 * container, spinner and the rest directly. The inflate methods build the tree from that layout,
 * optionally attach it to a parent, and hand the root to bind. bind searches for each child id in
 * a fixed order and throws at the first one that is absent. When every search succeeds, it casts
 * the root to AnalyticsReportingCardView and passes all views to the private constructor.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobile.home.cards.ui.RoundedCardImageView;
import com.belravel.nba.mobile.ui.YCShareButtonView;
import com.belravel.nba.mobileapp.R;

/**
 * Holds references only: every field is final and set once in the constructor, so the binding
 * never reflects views added or replaced after bind ran.
 */
@SuppressWarnings("unchecked")
public final class CardMediaA4Binding implements ViewBinding {
    /**
     * The layout root, returned by getRoot; it is the object bind received, cast to
     * AnalyticsReportingCardView.
     */
    @NonNull
    private final AnalyticsReportingCardView rootView;

    @NonNull
    public final FontTextView cardMediaDate;

    @NonNull
    public final ImageView cardMediaFullScreenToggle;

    @NonNull
    public final RelativeLayout cardMediaInlineVideoPlayerContainer;

    @NonNull
    public final FontTextView cardMediaLabel;

    @NonNull
    public final ImageView cardMediaLiveIndicator;

    @NonNull
    public final ImageView cardMediaOverlayIcon;

    @NonNull
    public final View cardMediaReadOverlay;

    @NonNull
    public final RoundedCardImageView cardMediaRoundedImageContainer;

    @NonNull
    public final YCShareButtonView cardMediaShareButton;

    @NonNull
    public final ImageView cardMediaSponsorLogo;

    @NonNull
    public final AutoResizeFontTextView cardMediaTitle;

    /**
     * A CardView below the root, not the root itself: ViewBindings.findChildViewById searches only
     * under rootView's children, so it cannot return rootView.
     */
    @NonNull
    public final CardView cardParentContainer;

    @NonNull
    public final ProgressSpinner videoSpinner;

    @NonNull
    public final RelativeLayout videoSpinnerFrame;

    private CardMediaA4Binding(@NonNull AnalyticsReportingCardView rootView,
                               @NonNull FontTextView cardMediaDate, @NonNull ImageView cardMediaFullScreenToggle,
                               @NonNull RelativeLayout cardMediaInlineVideoPlayerContainer,
                               @NonNull FontTextView cardMediaLabel, @NonNull ImageView cardMediaLiveIndicator,
                               @NonNull ImageView cardMediaOverlayIcon, @NonNull View cardMediaReadOverlay,
                               @NonNull RoundedCardImageView cardMediaRoundedImageContainer,
                               @NonNull YCShareButtonView cardMediaShareButton,
                               @NonNull ImageView cardMediaSponsorLogo, @NonNull AutoResizeFontTextView cardMediaTitle,
                               @NonNull CardView cardParentContainer, @NonNull ProgressSpinner videoSpinner,
                               @NonNull RelativeLayout videoSpinnerFrame) {
        this.rootView = rootView;
        this.cardMediaDate = cardMediaDate;
        this.cardMediaFullScreenToggle = cardMediaFullScreenToggle;
        this.cardMediaInlineVideoPlayerContainer = cardMediaInlineVideoPlayerContainer;
        this.cardMediaLabel = cardMediaLabel;
        this.cardMediaLiveIndicator = cardMediaLiveIndicator;
        this.cardMediaOverlayIcon = cardMediaOverlayIcon;
        this.cardMediaReadOverlay = cardMediaReadOverlay;
        this.cardMediaRoundedImageContainer = cardMediaRoundedImageContainer;
        this.cardMediaShareButton = cardMediaShareButton;
        this.cardMediaSponsorLogo = cardMediaSponsorLogo;
        this.cardMediaTitle = cardMediaTitle;
        this.cardParentContainer = cardParentContainer;
        this.videoSpinner = videoSpinner;
        this.videoSpinnerFrame = videoSpinnerFrame;
    }

    @Override
    @NonNull
    public AnalyticsReportingCardView getRoot() {
        // Always the object fixed at construction; every other field is a view found beneath it.
        return rootView;
    }

    @NonNull
    public static CardMediaA4Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached until
        // the caller adds getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, because it is dereferenced for addView.
     */
    @NonNull
    public static CardMediaA4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Passing parent with attach false lets the inflater give the root layout params suited to
        // parent while still returning the root; inflating with true would return parent instead,
        // and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.card_media_a4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a view that is already inflated; rootView must be an AnalyticsReportingCardView
     * with all fourteen ids somewhere under it, or this throws.
     */
    @NonNull
    public static CardMediaA4Binding bind(@NonNull View rootView) {
        // Leaves the block at the first required child view that is missing; its id is reported below.
        int id;
        // id is set before each search, so at a break it names the view just searched; the return
        // at the end of the block means that falling out of it always signals a failure.
        missingId: {
            // Searches follow this fixed order, so if card_media_date and video_spinner were both
            // absent, only card_media_date would be reported.
            id = R.id.card_media_date;
            FontTextView cardMediaDate = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaDate == null) {
                break missingId;
            }

            id = R.id.card_media_full_screen_toggle;
            ImageView cardMediaFullScreenToggle = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaFullScreenToggle == null) {
                break missingId;
            }

            id = R.id.card_media_inline_video_player_container;
            RelativeLayout cardMediaInlineVideoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaInlineVideoPlayerContainer == null) {
                break missingId;
            }

            id = R.id.card_media_label;
            FontTextView cardMediaLabel = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaLabel == null) {
                break missingId;
            }

            id = R.id.card_media_live_indicator;
            ImageView cardMediaLiveIndicator = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaLiveIndicator == null) {
                break missingId;
            }

            id = R.id.card_media_overlay_icon;
            ImageView cardMediaOverlayIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaOverlayIcon == null) {
                break missingId;
            }

            id = R.id.card_media_read_overlay;
            View cardMediaReadOverlay = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaReadOverlay == null) {
                break missingId;
            }

            id = R.id.card_media_rounded_image_container;
            RoundedCardImageView cardMediaRoundedImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaRoundedImageContainer == null) {
                break missingId;
            }

            id = R.id.card_media_share_button;
            YCShareButtonView cardMediaShareButton = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaShareButton == null) {
                break missingId;
            }

            id = R.id.card_media_sponsor_logo;
            ImageView cardMediaSponsorLogo = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaSponsorLogo == null) {
                break missingId;
            }

            id = R.id.card_media_title;
            AutoResizeFontTextView cardMediaTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaTitle == null) {
                break missingId;
            }

            id = R.id.card_parent_container;
            CardView cardParentContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardParentContainer == null) {
                break missingId;
            }

            id = R.id.video_spinner;
            ProgressSpinner videoSpinner = ViewBindings.findChildViewById(rootView, id);
            if (videoSpinner == null) {
                break missingId;
            }

            id = R.id.video_spinner_frame;
            RelativeLayout videoSpinnerFrame = ViewBindings.findChildViewById(rootView, id);
            if (videoSpinnerFrame == null) {
                break missingId;
            }

            // The root is cast only after all fourteen lookups succeed, so a root of another type
            // with every child present fails here with ClassCastException, not with the
            // missing-view error.
            return new CardMediaA4Binding((AnalyticsReportingCardView) rootView, cardMediaDate,
                    cardMediaFullScreenToggle, cardMediaInlineVideoPlayerContainer, cardMediaLabel,
                    cardMediaLiveIndicator, cardMediaOverlayIcon, cardMediaReadOverlay,
                    cardMediaRoundedImageContainer, cardMediaShareButton, cardMediaSponsorLogo, cardMediaTitle,
                    cardParentContainer, videoSpinner, videoSpinnerFrame);
        }
        // getResourceName gives the full name in package:type/entry form, e.g. one ending in
        // id/card_media_label when that search broke out.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException marks a layout that does not match this binding; nothing was
        // dereferenced to cause it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
