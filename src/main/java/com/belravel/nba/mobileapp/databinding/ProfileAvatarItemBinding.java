/*
 * Binds an avatar list item: a background view, icon, selection overlay card and title text under
 * a LinearLayout root. inflate creates the tree and bind resolves the four children by id,
 * returning them as final fields or throwing with the resource name of the first one absent.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * A view binding class for the `profile_avatar_item.xml` layout.
 */
public final class ProfileAvatarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with the avatar_background id satisfies the lookup.
   */
  @NonNull
  public final View avatarBackground;

  @NonNull
  public final ImageView avatarIcon;

  /**
   * Looked up as MaterialCardView, while the upload layout's binding reads the same
   * avatar_selected_overlay id as CardView; each binding searches only under its own root, and a
   * view of another class under this id throws ClassCastException when the lookup result is
   * assigned.
   */
  @NonNull
  public final MaterialCardView avatarSelectedOverlay;

  @NonNull
  public final FontTextView avatarTitle;

  private ProfileAvatarItemBinding(@NonNull LinearLayout rootView, @NonNull View avatarBackground,
      @NonNull ImageView avatarIcon, @NonNull MaterialCardView avatarSelectedOverlay,
      @NonNull FontTextView avatarTitle) {
    this.rootView = rootView;
    this.avatarBackground = avatarBackground;
    this.avatarIcon = avatarIcon;
    this.avatarSelectedOverlay = avatarSelectedOverlay;
    this.avatarTitle = avatarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; attaching is a separate step that requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.profile_avatar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAvatarItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Checks background, icon, overlay, then title, leaving id at the last one tried so the error
    // path can name it.
    missingId: {
      id = R.id.avatar_background;
      View avatarBackground = ViewBindings.findChildViewById(rootView, id);
      if (avatarBackground == null) {
        break missingId;
      }

      id = R.id.avatar_icon;
      ImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.avatar_selected_overlay;
      MaterialCardView avatarSelectedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (avatarSelectedOverlay == null) {
        break missingId;
      }

      id = R.id.avatar_title;
      FontTextView avatarTitle = ViewBindings.findChildViewById(rootView, id);
      if (avatarTitle == null) {
        break missingId;
      }

      return new ProfileAvatarItemBinding((LinearLayout) rootView, avatarBackground, avatarIcon,
          avatarSelectedOverlay, avatarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
