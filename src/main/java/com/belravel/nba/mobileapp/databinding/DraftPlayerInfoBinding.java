/*
 * Binds the draft_player_info layout, a LinearLayout root with college, height and weight text
 * views. Both inflate methods end in bind. bind finds the three texts by id and uses the root
 * itself as the info field, so info and getRoot return the same view.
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

public final class DraftPlayerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView college;

  @NonNull
  public final FontTextView height;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final FontTextView weight;

  /**
   * bind passes rootView and info as the same object.
   */
  private DraftPlayerInfoBinding(@NonNull LinearLayout rootView, @NonNull FontTextView college,
      @NonNull FontTextView height, @NonNull LinearLayout info, @NonNull FontTextView weight) {
    this.rootView = rootView;
    this.college = college;
    this.height = height;
    this.info = info;
    this.weight = weight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftPlayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout root that bind expects.
    // Attachment then follows attachToParent.
    View root = inflater.inflate(R.layout.draft_player_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftPlayerInfoBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.college;
      FontTextView college = ViewBindings.findChildViewById(rootView, id);
      if (college == null) {
        break missingId;
      }

      id = R.id.height;
      FontTextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      // The root is used directly because the id lookup searches only children. This line sits
      // between the height and weight checks without changing id, so a missing weight afterwards
      // still reports weight.
      LinearLayout info = (LinearLayout) rootView;

      id = R.id.weight;
      FontTextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      return new DraftPlayerInfoBinding((LinearLayout) rootView, college, height, info, weight);
    }
    // id here is college, height or weight, whichever check failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
