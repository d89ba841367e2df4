/*
 * Binds the calendar_titlebar_split_arrows layout: a LinearLayout holding a title TextView and
 * four ImageButtons named for the left and right arrows, download and list view. inflate produces
 * the tree, and bind looks up the five children in field order. bind returns a binding only when
 * every child is found, and otherwise throws with the first missing id's resource name.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class CalendarTitlebarSplitArrowsBinding implements ViewBinding {
  /**
   * Exactly the view that bind received, cast to LinearLayout after all five lookups succeed;
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calendarTitlebarTitle;

  @NonNull
  public final ImageButton titlebarArrowsLeft;

  @NonNull
  public final ImageButton titlebarArrowsRight;

  @NonNull
  public final ImageButton titlebarDownloadButton;

  @NonNull
  public final ImageButton titlebarListviewButton;

  /**
   * Private, so bind is the sole entry point, and every field is guaranteed non-null by its
   * checks.
   */
  private CalendarTitlebarSplitArrowsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarTitlebarTitle, @NonNull ImageButton titlebarArrowsLeft,
      @NonNull ImageButton titlebarArrowsRight, @NonNull ImageButton titlebarDownloadButton,
      @NonNull ImageButton titlebarListviewButton) {
    this.rootView = rootView;
    this.calendarTitlebarTitle = calendarTitlebarTitle;
    this.titlebarArrowsLeft = titlebarArrowsLeft;
    this.titlebarArrowsRight = titlebarArrowsRight;
    this.titlebarDownloadButton = titlebarDownloadButton;
    this.titlebarListviewButton = titlebarListviewButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarTitlebarSplitArrowsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the bar's root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarTitlebarSplitArrowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; when attachToParent is true, the next lines add the
    // root, and parent must not be null.
    View root = inflater.inflate(R.layout.calendar_titlebar_split_arrows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarTitlebarSplitArrowsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block so that any missing view jumps straight to the throw. Example: if
    // titlebar_download_button is absent, the first three checks pass, the fourth breaks, and
    // titlebar_listview_button is never looked up.
    missingId: {
      id = R.id.calendar_titlebar_title;
      // Typed as a plain TextView, so any TextView subclass under this id is accepted.
      TextView calendarTitlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (calendarTitlebarTitle == null) {
        break missingId;
      }

      id = R.id.titlebar_arrows_left;
      ImageButton titlebarArrowsLeft = ViewBindings.findChildViewById(rootView, id);
      if (titlebarArrowsLeft == null) {
        break missingId;
      }

      id = R.id.titlebar_arrows_right;
      ImageButton titlebarArrowsRight = ViewBindings.findChildViewById(rootView, id);
      if (titlebarArrowsRight == null) {
        break missingId;
      }

      id = R.id.titlebar_download_button;
      ImageButton titlebarDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (titlebarDownloadButton == null) {
        break missingId;
      }

      id = R.id.titlebar_listview_button;
      ImageButton titlebarListviewButton = ViewBindings.findChildViewById(rootView, id);
      if (titlebarListviewButton == null) {
        break missingId;
      }

      // The root cast runs only here, so a root that is not a LinearLayout fails with
      // ClassCastException after all children were found.
      return new CalendarTitlebarSplitArrowsBinding((LinearLayout) rootView, calendarTitlebarTitle,
          titlebarArrowsLeft, titlebarArrowsRight, titlebarDownloadButton, titlebarListviewButton);
    }
    // id still holds the failed lookup, and getResourceName turns it into the full name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
