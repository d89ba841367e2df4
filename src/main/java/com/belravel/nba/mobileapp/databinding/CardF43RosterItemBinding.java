/*
 * Binds the card_f43_roster_item layout, an auto-resizing name text view, a favorite ImageView and
 * a CircleImageView icon under a ConstraintLayout root, to typed fields. inflate creates the views
 * and calls bind. bind looks up the three ids in order (name, then favorite, then icon) and throws
 * a NullPointerException naming the first one that is missing. A binding that is constructed
 * always holds non-null references to all three children.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.nba.mobileapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CardF43RosterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoResizeFontTextView cardRosterItemName;

  @NonNull
  public final ImageView cardRosterMenuItemFavorite;

  /**
   * Typed as the CircleImageView class, so the assignment in bind fails with ClassCastException if
   * the view at this id is of another class.
   */
  @NonNull
  public final CircleImageView cardRosterMenuItemIcon;

  private CardF43RosterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoResizeFontTextView cardRosterItemName,
      @NonNull ImageView cardRosterMenuItemFavorite,
      @NonNull CircleImageView cardRosterMenuItemIcon) {
    this.rootView = rootView;
    this.cardRosterItemName = cardRosterItemName;
    this.cardRosterMenuItemFavorite = cardRosterMenuItemFavorite;
    this.cardRosterMenuItemIcon = cardRosterMenuItemIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardF43RosterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardF43RosterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the root itself. Attaching by hand afterwards requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.card_f43_roster_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardF43RosterItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks to the throw below, so a partly filled binding is never
    // created.
    missingId: {
      id = R.id.card_roster_item_name;
      AutoResizeFontTextView cardRosterItemName = ViewBindings.findChildViewById(rootView, id);
      if (cardRosterItemName == null) {
        break missingId;
      }

      id = R.id.card_roster_menu_item_favorite;
      ImageView cardRosterMenuItemFavorite = ViewBindings.findChildViewById(rootView, id);
      if (cardRosterMenuItemFavorite == null) {
        break missingId;
      }

      id = R.id.card_roster_menu_item_icon;
      CircleImageView cardRosterMenuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardRosterMenuItemIcon == null) {
        break missingId;
      }

      return new CardF43RosterItemBinding((ConstraintLayout) rootView, cardRosterItemName,
          cardRosterMenuItemFavorite, cardRosterMenuItemIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
