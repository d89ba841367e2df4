/*
 * Gives typed access to the injury legend layout: a LinearLayout root with three ImageView
 * children for the full, none and partial status entries. The inflate overloads build the tree and
 * pass it to bind, which finds the three images in the order full, none, partial and throws a
 * NullPointerException naming the first id it misses. Only when all three exist is the root cast
 * and the binding built.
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

import com.belravel.nba.mobileapp.R;

public final class InjuryLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView injuryStatusFull;

  @NonNull
  public final ImageView injuryStatusNone;

  @NonNull
  public final ImageView injuryStatusPartial;

  private InjuryLegendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView injuryStatusFull, @NonNull ImageView injuryStatusNone,
      @NonNull ImageView injuryStatusPartial) {
    this.rootView = rootView;
    this.injuryStatusFull = injuryStatusFull;
    this.injuryStatusNone = injuryStatusNone;
    this.injuryStatusPartial = injuryStatusPartial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InjuryLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InjuryLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters suited to
    // parent; addView then attaches it only when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.injury_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InjuryLegendBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.injury_status_full;
      ImageView injuryStatusFull = ViewBindings.findChildViewById(rootView, id);
      if (injuryStatusFull == null) {
        break missingId;
      }

      id = R.id.injury_status_none;
      ImageView injuryStatusNone = ViewBindings.findChildViewById(rootView, id);
      if (injuryStatusNone == null) {
        break missingId;
      }

      id = R.id.injury_status_partial;
      ImageView injuryStatusPartial = ViewBindings.findChildViewById(rootView, id);
      if (injuryStatusPartial == null) {
        break missingId;
      }

      return new InjuryLegendBinding((LinearLayout) rootView, injuryStatusFull, injuryStatusNone,
          injuryStatusPartial);
    }
    // id is the value set just before the failing lookup, so with injury_status_none absent the
    // message names that id even though injury_status_full was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
