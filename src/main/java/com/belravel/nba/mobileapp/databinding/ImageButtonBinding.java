/*
 * Gives typed access to the views of the image_button layout: a container, a heading text, an
 * image and a body text, plus the root itself exposed as buttonLayout. inflate builds the tree,
 * attaches it only on request, and passes it to bind. bind finds the four child views by id and
 * throws naming the first one missing.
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

public final class ImageButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final FontTextView buttonHeading;

  @NonNull
  public final ImageView buttonImage;

  /**
   * Holds the same object as the private rootView that getRoot returns, so the root can be reached
   * either way.
   */
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final FontTextView buttonText;

  private ImageButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull FontTextView buttonHeading,
      @NonNull ImageView buttonImage, @NonNull LinearLayout buttonLayout,
      @NonNull FontTextView buttonText) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.buttonHeading = buttonHeading;
    this.buttonImage = buttonImage;
    this.buttonLayout = buttonLayout;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order button_container, button_heading, button_image, button_text; for
      // example, a layout that lacks only button_image reports that id and button_text is never
      // checked.
      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.button_heading;
      FontTextView buttonHeading = ViewBindings.findChildViewById(rootView, id);
      if (buttonHeading == null) {
        break missingId;
      }

      id = R.id.button_image;
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      // The root is taken directly instead of being searched for, because findChildViewById looks
      // only beneath rootView and would not match the root itself; this cast runs before the
      // button_text lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException even when button_text is also missing.
      LinearLayout buttonLayout = (LinearLayout) rootView;

      id = R.id.button_text;
      FontTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      return new ImageButtonBinding((LinearLayout) rootView, buttonContainer, buttonHeading,
          buttonImage, buttonLayout, buttonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
