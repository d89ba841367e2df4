/*
 * Binds the view_audio_player_desc layout, rooted in a ConstraintLayout, to a description text
 * view and an image view. inflate creates the layout and passes it to bind. bind looks both
 * children up by ID and throws a NullPointerException naming the first one that is absent.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class ViewAudioPlayerDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView audioDesc;

  @NonNull
  public final ImageView audioPlayerImage;

  private ViewAudioPlayerDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView audioDesc, @NonNull ImageView audioPlayerImage) {
    this.rootView = rootView;
    this.audioDesc = audioDesc;
    this.audioPlayerImage = audioPlayerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioPlayerDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioPlayerDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_audio_player_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioPlayerDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These resource IDs are camelCase, so a failure message ends in :id/audioDesc or
      // :id/audioPlayerImage rather than a snake_case name.
      id = R.id.audioDesc;
      FontTextView audioDesc = ViewBindings.findChildViewById(rootView, id);
      if (audioDesc == null) {
        break missingId;
      }

      id = R.id.audioPlayerImage;
      ImageView audioPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerImage == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a ConstraintLayout.
      return new ViewAudioPlayerDescBinding((ConstraintLayout) rootView, audioDesc,
          audioPlayerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
