/*
 * Binds drive_card_stat_view, a LinearLayout root with name, value and detail text views for one
 * statistic. Both inflate overloads end in bind. bind finds stat_detail, stat_name and stat_value
 * in that order and throws a NullPointerException naming the first one missing.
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

public final class DriveCardStatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView statDetail;

  @NonNull
  public final FontTextView statName;

  @NonNull
  public final FontTextView statValue;

  private DriveCardStatViewBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView statDetail, @NonNull FontTextView statName,
      @NonNull FontTextView statValue) {
    this.rootView = rootView;
    this.statDetail = statDetail;
    this.statName = statName;
    this.statValue = statValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriveCardStatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriveCardStatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params. Attaching happens through addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.drive_card_stat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriveCardStatViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order matters only for the error. With two children missing, the message names
      // whichever comes first here, so stat_detail is named before stat_name.
      id = R.id.stat_detail;
      FontTextView statDetail = ViewBindings.findChildViewById(rootView, id);
      if (statDetail == null) {
        break missingId;
      }

      id = R.id.stat_name;
      FontTextView statName = ViewBindings.findChildViewById(rootView, id);
      if (statName == null) {
        break missingId;
      }

      id = R.id.stat_value;
      FontTextView statValue = ViewBindings.findChildViewById(rootView, id);
      if (statValue == null) {
        break missingId;
      }

      // Constructed only after all three lookups return non-null, so every public field of the
      // binding holds a view.
      return new DriveCardStatViewBinding((LinearLayout) rootView, statDetail, statName,
          statValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
