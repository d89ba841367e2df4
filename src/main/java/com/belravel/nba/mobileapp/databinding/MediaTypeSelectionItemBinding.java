/*
 * Wraps the media_type_selection_item layout, a LinearLayout holding one text view. Both inflate
 * overloads inflate that layout and pass the root to bind. bind requires the one child and returns
 * a binding whose field is ready to use. A root without that child causes a NullPointerException
 * naming the missing id.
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

public final class MediaTypeSelectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView mediaTypeSelItemTxt;

  private MediaTypeSelectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView mediaTypeSelItemTxt) {
    this.rootView = rootView;
    this.mediaTypeSelItemTxt = mediaTypeSelItemTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaTypeSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaTypeSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only for layout params and is attached by addView only when
    // attachToParent is true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.media_type_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaTypeSelectionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // With a single required child, the block has one exit: a null lookup leaves id at
    // media_type_sel_item_txt for the error message.
    missingId: {
      id = R.id.media_type_sel_item_txt;
      FontTextView mediaTypeSelItemTxt = ViewBindings.findChildViewById(rootView, id);
      if (mediaTypeSelItemTxt == null) {
        break missingId;
      }

      return new MediaTypeSelectionItemBinding((LinearLayout) rootView, mediaTypeSelItemTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
