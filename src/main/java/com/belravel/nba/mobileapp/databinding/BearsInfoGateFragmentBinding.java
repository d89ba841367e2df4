/*
 * Binds the views of the bears_info_gate_fragment layout to typed fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves each required child by id in a fixed order and either returns a fully
 * populated instance or throws, naming the first id it could not find. The register button is kept
 * as a nested binding of an included layout rather than as a plain view. Every field is final and
 * set once in the private constructor, so an instance never holds a partial set of views.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class BearsInfoGateFragmentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final WebView footerWebview;

  @NonNull
  public final LinearLayout infoGateFields;

  @NonNull
  public final FontTextView pageHeaderSubtitle;

  @NonNull
  public final FontTextView pageHeaderTitle;

  @NonNull
  public final FontTextView pageTitle;

  /**
   * Wraps the included view found under register_button, so its inner children are reached through
   * this nested binding.
   */
  @NonNull
  public final ColorButtonFullBinding registerButton;

  @NonNull
  public final FontTextView skipButton;

  @NonNull
  public final FontTextView tAndCButton;

  private BearsInfoGateFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ImageView backgroundImage, @NonNull WebView footerWebview,
      @NonNull LinearLayout infoGateFields, @NonNull FontTextView pageHeaderSubtitle,
      @NonNull FontTextView pageHeaderTitle, @NonNull FontTextView pageTitle,
      @NonNull ColorButtonFullBinding registerButton, @NonNull FontTextView skipButton,
      @NonNull FontTextView tAndCButton) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.footerWebview = footerWebview;
    this.infoGateFields = infoGateFields;
    this.pageHeaderSubtitle = pageHeaderSubtitle;
    this.pageHeaderTitle = pageHeaderTitle;
    this.pageTitle = pageTitle;
    this.registerButton = registerButton;
    this.skipButton = skipButton;
    this.tAndCButton = tAndCButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BearsInfoGateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BearsInfoGateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. Attaching is left
    // to the explicit addView below, so this call returns the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.bears_info_gate_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BearsInfoGateFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a break leaves id holding the view that failed.
      // For example, if footer_webview is absent, id is R.id.footer_webview, and background_image
      // has already been found.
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

      id = R.id.page_header_subtitle;
      FontTextView pageHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (pageHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.page_header_title;
      FontTextView pageHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageHeaderTitle == null) {
        break missingId;
      }

      id = R.id.page_title;
      FontTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.register_button;
      View registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }
      // This runs only after the raw view was found, so the nested bind never receives null.
      ColorButtonFullBinding binding_registerButton = ColorButtonFullBinding.bind(registerButton);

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

      // The cast assumes the layout's root is a ScrollView; any other root type fails here with a
      // ClassCastException.
      return new BearsInfoGateFragmentBinding((ScrollView) rootView, backgroundImage, footerWebview,
          infoGateFields, pageHeaderSubtitle, pageHeaderTitle, pageTitle, binding_registerButton,
          skipButton, tAndCButton);
    }
    // This is reached only through a break, so id names the missing view. getResourceName turns it
    // into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
