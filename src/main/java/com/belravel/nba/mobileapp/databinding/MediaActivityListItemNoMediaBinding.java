/*
 * Wraps the no-media list item layout, whose RelativeLayout root exposes no child views. Unlike
 * the other bindings, bind does no child lookup: it only rejects a null root and casts it.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.nba.mobileapp.R;

public final class MediaActivityListItemNoMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private MediaActivityListItemNoMediaBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaActivityListItemNoMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaActivityListItemNoMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.media_activity_list_item_no_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaActivityListItemNoMediaBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message "rootView" at once instead
    // of failing later on use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view that is not a RelativeLayout fails here with ClassCastException.
    return new MediaActivityListItemNoMediaBinding((RelativeLayout) rootView);
  }
}
