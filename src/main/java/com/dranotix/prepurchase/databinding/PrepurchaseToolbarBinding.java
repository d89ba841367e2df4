/*
 * View binding for the pre-purchase toolbar layout: inflate loads it unattached and then
 * optionally adds it to parent, and bind checks for the title TextView before wrapping the root. A
 * missing title throws a NullPointerException naming its resource.
 */
package com.dranotix.prepurchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.prepurchase.R;

/**
 * Binds prepurchase_toolbar: a Toolbar root holding the toolbar_title TextView.
 */
public final class PrepurchaseToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbarPrepurchase;

  @NonNull
  public final TextView toolbarTitle;

  private PrepurchaseToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbarPrepurchase,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarPrepurchase = toolbarPrepurchase;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepurchaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepurchaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; attachToParent true adds it below
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.prepurchase_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepurchaseToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the title is looked up, because the toolbar field is the root itself, so a missing
      // title is the only way binding can fail.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      Toolbar toolbarPrepurchase = (Toolbar) rootView;

      // rootView and toolbarPrepurchase hold the same Toolbar instance.
      return new PrepurchaseToolbarBinding((Toolbar) rootView, toolbarPrepurchase, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
