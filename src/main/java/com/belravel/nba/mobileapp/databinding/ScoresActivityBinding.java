/*
 * Wraps an inflated scores_activity layout rooted at a LinearLayout and holds its list view and
 * the week selector views. Both inflate overloads call bind. bind looks up five IDs in a fixed
 * order and either builds the binding through the private constructor or throws, naming the first
 * ID it could not find.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class ScoresActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final RelativeLayout weekSelecterFrame;

  @NonNull
  public final ImageView weekSelecterNext;

  @NonNull
  public final ImageView weekSelecterPrev;

  @NonNull
  public final FontTextView weekSelecterText;

  /**
   * Private: instances come only from bind, after all five views were checked for null.
   */
  private ScoresActivityBinding(@NonNull LinearLayout rootView, @NonNull ListView list,
      @NonNull RelativeLayout weekSelecterFrame, @NonNull ImageView weekSelecterNext,
      @NonNull ImageView weekSelecterPrev, @NonNull FontTextView weekSelecterText) {
    this.rootView = rootView;
    this.list = list;
    this.weekSelecterFrame = weekSelecterFrame;
    this.weekSelecterNext = weekSelecterNext;
    this.weekSelecterPrev = weekSelecterPrev;
    this.weekSelecterText = weekSelecterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoresActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoresActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so the returned view
    // is the layout root that bind expects.
    View root = inflater.inflate(R.layout.scores_activity, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoresActivityBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still names the absent view. For
    // example, if week_selecter_prev is missing, list, week_selecter_frame and week_selecter_next
    // have already been found, and the exception reports week_selecter_prev.
    int id;
    missingId: {
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.week_selecter_frame;
      RelativeLayout weekSelecterFrame = ViewBindings.findChildViewById(rootView, id);
      if (weekSelecterFrame == null) {
        break missingId;
      }

      id = R.id.week_selecter_next;
      ImageView weekSelecterNext = ViewBindings.findChildViewById(rootView, id);
      if (weekSelecterNext == null) {
        break missingId;
      }

      id = R.id.week_selecter_prev;
      ImageView weekSelecterPrev = ViewBindings.findChildViewById(rootView, id);
      if (weekSelecterPrev == null) {
        break missingId;
      }

      id = R.id.week_selecter_text;
      FontTextView weekSelecterText = ViewBindings.findChildViewById(rootView, id);
      if (weekSelecterText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different root type throws
      // ClassCastException here after all lookups succeeded.
      return new ScoresActivityBinding((LinearLayout) rootView, list, weekSelecterFrame,
          weekSelecterNext, weekSelecterPrev, weekSelecterText);
    }
    // Turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
