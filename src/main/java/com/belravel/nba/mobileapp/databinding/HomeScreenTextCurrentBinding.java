/*
 * Gives typed access to the four headline text views of the home_screen_text_current layout, whose
 * root must be a LinearLayout. inflate builds the tree detached, attaches it only on request, and
 * passes it to bind. bind finds the lines by id in order one to four and either builds the binding
 * with all four or throws naming the first one absent.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class HomeScreenTextCurrentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ids for lines two to four are also used by HomeScreenTextPreviewBinding, but each binding
   * searches only the tree it is given, so the two bindings never share a view.
   */
  @NonNull
  public final FontTextView homeScreenHeadlineLine1;

  @NonNull
  public final FontTextView homeScreenHeadlineLine2;

  @NonNull
  public final FontTextView homeScreenHeadlineLine3;

  @NonNull
  public final FontTextView homeScreenHeadlineLine4;

  private HomeScreenTextCurrentBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView homeScreenHeadlineLine1,
      @NonNull FontTextView homeScreenHeadlineLine2, @NonNull FontTextView homeScreenHeadlineLine3,
      @NonNull FontTextView homeScreenHeadlineLine4) {
    this.rootView = rootView;
    this.homeScreenHeadlineLine1 = homeScreenHeadlineLine1;
    this.homeScreenHeadlineLine2 = homeScreenHeadlineLine2;
    this.homeScreenHeadlineLine3 = homeScreenHeadlineLine3;
    this.homeScreenHeadlineLine4 = homeScreenHeadlineLine4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenTextCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenTextCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching, if requested, is done by addView before bind,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.home_screen_text_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenTextCurrentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Worked case: if line_1 and line_2 are found but line_3 is not, id is
    // R.id.home_screen_headline_line_3 at the break, line_4 is never looked up, and the message
    // names line_3.
    missingId: {
      id = R.id.home_screen_headline_line_1;
      FontTextView homeScreenHeadlineLine1 = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenHeadlineLine1 == null) {
        break missingId;
      }

      id = R.id.home_screen_headline_line_2;
      FontTextView homeScreenHeadlineLine2 = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenHeadlineLine2 == null) {
        break missingId;
      }

      id = R.id.home_screen_headline_line_3;
      FontTextView homeScreenHeadlineLine3 = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenHeadlineLine3 == null) {
        break missingId;
      }

      id = R.id.home_screen_headline_line_4;
      FontTextView homeScreenHeadlineLine4 = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenHeadlineLine4 == null) {
        break missingId;
      }

      // The LinearLayout cast of rootView is checked only here, after all four lookups have
      // succeeded.
      return new HomeScreenTextCurrentBinding((LinearLayout) rootView, homeScreenHeadlineLine1,
          homeScreenHeadlineLine2, homeScreenHeadlineLine3, homeScreenHeadlineLine4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
