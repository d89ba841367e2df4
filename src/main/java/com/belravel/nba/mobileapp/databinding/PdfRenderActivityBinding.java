/*
 * Binds the pdf_render_activity layout, whose root FrameLayout is the only view it exposes, so
 * getRoot and fragmentRoot return the same object. Both inflate overloads end in bind, which can
 * also take a root that was inflated elsewhere.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.nba.mobileapp.R;

public final class PdfRenderActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentRoot;

  private PdfRenderActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentRoot) {
    this.rootView = rootView;
    this.fragmentRoot = fragmentRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfRenderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfRenderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the inflated view, not the parent, as
    // the returned root. Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pdf_render_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfRenderActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by ID is needed here because the root itself is cast, so a root that is not a
    // FrameLayout throws ClassCastException.
    FrameLayout fragmentRoot = (FrameLayout) rootView;

    return new PdfRenderActivityBinding((FrameLayout) rootView, fragmentRoot);
  }
}
