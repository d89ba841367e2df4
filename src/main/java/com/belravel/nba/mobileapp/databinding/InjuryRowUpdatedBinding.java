/*
 * Binds a list row whose FrameLayout root holds a single FontTextView,
 * injuryActivityListItemUpdatedUpdated. The inflate overloads build the row and pass it to bind,
 * which requires that one child and throws a NullPointerException naming its id if it is missing.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class InjuryRowUpdatedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView injuryActivityListItemUpdatedUpdated;

  private InjuryRowUpdatedBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView injuryActivityListItemUpdatedUpdated) {
    this.rootView = rootView;
    this.injuryActivityListItemUpdatedUpdated = injuryActivityListItemUpdatedUpdated;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InjuryRowUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InjuryRowUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout parameters; addView attaches the row only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.injury_row_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InjuryRowUpdatedBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.injury_activity_list_item_updated_updated;
      FontTextView injuryActivityListItemUpdatedUpdated = ViewBindings.findChildViewById(rootView, id);
      if (injuryActivityListItemUpdatedUpdated == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the child lookup succeeds, so a missing child
      // is reported before a wrong root type could be.
      return new InjuryRowUpdatedBinding((FrameLayout) rootView,
          injuryActivityListItemUpdatedUpdated);
    }
    // With a single lookup, id can only be injury_activity_list_item_updated_updated here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
