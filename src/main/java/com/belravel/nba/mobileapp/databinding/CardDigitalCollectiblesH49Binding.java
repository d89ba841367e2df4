/*
 * Holds typed references to the nineteen views of the card_digital_collectibles_h49 layout, plus
 * its AnalyticsReportingCardView root. Among them are a background image and a top overlay, a
 * ViewPager with a separate PageControl, a FlexboxLayout of badges, and two WebViews. Section, row
 * and seat each have a LinearLayout with label and text FontTextViews. Both inflate overloads end
 * in bind, which must find all nineteen IDs among the root's descendants or throw, so a
 * constructed instance never lacks a view.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.pager.PageControl;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardDigitalCollectiblesH49Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final ImageView cardBgImage;

  @NonNull
  public final FrameLayout cardParentContainer;

  /**
   * This field is typed as ViewPager despite its scroll-view name. carouselViewpagerPageControl is
   * looked up on its own, and nothing in this class links the two.
   */
  @NonNull
  public final ViewPager carouselScrollView;

  @NonNull
  public final PageControl carouselViewpagerPageControl;

  @NonNull
  public final FlexboxLayout h49BadgesContainer;

  /**
   * This is a WebView rather than a text view, as standInfo is too. These two views have no
   * setText and show whatever content is loaded into them.
   */
  @NonNull
  public final WebView h49FooterText;

  @NonNull
  public final LinearLayout h49HeaderTextContainer;

  @NonNull
  public final ImageView h49Topoverlay;

  @NonNull
  public final ImageView moreOptionsButton;

  /**
   * The row, seat and section groups each contribute three fields: a LinearLayout container plus
   * label and text FontTextViews. All nine are bound separately by their own IDs.
   */
  @NonNull
  public final LinearLayout rowContainer;

  @NonNull
  public final FontTextView rowLabel;

  @NonNull
  public final FontTextView rowText;

  @NonNull
  public final LinearLayout seatContainer;

  @NonNull
  public final FontTextView seatLabel;

  @NonNull
  public final FontTextView seatText;

  @NonNull
  public final LinearLayout sectionContainer;

  @NonNull
  public final FontTextView sectionLabel;

  @NonNull
  public final FontTextView sectionText;

  @NonNull
  public final WebView standInfo;

  private CardDigitalCollectiblesH49Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull ImageView cardBgImage, @NonNull FrameLayout cardParentContainer,
      @NonNull ViewPager carouselScrollView, @NonNull PageControl carouselViewpagerPageControl,
      @NonNull FlexboxLayout h49BadgesContainer, @NonNull WebView h49FooterText,
      @NonNull LinearLayout h49HeaderTextContainer, @NonNull ImageView h49Topoverlay,
      @NonNull ImageView moreOptionsButton, @NonNull LinearLayout rowContainer,
      @NonNull FontTextView rowLabel, @NonNull FontTextView rowText,
      @NonNull LinearLayout seatContainer, @NonNull FontTextView seatLabel,
      @NonNull FontTextView seatText, @NonNull LinearLayout sectionContainer,
      @NonNull FontTextView sectionLabel, @NonNull FontTextView sectionText,
      @NonNull WebView standInfo) {
    this.rootView = rootView;
    this.cardBgImage = cardBgImage;
    this.cardParentContainer = cardParentContainer;
    this.carouselScrollView = carouselScrollView;
    this.carouselViewpagerPageControl = carouselViewpagerPageControl;
    this.h49BadgesContainer = h49BadgesContainer;
    this.h49FooterText = h49FooterText;
    this.h49HeaderTextContainer = h49HeaderTextContainer;
    this.h49Topoverlay = h49Topoverlay;
    this.moreOptionsButton = moreOptionsButton;
    this.rowContainer = rowContainer;
    this.rowLabel = rowLabel;
    this.rowText = rowText;
    this.seatContainer = seatContainer;
    this.seatLabel = seatLabel;
    this.seatText = seatText;
    this.sectionContainer = sectionContainer;
    this.sectionLabel = sectionLabel;
    this.sectionText = sectionText;
    this.standInfo = standInfo;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDigitalCollectiblesH49Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDigitalCollectiblesH49Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so inflate returns the layout's own root rather than the
    // parent. That root is what bind expects to cast, and the optional addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.card_digital_collectibles_h49, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDigitalCollectiblesH49Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nineteen lookups run in alphabetical ID order, and each first writes id, so the throw below
    // reports the earliest missing view and no later lookup is tried. For example, with
    // h49_footer_text absent, the first five lookups succeed and the sixth breaks with id equal to
    // R.id.h49_footer_text. The remaining thirteen are skipped.
    missingId: {
      id = R.id.card_bg_image;
      ImageView cardBgImage = ViewBindings.findChildViewById(rootView, id);
      if (cardBgImage == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      FrameLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.carousel_scroll_view;
      ViewPager carouselScrollView = ViewBindings.findChildViewById(rootView, id);
      if (carouselScrollView == null) {
        break missingId;
      }

      id = R.id.carousel_viewpager_page_control;
      PageControl carouselViewpagerPageControl = ViewBindings.findChildViewById(rootView, id);
      if (carouselViewpagerPageControl == null) {
        break missingId;
      }

      id = R.id.h49_badges_container;
      FlexboxLayout h49BadgesContainer = ViewBindings.findChildViewById(rootView, id);
      if (h49BadgesContainer == null) {
        break missingId;
      }

      id = R.id.h49_footer_text;
      // findChildViewById returns its generic type unchecked, so the cast happens at this
      // assignment. A view that exists under this ID but is not a WebView throws
      // ClassCastException here rather than reaching the null check.
      WebView h49FooterText = ViewBindings.findChildViewById(rootView, id);
      if (h49FooterText == null) {
        break missingId;
      }

      id = R.id.h49_header_text_container;
      LinearLayout h49HeaderTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (h49HeaderTextContainer == null) {
        break missingId;
      }

      id = R.id.h49_topoverlay;
      ImageView h49Topoverlay = ViewBindings.findChildViewById(rootView, id);
      if (h49Topoverlay == null) {
        break missingId;
      }

      id = R.id.more_options_button;
      ImageView moreOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsButton == null) {
        break missingId;
      }

      id = R.id.row_container;
      LinearLayout rowContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowContainer == null) {
        break missingId;
      }

      id = R.id.row_label;
      FontTextView rowLabel = ViewBindings.findChildViewById(rootView, id);
      if (rowLabel == null) {
        break missingId;
      }

      id = R.id.row_text;
      FontTextView rowText = ViewBindings.findChildViewById(rootView, id);
      if (rowText == null) {
        break missingId;
      }

      id = R.id.seat_container;
      LinearLayout seatContainer = ViewBindings.findChildViewById(rootView, id);
      if (seatContainer == null) {
        break missingId;
      }

      id = R.id.seat_label;
      FontTextView seatLabel = ViewBindings.findChildViewById(rootView, id);
      if (seatLabel == null) {
        break missingId;
      }

      id = R.id.seat_text;
      FontTextView seatText = ViewBindings.findChildViewById(rootView, id);
      if (seatText == null) {
        break missingId;
      }

      id = R.id.section_container;
      LinearLayout sectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionContainer == null) {
        break missingId;
      }

      id = R.id.section_label;
      FontTextView sectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionLabel == null) {
        break missingId;
      }

      id = R.id.section_text;
      FontTextView sectionText = ViewBindings.findChildViewById(rootView, id);
      if (sectionText == null) {
        break missingId;
      }

      id = R.id.stand_info;
      WebView standInfo = ViewBindings.findChildViewById(rootView, id);
      if (standInfo == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level element to be an AnalyticsReportingCardView.
      // The argument order must match the constructor's twenty parameters, and several share a
      // type, so swapping two same-typed views would still compile.
      return new CardDigitalCollectiblesH49Binding((AnalyticsReportingCardView) rootView,
          cardBgImage, cardParentContainer, carouselScrollView, carouselViewpagerPageControl,
          h49BadgesContainer, h49FooterText, h49HeaderTextContainer, h49Topoverlay,
          moreOptionsButton, rowContainer, rowLabel, rowText, seatContainer, seatLabel, seatText,
          sectionContainer, sectionLabel, sectionText, standInfo);
    }
    // getResourceName returns the package:type/entry form, so a missing stand_info is reported by
    // its :id/stand_info name rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
