/*
 * Binds the card_d34_tick layout, whose root view is itself the only bound view. bind casts the
 * root to ImageView and stores it twice, as rootView and as tic1, so both fields always point at
 * the same object.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.nba.mobileapp.R;

public final class CardD34TickBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView tic1;

  private CardD34TickBinding(@NonNull ImageView rootView, @NonNull ImageView tic1) {
    this.rootView = rootView;
    this.tic1 = tic1;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardD34TickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardD34TickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_d34_tick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardD34TickBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so the only checks are this null test and the ImageView cast
    // below. The cast throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView tic1 = (ImageView) rootView;

    return new CardD34TickBinding((ImageView) rootView, tic1);
  }
}
