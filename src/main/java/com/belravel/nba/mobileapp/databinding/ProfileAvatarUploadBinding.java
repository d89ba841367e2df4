/*
 * Binds an avatar upload tile with a selection overlay card, title text and icon under a
 * ConstraintLayout root. inflate builds the tree and bind finds the three children by id, failing
 * with the first missing id's resource name, then casts the root to ConstraintLayout.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * A view binding class for the `profile_avatar_upload.xml` layout.
 */
public final class ProfileAvatarUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CardView here, although the avatar item binding reads the same id as
   * MaterialCardView; the generic lookup result is assigned to CardView, so a view of another
   * class under this id throws ClassCastException in bind.
   */
  @NonNull
  public final CardView avatarSelectedOverlay;

  @NonNull
  public final FontTextView avatarTitle;

  /**
   * Found by the icon id, resolved only among views under this binding's root.
   */
  @NonNull
  public final ImageView icon;

  private ProfileAvatarUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView avatarSelectedOverlay, @NonNull FontTextView avatarTitle,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.avatarSelectedOverlay = avatarSelectedOverlay;
    this.avatarTitle = avatarTitle;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAvatarUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileAvatarUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so bind always receives the layout root; requesting it with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.profile_avatar_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAvatarUploadBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // If the overlay is missing, the block exits before the title and icon lookups run, and the
    // exception reports avatar_selected_overlay.
    missingId: {
      id = R.id.avatar_selected_overlay;
      CardView avatarSelectedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (avatarSelectedOverlay == null) {
        break missingId;
      }

      id = R.id.avatar_title;
      FontTextView avatarTitle = ViewBindings.findChildViewById(rootView, id);
      if (avatarTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ProfileAvatarUploadBinding((ConstraintLayout) rootView, avatarSelectedOverlay,
          avatarTitle, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
