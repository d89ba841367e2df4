/*
 * Binds the ImageView with id exclusive_image_photo in the exclusive_image_activity layout. Both
 * inflate overloads create the layout and pass its root to bind, and bind can also wrap a root a
 * caller already has. When the photo view is missing, bind throws with the resource name of its
 * id. The root must be a RelativeLayout, or the cast in bind throws.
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

public final class ExclusiveImageActivityBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView exclusiveImagePhoto;

  /**
   * Private; only bind creates instances, after the photo view has been found.
   */
  private ExclusiveImageActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView exclusiveImagePhoto) {
    this.rootView = rootView;
    this.exclusiveImagePhoto = exclusiveImagePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExclusiveImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExclusiveImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the returned view stays the layout root because
    // attaching is done separately. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.exclusive_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExclusiveImageActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // A missing photo view breaks to the error after this block, with id still set to
    // exclusive_image_photo.
    missingId: {
      id = R.id.exclusive_image_photo;
      ImageView exclusiveImagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveImagePhoto == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed in is not a RelativeLayout.
      return new ExclusiveImageActivityBinding((RelativeLayout) rootView, exclusiveImagePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
