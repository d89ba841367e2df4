/*
 * Holds typed references for the injury table header row: a LinearLayout root with five
 * FontTextView labels (fontTextView, injuryTeam and the Wed, Thu and Fri headers) and eight
 * ImageViews, an asc and a desc image for each of the unsuffixed, Wed, Thu and Fri positions. The
 * inflate overloads build the tree and call bind, which resolves all thirteen children in a fixed
 * order and throws on the first absent one. Callers get a binding only when every one of the
 * thirteen views exists, so no field needs a null check.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class InjuryRowHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ascImage;

  @NonNull
  public final ImageView ascImageFri;

  @NonNull
  public final ImageView ascImageThu;

  @NonNull
  public final ImageView ascImageWed;

  @NonNull
  public final ImageView descImage;

  @NonNull
  public final ImageView descImageFri;

  @NonNull
  public final ImageView descImageThu;

  @NonNull
  public final ImageView descImageWed;

  @NonNull
  public final FontTextView fontTextView;

  @NonNull
  public final FontTextView injuryRowHeaderFri;

  @NonNull
  public final FontTextView injuryRowHeaderThu;

  @NonNull
  public final FontTextView injuryRowHeaderWed;

  @NonNull
  public final FontTextView injuryTeam;

  /**
   * The constructor only stores references; its argument order matches bind's lookup order, asc
   * images first, then desc images, then the text views, so adding a view means inserting it in
   * both places.
   */
  private InjuryRowHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ascImage,
      @NonNull ImageView ascImageFri, @NonNull ImageView ascImageThu, @NonNull ImageView ascImageWed,
      @NonNull ImageView descImage, @NonNull ImageView descImageFri, @NonNull ImageView descImageThu,
      @NonNull ImageView descImageWed, @NonNull FontTextView fontTextView,
      @NonNull FontTextView injuryRowHeaderFri, @NonNull FontTextView injuryRowHeaderThu,
      @NonNull FontTextView injuryRowHeaderWed, @NonNull FontTextView injuryTeam) {
    this.rootView = rootView;
    this.ascImage = ascImage;
    this.ascImageFri = ascImageFri;
    this.ascImageThu = ascImageThu;
    this.ascImageWed = ascImageWed;
    this.descImage = descImage;
    this.descImageFri = descImageFri;
    this.descImageThu = descImageThu;
    this.descImageWed = descImageWed;
    this.fontTextView = fontTextView;
    this.injuryRowHeaderFri = injuryRowHeaderFri;
    this.injuryRowHeaderThu = injuryRowHeaderThu;
    this.injuryRowHeaderWed = injuryRowHeaderWed;
    this.injuryTeam = injuryTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InjuryRowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InjuryRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters during inflation, but the view is added only by the
    // addView below and only when attachToParent is true; that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.injury_row_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InjuryRowHeaderBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip straight to the error code after it, so no
    // binding is constructed until all thirteen views are found.
    missingId: {
      id = R.id.asc_image;
      ImageView ascImage = ViewBindings.findChildViewById(rootView, id);
      if (ascImage == null) {
        break missingId;
      }

      id = R.id.asc_image_fri;
      ImageView ascImageFri = ViewBindings.findChildViewById(rootView, id);
      if (ascImageFri == null) {
        break missingId;
      }

      id = R.id.asc_image_thu;
      ImageView ascImageThu = ViewBindings.findChildViewById(rootView, id);
      if (ascImageThu == null) {
        break missingId;
      }

      id = R.id.asc_image_wed;
      ImageView ascImageWed = ViewBindings.findChildViewById(rootView, id);
      if (ascImageWed == null) {
        break missingId;
      }

      id = R.id.desc_image;
      ImageView descImage = ViewBindings.findChildViewById(rootView, id);
      if (descImage == null) {
        break missingId;
      }

      id = R.id.desc_image_fri;
      ImageView descImageFri = ViewBindings.findChildViewById(rootView, id);
      if (descImageFri == null) {
        break missingId;
      }

      id = R.id.desc_image_thu;
      ImageView descImageThu = ViewBindings.findChildViewById(rootView, id);
      if (descImageThu == null) {
        break missingId;
      }

      id = R.id.desc_image_wed;
      ImageView descImageWed = ViewBindings.findChildViewById(rootView, id);
      if (descImageWed == null) {
        break missingId;
      }

      // This child's id is literally fontTextView, so an error for it names the id fontTextView.
      id = R.id.fontTextView;
      FontTextView fontTextView = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView == null) {
        break missingId;
      }

      id = R.id.injury_row_header_fri;
      FontTextView injuryRowHeaderFri = ViewBindings.findChildViewById(rootView, id);
      if (injuryRowHeaderFri == null) {
        break missingId;
      }

      id = R.id.injury_row_header_thu;
      FontTextView injuryRowHeaderThu = ViewBindings.findChildViewById(rootView, id);
      if (injuryRowHeaderThu == null) {
        break missingId;
      }

      id = R.id.injury_row_header_wed;
      FontTextView injuryRowHeaderWed = ViewBindings.findChildViewById(rootView, id);
      if (injuryRowHeaderWed == null) {
        break missingId;
      }

      id = R.id.injury_team;
      FontTextView injuryTeam = ViewBindings.findChildViewById(rootView, id);
      if (injuryTeam == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups; a root of another class
      // gets past every lookup and then fails with ClassCastException.
      return new InjuryRowHeaderBinding((LinearLayout) rootView, ascImage, ascImageFri, ascImageThu,
          ascImageWed, descImage, descImageFri, descImageThu, descImageWed, fontTextView,
          injuryRowHeaderFri, injuryRowHeaderThu, injuryRowHeaderWed, injuryTeam);
    }
    // For example, a header layout with every view but desc_image_thu passes the first six
    // lookups, breaks on the seventh, and reports desc_image_thu because id was set to it just
    // before.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
