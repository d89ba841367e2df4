/*
 * Wraps the team_button_item_box_r layout, whose LinearLayout root must contain one FontButton
 * with id button_item_box_text. Both inflate overloads end in bind, which either returns the
 * binding with that button resolved or throws with the missing id's name.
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

import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.nba.mobileapp.R;

public final class TeamButtonItemBoxRBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontButton buttonItemBoxText;

  private TeamButtonItemBoxRBinding(@NonNull LinearLayout rootView,
      @NonNull FontButton buttonItemBoxText) {
    this.rootView = rootView;
    this.buttonItemBoxText = buttonItemBoxText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamButtonItemBoxRBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamButtonItemBoxRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.team_button_item_box_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamButtonItemBoxRBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.button_item_box_text;
      FontButton buttonItemBoxText = ViewBindings.findChildViewById(rootView, id);
      if (buttonItemBoxText == null) {
        break missingId;
      }

      // With one required child, the labeled block either returns here or falls through to the
      // exception with id set to button_item_box_text.
      return new TeamButtonItemBoxRBinding((LinearLayout) rootView, buttonItemBoxText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
