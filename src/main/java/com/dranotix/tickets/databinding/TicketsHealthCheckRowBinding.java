/*
 * Binds the health check row layout to typed view references. inflate expands
 * R.layout.tickets_health_check_row and passes the resulting root to bind. bind looks up each
 * required child by id and either builds an instance holding them or throws, naming the first id
 * it could not find. The root must be a ConstraintLayout, and healthCheck points at that same root
 * object rather than at a child.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

/**
 * The constructor is private, so instances come only from inflate or bind. Every view reference is
 * final and set once.
 */
public final class TicketsHealthCheckRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field; it is
   * not a separate child view.
   */
  @NonNull
  public final ConstraintLayout healthCheck;

  @NonNull
  public final TextView healthCheckMoreInfo;

  @NonNull
  public final TextView healthCheckRequired;

  /**
   * Image view that displays a more info icon.
   */
  @NonNull
  public final ImageView infoIcon;

  /**
   * Image view that displays a red cross.
   */
  @NonNull
  public final ImageView redCross;

  private TicketsHealthCheckRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout healthCheck, @NonNull TextView healthCheckMoreInfo,
      @NonNull TextView healthCheckRequired, @NonNull ImageView infoIcon,
      @NonNull ImageView redCross) {
    this.rootView = rootView;
    this.healthCheck = healthCheck;
    this.healthCheckMoreInfo = healthCheckMoreInfo;
    this.healthCheckRequired = healthCheckRequired;
    this.infoIcon = infoIcon;
    this.redCross = redCross;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsHealthCheckRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsHealthCheckRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root; parent only
    // supplies layout params. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.tickets_health_check_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsHealthCheckRowBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    // Each failed lookup breaks out to the throw after this block, and success returns from inside
    // it, so code after the block runs only when a view is missing. Lookups run in a fixed order,
    // so if both info_icon and red_cross are absent the message names info_icon.
    missingId: {
      // This cast throws ClassCastException before any child lookup if the root is not a
      // ConstraintLayout.
      ConstraintLayout healthCheck = (ConstraintLayout) rootView;

      id = R.id.health_check_more_info;
      TextView healthCheckMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (healthCheckMoreInfo == null) {
        break missingId;
      }

      id = R.id.health_check_required;
      TextView healthCheckRequired = ViewBindings.findChildViewById(rootView, id);
      if (healthCheckRequired == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.red_cross;
      ImageView redCross = ViewBindings.findChildViewById(rootView, id);
      if (redCross == null) {
        break missingId;
      }

      return new TicketsHealthCheckRowBinding((ConstraintLayout) rootView, healthCheck,
          healthCheckMoreInfo, healthCheckRequired, infoIcon, redCross);
    }
    // Turns the numeric id left by the last failed lookup into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
