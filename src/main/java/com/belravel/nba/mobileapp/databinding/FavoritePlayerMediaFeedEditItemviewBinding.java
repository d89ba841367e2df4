/*
 * Binds the favorite_player_media_feed_edit_itemview layout: a ConstraintLayout root containing a
 * FontTextView with the ID edit_favorite_button. Callers inflate the layout or hand an existing
 * view to bind. Either way, bind performs the single lookup and throws a NullPointerException
 * carrying the resource name if the view is missing.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class FavoritePlayerMediaFeedEditItemviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup in bind assigns whatever it finds under edit_favorite_button to this FontTextView
   * type, so the layout must declare that class there.
   */
  @NonNull
  public final FontTextView editFavoriteButton;

  private FavoritePlayerMediaFeedEditItemviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView editFavoriteButton) {
    this.rootView = rootView;
    this.editFavoriteButton = editFavoriteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritePlayerMediaFeedEditItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritePlayerMediaFeedEditItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only shapes the LayoutParams. Attaching, if
    // requested, follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.favorite_player_media_feed_edit_itemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritePlayerMediaFeedEditItemviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_favorite_button;
      FontTextView editFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (editFavoriteButton == null) {
        break missingId;
      }

      return new FavoritePlayerMediaFeedEditItemviewBinding((ConstraintLayout) rootView,
          editFavoriteButton);
    }
    // Only reached after the break, with id still equal to edit_favorite_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
