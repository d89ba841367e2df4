/*
 * Gives typed access to a row layout that holds a title and a description text view. inflate
 * creates the row, optionally adds it to a parent, and hands it to bind. bind resolves both
 * children by ID and throws a NullPointerException naming the first one it cannot find.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class GimbalMessageRowBinding implements ViewBinding {
  /**
   * Root LinearLayout. Because bind casts to this type, a row whose top element is some other type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both text views are found among the root's descendants. The constructor is private and runs
   * only after both lookups succeed, so neither field is null.
   */
  @NonNull
  public final FontTextView gimbalMessageDescription;

  @NonNull
  public final FontTextView gimbalMessageTitle;

  private GimbalMessageRowBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView gimbalMessageDescription, @NonNull FontTextView gimbalMessageTitle) {
    this.rootView = rootView;
    this.gimbalMessageDescription = gimbalMessageDescription;
    this.gimbalMessageTitle = gimbalMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GimbalMessageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GimbalMessageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is created with parent's layout parameters but is not attached. It is added below
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.gimbal_message_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GimbalMessageRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Description is looked up before title, so if both are absent the error names the
      // description ID.
      id = R.id.gimbal_message_description;
      FontTextView gimbalMessageDescription = ViewBindings.findChildViewById(rootView, id);
      if (gimbalMessageDescription == null) {
        break missingId;
      }

      id = R.id.gimbal_message_title;
      FontTextView gimbalMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (gimbalMessageTitle == null) {
        break missingId;
      }

      return new GimbalMessageRowBinding((LinearLayout) rootView, gimbalMessageDescription,
          gimbalMessageTitle);
    }
    // id still holds the ID whose lookup caused the break, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
