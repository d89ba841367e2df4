/*
 * Binds the tickets_activity layout, a RelativeLayout root with a LinearLayout button frame and an
 * ImageView. Inflation goes through bind, which looks up the frame first and the image second and
 * fails on the first one absent, so a returned binding always holds both.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class TicketsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under tickets_activity_button_frame; the view with that id must be a LinearLayout or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ticketsActivityButtonFrame;

  @NonNull
  public final ImageView ticketsActivityImage;

  private TicketsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ticketsActivityButtonFrame, @NonNull ImageView ticketsActivityImage) {
    this.rootView = rootView;
    this.ticketsActivityButtonFrame = ticketsActivityButtonFrame;
    this.ticketsActivityImage = ticketsActivityImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tickets_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run button frame first, then image, so if both are missing only
    // tickets_activity_button_frame appears in the message.
    missingId: {
      id = R.id.tickets_activity_button_frame;
      LinearLayout ticketsActivityButtonFrame = ViewBindings.findChildViewById(rootView, id);
      if (ticketsActivityButtonFrame == null) {
        break missingId;
      }

      id = R.id.tickets_activity_image;
      ImageView ticketsActivityImage = ViewBindings.findChildViewById(rootView, id);
      if (ticketsActivityImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new TicketsActivityBinding((RelativeLayout) rootView, ticketsActivityButtonFrame,
          ticketsActivityImage);
    }
    // id holds whichever lookup was last attempted before the break, which is the one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
