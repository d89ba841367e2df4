/*
 * Binds the feedback_activity layout: a ScrollView root with three EditText fields for comments,
 * email and name, a label, a type frame and two LinearLayout groups. Callers get an instance from
 * inflate or bind. bind resolves the seven children in a fixed order and stops at the first absent
 * ID, throwing a NullPointerException with its resource name. Because the root is typed
 * ScrollView, getRoot returns it without further casting.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class FeedbackActivityBinding implements ViewBinding {
  /**
   * Stored as a ScrollView because bind casts the root to that type; a layout with a different
   * root class fails at that cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The three inputs are plain EditText fields. Nothing in this class reads or checks their text.
   */
  @NonNull
  public final EditText feedbackInputComments;

  @NonNull
  public final EditText feedbackInputEmail;

  @NonNull
  public final EditText feedbackInputName;

  @NonNull
  public final LinearLayout feedbackTypeFrame;

  @NonNull
  public final FontTextView inputCommentsLabel;

  /**
   * The email and name groups are separate fields from the EditText inputs they are named after,
   * so callers get a reference to each group as well as to its field.
   */
  @NonNull
  public final LinearLayout inputEmailGroup;

  @NonNull
  public final LinearLayout inputNameGroup;

  private FeedbackActivityBinding(@NonNull ScrollView rootView,
      @NonNull EditText feedbackInputComments, @NonNull EditText feedbackInputEmail,
      @NonNull EditText feedbackInputName, @NonNull LinearLayout feedbackTypeFrame,
      @NonNull FontTextView inputCommentsLabel, @NonNull LinearLayout inputEmailGroup,
      @NonNull LinearLayout inputNameGroup) {
    this.rootView = rootView;
    this.feedbackInputComments = feedbackInputComments;
    this.feedbackInputEmail = feedbackInputEmail;
    this.feedbackInputName = feedbackInputName;
    this.feedbackTypeFrame = feedbackTypeFrame;
    this.inputCommentsLabel = inputCommentsLabel;
    this.inputEmailGroup = inputEmailGroup;
    this.inputNameGroup = inputNameGroup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply LayoutParams for the ScrollView root.
   */
  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedback_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Comments are looked up first, so a layout missing both the comments and email fields
      // reports feedback_input_comments.
      id = R.id.feedback_input_comments;
      EditText feedbackInputComments = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInputComments == null) {
        break missingId;
      }

      id = R.id.feedback_input_email;
      EditText feedbackInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInputEmail == null) {
        break missingId;
      }

      id = R.id.feedback_input_name;
      EditText feedbackInputName = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInputName == null) {
        break missingId;
      }

      id = R.id.feedback_type_frame;
      LinearLayout feedbackTypeFrame = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTypeFrame == null) {
        break missingId;
      }

      id = R.id.input_comments_label;
      FontTextView inputCommentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (inputCommentsLabel == null) {
        break missingId;
      }

      id = R.id.input_email_group;
      LinearLayout inputEmailGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputEmailGroup == null) {
        break missingId;
      }

      id = R.id.input_name_group;
      LinearLayout inputNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputNameGroup == null) {
        break missingId;
      }

      // Only reached once all seven lookups have succeeded.
      return new FeedbackActivityBinding((ScrollView) rootView, feedbackInputComments,
          feedbackInputEmail, feedbackInputName, feedbackTypeFrame, inputCommentsLabel,
          inputEmailGroup, inputNameGroup);
    }
    // getResourceName returns the package-qualified name, so the message identifies the layout
    // entry directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
