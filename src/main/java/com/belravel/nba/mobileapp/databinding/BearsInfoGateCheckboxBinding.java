/*
 * Binds bears_info_gate_checkbox: a CheckBox and a WebView holding its text, inside a LinearLayout
 * root that is also published as checkboxGrouping. inflate builds the view tree and hands it to
 * bind, which finds both children by id. bind either returns the binding or throws, naming
 * whichever child is missing first.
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

public final class BearsInfoGateCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkboxGrouping;

  @NonNull
  public final CheckBox chkbxMisc;

  /**
   * chkbxText is a WebView, not a text view, so its content is loaded as web content rather than
   * set with setText.
   */
  @NonNull
  public final WebView chkbxText;

  private BearsInfoGateCheckboxBinding(@NonNull LinearLayout rootView,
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
  public static BearsInfoGateCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BearsInfoGateCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that the view passed to bind is always the checkbox
    // layout's root.
    View root = inflater.inflate(R.layout.bears_info_gate_checkbox, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BearsInfoGateCheckboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed because the grouping is the root itself, so this step cannot fail the
      // missing-view check.
      LinearLayout checkboxGrouping = (LinearLayout) rootView;

      id = R.id.chkbx_misc;
      CheckBox chkbxMisc = ViewBindings.findChildViewById(rootView, id);
      if (chkbxMisc == null) {
        break missingId;
      }

      id = R.id.chkbx_text;
      // Checked after chkbx_misc, so that id is reported first when both are absent.
      WebView chkbxText = ViewBindings.findChildViewById(rootView, id);
      if (chkbxText == null) {
        break missingId;
      }

      return new BearsInfoGateCheckboxBinding((LinearLayout) rootView, checkboxGrouping, chkbxMisc,
          chkbxText);
    }
    // The exception text ends with the full resource name of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
