/*
 * Inflates the dropdown_mode_switcher_fragment layout, or wraps one already inflated, and holds
 * typed references to its FrameLayout root and four views below it. Both inflate overloads end in
 * bind. bind looks up each view by ID and builds the instance through the private constructor, so
 * every field is set once and is non-null afterwards. If any view is absent, bind throws instead
 * of returning a partly filled binding.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class DropdownModeSwitcherFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout appIconModeContainerFrame;

  @NonNull
  public final GridLayout appIconModeIconGridContainer;

  @NonNull
  public final FontTextView appIconModePromptText;

  @NonNull
  public final LinearLayout dropDownModeContainerFrame;

  private DropdownModeSwitcherFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout appIconModeContainerFrame,
      @NonNull GridLayout appIconModeIconGridContainer,
      @NonNull FontTextView appIconModePromptText,
      @NonNull LinearLayout dropDownModeContainerFrame) {
    this.rootView = rootView;
    this.appIconModeContainerFrame = appIconModeContainerFrame;
    this.appIconModeIconGridContainer = appIconModeIconGridContainer;
    this.appIconModePromptText = appIconModePromptText;
    this.dropDownModeContainerFrame = dropDownModeContainerFrame;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers reach the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownModeSwitcherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come only from the layout file and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownModeSwitcherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here and attaching is done by hand below. When attaching,
    // LayoutInflater returns the parent, but bind needs the inflated root itself. The parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.dropdown_mode_switcher_fragment, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException, so a parent
    // must be given whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownModeSwitcherFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so breaking out of this labeled block lets the code after
    // it name exactly the view that was not found.
    missingId: {
      id = R.id.app_icon_mode_container_frame;
      LinearLayout appIconModeContainerFrame = ViewBindings.findChildViewById(rootView, id);
      if (appIconModeContainerFrame == null) {
        break missingId;
      }

      id = R.id.app_icon_mode_icon_grid_container;
      GridLayout appIconModeIconGridContainer = ViewBindings.findChildViewById(rootView, id);
      if (appIconModeIconGridContainer == null) {
        break missingId;
      }

      id = R.id.app_icon_mode_prompt_text;
      FontTextView appIconModePromptText = ViewBindings.findChildViewById(rootView, id);
      if (appIconModePromptText == null) {
        break missingId;
      }

      id = R.id.drop_down_mode_container_frame;
      LinearLayout dropDownModeContainerFrame = ViewBindings.findChildViewById(rootView, id);
      if (dropDownModeContainerFrame == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout; any other root type makes this cast throw
      // ClassCastException.
      return new DropdownModeSwitcherFragmentBinding((FrameLayout) rootView,
          appIconModeContainerFrame, appIconModeIconGridContainer, appIconModePromptText,
          dropDownModeContainerFrame);
    }
    // getResourceName turns the int ID into its full resource name for the message. Lookups run in
    // field order, so if both app_icon_mode_container_frame and drop_down_mode_container_frame are
    // absent, only the first is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
