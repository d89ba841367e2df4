/*
 * Holds typed references to the views of the recap_activity layout so callers can reach them
 * without repeated id lookups. The inflate overloads build the layout from R.layout.recap_activity
 * and pass its root to bind. bind finds each required child by id in a fixed order and hands all
 * of them to the private constructor. bind can also be called on a view inflated elsewhere. Every
 * reference is final and set once, and a missing child makes bind throw instead of returning a
 * partial binding.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot, whose return type is
 * narrowed here to ScrollView.
 */
public final class RecapActivityBinding implements ViewBinding {
  /**
   * This is the view that bind received, cast to ScrollView; it is kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FontButton buttonVideoRecap;

  @NonNull
  public final ImageView buttonVideoRecapIcon;

  /**
   * The three numbered layouts and the numbered name and description fields below are each looked
   * up on their own; nothing in this class ties a layout to the text fields with the same number.
   */
  @NonNull
  public final LinearLayout mediaThreeStarsLayout1;

  @NonNull
  public final LinearLayout mediaThreeStarsLayout2;

  @NonNull
  public final LinearLayout mediaThreeStarsLayout3;

  @NonNull
  public final FontTextView recapContent;

  @NonNull
  public final FontTextView recapDate;

  @NonNull
  public final ImageView recapImage;

  @NonNull
  public final RelativeLayout recapImageLayout;

  @NonNull
  public final FontTextView recapLink;

  @NonNull
  public final FontTextView recapPhotoCount;

  @NonNull
  public final FontTextView recapStarsLabel;

  @NonNull
  public final FontTextView recapStart1Description;

  @NonNull
  public final FontTextView recapStart1Name;

  @NonNull
  public final FontTextView recapStart2Description;

  @NonNull
  public final FontTextView recapStart2Name;

  @NonNull
  public final FontTextView recapStart3Description;

  @NonNull
  public final FontTextView recapStart3Name;

  @NonNull
  public final FontTextView recapTitle;

  /**
   * Typed as plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View rosterPositionDot;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores the references.
   */
  private RecapActivityBinding(@NonNull ScrollView rootView, @NonNull FontButton buttonVideoRecap,
      @NonNull ImageView buttonVideoRecapIcon, @NonNull LinearLayout mediaThreeStarsLayout1,
      @NonNull LinearLayout mediaThreeStarsLayout2, @NonNull LinearLayout mediaThreeStarsLayout3,
      @NonNull FontTextView recapContent, @NonNull FontTextView recapDate,
      @NonNull ImageView recapImage, @NonNull RelativeLayout recapImageLayout,
      @NonNull FontTextView recapLink, @NonNull FontTextView recapPhotoCount,
      @NonNull FontTextView recapStarsLabel, @NonNull FontTextView recapStart1Description,
      @NonNull FontTextView recapStart1Name, @NonNull FontTextView recapStart2Description,
      @NonNull FontTextView recapStart2Name, @NonNull FontTextView recapStart3Description,
      @NonNull FontTextView recapStart3Name, @NonNull FontTextView recapTitle,
      @NonNull View rosterPositionDot) {
    this.rootView = rootView;
    this.buttonVideoRecap = buttonVideoRecap;
    this.buttonVideoRecapIcon = buttonVideoRecapIcon;
    this.mediaThreeStarsLayout1 = mediaThreeStarsLayout1;
    this.mediaThreeStarsLayout2 = mediaThreeStarsLayout2;
    this.mediaThreeStarsLayout3 = mediaThreeStarsLayout3;
    this.recapContent = recapContent;
    this.recapDate = recapDate;
    this.recapImage = recapImage;
    this.recapImageLayout = recapImageLayout;
    this.recapLink = recapLink;
    this.recapPhotoCount = recapPhotoCount;
    this.recapStarsLabel = recapStarsLabel;
    this.recapStart1Description = recapStart1Description;
    this.recapStart1Name = recapStart1Name;
    this.recapStart2Description = recapStart2Description;
    this.recapStart2Name = recapStart2Name;
    this.recapStart3Description = recapStart3Description;
    this.recapStart3Name = recapStart3Name;
    this.recapTitle = recapTitle;
    this.rosterPositionDot = rosterPositionDot;
  }

  /**
   * Returns the same ScrollView on every call; this is the view to place on screen or add to a
   * container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to build layout
   * params from, and nothing is attached; the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static RecapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that it returns the inflated root rather than the parent.
    // The parent is still passed so the root's layout_ attributes become layout params.
    View root = inflater.inflate(R.layout.recap_activity, parent, false);
    // Attaching is done here instead; passing true with a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static RecapActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.button_video_recap;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no descendant carries the id.
      FontButton buttonVideoRecap = ViewBindings.findChildViewById(rootView, id);
      if (buttonVideoRecap == null) {
        break missingId;
      }

      id = R.id.button_video_recap_icon;
      ImageView buttonVideoRecapIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonVideoRecapIcon == null) {
        break missingId;
      }

      id = R.id.media_three_stars_layout_1;
      LinearLayout mediaThreeStarsLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (mediaThreeStarsLayout1 == null) {
        break missingId;
      }

      id = R.id.media_three_stars_layout_2;
      LinearLayout mediaThreeStarsLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (mediaThreeStarsLayout2 == null) {
        break missingId;
      }

      id = R.id.media_three_stars_layout_3;
      LinearLayout mediaThreeStarsLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (mediaThreeStarsLayout3 == null) {
        break missingId;
      }

      id = R.id.recap_content;
      FontTextView recapContent = ViewBindings.findChildViewById(rootView, id);
      if (recapContent == null) {
        break missingId;
      }

      id = R.id.recap_date;
      FontTextView recapDate = ViewBindings.findChildViewById(rootView, id);
      if (recapDate == null) {
        break missingId;
      }

      id = R.id.recap_image;
      ImageView recapImage = ViewBindings.findChildViewById(rootView, id);
      if (recapImage == null) {
        break missingId;
      }

      id = R.id.recap_image_layout;
      RelativeLayout recapImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (recapImageLayout == null) {
        break missingId;
      }

      id = R.id.recap_link;
      FontTextView recapLink = ViewBindings.findChildViewById(rootView, id);
      if (recapLink == null) {
        break missingId;
      }

      id = R.id.recap_photo_count;
      FontTextView recapPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (recapPhotoCount == null) {
        break missingId;
      }

      id = R.id.recap_stars_label;
      FontTextView recapStarsLabel = ViewBindings.findChildViewById(rootView, id);
      if (recapStarsLabel == null) {
        break missingId;
      }

      id = R.id.recap_start_1_description;
      FontTextView recapStart1Description = ViewBindings.findChildViewById(rootView, id);
      if (recapStart1Description == null) {
        break missingId;
      }

      id = R.id.recap_start_1_name;
      FontTextView recapStart1Name = ViewBindings.findChildViewById(rootView, id);
      if (recapStart1Name == null) {
        break missingId;
      }

      id = R.id.recap_start_2_description;
      FontTextView recapStart2Description = ViewBindings.findChildViewById(rootView, id);
      if (recapStart2Description == null) {
        break missingId;
      }

      id = R.id.recap_start_2_name;
      FontTextView recapStart2Name = ViewBindings.findChildViewById(rootView, id);
      if (recapStart2Name == null) {
        break missingId;
      }

      id = R.id.recap_start_3_description;
      FontTextView recapStart3Description = ViewBindings.findChildViewById(rootView, id);
      if (recapStart3Description == null) {
        break missingId;
      }

      id = R.id.recap_start_3_name;
      FontTextView recapStart3Name = ViewBindings.findChildViewById(rootView, id);
      if (recapStart3Name == null) {
        break missingId;
      }

      id = R.id.recap_title;
      FontTextView recapTitle = ViewBindings.findChildViewById(rootView, id);
      if (recapTitle == null) {
        break missingId;
      }

      // This is the last of twenty lookups; reaching the return below means every one of them
      // found its view.
      id = R.id.roster_position_dot;
      View rosterPositionDot = ViewBindings.findChildViewById(rootView, id);
      if (rosterPositionDot == null) {
        break missingId;
      }

      // The cast of the root is checked only here, so a root that is not a ScrollView throws
      // ClassCastException after all children were found.
      return new RecapActivityBinding((ScrollView) rootView, buttonVideoRecap, buttonVideoRecapIcon,
          mediaThreeStarsLayout1, mediaThreeStarsLayout2, mediaThreeStarsLayout3, recapContent,
          recapDate, recapImage, recapImageLayout, recapLink, recapPhotoCount, recapStarsLabel,
          recapStart1Description, recapStart1Name, recapStart2Description, recapStart2Name,
          recapStart3Description, recapStart3Name, recapTitle, rosterPositionDot);
    }
    // Reached only by a break, when id holds the first id whose lookup returned null. For example,
    // if recap_date is absent, id equals R.id.recap_date and no later lookup runs. getResourceName
    // turns the id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
