/*
 * Gives typed access to twelve required child views of the afl_interchanges layout, whose root is
 * a LinearLayout. Both inflate overloads lead to the three-argument form, which inflates without
 * attaching, optionally adds the result to parent, and then passes the tree to bind. bind resolves
 * the ids one at a time and either builds the object through the private constructor or throws,
 * naming the first absent id. A returned instance therefore never has a null field.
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

public final class AflInterchangesBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; the cast in bind requires the inflated root to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout awayEmergencies;

  @NonNull
  public final ImageView awayEmergenciesFlag;

  @NonNull
  public final LinearLayout awayInterchanges;

  @NonNull
  public final ImageView awayInterchangesFlag;

  @NonNull
  public final LinearLayout emergencies;

  @NonNull
  public final FontTextView emergenciesTitle;

  @NonNull
  public final LinearLayout homeEmergencies;

  @NonNull
  public final ImageView homeEmergenciesFlag;

  @NonNull
  public final LinearLayout homeInterchanges;

  @NonNull
  public final ImageView homeInterchangesFlag;

  @NonNull
  public final FontTextView interchangeTitle;

  @NonNull
  public final LinearLayout interchanges;

  /**
   * Several parameters share a type (six are LinearLayout, four ImageView), so swapping two of
   * them would compile but bind fields to the wrong views; bind passes them in the order the
   * fields are declared.
   */
  private AflInterchangesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout awayEmergencies, @NonNull ImageView awayEmergenciesFlag,
      @NonNull LinearLayout awayInterchanges, @NonNull ImageView awayInterchangesFlag,
      @NonNull LinearLayout emergencies, @NonNull FontTextView emergenciesTitle,
      @NonNull LinearLayout homeEmergencies, @NonNull ImageView homeEmergenciesFlag,
      @NonNull LinearLayout homeInterchanges, @NonNull ImageView homeInterchangesFlag,
      @NonNull FontTextView interchangeTitle, @NonNull LinearLayout interchanges) {
    this.rootView = rootView;
    this.awayEmergencies = awayEmergencies;
    this.awayEmergenciesFlag = awayEmergenciesFlag;
    this.awayInterchanges = awayInterchanges;
    this.awayInterchangesFlag = awayInterchangesFlag;
    this.emergencies = emergencies;
    this.emergenciesTitle = emergenciesTitle;
    this.homeEmergencies = homeEmergencies;
    this.homeEmergenciesFlag = homeEmergenciesFlag;
    this.homeInterchanges = homeInterchanges;
    this.homeInterchangesFlag = homeInterchangesFlag;
    this.interchangeTitle = interchangeTitle;
    this.interchanges = interchanges;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); the returned root has no parent and appears on screen
   * only after the caller adds it to a container.
   */
  @NonNull
  public static AflInterchangesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, parent only supplies layout params and may be null; when it is
   * true, parent must be non-null or addView fails.
   */
  @NonNull
  public static AflInterchangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so this returns the layout's own LinearLayout; letting the
    // inflater attach would return parent instead, which bind is not meant to receive.
    View root = inflater.inflate(R.layout.afl_interchanges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AflInterchangesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if only home_emergencies_flag is missing, the first seven lookups succeed and the
    // eighth leaves id equal to R.id.home_emergencies_flag. The break then skips the last four
    // lookups and the constructor, and control goes to the message line below.
    missingId: {
      id = R.id.away_emergencies;
      LinearLayout awayEmergencies = ViewBindings.findChildViewById(rootView, id);
      if (awayEmergencies == null) {
        break missingId;
      }

      id = R.id.away_emergencies_flag;
      ImageView awayEmergenciesFlag = ViewBindings.findChildViewById(rootView, id);
      if (awayEmergenciesFlag == null) {
        break missingId;
      }

      id = R.id.away_interchanges;
      LinearLayout awayInterchanges = ViewBindings.findChildViewById(rootView, id);
      if (awayInterchanges == null) {
        break missingId;
      }

      id = R.id.away_interchanges_flag;
      ImageView awayInterchangesFlag = ViewBindings.findChildViewById(rootView, id);
      if (awayInterchangesFlag == null) {
        break missingId;
      }

      id = R.id.emergencies;
      LinearLayout emergencies = ViewBindings.findChildViewById(rootView, id);
      if (emergencies == null) {
        break missingId;
      }

      id = R.id.emergencies_title;
      FontTextView emergenciesTitle = ViewBindings.findChildViewById(rootView, id);
      if (emergenciesTitle == null) {
        break missingId;
      }

      id = R.id.home_emergencies;
      LinearLayout homeEmergencies = ViewBindings.findChildViewById(rootView, id);
      if (homeEmergencies == null) {
        break missingId;
      }

      id = R.id.home_emergencies_flag;
      ImageView homeEmergenciesFlag = ViewBindings.findChildViewById(rootView, id);
      if (homeEmergenciesFlag == null) {
        break missingId;
      }

      id = R.id.home_interchanges;
      LinearLayout homeInterchanges = ViewBindings.findChildViewById(rootView, id);
      if (homeInterchanges == null) {
        break missingId;
      }

      id = R.id.home_interchanges_flag;
      ImageView homeInterchangesFlag = ViewBindings.findChildViewById(rootView, id);
      if (homeInterchangesFlag == null) {
        break missingId;
      }

      id = R.id.interchange_title;
      FontTextView interchangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (interchangeTitle == null) {
        break missingId;
      }

      id = R.id.interchanges;
      LinearLayout interchanges = ViewBindings.findChildViewById(rootView, id);
      if (interchanges == null) {
        break missingId;
      }

      return new AflInterchangesBinding((LinearLayout) rootView, awayEmergencies,
          awayEmergenciesFlag, awayInterchanges, awayInterchangesFlag, emergencies, emergenciesTitle,
          homeEmergencies, homeEmergenciesFlag, homeInterchanges, homeInterchangesFlag,
          interchangeTitle, interchanges);
    }
    // getResourceName resolves the integer id through the root's Resources, so the message names
    // the missing child, e.g. ending in id/home_emergencies_flag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
