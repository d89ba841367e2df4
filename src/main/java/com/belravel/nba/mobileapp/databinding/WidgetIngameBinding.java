/*
 * Binds the widget_ingame layout: a LinearLayout root with home and away logos, home and away
 * FontTextViews, and a game-state FontTextView. bind resolves the four team views, casts the root
 * into widgetGameRoot, resolves the state text and then builds the binding. It fails at the first
 * absent child, naming that child's resource.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class WidgetIngameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView widgetGameAwayLogo;

  @NonNull
  public final FontTextView widgetGameAwayText;

  @NonNull
  public final ImageView widgetGameHomeLogo;

  @NonNull
  public final FontTextView widgetGameHomeText;

  /**
   * Same object as rootView, filled by a cast in bind; in WidgetGameBinding, by contrast,
   * widgetRoot is a separate child.
   */
  @NonNull
  public final LinearLayout widgetGameRoot;

  @NonNull
  public final FontTextView widgetGameState;

  /**
   * Reached only from bind after every lookup has succeeded, so none of the stored references is
   * null.
   */
  private WidgetIngameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView widgetGameAwayLogo, @NonNull FontTextView widgetGameAwayText,
      @NonNull ImageView widgetGameHomeLogo, @NonNull FontTextView widgetGameHomeText,
      @NonNull LinearLayout widgetGameRoot, @NonNull FontTextView widgetGameState) {
    this.rootView = rootView;
    this.widgetGameAwayLogo = widgetGameAwayLogo;
    this.widgetGameAwayText = widgetGameAwayText;
    this.widgetGameHomeLogo = widgetGameHomeLogo;
    this.widgetGameHomeText = widgetGameHomeText;
    this.widgetGameRoot = widgetGameRoot;
    this.widgetGameState = widgetGameState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetIngameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetIngameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here; attaching follows under the flag, and
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.widget_ingame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetIngameBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookup order is away logo, away text, home logo, home text, state; a tree lacking both
      // home text and state reports widget_game_home_text and never reaches state.
      id = R.id.widget_game_away_logo;
      ImageView widgetGameAwayLogo = ViewBindings.findChildViewById(rootView, id);
      if (widgetGameAwayLogo == null) {
        break missingId;
      }

      id = R.id.widget_game_away_text;
      FontTextView widgetGameAwayText = ViewBindings.findChildViewById(rootView, id);
      if (widgetGameAwayText == null) {
        break missingId;
      }

      id = R.id.widget_game_home_logo;
      ImageView widgetGameHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (widgetGameHomeLogo == null) {
        break missingId;
      }

      id = R.id.widget_game_home_text;
      FontTextView widgetGameHomeText = ViewBindings.findChildViewById(rootView, id);
      if (widgetGameHomeText == null) {
        break missingId;
      }

      // Placed between lookups, but it leaves id alone: a root of another type throws
      // ClassCastException here before widget_game_state is checked.
      LinearLayout widgetGameRoot = (LinearLayout) rootView;

      id = R.id.widget_game_state;
      FontTextView widgetGameState = ViewBindings.findChildViewById(rootView, id);
      if (widgetGameState == null) {
        break missingId;
      }

      return new WidgetIngameBinding((LinearLayout) rootView, widgetGameAwayLogo,
          widgetGameAwayText, widgetGameHomeLogo, widgetGameHomeText, widgetGameRoot,
          widgetGameState);
    }
    // id still holds the identifier set just before the failed lookup, which getResourceName turns
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
