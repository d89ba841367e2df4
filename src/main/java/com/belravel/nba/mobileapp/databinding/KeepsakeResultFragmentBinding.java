/*
 * Binds the keepsake_result_fragment screen: a ScrollView root containing three FontButtons, three
 * FontTextViews, a thumbnail ImageView and a LinearLayout frame. bind looks up all eight children
 * in a fixed order and builds the binding only if every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id. inflate creates the layout, attaches it to the
 * parent if asked, and calls bind.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class KeepsakeResultFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FontButton keepsakeButtonSelectPhoto;

  @NonNull
  public final FontButton keepsakeButtonShare;

  @NonNull
  public final FontButton keepsakeButtonSubmit;

  @NonNull
  public final FontTextView keepsakeDescription;

  @NonNull
  public final FontTextView keepsakeResultText;

  @NonNull
  public final ImageView keepsakeResultThumb;

  @NonNull
  public final FontTextView keepsakeTitle;

  @NonNull
  public final LinearLayout networkButtonFrame;

  private KeepsakeResultFragmentBinding(@NonNull ScrollView rootView,
      @NonNull FontButton keepsakeButtonSelectPhoto, @NonNull FontButton keepsakeButtonShare,
      @NonNull FontButton keepsakeButtonSubmit, @NonNull FontTextView keepsakeDescription,
      @NonNull FontTextView keepsakeResultText, @NonNull ImageView keepsakeResultThumb,
      @NonNull FontTextView keepsakeTitle, @NonNull LinearLayout networkButtonFrame) {
    this.rootView = rootView;
    this.keepsakeButtonSelectPhoto = keepsakeButtonSelectPhoto;
    this.keepsakeButtonShare = keepsakeButtonShare;
    this.keepsakeButtonSubmit = keepsakeButtonSubmit;
    this.keepsakeDescription = keepsakeDescription;
    this.keepsakeResultText = keepsakeResultText;
    this.keepsakeResultThumb = keepsakeResultThumb;
    this.keepsakeTitle = keepsakeTitle;
    this.networkButtonFrame = networkButtonFrame;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeepsakeResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeepsakeResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. addView attaches the view afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.keepsake_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeepsakeResultFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eight lookups run in field order, and id is updated before each one. For example, if
    // only keepsake_result_thumb, the sixth, is missing, the first five succeed and the break
    // leaves id at R.id.keepsake_result_thumb. The message then names that resource and no binding
    // is created. When several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.keepsake_button_select_photo;
      FontButton keepsakeButtonSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (keepsakeButtonSelectPhoto == null) {
        break missingId;
      }

      id = R.id.keepsake_button_share;
      FontButton keepsakeButtonShare = ViewBindings.findChildViewById(rootView, id);
      if (keepsakeButtonShare == null) {
        break missingId;
      }

      id = R.id.keepsake_button_submit;
      FontButton keepsakeButtonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (keepsakeButtonSubmit == null) {
        break missingId;
      }

      id = R.id.keepsake_description;
      FontTextView keepsakeDescription = ViewBindings.findChildViewById(rootView, id);
      if (keepsakeDescription == null) {
        break missingId;
      }

      id = R.id.keepsake_result_text;
      FontTextView keepsakeResultText = ViewBindings.findChildViewById(rootView, id);
      if (keepsakeResultText == null) {
        break missingId;
      }

      id = R.id.keepsake_result_thumb;
      ImageView keepsakeResultThumb = ViewBindings.findChildViewById(rootView, id);
      if (keepsakeResultThumb == null) {
        break missingId;
      }

      id = R.id.keepsake_title;
      FontTextView keepsakeTitle = ViewBindings.findChildViewById(rootView, id);
      if (keepsakeTitle == null) {
        break missingId;
      }

      id = R.id.network_button_frame;
      LinearLayout networkButtonFrame = ViewBindings.findChildViewById(rootView, id);
      if (networkButtonFrame == null) {
        break missingId;
      }

      // The argument order must match the constructor. The three FontButtons and the three
      // FontTextViews share types, so swapping two of them would compile but bind each field to
      // the wrong view. The ScrollView cast runs only after every child is found.
      return new KeepsakeResultFragmentBinding((ScrollView) rootView, keepsakeButtonSelectPhoto,
          keepsakeButtonShare, keepsakeButtonSubmit, keepsakeDescription, keepsakeResultText,
          keepsakeResultThumb, keepsakeTitle, networkButtonFrame);
    }
    // Builds the message from the resource name of the id at which the block stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
