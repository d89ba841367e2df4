/*
 * Holds typed references to the views of the activity_nbahome layout, so callers need no repeated
 * id lookups. inflate builds the view tree from the layout, adds it to a parent if asked, and
 * hands the root to bind. bind looks up each required child by id and throws a
 * NullPointerException naming the first id it cannot find. The included lock screen is wrapped in
 * its own GamedayLockScreenBinding during bind. The root RelativeLayout is stored twice, once as
 * rootView and once as contentFrame.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class ActivityNbahomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentFrame;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final GamedayLockScreenBinding gamedayLockScreen;

  @NonNull
  public final FrameLayout headlineDrawerLayout;

  private ActivityNbahomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentFrame, @NonNull FrameLayout fragmentContainer,
      @NonNull GamedayLockScreenBinding gamedayLockScreen,
      @NonNull FrameLayout headlineDrawerLayout) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.fragmentContainer = fragmentContainer;
    this.gamedayLockScreen = gamedayLockScreen;
    this.headlineDrawerLayout = headlineDrawerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNbahomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNbahomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so inflate returns the layout's own
    // root rather than the parent; any attachment happens in the next step. parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_nbahome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNbahomeBinding bind(@NonNull View rootView) {
    // The root view itself serves as the content frame.
    RelativeLayout contentFrame = (RelativeLayout) rootView;

    // A missing child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.gameday_lock_screen;
      View gamedayLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (gamedayLockScreen == null) {
        break missingId;
      }
      // The lock screen child is bound through its own binding class, so that binding's own
      // required children must also be present or its bind fails.
      GamedayLockScreenBinding binding_gamedayLockScreen = GamedayLockScreenBinding.bind(gamedayLockScreen);

      id = R.id.headline_drawer_layout;
      FrameLayout headlineDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headlineDrawerLayout == null) {
        break missingId;
      }

      return new ActivityNbahomeBinding((RelativeLayout) rootView, contentFrame, fragmentContainer,
          binding_gamedayLockScreen, headlineDrawerLayout);
    }
    // id still holds the last id assigned before the break, which is the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
