/*
 * Gives typed access to the activity_gameday_exp layout: a RelativeLayout root holding a confirm
 * button, a RecyclerView and a header text. bind looks up the three children in turn and either
 * returns a binding holding all of them or throws with the resource name of the first one missing.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class ActivityGamedayExpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView gamedayConfirmButton;

  @NonNull
  public final RecyclerView gamedayExpRecyclerView;

  @NonNull
  public final FontTextView gamedayHeaderText;

  private ActivityGamedayExpBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView gamedayConfirmButton, @NonNull RecyclerView gamedayExpRecyclerView,
      @NonNull FontTextView gamedayHeaderText) {
    this.rootView = rootView;
    this.gamedayConfirmButton = gamedayConfirmButton;
    this.gamedayExpRecyclerView = gamedayExpRecyclerView;
    this.gamedayHeaderText = gamedayHeaderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGamedayExpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGamedayExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent by hand, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_gameday_exp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGamedayExpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gameday_confirm_button;
      FontTextView gamedayConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (gamedayConfirmButton == null) {
        break missingId;
      }

      // The id constant is spelled with an upper-case View, and the lookup uses it exactly as
      // written.
      id = R.id.gameday_exp_recycler_View;
      RecyclerView gamedayExpRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gamedayExpRecyclerView == null) {
        break missingId;
      }

      id = R.id.gameday_header_text;
      FontTextView gamedayHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (gamedayHeaderText == null) {
        break missingId;
      }

      // All three were found; the root must be a RelativeLayout, or the cast throws
      // ClassCastException instead of the NullPointerException below.
      return new ActivityGamedayExpBinding((RelativeLayout) rootView, gamedayConfirmButton,
          gamedayExpRecyclerView, gamedayHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
