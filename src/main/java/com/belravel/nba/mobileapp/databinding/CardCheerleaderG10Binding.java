/*
 * Holds typed references to the views of the card_cheerleader_g10 layout: an image, a name label
 * and a ConstraintLayout container, all under an AnalyticsReportingCardView root. The inflate
 * overloads build the tree from the layout and pass it to bind, and bind can also be called on a
 * tree that already exists. bind fills every field or throws, so each field of a returned instance
 * is non-null.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardCheerleaderG10Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final ImageView cardCheerleaderImage;

  @NonNull
  public final FontTextView cardCheerleaderName;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  private CardCheerleaderG10Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull ImageView cardCheerleaderImage, @NonNull FontTextView cardCheerleaderName,
      @NonNull ConstraintLayout cardParentContainer) {
    this.rootView = rootView;
    this.cardCheerleaderImage = cardCheerleaderImage;
    this.cardCheerleaderName = cardCheerleaderName;
    this.cardParentContainer = cardParentContainer;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCheerleaderG10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCheerleaderG10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_cheerleader_g10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the three ids in a fixed order and stops at the first one that is absent. The id
   * variable still holds that id, and the code after the labeled block turns it into a resource
   * name for the message. For example, if card_cheerleader_image is found but
   * card_cheerleader_name is not, the message names card_cheerleader_name and the container is
   * never looked up.
   */
  @NonNull
  public static CardCheerleaderG10Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.card_cheerleader_image;
      ImageView cardCheerleaderImage = ViewBindings.findChildViewById(rootView, id);
      if (cardCheerleaderImage == null) {
        break missingId;
      }

      id = R.id.card_cheerleader_name;
      FontTextView cardCheerleaderName = ViewBindings.findChildViewById(rootView, id);
      if (cardCheerleaderName == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root of another type fails
      // with ClassCastException, not with the missing-view exception.
      return new CardCheerleaderG10Binding((AnalyticsReportingCardView) rootView, cardCheerleaderImage,
          cardCheerleaderName, cardParentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
