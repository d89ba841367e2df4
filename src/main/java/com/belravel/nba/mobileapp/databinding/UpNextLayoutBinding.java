/*
 * Gives typed access to the "up next" layout: a cancel button, a play icon and three FontTextView
 * labels under a ConstraintLayout root. The inflate overloads build the tree and pass its root to
 * bind. bind looks up the five children in a fixed order, fails on the first one that is missing,
 * and otherwise builds the binding with the root cast to ConstraintLayout. The returned fields are
 * all non-null.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class UpNextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final FontTextView playingNextLabel;

  @NonNull
  public final FontTextView playingNextValue;

  @NonNull
  public final FontTextView secondaryText;

  private UpNextLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancel,
      @NonNull ImageView playIcon, @NonNull FontTextView playingNextLabel,
      @NonNull FontTextView playingNextValue, @NonNull FontTextView secondaryText) {
    // Only stores the references; any validation has already happened in bind.
    this.rootView = rootView;
    this.cancel = cancel;
    this.playIcon = playIcon;
    this.playingNextLabel = playingNextLabel;
    this.playingNextValue = playingNextValue;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpNextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpNextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout's root, then attaches it manually if
    // requested. A true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.up_next_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpNextLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so on a break it names the missing view. For example, if
    // playing_next_value is absent, the block exits on the fourth lookup and secondary_text is
    // never searched.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.playing_next_label;
      FontTextView playingNextLabel = ViewBindings.findChildViewById(rootView, id);
      if (playingNextLabel == null) {
        break missingId;
      }

      id = R.id.playing_next_value;
      FontTextView playingNextValue = ViewBindings.findChildViewById(rootView, id);
      if (playingNextValue == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      FontTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root fails
      // here with a ClassCastException, not with the missing-view error.
      return new UpNextLayoutBinding((ConstraintLayout) rootView, cancel, playIcon,
          playingNextLabel, playingNextValue, secondaryText);
    }
    // Converts the ID into its resource name so the NullPointerException message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
