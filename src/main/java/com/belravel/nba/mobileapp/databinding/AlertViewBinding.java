/*
 * Binds the alert_view layout: a LinearLayout root whose four required children are two
 * FontTextViews and two ImageViews. The three-argument inflate builds the tree and can attach it,
 * then calls bind. bind looks up alert_description, alert_view_close, alert_view_go and alert_x in
 * turn and returns a binding only when all four are found; otherwise it throws, naming the first
 * missing id.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class AlertViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView alertDescription;

  @NonNull
  public final ImageView alertViewClose;

  @NonNull
  public final ImageView alertViewGo;

  @NonNull
  public final FontTextView alertX;

  /**
   * alertDescription and alertX share a type, as do alertViewClose and alertViewGo, so swapping
   * the arguments within either pair would still compile; keep the order bind uses.
   */
  private AlertViewBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView alertDescription, @NonNull ImageView alertViewClose,
      @NonNull ImageView alertViewGo, @NonNull FontTextView alertX) {
    this.rootView = rootView;
    this.alertDescription = alertDescription;
    this.alertViewClose = alertViewClose;
    this.alertViewGo = alertViewGo;
    this.alertX = alertX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the alert's own LinearLayout, which
    // the cast in bind needs.
    View root = inflater.inflate(R.layout.alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.alert_description;
      FontTextView alertDescription = ViewBindings.findChildViewById(rootView, id);
      if (alertDescription == null) {
        break missingId;
      }

      id = R.id.alert_view_close;
      ImageView alertViewClose = ViewBindings.findChildViewById(rootView, id);
      if (alertViewClose == null) {
        break missingId;
      }

      id = R.id.alert_view_go;
      ImageView alertViewGo = ViewBindings.findChildViewById(rootView, id);
      if (alertViewGo == null) {
        break missingId;
      }

      id = R.id.alert_x;
      FontTextView alertX = ViewBindings.findChildViewById(rootView, id);
      // alert_x is checked last, so it is reported as missing only when the other three are all
      // present.
      if (alertX == null) {
        break missingId;
      }

      return new AlertViewBinding((LinearLayout) rootView, alertDescription, alertViewClose,
          alertViewGo, alertX);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
