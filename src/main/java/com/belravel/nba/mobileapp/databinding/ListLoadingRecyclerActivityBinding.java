/*
 * Gives typed access to a list screen whose list is a RecyclerView, with a FontTextView for an
 * unavailable message, under a RelativeLayout root. inflate creates the tree and calls bind. bind
 * looks up the list first and then the text, and returns a binding only if both exist and the root
 * casts to RelativeLayout.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class ListLoadingRecyclerActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FontTextView listViewUnavailableText;

  private ListLoadingRecyclerActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView list, @NonNull FontTextView listViewUnavailableText) {
    this.rootView = rootView;
    this.list = list;
    this.listViewUnavailableText = listViewUnavailableText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLoadingRecyclerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLoadingRecyclerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.list_loading_recycler_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLoadingRecyclerActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      // Here the same list id must resolve to a RecyclerView. A view of another type under that id
      // causes ClassCastException at this assignment.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_view_unavailable_text;
      FontTextView listViewUnavailableText = ViewBindings.findChildViewById(rootView, id);
      if (listViewUnavailableText == null) {
        break missingId;
      }

      return new ListLoadingRecyclerActivityBinding((RelativeLayout) rootView, list,
          listViewUnavailableText);
    }
    // If both views are missing, the list id is reported, because its lookup runs first and breaks
    // immediately.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
