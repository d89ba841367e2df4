/*
 * Binds the checkbox row layout, whose LinearLayout root also serves as the checkbox grouping, to
 * its CheckBox and the WebView beside it. Inflating and binding an existing view both go through
 * bind, which looks up the two children in order and throws on the first one missing.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class InfoGateCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkboxGrouping;

  @NonNull
  public final CheckBox chkbxMisc;

  @NonNull
  public final WebView chkbxText;

  private InfoGateCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkboxGrouping, @NonNull CheckBox chkbxMisc,
      @NonNull WebView chkbxText) {
    this.rootView = rootView;
    this.checkboxGrouping = checkboxGrouping;
    this.chkbxMisc = chkbxMisc;
    this.chkbxText = chkbxText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoGateCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoGateCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout parameters here; adding the view to it happens below, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.info_gate_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoGateCheckboxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the same object as rootView; a root that is not a LinearLayout throws
      // ClassCastException before either lookup.
      LinearLayout checkboxGrouping = (LinearLayout) rootView;
      id = R.id.chkbx_misc;
      CheckBox chkbxMisc = ViewBindings.findChildViewById(rootView, id);
      if (chkbxMisc == null) {
        break missingId;
      }

      // Reached only after chkbx_misc was found, so a missing chkbx_text is reported under its own
      // id.
      id = R.id.chkbx_text;
      WebView chkbxText = ViewBindings.findChildViewById(rootView, id);
      if (chkbxText == null) {
        break missingId;
      }

      return new InfoGateCheckboxBinding((LinearLayout) rootView, checkboxGrouping, chkbxMisc,
          chkbxText);
    }
    // id still holds the failed lookup, for example R.id.chkbx_text, and its full resource name
    // becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
