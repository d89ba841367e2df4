/*
 * Binds an image picker layout in which the LinearLayout root also serves as the picker container,
 * holding one image found by ID. inflate builds the tree and calls bind. bind looks up the image
 * and, on success, passes the root twice: once as the root and once as the container.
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

public final class H49ContentImagePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contentImagePicker;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout imagePickerContainer;

  private H49ContentImagePickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contentImagePicker, @NonNull LinearLayout imagePickerContainer) {
    this.rootView = rootView;
    this.contentImagePicker = contentImagePicker;
    this.imagePickerContainer = imagePickerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H49ContentImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H49ContentImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. If attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.h49_content_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H49ContentImagePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_image_picker;
      ImageView contentImagePicker = ViewBindings.findChildViewById(rootView, id);
      if (contentImagePicker == null) {
        break missingId;
      }

      // The lookup helper searches only the root's children, so an ID that sits on the root itself
      // cannot be found that way. The root is cast directly instead, and no null check is needed
      // here.
      LinearLayout imagePickerContainer = (LinearLayout) rootView;

      return new H49ContentImagePickerBinding((LinearLayout) rootView, contentImagePicker,
          imagePickerContainer);
    }
    // Only the image lookup can break out, so id names the image here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
