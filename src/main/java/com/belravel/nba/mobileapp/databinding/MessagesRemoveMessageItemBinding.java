/*
 * Wraps the messages_remove_message_item layout. It looks up the same four child ids as
 * MessagesMessageItemBinding (date, description, icon and title), but inflates a different layout.
 * Both inflate overloads pass the inflated root to bind, which finds each child in order and
 * builds the instance only when all are present. The private constructor keeps every public field
 * non-null. Because the ids are shared, renaming one of them affects both bindings, while the two
 * layouts can still differ in anything beyond these four views.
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

public final class MessagesRemoveMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView messageListItemDate;

  @NonNull
  public final FontTextView messageListItemDescription;

  @NonNull
  public final ImageView messageListItemIcon;

  @NonNull
  public final FontTextView messageListItemTitle;

  private MessagesRemoveMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView messageListItemDate, @NonNull FontTextView messageListItemDescription,
      @NonNull ImageView messageListItemIcon, @NonNull FontTextView messageListItemTitle) {
    this.rootView = rootView;
    this.messageListItemDate = messageListItemDate;
    this.messageListItemDescription = messageListItemDescription;
    this.messageListItemIcon = messageListItemIcon;
    this.messageListItemTitle = messageListItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesRemoveMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesRemoveMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only provides layout params; the view joins it through addView, and only
    // when attachToParent is true. That path needs parent to be non-null.
    View root = inflater.inflate(R.layout.messages_remove_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesRemoveMessageItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The shared id variable carries the last id tried out of the block. For example, a layout
    // with date and description but no icon ends with id at message_list_item_icon, so that name
    // appears in the exception.
    missingId: {
      id = R.id.message_list_item_date;
      FontTextView messageListItemDate = ViewBindings.findChildViewById(rootView, id);
      if (messageListItemDate == null) {
        break missingId;
      }

      id = R.id.message_list_item_description;
      FontTextView messageListItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (messageListItemDescription == null) {
        break missingId;
      }

      id = R.id.message_list_item_icon;
      ImageView messageListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageListItemIcon == null) {
        break missingId;
      }

      id = R.id.message_list_item_title;
      FontTextView messageListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageListItemTitle == null) {
        break missingId;
      }

      return new MessagesRemoveMessageItemBinding((LinearLayout) rootView, messageListItemDate,
          messageListItemDescription, messageListItemIcon, messageListItemTitle);
    }
    // getResourceName turns the numeric id into a readable resource name for the message. It can
    // throw Resources.NotFoundException if rootView's resources don't contain that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
