/*
 * Binds the form_field_type_image layout, whose root is itself the ImageView. So bind does no id
 * lookups and cannot fail on a missing child. Instead it checks that rootView is not null and
 * casts it. rootView and ssoFormFieldImage therefore refer to the same object.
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

public final class FormFieldTypeImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ssoFormFieldImage;

  private FormFieldTypeImageBinding(@NonNull ImageView rootView,
      @NonNull ImageView ssoFormFieldImage) {
    this.rootView = rootView;
    this.ssoFormFieldImage = ssoFormFieldImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldTypeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldTypeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own ImageView is returned and passed to bind; the
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.form_field_type_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldTypeImageBinding bind(@NonNull View rootView) {
    // No lookup would touch a null root here, and the casts below accept null, so this check is
    // the only step that stops a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException on this cast.
    ImageView ssoFormFieldImage = (ImageView) rootView;
    return new FormFieldTypeImageBinding((ImageView) rootView, ssoFormFieldImage);
  }
}
