/*
 * Binds the player_card layout, rooted at a LinearLayout, to 18 child views: fifteen FontTextView,
 * two LinearLayout containers and one ImageView. The inflate overloads inflate the layout
 * detached, add it to a parent only when asked, and call bind. bind looks up each id in
 * alphabetical order of its name and stops at the first one missing, throwing with that id's
 * resource name. Otherwise it builds the instance through the private constructor. The fields are
 * plain references into that one view tree.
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

public final class PlayerCardBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the view it receives to LinearLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView age;

  @NonNull
  public final FontTextView college;

  /**
   * Only college, draft, experience and shoots have a separate label field; age, dob, height,
   * position and weight have none. Adding a label for one of those needs a new id, field,
   * constructor parameter and lookup.
   */
  @NonNull
  public final FontTextView collegeLabel;

  @NonNull
  public final FontTextView dob;

  @NonNull
  public final FontTextView draft;

  @NonNull
  public final FontTextView draftLabel;

  @NonNull
  public final FontTextView experience;

  @NonNull
  public final FontTextView experienceLabel;

  @NonNull
  public final FontTextView height;

  /**
   * One of the two LinearLayout children; bind requires its id just as it does for the text views.
   */
  @NonNull
  public final LinearLayout info;

  @NonNull
  public final FontTextView position;

  /**
   * Typed LinearLayout. A layout element of another class makes the assignment in bind throw
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LinearLayout rosterPlayerFrame;

  @NonNull
  public final FontTextView rosterPlayerName;

  @NonNull
  public final FontTextView rosterPlayerNumber;

  @NonNull
  public final ImageView rosterPlayerThumb;

  @NonNull
  public final FontTextView shoots;

  @NonNull
  public final FontTextView shootsLabel;

  @NonNull
  public final FontTextView weight;

  /**
   * Private so instances exist only after bind has found all 18 views. The 19 parameters follow
   * field order, and with fifteen of them FontTextView, a transposed pair would compile silently.
   */
  private PlayerCardBinding(@NonNull LinearLayout rootView, @NonNull FontTextView age,
      @NonNull FontTextView college, @NonNull FontTextView collegeLabel, @NonNull FontTextView dob,
      @NonNull FontTextView draft, @NonNull FontTextView draftLabel,
      @NonNull FontTextView experience, @NonNull FontTextView experienceLabel,
      @NonNull FontTextView height, @NonNull LinearLayout info, @NonNull FontTextView position,
      @NonNull LinearLayout rosterPlayerFrame, @NonNull FontTextView rosterPlayerName,
      @NonNull FontTextView rosterPlayerNumber, @NonNull ImageView rosterPlayerThumb,
      @NonNull FontTextView shoots, @NonNull FontTextView shootsLabel,
      @NonNull FontTextView weight) {
    this.rootView = rootView;
    this.age = age;
    this.college = college;
    this.collegeLabel = collegeLabel;
    this.dob = dob;
    this.draft = draft;
    this.draftLabel = draftLabel;
    this.experience = experience;
    this.experienceLabel = experienceLabel;
    this.height = height;
    this.info = info;
    this.position = position;
    this.rosterPlayerFrame = rosterPlayerFrame;
    this.rosterPlayerName = rosterPlayerName;
    this.rosterPlayerNumber = rosterPlayerNumber;
    this.rosterPlayerThumb = rosterPlayerThumb;
    this.shoots = shoots;
    this.shootsLabel = shootsLabel;
    this.weight = weight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root's own layout parameters are not applied until a container adopts the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, which bind needs; the parent, if
    // any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.player_card, parent, false);
    // With attachToParent true, the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // Alphabetical lookup order means, for example, that a layout missing both shoots_label and
    // weight reports shoots_label. A layout missing only weight passes all seventeen earlier
    // checks first.
    missingId: {
      id = R.id.age;
      FontTextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.college;
      FontTextView college = ViewBindings.findChildViewById(rootView, id);
      if (college == null) {
        break missingId;
      }

      id = R.id.college_label;
      FontTextView collegeLabel = ViewBindings.findChildViewById(rootView, id);
      if (collegeLabel == null) {
        break missingId;
      }

      id = R.id.dob;
      FontTextView dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.draft;
      FontTextView draft = ViewBindings.findChildViewById(rootView, id);
      if (draft == null) {
        break missingId;
      }

      id = R.id.draft_label;
      FontTextView draftLabel = ViewBindings.findChildViewById(rootView, id);
      if (draftLabel == null) {
        break missingId;
      }

      id = R.id.experience;
      FontTextView experience = ViewBindings.findChildViewById(rootView, id);
      if (experience == null) {
        break missingId;
      }

      id = R.id.experience_label;
      FontTextView experienceLabel = ViewBindings.findChildViewById(rootView, id);
      if (experienceLabel == null) {
        break missingId;
      }

      id = R.id.height;
      FontTextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.position;
      FontTextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.roster_player_frame;
      LinearLayout rosterPlayerFrame = ViewBindings.findChildViewById(rootView, id);
      if (rosterPlayerFrame == null) {
        break missingId;
      }

      id = R.id.roster_player_name;
      FontTextView rosterPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (rosterPlayerName == null) {
        break missingId;
      }

      id = R.id.roster_player_number;
      FontTextView rosterPlayerNumber = ViewBindings.findChildViewById(rootView, id);
      if (rosterPlayerNumber == null) {
        break missingId;
      }

      id = R.id.roster_player_thumb;
      ImageView rosterPlayerThumb = ViewBindings.findChildViewById(rootView, id);
      if (rosterPlayerThumb == null) {
        break missingId;
      }

      id = R.id.shoots;
      FontTextView shoots = ViewBindings.findChildViewById(rootView, id);
      if (shoots == null) {
        break missingId;
      }

      id = R.id.shoots_label;
      FontTextView shootsLabel = ViewBindings.findChildViewById(rootView, id);
      if (shootsLabel == null) {
        break missingId;
      }

      id = R.id.weight;
      FontTextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // Reached only when all 18 lookups found a view. The cast to LinearLayout throws
      // ClassCastException if the layout root is another type.
      return new PlayerCardBinding((LinearLayout) rootView, age, college, collegeLabel, dob, draft,
          draftLabel, experience, experienceLabel, height, info, position, rosterPlayerFrame,
          rosterPlayerName, rosterPlayerNumber, rosterPlayerThumb, shoots, shootsLabel, weight);
    }
    // The exception message uses the full resource name from getResourceName, which itself throws
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
