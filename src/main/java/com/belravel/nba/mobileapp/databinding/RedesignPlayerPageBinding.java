/*
 * Gives typed access to a player page layout under a ConstraintLayout root: two images, a name
 * text, a linear layout, a view-more container, and three repeated stat groups, each made of a
 * container, a label and a value. The inflate overloads create the tree from
 * R.layout.redesign_player_page and call bind. bind resolves fourteen child ids one by one and
 * throws on the first absent one; otherwise it builds the object through the private constructor.
 * Fields are final and set once, so the binding keeps the views of the tree it was made from.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class RedesignPlayerPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * linearLayout2 is required like every other field; removing or renaming that id in the layout
   * makes bind throw.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ImageView redesignPlayerPagePlayerFeatureImage;

  @NonNull
  public final ImageView redesignPlayerPagePlayerHeroImage;

  @NonNull
  public final FontTextView redesignPlayerPagePlayerName;

  /**
   * The three stat groups follow one pattern; adding a fourth means a new field, constructor
   * parameter, lookup block and constructor argument, all kept in the same order.
   */
  @NonNull
  public final LinearLayout redesignPlayerPagePlayerStat1Container;

  @NonNull
  public final FontTextView redesignPlayerPagePlayerStat1Label;

  @NonNull
  public final FontTextView redesignPlayerPagePlayerStat1Value;

  @NonNull
  public final LinearLayout redesignPlayerPagePlayerStat2Container;

  @NonNull
  public final FontTextView redesignPlayerPagePlayerStat2Label;

  @NonNull
  public final FontTextView redesignPlayerPagePlayerStat2Value;

  @NonNull
  public final LinearLayout redesignPlayerPagePlayerStat3Container;

  @NonNull
  public final FontTextView redesignPlayerPagePlayerStat3Label;

  @NonNull
  public final FontTextView redesignPlayerPagePlayerStat3Value;

  @NonNull
  public final LinearLayout redesignPlayerPageViewMoreButton;

  private RedesignPlayerPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout2, @NonNull ImageView redesignPlayerPagePlayerFeatureImage,
      @NonNull ImageView redesignPlayerPagePlayerHeroImage,
      @NonNull FontTextView redesignPlayerPagePlayerName,
      @NonNull LinearLayout redesignPlayerPagePlayerStat1Container,
      @NonNull FontTextView redesignPlayerPagePlayerStat1Label,
      @NonNull FontTextView redesignPlayerPagePlayerStat1Value,
      @NonNull LinearLayout redesignPlayerPagePlayerStat2Container,
      @NonNull FontTextView redesignPlayerPagePlayerStat2Label,
      @NonNull FontTextView redesignPlayerPagePlayerStat2Value,
      @NonNull LinearLayout redesignPlayerPagePlayerStat3Container,
      @NonNull FontTextView redesignPlayerPagePlayerStat3Label,
      @NonNull FontTextView redesignPlayerPagePlayerStat3Value,
      @NonNull LinearLayout redesignPlayerPageViewMoreButton) {
    this.rootView = rootView;
    this.linearLayout2 = linearLayout2;
    this.redesignPlayerPagePlayerFeatureImage = redesignPlayerPagePlayerFeatureImage;
    this.redesignPlayerPagePlayerHeroImage = redesignPlayerPagePlayerHeroImage;
    this.redesignPlayerPagePlayerName = redesignPlayerPagePlayerName;
    this.redesignPlayerPagePlayerStat1Container = redesignPlayerPagePlayerStat1Container;
    this.redesignPlayerPagePlayerStat1Label = redesignPlayerPagePlayerStat1Label;
    this.redesignPlayerPagePlayerStat1Value = redesignPlayerPagePlayerStat1Value;
    this.redesignPlayerPagePlayerStat2Container = redesignPlayerPagePlayerStat2Container;
    this.redesignPlayerPagePlayerStat2Label = redesignPlayerPagePlayerStat2Label;
    this.redesignPlayerPagePlayerStat2Value = redesignPlayerPagePlayerStat2Value;
    this.redesignPlayerPagePlayerStat3Container = redesignPlayerPagePlayerStat3Container;
    this.redesignPlayerPagePlayerStat3Label = redesignPlayerPagePlayerStat3Label;
    this.redesignPlayerPagePlayerStat3Value = redesignPlayerPagePlayerStat3Value;
    this.redesignPlayerPageViewMoreButton = redesignPlayerPageViewMoreButton;
  }

  /**
   * Returns the same ConstraintLayout that bind cast, typed more narrowly than ViewBinding
   * requires, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedesignPlayerPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedesignPlayerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root; when attachToParent is true, the
    // method adds the view itself, which needs a non-null parent.
    View root = inflater.inflate(R.layout.redesign_player_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation is always followed by bind, so a layout missing any of the fourteen ids fails here
    // rather than later, when a field is used.
    return bind(root);
  }

  @NonNull
  public static RedesignPlayerPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The normal exit is the return at the end of this block; the code after the block runs only
    // after a break.
    missingId: {
      // Lookup order sets which id the error names: a tree missing both linearLayout2 and the
      // view-more button reports linearLayout2.
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.redesign_player_page_player_feature_image;
      ImageView redesignPlayerPagePlayerFeatureImage = ViewBindings.findChildViewById(rootView, id);
      if (redesignPlayerPagePlayerFeatureImage == null) {
        break missingId;
      }

      id = R.id.redesign_player_page_player_hero_image;
      ImageView redesignPlayerPagePlayerHeroImage = ViewBindings.findChildViewById(rootView, id);
      if (redesignPlayerPagePlayerHeroImage == null) {
        break missingId;
      }

      id = R.id.redesign_player_page_player_name;
      FontTextView redesignPlayerPagePlayerName = ViewBindings.findChildViewById(rootView, id);
      if (redesignPlayerPagePlayerName == null) {
        break missingId;
      }

      // Each stat group is checked container first, then label, then value, so the first missing
      // piece within a group is the one reported.
      id = R.id.redesign_player_page_player_stat1_container;
      LinearLayout redesignPlayerPagePlayerStat1Container = ViewBindings.findChildViewById(rootView, id);
      if (redesignPlayerPagePlayerStat1Container == null) {
        break missingId;
      }

      id = R.id.redesign_player_page_player_stat1_label;
      FontTextView redesignPlayerPagePlayerStat1Label = ViewBindings.findChildViewById(rootView, id);
      if (redesignPlayerPagePlayerStat1Label == null) {
        break missingId;
      }

      id = R.id.redesign_player_page_player_stat1_value;
      FontTextView redesignPlayerPagePlayerStat1Value = ViewBindings.findChildViewById(rootView, id);
      if (redesignPlayerPagePlayerStat1Value == null) {
        break missingId;
      }

      id = R.id.redesign_player_page_player_stat2_container;
      LinearLayout redesignPlayerPagePlayerStat2Container = ViewBindings.findChildViewById(rootView, id);
      if (redesignPlayerPagePlayerStat2Container == null) {
        break missingId;
      }

      id = R.id.redesign_player_page_player_stat2_label;
      FontTextView redesignPlayerPagePlayerStat2Label = ViewBindings.findChildViewById(rootView, id);
      if (redesignPlayerPagePlayerStat2Label == null) {
        break missingId;
      }

      id = R.id.redesign_player_page_player_stat2_value;
      FontTextView redesignPlayerPagePlayerStat2Value = ViewBindings.findChildViewById(rootView, id);
      if (redesignPlayerPagePlayerStat2Value == null) {
        break missingId;
      }

      id = R.id.redesign_player_page_player_stat3_container;
      LinearLayout redesignPlayerPagePlayerStat3Container = ViewBindings.findChildViewById(rootView, id);
      if (redesignPlayerPagePlayerStat3Container == null) {
        break missingId;
      }

      id = R.id.redesign_player_page_player_stat3_label;
      FontTextView redesignPlayerPagePlayerStat3Label = ViewBindings.findChildViewById(rootView, id);
      if (redesignPlayerPagePlayerStat3Label == null) {
        break missingId;
      }

      id = R.id.redesign_player_page_player_stat3_value;
      FontTextView redesignPlayerPagePlayerStat3Value = ViewBindings.findChildViewById(rootView, id);
      if (redesignPlayerPagePlayerStat3Value == null) {
        break missingId;
      }

      // The last lookup; passing it means all fourteen children were found.
      id = R.id.redesign_player_page_view_more_button;
      LinearLayout redesignPlayerPageViewMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (redesignPlayerPageViewMoreButton == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout; with any other
      // class it throws ClassCastException after all lookups have passed.
      return new RedesignPlayerPageBinding((ConstraintLayout) rootView, linearLayout2,
          redesignPlayerPagePlayerFeatureImage, redesignPlayerPagePlayerHeroImage,
          redesignPlayerPagePlayerName, redesignPlayerPagePlayerStat1Container,
          redesignPlayerPagePlayerStat1Label, redesignPlayerPagePlayerStat1Value,
          redesignPlayerPagePlayerStat2Container, redesignPlayerPagePlayerStat2Label,
          redesignPlayerPagePlayerStat2Value, redesignPlayerPagePlayerStat3Container,
          redesignPlayerPagePlayerStat3Label, redesignPlayerPagePlayerStat3Value,
          redesignPlayerPageViewMoreButton);
    }
    // Converts the failing numeric id to its resource name so the message is readable; the
    // NullPointerException thrown next carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
