/*
 * Binds the save-preset popup layout, a LinearLayout around one EditText for the preset name, to a
 * holder that exposes that field directly. The usual route is inflate, then bind. bind refuses to
 * build a holder without the EditText, so filterVideoPresetName is set on every instance.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class FilterVideoSavePresetPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText filterVideoPresetName;

  private FilterVideoSavePresetPopupBinding(@NonNull LinearLayout rootView,
      @NonNull EditText filterVideoPresetName) {
    this.rootView = rootView;
    this.filterVideoPresetName = filterVideoPresetName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterVideoSavePresetPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterVideoSavePresetPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, if given, only shapes the root's layout params.
    // Attaching is left to addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.filter_video_save_preset_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterVideoSavePresetPopupBinding bind(@NonNull View rootView) {
    // id outlives the labeled block so the code after it knows which lookup failed; with one
    // lookup, it is always R.id.filter_video_preset_name.
    int id;
    missingId: {
      id = R.id.filter_video_preset_name;
      EditText filterVideoPresetName = ViewBindings.findChildViewById(rootView, id);
      if (filterVideoPresetName == null) {
        break missingId;
      }

      return new FilterVideoSavePresetPopupBinding((LinearLayout) rootView, filterVideoPresetName);
    }
    // Only reached through the break above; the resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
