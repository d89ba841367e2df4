/*
 * Exposes a single achievement image inside a ConstraintLayout root. inflate creates the layout,
 * optionally adds it to a parent, and passes it to bind. bind finds the image by ID and throws a
 * NullPointerException naming that ID if it is absent.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class H49CircularBadgesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null once bind returns, because the private constructor runs only after the lookup
   * succeeds.
   */
  @NonNull
  public final ImageView achievementBadgeImage;

  private H49CircularBadgesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView achievementBadgeImage) {
    this.rootView = rootView;
    this.achievementBadgeImage = achievementBadgeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H49CircularBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H49CircularBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflater from attaching the view, so the explicit addView
    // below is the only place the view joins parent.
    View root = inflater.inflate(R.layout.h49_circular_badges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H49CircularBadgesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image must be a descendant of the root. This lookup searches only the root's children
      // and their subtrees, so a root that is itself the image would not match.
      id = R.id.achievement_badge_image;
      ImageView achievementBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (achievementBadgeImage == null) {
        break missingId;
      }

      return new H49CircularBadgesBinding((ConstraintLayout) rootView, achievementBadgeImage);
    }
    // Reached only by the break, so id is the image's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
