/*
 * Binds the banner panel layout, whose root is the panel itself, to typed fields for its button,
 * close icon, error-code text and two text lines. inflate produces the tree, and bind resolves
 * each child by id before constructing the binding. bind may also wrap a tree inflated elsewhere.
 * If any child is missing, bind stops with an exception that names that child.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsBannerPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ticketsBannerButton;

  @NonNull
  public final ImageView ticketsBannerClose;

  @NonNull
  public final AppCompatTextView ticketsBannerErrorCodeTextId;

  /**
   * Same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout ticketsBannerPanel;

  @NonNull
  public final AppCompatTextView ticketsBannerText1;

  @NonNull
  public final AppCompatTextView ticketsBannerText2;

  /**
   * Private, so bind is the only caller, and it calls this only once all five children are found.
   */
  private TicketsBannerPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ticketsBannerButton, @NonNull ImageView ticketsBannerClose,
      @NonNull AppCompatTextView ticketsBannerErrorCodeTextId,
      @NonNull ConstraintLayout ticketsBannerPanel, @NonNull AppCompatTextView ticketsBannerText1,
      @NonNull AppCompatTextView ticketsBannerText2) {
    this.rootView = rootView;
    this.ticketsBannerButton = ticketsBannerButton;
    this.ticketsBannerClose = ticketsBannerClose;
    this.ticketsBannerErrorCodeTextId = ticketsBannerErrorCodeTextId;
    this.ticketsBannerPanel = ticketsBannerPanel;
    this.ticketsBannerText1 = ticketsBannerText1;
    this.ticketsBannerText2 = ticketsBannerText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsBannerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsBannerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the panel root and uses parent only for
    // layout params.
    View root = inflater.inflate(R.layout.tickets_banner_panel, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsBannerPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup skips the return below and lands on the throw, with id naming the
    // view that was not found.
    missingId: {
      id = R.id.tickets_banner_button;
      AppCompatTextView ticketsBannerButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBannerButton == null) {
        break missingId;
      }

      id = R.id.tickets_banner_close;
      ImageView ticketsBannerClose = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBannerClose == null) {
        break missingId;
      }

      id = R.id.tickets_banner_error_code_textId;
      AppCompatTextView ticketsBannerErrorCodeTextId = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBannerErrorCodeTextId == null) {
        break missingId;
      }

      // The panel is the root itself, so no lookup or id update happens here; the cast requires
      // the root to be a ConstraintLayout.
      ConstraintLayout ticketsBannerPanel = (ConstraintLayout) rootView;

      id = R.id.tickets_banner_text1;
      AppCompatTextView ticketsBannerText1 = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBannerText1 == null) {
        break missingId;
      }

      id = R.id.tickets_banner_text2;
      AppCompatTextView ticketsBannerText2 = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBannerText2 == null) {
        break missingId;
      }

      return new TicketsBannerPanelBinding((ConstraintLayout) rootView, ticketsBannerButton,
          ticketsBannerClose, ticketsBannerErrorCodeTextId, ticketsBannerPanel, ticketsBannerText1,
          ticketsBannerText2);
    }
    // Example: if ticketsBannerText2 is the only missing view, the four earlier lookups pass, id
    // holds R.id.tickets_banner_text2, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
