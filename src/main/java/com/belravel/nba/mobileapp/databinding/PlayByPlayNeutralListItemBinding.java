/*
 * Binds the play_by_play_neutral_list_item layout, exposing its RelativeLayout root and a single
 * description text view. Both inflate overloads route through bind. bind throws an exception
 * naming the ID when the description view is absent, so any binding it returns has both fields
 * set.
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

public final class PlayByPlayNeutralListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView pbpNeutralPlayDescription;

  private PlayByPlayNeutralListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView pbpNeutralPlayDescription) {
    this.rootView = rootView;
    this.pbpNeutralPlayDescription = pbpNeutralPlayDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayByPlayNeutralListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayByPlayNeutralListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned view is the layout's root;
    // attaching, if requested, happens explicitly on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.play_by_play_neutral_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayByPlayNeutralListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pbp_neutral_play_description;
      FontTextView pbpNeutralPlayDescription = ViewBindings.findChildViewById(rootView, id);
      if (pbpNeutralPlayDescription == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new PlayByPlayNeutralListItemBinding((RelativeLayout) rootView,
          pbpNeutralPlayDescription);
    }
    // Reached only when the single lookup breaks out; id still holds pbp_neutral_play_description,
    // whose full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
