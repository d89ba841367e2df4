/*
 * Wraps the messages_no_messages_item layout, whose root is a RelativeLayout with no child views
 * exposed. Both inflate overloads end in bind, which only checks and casts the root.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.nba.mobileapp.R;

public final class MessagesNoMessagesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private MessagesNoMessagesItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesNoMessagesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesNoMessagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.messages_no_messages_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesNoMessagesItemBinding bind(@NonNull View rootView) {
    // No children are required, so a null root is the only case reported, with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Unlike most bindings here, the root must be a RelativeLayout; a LinearLayout root would fail
    // this cast.
    return new MessagesNoMessagesItemBinding((RelativeLayout) rootView);
  }
}
