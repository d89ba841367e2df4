/*
 * Exposes the stat_type_text layout, which holds away, home and stat-header text views under a
 * LinearLayout root. inflate builds the layout and calls bind. bind finds the three children in
 * order, throws a NullPointerException naming the first missing ID, and otherwise returns an
 * instance with all three.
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

public final class StatTypeTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Away and home are separate required fields; bind fails if either is absent.
   */
  @NonNull
  public final FontTextView boxStatTypeTextAway;

  @NonNull
  public final FontTextView boxStatTypeTextHome;

  /**
   * Looked up last, so it is named in the error only when away and home were both found.
   */
  @NonNull
  public final FontTextView boxStatTypeTextStatHeader;

  private StatTypeTextBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView boxStatTypeTextAway, @NonNull FontTextView boxStatTypeTextHome,
      @NonNull FontTextView boxStatTypeTextStatHeader) {
    this.rootView = rootView;
    this.boxStatTypeTextAway = boxStatTypeTextAway;
    this.boxStatTypeTextHome = boxStatTypeTextHome;
    this.boxStatTypeTextStatHeader = boxStatTypeTextStatHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatTypeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatTypeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout parameters; the root is added to it below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.stat_type_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatTypeTextBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks straight to the throw after this block, with id naming the child that
    // was not found.
    missingId: {
      id = R.id.box_stat_type_text_away;
      FontTextView boxStatTypeTextAway = ViewBindings.findChildViewById(rootView, id);
      if (boxStatTypeTextAway == null) {
        break missingId;
      }

      id = R.id.box_stat_type_text_home;
      FontTextView boxStatTypeTextHome = ViewBindings.findChildViewById(rootView, id);
      if (boxStatTypeTextHome == null) {
        break missingId;
      }

      id = R.id.box_stat_type_text_stat_header;
      FontTextView boxStatTypeTextStatHeader = ViewBindings.findChildViewById(rootView, id);
      if (boxStatTypeTextStatHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new StatTypeTextBinding((LinearLayout) rootView, boxStatTypeTextAway,
          boxStatTypeTextHome, boxStatTypeTextStatHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
