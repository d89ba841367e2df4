/*
 * Binds the QR pager layout, a FrameLayout holding a single ViewPager, giving callers direct
 * access to that pager through fishQrPager. The inflate overloads create the root and pass it to
 * bind. bind either builds the holder with the found ViewPager or throws an exception naming the
 * missing id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belravel.nba.mobileapp.R;

public final class FishQrPagerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager fishQrPager;

  private FishQrPagerLayoutBinding(@NonNull FrameLayout rootView, @NonNull ViewPager fishQrPager) {
    this.rootView = rootView;
    this.fishQrPager = fishQrPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishQrPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root stands alone until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishQrPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater, and parent only informs layout params. addView runs
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.fish_qr_pager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishQrPagerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fish_qr_pager;
      ViewPager fishQrPager = ViewBindings.findChildViewById(rootView, id);
      if (fishQrPager == null) {
        break missingId;
      }

      return new FishQrPagerLayoutBinding((FrameLayout) rootView, fishQrPager);
    }
    // getResourceName turns R.id.fish_qr_pager, the only id that can reach here, into its readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
