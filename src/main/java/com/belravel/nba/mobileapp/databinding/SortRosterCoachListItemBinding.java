/*
 * Wraps one sort_roster_coach_list_item row, a RelativeLayout with a thumbnail, name and title
 * text and a caret image, each exposed as a final field. Both inflate overloads hand the new root
 * to bind, which looks the four children up in caret, name, thumb, title order and either returns
 * a filled instance or throws naming the first id not found.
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

public final class SortRosterCoachListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coachListItemCaret;

  @NonNull
  public final FontTextView coachListItemName;

  @NonNull
  public final ImageView coachListItemThumb;

  @NonNull
  public final FontTextView coachListItemTitle;

  private SortRosterCoachListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView coachListItemCaret, @NonNull FontTextView coachListItemName,
      @NonNull ImageView coachListItemThumb, @NonNull FontTextView coachListItemTitle) {
    this.rootView = rootView;
    this.coachListItemCaret = coachListItemCaret;
    this.coachListItemName = coachListItemName;
    this.coachListItemThumb = coachListItemThumb;
    this.coachListItemTitle = coachListItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortRosterCoachListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortRosterCoachListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the row layout params from that parent
    // without adding it; true adds it just below with parent.addView.
    View root = inflater.inflate(R.layout.sort_roster_coach_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortRosterCoachListItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id still set to that lookup, so only the first missing
    // view is reported even if several are absent.
    int id;
    missingId: {
      id = R.id.coach_list_item_caret;
      ImageView coachListItemCaret = ViewBindings.findChildViewById(rootView, id);
      if (coachListItemCaret == null) {
        break missingId;
      }

      id = R.id.coach_list_item_name;
      FontTextView coachListItemName = ViewBindings.findChildViewById(rootView, id);
      if (coachListItemName == null) {
        break missingId;
      }

      id = R.id.coach_list_item_thumb;
      ImageView coachListItemThumb = ViewBindings.findChildViewById(rootView, id);
      if (coachListItemThumb == null) {
        break missingId;
      }

      id = R.id.coach_list_item_title;
      FontTextView coachListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (coachListItemTitle == null) {
        break missingId;
      }

      return new SortRosterCoachListItemBinding((RelativeLayout) rootView, coachListItemCaret,
          coachListItemName, coachListItemThumb, coachListItemTitle);
    }
    // Only reached through a break; the id becomes its full package-qualified resource name, such
    // as the coach_list_item_title entry if that view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
