/*
 * Binds the interchanges_away_player layout, a LinearLayout root with a single FontTextView found
 * by the id player_text. inflate creates the tree and defers to bind, which throws
 * NullPointerException naming player_text if that child is absent. The home-side binding is built
 * the same way over a different layout and uses the same child id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class InterchangesAwayPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView playerText;

  private InterchangesAwayPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView playerText) {
    this.rootView = rootView;
    this.playerText = playerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterchangesAwayPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterchangesAwayPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; the view joins parent through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.interchanges_away_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterchangesAwayPlayerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The id is searched for only under this rootView, so sharing player_text with the home
      // layout causes no clash between separately inflated rows.
      id = R.id.player_text;
      FontTextView playerText = ViewBindings.findChildViewById(rootView, id);
      if (playerText == null) {
        break missingId;
      }

      // A root of another type makes this cast throw ClassCastException.
      return new InterchangesAwayPlayerBinding((LinearLayout) rootView, playerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
