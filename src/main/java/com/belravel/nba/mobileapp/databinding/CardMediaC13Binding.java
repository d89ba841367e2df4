/*
 * Binds the card_media_c13 layout: author image and name, a button, date, description, an HTML
 * WebView, an image, an inline video container with its spinner, and title text. inflate creates
 * the tree and delegates to bind. bind resolves fourteen child ids one by one and stops at the
 * first one absent, reporting it by resource name in a NullPointerException. Only after every
 * lookup succeeds is the root cast to AnalyticsReportingCardView and the binding built. The root
 * is therefore not exposed as a separate field as in the b8 and b9 cards.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import com.belravel.nba.mobileapp.R;

/**
 * Created only through bind, so all fifteen references, root included, are non-null once an
 * instance exists.
 */
public final class CardMediaC13Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final ImageView cardAuthorImage;

  @NonNull
  public final FontTextView cardMediaAuthor;

  @NonNull
  public final FontTextView cardMediaButton;

  @NonNull
  public final FontTextView cardMediaDate;

  @NonNull
  public final FontTextView cardMediaDesc;

  /**
   * Typed as WebView, so the layout must place an actual WebView or subclass under this id, or the
   * cast in bind fails.
   */
  @NonNull
  public final WebView cardMediaHtml;

  @NonNull
  public final ImageView cardMediaImage;

  @NonNull
  public final RelativeLayout cardMediaInlineVideoPlayerContainer;

  @NonNull
  public final FontTextView cardMediaLabel;

  @NonNull
  public final ImageView cardMediaLiveIndicator;

  @NonNull
  public final AutoResizeFontTextView cardMediaTitle;

  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final ProgressSpinner videoSpinner;

  @NonNull
  public final RelativeLayout videoSpinnerFrame;

  /**
   * Only assigns fields. All null checking happens in bind before this private constructor is
   * reached.
   */
  private CardMediaC13Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull ImageView cardAuthorImage, @NonNull FontTextView cardMediaAuthor,
      @NonNull FontTextView cardMediaButton, @NonNull FontTextView cardMediaDate,
      @NonNull FontTextView cardMediaDesc, @NonNull WebView cardMediaHtml,
      @NonNull ImageView cardMediaImage, @NonNull RelativeLayout cardMediaInlineVideoPlayerContainer,
      @NonNull FontTextView cardMediaLabel, @NonNull ImageView cardMediaLiveIndicator,
      @NonNull AutoResizeFontTextView cardMediaTitle, @NonNull LinearLayout cardParentContainer,
      @NonNull ProgressSpinner videoSpinner, @NonNull RelativeLayout videoSpinnerFrame) {
    this.rootView = rootView;
    this.cardAuthorImage = cardAuthorImage;
    this.cardMediaAuthor = cardMediaAuthor;
    this.cardMediaButton = cardMediaButton;
    this.cardMediaDate = cardMediaDate;
    this.cardMediaDesc = cardMediaDesc;
    this.cardMediaHtml = cardMediaHtml;
    this.cardMediaImage = cardMediaImage;
    this.cardMediaInlineVideoPlayerContainer = cardMediaInlineVideoPlayerContainer;
    this.cardMediaLabel = cardMediaLabel;
    this.cardMediaLiveIndicator = cardMediaLiveIndicator;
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
  public static CardMediaC13Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout attributes get no container
    // to be applied to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMediaC13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when a parent is given.
    // Returning the parent would break the cast in bind.
    View root = inflater.inflate(R.layout.card_media_c13, parent, false);
    // With a true attachToParent the parent must be non-null; addView is invoked on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMediaC13Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first. Breaking out of this block leaves the error path with the exact
    // id that was missing.
    missingId: {
      // Unlike the b8 and b9 bindings, nothing here casts the root up front. A root of the wrong
      // class is only detected at the constructor call below.
      id = R.id.card_author_image;
      // findChildViewById returns null when no child carries this id. Wrong-class matches fail at
      // this cast rather than in the null check.
      ImageView cardAuthorImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardAuthorImage == null) {
        break missingId;
      }

      id = R.id.card_media_author;
      FontTextView cardMediaAuthor = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (cardMediaAuthor == null) {
        break missingId;
      }

      id = R.id.card_media_button;
      FontTextView cardMediaButton = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (cardMediaButton == null) {
        break missingId;
      }

      id = R.id.card_media_date;
      FontTextView cardMediaDate = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (cardMediaDate == null) {
        break missingId;
      }

      id = R.id.card_media_desc;
      FontTextView cardMediaDesc = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (cardMediaDesc == null) {
        break missingId;
      }

      id = R.id.card_media_html;
      // The WebView goes through the same null check as the text views; a missing one aborts with
      // card_media_html in the message.
      WebView cardMediaHtml = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (cardMediaHtml == null) {
        break missingId;
      }

      id = R.id.card_media_image;
      ImageView cardMediaImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardMediaImage == null) {
        break missingId;
      }

      id = R.id.card_media_inline_video_player_container;
      RelativeLayout cardMediaInlineVideoPlayerContainer =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardMediaInlineVideoPlayerContainer == null) {
        break missingId;
      }

      id = R.id.card_media_label;
      FontTextView cardMediaLabel = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (cardMediaLabel == null) {
        break missingId;
      }

      id = R.id.card_media_live_indicator;
      ImageView cardMediaLiveIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardMediaLiveIndicator == null) {
        break missingId;
      }

      id = R.id.card_media_title;
      AutoResizeFontTextView cardMediaTitle =
          (AutoResizeFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (cardMediaTitle == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.video_spinner;
      ProgressSpinner videoSpinner = (ProgressSpinner) ViewBindings.findChildViewById(rootView, id);
      if (videoSpinner == null) {
        break missingId;
      }

      id = R.id.video_spinner_frame;
      RelativeLayout videoSpinnerFrame = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoSpinnerFrame == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast of rootView here is the first
      // place a non-card root would throw ClassCastException.
      return new CardMediaC13Binding((AnalyticsReportingCardView) rootView, cardAuthorImage,
          cardMediaAuthor, cardMediaButton, cardMediaDate, cardMediaDesc, cardMediaHtml,
          cardMediaImage, cardMediaInlineVideoPlayerContainer, cardMediaLabel, cardMediaLiveIndicator,
          cardMediaTitle, cardParentContainer, videoSpinner, videoSpinnerFrame);
    }
    // Looks up the readable name for the failing id. If card_author_image is absent, the message
    // names it even when later ids are also missing, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException with a descriptive message, thrown from bind and
    // therefore also from both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
