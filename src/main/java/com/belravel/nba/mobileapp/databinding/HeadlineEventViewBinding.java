/*
 * Binds the headline_event_view layout, a RelativeLayout holding an image and an included
 * event-info block that is wrapped in its own EventItemViewNoImageBinding. Callers get a binding
 * from inflate or bind. bind checks each required id in turn and throws if any is absent.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class HeadlineEventViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headlineEventViewImage;

  /**
   * Wraps the included view found under headline_event_view_info, so its children are reached
   * through this nested binding rather than directly from here.
   */
  @NonNull
  public final EventItemViewNoImageBinding headlineEventViewInfo;

  private HeadlineEventViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView headlineEventViewImage,
      @NonNull EventItemViewNoImageBinding headlineEventViewInfo) {
    this.rootView = rootView;
    this.headlineEventViewImage = headlineEventViewImage;
    this.headlineEventViewInfo = headlineEventViewInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlineEventViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlineEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.headline_event_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlineEventViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id at the first view not found. For
    // example, if the image is present but the info view is not, the message names
    // headline_event_view_info.
    missingId: {
      id = R.id.headline_event_view_image;
      ImageView headlineEventViewImage = ViewBindings.findChildViewById(rootView, id);
      if (headlineEventViewImage == null) {
        break missingId;
      }

      id = R.id.headline_event_view_info;
      View headlineEventViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (headlineEventViewInfo == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here before this binding is built.
      EventItemViewNoImageBinding binding_headlineEventViewInfo = EventItemViewNoImageBinding.bind(headlineEventViewInfo);

      return new HeadlineEventViewBinding((RelativeLayout) rootView, headlineEventViewImage,
          binding_headlineEventViewInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
