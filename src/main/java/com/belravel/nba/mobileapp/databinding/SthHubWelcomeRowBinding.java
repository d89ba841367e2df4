/*
 * Holds the views of the sth_hub_welcome_row layout: a RelativeLayout root and two FontTextView
 * children. Each inflate overload inflates the layout detached, optionally adds it to the given
 * parent, and then calls bind. bind finds both children by id and throws a NullPointerException
 * naming the missing id if either lookup fails.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class SthHubWelcomeRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView sthHubWelcome;

  @NonNull
  public final FontTextView sthHubWelcomeCustomerName;

  /**
   * Only bind calls this, so both text fields are always non-null views found under the root.
   */
  private SthHubWelcomeRowBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView sthHubWelcome, @NonNull FontTextView sthHubWelcomeCustomerName) {
    this.rootView = rootView;
    this.sthHubWelcome = sthHubWelcome;
    this.sthHubWelcomeCustomerName = sthHubWelcomeCustomerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SthHubWelcomeRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the returned root has no parent and no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SthHubWelcomeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below; attachToParent true with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.sth_hub_welcome_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SthHubWelcomeRowBinding bind(@NonNull View rootView) {
    // Lookups run in order and stop at the first failure. If sth_hub_welcome is absent, the
    // customer-name lookup never runs and the message names sth_hub_welcome even when both ids are
    // missing.
    int id;
    missingId: {
      id = R.id.sth_hub_welcome;
      FontTextView sthHubWelcome = ViewBindings.findChildViewById(rootView, id);
      if (sthHubWelcome == null) {
        break missingId;
      }

      id = R.id.sth_hub_welcome_customer_name;
      FontTextView sthHubWelcomeCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (sthHubWelcomeCustomerName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new SthHubWelcomeRowBinding((RelativeLayout) rootView, sthHubWelcome,
          sthHubWelcomeCustomerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
