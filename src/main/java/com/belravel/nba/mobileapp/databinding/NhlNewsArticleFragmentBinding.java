/*
 * Binds the news article fragment layout: inflate builds the tree from
 * R.layout.nhl_news_article_fragment, and bind resolves nine required child views. These are
 * author, date, time, title, disclaimer, an image, a WebView for HTML content, a plain text
 * content view and a LinearLayout used as a web button. Lookups run in a fixed order, and the
 * first absent view stops binding with a NullPointerException naming its ID. After a single bind,
 * callers read every reference from the public final fields.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class NhlNewsArticleFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView newsAuthor;

  /**
   * A text view and a WebView are both bound for the content, and both must exist in the layout
   * for bind to succeed.
   */
  @NonNull
  public final FontTextView newsContent;

  @NonNull
  public final WebView newsContentHtml;

  @NonNull
  public final FontTextView newsDate;

  @NonNull
  public final FontTextView newsDisclaimer;

  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final FontTextView newsTime;

  @NonNull
  public final FontTextView newsTitle;

  /**
   * Typed as LinearLayout, so the view with ID news_web_button must be a LinearLayout or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout newsWebButton;

  private NhlNewsArticleFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView newsAuthor, @NonNull FontTextView newsContent,
      @NonNull WebView newsContentHtml, @NonNull FontTextView newsDate,
      @NonNull FontTextView newsDisclaimer, @NonNull ImageView newsImage,
      @NonNull FontTextView newsTime, @NonNull FontTextView newsTitle,
      @NonNull LinearLayout newsWebButton) {
    this.rootView = rootView;
    this.newsAuthor = newsAuthor;
    this.newsContent = newsContent;
    this.newsContentHtml = newsContentHtml;
    this.newsDate = newsDate;
    this.newsDisclaimer = newsDisclaimer;
    this.newsImage = newsImage;
    this.newsTime = newsTime;
    this.newsTitle = newsTitle;
    this.newsWebButton = newsWebButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NhlNewsArticleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and left detached, so the root has no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NhlNewsArticleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nhl_news_article_fragment, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps inflate's return value the root itself; parent must be
      // non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NhlNewsArticleFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.news_author;
      FontTextView newsAuthor = ViewBindings.findChildViewById(rootView, id);
      if (newsAuthor == null) {
        break missingId;
      }

      id = R.id.news_content;
      FontTextView newsContent = ViewBindings.findChildViewById(rootView, id);
      if (newsContent == null) {
        break missingId;
      }

      id = R.id.news_content_html;
      // The generic lookup result is cast to WebView on assignment, so a view of another type at
      // this ID throws ClassCastException rather than breaking to the missing-ID message.
      WebView newsContentHtml = ViewBindings.findChildViewById(rootView, id);
      if (newsContentHtml == null) {
        break missingId;
      }

      id = R.id.news_date;
      FontTextView newsDate = ViewBindings.findChildViewById(rootView, id);
      if (newsDate == null) {
        break missingId;
      }

      id = R.id.news_disclaimer;
      FontTextView newsDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (newsDisclaimer == null) {
        break missingId;
      }

      id = R.id.news_image;
      ImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.news_time;
      FontTextView newsTime = ViewBindings.findChildViewById(rootView, id);
      if (newsTime == null) {
        break missingId;
      }

      id = R.id.news_title;
      FontTextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.news_web_button;
      LinearLayout newsWebButton = ViewBindings.findChildViewById(rootView, id);
      if (newsWebButton == null) {
        break missingId;
      }

      return new NhlNewsArticleFragmentBinding((LinearLayout) rootView, newsAuthor, newsContent,
          newsContentHtml, newsDate, newsDisclaimer, newsImage, newsTime, newsTitle, newsWebButton);
    }
    // Example: if news_image is absent but the five earlier views exist, id equals R.id.news_image
    // and the message names that resource; news_time and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
