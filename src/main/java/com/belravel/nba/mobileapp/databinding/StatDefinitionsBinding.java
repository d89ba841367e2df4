/*
 * Exposes the stat_definitions layout, a flexbox container and an open indicator image under a
 * LinearLayout root. inflate builds the layout and passes its root to bind. bind finds both
 * children or throws a NullPointerException naming the first missing ID.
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

import com.google.android.flexbox.FlexboxLayout;
import com.belravel.nba.mobileapp.R;

public final class StatDefinitionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FlexboxLayout from the Google flexbox library, not a platform layout; bind requires the view
   * with this ID to be of that type.
   */
  @NonNull
  public final FlexboxLayout statDefinitionDetailContainer;

  /**
   * An ImageView, unlike the text views in the other bindings.
   */
  @NonNull
  public final ImageView statDefinitionOpenIndicator;

  private StatDefinitionsBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout statDefinitionDetailContainer,
      @NonNull ImageView statDefinitionOpenIndicator) {
    this.rootView = rootView;
    this.statDefinitionDetailContainer = statDefinitionDetailContainer;
    this.statDefinitionOpenIndicator = statDefinitionOpenIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatDefinitionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatDefinitionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.stat_definitions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatDefinitionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stat_definition_detail_container;
      // findChildViewById infers its return type from this declaration, so a view with this ID
      // that is not a FlexboxLayout throws ClassCastException rather than reaching the null check.
      FlexboxLayout statDefinitionDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (statDefinitionDetailContainer == null) {
        break missingId;
      }

      id = R.id.stat_definition_open_indicator;
      ImageView statDefinitionOpenIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statDefinitionOpenIndicator == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new StatDefinitionsBinding((LinearLayout) rootView, statDefinitionDetailContainer,
          statDefinitionOpenIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
