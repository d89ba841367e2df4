/*
 * Binds the info gate screen layout: a FrameLayout root holding a background image, a footer
 * WebView, the LinearLayout that hosts the gate's fields, a title, a register button, a skip
 * button and a terms button. bind walks these ids in a fixed order and stops at the first absent
 * view. The register button is not kept as a plain view; it is wrapped in its own
 * ColorButtonFullBinding, so callers reach its inner views through that nested binding. The
 * inflate methods only create the tree and hand it to bind.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class InfoGateFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final WebView footerWebview;

  @NonNull
  public final LinearLayout infoGateFields;

  @NonNull
  public final FontTextView pageTitle;

  /**
   * This holds a nested binding built from the view under register_button, not the view itself.
   */
  @NonNull
  public final ColorButtonFullBinding registerButton;

  @NonNull
  public final FontTextView skipButton;

  @NonNull
  public final FontTextView tAndCButton;

  private InfoGateFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull WebView footerWebview,
      @NonNull LinearLayout infoGateFields, @NonNull FontTextView pageTitle,
      @NonNull ColorButtonFullBinding registerButton, @NonNull FontTextView skipButton,
      @NonNull FontTextView tAndCButton) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.footerWebview = footerWebview;
    this.infoGateFields = infoGateFields;
    this.pageTitle = pageTitle;
    this.registerButton = registerButton;
    this.skipButton = skipButton;
    this.tAndCButton = tAndCButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoGateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoGateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached, so parent only supplies layout parameters; addView below attaches
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.info_gate_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoGateFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Unlike the grouping layouts, no field here is the root itself; every child, including
      // info_gate_fields, comes from a lookup.
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.footer_webview;
      WebView footerWebview = ViewBindings.findChildViewById(rootView, id);
      if (footerWebview == null) {
        break missingId;
      }

      id = R.id.info_gate_fields;
      LinearLayout infoGateFields = ViewBindings.findChildViewById(rootView, id);
      if (infoGateFields == null) {
        break missingId;
      }

      id = R.id.page_title;
      FontTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      // This is looked up as a plain View, since only the nested binding below needs its concrete
      // type.
      id = R.id.register_button;
      View registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }
      // This runs only after the null check, so the nested bind always receives a found view;
      // anything it throws passes straight out of this method.
      ColorButtonFullBinding binding_registerButton = ColorButtonFullBinding.bind(registerButton);

      // If register_button is present but skip_button is missing, the nested binding is already
      // built and is simply dropped when the exception is thrown.
      id = R.id.skip_button;
      FontTextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.t_and_c_button;
      FontTextView tAndCButton = ViewBindings.findChildViewById(rootView, id);
      if (tAndCButton == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException only here, after all children
      // were found.
      return new InfoGateFragmentBinding((FrameLayout) rootView, backgroundImage, footerWebview,
          infoGateFields, pageTitle, binding_registerButton, skipButton, tAndCButton);
    }
    // For example, with footer_webview missing, id still equals R.id.footer_webview and the
    // message ends with id/footer_webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
