/*
 * Binds the game_button layout, a RelativeLayout root holding an ImageView icon and a FontTextView
 * label. The inflate overloads create the tree and call bind. bind finds both children by ID and
 * returns a binding that exposes them as final fields, with the root reached through getRoot.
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

public final class GameButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gameButtonIcon;

  @NonNull
  public final FontTextView gameButtonText;

  private GameButtonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gameButtonIcon,
      @NonNull FontTextView gameButtonText) {
    this.rootView = rootView;
    this.gameButtonIcon = gameButtonIcon;
    this.gameButtonText = gameButtonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done by the explicit addView when
    // attachToParent is true, and a null parent then fails there.
    View root = inflater.inflate(R.layout.game_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The icon is looked up before the text. If both are missing, id still holds
      // game_button_icon at the break, so only the icon is named in the exception.
      id = R.id.game_button_icon;
      ImageView gameButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameButtonIcon == null) {
        break missingId;
      }

      id = R.id.game_button_text;
      FontTextView gameButtonText = ViewBindings.findChildViewById(rootView, id);
      if (gameButtonText == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view NullPointerException.
      return new GameButtonBinding((RelativeLayout) rootView, gameButtonIcon, gameButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
