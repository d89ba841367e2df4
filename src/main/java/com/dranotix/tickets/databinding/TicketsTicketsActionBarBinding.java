/*
 * Binds a custom action bar row: a back image, a more image and a title text, under a LinearLayout
 * root. The inflate overloads create the row and pass it to bind. bind finds all three children
 * and throws with the name of the first missing one, so every field of a built binding is set. The
 * fields are final and public, so callers use them directly for the life of the binding.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsTicketsActionBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ticketsActionBarBack;

  @NonNull
  public final ImageView ticketsActionBarMore;

  @NonNull
  public final AppCompatTextView ticketsActionbarTitle;

  private TicketsTicketsActionBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ticketsActionBarBack, @NonNull ImageView ticketsActionBarMore,
      @NonNull AppCompatTextView ticketsActionbarTitle) {
    this.rootView = rootView;
    this.ticketsActionBarBack = ticketsActionBarBack;
    this.ticketsActionBarMore = ticketsActionBarMore;
    this.ticketsActionbarTitle = ticketsActionbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsTicketsActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsTicketsActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. addView attaches only when asked, and in that case parent cannot be null.
    View root = inflater.inflate(R.layout.tickets_tickets_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsTicketsActionBarBinding bind(@NonNull View rootView) {
    // Looks up each required child; id is left at the first one that is missing.
    int id;
    // Checks run back, then more, then title. For example, if the more icon is absent, id stays at
    // R.id.tickets_action_bar_more and the title is never looked up.
    missingId: {
      id = R.id.tickets_action_bar_back;
      ImageView ticketsActionBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ticketsActionBarBack == null) {
        break missingId;
      }

      id = R.id.tickets_action_bar_more;
      ImageView ticketsActionBarMore = ViewBindings.findChildViewById(rootView, id);
      if (ticketsActionBarMore == null) {
        break missingId;
      }

      id = R.id.tickets_actionbar_title;
      AppCompatTextView ticketsActionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsActionbarTitle == null) {
        break missingId;
      }

      return new TicketsTicketsActionBarBinding((LinearLayout) rootView, ticketsActionBarBack,
          ticketsActionBarMore, ticketsActionbarTitle);
    }
    // The break skips the return, so this path always throws, with the name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
