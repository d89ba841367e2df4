/*
 * Gives typed access to the views of the feedback_type_list_item layout: a LinearLayout root
 * holding an ImageView and a FontTextView. Both inflate overloads end in bind, which finds the two
 * children by ID and builds the holder, or throws naming the first one it could not find.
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

public final class FeedbackTypeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final FontTextView itemLabel;

  private FeedbackTypeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemIcon, @NonNull FontTextView itemLabel) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemLabel = itemLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackTypeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can apply the parent's layout params
    // without adding the view. Adding happens below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.feedback_type_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackTypeListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so that a break leaves it holding the absent view's ID; with
      // the icon present but no label, the exception names item_label.
      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_label;
      FontTextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      return new FeedbackTypeListItemBinding((LinearLayout) rootView, itemIcon, itemLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
