/*
 * Exposes the stat_box layout's four title and four value text views as typed fields on a
 * LinearLayout root. Both inflate methods end in bind, which searches the root for each of the
 * eight children and throws a NullPointerException naming the first missing ID. It builds an
 * instance only when all of them are found.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class StatBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Titles 1 to 4 pair by number with values 1 to 4; the binding keeps them as separate fields and
   * does not link them.
   */
  @NonNull
  public final FontTextView statBoxTitle1;

  @NonNull
  public final FontTextView statBoxTitle2;

  @NonNull
  public final FontTextView statBoxTitle3;

  @NonNull
  public final FontTextView statBoxTitle4;

  @NonNull
  public final FontTextView statBoxValue1;

  @NonNull
  public final FontTextView statBoxValue2;

  @NonNull
  public final FontTextView statBoxValue3;

  @NonNull
  public final FontTextView statBoxValue4;

  /**
   * Private; bind is the only caller, and it passes the views only after each one was found.
   */
  private StatBoxBinding(@NonNull LinearLayout rootView, @NonNull FontTextView statBoxTitle1,
      @NonNull FontTextView statBoxTitle2, @NonNull FontTextView statBoxTitle3,
      @NonNull FontTextView statBoxTitle4, @NonNull FontTextView statBoxValue1,
      @NonNull FontTextView statBoxValue2, @NonNull FontTextView statBoxValue3,
      @NonNull FontTextView statBoxValue4) {
    this.rootView = rootView;
    this.statBoxTitle1 = statBoxTitle1;
    this.statBoxTitle2 = statBoxTitle2;
    this.statBoxTitle3 = statBoxTitle3;
    this.statBoxTitle4 = statBoxTitle4;
    this.statBoxValue1 = statBoxValue1;
    this.statBoxValue2 = statBoxValue2;
    this.statBoxValue3 = statBoxValue3;
    this.statBoxValue4 = statBoxValue4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for the root's layout parameters; it is added to the parent below
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.stat_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatBoxBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw below this block, with id still set to the ID that was
    // not found.
    missingId: {
      // All four titles are checked before any value, so if both title 3 and value 1 are missing,
      // the message names title 3.
      id = R.id.stat_box_title_1;
      FontTextView statBoxTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (statBoxTitle1 == null) {
        break missingId;
      }

      id = R.id.stat_box_title_2;
      FontTextView statBoxTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (statBoxTitle2 == null) {
        break missingId;
      }

      id = R.id.stat_box_title_3;
      FontTextView statBoxTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (statBoxTitle3 == null) {
        break missingId;
      }

      id = R.id.stat_box_title_4;
      FontTextView statBoxTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (statBoxTitle4 == null) {
        break missingId;
      }

      id = R.id.stat_box_value_1;
      FontTextView statBoxValue1 = ViewBindings.findChildViewById(rootView, id);
      if (statBoxValue1 == null) {
        break missingId;
      }

      id = R.id.stat_box_value_2;
      FontTextView statBoxValue2 = ViewBindings.findChildViewById(rootView, id);
      if (statBoxValue2 == null) {
        break missingId;
      }

      id = R.id.stat_box_value_3;
      FontTextView statBoxValue3 = ViewBindings.findChildViewById(rootView, id);
      if (statBoxValue3 == null) {
        break missingId;
      }

      id = R.id.stat_box_value_4;
      FontTextView statBoxValue4 = ViewBindings.findChildViewById(rootView, id);
      if (statBoxValue4 == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new StatBoxBinding((LinearLayout) rootView, statBoxTitle1, statBoxTitle2, statBoxTitle3,
          statBoxTitle4, statBoxValue1, statBoxValue2, statBoxValue3, statBoxValue4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
