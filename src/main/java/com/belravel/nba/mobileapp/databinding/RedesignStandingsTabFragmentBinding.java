/*
 * Binds the redesign_standings_tab_fragment layout, rooted in a NestedScrollView, to typed
 * references for two FontTextView views and two LinearLayout containers. Callers either inflate
 * through an inflate overload or pass an already inflated tree to bind, and both routes end in the
 * same ordered lookup. bind resolves the four ids one by one and throws at the first that is
 * absent, so a returned binding always has every field set.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class RedesignStandingsTabFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FontTextView standingsFragmentConferenceButton;

  @NonNull
  public final FontTextView standingsFragmentDivisonButton;

  @NonNull
  public final LinearLayout standingsTabFragmentConferencesContainer;

  @NonNull
  public final LinearLayout standingsTabFragmentDivisionsContainer;

  /**
   * Private, so bind is the only path that builds an instance and its null checks cannot be
   * skipped.
   */
  private RedesignStandingsTabFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull FontTextView standingsFragmentConferenceButton,
      @NonNull FontTextView standingsFragmentDivisonButton,
      @NonNull LinearLayout standingsTabFragmentConferencesContainer,
      @NonNull LinearLayout standingsTabFragmentDivisionsContainer) {
    this.rootView = rootView;
    this.standingsFragmentConferenceButton = standingsFragmentConferenceButton;
    this.standingsFragmentDivisonButton = standingsFragmentDivisonButton;
    this.standingsTabFragmentConferencesContainer = standingsTabFragmentConferencesContainer;
    this.standingsTabFragmentDivisionsContainer = standingsTabFragmentDivisionsContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RedesignStandingsTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedesignStandingsTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.redesign_standings_tab_fragment, parent, false);
    // With attachToParent true the caller must supply a parent; a null one throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedesignStandingsTabFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor and lands on the error path below with id
    // still set to the failed lookup.
    missingId: {
      id = R.id.standings_fragment_conference_button;
      FontTextView standingsFragmentConferenceButton = ViewBindings.findChildViewById(rootView, id);
      if (standingsFragmentConferenceButton == null) {
        break missingId;
      }

      id = R.id.standings_fragment_divison_button;
      FontTextView standingsFragmentDivisonButton = ViewBindings.findChildViewById(rootView, id);
      if (standingsFragmentDivisonButton == null) {
        break missingId;
      }

      id = R.id.standings_tab_fragment_conferences_container;
      LinearLayout standingsTabFragmentConferencesContainer = ViewBindings.findChildViewById(rootView, id);
      if (standingsTabFragmentConferencesContainer == null) {
        break missingId;
      }

      id = R.id.standings_tab_fragment_divisions_container;
      LinearLayout standingsTabFragmentDivisionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (standingsTabFragmentDivisionsContainer == null) {
        break missingId;
      }

      return new RedesignStandingsTabFragmentBinding((NestedScrollView) rootView,
          standingsFragmentConferenceButton, standingsFragmentDivisonButton,
          standingsTabFragmentConferencesContainer, standingsTabFragmentDivisionsContainer);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // name rather than a number, for example ending in id/standings_fragment_divison_button when
    // that view is the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
