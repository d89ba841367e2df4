/*
 * Holds typed references to the views of the sso_linked_account_entry layout: a LinearLayout root,
 * a RelativeLayout, two FontTextView children and an ImageView. Both inflate overloads create the
 * layout and hand its root to bind. bind looks up each required child by ID and calls the private
 * constructor only after every lookup succeeds, so every public field of a returned instance is
 * non-null. If the layout lacks any of those IDs, bind throws rather than returning a partial
 * binding.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class SsoLinkedAccountEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout accountButton;

  @NonNull
  public final FontTextView accountDescription;

  @NonNull
  public final FontTextView buttonText;

  @NonNull
  public final ImageView linkedIcon;

  /**
   * Private, so instances come only from bind after each view has been found.
   */
  private SsoLinkedAccountEntryBinding(@NonNull final LinearLayout rootView,
      @NonNull final RelativeLayout accountButton, @NonNull final FontTextView accountDescription,
      @NonNull final FontTextView buttonText, @NonNull final ImageView linkedIcon) {
    this.rootView = rootView;
    this.accountButton = accountButton;
    this.accountDescription = accountDescription;
    this.buttonText = buttonText;
    this.linkedIcon = linkedIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoLinkedAccountEntryBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoLinkedAccountEntryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is passed while attachToRoot is forced to false, so the inflater uses the parent's
    // layout params for the root without attaching it; attaching is done separately by the addView
    // call below.
    final View root = inflater.inflate(R.layout.sso_linked_account_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoLinkedAccountEntryBinding bind(@NonNull final View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.account_button;
      // findChildViewById searches the descendants of rootView for the ID, and a null result means
      // the layout has no such view.
      final RelativeLayout accountButton = ViewBindings.findChildViewById(rootView, id);
      if (accountButton == null) {
        break missingId;
      }

      id = R.id.account_description;
      final FontTextView accountDescription = ViewBindings.findChildViewById(rootView, id);
      if (accountDescription == null) {
        break missingId;
      }

      id = R.id.button_text;
      final FontTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.linked_icon;
      final ImageView linkedIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkedIcon == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SsoLinkedAccountEntryBinding((LinearLayout) rootView, accountButton,
          accountDescription, buttonText, linkedIcon);
    }
    // Turns the numeric ID left by the failed lookup into its resource name, so a missing
    // linked_icon is reported by name rather than as an integer.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
