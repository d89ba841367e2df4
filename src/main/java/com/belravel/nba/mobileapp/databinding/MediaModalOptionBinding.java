/*
 * Wraps the media_modal_option layout, which holds icon and text pairs for calendar, queue,
 * cancel, save, share and push-subscription actions, plus a sheet container and a more-button
 * container. The inflate overloads inflate the layout and hand the root to bind. bind checks every
 * required child in a fixed order and builds the instance only after all fourteen have been found.
 * The private constructor means callers only ever receive an instance whose fields are all set. A
 * missing child is reported by its resource name in a NullPointerException thrown from bind.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class MediaModalOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addToCalendarIcon;

  @NonNull
  public final FontTextView addToCalendarText;

  @NonNull
  public final ImageView addToQueueIcon;

  @NonNull
  public final FontTextView addToQueueText;

  @NonNull
  public final ImageView cancelButtonIcon;

  @NonNull
  public final FontTextView cancelButtonText;

  /**
   * Found under the id card_media_options_sheet; unlike the icon and text fields it is a
   * container, typed as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout cardMediaOptionsSheet;

  /**
   * Found under the id more_button_container and typed as LinearLayout, so bind needs a
   * LinearLayout at that id.
   */
  @NonNull
  public final LinearLayout moreButtonContainer;

  @NonNull
  public final ImageView saveButtonIcon;

  @NonNull
  public final FontTextView saveButtontext;

  @NonNull
  public final ImageView shareButtonOptionsIcon;

  @NonNull
  public final FontTextView shareButtonText;

  @NonNull
  public final ImageView subscribeToPushIcon;

  @NonNull
  public final FontTextView subscribeToPushText;

  /**
   * Private, so instances come only from bind, after every child lookup has returned a view.
   */
  private MediaModalOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addToCalendarIcon, @NonNull FontTextView addToCalendarText,
      @NonNull ImageView addToQueueIcon, @NonNull FontTextView addToQueueText,
      @NonNull ImageView cancelButtonIcon, @NonNull FontTextView cancelButtonText,
      @NonNull ConstraintLayout cardMediaOptionsSheet,
      @NonNull LinearLayout moreButtonContainer, @NonNull ImageView saveButtonIcon,
      @NonNull FontTextView saveButtontext, @NonNull ImageView shareButtonOptionsIcon,
      @NonNull FontTextView shareButtonText, @NonNull ImageView subscribeToPushIcon,
      @NonNull FontTextView subscribeToPushText) {
    this.rootView = rootView;
    this.addToCalendarIcon = addToCalendarIcon;
    this.addToCalendarText = addToCalendarText;
    this.addToQueueIcon = addToQueueIcon;
    this.addToQueueText = addToQueueText;
    this.cancelButtonIcon = cancelButtonIcon;
    this.cancelButtonText = cancelButtonText;
    this.cardMediaOptionsSheet = cardMediaOptionsSheet;
    this.moreButtonContainer = moreButtonContainer;
    this.saveButtonIcon = saveButtonIcon;
    this.saveButtontext = saveButtontext;
    this.shareButtonOptionsIcon = shareButtonOptionsIcon;
    this.shareButtonText = shareButtonText;
    this.subscribeToPushIcon = subscribeToPushIcon;
    this.subscribeToPushText = subscribeToPushText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaModalOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaModalOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the explicit addView below. That call makes a true attachToParent require a non-null
    // parent.
    View root = inflater.inflate(R.layout.media_modal_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaModalOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step stores its id in id before searching, so when a lookup returns null the break
    // leaves id naming exactly that view. Only the first missing view is reported. For example, if
    // the four calendar and queue views exist but cancelButtonIcon does not, the message names
    // cancelButtonIcon even when later ids are also absent.
    missingId: {
      id = R.id.addToCalendarIcon;
      ImageView addToCalendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (addToCalendarIcon == null) {
        break missingId;
      }

      id = R.id.addToCalendarText;
      FontTextView addToCalendarText = ViewBindings.findChildViewById(rootView, id);
      if (addToCalendarText == null) {
        break missingId;
      }

      id = R.id.addToQueueIcon;
      ImageView addToQueueIcon = ViewBindings.findChildViewById(rootView, id);
      if (addToQueueIcon == null) {
        break missingId;
      }

      id = R.id.addToQueueText;
      FontTextView addToQueueText = ViewBindings.findChildViewById(rootView, id);
      if (addToQueueText == null) {
        break missingId;
      }

      id = R.id.cancelButtonIcon;
      ImageView cancelButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonIcon == null) {
        break missingId;
      }

      id = R.id.cancelButtonText;
      FontTextView cancelButtonText = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonText == null) {
        break missingId;
      }

      // The two containers go through the same lookup as the icons and texts. If a view of an
      // unexpected class sits under either id, the assignment to the declared type throws a
      // ClassCastException instead of taking the null branch.
      id = R.id.card_media_options_sheet;
      ConstraintLayout cardMediaOptionsSheet = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaOptionsSheet == null) {
        break missingId;
      }

      id = R.id.more_button_container;
      LinearLayout moreButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreButtonContainer == null) {
        break missingId;
      }

      id = R.id.saveButtonIcon;
      ImageView saveButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonIcon == null) {
        break missingId;
      }

      id = R.id.saveButtontext;
      FontTextView saveButtontext = ViewBindings.findChildViewById(rootView, id);
      if (saveButtontext == null) {
        break missingId;
      }

      id = R.id.shareButtonOptionsIcon;
      ImageView shareButtonOptionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonOptionsIcon == null) {
        break missingId;
      }

      id = R.id.shareButtonText;
      FontTextView shareButtonText = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonText == null) {
        break missingId;
      }

      id = R.id.subscribeToPushIcon;
      ImageView subscribeToPushIcon = ViewBindings.findChildViewById(rootView, id);
      if (subscribeToPushIcon == null) {
        break missingId;
      }

      id = R.id.subscribeToPushText;
      FontTextView subscribeToPushText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeToPushText == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a root of another view type throws
      // ClassCastException here, after all the child lookups have succeeded.
      return new MediaModalOptionBinding((LinearLayout) rootView, addToCalendarIcon,
          addToCalendarText, addToQueueIcon, addToQueueText, cancelButtonIcon, cancelButtonText,
          cardMediaOptionsSheet, moreButtonContainer, saveButtonIcon, saveButtontext,
          shareButtonOptionsIcon, shareButtonText, subscribeToPushIcon, subscribeToPushText);
    }
    // getResourceName turns the saved numeric id back into its resource name for the message. It
    // throws Resources.NotFoundException if rootView's resources don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
