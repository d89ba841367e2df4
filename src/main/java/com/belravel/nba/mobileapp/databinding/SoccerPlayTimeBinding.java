/*
 * Wraps the inflated soccer_play_time layout, a LinearLayout holding an icon, a text label and a
 * nested LinearLayout named as a vertical line, exposing each as a final field. Both inflate
 * overloads pass the new root to bind, which checks the three children in order and throws naming
 * the first missing id.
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

public final class SoccerPlayTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView soccerPlayTimeIcon;

  @NonNull
  public final FontTextView soccerPlayTimeText;

  @NonNull
  public final LinearLayout soccerPlayVerticalLine;

  private SoccerPlayTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView soccerPlayTimeIcon, @NonNull FontTextView soccerPlayTimeText,
      @NonNull LinearLayout soccerPlayVerticalLine) {
    this.rootView = rootView;
    this.soccerPlayTimeIcon = soccerPlayTimeIcon;
    this.soccerPlayTimeText = soccerPlayTimeText;
    this.soccerPlayVerticalLine = soccerPlayVerticalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoccerPlayTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoccerPlayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens below, so the
    // returned root is the layout's own LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.soccer_play_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoccerPlayTimeBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception after the block names the view that broke out;
    // the icon is checked first, so its absence hides any later gaps.
    int id;
    missingId: {
      id = R.id.soccer_play_time_icon;
      ImageView soccerPlayTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (soccerPlayTimeIcon == null) {
        break missingId;
      }

      id = R.id.soccer_play_time_text;
      FontTextView soccerPlayTimeText = ViewBindings.findChildViewById(rootView, id);
      if (soccerPlayTimeText == null) {
        break missingId;
      }

      id = R.id.soccer_play_vertical_line;
      // Typed as LinearLayout, so this id must sit on a LinearLayout in the layout or the
      // assignment throws ClassCastException.
      LinearLayout soccerPlayVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (soccerPlayVerticalLine == null) {
        break missingId;
      }

      return new SoccerPlayTimeBinding((LinearLayout) rootView, soccerPlayTimeIcon,
          soccerPlayTimeText, soccerPlayVerticalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
