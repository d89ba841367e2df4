/*
 * Binds the views of the card_media_b22 layout to typed final fields; the layout's root is an
 * AnalyticsReportingCardView. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up five child views by resource id and builds an instance only when every one
 * of them is found. If one is missing, it throws a NullPointerException that names the first
 * missing id. The object keeps no state beyond these view references, so it can be used as soon as
 * it is returned.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class CardMediaB22Binding implements ViewBinding {
  /**
   * Private, but exposed through getRoot with its concrete card type rather than a plain View.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final FontTextView cardMediaDesc;

  @NonNull
  public final AutoResizeFontTextView cardMediaTitle;

  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final RelativeLayout noInfoContainer;

  @NonNull
  public final FontTextView noInfoText;

  private CardMediaB22Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull FontTextView cardMediaDesc, @NonNull AutoResizeFontTextView cardMediaTitle,
      @NonNull LinearLayout cardParentContainer, @NonNull RelativeLayout noInfoContainer,
      @NonNull FontTextView noInfoText) {
    this.rootView = rootView;
    this.cardMediaDesc = cardMediaDesc;
    this.cardMediaTitle = cardMediaTitle;
    this.cardParentContainer = cardParentContainer;
    this.noInfoContainer = noInfoContainer;
    this.noInfoText = noInfoText;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static CardMediaB22Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMediaB22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so parent only supplies layout params here. Attaching is
    // done by the addView below, and bind always receives the inflated layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.card_media_b22, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMediaB22Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Each step stores the id before the lookup, so a break leaves id naming the view that failed.
    // Checks run in field order: if both desc and title are absent, only the desc id is reported.
    missingId: {
      id = R.id.card_media_desc;
      FontTextView cardMediaDesc = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaDesc == null) {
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

      id = R.id.no_info_container;
      RelativeLayout noInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (noInfoContainer == null) {
        break missingId;
      }

      id = R.id.no_info_text;
      FontTextView noInfoText = ViewBindings.findChildViewById(rootView, id);
      if (noInfoText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not an
      // AnalyticsReportingCardView.
      return new CardMediaB22Binding((AnalyticsReportingCardView) rootView, cardMediaDesc,
          cardMediaTitle, cardParentContainer, noInfoContainer, noInfoText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
