/*
 * Binds one preset row layout, a LinearLayout holding a single FontTextView, into a typed holder
 * whose text field can be filled per row. inflate creates the row and delegates to bind. bind
 * either returns a complete holder or throws when the text view is absent.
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

public final class FilterVideoPresetRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView filterVideoPresetListRowText;

  private FilterVideoPresetRowBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView filterVideoPresetListRowText) {
    this.rootView = rootView;
    this.filterVideoPresetListRowText = filterVideoPresetListRowText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterVideoPresetRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterVideoPresetRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent supplies layout params only.
    // addView runs only when attachToParent is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_video_preset_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterVideoPresetRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before the lookup so that, if the text view is missing, the error below can name
      // this id.
      id = R.id.filter_video_preset_list_row_text;
      FontTextView filterVideoPresetListRowText = ViewBindings.findChildViewById(rootView, id);
      if (filterVideoPresetListRowText == null) {
        break missingId;
      }

      // The cast needs the row root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FilterVideoPresetRowBinding((LinearLayout) rootView, filterVideoPresetListRowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
