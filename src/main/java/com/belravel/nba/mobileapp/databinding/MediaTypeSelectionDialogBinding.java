/*
 * Wraps the media_type_selection_dialog layout, exposing its RecyclerView list and its title text.
 * Both inflate overloads inflate the layout and pass the root to bind. bind requires the list and
 * the title, in that order, and throws a NullPointerException naming the first one it can't find.
 * Nothing here fills the list or sets the title, so callers must do that through the two public
 * fields.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class MediaTypeSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mediaTypeSelDialogList;

  @NonNull
  public final FontTextView mediaTypeSelDialogTitle;

  private MediaTypeSelectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mediaTypeSelDialogList,
      @NonNull FontTextView mediaTypeSelDialogTitle) {
    this.rootView = rootView;
    this.mediaTypeSelDialogList = mediaTypeSelDialogList;
    this.mediaTypeSelDialogTitle = mediaTypeSelDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaTypeSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaTypeSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params sized for that
    // parent. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.media_type_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaTypeSelectionDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // If the list is present but the title is missing, the break leaves id set to
    // media_type_sel_dialog_title, and that name appears in the exception below.
    missingId: {
      id = R.id.media_type_sel_dialog_list;
      RecyclerView mediaTypeSelDialogList = ViewBindings.findChildViewById(rootView, id);
      if (mediaTypeSelDialogList == null) {
        break missingId;
      }

      id = R.id.media_type_sel_dialog_title;
      FontTextView mediaTypeSelDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (mediaTypeSelDialogTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast even when both
      // children were found.
      return new MediaTypeSelectionDialogBinding((LinearLayout) rootView, mediaTypeSelDialogList,
          mediaTypeSelDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
