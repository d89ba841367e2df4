/*
 * Wraps the sso_link_account_activity layout, a ScrollView whose one bound child is the
 * accounts_frame LinearLayout, exposing that frame as a final field. Both inflate overloads pass
 * the new root to bind, which needs only that single lookup to succeed.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class SsoLinkAccountActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout accountsFrame;

  private SsoLinkAccountActivityBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout accountsFrame) {
    this.rootView = rootView;
    this.accountsFrame = accountsFrame;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoLinkAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoLinkAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding happens below, so a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sso_link_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoLinkAccountActivityBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break can only mean accounts_frame is missing, so the message always
    // names that id.
    missingId: {
      id = R.id.accounts_frame;
      LinearLayout accountsFrame = ViewBindings.findChildViewById(rootView, id);
      if (accountsFrame == null) {
        break missingId;
      }

      return new SsoLinkAccountActivityBinding((ScrollView) rootView, accountsFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
