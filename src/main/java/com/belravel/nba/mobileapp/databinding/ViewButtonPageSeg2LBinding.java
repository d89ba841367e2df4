/*
 * Inflates or wraps the view_button_page_seg2_l layout and keeps typed references to its
 * LinearLayout root and its FontButton with id button_page_seg2_l_text. Both inflate overloads end
 * in bind, the only place that looks up the child and builds an instance, so the button is
 * resolved when the binding is created. The one-argument inflate uses no parent and no attachment.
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

import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.nba.mobileapp.R;

public final class ViewButtonPageSeg2LBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontButton buttonPageSeg2LText;

  private ViewButtonPageSeg2LBinding(@NonNull LinearLayout rootView,
      @NonNull FontButton buttonPageSeg2LText) {
    this.rootView = rootView;
    this.buttonPageSeg2LText = buttonPageSeg2LText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonPageSeg2LBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonPageSeg2LBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachment is false so the inflater can build layout params
    // that suit it. Attaching then happens through addView, so a caller passing true must also
    // supply a non-null parent.
    View root = inflater.inflate(R.layout.view_button_page_seg2_l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonPageSeg2LBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below when the required child view is absent.
    int id;
    missingId: {
      id = R.id.button_page_seg2_l_text;
      FontButton buttonPageSeg2LText = ViewBindings.findChildViewById(rootView, id);
      if (buttonPageSeg2LText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewButtonPageSeg2LBinding((LinearLayout) rootView, buttonPageSeg2LText);
    }
    // The numeric id is turned into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
