/*
 * Binds the feed screen layout's LinearLayout root to its media RecyclerView, its subtext label
 * and the personalize button, which is a LinearLayout rather than a Button widget. inflate builds
 * the hierarchy and passes it to bind. bind checks the three ids in that order and throws on the
 * first one absent, so a returned binding has every field set.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.belravel.nba.mobileapp.R;

public final class MyFeedActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mediaContent;

  /**
   * Typed as RobotoTextView rather than the FontTextView used by the other bindings, so the view
   * under this id must be that widget type.
   */
  @NonNull
  public final RobotoTextView myFeedSubtextLbl;

  @NonNull
  public final LinearLayout personalizeFeedButton;

  private MyFeedActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mediaContent, @NonNull RobotoTextView myFeedSubtextLbl,
      @NonNull LinearLayout personalizeFeedButton) {
    this.rootView = rootView;
    this.mediaContent = mediaContent;
    this.myFeedSubtextLbl = myFeedSubtextLbl;
    this.personalizeFeedButton = personalizeFeedButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFeedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFeedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching is a separate step, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.my_feed_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFeedActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // The order is media_content, my_feed_subtext_lbl, personalize_feed_button; if the list is
    // missing, the other two are never looked up and only media_content is reported.
    missingId: {
      id = R.id.media_content;
      RecyclerView mediaContent = ViewBindings.findChildViewById(rootView, id);
      if (mediaContent == null) {
        break missingId;
      }

      id = R.id.my_feed_subtext_lbl;
      RobotoTextView myFeedSubtextLbl = ViewBindings.findChildViewById(rootView, id);
      if (myFeedSubtextLbl == null) {
        break missingId;
      }

      id = R.id.personalize_feed_button;
      LinearLayout personalizeFeedButton = ViewBindings.findChildViewById(rootView, id);
      if (personalizeFeedButton == null) {
        break missingId;
      }

      // Cast to LinearLayout only after all three children are found; a root of another type
      // throws ClassCastException.
      return new MyFeedActivityBinding((LinearLayout) rootView, mediaContent, myFeedSubtextLbl,
          personalizeFeedButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
