/*
 * Binds the draft_team_analysis_activity layout, a LinearLayout root holding a sponsor image plus
 * team content and needs text views. inflate builds the views and passes the root to bind. bind
 * resolves the three children by id in order and throws a NullPointerException naming the first id
 * it cannot find.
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

public final class DraftTeamAnalysisActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView draftSponsorImage;

  @NonNull
  public final FontTextView draftTeamContent;

  @NonNull
  public final FontTextView draftTeamNeeds;

  private DraftTeamAnalysisActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView draftSponsorImage, @NonNull FontTextView draftTeamContent,
      @NonNull FontTextView draftTeamNeeds) {
    this.rootView = rootView;
    this.draftSponsorImage = draftSponsorImage;
    this.draftTeamContent = draftTeamContent;
    this.draftTeamNeeds = draftTeamNeeds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftTeamAnalysisActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftTeamAnalysisActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false stops the inflater from attaching the view; parent only shapes
    // layout params. The addView below does the attaching and needs a non-null parent in that
    // case.
    View root = inflater.inflate(R.layout.draft_team_analysis_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftTeamAnalysisActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.draft_sponsor_image;
      ImageView draftSponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (draftSponsorImage == null) {
        break missingId;
      }

      id = R.id.draft_team_content;
      FontTextView draftTeamContent = ViewBindings.findChildViewById(rootView, id);
      if (draftTeamContent == null) {
        break missingId;
      }

      id = R.id.draft_team_needs;
      FontTextView draftTeamNeeds = ViewBindings.findChildViewById(rootView, id);
      if (draftTeamNeeds == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a LinearLayout, matching the type
      // getRoot returns; any other root type fails with ClassCastException.
      return new DraftTeamAnalysisActivityBinding((LinearLayout) rootView, draftSponsorImage,
          draftTeamContent, draftTeamNeeds);
    }
    // id names the lookup that broke out, such as draft_team_needs when the first two children
    // exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
