/*
 * Wraps the inflated popup layout and holds typed references to its close button, tooltip
 * container, title text and description text, so callers need no repeated id lookups. Both inflate
 * overloads inflate the layout without attaching it, add it to a parent only when asked, and pass
 * the root to bind. bind resolves every child and throws if any one is absent. The fields are
 * final, so a binding keeps pointing at the same views for its whole lifetime.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsPopupWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ticketsBtnClose;

  @NonNull
  public final RelativeLayout ticketsRlTooltip;

  @NonNull
  public final AppCompatTextView ticketsTvPopupDescription;

  @NonNull
  public final AppCompatTextView ticketsTvPopupTitle;

  private TicketsPopupWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton ticketsBtnClose, @NonNull RelativeLayout ticketsRlTooltip,
      @NonNull AppCompatTextView ticketsTvPopupDescription,
      @NonNull AppCompatTextView ticketsTvPopupTitle) {
    this.rootView = rootView;
    this.ticketsBtnClose = ticketsBtnClose;
    this.ticketsRlTooltip = ticketsRlTooltip;
    this.ticketsTvPopupDescription = ticketsTvPopupDescription;
    this.ticketsTvPopupTitle = ticketsTvPopupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while the parent still supplies layout
    // params. The explicit addView below attaches only on request, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.tickets_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsPopupWindowBinding bind(@NonNull View rootView) {
    // Looks up each required child; id is left at the first one that is missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // naming that view. For example, if tickets_rl_tooltip is absent, the close button is found
    // first, and the break then leaves id as R.id.tickets_rl_tooltip.
    missingId: {
      id = R.id.tickets_btn_close;
      AppCompatImageButton ticketsBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnClose == null) {
        break missingId;
      }

      id = R.id.tickets_rl_tooltip;
      RelativeLayout ticketsRlTooltip = ViewBindings.findChildViewById(rootView, id);
      if (ticketsRlTooltip == null) {
        break missingId;
      }

      id = R.id.tickets_tv_popup_description;
      AppCompatTextView ticketsTvPopupDescription = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvPopupDescription == null) {
        break missingId;
      }

      id = R.id.tickets_tv_popup_title;
      AppCompatTextView ticketsTvPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvPopupTitle == null) {
        break missingId;
      }

      return new TicketsPopupWindowBinding((ConstraintLayout) rootView, ticketsBtnClose,
          ticketsRlTooltip, ticketsTvPopupDescription, ticketsTvPopupTitle);
    }
    // Turns the failing numeric id into its full resource name, so the exception message names the
    // missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
