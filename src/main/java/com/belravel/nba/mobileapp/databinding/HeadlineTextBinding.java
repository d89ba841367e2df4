/*
 * Binds layout headline_text, whose root is a LinearLayout, and exposes four RobotoTextView lines
 * as headlineText1 through headlineText4. inflate builds the tree and passes it to bind, which
 * looks the lines up in numeric order and constructs the binding only once all four are found.
 * bind can also wrap a root inflated elsewhere, as long as it carries the same ids.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.belravel.nba.mobileapp.R;

public final class HeadlineTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView headlineText1;

  @NonNull
  public final RobotoTextView headlineText2;

  @NonNull
  public final RobotoTextView headlineText3;

  @NonNull
  public final RobotoTextView headlineText4;

  private HeadlineTextBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView headlineText1, @NonNull RobotoTextView headlineText2,
      @NonNull RobotoTextView headlineText3, @NonNull RobotoTextView headlineText4) {
    this.rootView = rootView;
    this.headlineText1 = headlineText1;
    this.headlineText2 = headlineText2;
    this.headlineText3 = headlineText3;
    this.headlineText4 = headlineText4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlineTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false here so the inflater returns the layout root. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.headline_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlineTextBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first child view that was not found.
    int id;
    missingId: {
      // Lines are checked 1 to 4. If only headline_text_3 is absent, the first two lookups succeed
      // and the exception names headline_text_3.
      id = R.id.headline_text_1;
      RobotoTextView headlineText1 = ViewBindings.findChildViewById(rootView, id);
      if (headlineText1 == null) {
        break missingId;
      }

      id = R.id.headline_text_2;
      RobotoTextView headlineText2 = ViewBindings.findChildViewById(rootView, id);
      if (headlineText2 == null) {
        break missingId;
      }

      id = R.id.headline_text_3;
      RobotoTextView headlineText3 = ViewBindings.findChildViewById(rootView, id);
      if (headlineText3 == null) {
        break missingId;
      }

      id = R.id.headline_text_4;
      RobotoTextView headlineText4 = ViewBindings.findChildViewById(rootView, id);
      if (headlineText4 == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException when the root is not a LinearLayout.
      return new HeadlineTextBinding((LinearLayout) rootView, headlineText1, headlineText2,
          headlineText3, headlineText4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
