/*
 * Wraps the views of the photo_submit_activity layout in one object, so callers reach the form's
 * fields, buttons, texts and thumbnail through typed fields instead of repeated lookups. Callers
 * get an instance from one of the two inflate methods, which build the view tree and hand its root
 * to bind, or they call bind directly on a tree that is already inflated. bind looks up each
 * required child by id in a fixed order. It either builds the instance or throws, naming the first
 * id it could not find. Every field is final and set once in the private constructor, so an
 * instance always holds a complete set of views.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

 /**
  * Holds only references to existing views; it creates no views itself and keeps no state beyond
  * what bind found.
  */
 public final class PhotoSubmitActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same ScrollView here and in featureRoot, so both fields
   * name one view.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Not looked up by id: bind takes it from the cast root itself, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final ScrollView featureRoot;

  @NonNull
  public final EditText inputComments;

  @NonNull
  public final FontTextView inputCommentsLabel;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final LinearLayout inputEmailGroup;

  @NonNull
  public final LinearLayout inputFieldsFrame;

  @NonNull
  public final EditText inputFirstName;

  @NonNull
  public final LinearLayout inputFirstNameGroup;

  @NonNull
  public final EditText inputLastName;

  @NonNull
  public final LinearLayout inputLastNameGroup;

  @NonNull
  public final FontButton photoSubmitButtonSelectPhoto;

  @NonNull
  public final FontButton photoSubmitButtonSubmit;

  @NonNull
  public final FontTextView photoSubmitText;

  @NonNull
  public final FontTextView photoSubmitTitle;

  @NonNull
  public final ImageView photoSubmitUserThumb;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PhotoSubmitActivityBinding(@NonNull ScrollView rootView, @NonNull ScrollView featureRoot,
      @NonNull EditText inputComments, @NonNull FontTextView inputCommentsLabel,
      @NonNull EditText inputEmail, @NonNull LinearLayout inputEmailGroup,
      @NonNull LinearLayout inputFieldsFrame, @NonNull EditText inputFirstName,
      @NonNull LinearLayout inputFirstNameGroup, @NonNull EditText inputLastName,
      @NonNull LinearLayout inputLastNameGroup,
      @NonNull FontButton photoSubmitButtonSelectPhoto,
      @NonNull FontButton photoSubmitButtonSubmit, @NonNull FontTextView photoSubmitText,
      @NonNull FontTextView photoSubmitTitle, @NonNull ImageView photoSubmitUserThumb) {
    this.rootView = rootView;
    this.featureRoot = featureRoot;
    this.inputComments = inputComments;
    this.inputCommentsLabel = inputCommentsLabel;
    this.inputEmail = inputEmail;
    this.inputEmailGroup = inputEmailGroup;
    this.inputFieldsFrame = inputFieldsFrame;
    this.inputFirstName = inputFirstName;
    this.inputFirstNameGroup = inputFirstNameGroup;
    this.inputLastName = inputLastName;
    this.inputLastNameGroup = inputLastNameGroup;
    this.photoSubmitButtonSelectPhoto = photoSubmitButtonSelectPhoto;
    this.photoSubmitButtonSubmit = photoSubmitButtonSubmit;
    this.photoSubmitText = photoSubmitText;
    this.photoSubmitTitle = photoSubmitTitle;
    this.photoSubmitUserThumb = photoSubmitUserThumb;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static PhotoSubmitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoSubmitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true: a non-null
    // parent still supplies layout params, and inflate then returns the layout's own root instead
    // of parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.photo_submit_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoSubmitActivityBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, while full success
    // returns from inside the block.
    missingId: {
      // The cast is unchecked, so a root that is not a ScrollView makes bind fail with
      // ClassCastException before any lookup runs.
      ScrollView featureRoot = (ScrollView) rootView;

      id = R.id.input_comments;
      // The result is typed by the variable it is assigned to, so a view with this id but a
      // different class fails with ClassCastException rather than being reported as missing.
      EditText inputComments = ViewBindings.findChildViewById(rootView, id);
      if (inputComments == null) {
        break missingId;
      }

      id = R.id.input_comments_label;
      FontTextView inputCommentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (inputCommentsLabel == null) {
        break missingId;
      }

      id = R.id.input_email;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_email_group;
      LinearLayout inputEmailGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputEmailGroup == null) {
        break missingId;
      }

      id = R.id.input_fields_frame;
      LinearLayout inputFieldsFrame = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldsFrame == null) {
        break missingId;
      }

      id = R.id.input_first_name;
      EditText inputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstName == null) {
        break missingId;
      }

      id = R.id.input_first_name_group;
      LinearLayout inputFirstNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstNameGroup == null) {
        break missingId;
      }

      id = R.id.input_last_name;
      EditText inputLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLastName == null) {
        break missingId;
      }

      id = R.id.input_last_name_group;
      LinearLayout inputLastNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputLastNameGroup == null) {
        break missingId;
      }

      id = R.id.photo_submit_button_select_photo;
      FontButton photoSubmitButtonSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (photoSubmitButtonSelectPhoto == null) {
        break missingId;
      }

      id = R.id.photo_submit_button_submit;
      FontButton photoSubmitButtonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (photoSubmitButtonSubmit == null) {
        break missingId;
      }

      id = R.id.photo_submit_text;
      FontTextView photoSubmitText = ViewBindings.findChildViewById(rootView, id);
      if (photoSubmitText == null) {
        break missingId;
      }

      id = R.id.photo_submit_title;
      FontTextView photoSubmitTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoSubmitTitle == null) {
        break missingId;
      }

      id = R.id.photo_submit_user_thumb;
      ImageView photoSubmitUserThumb = ViewBindings.findChildViewById(rootView, id);
      if (photoSubmitUserThumb == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new PhotoSubmitActivityBinding((ScrollView) rootView, featureRoot, inputComments,
          inputCommentsLabel, inputEmail, inputEmailGroup, inputFieldsFrame, inputFirstName,
          inputFirstNameGroup, inputLastName, inputLastNameGroup, photoSubmitButtonSelectPhoto,
          photoSubmitButtonSubmit, photoSubmitText, photoSubmitTitle, photoSubmitUserThumb);
    }
    // getResourceName turns the int id into its full package:type/entry name. Lookups run in the
    // order above, so when several views are missing, only the first is named; for example,
    // input_comments is reported before input_email.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
