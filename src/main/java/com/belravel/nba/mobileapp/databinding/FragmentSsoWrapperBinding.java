/*
 * Binds the fragment_sso_wrapper layout, a ConstraintLayout root holding one FrameLayout
 * container. The inflate overloads build the tree and call bind, which finds the container by ID.
 * bind returns a binding exposing the container as a final field and the root through getRoot.
 * Either path throws NullPointerException naming sso_wrapper_container if that view is missing
 * from the tree.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class FragmentSsoWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ssoWrapperContainer;

  private FragmentSsoWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout ssoWrapperContainer) {
    this.rootView = rootView;
    this.ssoWrapperContainer = ssoWrapperContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSsoWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSsoWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters, never for attaching.
    // Attaching happens through addView when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_sso_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSsoWrapperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.sso_wrapper_container;
      FrameLayout ssoWrapperContainer = ViewBindings.findChildViewById(rootView, id);
      if (ssoWrapperContainer == null) {
        break missingId;
      }

      // Reached only after the lookup succeeds. The root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new FragmentSsoWrapperBinding((ConstraintLayout) rootView, ssoWrapperContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
