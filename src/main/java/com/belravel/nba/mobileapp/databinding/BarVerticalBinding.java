/*
 * Binds the bar_vertical layout, giving typed access to its LinearLayout root, the linear_bar
 * container and the tv_bar label. inflate builds the tree and calls bind, which finds both
 * children by id and either returns the binding or throws naming the absent one.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class BarVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearBar;

  @NonNull
  public final FontTextView tvBar;

  private BarVerticalBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearBar,
      @NonNull FontTextView tvBar) {
    this.rootView = rootView;
    this.linearBar = linearBar;
    this.tvBar = tvBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, so the view returned is always the layout's
    // root, never the parent.
    View root = inflater.inflate(R.layout.bar_vertical, parent, false);
    if (attachToParent) {
      // Callers that pass true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarVerticalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linear_bar;
      // The same id names as bar_horizontal are used, which works because the search is confined
      // to this root's subtree.
      LinearLayout linearBar = ViewBindings.findChildViewById(rootView, id);
      if (linearBar == null) {
        break missingId;
      }

      id = R.id.tv_bar;
      FontTextView tvBar = ViewBindings.findChildViewById(rootView, id);
      if (tvBar == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException.
      return new BarVerticalBinding((LinearLayout) rootView, linearBar, tvBar);
    }
    // id still holds the lookup that failed, so the exception names linear_bar or tv_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
