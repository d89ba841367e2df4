/*
 * Binds a layout whose root must be a RelativeLayout containing an ImageView with id
 * lockout_button_image; apart from the layout resource it inflates, it follows the same steps as
 * the two lockout-button bindings above.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class AflLockoutButtonTicketmasterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView lockoutButtonImage;

  private AflLockoutButtonTicketmasterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView lockoutButtonImage) {
    this.rootView = rootView;
    this.lockoutButtonImage = lockoutButtonImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AflLockoutButtonTicketmasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true; in that case the view is attached
   * before bind runs, so a failing bind leaves it in parent.
   */
  @NonNull
  public static AflLockoutButtonTicketmasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.afl_lockout_button_ticketmaster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AflLockoutButtonTicketmasterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lockout_button_image;
      ImageView lockoutButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (lockoutButtonImage == null) {
        break missingId;
      }

      return new AflLockoutButtonTicketmasterBinding((RelativeLayout) rootView, lockoutButtonImage);
    }
    // Reached only through the break above; the root's Resources are used here just to build the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
