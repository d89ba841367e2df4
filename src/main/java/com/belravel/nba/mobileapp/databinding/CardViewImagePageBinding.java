/*
 * Binds the card_view_image_page layout: an AnalyticsReportingRelativeLayout root and four
 * children, namely an ImageView, two FontTextViews and a LinearLayout. Both inflate overloads end
 * in bind, which returns a binding only when all four children are found and otherwise throws
 * naming the first one that is absent.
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
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingRelativeLayout;
import com.belravel.nba.mobileapp.R;

public final class CardViewImagePageBinding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingRelativeLayout rootView;

  @NonNull
  public final ImageView cardViewImageThumb;

  @NonNull
  public final FontTextView description;

  @NonNull
  public final LinearLayout textFields;

  @NonNull
  public final FontTextView title;

  /**
   * Private, so a binding exists only after bind has found every child. The arguments are stored
   * unchecked for that reason.
   */
  private CardViewImagePageBinding(@NonNull AnalyticsReportingRelativeLayout rootView,
      @NonNull ImageView cardViewImageThumb, @NonNull FontTextView description,
      @NonNull LinearLayout textFields, @NonNull FontTextView title) {
    this.rootView = rootView;
    this.cardViewImageThumb = cardViewImageThumb;
    this.description = description;
    this.textFields = textFields;
    this.title = title;
  }

  @Override
  @NonNull
  public AnalyticsReportingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewImagePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewImagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view as the result; attaching is then done with addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_view_image_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewImagePageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order card_view_image_thumb, description, text_fields, title, and each
    // one searches the whole subtree below rootView. Which layout holds each view is not checked.
    missingId: {
      id = R.id.card_view_image_thumb;
      ImageView cardViewImageThumb = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImageThumb == null) {
        break missingId;
      }

      id = R.id.description;
      FontTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.text_fields;
      LinearLayout textFields = ViewBindings.findChildViewById(rootView, id);
      if (textFields == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root of another class throws
      // ClassCastException rather than the missing-view error.
      return new CardViewImagePageBinding((AnalyticsReportingRelativeLayout) rootView,
          cardViewImageThumb, description, textFields, title);
    }
    // For example, if only title is absent, id holds R.id.title here and the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
