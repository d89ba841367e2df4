/*
 * Holds the views of the sth_hub_welcome_plan_row layout: its LinearLayout root, a header
 * ImageView and two FontTextView labels. Both inflate overloads inflate the layout without
 * attaching it, add it to the parent themselves if asked, and then pass the root to bind, so every
 * instance comes out of bind. bind looks up each child by id in a fixed order and either builds
 * the binding or throws, naming the first id it could not find.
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

public final class SthHubWelcomePlanRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sthHubWelcomePlanHeaderImage;

  @NonNull
  public final FontTextView sthHubWelcomePlanPlanName;

  @NonNull
  public final FontTextView sthHubWelcomePlanUserName;

  /**
   * Private, so bind is the only caller and every field holds a view that bind found to be
   * non-null.
   */
  private SthHubWelcomePlanRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sthHubWelcomePlanHeaderImage,
      @NonNull FontTextView sthHubWelcomePlanPlanName,
      @NonNull FontTextView sthHubWelcomePlanUserName) {
    this.rootView = rootView;
    this.sthHubWelcomePlanHeaderImage = sthHubWelcomePlanHeaderImage;
    this.sthHubWelcomePlanPlanName = sthHubWelcomePlanPlanName;
    this.sthHubWelcomePlanUserName = sthHubWelcomePlanUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SthHubWelcomePlanRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent layout params are applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SthHubWelcomePlanRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so adding the view happens only in the next step;
    // when attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.sth_hub_welcome_plan_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SthHubWelcomePlanRowBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed. For example, if the header image is found but the plan name is not, the break
    // leaves id at sth_hub_welcome_plan_plan_name and the exception message names that resource.
    int id;
    missingId: {
      id = R.id.sth_hub_welcome_plan_header_image;
      ImageView sthHubWelcomePlanHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (sthHubWelcomePlanHeaderImage == null) {
        break missingId;
      }

      id = R.id.sth_hub_welcome_plan_plan_name;
      FontTextView sthHubWelcomePlanPlanName = ViewBindings.findChildViewById(rootView, id);
      if (sthHubWelcomePlanPlanName == null) {
        break missingId;
      }

      id = R.id.sth_hub_welcome_plan_user_name;
      FontTextView sthHubWelcomePlanUserName = ViewBindings.findChildViewById(rootView, id);
      if (sthHubWelcomePlanUserName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-id exception.
      return new SthHubWelcomePlanRowBinding((LinearLayout) rootView, sthHubWelcomePlanHeaderImage,
          sthHubWelcomePlanPlanName, sthHubWelcomePlanUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
