/*
 * Binds a LinearLayout title-bar layout that holds two FontButton children and exposes them as
 * public final fields. inflate inflates the layout and hands its root to bind. bind resolves each
 * child by id and only then calls the private constructor. A missing child ends in a
 * NullPointerException that names it, never in a partly filled binding.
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

public final class LiveVideoActivityTitlebarSegmentedNoLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontButton liveVideoActivityTitlebarSegmentedDrives;

  @NonNull
  public final FontButton liveVideoActivityTitlebarSegmentedReplays;

  private LiveVideoActivityTitlebarSegmentedNoLiveBinding(@NonNull LinearLayout rootView,
      @NonNull FontButton liveVideoActivityTitlebarSegmentedDrives,
      @NonNull FontButton liveVideoActivityTitlebarSegmentedReplays) {
    this.rootView = rootView;
    this.liveVideoActivityTitlebarSegmentedDrives = liveVideoActivityTitlebarSegmentedDrives;
    this.liveVideoActivityTitlebarSegmentedReplays = liveVideoActivityTitlebarSegmentedReplays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoActivityTitlebarSegmentedNoLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the view gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideoActivityTitlebarSegmentedNoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so the returned view is the layout root, not the parent. Attaching
    // happens afterwards by addView when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.live_video_activity_titlebar_segmented_no_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoActivityTitlebarSegmentedNoLiveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run drives first, then replays, and each records its id before searching. If drives
    // is missing, the replays lookup is skipped and id still holds the drives id for the error.
    missingId: {
      id = R.id.live_video_activity_titlebar_segmented_drives;
      FontButton liveVideoActivityTitlebarSegmentedDrives = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoActivityTitlebarSegmentedDrives == null) {
        break missingId;
      }

      id = R.id.live_video_activity_titlebar_segmented_replays;
      FontButton liveVideoActivityTitlebarSegmentedReplays = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoActivityTitlebarSegmentedReplays == null) {
        break missingId;
      }

      return new LiveVideoActivityTitlebarSegmentedNoLiveBinding((LinearLayout) rootView,
          liveVideoActivityTitlebarSegmentedDrives, liveVideoActivityTitlebarSegmentedReplays);
    }
    // The local String shares its name with the block label, which Java allows because labels live
    // in their own namespace. getResourceName gives the readable name of the id captured above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
