/*
 * Wraps the card_media_c1 layout so callers get typed references to its fourteen child views and
 * the card root instead of finding them by id. inflate builds the tree from the layout and passes
 * it to bind, and bind can also be used alone on a tree that already exists. bind looks up the
 * children one by one in a fixed order. It either returns a fully populated instance or throws
 * naming the first id it could not find, so no instance ever holds a partial set of views.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobile.ui.YCShareButtonView;
import com.belravel.nba.mobileapp.R;

/**
 * View binding for card_media_c1.
 */
public final class CardMediaC1Binding implements ViewBinding {
  /**
   * Top of the tree. bind casts the view it is given to this type, so the layout's root element
   * must be an AnalyticsReportingCardView or bind ends in a ClassCastException.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final FontTextView cardMediaDate;

  @NonNull
  public final ImageView cardMediaFullScreenToggle;

  @NonNull
  public final ImageView cardMediaImage;

  @NonNull
  public final RelativeLayout cardMediaInlineVideoPlayerContainer;

  @NonNull
  public final ImageView cardMediaLiveIndicator;

  @NonNull
  public final ImageView cardMediaOverlayIcon;

  @NonNull
  public final View cardMediaReadOverlay;

  @NonNull
  public final YCShareButtonView cardMediaShareButton;

  @NonNull
  public final AutoResizeFontTextView cardMediaTitle;

  @NonNull
  public final LinearLayout cardMediaTitleContainer;

  @NonNull
  public final RelativeLayout cardParentContainer;

  @NonNull
  public final View cardPlayerDecorator;

  @NonNull
  public final ProgressSpinner videoSpinner;

  @NonNull
  public final RelativeLayout videoSpinnerFrame;

  /**
   * Only bind calls this, and only after every argument has been checked non-null, which is what
   * backs the NonNull fields.
   */
  private CardMediaC1Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull FontTextView cardMediaDate, @NonNull ImageView cardMediaFullScreenToggle,
      @NonNull ImageView cardMediaImage,
      @NonNull RelativeLayout cardMediaInlineVideoPlayerContainer,
      @NonNull ImageView cardMediaLiveIndicator, @NonNull ImageView cardMediaOverlayIcon,
      @NonNull View cardMediaReadOverlay, @NonNull YCShareButtonView cardMediaShareButton,
      @NonNull AutoResizeFontTextView cardMediaTitle,
      @NonNull LinearLayout cardMediaTitleContainer, @NonNull RelativeLayout cardParentContainer,
      @NonNull View cardPlayerDecorator, @NonNull ProgressSpinner videoSpinner,
      @NonNull RelativeLayout videoSpinnerFrame) {
    this.rootView = rootView;
    this.cardMediaDate = cardMediaDate;
    this.cardMediaFullScreenToggle = cardMediaFullScreenToggle;
    this.cardMediaImage = cardMediaImage;
    this.cardMediaInlineVideoPlayerContainer = cardMediaInlineVideoPlayerContainer;
    this.cardMediaLiveIndicator = cardMediaLiveIndicator;
    this.cardMediaOverlayIcon = cardMediaOverlayIcon;
    this.cardMediaReadOverlay = cardMediaReadOverlay;
    this.cardMediaShareButton = cardMediaShareButton;
    this.cardMediaTitle = cardMediaTitle;
    this.cardMediaTitleContainer = cardMediaTitleContainer;
    this.cardParentContainer = cardParentContainer;
    this.cardPlayerDecorator = cardPlayerDecorator;
    this.videoSpinner = videoSpinner;
    this.videoSpinnerFrame = videoSpinnerFrame;
  }

  /**
   * Returns the root passed to bind, typed as the card view rather than plain View.
   */
  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a
   * container; the caller places it in a hierarchy.
   */
  @NonNull
  public static CardMediaC1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls addView on it.
   */
  @NonNull
  public static CardMediaC1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attach true would return parent instead of the new view, so the root is
    // inflated unattached, still getting layout params from parent, and added by hand.
    View root = inflater.inflate(R.layout.card_media_c1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, the root is already added to parent before bind runs, so a failed bind
    // leaves it attached.
    return bind(root);
  }

  /**
   * Lookups follow declaration order and stop at the first null, so when several views are absent
   * only the earliest in this order is reported.
   */
  @NonNull
  public static CardMediaC1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.card_media_date;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // at this assignment, so a view that has the right id but another class fails here with a
      // ClassCastException instead of the missing-view message.
      FontTextView cardMediaDate = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaDate == null) {
        break missingId;
      }

      id = R.id.card_media_full_screen_toggle;
      ImageView cardMediaFullScreenToggle = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaFullScreenToggle == null) {
        break missingId;
      }

      id = R.id.card_media_image;
      ImageView cardMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaImage == null) {
        break missingId;
      }

      id = R.id.card_media_inline_video_player_container;
      RelativeLayout cardMediaInlineVideoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaInlineVideoPlayerContainer == null) {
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

      id = R.id.card_media_title_container;
      LinearLayout cardMediaTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaTitleContainer == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      RelativeLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_player_decorator;
      View cardPlayerDecorator = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerDecorator == null) {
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

      // Reached only when all fourteen lookups returned a view.
      return new CardMediaC1Binding((AnalyticsReportingCardView) rootView, cardMediaDate,
          cardMediaFullScreenToggle, cardMediaImage, cardMediaInlineVideoPlayerContainer,
          cardMediaLiveIndicator, cardMediaOverlayIcon, cardMediaReadOverlay, cardMediaShareButton,
          cardMediaTitle, cardMediaTitleContainer, cardParentContainer, cardPlayerDecorator,
          videoSpinner, videoSpinnerFrame);
    }
    // id still holds the failing lookup's value. For example, if only the full-screen toggle is
    // absent, the date check passes, id is card_media_full_screen_toggle, and this yields a name
    // of the form package:id/card_media_full_screen_toggle.
    String missingId = rootView.getResources().getResourceName(id);
    // Any layout edit that drops or renames one of these ids surfaces here as a
    // NullPointerException when the card is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
