/*
 * Inflates or binds the inline_ad_layout layout and exposes its LinearLayout root twice, once
 * through getRoot and once as adContainer, together with two children found by id. bind checks the
 * image first and the nested container second, and the first one that is absent is the one named
 * in the thrown exception. The inflate overloads only create the view tree and then hand it to
 * bind.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class InlineAdLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind assigns the root itself here, so adContainer and getRoot() return
   * the same LinearLayout object.
   */
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final LinearLayout adViewContainer;

  private InlineAdLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adContainer,
      @NonNull ImageView adImage, @NonNull LinearLayout adViewContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adImage = adImage;
    this.adViewContainer = adViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout params without being attached; attaching afterwards requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.inline_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineAdLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      LinearLayout adContainer = (LinearLayout) rootView;

      // Lookups run in a fixed order, so if both children are missing, id still holds adImage when
      // the block is left and only that id is reported.
      id = R.id.adImage;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.adViewContainer;
      LinearLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout a second time matches adContainer, since both come from
      // the same view.
      return new InlineAdLayoutBinding((LinearLayout) rootView, adContainer, adImage,
          adViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
