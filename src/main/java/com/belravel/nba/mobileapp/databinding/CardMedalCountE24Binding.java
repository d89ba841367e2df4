/*
 * Binds the card_medal_count_e24 card layout to typed fields for a medal panel. The panel has
 * gold, silver and bronze image-and-count pairs, a label, a sponsor image, a guideline, two
 * ConstraintLayout containers and one LinearLayout container. A caller inflates through either
 * inflate overload or passes an existing root to bind; every path ends in bind, which resolves
 * twelve children by id in a fixed order. When all are found, bind wraps them with the root in a
 * holder. Otherwise it throws a NullPointerException whose message carries the resource name of
 * the first absent id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardMedalCountE24Binding implements ViewBinding {
  /**
   * Private and exposed through getRoot as the custom card view type that bind casts the root to.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  /**
   * One of two ConstraintLayout fields. This one and cardParentContainer are looked up by separate
   * ids, so neither can stand in for the other.
   */
  @NonNull
  public final ConstraintLayout cardMedalContainer;

  /**
   * Each medal colour comes as an ImageView and FontTextView pair, six fields in all, each with
   * its own required id.
   */
  @NonNull
  public final ImageView cardMedalCountBronzeImage;

  @NonNull
  public final FontTextView cardMedalCountBronzeText;

  @NonNull
  public final ImageView cardMedalCountGoldImage;

  @NonNull
  public final FontTextView cardMedalCountGoldText;

  @NonNull
  public final FontTextView cardMedalCountLabel;

  @NonNull
  public final ImageView cardMedalCountSilverImage;

  @NonNull
  public final FontTextView cardMedalCountSilverText;

  /**
   * The only LinearLayout in this binding.
   */
  @NonNull
  public final LinearLayout cardMedalInfoContainer;

  @NonNull
  public final ImageView cardMedalSponsorImage;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  /**
   * A ConstraintLayout guideline. It must still be present, because bind treats it like any other
   * required view.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Takes twelve child views plus the root. bind is the only caller and passes them in the same
   * order as the fields.
   */
  private CardMedalCountE24Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull ConstraintLayout cardMedalContainer,
      @NonNull ImageView cardMedalCountBronzeImage,
      @NonNull FontTextView cardMedalCountBronzeText,
      @NonNull ImageView cardMedalCountGoldImage, @NonNull FontTextView cardMedalCountGoldText,
      @NonNull FontTextView cardMedalCountLabel, @NonNull ImageView cardMedalCountSilverImage,
      @NonNull FontTextView cardMedalCountSilverText,
      @NonNull LinearLayout cardMedalInfoContainer, @NonNull ImageView cardMedalSponsorImage,
      @NonNull ConstraintLayout cardParentContainer, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.cardMedalContainer = cardMedalContainer;
    this.cardMedalCountBronzeImage = cardMedalCountBronzeImage;
    this.cardMedalCountBronzeText = cardMedalCountBronzeText;
    this.cardMedalCountGoldImage = cardMedalCountGoldImage;
    this.cardMedalCountGoldText = cardMedalCountGoldText;
    this.cardMedalCountLabel = cardMedalCountLabel;
    this.cardMedalCountSilverImage = cardMedalCountSilverImage;
    this.cardMedalCountSilverText = cardMedalCountSilverText;
    this.cardMedalInfoContainer = cardMedalInfoContainer;
    this.cardMedalSponsorImage = cardMedalSponsorImage;
    this.cardParentContainer = cardParentContainer;
    this.guideline = guideline;
  }

  /**
   * Satisfies ViewBinding by returning the same root that bind cast.
   */
  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMedalCountE24Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMedalCountE24Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the card root rather than the parent. This
    // keeps bind working on the card, while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.card_medal_count_e24, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null one with attachToParent true throws a NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMedalCountE24Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With twelve checks, only the earliest missing view is reported even if several are absent.
    // For example, if both the label and the guideline are missing, the message names
    // card_medal_count_label, since the label is checked first.
    missingId: {
      id = R.id.card_medal_container;
      ConstraintLayout cardMedalContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardMedalContainer == null) {
        break missingId;
      }

      id = R.id.card_medal_count_bronze_image;
      ImageView cardMedalCountBronzeImage = ViewBindings.findChildViewById(rootView, id);
      if (cardMedalCountBronzeImage == null) {
        break missingId;
      }

      id = R.id.card_medal_count_bronze_text;
      FontTextView cardMedalCountBronzeText = ViewBindings.findChildViewById(rootView, id);
      if (cardMedalCountBronzeText == null) {
        break missingId;
      }

      id = R.id.card_medal_count_gold_image;
      ImageView cardMedalCountGoldImage = ViewBindings.findChildViewById(rootView, id);
      if (cardMedalCountGoldImage == null) {
        break missingId;
      }

      id = R.id.card_medal_count_gold_text;
      FontTextView cardMedalCountGoldText = ViewBindings.findChildViewById(rootView, id);
      if (cardMedalCountGoldText == null) {
        break missingId;
      }

      id = R.id.card_medal_count_label;
      FontTextView cardMedalCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardMedalCountLabel == null) {
        break missingId;
      }

      id = R.id.card_medal_count_silver_image;
      ImageView cardMedalCountSilverImage = ViewBindings.findChildViewById(rootView, id);
      if (cardMedalCountSilverImage == null) {
        break missingId;
      }

      id = R.id.card_medal_count_silver_text;
      FontTextView cardMedalCountSilverText = ViewBindings.findChildViewById(rootView, id);
      if (cardMedalCountSilverText == null) {
        break missingId;
      }

      id = R.id.card_medal_info_container;
      LinearLayout cardMedalInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardMedalInfoContainer == null) {
        break missingId;
      }

      id = R.id.card_medal_sponsor_image;
      ImageView cardMedalSponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (cardMedalSponsorImage == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The guideline is checked last, so a layout missing only this view still runs eleven
      // successful lookups before the exception.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the arguments follow the
      // constructor's parameter order.
      return new CardMedalCountE24Binding((AnalyticsReportingCardView) rootView, cardMedalContainer,
          cardMedalCountBronzeImage, cardMedalCountBronzeText, cardMedalCountGoldImage,
          cardMedalCountGoldText, cardMedalCountLabel, cardMedalCountSilverImage,
          cardMedalCountSilverText, cardMedalInfoContainer, cardMedalSponsorImage, cardParentContainer,
          guideline);
    }
    // getResourceName maps the numeric id back to its full resource name, which the next line
    // appends to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
