/*
 * Binds the card_current_seats_g46 layout to seventeen typed final view fields and its
 * AnalyticsReportingCardView root. The fields are containers, date and time text, an event name,
 * seat section, row and number, feature, QR and sponsor images, and two divider views. Both
 * inflate overloads create the root without attaching it, optionally add it to a parent, and hand
 * it to bind. bind looks up every id in field order and returns the binding only if all are found;
 * otherwise it throws a NullPointerException naming the first missing id.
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
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

/**
 * All fields are final and set only through the private constructor, after bind has confirmed each
 * view exists.
 */
public final class CardCurrentSeatsG46Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  /**
   * This id is a FrameLayout here but a LinearLayout in some other card bindings, so this binding
   * only fits a layout that uses FrameLayout for it.
   */
  @NonNull
  public final FrameLayout cardParentContainer;

  @NonNull
  public final LinearLayout cardTitleContainer;

  @NonNull
  public final LinearLayout g46ButtonContainer;

  @NonNull
  public final FontTextView g46Date;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id, and callers get only
   * the base View API.
   */
  @NonNull
  public final View g46Divider;

  /**
   * Also a plain View, and so also free of any class constraint in bind.
   */
  @NonNull
  public final View g46DottedDivider;

  @NonNull
  public final FontTextView g46EventName;

  @NonNull
  public final ImageView g46FeatureImage;

  @NonNull
  public final FrameLayout g46ImageContainer;

  @NonNull
  public final ImageView g46QrImage;

  @NonNull
  public final FontTextView g46SeatNumber;

  @NonNull
  public final FontTextView g46SeatRow;

  @NonNull
  public final FontTextView g46SeatSection;

  @NonNull
  public final ImageView g46SponsorImage;

  @NonNull
  public final FontTextView g46Time;

  @NonNull
  public final LinearLayout seatingDetails;

  @NonNull
  public final LinearLayout seatingHeaderContainer;

  /**
   * The eighteen parameters are matched by position to the call at the end of bind. Several share
   * a type (six FontTextView, three ImageView, four LinearLayout), so a reorder there would
   * compile yet swap views.
   */
  private CardCurrentSeatsG46Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull FrameLayout cardParentContainer, @NonNull LinearLayout cardTitleContainer,
      @NonNull LinearLayout g46ButtonContainer, @NonNull FontTextView g46Date,
      @NonNull View g46Divider, @NonNull View g46DottedDivider, @NonNull FontTextView g46EventName,
      @NonNull ImageView g46FeatureImage, @NonNull FrameLayout g46ImageContainer,
      @NonNull ImageView g46QrImage, @NonNull FontTextView g46SeatNumber,
      @NonNull FontTextView g46SeatRow, @NonNull FontTextView g46SeatSection,
      @NonNull ImageView g46SponsorImage, @NonNull FontTextView g46Time,
      @NonNull LinearLayout seatingDetails, @NonNull LinearLayout seatingHeaderContainer) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardTitleContainer = cardTitleContainer;
    this.g46ButtonContainer = g46ButtonContainer;
    this.g46Date = g46Date;
    this.g46Divider = g46Divider;
    this.g46DottedDivider = g46DottedDivider;
    this.g46EventName = g46EventName;
    this.g46FeatureImage = g46FeatureImage;
    this.g46ImageContainer = g46ImageContainer;
    this.g46QrImage = g46QrImage;
    this.g46SeatNumber = g46SeatNumber;
    this.g46SeatRow = g46SeatRow;
    this.g46SeatSection = g46SeatSection;
    this.g46SponsorImage = g46SponsorImage;
    this.g46Time = g46Time;
    this.seatingDetails = seatingDetails;
    this.seatingHeaderContainer = seatingHeaderContainer;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCurrentSeatsG46Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCurrentSeatsG46Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a non-null parent still supplies the root's
    // layout params, so attaching is decided only by the check below.
    View root = inflater.inflate(R.layout.card_current_seats_g46, parent, false);
    // Calling with true and a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCurrentSeatsG46Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every null lookup breaks here and skips the return, so the throw below always sees id set to
    // the first view that was not found.
    missingId: {
      // Checked first, so a tree with none of these views reports card_parent_container.
      id = R.id.card_parent_container;
      FrameLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_title_container;
      LinearLayout cardTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleContainer == null) {
        break missingId;
      }

      id = R.id.g46_button_container;
      LinearLayout g46ButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (g46ButtonContainer == null) {
        break missingId;
      }

      id = R.id.g46_date;
      FontTextView g46Date = ViewBindings.findChildViewById(rootView, id);
      if (g46Date == null) {
        break missingId;
      }

      // No class narrowing beyond View applies here, so only a missing id, not a wrong view type,
      // can fail this step.
      id = R.id.g46_divider;
      View g46Divider = ViewBindings.findChildViewById(rootView, id);
      if (g46Divider == null) {
        break missingId;
      }

      id = R.id.g46_dotted_divider;
      View g46DottedDivider = ViewBindings.findChildViewById(rootView, id);
      if (g46DottedDivider == null) {
        break missingId;
      }

      id = R.id.g46_event_name;
      FontTextView g46EventName = ViewBindings.findChildViewById(rootView, id);
      if (g46EventName == null) {
        break missingId;
      }

      id = R.id.g46_feature_image;
      ImageView g46FeatureImage = ViewBindings.findChildViewById(rootView, id);
      if (g46FeatureImage == null) {
        break missingId;
      }

      id = R.id.g46_image_container;
      FrameLayout g46ImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (g46ImageContainer == null) {
        break missingId;
      }

      id = R.id.g46_qr_image;
      ImageView g46QrImage = ViewBindings.findChildViewById(rootView, id);
      if (g46QrImage == null) {
        break missingId;
      }

      id = R.id.g46_seat_number;
      FontTextView g46SeatNumber = ViewBindings.findChildViewById(rootView, id);
      if (g46SeatNumber == null) {
        break missingId;
      }

      id = R.id.g46_seat_row;
      FontTextView g46SeatRow = ViewBindings.findChildViewById(rootView, id);
      if (g46SeatRow == null) {
        break missingId;
      }

      id = R.id.g46_seat_section;
      FontTextView g46SeatSection = ViewBindings.findChildViewById(rootView, id);
      if (g46SeatSection == null) {
        break missingId;
      }

      id = R.id.g46_sponsor_image;
      ImageView g46SponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (g46SponsorImage == null) {
        break missingId;
      }

      id = R.id.g46_time;
      FontTextView g46Time = ViewBindings.findChildViewById(rootView, id);
      if (g46Time == null) {
        break missingId;
      }

      id = R.id.seating_details;
      LinearLayout seatingDetails = ViewBindings.findChildViewById(rootView, id);
      if (seatingDetails == null) {
        break missingId;
      }

      // The last of the seventeen lookups; it is reported only when every earlier view was found.
      id = R.id.seating_header_container;
      LinearLayout seatingHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (seatingHeaderContainer == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not an
      // AnalyticsReportingCardView, after all lookups have passed.
      return new CardCurrentSeatsG46Binding((AnalyticsReportingCardView) rootView,
          cardParentContainer, cardTitleContainer, g46ButtonContainer, g46Date, g46Divider,
          g46DottedDivider, g46EventName, g46FeatureImage, g46ImageContainer, g46QrImage,
          g46SeatNumber, g46SeatRow, g46SeatSection, g46SponsorImage, g46Time, seatingDetails,
          seatingHeaderContainer);
    }
    // getResourceName expands the numeric id to package:type/entry, so a missing g46_time yields a
    // message ending in id/g46_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
