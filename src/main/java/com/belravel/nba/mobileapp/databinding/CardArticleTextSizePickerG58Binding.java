/*
 * Data-binding base for the card_article_text_size_picker_g58 layout. It exposes a parent
 * container and, for each of five size steps from extra small to extra large, a card button, an
 * image marked as selected and a text label. The static inflate overloads either inflate the
 * layout through ViewDataBinding.inflateInternal or, in the forms without a component, first fetch
 * DataBindingUtil's default component and delegate. bind wraps a view that is already inflated.
 * All fields are final and are set once by the constructor, which a subclass calls with the views
 * it has mapped.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public abstract class CardArticleTextSizePickerG58Binding extends ViewDataBinding {
  /**
   * Tappable card for the extra large step. Each of the five steps has the same trio: a CardView,
   * an ImageView whose name marks it as the selected indicator, and a FontTextView label.
   */
  @NonNull
  public final CardView cardButtonExtraLarge;

  @NonNull
  public final ImageView cardButtonExtraLargeSelected;

  @NonNull
  public final CardView cardButtonExtraSmall;

  @NonNull
  public final ImageView cardButtonExtraSmallSelected;

  @NonNull
  public final CardView cardButtonLarge;

  @NonNull
  public final ImageView cardButtonLargeSelected;

  @NonNull
  public final CardView cardButtonMedium;

  @NonNull
  public final ImageView cardButtonMediumSelected;

  @NonNull
  public final CardView cardButtonSmall;

  @NonNull
  public final ImageView cardButtonSmallSelected;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  @NonNull
  public final FontTextView cardTextExtraLarge;

  @NonNull
  public final FontTextView cardTextExtraSmall;

  @NonNull
  public final FontTextView cardTextLarge;

  @NonNull
  public final FontTextView cardTextMedium;

  @NonNull
  public final FontTextView cardTextSmall;

  /**
   * Parameters follow the alphabetical field order. Several share the CardView, ImageView or
   * FontTextView type, so swapping two in a call still compiles but binds the wrong views.
   */
  protected CardArticleTextSizePickerG58Binding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardButtonExtraLarge, ImageView cardButtonExtraLargeSelected,
      CardView cardButtonExtraSmall, ImageView cardButtonExtraSmallSelected,
      CardView cardButtonLarge, ImageView cardButtonLargeSelected, CardView cardButtonMedium,
      ImageView cardButtonMediumSelected, CardView cardButtonSmall,
      ImageView cardButtonSmallSelected, ConstraintLayout cardParentContainer,
      FontTextView cardTextExtraLarge, FontTextView cardTextExtraSmall, FontTextView cardTextLarge,
      FontTextView cardTextMedium, FontTextView cardTextSmall) {
    // The local field count passes through unchanged to ViewDataBinding, which sizes its table of
    // observed fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardButtonExtraLarge = cardButtonExtraLarge;
    this.cardButtonExtraLargeSelected = cardButtonExtraLargeSelected;
    this.cardButtonExtraSmall = cardButtonExtraSmall;
    this.cardButtonExtraSmallSelected = cardButtonExtraSmallSelected;
    this.cardButtonLarge = cardButtonLarge;
    this.cardButtonLargeSelected = cardButtonLargeSelected;
    this.cardButtonMedium = cardButtonMedium;
    this.cardButtonMediumSelected = cardButtonMediumSelected;
    this.cardButtonSmall = cardButtonSmall;
    this.cardButtonSmallSelected = cardButtonSmallSelected;
    this.cardParentContainer = cardParentContainer;
    this.cardTextExtraLarge = cardTextExtraLarge;
    this.cardTextExtraSmall = cardTextExtraSmall;
    this.cardTextLarge = cardTextLarge;
    this.cardTextMedium = cardTextMedium;
    this.cardTextSmall = cardTextSmall;
  }

  @NonNull
  public static CardArticleTextSizePickerG58Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardArticleTextSizePickerG58Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the card_article_text_size_picker_g58 layout and returns its
    // binding, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<CardArticleTextSizePickerG58Binding>inflateInternal(inflater, R.layout.card_article_text_size_picker_g58, root, attachToRoot, component);
  }

  @NonNull
  public static CardArticleTextSizePickerG58Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardArticleTextSizePickerG58Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached view with no parent layout params applied.
    return ViewDataBinding.<CardArticleTextSizePickerG58Binding>inflateInternal(inflater, R.layout.card_article_text_size_picker_g58, null, false, component);
  }

  public static CardArticleTextSizePickerG58Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardArticleTextSizePickerG58Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The shared bind lookup picks the binding class for this layout id; the cast assumes that
    // class.
    return (CardArticleTextSizePickerG58Binding)bind(component, view, R.layout.card_article_text_size_picker_g58);
  }
}
