/*
 * Binds the headline_draft_item_view layout, whose root is a DraftHeadlineView, exposing that root
 * and its one required RecyclerView child. The inflate overloads inflate the layout and pass the
 * root to bind, which throws if the child is absent and otherwise calls the private constructor.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobile.home.view.DraftHeadlineView;
import com.belravel.nba.mobileapp.R;

public final class HeadlineDraftItemViewBinding implements ViewBinding {
  @NonNull
  private final DraftHeadlineView rootView;

  @NonNull
  public final RecyclerView draftItemRecyclerView;

  private HeadlineDraftItemViewBinding(@NonNull DraftHeadlineView rootView,
      @NonNull RecyclerView draftItemRecyclerView) {
    this.rootView = rootView;
    this.draftItemRecyclerView = draftItemRecyclerView;
  }

  @Override
  @NonNull
  public DraftHeadlineView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlineDraftItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlineDraftItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the value is the layout root. It is added to parent only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.headline_draft_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlineDraftItemViewBinding bind(@NonNull View rootView) {
    // Searched beneath rootView. With only one lookup there is no labeled block, and the ID is
    // named directly in the message.
    RecyclerView draftItemRecyclerView = ViewBindings.findChildViewById(rootView, 
        R.id.draft_item_recycler_view);
    if (draftItemRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.draft_item_recycler_view)));
    }

    // The root is cast to DraftHeadlineView, so a root of any other class throws
    // ClassCastException here, after the child check has passed.
    return new HeadlineDraftItemViewBinding((DraftHeadlineView) rootView, draftItemRecyclerView);
  }
}
