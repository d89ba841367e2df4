/*
 * Binds the top modal layout: a LinearLayout root with a required icon ImageView and a title
 * TextView. Callers either inflate, which creates the hierarchy and then calls bind, or call bind
 * on an existing view. The result exposes both children as final fields.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsDialogAuroraModalTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView auroraTitleIcon;

  @NonNull
  public final TextView auroraTitleText;

  private TicketsDialogAuroraModalTopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView auroraTitleIcon, @NonNull TextView auroraTitleText) {
    this.rootView = rootView;
    this.auroraTitleIcon = auroraTitleIcon;
    this.auroraTitleText = auroraTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsDialogAuroraModalTopBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates detached, with no parent for layout params, so the caller must add the
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsDialogAuroraModalTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tickets_dialog_aurora_modal_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsDialogAuroraModalTopBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Lookups run in order and id always holds the one last tried. So when the icon and the text
    // are both absent, the exception names only the icon id.
    missingId: {
      id = R.id.aurora_title_icon;
      ImageView auroraTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (auroraTitleIcon == null) {
        break missingId;
      }

      id = R.id.aurora_title_text;
      TextView auroraTitleText = ViewBindings.findChildViewById(rootView, id);
      if (auroraTitleText == null) {
        break missingId;
      }

      return new TicketsDialogAuroraModalTopBinding((LinearLayout) rootView, auroraTitleIcon,
          auroraTitleText);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
