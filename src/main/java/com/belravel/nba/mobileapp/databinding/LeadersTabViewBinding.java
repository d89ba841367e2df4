/*
 * Holds the leaders_tab_view layout, whose single required child is a font text view under a
 * RelativeLayout root; inflate creates the tree and bind checks for that child, so a binding
 * exists only when the text view is present.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class LeadersTabViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView leadersTabText;

  private LeadersTabViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView leadersTabText) {
    this.rootView = rootView;
    this.leadersTabText = leadersTabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadersTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeadersTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.leaders_tab_view, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeadersTabViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.leaders_tab_text;
      FontTextView leadersTabText = ViewBindings.findChildViewById(rootView, id);
      if (leadersTabText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after the lookup has already succeeded.
      return new LeadersTabViewBinding((RelativeLayout) rootView, leadersTabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
