/*
 * Binds the interchanges_home_player layout, a LinearLayout root with a single FontTextView found
 * by the id player_text. Both inflate overloads build the view and finish in bind, which throws
 * NullPointerException naming player_text when that child is missing. The away-side binding
 * follows the same pattern over its own layout with the same id.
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

public final class InterchangesHomePlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView playerText;

  private InterchangesHomePlayerBinding(@NonNull LinearLayout rootView,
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
  public static InterchangesHomePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterchangesHomePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater applies parent's layout params but does not attach; the addView call attaches
    // only on request and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.interchanges_home_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterchangesHomePlayerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups are confined to this rootView, so the player_text id shared with the away layout
      // resolves to this row's own text view.
      id = R.id.player_text;
      FontTextView playerText = ViewBindings.findChildViewById(rootView, id);
      if (playerText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new InterchangesHomePlayerBinding((LinearLayout) rootView, playerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
