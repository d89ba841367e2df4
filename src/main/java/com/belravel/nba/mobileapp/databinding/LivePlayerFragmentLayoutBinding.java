/*
 * Gives typed access to a player screen layout under a LinearLayout root. It holds a video
 * FrameLayout, a LinearLayout named anvatoPlayerFragment, an image named cta, and two FontTextView
 * overlays. bind looks up five child ids in a fixed order and throws NullPointerException naming
 * the first one missing. The public root field is the root view itself, so it and getRoot return
 * the same object.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class LivePlayerFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout anvatoPlayerFragment;

  @NonNull
  public final FontTextView cellularOverlay;

  @NonNull
  public final ImageView cta;

  @NonNull
  public final FontTextView locationOverlay;

  /**
   * Holds the same object as rootView. bind fills it by casting the root, not by searching, so it
   * cannot be missing.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout videoContainer;

  private LivePlayerFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout anvatoPlayerFragment, @NonNull FontTextView cellularOverlay,
      @NonNull ImageView cta, @NonNull FontTextView locationOverlay, @NonNull LinearLayout root,
      @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.anvatoPlayerFragment = anvatoPlayerFragment;
    this.cellularOverlay = cellularOverlay;
    this.cta = cta;
    this.locationOverlay = locationOverlay;
    this.root = root;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent provides layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. When attachToParent is true, the root is added below,
    // and parent must be non-null.
    View root = inflater.inflate(R.layout.live_player_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayerFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is anvatoPlayerFragment, cellularOverlay, cta, locationOverlay,
    // videoContainer. id holds the current one, so a break reports exactly that view.
    missingId: {
      id = R.id.anvato_player_fragment;
      LinearLayout anvatoPlayerFragment = ViewBindings.findChildViewById(rootView, id);
      if (anvatoPlayerFragment == null) {
        break missingId;
      }

      id = R.id.cellular_overlay;
      FontTextView cellularOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cellularOverlay == null) {
        break missingId;
      }

      id = R.id.cta;
      ImageView cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.location_overlay;
      FontTextView locationOverlay = ViewBindings.findChildViewById(rootView, id);
      if (locationOverlay == null) {
        break missingId;
      }

      // No lookup or null check for this field. A root that is not a LinearLayout fails here with
      // ClassCastException before videoContainer is searched.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Both the first argument and root are the same cast rootView, so the binding holds the root
      // view under two names.
      return new LivePlayerFragmentLayoutBinding((LinearLayout) rootView, anvatoPlayerFragment,
          cellularOverlay, cta, locationOverlay, root, videoContainer);
    }
    // Example: if only video_container is missing, the four earlier lookups and the root cast
    // succeed, and the message names R.id.video_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
