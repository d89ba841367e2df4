/*
 * Binds the card_nfl_live_stream_fragment layout to an object exposing its LinearLayout root, a
 * player container, two text overlays and a FrameLayout. inflate inflates the layout and passes
 * the root to bind. bind resolves the four children in a fixed sequence and constructs the binding
 * only when every one is present. The result gives direct field access to these views without
 * repeated lookups.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class CardNflLiveStreamFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout anvatoPlayerFragment;

  @NonNull
  public final FontTextView cellularOverlay;

  @NonNull
  public final FontTextView locationOverlay;

  @NonNull
  public final FrameLayout nflLiveStreamRoot;

  private CardNflLiveStreamFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout anvatoPlayerFragment, @NonNull FontTextView cellularOverlay,
      @NonNull FontTextView locationOverlay, @NonNull FrameLayout nflLiveStreamRoot) {
    this.rootView = rootView;
    this.anvatoPlayerFragment = anvatoPlayerFragment;
    this.cellularOverlay = cellularOverlay;
    this.locationOverlay = locationOverlay;
    this.nflLiveStreamRoot = nflLiveStreamRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNflLiveStreamFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the view unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNflLiveStreamFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind needs.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.card_nfl_live_stream_fragment, parent, false);
    // A null parent with attachToParent true fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardNflLiveStreamFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Children are checked in this order, so if several are absent the error names the earliest
      // id in this sequence.
      id = R.id.anvato_player_fragment;
      LinearLayout anvatoPlayerFragment = ViewBindings.findChildViewById(rootView, id);
      if (anvatoPlayerFragment == null) {
        break missingId;
      }

      id = R.id.cellular_overlay;
      // Each lookup also fixes the expected type. A view with this id that is not a FontTextView
      // throws ClassCastException at the assignment.
      FontTextView cellularOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cellularOverlay == null) {
        break missingId;
      }

      id = R.id.location_overlay;
      FontTextView locationOverlay = ViewBindings.findChildViewById(rootView, id);
      if (locationOverlay == null) {
        break missingId;
      }

      id = R.id.nfl_live_stream_root;
      // The FrameLayout must be a descendant of the root. The root's own id is not matched by this
      // lookup.
      FrameLayout nflLiveStreamRoot = ViewBindings.findChildViewById(rootView, id);
      if (nflLiveStreamRoot == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new CardNflLiveStreamFragmentBinding((LinearLayout) rootView, anvatoPlayerFragment,
          cellularOverlay, locationOverlay, nflLiveStreamRoot);
    }
    // id holds whichever lookup failed last before the break, so the message names exactly that
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
