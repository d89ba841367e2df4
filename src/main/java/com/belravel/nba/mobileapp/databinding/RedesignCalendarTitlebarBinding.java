/*
 * Gives typed access to the two views of the redesign_calendar_titlebar layout, a logo image and a
 * download button, under a LinearLayout root. inflate creates the tree and bind looks up both
 * views by id, throwing a NullPointerException that names the first missing one.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class RedesignCalendarTitlebarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView redesignCalendarLogo;

  /**
   * Uses the same id name as a field in RedesignCalendarActivityBinding; each binding holds only
   * the view found under its own root.
   */
  @NonNull
  public final ImageButton titlebarDownloadButton;

  private RedesignCalendarTitlebarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView redesignCalendarLogo, @NonNull ImageButton titlebarDownloadButton) {
    this.rootView = rootView;
    this.redesignCalendarLogo = redesignCalendarLogo;
    this.titlebarDownloadButton = titlebarDownloadButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedesignCalendarTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedesignCalendarTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's root; a parent given here only shapes
    // its layout params until addView runs.
    View root = inflater.inflate(R.layout.redesign_calendar_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedesignCalendarTitlebarBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.redesign_calendar_logo;
      ImageView redesignCalendarLogo = ViewBindings.findChildViewById(rootView, id);
      if (redesignCalendarLogo == null) {
        break missingId;
      }

      id = R.id.titlebar_download_button;
      ImageButton titlebarDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (titlebarDownloadButton == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a root of another type fails with
      // ClassCastException rather than NullPointerException.
      return new RedesignCalendarTitlebarBinding((LinearLayout) rootView, redesignCalendarLogo,
          titlebarDownloadButton);
    }
    // For example, if the logo is present but the download button is absent, id is
    // R.id.titlebar_download_button and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
