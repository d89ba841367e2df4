/*
 * Declares an abstract data-binding class for the card_picks_activity_g57 layout that holds its
 * date, icon and title views, a ConstraintLayout container and a guideline. Instances come from
 * inflate, which builds the tree from that layout, or from bind, which wraps an existing view
 * inflated from it. Every path ends in a ViewDataBinding helper given the layout id and a binding
 * component. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public abstract class CardPicksActivityG57Binding extends ViewDataBinding {
  @NonNull
  public final FontTextView cardActivityDate;

  @NonNull
  public final ImageView cardActivityIcon;

  @NonNull
  public final FontTextView cardActivityTitle;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  @NonNull
  public final Guideline vguideline;

  /**
   * Receives child views already located by a concrete subclass. _localFieldCount tells
   * ViewDataBinding how many observed variables to track.
   */
  protected CardPicksActivityG57Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView cardActivityDate, ImageView cardActivityIcon, FontTextView cardActivityTitle,
      ConstraintLayout cardParentContainer, Guideline vguideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardActivityDate = cardActivityDate;
    this.cardActivityIcon = cardActivityIcon;
    this.cardActivityTitle = cardActivityTitle;
    this.cardParentContainer = cardParentContainer;
    this.vguideline = vguideline;
  }

  @NonNull
  public static CardPicksActivityG57Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the registered default component. The root, when given, provides layout params even
    // with attachToRoot false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardPicksActivityG57Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, so this class can only wrap
    // card_picks_activity_g57.
    return ViewDataBinding.<CardPicksActivityG57Binding>inflateInternal(inflater, R.layout.card_picks_activity_g57, root, attachToRoot, component);
  }

  @NonNull
  public static CardPicksActivityG57Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardPicksActivityG57Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment leave the caller to add the view to a container.
    return ViewDataBinding.<CardPicksActivityG57Binding>inflateInternal(inflater, R.layout.card_picks_activity_g57, null, false, component);
  }

  public static CardPicksActivityG57Binding bind(@NonNull View view) {
    // Binds with the default component. The view must already be inflated from
    // card_picks_activity_g57.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardPicksActivityG57Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views from this layout. A view from another layout does not give
    // this binding type.
    return (CardPicksActivityG57Binding)bind(component, view, R.layout.card_picks_activity_g57);
  }
}
