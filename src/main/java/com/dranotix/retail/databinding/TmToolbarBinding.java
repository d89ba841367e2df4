/*
 * Binds the toolbar layout, whose root is a Toolbar holding a navigation label, a horizontal
 * scroll view and title, subtitle and timer texts. bind looks the five children up by id in a
 * fixed order and throws a NullPointerException naming the first one missing; the root is cast
 * rather than searched for. The checkout and purchase bindings call bind on their included toolbar
 * view.
 */
package com.dranotix.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.retail.R;

public final class TmToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView navigationView;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView title;

  /**
   * Same object as the root, also reachable through this field.
   */
  @NonNull
  public final Toolbar toolbar;

  private TmToolbarBinding(@NonNull Toolbar rootView, @NonNull TextView navigationView,
      @NonNull HorizontalScrollView scrollView, @NonNull TextView subtitle, @NonNull TextView timer,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.navigationView = navigationView;
    this.scrollView = scrollView;
    this.subtitle = subtitle;
    this.timer = timer;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static TmToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; addView attaches the view when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.tm_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmToolbarBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the absent view in the
    // message below.
    int id;
    missingId: {
      id = R.id.navigationView;
      TextView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a Toolbar throws
      // ClassCastException here.
      Toolbar toolbar = (Toolbar) rootView;

      return new TmToolbarBinding((Toolbar) rootView, navigationView, scrollView, subtitle, timer,
          title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
