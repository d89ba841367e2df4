/*
 * Holds typed references to the views of the box_linear_graph_stat_view layout: a stat label plus
 * an away side and a home side, each with a bar image, a second "trans" bar image and a value
 * label. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated root to bind. Both paths end in bind, which looks up every required child by id
 * and hands them to the private constructor. All fields are final and set once, so a binding
 * always reflects the view tree it was built from. If any required id is absent, bind throws
 * rather than returning a partial binding.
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

public final class BoxLinearGraphStatViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it, and bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearGraph;

  @NonNull
  public final LinearLayout linearGraphAway;

  @NonNull
  public final ImageView linearGraphBarAway;

  @NonNull
  public final ImageView linearGraphBarAwayTrans;

  @NonNull
  public final FontTextView linearGraphBarAwayValueLabel;

  @NonNull
  public final ImageView linearGraphBarHome;

  @NonNull
  public final ImageView linearGraphBarHomeTrans;

  @NonNull
  public final FontTextView linearGraphBarHomeValueLabel;

  /**
   * Not found by id: bind sets this to the root view itself, so it and getRoot refer to the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout linearGraphBarStatContainer;

  @NonNull
  public final LinearLayout linearGraphHome;

  @NonNull
  public final FontTextView linearGraphStatLabel;

  private BoxLinearGraphStatViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearGraph, @NonNull LinearLayout linearGraphAway,
      @NonNull ImageView linearGraphBarAway, @NonNull ImageView linearGraphBarAwayTrans,
      @NonNull FontTextView linearGraphBarAwayValueLabel, @NonNull ImageView linearGraphBarHome,
      @NonNull ImageView linearGraphBarHomeTrans,
      @NonNull FontTextView linearGraphBarHomeValueLabel,
      @NonNull LinearLayout linearGraphBarStatContainer, @NonNull LinearLayout linearGraphHome,
      @NonNull FontTextView linearGraphStatLabel) {
    this.rootView = rootView;
    this.linearGraph = linearGraph;
    this.linearGraphAway = linearGraphAway;
    this.linearGraphBarAway = linearGraphBarAway;
    this.linearGraphBarAwayTrans = linearGraphBarAwayTrans;
    this.linearGraphBarAwayValueLabel = linearGraphBarAwayValueLabel;
    this.linearGraphBarHome = linearGraphBarHome;
    this.linearGraphBarHomeTrans = linearGraphBarHomeTrans;
    this.linearGraphBarHomeValueLabel = linearGraphBarHomeValueLabel;
    this.linearGraphBarStatContainer = linearGraphBarStatContainer;
    this.linearGraphHome = linearGraphHome;
    this.linearGraphStatLabel = linearGraphStatLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxLinearGraphStatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxLinearGraphStatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attachment, so the inflater can give the root the
    // parent's layout params while attaching stays under this method's control; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.box_linear_graph_stat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxLinearGraphStatViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path; id always holds
    // the id tried last, so after a break it names the missing view.
    missingId: {
      id = R.id.linear_graph;
      // findChildViewById searches below rootView and returns null when nothing matches the id; a
      // view of a different class under that id fails the assignment with a ClassCastException.
      LinearLayout linearGraph = ViewBindings.findChildViewById(rootView, id);
      if (linearGraph == null) {
        break missingId;
      }

      id = R.id.linear_graph_away;
      LinearLayout linearGraphAway = ViewBindings.findChildViewById(rootView, id);
      if (linearGraphAway == null) {
        break missingId;
      }

      id = R.id.linear_graph_bar_away;
      ImageView linearGraphBarAway = ViewBindings.findChildViewById(rootView, id);
      if (linearGraphBarAway == null) {
        break missingId;
      }

      id = R.id.linear_graph_bar_away_trans;
      ImageView linearGraphBarAwayTrans = ViewBindings.findChildViewById(rootView, id);
      if (linearGraphBarAwayTrans == null) {
        break missingId;
      }

      id = R.id.linear_graph_bar_away_value_label;
      FontTextView linearGraphBarAwayValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (linearGraphBarAwayValueLabel == null) {
        break missingId;
      }

      id = R.id.linear_graph_bar_home;
      ImageView linearGraphBarHome = ViewBindings.findChildViewById(rootView, id);
      if (linearGraphBarHome == null) {
        break missingId;
      }

      id = R.id.linear_graph_bar_home_trans;
      ImageView linearGraphBarHomeTrans = ViewBindings.findChildViewById(rootView, id);
      if (linearGraphBarHomeTrans == null) {
        break missingId;
      }

      id = R.id.linear_graph_bar_home_value_label;
      FontTextView linearGraphBarHomeValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (linearGraphBarHomeValueLabel == null) {
        break missingId;
      }

      // Uses the root itself instead of a lookup, so this step cannot fail and leaves id
      // unchanged.
      LinearLayout linearGraphBarStatContainer = (LinearLayout) rootView;

      id = R.id.linear_graph_home;
      LinearLayout linearGraphHome = ViewBindings.findChildViewById(rootView, id);
      if (linearGraphHome == null) {
        break missingId;
      }

      id = R.id.linear_graph_stat_label;
      FontTextView linearGraphStatLabel = ViewBindings.findChildViewById(rootView, id);
      if (linearGraphStatLabel == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new BoxLinearGraphStatViewBinding((LinearLayout) rootView, linearGraph, linearGraphAway,
          linearGraphBarAway, linearGraphBarAwayTrans, linearGraphBarAwayValueLabel,
          linearGraphBarHome, linearGraphBarHomeTrans, linearGraphBarHomeValueLabel,
          linearGraphBarStatContainer, linearGraphHome, linearGraphStatLabel);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, for example
    // ending in id/linear_graph_home, so the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means every @NonNull field of a returned binding is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
