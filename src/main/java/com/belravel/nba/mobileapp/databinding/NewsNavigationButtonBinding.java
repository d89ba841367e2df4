/*
 * Binds one news navigation button. bind looks up the link text, picture, date and title views by
 * ID, and stores the LinearLayout root a second time as the public root field.
 * NewsNavigationBinding calls bind on each link view it finds, while inflate creates a standalone
 * button. The first absent view stops binding with a NullPointerException naming its ID.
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

public final class NewsNavigationButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView newsLinkText;

  @NonNull
  public final ImageView picture;

  /**
   * Same object as rootView; it comes from a cast of the root rather than from a lookup, so it can
   * never be missing.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FontTextView storyDate;

  @NonNull
  public final FontTextView storyTitle;

  private NewsNavigationButtonBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView newsLinkText, @NonNull ImageView picture, @NonNull LinearLayout root,
      @NonNull FontTextView storyDate, @NonNull FontTextView storyTitle) {
    this.rootView = rootView;
    this.newsLinkText = newsLinkText;
    this.picture = picture;
    this.root = root;
    this.storyDate = storyDate;
    this.storyTitle = storyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsNavigationButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsNavigationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_navigation_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsNavigationButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.news_link_text;
      FontTextView newsLinkText = ViewBindings.findChildViewById(rootView, id);
      if (newsLinkText == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and id is left unchanged, so a later failure still
      // reports story_date or story_title.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.story_date;
      FontTextView storyDate = ViewBindings.findChildViewById(rootView, id);
      if (storyDate == null) {
        break missingId;
      }

      id = R.id.story_title;
      FontTextView storyTitle = ViewBindings.findChildViewById(rootView, id);
      if (storyTitle == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root returned by getRoot, and once as the
      // public root field.
      return new NewsNavigationButtonBinding((LinearLayout) rootView, newsLinkText, picture, root,
          storyDate, storyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
