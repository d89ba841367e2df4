/*
 * Binds the text filter item layout into a holder with one typed field per view. The layout is a
 * LinearLayout that carries a title, an auto-complete input, a button row and a FlowLayout from
 * the org.apmem library. Either inflate overload produces the root and passes it to bind, which
 * searches for the four children in order and stops at the first one it cannot find. A holder
 * exists only after all four are found, so callers can use every field without null checks.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

import org.apmem.tools.layouts.FlowLayout;

public final class FilterVideoTextFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout filterVideoButtonLayout;

  @NonNull
  public final AutoCompleteTextView filterVideoFilterInputText;

  @NonNull
  public final FontTextView filterVideoFilterTitle;

  @NonNull
  public final FlowLayout filterVideoFlowLayout;

  /**
   * Private, so instances come only from bind with views it has already checked.
   */
  private FilterVideoTextFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterVideoButtonLayout,
      @NonNull AutoCompleteTextView filterVideoFilterInputText,
      @NonNull FontTextView filterVideoFilterTitle, @NonNull FlowLayout filterVideoFlowLayout) {
    this.rootView = rootView;
    this.filterVideoButtonLayout = filterVideoButtonLayout;
    this.filterVideoFilterInputText = filterVideoFilterInputText;
    this.filterVideoFilterTitle = filterVideoFilterTitle;
    this.filterVideoFlowLayout = filterVideoFlowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterVideoTextFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterVideoTextFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, which always
    // gets false. A true flag with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.filter_video_text_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterVideoTextFilterItemBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so after a break it names the missing view. For
    // example, if the button layout and input text are present but the title is missing, the break
    // at the third check leaves id at R.id.filter_video_filter_title.
    int id;
    missingId: {
      id = R.id.filter_video_button_layout;
      LinearLayout filterVideoButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterVideoButtonLayout == null) {
        break missingId;
      }

      id = R.id.filter_video_filter_input_text;
      AutoCompleteTextView filterVideoFilterInputText = ViewBindings.findChildViewById(rootView, id);
      if (filterVideoFilterInputText == null) {
        break missingId;
      }

      id = R.id.filter_video_filter_title;
      FontTextView filterVideoFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterVideoFilterTitle == null) {
        break missingId;
      }

      id = R.id.filter_video_flow_layout;
      // The lookup is typed by the variable, so a view with this id that is not a FlowLayout fails
      // on assignment with ClassCastException rather than reaching the null check.
      FlowLayout filterVideoFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterVideoFlowLayout == null) {
        break missingId;
      }

      return new FilterVideoTextFilterItemBinding((LinearLayout) rootView, filterVideoButtonLayout,
          filterVideoFilterInputText, filterVideoFilterTitle, filterVideoFlowLayout);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
