/*
 * Binds the draft_pick_rating_widget layout: a LinearLayout root containing a header text, a rate
 * button, a draftPickRatingUser LinearLayout and three sets of five views each (dot images, star
 * images and FrameLayouts), numbered one to five. inflate produces the tree and passes its root to
 * bind. bind looks up all eighteen children by id and builds the binding only if every one is
 * present. The public fields then give callers direct access without further lookups. The
 * numbering exists only in the field names, so code that walks a set must select fields one
 * through five itself.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class DraftPickRatingWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found as a child by id, unlike draftPickRatingWidget, which is the root.
   */
  @NonNull
  public final LinearLayout draftPickRatingUser;

  /**
   * Same object as rootView: bind takes the root itself for this field rather than searching for
   * it.
   */
  @NonNull
  public final LinearLayout draftPickRatingWidget;

  @NonNull
  public final FontButton draftPlayerRateButton;

  /**
   * Dot, star and row fields come in sets of five with matching suffixes. Index n in one set is
   * tied to index n in another only by name, not by any code in this class.
   */
  @NonNull
  public final ImageView draftPlayerRowDotUser1;

  @NonNull
  public final ImageView draftPlayerRowDotUser2;

  @NonNull
  public final ImageView draftPlayerRowDotUser3;

  @NonNull
  public final ImageView draftPlayerRowDotUser4;

  @NonNull
  public final ImageView draftPlayerRowDotUser5;

  @NonNull
  public final ImageView draftPlayerRowStarUser1;

  @NonNull
  public final ImageView draftPlayerRowStarUser2;

  @NonNull
  public final ImageView draftPlayerRowStarUser3;

  @NonNull
  public final ImageView draftPlayerRowStarUser4;

  @NonNull
  public final ImageView draftPlayerRowStarUser5;

  @NonNull
  public final FrameLayout draftPlayerRowUser1;

  @NonNull
  public final FrameLayout draftPlayerRowUser2;

  @NonNull
  public final FrameLayout draftPlayerRowUser3;

  @NonNull
  public final FrameLayout draftPlayerRowUser4;

  @NonNull
  public final FrameLayout draftPlayerRowUser5;

  @NonNull
  public final FontTextView rateWidgetHeader;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the twenty arguments is
   * null.
   */
  private DraftPickRatingWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout draftPickRatingUser, @NonNull LinearLayout draftPickRatingWidget,
      @NonNull FontButton draftPlayerRateButton, @NonNull ImageView draftPlayerRowDotUser1,
      @NonNull ImageView draftPlayerRowDotUser2, @NonNull ImageView draftPlayerRowDotUser3,
      @NonNull ImageView draftPlayerRowDotUser4, @NonNull ImageView draftPlayerRowDotUser5,
      @NonNull ImageView draftPlayerRowStarUser1, @NonNull ImageView draftPlayerRowStarUser2,
      @NonNull ImageView draftPlayerRowStarUser3, @NonNull ImageView draftPlayerRowStarUser4,
      @NonNull ImageView draftPlayerRowStarUser5, @NonNull FrameLayout draftPlayerRowUser1,
      @NonNull FrameLayout draftPlayerRowUser2, @NonNull FrameLayout draftPlayerRowUser3,
      @NonNull FrameLayout draftPlayerRowUser4, @NonNull FrameLayout draftPlayerRowUser5,
      @NonNull FontTextView rateWidgetHeader) {
    this.rootView = rootView;
    this.draftPickRatingUser = draftPickRatingUser;
    this.draftPickRatingWidget = draftPickRatingWidget;
    this.draftPlayerRateButton = draftPlayerRateButton;
    this.draftPlayerRowDotUser1 = draftPlayerRowDotUser1;
    this.draftPlayerRowDotUser2 = draftPlayerRowDotUser2;
    this.draftPlayerRowDotUser3 = draftPlayerRowDotUser3;
    this.draftPlayerRowDotUser4 = draftPlayerRowDotUser4;
    this.draftPlayerRowDotUser5 = draftPlayerRowDotUser5;
    this.draftPlayerRowStarUser1 = draftPlayerRowStarUser1;
    this.draftPlayerRowStarUser2 = draftPlayerRowStarUser2;
    this.draftPlayerRowStarUser3 = draftPlayerRowStarUser3;
    this.draftPlayerRowStarUser4 = draftPlayerRowStarUser4;
    this.draftPlayerRowStarUser5 = draftPlayerRowStarUser5;
    this.draftPlayerRowUser1 = draftPlayerRowUser1;
    this.draftPlayerRowUser2 = draftPlayerRowUser2;
    this.draftPlayerRowUser3 = draftPlayerRowUser3;
    this.draftPlayerRowUser4 = draftPlayerRowUser4;
    this.draftPlayerRowUser5 = draftPlayerRowUser5;
    this.rateWidgetHeader = rateWidgetHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the caller to add the root to a container.
   */
  @NonNull
  public static DraftPickRatingWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftPickRatingWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked never to attach, so it returns the widget root and not the parent. The
    // optional addView then attaches it, and attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.draft_pick_rating_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftPickRatingWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set.
    // With eighteen lookups, a layout missing both dot 2 and star 5 reports only dot 2, since the
    // dots are checked first.
    missingId: {
      id = R.id.draft_pick_rating_user;
      LinearLayout draftPickRatingUser = ViewBindings.findChildViewById(rootView, id);
      if (draftPickRatingUser == null) {
        break missingId;
      }

      // Assigned between lookups without touching id, because the root needs no search. If the
      // root is not a LinearLayout, the cast throws ClassCastException rather than reaching the
      // error path.
      LinearLayout draftPickRatingWidget = (LinearLayout) rootView;

      id = R.id.draft_player_rate_button;
      FontButton draftPlayerRateButton = ViewBindings.findChildViewById(rootView, id);
      if (draftPlayerRateButton == null) {
        break missingId;
      }

      // The five dot images are checked in order 1 to 5, then the stars, then the FrameLayouts,
      // and that order decides which id the exception names.
      id = R.id.draft_player_row_dot_user_1;
      ImageView draftPlayerRowDotUser1 = ViewBindings.findChildViewById(rootView, id);
      if (draftPlayerRowDotUser1 == null) {
        break missingId;
      }

      id = R.id.draft_player_row_dot_user_2;
      ImageView draftPlayerRowDotUser2 = ViewBindings.findChildViewById(rootView, id);
      if (draftPlayerRowDotUser2 == null) {
        break missingId;
      }

      id = R.id.draft_player_row_dot_user_3;
      ImageView draftPlayerRowDotUser3 = ViewBindings.findChildViewById(rootView, id);
      if (draftPlayerRowDotUser3 == null) {
        break missingId;
      }

      id = R.id.draft_player_row_dot_user_4;
      ImageView draftPlayerRowDotUser4 = ViewBindings.findChildViewById(rootView, id);
      if (draftPlayerRowDotUser4 == null) {
        break missingId;
      }

      id = R.id.draft_player_row_dot_user_5;
      ImageView draftPlayerRowDotUser5 = ViewBindings.findChildViewById(rootView, id);
      if (draftPlayerRowDotUser5 == null) {
        break missingId;
      }

      id = R.id.draft_player_row_star_user_1;
      ImageView draftPlayerRowStarUser1 = ViewBindings.findChildViewById(rootView, id);
      if (draftPlayerRowStarUser1 == null) {
        break missingId;
      }

      id = R.id.draft_player_row_star_user_2;
      ImageView draftPlayerRowStarUser2 = ViewBindings.findChildViewById(rootView, id);
      if (draftPlayerRowStarUser2 == null) {
        break missingId;
      }

      id = R.id.draft_player_row_star_user_3;
      ImageView draftPlayerRowStarUser3 = ViewBindings.findChildViewById(rootView, id);
      if (draftPlayerRowStarUser3 == null) {
        break missingId;
      }

      id = R.id.draft_player_row_star_user_4;
      ImageView draftPlayerRowStarUser4 = ViewBindings.findChildViewById(rootView, id);
      if (draftPlayerRowStarUser4 == null) {
        break missingId;
      }

      id = R.id.draft_player_row_star_user_5;
      ImageView draftPlayerRowStarUser5 = ViewBindings.findChildViewById(rootView, id);
      if (draftPlayerRowStarUser5 == null) {
        break missingId;
      }

      id = R.id.draft_player_row_user_1;
      FrameLayout draftPlayerRowUser1 = ViewBindings.findChildViewById(rootView, id);
      if (draftPlayerRowUser1 == null) {
        break missingId;
      }

      id = R.id.draft_player_row_user_2;
      FrameLayout draftPlayerRowUser2 = ViewBindings.findChildViewById(rootView, id);
      if (draftPlayerRowUser2 == null) {
        break missingId;
      }

      id = R.id.draft_player_row_user_3;
      FrameLayout draftPlayerRowUser3 = ViewBindings.findChildViewById(rootView, id);
      if (draftPlayerRowUser3 == null) {
        break missingId;
      }

      id = R.id.draft_player_row_user_4;
      FrameLayout draftPlayerRowUser4 = ViewBindings.findChildViewById(rootView, id);
      if (draftPlayerRowUser4 == null) {
        break missingId;
      }

      id = R.id.draft_player_row_user_5;
      FrameLayout draftPlayerRowUser5 = ViewBindings.findChildViewById(rootView, id);
      if (draftPlayerRowUser5 == null) {
        break missingId;
      }

      // This is the last check; once it passes, every argument for the constructor exists.
      id = R.id.rate_widget_header;
      FontTextView rateWidgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (rateWidgetHeader == null) {
        break missingId;
      }

      // draftPickRatingWidget and the root argument are the same view, so getRoot and the public
      // field always agree.
      return new DraftPickRatingWidgetBinding((LinearLayout) rootView, draftPickRatingUser,
          draftPickRatingWidget, draftPlayerRateButton, draftPlayerRowDotUser1,
          draftPlayerRowDotUser2, draftPlayerRowDotUser3, draftPlayerRowDotUser4,
          draftPlayerRowDotUser5, draftPlayerRowStarUser1, draftPlayerRowStarUser2,
          draftPlayerRowStarUser3, draftPlayerRowStarUser4, draftPlayerRowStarUser5,
          draftPlayerRowUser1, draftPlayerRowUser2, draftPlayerRowUser3, draftPlayerRowUser4,
          draftPlayerRowUser5, rateWidgetHeader);
    }
    // getResourceName gives the package-qualified name rather than the number, which makes the
    // message readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers never receive a partially
    // bound widget.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
