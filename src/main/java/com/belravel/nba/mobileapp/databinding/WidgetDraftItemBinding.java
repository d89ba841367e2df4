/*
 * Binds the widget_draft_item layout: a LinearLayout row with a logo ImageView and four
 * FontTextViews for pick, pick title, pick description and round. inflate hands the inflated root
 * to bind, which resolves the five children one by one and constructs the binding only when all of
 * them exist. The root needs no lookup; it is cast and stored as rootView for getRoot.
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

public final class WidgetDraftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView widgetDraftItemLogo;

  @NonNull
  public final FontTextView widgetDraftItemPick;

  @NonNull
  public final FontTextView widgetDraftItemPickDescription;

  @NonNull
  public final FontTextView widgetDraftItemPickTitle;

  @NonNull
  public final FontTextView widgetDraftItemRound;

  /**
   * Private, so instances come only from bind, which has already checked every field for null.
   */
  private WidgetDraftItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView widgetDraftItemLogo, @NonNull FontTextView widgetDraftItemPick,
      @NonNull FontTextView widgetDraftItemPickDescription,
      @NonNull FontTextView widgetDraftItemPickTitle, @NonNull FontTextView widgetDraftItemRound) {
    this.rootView = rootView;
    this.widgetDraftItemLogo = widgetDraftItemLogo;
    this.widgetDraftItemPick = widgetDraftItemPick;
    this.widgetDraftItemPickDescription = widgetDraftItemPickDescription;
    this.widgetDraftItemPickTitle = widgetDraftItemPickTitle;
    this.widgetDraftItemRound = widgetDraftItemRound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDraftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDraftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout parameters; attachToParent true needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.widget_draft_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDraftItemBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in the order logo, pick, pick description, pick title, round. If only
      // pick_title is absent, the first three succeed, id is left at
      // R.id.widget_draft_item_pick_title, round is never searched, and the message carries that
      // resource name.
      id = R.id.widget_draft_item_logo;
      ImageView widgetDraftItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (widgetDraftItemLogo == null) {
        break missingId;
      }

      id = R.id.widget_draft_item_pick;
      FontTextView widgetDraftItemPick = ViewBindings.findChildViewById(rootView, id);
      if (widgetDraftItemPick == null) {
        break missingId;
      }

      id = R.id.widget_draft_item_pick_description;
      FontTextView widgetDraftItemPickDescription = ViewBindings.findChildViewById(rootView, id);
      if (widgetDraftItemPickDescription == null) {
        break missingId;
      }

      id = R.id.widget_draft_item_pick_title;
      FontTextView widgetDraftItemPickTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetDraftItemPickTitle == null) {
        break missingId;
      }

      id = R.id.widget_draft_item_round;
      FontTextView widgetDraftItemRound = ViewBindings.findChildViewById(rootView, id);
      if (widgetDraftItemRound == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a root of the wrong type
      // would raise ClassCastException.
      return new WidgetDraftItemBinding((LinearLayout) rootView, widgetDraftItemLogo,
          widgetDraftItemPick, widgetDraftItemPickDescription, widgetDraftItemPickTitle,
          widgetDraftItemRound);
    }
    // getResourceName gives the full name in package:type/entry form, so the message identifies
    // the view id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
