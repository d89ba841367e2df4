/*
 * Collects the views of the card_media_a13 layout into one object of final typed references. The
 * layout is a media card with an image, title, description, read overlay and an action area with
 * its own title. The inflate overloads inflate the layout and pass its root to bind. bind checks
 * for each of the seven required children by id and constructs the binding only once all are
 * found.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardMediaA13Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final RelativeLayout cardMediaAction;

  @NonNull
  public final FontTextView cardMediaActionTitle;

  @NonNull
  public final FontTextView cardMediaDesc;

  @NonNull
  public final ImageView cardMediaImage;

  @NonNull
  public final View cardMediaReadOverlay;

  @NonNull
  public final AutoResizeFontTextView cardMediaTitle;

  @NonNull
  public final LinearLayout cardParentContainer;

  private CardMediaA13Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull RelativeLayout cardMediaAction, @NonNull FontTextView cardMediaActionTitle,
      @NonNull FontTextView cardMediaDesc, @NonNull ImageView cardMediaImage,
      @NonNull View cardMediaReadOverlay, @NonNull AutoResizeFontTextView cardMediaTitle,
      @NonNull LinearLayout cardParentContainer) {
    this.rootView = rootView;
    this.cardMediaAction = cardMediaAction;
    this.cardMediaActionTitle = cardMediaActionTitle;
    this.cardMediaDesc = cardMediaDesc;
    this.cardMediaImage = cardMediaImage;
    this.cardMediaReadOverlay = cardMediaReadOverlay;
    this.cardMediaTitle = cardMediaTitle;
    this.cardParentContainer = cardParentContainer;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMediaA13Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMediaA13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout parameters, and the addView below
    // performs the attach. parent must therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.card_media_a13, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMediaA13Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any null check jumps to the exception after this block. Because id is assigned
    // just before each search, the message names the first missing view. For example, it names
    // card_media_desc if the action and its title were found but the description was not.
    missingId: {
      id = R.id.card_media_action;
      RelativeLayout cardMediaAction = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaAction == null) {
        break missingId;
      }

      id = R.id.card_media_action_title;
      FontTextView cardMediaActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaActionTitle == null) {
        break missingId;
      }

      id = R.id.card_media_desc;
      FontTextView cardMediaDesc = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaDesc == null) {
        break missingId;
      }

      id = R.id.card_media_image;
      ImageView cardMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaImage == null) {
        break missingId;
      }

      id = R.id.card_media_read_overlay;
      // Declared as plain View, so the layout may use any view class for the overlay.
      View cardMediaReadOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaReadOverlay == null) {
        break missingId;
      }

      id = R.id.card_media_title;
      AutoResizeFontTextView cardMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaTitle == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      // The root is cast only here, so a layout whose root is not an AnalyticsReportingCardView
      // fails with a ClassCastException, and only after every child was found.
      return new CardMediaA13Binding((AnalyticsReportingCardView) rootView, cardMediaAction,
          cardMediaActionTitle, cardMediaDesc, cardMediaImage, cardMediaReadOverlay, cardMediaTitle,
          cardParentContainer);
    }
    // getResourceName turns the numeric id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
