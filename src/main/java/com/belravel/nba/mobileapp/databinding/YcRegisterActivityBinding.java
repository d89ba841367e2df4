/*
 * Binds a layout whose LinearLayout root holds one FrameLayout, placeHolder, to receive other
 * views. bind resolves that frame and returns the binding, or throws NullPointerException naming
 * the ID when it is absent; the inflate overloads create the views and then call bind.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

@SuppressWarnings("checkstyle:All")
public final class YcRegisterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child this binding resolves; it is looked up under the ID place_holder.
   */
  @NonNull
  public final FrameLayout placeHolder;

  private YcRegisterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout placeHolder) {
    this.rootView = rootView;
    this.placeHolder = placeHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YcRegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YcRegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; when attachToParent is true, addView is
    // called afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.yc_register_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YcRegisterActivityBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.place_holder;
      FrameLayout placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, checked only after the child lookup succeeds.
      return new YcRegisterActivityBinding((LinearLayout) rootView, placeHolder);
    }
    // id still holds place_holder, the single lookup that can fail here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
