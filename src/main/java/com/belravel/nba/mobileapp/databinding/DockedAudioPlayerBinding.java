/*
 * Binds the docked_audio_player layout: a ConstraintLayout root with an item image, a title text,
 * play/pause and close image views, and a Guideline. inflate creates the view tree and passes it
 * to bind. bind looks up the five children by id in order and builds the binding only when all are
 * present. Otherwise it throws with the resource name of the first missing child.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class DockedAudioPlayerBinding implements ViewBinding {
  /**
   * ConstraintLayout root, returned by getRoot as the view to place in a hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioItemImage;

  @NonNull
  public final FontTextView audioItemTitle;

  @NonNull
  public final ImageView audioPlayPauseButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * A Guideline is a ConstraintLayout helper view used for positioning; bind requires it like the
   * visible children, so a layout without it makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Private so that instances are created only by bind after all five lookups succeed.
   */
  private DockedAudioPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioItemImage, @NonNull FontTextView audioItemTitle,
      @NonNull ImageView audioPlayPauseButton, @NonNull ImageView closeButton,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.audioItemImage = audioItemImage;
    this.audioItemTitle = audioItemTitle;
    this.audioPlayPauseButton = audioPlayPauseButton;
    this.closeButton = closeButton;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DockedAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DockedAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the docked player root, not parent, is returned; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.docked_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DockedAudioPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The guideline is looked up last, so if both it and the close button are missing, id ends at
    // R.id.close_button and the guideline is never checked.
    missingId: {
      id = R.id.audio_item_image;
      ImageView audioItemImage = ViewBindings.findChildViewById(rootView, id);
      if (audioItemImage == null) {
        break missingId;
      }

      id = R.id.audio_item_title;
      FontTextView audioItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioItemTitle == null) {
        break missingId;
      }

      id = R.id.audio_play_pause_button;
      ImageView audioPlayPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayPauseButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout; any other root type makes the cast throw
      // ClassCastException.
      return new DockedAudioPlayerBinding((ConstraintLayout) rootView, audioItemImage,
          audioItemTitle, audioPlayPauseButton, closeButton, guideline);
    }
    // Builds the exception message from the full resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
