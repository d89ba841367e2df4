/*
 * Turns the gameday_lock_screen layout, topped by a RelativeLayout, into one object holding a
 * CountdownClock, an ImageView and a FontTextView. Callers use inflate, which inflates and then
 * binds, or hand an existing tree to bind. bind finds the three ids in order and builds the
 * binding only when all are present. Otherwise it throws a NullPointerException naming the first
 * absent id.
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
import com.belravel.nba.mobile.ui.CountdownClock;
import com.belravel.nba.mobileapp.R;

public final class GamedayLockScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view under R.id.gameday_countdown_clock must be a CountdownClock, since the lookup result
   * is cast to that type at the assignment in bind.
   */
  @NonNull
  public final CountdownClock gamedayCountdownClock;

  @NonNull
  public final ImageView gamedayLockBackgroundImage;

  @NonNull
  public final FontTextView gamedayLockText;

  /**
   * Private, and reached only from bind after each view was found.
   */
  private GamedayLockScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull CountdownClock gamedayCountdownClock,
      @NonNull ImageView gamedayLockBackgroundImage, @NonNull FontTextView gamedayLockText) {
    this.rootView = rootView;
    this.gamedayCountdownClock = gamedayCountdownClock;
    this.gamedayLockBackgroundImage = gamedayLockBackgroundImage;
    this.gamedayLockText = gamedayLockText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamedayLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamedayLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's own root because attachToRoot is false. parent, when present,
    // only supplies LayoutParams, and it is required when attachToParent is true.
    View root = inflater.inflate(R.layout.gameday_lock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed bind leaves the root attached to parent.
    return bind(root);
  }

  @NonNull
  public static GamedayLockScreenBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The clock is looked up first, so with the clock and the text both absent, the error names
    // gameday_countdown_clock.
    missingId: {
      id = R.id.gameday_countdown_clock;
      CountdownClock gamedayCountdownClock = ViewBindings.findChildViewById(rootView, id);
      if (gamedayCountdownClock == null) {
        break missingId;
      }

      id = R.id.gameday_lock_background_image;
      ImageView gamedayLockBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (gamedayLockBackgroundImage == null) {
        break missingId;
      }

      id = R.id.gameday_lock_text;
      FontTextView gamedayLockText = ViewBindings.findChildViewById(rootView, id);
      if (gamedayLockText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a RelativeLayout.
      return new GamedayLockScreenBinding((RelativeLayout) rootView, gamedayCountdownClock,
          gamedayLockBackgroundImage, gamedayLockText);
    }
    // getResourceName gives the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
