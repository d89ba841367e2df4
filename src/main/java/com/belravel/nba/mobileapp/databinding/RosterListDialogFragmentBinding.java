/*
 * Wraps the inflated roster list dialog layout and holds typed references to its root LinearLayout
 * and six child views found under it, so callers need no findViewById calls. Either inflate
 * overload builds the view tree from R.layout.roster_list_dialog_fragment and passes it to bind.
 * bind looks up each child by id in a fixed order and constructs the instance, and it can also be
 * called directly on a tree inflated elsewhere. All references are final, so an instance never
 * changes after bind returns, and getRoot gives back the top-level view.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class RosterListDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView cardButton;

  @NonNull
  public final LinearLayout rosterListDialogFragment;

  @NonNull
  public final GridLayout rosterListDialogFragmentCategoriesContainer;

  @NonNull
  public final FontTextView rosterListDialogFragmentDescription;

  @NonNull
  public final FontTextView rosterListDialogFragmentTitle;

  @NonNull
  public final FontTextView rosterListHeaderText;

  @NonNull
  public final NestedScrollView rosterScrollview;

  private RosterListDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView cardButton, @NonNull LinearLayout rosterListDialogFragment,
      @NonNull GridLayout rosterListDialogFragmentCategoriesContainer,
      @NonNull FontTextView rosterListDialogFragmentDescription,
      @NonNull FontTextView rosterListDialogFragmentTitle,
      @NonNull FontTextView rosterListHeaderText, @NonNull NestedScrollView rosterScrollview) {
    this.rootView = rootView;
    this.cardButton = cardButton;
    this.rosterListDialogFragment = rosterListDialogFragment;
    this.rosterListDialogFragmentCategoriesContainer = rosterListDialogFragmentCategoriesContainer;
    this.rosterListDialogFragmentDescription = rosterListDialogFragmentDescription;
    this.rosterListDialogFragmentTitle = rosterListDialogFragmentTitle;
    this.rosterListHeaderText = rosterListHeaderText;
    this.rosterScrollview = rosterScrollview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RosterListDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params have no container to be built for
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RosterListDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it. Attaching is
    // left to the explicit addView below, so bind always receives the inflated root rather than
    // the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.roster_list_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RosterListDialogFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view in this order. For example, if card_button exists but the categories container does
    // not, the message names the container's resource.
    missingId: {
      id = R.id.card_button;
      FontTextView cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout. Any other root type fails here with a
      // ClassCastException, before the remaining lookups run.
      LinearLayout rosterListDialogFragment = (LinearLayout) rootView;

      id = R.id.roster_list_dialog_fragment_categories_container;
      GridLayout rosterListDialogFragmentCategoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (rosterListDialogFragmentCategoriesContainer == null) {
        break missingId;
      }

      id = R.id.roster_list_dialog_fragment_description;
      FontTextView rosterListDialogFragmentDescription = ViewBindings.findChildViewById(rootView, id);
      if (rosterListDialogFragmentDescription == null) {
        break missingId;
      }

      id = R.id.roster_list_dialog_fragment_title;
      FontTextView rosterListDialogFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (rosterListDialogFragmentTitle == null) {
        break missingId;
      }

      id = R.id.roster_list_header_text;
      FontTextView rosterListHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (rosterListHeaderText == null) {
        break missingId;
      }

      id = R.id.roster_scrollview;
      NestedScrollView rosterScrollview = ViewBindings.findChildViewById(rootView, id);
      if (rosterScrollview == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; rootView and rosterListDialogFragment receive
      // the same view.
      return new RosterListDialogFragmentBinding((LinearLayout) rootView, cardButton,
          rosterListDialogFragment, rosterListDialogFragmentCategoriesContainer,
          rosterListDialogFragmentDescription, rosterListDialogFragmentTitle,
          rosterListHeaderText, rosterScrollview);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the failure
    // message identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
