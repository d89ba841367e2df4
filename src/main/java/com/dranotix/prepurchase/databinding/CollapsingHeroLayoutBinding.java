/*
 * Wraps the collapsing hero header layout in a holder; the layout's root is a CollapsibleToolbar.
 * The holder gives typed references to the hero image, its blurred copy, the title text, the title
 * background and the gradient overlay. inflate always creates the view detached, adds it to a
 * parent if asked, and then hands it to bind, which also serves views inflated elsewhere. bind
 * looks up the five child ids in a fixed order and throws on the first one that is missing, naming
 * its resource.
 */
package com.dranotix.prepurchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.prepurchase.R;
import com.dranotix.prepurchase.util.CollapsibleToolbar;

public final class CollapsingHeroLayoutBinding implements ViewBinding {
  @NonNull
  private final CollapsibleToolbar rootView;

  /**
   * This is the same object as the private root, because the layout's root view also serves as the
   * collapsing toolbar.
   */
  @NonNull
  public final CollapsibleToolbar collapsingToolbar;

  @NonNull
  public final View gradOverlay;

  @NonNull
  public final ImageView ivIgniteHeroImage;

  @NonNull
  public final ImageView ivIgniteHeroImageBlur;

  @NonNull
  public final TextView tvHeroTitle;

  @NonNull
  public final View vTitleBackground;

  private CollapsingHeroLayoutBinding(@NonNull CollapsibleToolbar rootView,
      @NonNull CollapsibleToolbar collapsingToolbar, @NonNull View gradOverlay,
      @NonNull ImageView ivIgniteHeroImage, @NonNull ImageView ivIgniteHeroImageBlur,
      @NonNull TextView tvHeroTitle, @NonNull View vTitleBackground) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.gradOverlay = gradOverlay;
    this.ivIgniteHeroImage = ivIgniteHeroImage;
    this.ivIgniteHeroImageBlur = ivIgniteHeroImageBlur;
    this.tvHeroTitle = tvHeroTitle;
    this.vTitleBackground = vTitleBackground;
  }

  @Override
  @NonNull
  public CollapsibleToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsingHeroLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollapsingHeroLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps root pointing at the
    // inflated layout rather than at parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.collapsing_hero_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollapsingHeroLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is used as collapsingToolbar, so no lookup is made for it; a root of any
      // other type throws ClassCastException here, before any child is checked.
      CollapsibleToolbar collapsingToolbar = (CollapsibleToolbar) rootView;
      // Each step assigns id before its lookup, so on a miss the code after the block reports
      // exactly the id that was not found. For example, if only the title is absent, the three
      // image and overlay checks pass and the message carries the resource name of tv_hero_title.
      id = R.id.grad_overlay;
      View gradOverlay = ViewBindings.findChildViewById(rootView, id);
      if (gradOverlay == null) {
        break missingId;
      }

      id = R.id.iv_ignite_hero_image;
      ImageView ivIgniteHeroImage = ViewBindings.findChildViewById(rootView, id);
      if (ivIgniteHeroImage == null) {
        break missingId;
      }

      id = R.id.iv_ignite_hero_image_blur;
      ImageView ivIgniteHeroImageBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivIgniteHeroImageBlur == null) {
        break missingId;
      }

      id = R.id.tv_hero_title;
      TextView tvHeroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroTitle == null) {
        break missingId;
      }

      id = R.id.v_title_background;
      View vTitleBackground = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBackground == null) {
        break missingId;
      }

      return new CollapsingHeroLayoutBinding((CollapsibleToolbar) rootView, collapsingToolbar,
          gradOverlay, ivIgniteHeroImage, ivIgniteHeroImageBlur, tvHeroTitle, vTitleBackground);
    }
    // getResourceName gives the package, type and entry name of the failing id, which is easier to
    // read than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
