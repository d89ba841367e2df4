/*
 * View binding for the pointer badge layout. inflate loads the layout and hands its root to bind,
 * and bind looks up the three required children by ID and wraps them with the root, so callers
 * reach the views as typed fields. A missing child stops binding with a NullPointerException that
 * names it.
 */
package com.dranotix.prepurchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.prepurchase.R;

/**
 * Binds pointer_badge: a LinearLayout root with the pointer image and the badge's background and
 * text.
 */
public final class PointerBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tvBadgeText;

  @NonNull
  public final View vBadgeBackground;

  private PointerBadgeBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull TextView tvBadgeText, @NonNull View vBadgeBackground) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.tvBadgeText = tvBadgeText;
    this.vBadgeBackground = vBadgeBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointerBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointerBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, so parent only supplies its layout params here; with
    // attachToParent true it is added on the next line, so parent must then be non-null.
    View root = inflater.inflate(R.layout.pointer_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointerBadgeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching, so on a break id names the first child that was
    // not found.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.tv_badge_text;
      TextView tvBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeText == null) {
        break missingId;
      }

      id = R.id.v_badge_background;
      View vBadgeBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBadgeBackground == null) {
        break missingId;
      }

      // This cast requires the root of pointer_badge to be a LinearLayout; any other root throws
      // ClassCastException.
      return new PointerBadgeBinding((LinearLayout) rootView, iv1, tvBadgeText, vBadgeBackground);
    }
    // Turns the missing ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
