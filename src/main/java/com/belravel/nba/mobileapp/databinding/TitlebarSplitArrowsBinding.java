/*
 * Wraps the titlebar_split_arrows layout, a LinearLayout holding four ImageButtons: left and right
 * arrows, a download button and a list-view button. Callers get the buttons as typed fields and
 * can attach listeners without searching by ID. bind finds each button before it builds the
 * binding and throws if any one is missing. A returned binding therefore has all four buttons set.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class TitlebarSplitArrowsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton titlebarArrowsLeft;

  @NonNull
  public final ImageButton titlebarArrowsRight;

  @NonNull
  public final ImageButton titlebarDownloadButton;

  @NonNull
  public final ImageButton titlebarListviewButton;

  /**
   * Private, and called only from bind once all four lookups have succeeded.
   */
  private TitlebarSplitArrowsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton titlebarArrowsLeft, @NonNull ImageButton titlebarArrowsRight,
      @NonNull ImageButton titlebarDownloadButton, @NonNull ImageButton titlebarListviewButton) {
    this.rootView = rootView;
    this.titlebarArrowsLeft = titlebarArrowsLeft;
    this.titlebarArrowsRight = titlebarArrowsRight;
    this.titlebarDownloadButton = titlebarDownloadButton;
    this.titlebarListviewButton = titlebarListviewButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarSplitArrowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarSplitArrowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate hand back the layout's own root, which bind casts; the parent
    // only supplies layout params, and addView attaches the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.titlebar_split_arrows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarSplitArrowsBinding bind(@NonNull View rootView) {
    int id;
    // The buttons are checked left arrow, right arrow, download, list view, and the first null
    // breaks out with id naming that button. If only the download button is missing, id equals
    // R.id.titlebar_download_button when the throw runs.
    missingId: {
      id = R.id.titlebar_arrows_left;
      ImageButton titlebarArrowsLeft = ViewBindings.findChildViewById(rootView, id);
      if (titlebarArrowsLeft == null) {
        break missingId;
      }

      id = R.id.titlebar_arrows_right;
      ImageButton titlebarArrowsRight = ViewBindings.findChildViewById(rootView, id);
      if (titlebarArrowsRight == null) {
        break missingId;
      }

      id = R.id.titlebar_download_button;
      ImageButton titlebarDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (titlebarDownloadButton == null) {
        break missingId;
      }

      id = R.id.titlebar_listview_button;
      ImageButton titlebarListviewButton = ViewBindings.findChildViewById(rootView, id);
      if (titlebarListviewButton == null) {
        break missingId;
      }

      // Casting the root requires a LinearLayout; any other root type throws ClassCastException.
      return new TitlebarSplitArrowsBinding((LinearLayout) rootView, titlebarArrowsLeft,
          titlebarArrowsRight, titlebarDownloadButton, titlebarListviewButton);
    }
    // Builds the exception message from the resource name of whichever ID the lookups stopped at.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
