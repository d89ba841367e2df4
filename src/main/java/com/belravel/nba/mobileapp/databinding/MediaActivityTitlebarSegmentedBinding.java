/*
 * Binds a segmented title bar layout, rooted in a LinearLayout, to its left and right FontTextView
 * segments. inflate creates R.layout.media_activity_titlebar_segmented and passes it to bind. bind
 * requires both segment ids and throws, naming the first one that is absent.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class MediaActivityTitlebarSegmentedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView mediaTitlebarSegL;

  @NonNull
  public final FontTextView mediaTitlebarSegR;

  private MediaActivityTitlebarSegmentedBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView mediaTitlebarSegL, @NonNull FontTextView mediaTitlebarSegR) {
    this.rootView = rootView;
    this.mediaTitlebarSegL = mediaTitlebarSegL;
    this.mediaTitlebarSegR = mediaTitlebarSegR;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaActivityTitlebarSegmentedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaActivityTitlebarSegmentedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching happens below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.media_activity_titlebar_segmented, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaActivityTitlebarSegmentedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The left segment is checked before the right, so a layout missing both reports
      // media_titlebar_seg_l.
      id = R.id.media_titlebar_seg_l;
      FontTextView mediaTitlebarSegL = ViewBindings.findChildViewById(rootView, id);
      if (mediaTitlebarSegL == null) {
        break missingId;
      }

      id = R.id.media_titlebar_seg_r;
      FontTextView mediaTitlebarSegR = ViewBindings.findChildViewById(rootView, id);
      if (mediaTitlebarSegR == null) {
        break missingId;
      }

      // Reached only when both segments exist; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new MediaActivityTitlebarSegmentedBinding((LinearLayout) rootView, mediaTitlebarSegL,
          mediaTitlebarSegR);
    }
    // id still holds the lookup that failed, and it is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
