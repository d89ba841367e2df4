/*
 * Gives typed access to a screen layout with a ListView, a FontTextView for an unavailable message
 * and an overlay ImageView, all under a RelativeLayout root. bind is the only way to create an
 * instance. It checks the ids in the order overlay image, list, text, and throws
 * NullPointerException naming the first one it cannot find. The inflate overloads only create the
 * view tree, optionally attach it, and delegate to bind.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class ListLoadingActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView instructionOverlayImageView;

  @NonNull
  public final ListView list;

  @NonNull
  public final FontTextView listViewUnavailableText;

  private ListLoadingActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView instructionOverlayImageView, @NonNull ListView list,
      @NonNull FontTextView listViewUnavailableText) {
    this.rootView = rootView;
    this.instructionOverlayImageView = instructionOverlayImageView;
    this.list = list;
    this.listViewUnavailableText = listViewUnavailableText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLoadingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLoadingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent for layout params but never attaches. The addView below does that
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_loading_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLoadingActivityBinding bind(@NonNull View rootView) {
    int id;
    // id always names the most recent lookup, so breaking out of this block reports exactly the
    // missing view.
    missingId: {
      id = R.id.instruction_overlay_image_view;
      ImageView instructionOverlayImageView = ViewBindings.findChildViewById(rootView, id);
      if (instructionOverlayImageView == null) {
        break missingId;
      }

      id = R.id.list;
      // The result is assigned to a ListView, so a view with this id of an unrelated type fails
      // with ClassCastException rather than the missing-view error.
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_view_unavailable_text;
      FontTextView listViewUnavailableText = ViewBindings.findChildViewById(rootView, id);
      if (listViewUnavailableText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a RelativeLayout for bind to
      // succeed.
      return new ListLoadingActivityBinding((RelativeLayout) rootView,
          instructionOverlayImageView, list, listViewUnavailableText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
