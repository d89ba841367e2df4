/*
 * Exposes the standings_tab_fragment layout: a ScrollView root with one required LinearLayout
 * container inside it. inflate builds the layout and passes it to bind, which finds the container
 * or throws a NullPointerException naming its ID.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

/**
 * Unlike the row bindings, the root here is a ScrollView, and getRoot returns that type.
 */
public final class StandingsTabFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout standingsTabFragmentContainer;

  private StandingsTabFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout standingsTabFragmentContainer) {
    this.rootView = rootView;
    this.standingsTabFragmentContainer = standingsTabFragmentContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StandingsTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandingsTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.standings_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandingsTabFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.standings_tab_fragment_container;
      LinearLayout standingsTabFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (standingsTabFragmentContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type throws
      // ClassCastException.
      return new StandingsTabFragmentBinding((ScrollView) rootView, standingsTabFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
