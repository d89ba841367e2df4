/*
 * Wraps a layout whose root is a CardView and gives callers typed references to its fourteen
 * required child views. Callers get an instance only through inflate or bind: inflate builds the
 * view tree from R.layout.afl_ins_outs_section and then hands it to bind. bind looks up each child
 * by id and passes them all to the private constructor. bind either returns a fully populated
 * object or throws, so every public field is set once and is never null afterwards.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class AflInsOutsSectionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; bind casts the view
   * it receives to CardView, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout injuriesButton;

  @NonNull
  public final ImageView injuriesButtonIcon;

  @NonNull
  public final LinearLayout insAwayFrame;

  @NonNull
  public final LinearLayout insFrame;

  @NonNull
  public final LinearLayout insHomeFrame;

  @NonNull
  public final RelativeLayout insLabel;

  @NonNull
  public final ImageView insOutsAwayLogo;

  @NonNull
  public final FontTextView insOutsAwayName;

  @NonNull
  public final ImageView insOutsHomeLogo;

  @NonNull
  public final FontTextView insOutsHomeName;

  @NonNull
  public final LinearLayout outsAwayFrame;

  @NonNull
  public final LinearLayout outsFrame;

  @NonNull
  public final LinearLayout outsHomeFrame;

  @NonNull
  public final RelativeLayout outsLabel;

  /**
   * Private, so bind is the only place instances are created, and it calls this only after every
   * lookup has returned a view.
   */
  private AflInsOutsSectionBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout injuriesButton, @NonNull ImageView injuriesButtonIcon,
      @NonNull LinearLayout insAwayFrame, @NonNull LinearLayout insFrame,
      @NonNull LinearLayout insHomeFrame, @NonNull RelativeLayout insLabel,
      @NonNull ImageView insOutsAwayLogo, @NonNull FontTextView insOutsAwayName,
      @NonNull ImageView insOutsHomeLogo, @NonNull FontTextView insOutsHomeName,
      @NonNull LinearLayout outsAwayFrame, @NonNull LinearLayout outsFrame,
      @NonNull LinearLayout outsHomeFrame, @NonNull RelativeLayout outsLabel) {
    this.rootView = rootView;
    this.injuriesButton = injuriesButton;
    this.injuriesButtonIcon = injuriesButtonIcon;
    this.insAwayFrame = insAwayFrame;
    this.insFrame = insFrame;
    this.insHomeFrame = insHomeFrame;
    this.insLabel = insLabel;
    this.insOutsAwayLogo = insOutsAwayLogo;
    this.insOutsAwayName = insOutsAwayName;
    this.insOutsHomeLogo = insOutsHomeLogo;
    this.insOutsHomeName = insOutsHomeName;
    this.outsAwayFrame = outsAwayFrame;
    this.outsFrame = outsFrame;
    this.outsHomeFrame = outsHomeFrame;
    this.outsLabel = outsLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the inflater makes no layout params
   * for the root, so layout attributes declared on the root element are dropped until a container
   * supplies params.
   */
  @NonNull
  public static AflInsOutsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent is dereferenced
   * for addView.
   */
  @NonNull
  public static AflInsOutsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving attachment to the explicit addView below, so the returned view is the layout's
    // own root.
    View root = inflater.inflate(R.layout.afl_ins_outs_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws; when attachToParent was true, the view has already been
    // added to parent by then.
    return bind(root);
  }

  @NonNull
  public static AflInsOutsSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if the tree lacks both ins_label and outs_label, the checks stop at ins_label,
    // the sixth lookup, and the exception names only that id; outs_label shows up as missing only
    // after ins_label is present.
    missingId: {
      id = R.id.injuries_button;
      RelativeLayout injuriesButton = ViewBindings.findChildViewById(rootView, id);
      if (injuriesButton == null) {
        break missingId;
      }

      id = R.id.injuries_button_icon;
      ImageView injuriesButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (injuriesButtonIcon == null) {
        break missingId;
      }

      id = R.id.ins_away_frame;
      LinearLayout insAwayFrame = ViewBindings.findChildViewById(rootView, id);
      if (insAwayFrame == null) {
        break missingId;
      }

      id = R.id.ins_frame;
      LinearLayout insFrame = ViewBindings.findChildViewById(rootView, id);
      if (insFrame == null) {
        break missingId;
      }

      id = R.id.ins_home_frame;
      LinearLayout insHomeFrame = ViewBindings.findChildViewById(rootView, id);
      if (insHomeFrame == null) {
        break missingId;
      }

      id = R.id.ins_label;
      RelativeLayout insLabel = ViewBindings.findChildViewById(rootView, id);
      if (insLabel == null) {
        break missingId;
      }

      id = R.id.ins_outs_away_logo;
      ImageView insOutsAwayLogo = ViewBindings.findChildViewById(rootView, id);
      if (insOutsAwayLogo == null) {
        break missingId;
      }

      id = R.id.ins_outs_away_name;
      FontTextView insOutsAwayName = ViewBindings.findChildViewById(rootView, id);
      if (insOutsAwayName == null) {
        break missingId;
      }

      id = R.id.ins_outs_home_logo;
      ImageView insOutsHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (insOutsHomeLogo == null) {
        break missingId;
      }

      id = R.id.ins_outs_home_name;
      FontTextView insOutsHomeName = ViewBindings.findChildViewById(rootView, id);
      if (insOutsHomeName == null) {
        break missingId;
      }

      id = R.id.outs_away_frame;
      LinearLayout outsAwayFrame = ViewBindings.findChildViewById(rootView, id);
      if (outsAwayFrame == null) {
        break missingId;
      }

      id = R.id.outs_frame;
      LinearLayout outsFrame = ViewBindings.findChildViewById(rootView, id);
      if (outsFrame == null) {
        break missingId;
      }

      id = R.id.outs_home_frame;
      LinearLayout outsHomeFrame = ViewBindings.findChildViewById(rootView, id);
      if (outsHomeFrame == null) {
        break missingId;
      }

      id = R.id.outs_label;
      RelativeLayout outsLabel = ViewBindings.findChildViewById(rootView, id);
      if (outsLabel == null) {
        break missingId;
      }

      return new AflInsOutsSectionBinding((CardView) rootView, injuriesButton, injuriesButtonIcon,
          insAwayFrame, insFrame, insHomeFrame, insLabel, insOutsAwayLogo, insOutsAwayName,
          insOutsHomeLogo, insOutsHomeName, outsAwayFrame, outsFrame, outsHomeFrame, outsLabel);
    }
    // id still holds the constant set just before the failed lookup, and getResourceName turns it
    // into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
