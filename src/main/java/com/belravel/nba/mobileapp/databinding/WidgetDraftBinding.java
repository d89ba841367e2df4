/*
 * Binds the widget_draft layout and gives typed access to its title text, the LinearLayout that
 * holds draft items, and the root itself. bind resolves the item container, casts the root and
 * resolves the title, in that order, then stores them through the private constructor.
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

public final class WidgetDraftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout widgetDraftItemContainer;

  /**
   * Same object as rootView; it is filled by casting the root, because child lookups never match
   * the root view.
   */
  @NonNull
  public final LinearLayout widgetDraftRoot;

  @NonNull
  public final FontTextView widgetDraftTitle;

  private WidgetDraftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout widgetDraftItemContainer, @NonNull LinearLayout widgetDraftRoot,
      @NonNull FontTextView widgetDraftTitle) {
    this.rootView = rootView;
    this.widgetDraftItemContainer = widgetDraftItemContainer;
    this.widgetDraftRoot = widgetDraftRoot;
    this.widgetDraftTitle = widgetDraftTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so inflation only reads layout parameters from parent;
    // adding to parent happens below when requested.
    View root = inflater.inflate(R.layout.widget_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDraftBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      // The lookup order decides which id the error reports: a tree missing both children reports
      // widget_draft_item_container, because bind stops there before the title is checked.
      id = R.id.widget_draft_item_container;
      LinearLayout widgetDraftItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetDraftItemContainer == null) {
        break missingId;
      }

      LinearLayout widgetDraftRoot = (LinearLayout) rootView;

      id = R.id.widget_draft_title;
      FontTextView widgetDraftTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetDraftTitle == null) {
        break missingId;
      }

      return new WidgetDraftBinding((LinearLayout) rootView, widgetDraftItemContainer,
          widgetDraftRoot, widgetDraftTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
