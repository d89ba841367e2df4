/*
 * Binds the card_media_a10 layout to one object of typed final references. The layout is a media
 * card with a title, description, date, image, live indicator, share button, inline video player
 * container and a loading spinner. Both inflate overloads inflate the layout and hand its root to
 * bind, which finds each required child by id in a fixed order and passes them to the private
 * constructor. The root card view is exposed twice: as the private rootView behind getRoot and as
 * the public cardMediaCardview, and both refer to the same object.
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

public final class CardMediaA10Binding implements ViewBinding {
  /**
   * Returned by getRoot; the same instance is also stored in cardMediaCardview.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final LinearLayout cardHeaderLine;

  @NonNull
  public final View cardInCarouselSpacer;

  /**
   * Not searched for among the children: bind takes it from the root itself, so it is always the
   * same object as getRoot().
   */
  @NonNull
  public final AnalyticsReportingCardView cardMediaCardview;

  @NonNull
  public final FontTextView cardMediaDate;

  @NonNull
  public final FontTextView cardMediaDesc;

  @NonNull
  public final ImageView cardMediaFullScreenToggle;

  @NonNull
  public final ImageView cardMediaImage;

  @NonNull
  public final RelativeLayout cardMediaInlineVideoPlayerContainer;

  @NonNull
  public final FontTextView cardMediaLabel;

  @NonNull
  public final ImageView cardMediaLiveIndicator;

  @NonNull
  public final View cardMediaReadOverlay;

  @NonNull
  public final YCShareButtonView cardMediaShareButton;

  @NonNull
  public final AutoResizeFontTextView cardMediaTitle;

  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final ProgressSpinner videoSpinner;

  @NonNull
  public final RelativeLayout videoSpinnerFrame;

  private CardMediaA10Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull LinearLayout cardHeaderLine, @NonNull View cardInCarouselSpacer,
      @NonNull AnalyticsReportingCardView cardMediaCardview, @NonNull FontTextView cardMediaDate,
      @NonNull FontTextView cardMediaDesc, @NonNull ImageView cardMediaFullScreenToggle,
      @NonNull ImageView cardMediaImage,
      @NonNull RelativeLayout cardMediaInlineVideoPlayerContainer,
      @NonNull FontTextView cardMediaLabel, @NonNull ImageView cardMediaLiveIndicator,
      @NonNull View cardMediaReadOverlay, @NonNull YCShareButtonView cardMediaShareButton,
      @NonNull AutoResizeFontTextView cardMediaTitle, @NonNull LinearLayout cardParentContainer,
      @NonNull ProgressSpinner videoSpinner, @NonNull RelativeLayout videoSpinnerFrame) {
    this.rootView = rootView;
    this.cardHeaderLine = cardHeaderLine;
    this.cardInCarouselSpacer = cardInCarouselSpacer;
    this.cardMediaCardview = cardMediaCardview;
    this.cardMediaDate = cardMediaDate;
    this.cardMediaDesc = cardMediaDesc;
    this.cardMediaFullScreenToggle = cardMediaFullScreenToggle;
    this.cardMediaImage = cardMediaImage;
    this.cardMediaInlineVideoPlayerContainer = cardMediaInlineVideoPlayerContainer;
    this.cardMediaLabel = cardMediaLabel;
    this.cardMediaLiveIndicator = cardMediaLiveIndicator;
    this.cardMediaReadOverlay = cardMediaReadOverlay;
    this.cardMediaShareButton = cardMediaShareButton;
    this.cardMediaTitle = cardMediaTitle;
    this.cardParentContainer = cardParentContainer;
    this.videoSpinner = videoSpinner;
    this.videoSpinnerFrame = videoSpinnerFrame;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMediaA10Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add getRoot() to a container itself. The
    // root's layout parameters from the layout file are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMediaA10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, and parent only supplies layout
    // parameters. The root is attached afterwards by addView, which throws a NullPointerException
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.card_media_a10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMediaA10Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump past the return to the exception below. id
    // always holds the id of the lookup in progress, so the message names the first missing view
    // in this order.
    missingId: {
      id = R.id.card_header_line;
      LinearLayout cardHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderLine == null) {
        break missingId;
      }

      id = R.id.card_in_carousel_spacer;
      // Typed only as View, so any view class carrying this id is accepted.
      View cardInCarouselSpacer = ViewBindings.findChildViewById(rootView, id);
      if (cardInCarouselSpacer == null) {
        break missingId;
      }

      // The root needs no lookup, since findChildViewById searches only within the root's
      // children. This cast throws a ClassCastException if the root is not an
      // AnalyticsReportingCardView, before any later view is checked.
      AnalyticsReportingCardView cardMediaCardview = (AnalyticsReportingCardView) rootView;

      id = R.id.card_media_date;
      FontTextView cardMediaDate = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaDate == null) {
        break missingId;
      }

      id = R.id.card_media_desc;
      FontTextView cardMediaDesc = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaDesc == null) {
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

      // The spinner and its enclosing frame are separate required views; removing either from the
      // layout makes bind throw for that id.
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

      // Arguments follow the same order as the lookups and the constructor parameters. Adding a
      // view means adding a field, a lookup and a parameter together.
      return new CardMediaA10Binding((AnalyticsReportingCardView) rootView, cardHeaderLine,
          cardInCarouselSpacer, cardMediaCardview, cardMediaDate, cardMediaDesc,
          cardMediaFullScreenToggle, cardMediaImage, cardMediaInlineVideoPlayerContainer,
          cardMediaLabel, cardMediaLiveIndicator, cardMediaReadOverlay, cardMediaShareButton,
          cardMediaTitle, cardParentContainer, videoSpinner, videoSpinnerFrame);
    }
    // Only reached through a break. getResourceName converts the integer id to its
    // package-qualified name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
