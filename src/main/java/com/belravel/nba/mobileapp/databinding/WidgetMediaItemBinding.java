/*
 * Wraps the widget_media_item layout, whose LinearLayout root is itself exposed as widgetMediaRoot
 * alongside a thumbnail ImageView and three FontTextView labels. inflate creates the hierarchy and
 * passes its root to bind. bind takes the root by cast, then resolves the four children by id in
 * order. It returns a full holder or throws with the resource name of the first absent id. getRoot
 * and widgetMediaRoot return the same object.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class WidgetMediaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout widgetMediaRoot;

  @NonNull
  public final ImageView widgetMediaThumbnail;

  @NonNull
  public final FontTextView widgetMediaTime;

  @NonNull
  public final FontTextView widgetMediaTitle;

  @NonNull
  public final FontTextView widgetMediaType;

  private WidgetMediaItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout widgetMediaRoot, @NonNull ImageView widgetMediaThumbnail,
      @NonNull FontTextView widgetMediaTime, @NonNull FontTextView widgetMediaTitle,
      @NonNull FontTextView widgetMediaType) {
    this.rootView = rootView;
    this.widgetMediaRoot = widgetMediaRoot;
    this.widgetMediaThumbnail = widgetMediaThumbnail;
    this.widgetMediaTime = widgetMediaTime;
    this.widgetMediaTitle = widgetMediaTitle;
    this.widgetMediaType = widgetMediaType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one; use the three-argument
    // form when a parent exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the return value is the inflated root itself, which bind needs;
    // attaching is done below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.widget_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMediaItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The root is taken by cast rather than lookup because the child-lookup helper searches only
      // below rootView, never rootView itself; a non-LinearLayout root throws ClassCastException
      // before any child is checked.
      LinearLayout widgetMediaRoot = (LinearLayout) rootView;

      id = R.id.widget_media_thumbnail;
      ImageView widgetMediaThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (widgetMediaThumbnail == null) {
        break missingId;
      }

      id = R.id.widget_media_time;
      FontTextView widgetMediaTime = ViewBindings.findChildViewById(rootView, id);
      if (widgetMediaTime == null) {
        break missingId;
      }

      id = R.id.widget_media_title;
      FontTextView widgetMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetMediaTitle == null) {
        break missingId;
      }

      id = R.id.widget_media_type;
      FontTextView widgetMediaType = ViewBindings.findChildViewById(rootView, id);
      if (widgetMediaType == null) {
        break missingId;
      }

      return new WidgetMediaItemBinding((LinearLayout) rootView, widgetMediaRoot,
          widgetMediaThumbnail, widgetMediaTime, widgetMediaTitle, widgetMediaType);
    }
    // getResourceName turns the numeric id into its package:id/name form, so an absent title
    // yields a message ending in id/widget_media_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
