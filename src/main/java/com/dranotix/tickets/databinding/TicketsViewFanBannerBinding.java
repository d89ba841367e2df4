/*
 * Binds the tickets_view_fan_banner layout, a LinearLayout containing a close ImageButton, an icon
 * ImageView and a TextView. The two inflate overloads build the tree and hand it to bind. bind
 * finds the three children by id in the order close, icon, text. It constructs the binding only
 * when all three are present; otherwise it throws a NullPointerException carrying the resource
 * name of the missing id.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsViewFanBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageButton extends ImageView, so this field needs an ImageButton or a subclass under its id,
   * while the icon field below accepts any ImageView.
   */
  @NonNull
  public final ImageButton ticketsFanBannerClose;

  @NonNull
  public final ImageView ticketsFanBannerIcon;

  @NonNull
  public final TextView ticketsFanBannerText;

  private TicketsViewFanBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ticketsFanBannerClose, @NonNull ImageView ticketsFanBannerIcon,
      @NonNull TextView ticketsFanBannerText) {
    this.rootView = rootView;
    this.ticketsFanBannerClose = ticketsFanBannerClose;
    this.ticketsFanBannerIcon = ticketsFanBannerIcon;
    this.ticketsFanBannerText = ticketsFanBannerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewFanBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewFanBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at inflation; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.tickets_view_fan_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewFanBannerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The lookups run close, icon, text; a missing close button stops the block before the icon
    // and the text are searched.
    missingId: {
      id = R.id.tickets_fan_banner_close;
      ImageButton ticketsFanBannerClose = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFanBannerClose == null) {
        break missingId;
      }

      id = R.id.tickets_fan_banner_icon;
      ImageView ticketsFanBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFanBannerIcon == null) {
        break missingId;
      }

      id = R.id.tickets_fan_banner_text;
      TextView ticketsFanBannerText = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFanBannerText == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing-child error takes precedence
      // over a root of the wrong type.
      return new TicketsViewFanBannerBinding((LinearLayout) rootView, ticketsFanBannerClose,
          ticketsFanBannerIcon, ticketsFanBannerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
