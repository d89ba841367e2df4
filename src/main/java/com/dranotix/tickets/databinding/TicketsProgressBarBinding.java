/*
 * Binds a layout whose only view is a ProgressBar, so bind makes no child lookups and only checks
 * and casts the root. The inflate overloads follow the same path as the other bindings here:
 * inflate detached, then attach only if asked.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotix.tickets.R;

public final class TicketsProgressBarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private TicketsProgressBarBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tickets_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsProgressBarBinding bind(@NonNull View rootView) {
    // This explicit check runs despite the annotation, so a null root fails here with a message
    // that names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a ProgressBar.
    return new TicketsProgressBarBinding((ProgressBar) rootView);
  }
}
