/*
 * Binds the fantasy_search_cell layout, a LinearLayout holding two FontTextViews and an ImageView.
 * Both inflate overloads create the tree and delegate to bind, which is also the entry point for a
 * row that is already inflated. bind resolves the description, logo and name in that order and
 * throws on the first absent one, so a returned binding has all three fields set.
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

public final class FantasySearchCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView fantasySearchCellDescription;

  @NonNull
  public final ImageView fantasySearchCellLogo;

  @NonNull
  public final FontTextView fantasySearchCellName;

  private FantasySearchCellBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView fantasySearchCellDescription,
      @NonNull ImageView fantasySearchCellLogo, @NonNull FontTextView fantasySearchCellName) {
    this.rootView = rootView;
    this.fantasySearchCellDescription = fantasySearchCellDescription;
    this.fantasySearchCellLogo = fantasySearchCellLogo;
    this.fantasySearchCellName = fantasySearchCellName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FantasySearchCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FantasySearchCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fantasy_search_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FantasySearchCellBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the code after the labeled block can turn the failing id into
    // its resource name for the error message.
    int id;
    missingId: {
      id = R.id.fantasy_search_cell_description;
      FontTextView fantasySearchCellDescription = ViewBindings.findChildViewById(rootView, id);
      if (fantasySearchCellDescription == null) {
        break missingId;
      }

      id = R.id.fantasy_search_cell_logo;
      ImageView fantasySearchCellLogo = ViewBindings.findChildViewById(rootView, id);
      if (fantasySearchCellLogo == null) {
        break missingId;
      }

      id = R.id.fantasy_search_cell_name;
      FontTextView fantasySearchCellName = ViewBindings.findChildViewById(rootView, id);
      if (fantasySearchCellName == null) {
        break missingId;
      }

      // rootView is cast without a type check; a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view exception.
      return new FantasySearchCellBinding((LinearLayout) rootView, fantasySearchCellDescription,
          fantasySearchCellLogo, fantasySearchCellName);
    }
    // getResourceName returns the full resource name, and the exception message is the fixed
    // prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
