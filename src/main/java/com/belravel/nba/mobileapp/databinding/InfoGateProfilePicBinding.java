/*
 * Binds a layout whose root view is itself the circular profile image, so no child lookup is
 * needed and bind cannot fail on a missing id. Both inflate paths create the view and pass it to
 * bind, which only checks for null and casts.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.nba.mobileapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class InfoGateProfilePicBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  /**
   * This refers to the same object as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final CircleImageView profileImage;

  private InfoGateProfilePicBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView profileImage) {
    this.rootView = rootView;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoGateProfilePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoGateProfilePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the check below adds the view only when requested, and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.info_gate_profile_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoGateProfilePicBinding bind(@NonNull View rootView) {
    // Besides the cast, this is the only failure: a null view throws NullPointerException with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    CircleImageView profileImage = (CircleImageView) rootView;

    return new InfoGateProfilePicBinding((CircleImageView) rootView, profileImage);
  }
}
