/*
 * Collects typed references to the twenty-four named child views of the news_article_fragment
 * layout under a RelativeLayout root. These are FontTextView fields, image views, linear layouts,
 * one ScrollView and one ScrollingCallbackWebView. Both inflate overloads funnel into bind, which
 * can also be used on a view inflated elsewhere. bind resolves every ID in a fixed order and only
 * then calls the private constructor, so a returned binding never has a null field. A single
 * missing view aborts the whole binding with a NullPointerException carrying that view's resource
 * name.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.media.news.ScrollingCallbackWebView;
import com.belravel.nba.mobileapp.R;

public final class NewsArticleFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. getRoot narrows ViewBinding's View return type to
   * RelativeLayout, so callers can use the root without a cast.
   */
  private final RelativeLayout rootView;

  public final LinearLayout buttons;

  public final LinearLayout newsAllButWebview;

  public final FontTextView newsArticleTextLarger;

  public final FontTextView newsArticleTextSmaller;

  public final FontTextView newsAuthor;

  public final FontTextView newsContent;

  /**
   * Declared as ScrollingCallbackWebView, so the layout must use that class or a subclass at this
   * ID. Any other type makes the cast in bind throw ClassCastException.
   */
  public final ScrollingCallbackWebView newsContentHtml;

  public final ScrollView newsContentScrollview;

  public final FontTextView newsDate;

  public final FontTextView newsDisclaimer;

  public final LinearLayout newsHeader;

  public final ImageView newsImage;

  public final ImageView newsShareButton;

  public final FontTextView newsSubtitle;

  public final FontTextView newsTime;

  public final FontTextView newsTitle;

  public final ImageView newsWebButton;

  public final LinearLayout nextLayout;

  public final FontTextView nextStoryDate;

  public final FontTextView nextStoryHeading;

  public final LinearLayout prevLayout;

  public final FontTextView prevStoryDate;

  public final FontTextView prevStoryHeading;

  public final LinearLayout prevnextlayout;

  /**
   * Private so that instances come only from bind, after every reference has been checked. The
   * parameters follow the same order as the lookups in bind.
   */
  private NewsArticleFragmentBinding(RelativeLayout rootView, LinearLayout buttons,
      LinearLayout newsAllButWebview, FontTextView newsArticleTextLarger,
      FontTextView newsArticleTextSmaller, FontTextView newsAuthor, FontTextView newsContent,
      ScrollingCallbackWebView newsContentHtml, ScrollView newsContentScrollview,
      FontTextView newsDate, FontTextView newsDisclaimer, LinearLayout newsHeader,
      ImageView newsImage, ImageView newsShareButton, FontTextView newsSubtitle,
      FontTextView newsTime, FontTextView newsTitle, ImageView newsWebButton,
      LinearLayout nextLayout, FontTextView nextStoryDate, FontTextView nextStoryHeading,
      LinearLayout prevLayout, FontTextView prevStoryDate, FontTextView prevStoryHeading,
      LinearLayout prevnextlayout) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.newsAllButWebview = newsAllButWebview;
    this.newsArticleTextLarger = newsArticleTextLarger;
    this.newsArticleTextSmaller = newsArticleTextSmaller;
    this.newsAuthor = newsAuthor;
    this.newsContent = newsContent;
    this.newsContentHtml = newsContentHtml;
    this.newsContentScrollview = newsContentScrollview;
    this.newsDate = newsDate;
    this.newsDisclaimer = newsDisclaimer;
    this.newsHeader = newsHeader;
    this.newsImage = newsImage;
    this.newsShareButton = newsShareButton;
    this.newsSubtitle = newsSubtitle;
    this.newsTime = newsTime;
    this.newsTitle = newsTitle;
    this.newsWebButton = newsWebButton;
    this.nextLayout = nextLayout;
    this.nextStoryDate = nextStoryDate;
    this.nextStoryHeading = nextStoryHeading;
    this.prevLayout = prevLayout;
    this.prevStoryDate = prevStoryDate;
    this.prevStoryHeading = prevStoryHeading;
    this.prevnextlayout = prevnextlayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the inflated root gets no LayoutParams from a parent
   * and nothing is attached.
   */
  public static NewsArticleFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewsArticleFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent, while leaving the attach decision to the next step.
    View root = inflater.inflate(R.layout.news_article_fragment, parent, false);
    // parent must be non-null here. The single-argument inflate never takes this branch because it
    // passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all the required IDs. rootView itself must be a
   * RelativeLayout because of the cast before the constructor call.
   */
  public static NewsArticleFragmentBinding bind(View rootView) {
    int id;
    // The labeled block gives all failures a single exit. Each null result breaks out with id
    // still set to the ID just looked up, and the code after the block turns that ID into the
    // error message. Only the success path reaches the return inside the block.
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view. If both news_date and
      // news_title were absent, only news_date would be reported, because it is checked earlier.
      id = R.id.buttons;
      LinearLayout buttons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.news_all_but_webview;
      LinearLayout newsAllButWebview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (newsAllButWebview == null) {
        break missingId;
      }

      id = R.id.news_article_text_larger;
      FontTextView newsArticleTextLarger = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (newsArticleTextLarger == null) {
        break missingId;
      }

      id = R.id.news_article_text_smaller;
      FontTextView newsArticleTextSmaller = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (newsArticleTextSmaller == null) {
        break missingId;
      }

      id = R.id.news_author;
      FontTextView newsAuthor = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (newsAuthor == null) {
        break missingId;
      }

      id = R.id.news_content;
      FontTextView newsContent = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (newsContent == null) {
        break missingId;
      }

      id = R.id.news_content_html;
      ScrollingCallbackWebView newsContentHtml = (ScrollingCallbackWebView) ViewBindings.findChildViewById(rootView, id);
      if (newsContentHtml == null) {
        break missingId;
      }

      id = R.id.news_content_scrollview;
      ScrollView newsContentScrollview = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (newsContentScrollview == null) {
        break missingId;
      }

      id = R.id.news_date;
      FontTextView newsDate = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (newsDate == null) {
        break missingId;
      }

      id = R.id.news_disclaimer;
      FontTextView newsDisclaimer = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (newsDisclaimer == null) {
        break missingId;
      }

      id = R.id.news_header;
      LinearLayout newsHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (newsHeader == null) {
        break missingId;
      }

      id = R.id.news_image;
      ImageView newsImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.news_share_button;
      ImageView newsShareButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (newsShareButton == null) {
        break missingId;
      }

      id = R.id.news_subtitle;
      FontTextView newsSubtitle = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (newsSubtitle == null) {
        break missingId;
      }

      id = R.id.news_time;
      FontTextView newsTime = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (newsTime == null) {
        break missingId;
      }

      id = R.id.news_title;
      FontTextView newsTitle = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.news_web_button;
      ImageView newsWebButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (newsWebButton == null) {
        break missingId;
      }

      id = R.id.next_layout;
      LinearLayout nextLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.next_story_date;
      FontTextView nextStoryDate = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (nextStoryDate == null) {
        break missingId;
      }

      id = R.id.next_story_heading;
      FontTextView nextStoryHeading = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (nextStoryHeading == null) {
        break missingId;
      }

      id = R.id.prev_layout;
      LinearLayout prevLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (prevLayout == null) {
        break missingId;
      }

      id = R.id.prev_story_date;
      FontTextView prevStoryDate = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (prevStoryDate == null) {
        break missingId;
      }

      id = R.id.prev_story_heading;
      FontTextView prevStoryHeading = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (prevStoryHeading == null) {
        break missingId;
      }

      id = R.id.prevnextlayout;
      LinearLayout prevnextlayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (prevnextlayout == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups returned non-null views. If the layout root is
      // not a RelativeLayout, the root cast throws ClassCastException instead of the missing-view
      // error.
      return new NewsArticleFragmentBinding((RelativeLayout) rootView, buttons, newsAllButWebview,
          newsArticleTextLarger, newsArticleTextSmaller, newsAuthor, newsContent, newsContentHtml,
          newsContentScrollview, newsDate, newsDisclaimer, newsHeader, newsImage, newsShareButton,
          newsSubtitle, newsTime, newsTitle, newsWebButton, nextLayout, nextStoryDate,
          nextStoryHeading, prevLayout, prevStoryDate, prevStoryHeading, prevnextlayout);
    }
    // getResourceName gives the full package:type/entry name of the failing ID, so the message
    // points at the exact view. For example, the message ends in id/prevnextlayout when only the
    // last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
