/*
 * Wraps a layout with a single ExoPlayer PlayerView under a ConstraintLayout root. inflate creates
 * the layout and passes it to bind. bind finds the player by ID and throws a NullPointerException
 * naming that ID if it is absent.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.belravel.nba.mobileapp.R;

public final class H49ContentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null on every instance, since the private constructor runs only after the lookup succeeds.
   * The view must be a PlayerView or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final PlayerView contentVideo;

  private H49ContentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView contentVideo) {
    this.rootView = rootView;
    this.contentVideo = contentVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H49ContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H49ContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent if one is given. Attaching is left to addView below,
    // which runs only when attachToParent is true and requires a non-null parent.
    View root = inflater.inflate(R.layout.h49_content_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H49ContentVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_video;
      PlayerView contentVideo = ViewBindings.findChildViewById(rootView, id);
      if (contentVideo == null) {
        break missingId;
      }

      return new H49ContentVideoBinding((ConstraintLayout) rootView, contentVideo);
    }
    // Only the player lookup breaks out, so the message names its ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
