/*
 * Wraps an onboarding_text_layout: a LinearLayout root holding a title, a description,
 * instructions and three actions. inflate creates the tree and passes the root to bind. bind looks
 * up six children in a fixed order and stops at the first one that is missing. The private
 * constructor only receives views that were found. The positive action is typed as a plain Button,
 * while cancel and terms are FontButtons, so callers get different types for these controls.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * A view binding class to access related views in the onboarding_text_layout layout.
 */
public final class OnboardingTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontButton cancelAction;

  @NonNull
  public final FontTextView description;

  @NonNull
  public final FontTextView instructions;

  @NonNull
  public final Button positiveAction;

  @NonNull
  public final FontButton termsAction;

  @NonNull
  public final FontTextView title;

  /**
   * Private: the only caller is bind, after all six lookups have returned non-null views.
   */
  private OnboardingTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FontButton cancelAction, @NonNull FontTextView description,
      @NonNull FontTextView instructions, @NonNull Button positiveAction,
      @NonNull FontButton termsAction, @NonNull FontTextView title) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.description = description;
    this.instructions = instructions;
    this.positiveAction = positiveAction;
    this.termsAction = termsAction;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind gets this layout's root. Attaching, when requested,
    // happens afterwards through parent, which must then be non-null.
    View root = inflater.inflate(R.layout.onboarding_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingTextLayoutBinding bind(@NonNull View rootView) {
    // Tracks the current lookup. Because the lookups run in order, the exception always names the
    // first missing view; for example, a layout that lacks both description and title reports
    // description.
    int id;
    // Each null result breaks to the throw after the block, so the constructor call is reached
    // only when no view was missing.
    missingId: {
      id = R.id.cancel_action;
      FontButton cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.description;
      FontTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.instructions;
      FontTextView instructions = ViewBindings.findChildViewById(rootView, id);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.positive_action;
      // findChildViewById is generic, so the found view is cast to Button by assignment. A view of
      // an unrelated type would throw ClassCastException rather than return null.
      Button positiveAction = ViewBindings.findChildViewById(rootView, id);
      if (positiveAction == null) {
        break missingId;
      }

      id = R.id.terms_action;
      FontButton termsAction = ViewBindings.findChildViewById(rootView, id);
      if (termsAction == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type fails here with
      // ClassCastException.
      return new OnboardingTextLayoutBinding((LinearLayout) rootView, cancelAction, description,
          instructions, positiveAction, termsAction, title);
    }
    // The name of the first missing id is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
