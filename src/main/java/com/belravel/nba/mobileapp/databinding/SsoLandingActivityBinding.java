/*
 * Wraps the sso_landing_activity layout: a FrameLayout root with background and foreground images,
 * a title and description, a button frame, a carousel frame with a PageControl indicator, a nested
 * root frame and an included popover alert layout. bind resolves the nine children in order,
 * binding the included alert through PopoverAlertViewBinding.bind as soon as it is found, and
 * builds the instance only when every lookup succeeds; otherwise it throws naming the first id
 * missing.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.pager.PageControl;
import com.belravel.nba.mobileapp.R;

public final class SsoLandingActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a View: its inner views are reached through this object, not by
   * lookups on the root.
   */
  @NonNull
  public final PopoverAlertViewBinding amexAlertView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final LinearLayout buttonFrame;

  @NonNull
  public final FrameLayout dashboardCarouselFrame;

  @NonNull
  public final FontTextView description;

  /**
   * PageControl is a custom view type, so the id must sit on that class in the layout or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final PageControl detailPageIndicator;

  @NonNull
  public final ImageView foregroundImage;

  @NonNull
  public final LinearLayout loyaltyLandingRootFrame;

  @NonNull
  public final FontTextView pageTitle;

  private SsoLandingActivityBinding(@NonNull FrameLayout rootView,
      @NonNull PopoverAlertViewBinding amexAlertView, @NonNull ImageView backgroundImage,
      @NonNull LinearLayout buttonFrame, @NonNull FrameLayout dashboardCarouselFrame,
      @NonNull FontTextView description, @NonNull PageControl detailPageIndicator,
      @NonNull ImageView foregroundImage, @NonNull LinearLayout loyaltyLandingRootFrame,
      @NonNull FontTextView pageTitle) {
    this.rootView = rootView;
    this.amexAlertView = amexAlertView;
    this.backgroundImage = backgroundImage;
    this.buttonFrame = buttonFrame;
    this.dashboardCarouselFrame = dashboardCarouselFrame;
    this.description = description;
    this.detailPageIndicator = detailPageIndicator;
    this.foregroundImage = foregroundImage;
    this.loyaltyLandingRootFrame = loyaltyLandingRootFrame;
    this.pageTitle = pageTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoLandingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoLandingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching so the returned and bound view is this layout's
    // FrameLayout, not the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.sso_landing_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoLandingActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amex_alert_view;
      // Looked up as a plain View and handed whole to the nested binding on the next lines.
      View amexAlertView = ViewBindings.findChildViewById(rootView, id);
      if (amexAlertView == null) {
        break missingId;
      }
      // Runs before the eight remaining lookups, so the nested bind happens even if a later view
      // turns out missing and the throw below discards its result.
      PopoverAlertViewBinding binding_amexAlertView = PopoverAlertViewBinding.bind(amexAlertView);

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.button_frame;
      LinearLayout buttonFrame = ViewBindings.findChildViewById(rootView, id);
      if (buttonFrame == null) {
        break missingId;
      }

      id = R.id.dashboard_carousel_frame;
      FrameLayout dashboardCarouselFrame = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCarouselFrame == null) {
        break missingId;
      }

      // The lookup order sets which id is reported: with both description and page_title absent,
      // the break happens here and the message names description.
      id = R.id.description;
      FontTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detail_page_indicator;
      PageControl detailPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (detailPageIndicator == null) {
        break missingId;
      }

      id = R.id.foreground_image;
      ImageView foregroundImage = ViewBindings.findChildViewById(rootView, id);
      if (foregroundImage == null) {
        break missingId;
      }

      id = R.id.loyalty_landing_root_frame;
      LinearLayout loyaltyLandingRootFrame = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLandingRootFrame == null) {
        break missingId;
      }

      id = R.id.page_title;
      FontTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      // The root cast needs a FrameLayout; any other root type throws ClassCastException after all
      // lookups have passed.
      return new SsoLandingActivityBinding((FrameLayout) rootView, binding_amexAlertView,
          backgroundImage, buttonFrame, dashboardCarouselFrame, description, detailPageIndicator,
          foregroundImage, loyaltyLandingRootFrame, pageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
