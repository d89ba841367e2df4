/*
 * Gives typed access to the ID'd child views of the card_h49_popup layout, whose root is a
 * FrameLayout, so callers can work with the popup's inputs, lists, page controls, spinner and
 * buttons directly. inflate creates the view tree from the layout resource without attaching it,
 * adds it to the parent only when asked, and hands the root to bind. bind resolves every required
 * child by ID in a fixed order. It then either returns a fully populated binding or throws an
 * exception naming the first ID it could not find. The private constructor is reached only from
 * bind, so no instance exists with a null field.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.pager.PageControl;
import com.belravel.nba.mobileapp.R;

public final class CardH49PopupBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed back by getRoot. bind casts its argument to FrameLayout only
   * after all child lookups succeed, so a wrong root type shows up as a ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PageControl badgePageControl;

  @NonNull
  public final RecyclerView badgeRecycler;

  @NonNull
  public final LinearLayout badgeSelectionContainer;

  @NonNull
  public final FontTextView cancelBtn;

  @NonNull
  public final PageControl contentPageControl;

  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final LinearLayout contentUploadContainer;

  @NonNull
  public final FontTextView h49BadgeSelectorDescription;

  @NonNull
  public final FontTextView h49BadgesTitle;

  @NonNull
  public final FontTextView h49ContentUploadDescription;

  @NonNull
  public final FontTextView h49ContentUploadTitle;

  @NonNull
  public final View h49PopupDivider1;

  @NonNull
  public final View h49PopupDivider2;

  @NonNull
  public final View h49PopupDivider3;

  /**
   * Row, seat and section are the only text inputs here; the binding holds the EditText references
   * and does not read or check their content.
   */
  @NonNull
  public final EditText h49PopupRow;

  @NonNull
  public final EditText h49PopupSeat;

  @NonNull
  public final EditText h49PopupSection;

  @NonNull
  public final FontTextView h49PopupTitle;

  @NonNull
  public final FontTextView h49SeatInfo;

  @NonNull
  public final ProgressSpinner h49Spinner;

  @NonNull
  public final RelativeLayout h49SpinnerFrame;

  @NonNull
  public final FontTextView h49Step1;

  @NonNull
  public final FontTextView h49Step2;

  @NonNull
  public final FontTextView h49Step3;

  @NonNull
  public final FontTextView saveBtn;

  @NonNull
  public final LinearLayout seatInfoContainer;

  @NonNull
  public final View step1Indicator;

  @NonNull
  public final View step2Indicator;

  /**
   * Stores each reference as given; bind is the only caller, so every argument has already been
   * checked for null.
   */
  private CardH49PopupBinding(@NonNull FrameLayout rootView, @NonNull PageControl badgePageControl,
      @NonNull RecyclerView badgeRecycler, @NonNull LinearLayout badgeSelectionContainer,
      @NonNull FontTextView cancelBtn, @NonNull PageControl contentPageControl,
      @NonNull RecyclerView contentRecycler, @NonNull LinearLayout contentUploadContainer,
      @NonNull FontTextView h49BadgeSelectorDescription, @NonNull FontTextView h49BadgesTitle,
      @NonNull FontTextView h49ContentUploadDescription,
      @NonNull FontTextView h49ContentUploadTitle, @NonNull View h49PopupDivider1,
      @NonNull View h49PopupDivider2, @NonNull View h49PopupDivider3, @NonNull EditText h49PopupRow,
      @NonNull EditText h49PopupSeat, @NonNull EditText h49PopupSection,
      @NonNull FontTextView h49PopupTitle, @NonNull FontTextView h49SeatInfo,
      @NonNull ProgressSpinner h49Spinner, @NonNull RelativeLayout h49SpinnerFrame,
      @NonNull FontTextView h49Step1, @NonNull FontTextView h49Step2, @NonNull FontTextView h49Step3,
      @NonNull FontTextView saveBtn, @NonNull LinearLayout seatInfoContainer,
      @NonNull View step1Indicator, @NonNull View step2Indicator) {
    this.rootView = rootView;
    this.badgePageControl = badgePageControl;
    this.badgeRecycler = badgeRecycler;
    this.badgeSelectionContainer = badgeSelectionContainer;
    this.cancelBtn = cancelBtn;
    this.contentPageControl = contentPageControl;
    this.contentRecycler = contentRecycler;
    this.contentUploadContainer = contentUploadContainer;
    this.h49BadgeSelectorDescription = h49BadgeSelectorDescription;
    this.h49BadgesTitle = h49BadgesTitle;
    this.h49ContentUploadDescription = h49ContentUploadDescription;
    this.h49ContentUploadTitle = h49ContentUploadTitle;
    this.h49PopupDivider1 = h49PopupDivider1;
    this.h49PopupDivider2 = h49PopupDivider2;
    this.h49PopupDivider3 = h49PopupDivider3;
    this.h49PopupRow = h49PopupRow;
    this.h49PopupSeat = h49PopupSeat;
    this.h49PopupSection = h49PopupSection;
    this.h49PopupTitle = h49PopupTitle;
    this.h49SeatInfo = h49SeatInfo;
    this.h49Spinner = h49Spinner;
    this.h49SpinnerFrame = h49SpinnerFrame;
    this.h49Step1 = h49Step1;
    this.h49Step2 = h49Step2;
    this.h49Step3 = h49Step3;
    this.saveBtn = saveBtn;
    this.seatInfoContainer = seatInfoContainer;
    this.step1Indicator = step1Indicator;
    this.step2Indicator = step2Indicator;
  }

  /**
   * The ViewBinding interface declares a View return; this override narrows it so callers get the
   * concrete FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardH49PopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot resolve the root's layout_ attributes against a
    // parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardH49PopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root, not the parent;
    // attaching happens by hand below so bind still receives that root.
    View root = inflater.inflate(R.layout.card_h49_popup, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here, so
      // callers that attach must supply a parent.
      parent.addView(root);
    }
    // The view is added to parent before bind checks it, so if a required child is missing the
    // tree is already attached when the exception is thrown.
    return bind(root);
  }

  /**
   * Usable on a tree inflated elsewhere as long as it contains all required IDs; findChildViewById
   * searches the views below rootView.
   */
  @NonNull
  public static CardH49PopupBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // Because break leaves the block with id still set to the lookup that failed, the error path
    // knows which view is absent: if the first eight succeed and the ninth fails, id is
    // R.id.h49_badges_title and that name goes into the message.
    missingId: {
      // Lookups run in the alphabetical order of the field names, and only the first missing one
      // is reported even when several are absent.
      id = R.id.badge_page_control;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment;
      // a view with this ID of another class throws ClassCastException instead of breaking out.
      PageControl badgePageControl = ViewBindings.findChildViewById(rootView, id);
      if (badgePageControl == null) {
        break missingId;
      }

      id = R.id.badge_recycler;
      RecyclerView badgeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (badgeRecycler == null) {
        break missingId;
      }

      id = R.id.badge_selection_container;
      LinearLayout badgeSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeSelectionContainer == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      FontTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.content_page_control;
      PageControl contentPageControl = ViewBindings.findChildViewById(rootView, id);
      if (contentPageControl == null) {
        break missingId;
      }

      id = R.id.content_recycler;
      RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycler == null) {
        break missingId;
      }

      id = R.id.content_upload_container;
      LinearLayout contentUploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentUploadContainer == null) {
        break missingId;
      }

      id = R.id.h49_badge_selector_description;
      FontTextView h49BadgeSelectorDescription = ViewBindings.findChildViewById(rootView, id);
      if (h49BadgeSelectorDescription == null) {
        break missingId;
      }

      id = R.id.h49_badges_title;
      FontTextView h49BadgesTitle = ViewBindings.findChildViewById(rootView, id);
      if (h49BadgesTitle == null) {
        break missingId;
      }

      id = R.id.h49_content_upload_description;
      FontTextView h49ContentUploadDescription = ViewBindings.findChildViewById(rootView, id);
      if (h49ContentUploadDescription == null) {
        break missingId;
      }

      id = R.id.h49_content_upload_title;
      FontTextView h49ContentUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (h49ContentUploadTitle == null) {
        break missingId;
      }

      // Dividers and step indicators are typed as plain View, so any view class under these IDs
      // passes; only their presence is checked.
      id = R.id.h49_popup_divider_1;
      View h49PopupDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (h49PopupDivider1 == null) {
        break missingId;
      }

      id = R.id.h49_popup_divider_2;
      View h49PopupDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (h49PopupDivider2 == null) {
        break missingId;
      }

      id = R.id.h49_popup_divider_3;
      View h49PopupDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (h49PopupDivider3 == null) {
        break missingId;
      }

      id = R.id.h49_popup_row;
      EditText h49PopupRow = ViewBindings.findChildViewById(rootView, id);
      if (h49PopupRow == null) {
        break missingId;
      }

      id = R.id.h49_popup_seat;
      EditText h49PopupSeat = ViewBindings.findChildViewById(rootView, id);
      if (h49PopupSeat == null) {
        break missingId;
      }

      id = R.id.h49_popup_section;
      EditText h49PopupSection = ViewBindings.findChildViewById(rootView, id);
      if (h49PopupSection == null) {
        break missingId;
      }

      id = R.id.h49_popup_title;
      FontTextView h49PopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (h49PopupTitle == null) {
        break missingId;
      }

      id = R.id.h49_seat_info;
      FontTextView h49SeatInfo = ViewBindings.findChildViewById(rootView, id);
      if (h49SeatInfo == null) {
        break missingId;
      }

      id = R.id.h49_spinner;
      ProgressSpinner h49Spinner = ViewBindings.findChildViewById(rootView, id);
      if (h49Spinner == null) {
        break missingId;
      }

      id = R.id.h49_spinner_frame;
      RelativeLayout h49SpinnerFrame = ViewBindings.findChildViewById(rootView, id);
      if (h49SpinnerFrame == null) {
        break missingId;
      }

      id = R.id.h49_step_1;
      FontTextView h49Step1 = ViewBindings.findChildViewById(rootView, id);
      if (h49Step1 == null) {
        break missingId;
      }

      id = R.id.h49_step_2;
      FontTextView h49Step2 = ViewBindings.findChildViewById(rootView, id);
      if (h49Step2 == null) {
        break missingId;
      }

      id = R.id.h49_step_3;
      FontTextView h49Step3 = ViewBindings.findChildViewById(rootView, id);
      if (h49Step3 == null) {
        break missingId;
      }

      id = R.id.save_btn;
      FontTextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.seat_info_container;
      LinearLayout seatInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (seatInfoContainer == null) {
        break missingId;
      }

      id = R.id.step_1_indicator;
      View step1Indicator = ViewBindings.findChildViewById(rootView, id);
      if (step1Indicator == null) {
        break missingId;
      }

      id = R.id.step_2_indicator;
      View step2Indicator = ViewBindings.findChildViewById(rootView, id);
      if (step2Indicator == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null; the FrameLayout cast sits here, after
      // them, so a layout missing a child is reported before a wrong root type.
      return new CardH49PopupBinding((FrameLayout) rootView, badgePageControl, badgeRecycler,
          badgeSelectionContainer, cancelBtn, contentPageControl, contentRecycler,
          contentUploadContainer, h49BadgeSelectorDescription, h49BadgesTitle,
          h49ContentUploadDescription, h49ContentUploadTitle, h49PopupDivider1, h49PopupDivider2,
          h49PopupDivider3, h49PopupRow, h49PopupSeat, h49PopupSection, h49PopupTitle, h49SeatInfo,
          h49Spinner, h49SpinnerFrame, h49Step1, h49Step2, h49Step3, saveBtn, seatInfoContainer,
          step1Indicator, step2Indicator);
    }
    // getResourceName yields the package:type/entry form, so a missing save button reads as
    // "Missing required view with ID: <package>:id/save_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
