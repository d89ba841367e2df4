/*
 * Wraps an injuries layout that shows two sides, away and home, each with a header, logo, name and
 * three frames labelled injury, player and return. Either inflate method creates the layout and
 * passes its root to bind, or callers call bind on an existing root. bind looks up twelve child
 * IDs in a fixed order, the six away ones first, and returns the immutable binding only when all
 * are present. A missing child stops construction with an exception naming the first absent ID.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class AflInjuriesFrameBinding implements ViewBinding {
  /**
   * Root LinearLayout: returned by getRoot and searched by bind for every child below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout injuriesAwayHeader;

  /**
   * One of the three per-side frames; with the player and return frames it forms the away side's
   * three columns of content.
   */
  @NonNull
  public final LinearLayout injuriesAwayInjuryFrame;

  @NonNull
  public final ImageView injuriesAwayLogo;

  @NonNull
  public final FontTextView injuriesAwayName;

  @NonNull
  public final LinearLayout injuriesAwayPlayerFrame;

  @NonNull
  public final LinearLayout injuriesAwayReturnFrame;

  @NonNull
  public final RelativeLayout injuriesHomeHeader;

  @NonNull
  public final LinearLayout injuriesHomeInjuryFrame;

  @NonNull
  public final ImageView injuriesHomeLogo;

  @NonNull
  public final FontTextView injuriesHomeName;

  @NonNull
  public final LinearLayout injuriesHomePlayerFrame;

  @NonNull
  public final LinearLayout injuriesHomeReturnFrame;

  /**
   * Private, so bind is the only caller, and it passes only references it has already found to be
   * non-null.
   */
  private AflInjuriesFrameBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout injuriesAwayHeader, @NonNull LinearLayout injuriesAwayInjuryFrame,
      @NonNull ImageView injuriesAwayLogo, @NonNull FontTextView injuriesAwayName,
      @NonNull LinearLayout injuriesAwayPlayerFrame,
      @NonNull LinearLayout injuriesAwayReturnFrame,
      @NonNull RelativeLayout injuriesHomeHeader, @NonNull LinearLayout injuriesHomeInjuryFrame,
      @NonNull ImageView injuriesHomeLogo, @NonNull FontTextView injuriesHomeName,
      @NonNull LinearLayout injuriesHomePlayerFrame,
      @NonNull LinearLayout injuriesHomeReturnFrame) {
    this.rootView = rootView;
    this.injuriesAwayHeader = injuriesAwayHeader;
    this.injuriesAwayInjuryFrame = injuriesAwayInjuryFrame;
    this.injuriesAwayLogo = injuriesAwayLogo;
    this.injuriesAwayName = injuriesAwayName;
    this.injuriesAwayPlayerFrame = injuriesAwayPlayerFrame;
    this.injuriesAwayReturnFrame = injuriesAwayReturnFrame;
    this.injuriesHomeHeader = injuriesHomeHeader;
    this.injuriesHomeInjuryFrame = injuriesHomeInjuryFrame;
    this.injuriesHomeLogo = injuriesHomeLogo;
    this.injuriesHomeName = injuriesHomeName;
    this.injuriesHomePlayerFrame = injuriesHomePlayerFrame;
    this.injuriesHomeReturnFrame = injuriesHomeReturnFrame;
  }

  /**
   * Returns the exact view bind received; all twelve fields are descendants of it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and without parent-derived layout
   * params.
   */
  @NonNull
  public static AflInjuriesFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives addView after
   * inflation.
   */
  @NonNull
  public static AflInjuriesFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, keeping the returned view the layout's own root for the
    // LinearLayout cast in bind.
    View root = inflater.inflate(R.layout.afl_injuries_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves twelve child IDs beneath rootView and returns a binding only when each resolves;
   * rootView must be a LinearLayout or the final cast throws.
   */
  @NonNull
  public static AflInjuriesFrameBinding bind(@NonNull View rootView) {
    // id tracks the last looked-up view so the error can name the missing one.
    int id;
    // Any failed check breaks past the return, leaving id at the first missing ID. For example, if
    // injuries_home_logo is absent, the six away lookups and the home header and injury frame
    // succeed, id becomes R.id.injuries_home_logo, and that name is reported.
    missingId: {
      id = R.id.injuries_away_header;
      RelativeLayout injuriesAwayHeader = ViewBindings.findChildViewById(rootView, id);
      if (injuriesAwayHeader == null) {
        break missingId;
      }

      id = R.id.injuries_away_injury_frame;
      LinearLayout injuriesAwayInjuryFrame = ViewBindings.findChildViewById(rootView, id);
      if (injuriesAwayInjuryFrame == null) {
        break missingId;
      }

      id = R.id.injuries_away_logo;
      ImageView injuriesAwayLogo = ViewBindings.findChildViewById(rootView, id);
      if (injuriesAwayLogo == null) {
        break missingId;
      }

      id = R.id.injuries_away_name;
      FontTextView injuriesAwayName = ViewBindings.findChildViewById(rootView, id);
      if (injuriesAwayName == null) {
        break missingId;
      }

      id = R.id.injuries_away_player_frame;
      LinearLayout injuriesAwayPlayerFrame = ViewBindings.findChildViewById(rootView, id);
      if (injuriesAwayPlayerFrame == null) {
        break missingId;
      }

      id = R.id.injuries_away_return_frame;
      LinearLayout injuriesAwayReturnFrame = ViewBindings.findChildViewById(rootView, id);
      if (injuriesAwayReturnFrame == null) {
        break missingId;
      }

      id = R.id.injuries_home_header;
      RelativeLayout injuriesHomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (injuriesHomeHeader == null) {
        break missingId;
      }

      id = R.id.injuries_home_injury_frame;
      LinearLayout injuriesHomeInjuryFrame = ViewBindings.findChildViewById(rootView, id);
      if (injuriesHomeInjuryFrame == null) {
        break missingId;
      }

      id = R.id.injuries_home_logo;
      ImageView injuriesHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (injuriesHomeLogo == null) {
        break missingId;
      }

      id = R.id.injuries_home_name;
      FontTextView injuriesHomeName = ViewBindings.findChildViewById(rootView, id);
      if (injuriesHomeName == null) {
        break missingId;
      }

      id = R.id.injuries_home_player_frame;
      LinearLayout injuriesHomePlayerFrame = ViewBindings.findChildViewById(rootView, id);
      if (injuriesHomePlayerFrame == null) {
        break missingId;
      }

      id = R.id.injuries_home_return_frame;
      LinearLayout injuriesHomeReturnFrame = ViewBindings.findChildViewById(rootView, id);
      if (injuriesHomeReturnFrame == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed, so every field is non-null.
      return new AflInjuriesFrameBinding((LinearLayout) rootView, injuriesAwayHeader,
          injuriesAwayInjuryFrame, injuriesAwayLogo, injuriesAwayName, injuriesAwayPlayerFrame,
          injuriesAwayReturnFrame, injuriesHomeHeader, injuriesHomeInjuryFrame, injuriesHomeLogo,
          injuriesHomeName, injuriesHomePlayerFrame, injuriesHomeReturnFrame);
    }
    // Maps the id to its full resource name for the message; getResourceName throws
    // NotFoundException for an id without a name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout missing any of these views fail at bind time instead of later
    // when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
