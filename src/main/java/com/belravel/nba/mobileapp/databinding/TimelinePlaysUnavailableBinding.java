/*
 * Binds the timeline_plays_unavailable layout, a LinearLayout root with one FontTextView for a
 * message. Both inflate overloads end in bind, which returns the binding only when that text view
 * is found under the root and throws otherwise.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class TimelinePlaysUnavailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under timeline_plays_unavailable_message and never null on a returned binding.
   */
  @NonNull
  public final FontTextView timelinePlaysUnavailableMessage;

  private TimelinePlaysUnavailableBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView timelinePlaysUnavailableMessage) {
    this.rootView = rootView;
    this.timelinePlaysUnavailableMessage = timelinePlaysUnavailableMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelinePlaysUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached, parentless inflation; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelinePlaysUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params; attaching is done through addView only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.timeline_plays_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelinePlaysUnavailableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.timeline_plays_unavailable_message;
      // Null here means the id was not found among the root's descendants, which leads to the
      // exception below.
      FontTextView timelinePlaysUnavailableMessage = ViewBindings.findChildViewById(rootView, id);
      if (timelinePlaysUnavailableMessage == null) {
        break missingId;
      }

      return new TimelinePlaysUnavailableBinding((LinearLayout) rootView,
          timelinePlaysUnavailableMessage);
    }
    // Builds the message from the resource name, for example one ending in
    // id/timeline_plays_unavailable_message, so the exception shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
