/*
 * Binds the headline_media_text layout: a LinearLayout root holding a live-icon ImageView and a
 * FontTextView. bind resolves both children by id, in that order, and returns a binding only when
 * both are present. Otherwise it throws, naming the first one missing.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class HeadlineMediaTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final FontTextView mediaText;

  private HeadlineMediaTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView liveIcon,
      @NonNull FontTextView mediaText) {
    this.rootView = rootView;
    this.liveIcon = liveIcon;
    this.mediaText = mediaText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlineMediaTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlineMediaTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params while
    // returning the inflated LinearLayout itself.
    View root = inflater.inflate(R.layout.headline_media_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlineMediaTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is recorded before each search so the code after the labeled block can report it.
      // If live_icon is missing, media_text is never looked up.
      id = R.id.live_icon;
      ImageView liveIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.media_text;
      FontTextView mediaText = ViewBindings.findChildViewById(rootView, id);
      if (mediaText == null) {
        break missingId;
      }

      return new HeadlineMediaTextBinding((LinearLayout) rootView, liveIcon, mediaText);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
