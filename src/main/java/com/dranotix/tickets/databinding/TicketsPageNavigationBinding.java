/*
 * Binds the page navigation bar layout, with its two chevron buttons and its xOfy text, to typed
 * references. inflate expands R.layout.tickets_page_navigation and passes the root to bind. bind
 * looks up both buttons, casts the root into ticketsPageNavigationViewLayout, and then looks up
 * the text. It returns a filled instance, or throws with the resource name of the first missing
 * id.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsPageNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The left side navigation arrow.
   */
  @NonNull
  public final AppCompatImageButton leftChevronBtn;

  /**
   * The right side navigation arrow.
   */
  @NonNull
  public final AppCompatImageButton rightChevronBtn;

  /**
   * Refers to the root ConstraintLayout itself, so it is always the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout ticketsPageNavigationViewLayout;

  /**
   * The xOfy text.
   */
  @NonNull
  public final AppCompatTextView xOfyText;

  private TicketsPageNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton leftChevronBtn,
      @NonNull AppCompatImageButton rightChevronBtn,
      @NonNull ConstraintLayout ticketsPageNavigationViewLayout,
      @NonNull AppCompatTextView xOfyText) {
    this.rootView = rootView;
    this.leftChevronBtn = leftChevronBtn;
    this.rightChevronBtn = rightChevronBtn;
    this.ticketsPageNavigationViewLayout = ticketsPageNavigationViewLayout;
    this.xOfyText = xOfyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsPageNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the bar is inflated detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsPageNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the result is the bar's own root. attachToParent
    // true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.tickets_page_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsPageNavigationBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    // A failed lookup breaks out of this block to the throw. The only way past the throw is the
    // return inside the block.
    missingId: {
      // The left chevron is checked first. If both chevrons are missing, left_chevron_btn is the
      // id reported.
      id = R.id.left_chevron_btn;
      AppCompatImageButton leftChevronBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftChevronBtn == null) {
        break missingId;
      }

      id = R.id.right_chevron_btn;
      AppCompatImageButton rightChevronBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightChevronBtn == null) {
        break missingId;
      }

      // Cast after the chevron lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here only if both buttons were found.
      ConstraintLayout ticketsPageNavigationViewLayout = (ConstraintLayout) rootView;

      id = R.id.xOfyText;
      AppCompatTextView xOfyText = ViewBindings.findChildViewById(rootView, id);
      if (xOfyText == null) {
        break missingId;
      }

      // The root is passed twice, so rootView and ticketsPageNavigationViewLayout always refer to
      // one view.
      return new TicketsPageNavigationBinding((ConstraintLayout) rootView, leftChevronBtn,
          rightChevronBtn, ticketsPageNavigationViewLayout, xOfyText);
    }
    // Resolves the last attempted id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
