/*
 * Binds the head_to_head_view layout, whose root must be a CardView, to typed fields for its graph
 * frame, header text, icon and watermark frame. Both inflate overloads create the views and then
 * call bind. Bind looks up each child by ID and builds the instance only when all four are
 * present; otherwise it throws naming the first missing ID.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.gamestats.view.HeadToHeadLinearLayout;
import com.belravel.nba.mobileapp.R;

public final class HeadToHeadViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout graphFrame;

  @NonNull
  public final FontTextView headToHeadHeader;

  @NonNull
  public final ImageView headToHeadIcon;

  @NonNull
  public final HeadToHeadLinearLayout watermarkFrame;

  private HeadToHeadViewBinding(@NonNull CardView rootView, @NonNull LinearLayout graphFrame,
      @NonNull FontTextView headToHeadHeader, @NonNull ImageView headToHeadIcon,
      @NonNull HeadToHeadLinearLayout watermarkFrame) {
    this.rootView = rootView;
    this.graphFrame = graphFrame;
    this.headToHeadHeader = headToHeadHeader;
    this.headToHeadIcon = headToHeadIcon;
    this.watermarkFrame = watermarkFrame;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadToHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadToHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new view rather than parent, which is what
    // bind needs. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.head_to_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadToHeadViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just searched. The
    // lookup order (graph frame, header, icon, watermark) therefore decides which ID is reported
    // when several are absent.
    missingId: {
      id = R.id.graph_frame;
      LinearLayout graphFrame = ViewBindings.findChildViewById(rootView, id);
      if (graphFrame == null) {
        break missingId;
      }

      id = R.id.head_to_head_header;
      FontTextView headToHeadHeader = ViewBindings.findChildViewById(rootView, id);
      if (headToHeadHeader == null) {
        break missingId;
      }

      id = R.id.head_to_head_icon;
      ImageView headToHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (headToHeadIcon == null) {
        break missingId;
      }

      id = R.id.watermark_frame;
      HeadToHeadLinearLayout watermarkFrame = ViewBindings.findChildViewById(rootView, id);
      if (watermarkFrame == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, even when all four
      // children were found.
      return new HeadToHeadViewBinding((CardView) rootView, graphFrame, headToHeadHeader,
          headToHeadIcon, watermarkFrame);
    }
    // Example: with graph_frame present and head_to_head_header absent, id is
    // R.id.head_to_head_header and the message ends in that ID's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
