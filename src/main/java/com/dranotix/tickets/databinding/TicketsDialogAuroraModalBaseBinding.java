/*
 * Binds a modal base layout made of a title area, a scrolling content area, a bottom area and a
 * disclaimer text. It hands callers the frame containers to fill and the scroll view around the
 * content. inflate builds the tree and bind resolves each child before constructing the binding.
 * If one is absent, bind throws with that child's resource name.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsDialogAuroraModalBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout auroraBase;

  @NonNull
  public final FrameLayout auroraBottomArea;

  @NonNull
  public final ScrollView auroraCentralScroll;

  @NonNull
  public final FrameLayout auroraContentArea;

  @NonNull
  public final TextView auroraDisclaimer;

  @NonNull
  public final FrameLayout auroraTitleArea;

  /**
   * Private, so the only way to get an instance is bind, after the root cast and all five lookups
   * have succeeded.
   */
  private TicketsDialogAuroraModalBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout auroraBase, @NonNull FrameLayout auroraBottomArea,
      @NonNull ScrollView auroraCentralScroll, @NonNull FrameLayout auroraContentArea,
      @NonNull TextView auroraDisclaimer, @NonNull FrameLayout auroraTitleArea) {
    this.rootView = rootView;
    this.auroraBase = auroraBase;
    this.auroraBottomArea = auroraBottomArea;
    this.auroraCentralScroll = auroraCentralScroll;
    this.auroraContentArea = auroraContentArea;
    this.auroraDisclaimer = auroraDisclaimer;
    this.auroraTitleArea = auroraTitleArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsDialogAuroraModalBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsDialogAuroraModalBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and with attachToRoot false the inflater returns the
    // layout's own root for bind to search.
    View root = inflater.inflate(R.layout.tickets_dialog_aurora_modal_base, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsDialogAuroraModalBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out of this block to the throw, and id identifies which view
    // was missing.
    missingId: {
      // The base is the root itself, so it needs no lookup and does not change id; the cast
      // requires a LinearLayout root.
      LinearLayout auroraBase = (LinearLayout) rootView;

      id = R.id.aurora_bottom_area;
      // Returns null if no view below rootView has this id; a view of another type fails with a
      // ClassCastException at this assignment.
      FrameLayout auroraBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (auroraBottomArea == null) {
        break missingId;
      }

      id = R.id.aurora_central_scroll;
      ScrollView auroraCentralScroll = ViewBindings.findChildViewById(rootView, id);
      if (auroraCentralScroll == null) {
        break missingId;
      }

      id = R.id.aurora_content_area;
      FrameLayout auroraContentArea = ViewBindings.findChildViewById(rootView, id);
      if (auroraContentArea == null) {
        break missingId;
      }

      id = R.id.aurora_disclaimer;
      TextView auroraDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (auroraDisclaimer == null) {
        break missingId;
      }

      id = R.id.aurora_title_area;
      FrameLayout auroraTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (auroraTitleArea == null) {
        break missingId;
      }

      return new TicketsDialogAuroraModalBaseBinding((LinearLayout) rootView, auroraBase,
          auroraBottomArea, auroraCentralScroll, auroraContentArea, auroraDisclaimer,
          auroraTitleArea);
    }
    // Example: if aurora_content_area is absent, the bottom-area and scroll lookups pass, id is
    // R.id.aurora_content_area, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
