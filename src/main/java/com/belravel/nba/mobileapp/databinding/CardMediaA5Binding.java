/*
 * Binds a card_media_a5 view tree to typed fields, so callers can reach the card's image,
 * duration, date, title, live indicator, read overlay, share button and inner LinearLayout
 * directly. inflate builds the tree from the layout, attaches it if asked, and passes the root to
 * bind. bind casts the root, runs eight child searches in a fixed order and throws on the first
 * miss; otherwise it hands every view to the private constructor.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobile.ui.YCShareButtonView;
import com.belravel.nba.mobileapp.R;

@SuppressWarnings("unchecked")
public final class CardMediaA5Binding implements ViewBinding {
    @NonNull
    private final AnalyticsReportingCardView rootView;

    /**
     * Same object as rootView: bind takes it from the root cast instead of a search, so the root
     * is reachable through both this field and getRoot().
     */
    @NonNull
    public final AnalyticsReportingCardView cardMediaCardview;

    @NonNull
    public final FontTextView cardMediaDate;

    @NonNull
    public final FontTextView cardMediaDuration;

    @NonNull
    public final ImageView cardMediaImage;

    @NonNull
    public final ImageView cardMediaLiveIndicator;

    @NonNull
    public final View cardMediaReadOverlay;

    @NonNull
    public final YCShareButtonView cardMediaShareButton;

    @NonNull
    public final AutoResizeFontTextView cardMediaTitle;

    /**
     * A LinearLayout here, whereas CardMediaA4Binding's field of the same name is a CardView.
     */
    @NonNull
    public final LinearLayout cardParentContainer;

    /**
     * Only bind calls this, after every search succeeded.
     */
    private CardMediaA5Binding(@NonNull AnalyticsReportingCardView rootView,
                               @NonNull AnalyticsReportingCardView cardMediaCardview,
                               @NonNull FontTextView cardMediaDate, @NonNull FontTextView cardMediaDuration,
                               @NonNull ImageView cardMediaImage, @NonNull ImageView cardMediaLiveIndicator,
                               @NonNull View cardMediaReadOverlay, @NonNull YCShareButtonView cardMediaShareButton,
                               @NonNull AutoResizeFontTextView cardMediaTitle,
                               @NonNull LinearLayout cardParentContainer) {
        this.rootView = rootView;
        this.cardMediaCardview = cardMediaCardview;
        this.cardMediaDate = cardMediaDate;
        this.cardMediaDuration = cardMediaDuration;
        this.cardMediaImage = cardMediaImage;
        this.cardMediaLiveIndicator = cardMediaLiveIndicator;
        this.cardMediaReadOverlay = cardMediaReadOverlay;
        this.cardMediaShareButton = cardMediaShareButton;
        this.cardMediaTitle = cardMediaTitle;
        this.cardParentContainer = cardParentContainer;
    }

    @Override
    @NonNull
    public AnalyticsReportingCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardMediaA5Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardMediaA5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Attach stays false so the call returns the root itself; when a parent is given, it still
        // supplies the root's layout params.
        View root = inflater.inflate(R.layout.card_media_a5, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardMediaA5Binding bind(@NonNull View rootView) {
        // Leaves the block at the first required child view that is missing; its id is reported below.
        int id;
        missingId: {
            // This cast runs before any search, so a root of the wrong type fails with
            // ClassCastException even when children are also missing; a search could not return
            // this view anyway, since findChildViewById looks only under the root's children.
            AnalyticsReportingCardView cardMediaCardview = (AnalyticsReportingCardView) rootView;

            // Order decides which id is reported: with both card_media_date and
            // card_parent_container absent, the message names card_media_date.
            id = R.id.card_media_date;
            FontTextView cardMediaDate = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaDate == null) {
                break missingId;
            }

            id = R.id.card_media_duration;
            FontTextView cardMediaDuration = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaDuration == null) {
                break missingId;
            }

            id = R.id.card_media_image;
            ImageView cardMediaImage = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaImage == null) {
                break missingId;
            }

            id = R.id.card_media_live_indicator;
            ImageView cardMediaLiveIndicator = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaLiveIndicator == null) {
                break missingId;
            }

            id = R.id.card_media_read_overlay;
            View cardMediaReadOverlay = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaReadOverlay == null) {
                break missingId;
            }

            id = R.id.card_media_share_button;
            YCShareButtonView cardMediaShareButton = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaShareButton == null) {
                break missingId;
            }

            id = R.id.card_media_title;
            AutoResizeFontTextView cardMediaTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaTitle == null) {
                break missingId;
            }

            id = R.id.card_parent_container;
            LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardParentContainer == null) {
                break missingId;
            }

            // The second cast of the same object cannot fail, since the one at the top of the
            // block already succeeded.
            return new CardMediaA5Binding((AnalyticsReportingCardView) rootView, cardMediaCardview,
                    cardMediaDate, cardMediaDuration, cardMediaImage, cardMediaLiveIndicator,
                    cardMediaReadOverlay, cardMediaShareButton, cardMediaTitle, cardParentContainer);
        }
        // Builds the package:type/entry name of the failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
