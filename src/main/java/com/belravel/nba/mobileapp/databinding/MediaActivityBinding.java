/*
 * Exposes the views of the media screen layout, rooted in a RelativeLayout, as typed public fields
 * covering a sponsor logo, the filter bar containers, two list widgets and a spacer. inflate
 * builds R.layout.media_activity and passes it to bind. bind looks up each child in declaration
 * order and fails fast on the first one absent, so a binding exists only when the layout carries
 * every required id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class MediaActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mediaActivitySponsorLogo;

  @NonNull
  public final FrameLayout mediaFilterBarGroup;

  @NonNull
  public final LinearLayout mediaFilterButtonFrame;

  /**
   * bind requires both a RecyclerView and a ListView, so a layout variant that drops either one
   * cannot be bound.
   */
  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final ListView mediaListview;

  /**
   * Typed as a plain View, so the lookup accepts any widget carrying the media_spacer id.
   */
  @NonNull
  public final View mediaSpacer;

  private MediaActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mediaActivitySponsorLogo, @NonNull FrameLayout mediaFilterBarGroup,
      @NonNull LinearLayout mediaFilterButtonFrame, @NonNull RecyclerView mediaList,
      @NonNull ListView mediaListview, @NonNull View mediaSpacer) {
    this.rootView = rootView;
    this.mediaActivitySponsorLogo = mediaActivitySponsorLogo;
    this.mediaFilterBarGroup = mediaFilterBarGroup;
    this.mediaFilterButtonFrame = mediaFilterButtonFrame;
    this.mediaList = mediaList;
    this.mediaListview = mediaListview;
    this.mediaSpacer = mediaSpacer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers with no container; the returned root has no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, otherwise addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.media_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Checks run in the order logo, filter bar group, button frame, RecyclerView, ListView,
      // spacer. With only the spacer missing, every earlier lookup succeeds and id ends as
      // R.id.media_spacer, which the error message then names.
      id = R.id.media_activity_sponsor_logo;
      ImageView mediaActivitySponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (mediaActivitySponsorLogo == null) {
        break missingId;
      }

      id = R.id.media_filter_bar_group;
      FrameLayout mediaFilterBarGroup = ViewBindings.findChildViewById(rootView, id);
      if (mediaFilterBarGroup == null) {
        break missingId;
      }

      id = R.id.media_filter_button_frame;
      LinearLayout mediaFilterButtonFrame = ViewBindings.findChildViewById(rootView, id);
      if (mediaFilterButtonFrame == null) {
        break missingId;
      }

      id = R.id.media_list;
      RecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      id = R.id.media_listview;
      ListView mediaListview = ViewBindings.findChildViewById(rootView, id);
      if (mediaListview == null) {
        break missingId;
      }

      id = R.id.media_spacer;
      View mediaSpacer = ViewBindings.findChildViewById(rootView, id);
      if (mediaSpacer == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other root type fails here with
      // ClassCastException, even after all children were found.
      return new MediaActivityBinding((RelativeLayout) rootView, mediaActivitySponsorLogo,
          mediaFilterBarGroup, mediaFilterButtonFrame, mediaList, mediaListview, mediaSpacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
