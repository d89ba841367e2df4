/*
 * Wraps the fragment_pdf_renderer_basic layout in one object that holds its LinearLayout root, a
 * zoomable PhotoView and two buttons. Both inflate overloads build the view tree and pass it to
 * bind, and callers can also call bind directly on a tree they inflated themselves. Every path
 * ends in bind, which looks up the three children by ID and either returns the finished binding or
 * throws. The public fields are final, so each binding stays tied to the views it was built with.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.belravel.nba.mobileapp.R;

public final class FragmentPdfRendererBasicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView image;

  @NonNull
  public final Button next;

  @NonNull
  public final Button previous;

  private FragmentPdfRendererBasicBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView image, @NonNull Button next, @NonNull Button previous) {
    this.rootView = rootView;
    this.image = image;
    this.next = next;
    this.previous = previous;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfRendererBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfRendererBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout parameters, but the view is never attached
    // here; it is added by hand only when attachToParent is true. A null parent with
    // attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.fragment_pdf_renderer_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfRendererBasicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the ID
    // that was not found. The lookups run in the order image, next, previous, so if both buttons
    // are missing, only next is reported.
    missingId: {
      id = R.id.image;
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      Button previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      return new FragmentPdfRendererBasicBinding((LinearLayout) rootView, image, next, previous);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
