/*
 * Binds the instruction_overlay layout, a FrameLayout root with an ImageView and a tint layer on
 * it. The inflate overloads build the tree and defer to bind, which looks up the image before the
 * tint layer and throws NullPointerException naming the first id that is absent. Callers reach the
 * children through the public fields and the FrameLayout through getRoot.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class InstructionOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView instructionOverlayImageView;

  /**
   * Typed as a plain View, so any widget carrying the id instruction_overlay_tint_layer satisfies
   * the lookup; only view-level methods are available through this field.
   */
  @NonNull
  public final View instructionOverlayTintLayer;

  private InstructionOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView instructionOverlayImageView,
      @NonNull View instructionOverlayTintLayer) {
    this.rootView = rootView;
    this.instructionOverlayImageView = instructionOverlayImageView;
    this.instructionOverlayTintLayer = instructionOverlayTintLayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructionOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructionOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes parent's layout params without being added; addView below then requires a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.instruction_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructionOverlayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.instruction_overlay_image_view;
      ImageView instructionOverlayImageView = ViewBindings.findChildViewById(rootView, id);
      if (instructionOverlayImageView == null) {
        break missingId;
      }

      // Checked only after the image is found, so when both views are missing the reported id is
      // instruction_overlay_image_view.
      id = R.id.instruction_overlay_tint_layer;
      View instructionOverlayTintLayer = ViewBindings.findChildViewById(rootView, id);
      if (instructionOverlayTintLayer == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException even though both
      // children were found.
      return new InstructionOverlayBinding((FrameLayout) rootView, instructionOverlayImageView,
          instructionOverlayTintLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
