/*
 * Binds a list header layout rooted in a ConstraintLayout to a header text, an action text and a
 * separator view. inflate creates R.layout.media_list_header_item_with_action and passes it to
 * bind. bind checks the three ids in order and throws a NullPointerException naming the first one
 * missing, so a returned binding always has all three fields set.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class MediaListHeaderItemWithActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView mediaListActionText;

  @NonNull
  public final FontTextView mediaListHeaderText;

  /**
   * Typed as a plain View, so any widget with the media_separator id satisfies the lookup.
   */
  @NonNull
  public final View mediaSeparator;

  private MediaListHeaderItemWithActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView mediaListActionText, @NonNull FontTextView mediaListHeaderText,
      @NonNull View mediaSeparator) {
    this.rootView = rootView;
    this.mediaListActionText = mediaListActionText;
    this.mediaListHeaderText = mediaListHeaderText;
    this.mediaSeparator = mediaSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaListHeaderItemWithActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no parent-derived layout
    // parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaListHeaderItemWithActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false even when attachToParent is true; addView below
    // attaches instead and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.media_list_header_item_with_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaListHeaderItemWithActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // These two ids are camelCase while the separator uses an underscore name; renaming either
      // in the layout means changing the matching R.id reference here.
      id = R.id.mediaListActionText;
      FontTextView mediaListActionText = ViewBindings.findChildViewById(rootView, id);
      if (mediaListActionText == null) {
        break missingId;
      }

      id = R.id.mediaListHeaderText;
      FontTextView mediaListHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (mediaListHeaderText == null) {
        break missingId;
      }

      id = R.id.media_separator;
      View mediaSeparator = ViewBindings.findChildViewById(rootView, id);
      if (mediaSeparator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MediaListHeaderItemWithActionBinding((ConstraintLayout) rootView,
          mediaListActionText, mediaListHeaderText, mediaSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
