/*
 * Exposes a scrolling preview screen's content, date, image, inner layout and title views as typed
 * fields. inflate builds the tree from the layout resource and passes it to bind, which finds all
 * five children by id in field order, fails on the first missing one, and casts the root to
 * ScrollView. An instance is tied to that one tree.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * A view binding class for the `preview_activity.xml` layout.
 */
public final class PreviewActivityBinding implements ViewBinding {
  /**
   * Held as ScrollView so getRoot callers can use scroll methods directly; bind's cast enforces
   * that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FontTextView previewContent;

  @NonNull
  public final FontTextView previewDate;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final LinearLayout previewLayout;

  @NonNull
  public final FontTextView previewTitle;

  /**
   * Every argument has passed bind's null checks, so callers need no further null handling for
   * these fields.
   */
  private PreviewActivityBinding(@NonNull ScrollView rootView, @NonNull FontTextView previewContent,
      @NonNull FontTextView previewDate, @NonNull ImageView previewImage,
      @NonNull LinearLayout previewLayout, @NonNull FontTextView previewTitle) {
    this.rootView = rootView;
    this.previewContent = previewContent;
    this.previewDate = previewDate;
    this.previewImage = previewImage;
    this.previewLayout = previewLayout;
    this.previewTitle = previewTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here so the inflated root, not the parent, is what bind receives; a
    // requested attach then calls addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.preview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewActivityBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // For example, when content, date and image are found but preview_layout is absent, the block
    // exits with id equal to R.id.preview_layout and the title is never looked up.
    missingId: {
      id = R.id.preview_content;
      FontTextView previewContent = ViewBindings.findChildViewById(rootView, id);
      if (previewContent == null) {
        break missingId;
      }

      id = R.id.preview_date;
      FontTextView previewDate = ViewBindings.findChildViewById(rootView, id);
      if (previewDate == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      LinearLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.preview_title;
      FontTextView previewTitle = ViewBindings.findChildViewById(rootView, id);
      if (previewTitle == null) {
        break missingId;
      }

      return new PreviewActivityBinding((ScrollView) rootView, previewContent, previewDate,
          previewImage, previewLayout, previewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
