/*
 * Wraps the inflated centre modal layout, a LinearLayout root holding one required TextView, so
 * callers reach that view through a field instead of repeated lookups. Both inflate overloads lead
 * into bind, which finds the child by id and throws if it is absent, so every instance holds
 * non-null views.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsDialogAuroraModalCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView auroraText;

  private TicketsDialogAuroraModalCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView auroraText) {
    this.rootView = rootView;
    this.auroraText = auroraText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsDialogAuroraModalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsDialogAuroraModalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view. Attaching happens below only on request, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.tickets_dialog_aurora_modal_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsDialogAuroraModalCenterBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.aurora_text;
      TextView auroraText = ViewBindings.findChildViewById(rootView, id);
      if (auroraText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new TicketsDialogAuroraModalCenterBinding((LinearLayout) rootView, auroraText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
