/*
 * Binds lines_activity, a ScrollView holding a lines_frame LinearLayout and an included segment
 * bar. The bar is found as a plain View and handed to LinesSegmentedLCRBinding.bind, so this
 * binding nests that one as linesSegButtons; as in the settings layout, the root field and getRoot
 * return the same ScrollView.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class LinesActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout linesFrame;

  @NonNull
  public final LinesSegmentedLCRBinding linesSegButtons;

  @NonNull
  public final ScrollView root;

  private LinesActivityBinding(@NonNull ScrollView rootView, @NonNull LinearLayout linesFrame,
      @NonNull LinesSegmentedLCRBinding linesSegButtons, @NonNull ScrollView root) {
    this.rootView = rootView;
    this.linesFrame = linesFrame;
    this.linesSegButtons = linesSegButtons;
    this.root = root;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LinesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lines_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinesActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.lines_frame;
      LinearLayout linesFrame = ViewBindings.findChildViewById(rootView, id);
      if (linesFrame == null) {
        break missingId;
      }

      id = R.id.lines_seg_buttons;
      // Typed as View because only the included layout's root is needed here; its own children are
      // resolved by the nested bind call.
      View linesSegButtons = ViewBindings.findChildViewById(rootView, id);
      if (linesSegButtons == null) {
        break missingId;
      }
      // Not inside a try, so any exception from the nested bind propagates out of this method as
      // is, rather than through the missing-id message below.
      LinesSegmentedLCRBinding binding_linesSegButtons = LinesSegmentedLCRBinding.bind(linesSegButtons);

      // Unlike the settings binding, this cast follows all lookups, so a non-ScrollView root is
      // reported only after every required child is found.
      ScrollView root = (ScrollView) rootView;

      return new LinesActivityBinding((ScrollView) rootView, linesFrame, binding_linesSegButtons,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
