/*
 * Wraps the top_categories_dialog_fragment layout, a LinearLayout with a header, a categories
 * container, and accept and default buttons, each button a RelativeLayout with a FontTextView
 * label. bind first takes the root itself as one field, then finds six children by ID in a fixed
 * order. Any missing child makes bind throw with that child's resource name, so a returned binding
 * has every field set. Both inflate overloads pass their root to bind, which a caller can also use
 * on an existing view.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * rootView and topCategoriesDialogFragment always refer to the same LinearLayout, since bind fills
 * both from the single root argument.
 */
public final class TopCategoriesDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, not a separate child, so changes made through it also affect what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout topCategoriesDialogFragment;

  @NonNull
  public final RelativeLayout topCategoriesDialogFragmentAcceptButton;

  @NonNull
  public final FontTextView topCategoriesDialogFragmentAcceptButtonText;

  /**
   * A LinearLayout container, which lets callers add category views to it at runtime.
   */
  @NonNull
  public final LinearLayout topCategoriesDialogFragmentCategoriesContainer;

  @NonNull
  public final RelativeLayout topCategoriesDialogFragmentDefaultButton;

  @NonNull
  public final FontTextView topCategoriesDialogFragmentDefaultButtonText;

  @NonNull
  public final FontTextView topCategoriesDialogFragmentHeader;

  private TopCategoriesDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout topCategoriesDialogFragment,
      @NonNull RelativeLayout topCategoriesDialogFragmentAcceptButton,
      @NonNull FontTextView topCategoriesDialogFragmentAcceptButtonText,
      @NonNull LinearLayout topCategoriesDialogFragmentCategoriesContainer,
      @NonNull RelativeLayout topCategoriesDialogFragmentDefaultButton,
      @NonNull FontTextView topCategoriesDialogFragmentDefaultButtonText,
      @NonNull FontTextView topCategoriesDialogFragmentHeader) {
    this.rootView = rootView;
    this.topCategoriesDialogFragment = topCategoriesDialogFragment;
    this.topCategoriesDialogFragmentAcceptButton = topCategoriesDialogFragmentAcceptButton;
    this.topCategoriesDialogFragmentAcceptButtonText = topCategoriesDialogFragmentAcceptButtonText;
    this.topCategoriesDialogFragmentCategoriesContainer = topCategoriesDialogFragmentCategoriesContainer;
    this.topCategoriesDialogFragmentDefaultButton = topCategoriesDialogFragmentDefaultButton;
    this.topCategoriesDialogFragmentDefaultButtonText = topCategoriesDialogFragmentDefaultButtonText;
    this.topCategoriesDialogFragmentHeader = topCategoriesDialogFragmentHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopCategoriesDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopCategoriesDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the dialog's own LinearLayout comes back for bind to cast and
    // search. The parent only supplies layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.top_categories_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopCategoriesDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Needs no ID lookup because the root is the view this field names; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout topCategoriesDialogFragment = (LinearLayout) rootView;

      // The children are checked accept button, accept text, container, default button, default
      // text, header, and id is set before each lookup. If the container is missing, the first two
      // lookups succeed and the throw names
      // R.id.top_categories_dialog_fragment_categories_container.
      id = R.id.top_categories_dialog_fragment_accept_button;
      RelativeLayout topCategoriesDialogFragmentAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (topCategoriesDialogFragmentAcceptButton == null) {
        break missingId;
      }

      id = R.id.top_categories_dialog_fragment_accept_button_text;
      FontTextView topCategoriesDialogFragmentAcceptButtonText = ViewBindings.findChildViewById(rootView, id);
      if (topCategoriesDialogFragmentAcceptButtonText == null) {
        break missingId;
      }

      id = R.id.top_categories_dialog_fragment_categories_container;
      LinearLayout topCategoriesDialogFragmentCategoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (topCategoriesDialogFragmentCategoriesContainer == null) {
        break missingId;
      }

      id = R.id.top_categories_dialog_fragment_default_button;
      RelativeLayout topCategoriesDialogFragmentDefaultButton = ViewBindings.findChildViewById(rootView, id);
      if (topCategoriesDialogFragmentDefaultButton == null) {
        break missingId;
      }

      id = R.id.top_categories_dialog_fragment_default_button_text;
      FontTextView topCategoriesDialogFragmentDefaultButtonText = ViewBindings.findChildViewById(rootView, id);
      if (topCategoriesDialogFragmentDefaultButtonText == null) {
        break missingId;
      }

      id = R.id.top_categories_dialog_fragment_header;
      FontTextView topCategoriesDialogFragmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (topCategoriesDialogFragmentHeader == null) {
        break missingId;
      }

      // Passes the same root object twice, once as rootView and once as the root field.
      return new TopCategoriesDialogFragmentBinding((LinearLayout) rootView,
          topCategoriesDialogFragment, topCategoriesDialogFragmentAcceptButton,
          topCategoriesDialogFragmentAcceptButtonText,
          topCategoriesDialogFragmentCategoriesContainer, topCategoriesDialogFragmentDefaultButton,
          topCategoriesDialogFragmentDefaultButtonText, topCategoriesDialogFragmentHeader);
    }
    // Only a break reaches here, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
