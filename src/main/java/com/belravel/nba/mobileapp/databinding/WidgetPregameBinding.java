/*
 * Binds the widget_pregame layout: a LinearLayout root with away and home logo ImageViews, away
 * and home FontTextView labels and a state label. inflate creates the hierarchy and passes its
 * root to bind. bind looks up the five children by id and takes the root itself by cast as
 * widgetGameRoot. It either builds a holder with all references or throws naming the first id it
 * could not find. The logo ids are the same ones the postgame holder looks up.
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

public final class WidgetPregameBinding implements ViewBinding {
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

  @NonNull
  public final LinearLayout widgetGameRoot;

  @NonNull
  public final FontTextView widgetGameState;

  private WidgetPregameBinding(@NonNull LinearLayout rootView,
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
  public static WidgetPregameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPregameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the inflated root; the manual addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widget_pregame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPregameBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Order is away logo, away text, home logo, home text, then state; a layout lacking both texts
    // reports widget_game_away_text.
    missingId: {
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

      // Taken by cast because the lookup helper searches only beneath rootView; placed after four
      // lookups, so an absent logo or text is reported before a wrong root type raises
      // ClassCastException.
      LinearLayout widgetGameRoot = (LinearLayout) rootView;

      id = R.id.widget_game_state;
      FontTextView widgetGameState = ViewBindings.findChildViewById(rootView, id);
      if (widgetGameState == null) {
        break missingId;
      }

      return new WidgetPregameBinding((LinearLayout) rootView, widgetGameAwayLogo,
          widgetGameAwayText, widgetGameHomeLogo, widgetGameHomeText, widgetGameRoot, widgetGameState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
