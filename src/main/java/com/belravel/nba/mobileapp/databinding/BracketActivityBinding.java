/*
 * Binds the bracket_activity screen layout, a RelativeLayout root that holds a sponsor ImageView,
 * a ListView, a FrameLayout and a LinearLayout for the round selector, and a plain View used as a
 * spacer. The two inflate overloads produce a root view and pass it to bind, which checks all five
 * children in declaration order before any object is built. A successful bind therefore gives
 * non-null fields for the whole screen. A missing child stops it with a NullPointerException that
 * carries that child's resource name.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class BracketActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bracketActivitySponsorLogo;

  @NonNull
  public final ListView bracketList;

  @NonNull
  public final FrameLayout bracketSelectorBarGroup;

  @NonNull
  public final LinearLayout bracketSelectorButtonFrame;

  /**
   * Typed as a plain View, so the lookup accepts whatever widget carries this id.
   */
  @NonNull
  public final View bracketSpacer;

  private BracketActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bracketActivitySponsorLogo, @NonNull ListView bracketList,
      @NonNull FrameLayout bracketSelectorBarGroup,
      @NonNull LinearLayout bracketSelectorButtonFrame, @NonNull View bracketSpacer) {
    this.rootView = rootView;
    this.bracketActivitySponsorLogo = bracketActivitySponsorLogo;
    this.bracketList = bracketList;
    this.bracketSelectorBarGroup = bracketSelectorBarGroup;
    this.bracketSelectorButtonFrame = bracketSelectorButtonFrame;
    this.bracketSpacer = bracketSpacer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BracketActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BracketActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate; the addView below attaches instead, so a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bracket_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BracketActivityBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bracket_activity_sponsor_logo;
      ImageView bracketActivitySponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (bracketActivitySponsorLogo == null) {
        break missingId;
      }

      id = R.id.bracket_list;
      ListView bracketList = ViewBindings.findChildViewById(rootView, id);
      if (bracketList == null) {
        break missingId;
      }

      id = R.id.bracket_selector_bar_group;
      FrameLayout bracketSelectorBarGroup = ViewBindings.findChildViewById(rootView, id);
      if (bracketSelectorBarGroup == null) {
        break missingId;
      }

      id = R.id.bracket_selector_button_frame;
      LinearLayout bracketSelectorButtonFrame = ViewBindings.findChildViewById(rootView, id);
      if (bracketSelectorButtonFrame == null) {
        break missingId;
      }

      id = R.id.bracket_spacer;
      View bracketSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bracketSpacer == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the inflated root to be a
      // RelativeLayout.
      return new BracketActivityBinding((RelativeLayout) rootView, bracketActivitySponsorLogo,
          bracketList, bracketSelectorBarGroup, bracketSelectorButtonFrame, bracketSpacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
