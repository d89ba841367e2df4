/*
 * Binds the headline_link_view layout, whose root is itself an ImageView. There are no children to
 * look up, so bind only casts the root and stores it twice: as the root and as
 * headlineLinkViewImage.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.nba.mobileapp.R;

public final class HeadlineLinkViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Refers to the same object as rootView, so changes through either reference affect one view.
   */
  @NonNull
  public final ImageView headlineLinkViewImage;

  private HeadlineLinkViewBinding(@NonNull ImageView rootView,
      @NonNull ImageView headlineLinkViewImage) {
    this.rootView = rootView;
    this.headlineLinkViewImage = headlineLinkViewImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlineLinkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlineLinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.headline_link_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlineLinkViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup happens here, so a root that is not an ImageView fails with a
    // ClassCastException rather than a missing-id message.
    ImageView headlineLinkViewImage = (ImageView) rootView;

    return new HeadlineLinkViewBinding((ImageView) rootView, headlineLinkViewImage);
  }
}
