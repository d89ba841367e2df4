/*
 * Finds the twelve child views of the drives card under its root and keeps them, with the root, as
 * final fields. inflate builds the layout from resources and hands the root to bind. bind looks up
 * each child id in a fixed order and throws on the first one it cannot find. Nothing changes after
 * construction, so a binding stays tied to the one tree it was built from.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobile.home.recycler.drives.d35.ArcView;
import com.belravel.nba.mobileapp.R;

/**
 * Binds the card_game_drives_d35_view_holder layout: the drive's result and stats over the field
 * the drive and play lines are drawn on, with buttons stepping through the plays.
 */
public final class CardGameDrivesD35ViewHolderBinding implements ViewBinding {
  /**
   * Kept private. Callers reach it through getRoot, which returns the card view type rather than
   * plain View.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final FontTextView driveResult;

  @NonNull
  public final LinearLayout headerStats;

  @NonNull
  public final FrameLayout fieldImageParent;

  @NonNull
  public final ImageView leftLine;

  /**
   * Declared as ArcView while leftLine is an ImageView, so the view at right_line must be an
   * ArcView or bind throws a ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final ArcView rightLine;

  @NonNull
  public final ImageView driveLeftNode;

  @NonNull
  public final ImageView driveRightNode;

  @NonNull
  public final ImageView playLeftNode;

  @NonNull
  public final ImageView playRightNode;

  @NonNull
  public final FontTextView playDescription;

  @NonNull
  public final Button previousPlay;

  @NonNull
  public final Button nextPlay;

  /**
   * Private, so instances come only from bind, which has already confirmed that every view exists.
   */
  private CardGameDrivesD35ViewHolderBinding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull FontTextView driveResult, @NonNull LinearLayout headerStats,
      @NonNull FrameLayout fieldImageParent, @NonNull ImageView leftLine,
      @NonNull ArcView rightLine, @NonNull ImageView driveLeftNode,
      @NonNull ImageView driveRightNode, @NonNull ImageView playLeftNode,
      @NonNull ImageView playRightNode, @NonNull FontTextView playDescription,
      @NonNull Button previousPlay, @NonNull Button nextPlay) {
    this.rootView = rootView;
    this.driveResult = driveResult;
    this.headerStats = headerStats;
    this.fieldImageParent = fieldImageParent;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.driveLeftNode = driveLeftNode;
    this.driveRightNode = driveRightNode;
    this.playLeftNode = playLeftNode;
    this.playRightNode = playRightNode;
    this.playDescription = playDescription;
    this.previousPlay = previousPlay;
    this.nextPlay = nextPlay;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGameDrivesD35ViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent can still supply layout parameters.
    // Attaching happens separately below.
    View root = inflater.inflate(R.layout.card_game_drives_d35_view_holder, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and in that case parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGameDrivesD35ViewHolderBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with no nested ifs
    // or extra flag.
    missingId: {
      id = R.id.drive_result;
      // The lookup order decides which missing id is reported. If drive_result is present but
      // header_stats is not, id is left at R.id.header_stats and the exception names that view.
      FontTextView driveResult = ViewBindings.findChildViewById(rootView, id);
      if (driveResult == null) break missingId;
      id = R.id.header_stats;
      LinearLayout headerStats = ViewBindings.findChildViewById(rootView, id);
      if (headerStats == null) break missingId;
      id = R.id.field_image_parent;
      FrameLayout fieldImageParent = ViewBindings.findChildViewById(rootView, id);
      if (fieldImageParent == null) break missingId;
      id = R.id.left_line;
      ImageView leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) break missingId;
      id = R.id.right_line;
      ArcView rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) break missingId;
      id = R.id.drive_left_node;
      ImageView driveLeftNode = ViewBindings.findChildViewById(rootView, id);
      if (driveLeftNode == null) break missingId;
      id = R.id.drive_right_node;
      ImageView driveRightNode = ViewBindings.findChildViewById(rootView, id);
      if (driveRightNode == null) break missingId;
      id = R.id.play_left_node;
      ImageView playLeftNode = ViewBindings.findChildViewById(rootView, id);
      if (playLeftNode == null) break missingId;
      id = R.id.play_right_node;
      ImageView playRightNode = ViewBindings.findChildViewById(rootView, id);
      if (playRightNode == null) break missingId;
      id = R.id.play_description;
      FontTextView playDescription = ViewBindings.findChildViewById(rootView, id);
      if (playDescription == null) break missingId;
      id = R.id.previous_play;
      Button previousPlay = ViewBindings.findChildViewById(rootView, id);
      if (previousPlay == null) break missingId;
      id = R.id.next_play;
      Button nextPlay = ViewBindings.findChildViewById(rootView, id);
      if (nextPlay == null) break missingId;
      // The cast requires the layout's root to be the AnalyticsReportingCardView that getRoot
      // promises.
      return new CardGameDrivesD35ViewHolderBinding((AnalyticsReportingCardView) rootView,
          driveResult, headerStats, fieldImageParent, leftLine, rightLine, driveLeftNode,
          driveRightNode, playLeftNode, playRightNode, playDescription, previousPlay, nextPlay);
    }
    // getResourceName returns the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, because every field is declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
