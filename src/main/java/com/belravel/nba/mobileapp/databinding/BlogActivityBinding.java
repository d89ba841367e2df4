/*
 * Binds the blog_activity layout by holding only its ScrollView root. No child views are looked
 * up, so bind needs only a view of the right type.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.nba.mobileapp.R;

public final class BlogActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private BlogActivityBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView attaches the view afterwards when requested and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.blog_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogActivityBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, the only check is that a view was passed at all. A root of the
    // wrong type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BlogActivityBinding((ScrollView) rootView);
  }
}
