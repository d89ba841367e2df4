/*
 * Gives typed access to the title bar and thumbnail grid of the cheerleader gallery layout, so
 * callers skip repeated id lookups and casts. Either inflate overload builds the view tree from
 * R.layout.cheerleader_gallery_activity and passes it to bind; bind can also be called directly on
 * a tree that already exists. bind resolves each required child by id and throws before any
 * instance is built if one is absent, so a returned binding always holds non-null views.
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

import com.belravel.common.android.ui.Titlebar;
import com.belravel.nba.mobile.cheerleaders.PhotoThumbsView;
import com.belravel.nba.mobileapp.R;

public final class CheerleaderGalleryActivityBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, cast to LinearLayout; getRoot returns it so
   * callers can place the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Titlebar cheerleaderGalleryGroupBar;

  @NonNull
  public final PhotoThumbsView cheerleaderGalleryThumbsView;

  private CheerleaderGalleryActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Titlebar cheerleaderGalleryGroupBar,
      @NonNull PhotoThumbsView cheerleaderGalleryThumbsView) {
    this.rootView = rootView;
    this.cheerleaderGalleryGroupBar = cheerleaderGalleryGroupBar;
    this.cheerleaderGalleryThumbsView = cheerleaderGalleryThumbsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheerleaderGalleryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: with a null parent the inflater has no parent to derive layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheerleaderGalleryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching lets the inflater take layout params from parent while
    // still returning the layout's own top view, which bind needs. Attaching is then done by hand,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.cheerleader_gallery_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheerleaderGalleryActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so if both views are absent the
    // error names only cheerleader_gallery_group_bar.
    missingId: {
      id = R.id.cheerleader_gallery_group_bar;
      Titlebar cheerleaderGalleryGroupBar = ViewBindings.findChildViewById(rootView, id);
      if (cheerleaderGalleryGroupBar == null) {
        break missingId;
      }

      id = R.id.cheerleader_gallery_thumbs_view;
      PhotoThumbsView cheerleaderGalleryThumbsView = ViewBindings.findChildViewById(rootView, id);
      if (cheerleaderGalleryThumbsView == null) {
        break missingId;
      }

      return new CheerleaderGalleryActivityBinding((LinearLayout) rootView,
          cheerleaderGalleryGroupBar, cheerleaderGalleryThumbsView);
    }
    // getResourceName returns the package:type/entry form, so the message shows which entry under
    // id was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
