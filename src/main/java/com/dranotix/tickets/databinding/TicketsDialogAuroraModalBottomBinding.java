/*
 * Binds a layout that is a single LinearLayout wrapper with no required children, so bind never
 * searches for ids and cannot report a missing view.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotix.tickets.R;

public final class TicketsDialogAuroraModalBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind takes both from the root.
   */
  @NonNull
  public final LinearLayout auroraBottomWrap;

  private TicketsDialogAuroraModalBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout auroraBottomWrap) {
    this.rootView = rootView;
    this.auroraBottomWrap = auroraBottomWrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsDialogAuroraModalBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsDialogAuroraModalBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the wrapper itself and uses parent only for
    // layout params.
    View root = inflater.inflate(R.layout.tickets_dialog_aurora_modal_bottom, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsDialogAuroraModalBottomBinding bind(@NonNull View rootView) {
    // Explicit check, so a null root fails here with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the root to be a LinearLayout; any other type throws a ClassCastException.
    LinearLayout auroraBottomWrap = (LinearLayout) rootView;

    return new TicketsDialogAuroraModalBottomBinding((LinearLayout) rootView, auroraBottomWrap);
  }
}
