/*
 * Binds the playoffs_chip layout: a RelativeLayout root with an ImageView found by
 * playoffs_chip_circle and a text view found by playoffs_chip_tricode. Either inflate overload
 * inflates detached, attaches to parent only on request, and then calls bind; bind checks the
 * image first and the text second, and builds the binding only when both resolve, otherwise
 * throwing with the missing id's resource name.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class PlayoffsChipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView playoffsChipCircle;

  @NonNull
  public final FontTextView playoffsChipTricode;

  private PlayoffsChipBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView playoffsChipCircle, @NonNull FontTextView playoffsChipTricode) {
    this.rootView = rootView;
    this.playoffsChipCircle = playoffsChipCircle;
    this.playoffsChipTricode = playoffsChipTricode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayoffsChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayoffsChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the chip root rather than parent; when attachToParent
    // is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.playoffs_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayoffsChipBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.playoffs_chip_circle;
      ImageView playoffsChipCircle = ViewBindings.findChildViewById(rootView, id);
      if (playoffsChipCircle == null) {
        break missingId;
      }

      id = R.id.playoffs_chip_tricode;
      FontTextView playoffsChipTricode = ViewBindings.findChildViewById(rootView, id);
      if (playoffsChipTricode == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new PlayoffsChipBinding((RelativeLayout) rootView, playoffsChipCircle,
          playoffsChipTricode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
