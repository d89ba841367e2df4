/*
 * Binds the card_media_a14 layout to typed view references. The inflate methods build the view
 * tree from that layout resource and pass its root to bind. bind casts the root to
 * AnalyticsReportingCardView, looks up each required descendant by id, and passes them all to the
 * private constructor. Most child views come in two parallel sets whose field names end in 1 and
 * 2. Each set has a card view, container, date, image, live indicator, overlay icon, read overlay,
 * share button and title, and there is one shared parent container. Every field is final and set
 * once, so a binding never changes which views it refers to.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobile.ui.YCShareButtonView;
import com.belravel.nba.mobileapp.R;

/**
 * The constructor is private, so instances come only from inflate or bind. bind throws before
 * construction if any required view is absent, which keeps every field non-null.
 */
public final class CardMediaA14Binding implements ViewBinding {
  /**
   * Returned by getRoot. Because it is typed as AnalyticsReportingCardView rather than View, bind
   * succeeds only when the layout's top element is that class or a subclass.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  /**
   * Refers to the same instance as rootView, not to a child. bind assigns it from the cast root
   * rather than from an id lookup, so there is no lookup for a separate card view id.
   */
  @NonNull
  public final AnalyticsReportingCardView cardMediaCardview;

  @NonNull
  public final CardView cardMediaCardview1;

  @NonNull
  public final CardView cardMediaCardview2;

  @NonNull
  public final LinearLayout cardMediaContainer1;

  @NonNull
  public final LinearLayout cardMediaContainer2;

  @NonNull
  public final FontTextView cardMediaDate1;

  @NonNull
  public final FontTextView cardMediaDate2;

  @NonNull
  public final ImageView cardMediaImage1;

  @NonNull
  public final ImageView cardMediaImage2;

  @NonNull
  public final ImageView cardMediaLiveIndicator1;

  @NonNull
  public final ImageView cardMediaLiveIndicator2;

  @NonNull
  public final ImageView cardMediaOverlayIcon1;

  @NonNull
  public final ImageView cardMediaOverlayIcon2;

  /**
   * Typed as plain View, so bind accepts any view class that carries this id.
   */
  @NonNull
  public final View cardMediaReadOverlay1;

  @NonNull
  public final View cardMediaReadOverlay2;

  @NonNull
  public final YCShareButtonView cardMediaShareButton1;

  @NonNull
  public final YCShareButtonView cardMediaShareButton2;

  @NonNull
  public final AutoResizeFontTextView cardMediaTitle1;

  @NonNull
  public final AutoResizeFontTextView cardMediaTitle2;

  /**
   * The one container with no 1/2 twin. In this layout it is bound from card_parent_container as a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout cardParentContainer;

  private CardMediaA14Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull AnalyticsReportingCardView cardMediaCardview,
      @NonNull CardView cardMediaCardview1, @NonNull CardView cardMediaCardview2,
      @NonNull LinearLayout cardMediaContainer1, @NonNull LinearLayout cardMediaContainer2,
      @NonNull FontTextView cardMediaDate1, @NonNull FontTextView cardMediaDate2,
      @NonNull ImageView cardMediaImage1, @NonNull ImageView cardMediaImage2,
      @NonNull ImageView cardMediaLiveIndicator1, @NonNull ImageView cardMediaLiveIndicator2,
      @NonNull ImageView cardMediaOverlayIcon1, @NonNull ImageView cardMediaOverlayIcon2,
      @NonNull View cardMediaReadOverlay1, @NonNull View cardMediaReadOverlay2,
      @NonNull YCShareButtonView cardMediaShareButton1,
      @NonNull YCShareButtonView cardMediaShareButton2,
      @NonNull AutoResizeFontTextView cardMediaTitle1,
      @NonNull AutoResizeFontTextView cardMediaTitle2, @NonNull LinearLayout cardParentContainer) {
    this.rootView = rootView;
    this.cardMediaCardview = cardMediaCardview;
    this.cardMediaCardview1 = cardMediaCardview1;
    this.cardMediaCardview2 = cardMediaCardview2;
    this.cardMediaContainer1 = cardMediaContainer1;
    this.cardMediaContainer2 = cardMediaContainer2;
    this.cardMediaDate1 = cardMediaDate1;
    this.cardMediaDate2 = cardMediaDate2;
    this.cardMediaImage1 = cardMediaImage1;
    this.cardMediaImage2 = cardMediaImage2;
    this.cardMediaLiveIndicator1 = cardMediaLiveIndicator1;
    this.cardMediaLiveIndicator2 = cardMediaLiveIndicator2;
    this.cardMediaOverlayIcon1 = cardMediaOverlayIcon1;
    this.cardMediaOverlayIcon2 = cardMediaOverlayIcon2;
    this.cardMediaReadOverlay1 = cardMediaReadOverlay1;
    this.cardMediaReadOverlay2 = cardMediaReadOverlay2;
    this.cardMediaShareButton1 = cardMediaShareButton1;
    this.cardMediaShareButton2 = cardMediaShareButton2;
    this.cardMediaTitle1 = cardMediaTitle1;
    this.cardMediaTitle2 = cardMediaTitle2;
    this.cardParentContainer = cardParentContainer;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMediaA14Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a container and is not attached. The
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMediaA14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent. When a parent is given, it is only used to build matching LayoutParams, and
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.card_media_a14, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If the layout lacks a required id, the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static CardMediaA14Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Labeled block. A failed lookup breaks out with id still holding the failing resource id, and
    // falling through to the return means every lookup succeeded.
    missingId: {
      // Throws ClassCastException if rootView is not an AnalyticsReportingCardView. This cast
      // comes before any id lookup, so a wrong root type never produces the missing-view message.
      AnalyticsReportingCardView cardMediaCardview = (AnalyticsReportingCardView) rootView;

      id = R.id.card_media_cardview1;
      // findChildViewById searches the descendants of rootView. Its generic result is cast to
      // CardView on assignment, so a view of another type under this id throws ClassCastException
      // instead of taking the missing-id path.
      CardView cardMediaCardview1 = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaCardview1 == null) {
        break missingId;
      }

      id = R.id.card_media_cardview2;
      CardView cardMediaCardview2 = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaCardview2 == null) {
        break missingId;
      }

      id = R.id.card_media_container1;
      LinearLayout cardMediaContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaContainer1 == null) {
        break missingId;
      }

      id = R.id.card_media_container2;
      LinearLayout cardMediaContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaContainer2 == null) {
        break missingId;
      }

      // Example: suppose both card_media_date1 and card_media_title2 are absent. The search stops
      // here, since card_media_date1 is checked earlier, and only that name appears in the
      // exception.
      id = R.id.card_media_date1;
      FontTextView cardMediaDate1 = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaDate1 == null) {
        break missingId;
      }

      id = R.id.card_media_date2;
      FontTextView cardMediaDate2 = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaDate2 == null) {
        break missingId;
      }

      id = R.id.card_media_image1;
      ImageView cardMediaImage1 = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaImage1 == null) {
        break missingId;
      }

      id = R.id.card_media_image2;
      ImageView cardMediaImage2 = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaImage2 == null) {
        break missingId;
      }

      id = R.id.card_media_live_indicator1;
      ImageView cardMediaLiveIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaLiveIndicator1 == null) {
        break missingId;
      }

      id = R.id.card_media_live_indicator2;
      ImageView cardMediaLiveIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaLiveIndicator2 == null) {
        break missingId;
      }

      id = R.id.card_media_overlay_icon1;
      ImageView cardMediaOverlayIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaOverlayIcon1 == null) {
        break missingId;
      }

      id = R.id.card_media_overlay_icon2;
      ImageView cardMediaOverlayIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaOverlayIcon2 == null) {
        break missingId;
      }

      id = R.id.card_media_read_overlay1;
      View cardMediaReadOverlay1 = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaReadOverlay1 == null) {
        break missingId;
      }

      id = R.id.card_media_read_overlay2;
      View cardMediaReadOverlay2 = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaReadOverlay2 == null) {
        break missingId;
      }

      id = R.id.card_media_share_button1;
      YCShareButtonView cardMediaShareButton1 = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaShareButton1 == null) {
        break missingId;
      }

      id = R.id.card_media_share_button2;
      YCShareButtonView cardMediaShareButton2 = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaShareButton2 == null) {
        break missingId;
      }

      id = R.id.card_media_title1;
      AutoResizeFontTextView cardMediaTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaTitle1 == null) {
        break missingId;
      }

      id = R.id.card_media_title2;
      AutoResizeFontTextView cardMediaTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaTitle2 == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object as cardMediaCardview, so getRoot() and
      // that field return one instance.
      return new CardMediaA14Binding((AnalyticsReportingCardView) rootView, cardMediaCardview,
          cardMediaCardview1, cardMediaCardview2, cardMediaContainer1, cardMediaContainer2,
          cardMediaDate1, cardMediaDate2, cardMediaImage1, cardMediaImage2, cardMediaLiveIndicator1,
          cardMediaLiveIndicator2, cardMediaOverlayIcon1, cardMediaOverlayIcon2, cardMediaReadOverlay1,
          cardMediaReadOverlay2, cardMediaShareButton1, cardMediaShareButton2, cardMediaTitle1,
          cardMediaTitle2, cardParentContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case. The caller sees a NullPointerException whose message
    // carries the resource name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
