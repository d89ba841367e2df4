/*
 * Binds the player_bio_dialog layout, whose root must be a ScrollView, to its bio_content and
 * bio_title text views. inflate creates the tree detached, optionally attaches it, then defers to
 * bind, which throws with the resource name of the first view it cannot find.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class PlayerBioDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FontTextView bioContent;

  @NonNull
  public final FontTextView bioTitle;

  private PlayerBioDialogBinding(@NonNull ScrollView rootView, @NonNull FontTextView bioContent,
      @NonNull FontTextView bioTitle) {
    this.rootView = rootView;
    this.bioContent = bioContent;
    this.bioTitle = bioTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBioDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBioDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the ScrollView root itself. A true attachToParent with a
    // null parent fails at addView below.
    View root = inflater.inflate(R.layout.player_bio_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBioDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // Content is resolved before title, so if both are absent the message names bio_content.
    missingId: {
      id = R.id.bio_content;
      FontTextView bioContent = ViewBindings.findChildViewById(rootView, id);
      if (bioContent == null) {
        break missingId;
      }

      id = R.id.bio_title;
      FontTextView bioTitle = ViewBindings.findChildViewById(rootView, id);
      if (bioTitle == null) {
        break missingId;
      }

      // Argument order is content then title, matching the constructor. Both are FontTextView, so
      // a swap would still compile.
      return new PlayerBioDialogBinding((ScrollView) rootView, bioContent, bioTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
