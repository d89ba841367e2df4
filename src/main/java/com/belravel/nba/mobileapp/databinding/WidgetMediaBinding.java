/*
 * Builds the typed view holder for the widget_media layout: a FrameLayout root with three
 * ImageViews and a LinearLayout found by id beneath it. The inflate overloads create the view
 * hierarchy and hand its root to bind. bind looks up each required child in a fixed order. It
 * either returns a holder with every reference filled or throws naming the first id it could not
 * find.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class WidgetMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView widgetMediaDescription;

  @NonNull
  public final ImageView widgetMediaHeadline;

  @NonNull
  public final ImageView widgetMediaLogo;

  @NonNull
  public final LinearLayout widgetRoot;

  private WidgetMediaBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView widgetMediaDescription, @NonNull ImageView widgetMediaHeadline,
      @NonNull ImageView widgetMediaLogo, @NonNull LinearLayout widgetRoot) {
    this.rootView = rootView;
    this.widgetMediaDescription = widgetMediaDescription;
    this.widgetMediaHeadline = widgetMediaHeadline;
    this.widgetMediaLogo = widgetMediaLogo;
    this.widgetRoot = widgetRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach; the parent only supplies layout params. Attaching here
    // by hand means bind receives the inflated root, not the parent that an attaching inflate
    // would return.
    View root = inflater.inflate(R.layout.widget_media, parent, false);
    // A true flag with a null parent fails at addView, so callers must pass a parent whenever they
    // ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMediaBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run description, headline, logo, widget_root; if both headline and logo are absent,
    // the message names widget_media_headline because its break comes first.
    missingId: {
      id = R.id.widget_media_description;
      ImageView widgetMediaDescription = ViewBindings.findChildViewById(rootView, id);
      if (widgetMediaDescription == null) {
        break missingId;
      }

      id = R.id.widget_media_headline;
      ImageView widgetMediaHeadline = ViewBindings.findChildViewById(rootView, id);
      if (widgetMediaHeadline == null) {
        break missingId;
      }

      id = R.id.widget_media_logo;
      ImageView widgetMediaLogo = ViewBindings.findChildViewById(rootView, id);
      if (widgetMediaLogo == null) {
        break missingId;
      }

      id = R.id.widget_root;
      LinearLayout widgetRoot = ViewBindings.findChildViewById(rootView, id);
      if (widgetRoot == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; any other root type throws ClassCastException here
      // even after all four children were found.
      return new WidgetMediaBinding((FrameLayout) rootView, widgetMediaDescription,
          widgetMediaHeadline, widgetMediaLogo, widgetRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
