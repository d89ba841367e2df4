/*
 * Binds the ins_outs_player_view layout: a RelativeLayout root holding a badge ImageView and a
 * FontTextView for the player's name. Either inflate overload creates the tree and passes it to
 * bind, which resolves the two children in a fixed order and throws NullPointerException naming
 * the first id it cannot find. The resulting object only holds references and keeps no other
 * state.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class InsOutsPlayerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView insOutsNewBadge;

  @NonNull
  public final FontTextView insOutsPlayerName;

  private InsOutsPlayerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView insOutsNewBadge, @NonNull FontTextView insOutsPlayerName) {
    this.rootView = rootView;
    this.insOutsNewBadge = insOutsNewBadge;
    this.insOutsPlayerName = insOutsPlayerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsOutsPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsOutsPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching yields layout params from parent; addView
    // afterwards needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ins_outs_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsOutsPlayerViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The badge is checked before the name, so a layout missing both reports ins_outs_new_badge.
      id = R.id.ins_outs_new_badge;
      ImageView insOutsNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (insOutsNewBadge == null) {
        break missingId;
      }

      id = R.id.ins_outs_player_name;
      FontTextView insOutsPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (insOutsPlayerName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException after both
      // children have been found.
      return new InsOutsPlayerViewBinding((RelativeLayout) rootView, insOutsNewBadge,
          insOutsPlayerName);
    }
    // The integer id is turned into its package:type/entry name, for example one ending in
    // ":id/ins_outs_player_name", so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
