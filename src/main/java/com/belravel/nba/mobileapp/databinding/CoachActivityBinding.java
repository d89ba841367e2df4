/*
 * Gives typed access to the coach detail screen in R.layout.coach_activity: four text views, a
 * portrait image and a scroll container. The inflate overloads inflate the layout and pass the
 * root to bind, which looks up six child ids in a fixed order. The first absent id stops the
 * lookups and becomes the message of a NullPointerException, so a returned binding has every view
 * set. The private constructor fixes the six views and the root in final fields.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class CoachActivityBinding implements ViewBinding {
  /**
   * Top view handed to bind, cast to RelativeLayout; returned as is by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView coachActivityBioLabel;

  @NonNull
  public final FontTextView coachDetailBio;

  @NonNull
  public final FontTextView coachDetailName;

  @NonNull
  public final FontTextView coachDetailPosition;

  @NonNull
  public final ImageView coachThumb;

  /**
   * Typed as ScrollView; the view under R.id.player_notes must be one or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ScrollView playerNotes;

  /**
   * Four parameters share the FontTextView type, so bind must keep their order or the text views
   * end up in the wrong fields without any compile error.
   */
  private CoachActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView coachActivityBioLabel, @NonNull FontTextView coachDetailBio,
      @NonNull FontTextView coachDetailName, @NonNull FontTextView coachDetailPosition,
      @NonNull ImageView coachThumb, @NonNull ScrollView playerNotes) {
    this.rootView = rootView;
    this.coachActivityBioLabel = coachActivityBioLabel;
    this.coachDetailBio = coachDetailBio;
    this.coachDetailName = coachDetailName;
    this.coachDetailPosition = coachDetailPosition;
    this.coachThumb = coachThumb;
    this.playerNotes = playerNotes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; with attachToParent true it is also the target of addView
    // and must not be null.
    View root = inflater.inflate(R.layout.coach_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    // Six lookups run in order and stop at the first miss; if the bio label and the portrait are
    // both absent, only coach_activity_bio_label is reported.
    missingId: {
      id = R.id.coach_activity_bio_label;
      FontTextView coachActivityBioLabel = ViewBindings.findChildViewById(rootView, id);
      if (coachActivityBioLabel == null) {
        break missingId;
      }

      id = R.id.coach_detail_bio;
      FontTextView coachDetailBio = ViewBindings.findChildViewById(rootView, id);
      if (coachDetailBio == null) {
        break missingId;
      }

      id = R.id.coach_detail_name;
      FontTextView coachDetailName = ViewBindings.findChildViewById(rootView, id);
      if (coachDetailName == null) {
        break missingId;
      }

      id = R.id.coach_detail_position;
      FontTextView coachDetailPosition = ViewBindings.findChildViewById(rootView, id);
      if (coachDetailPosition == null) {
        break missingId;
      }

      id = R.id.coach_thumb;
      ImageView coachThumb = ViewBindings.findChildViewById(rootView, id);
      if (coachThumb == null) {
        break missingId;
      }

      // The scroll container is checked last, so it is named only when every text view and the
      // image were found.
      id = R.id.player_notes;
      ScrollView playerNotes = ViewBindings.findChildViewById(rootView, id);
      if (playerNotes == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast runs only after all six lookups succeed.
      return new CoachActivityBinding((RelativeLayout) rootView, coachActivityBioLabel,
          coachDetailBio, coachDetailName, coachDetailPosition, coachThumb, playerNotes);
    }
    // id still holds the lookup that returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
