/*
 * Declares the typed view fields of the card_stats_e8 layout: two team logos, label/value text
 * pairs for overall, home and away records per team, four horizontal separators, a vertical
 * separator and a vertical guideline. The class is abstract, and its static inflate and bind
 * factories hand the work to the data-binding library. The library creates the binding it maps to
 * card_stats_e8 and sets these fields through the protected constructor. The non-deprecated
 * overloads supply DataBindingUtil's default component, while the deprecated ones accept an
 * explicit component.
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

/**
 * Instances come only from the inflate and bind factories below, each returning whatever the
 * data-binding library produces for card_stats_e8, cast to this type.
 */
public abstract class CardStatsE8Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardParentContainer;

  /**
   * The first Home or Away in each name selects the team. In the TeamHomeRecord and TeamAwayRecord
   * names, a second Home or Away selects the record split; each Label pairs with the Value of the
   * same name.
   */
  @NonNull
  public final FontTextView cardStatsAwayOverallRecordLabel;

  @NonNull
  public final FontTextView cardStatsAwayOverallRecordValue;

  @NonNull
  public final FontTextView cardStatsAwayTeamAwayRecordLabel;

  @NonNull
  public final FontTextView cardStatsAwayTeamAwayRecordValue;

  @NonNull
  public final FontTextView cardStatsAwayTeamHomeRecordLabel;

  @NonNull
  public final FontTextView cardStatsAwayTeamHomeRecordValue;

  @NonNull
  public final ImageView cardStatsAwayTeamLogo;

  @NonNull
  public final FontTextView cardStatsHomeOverallRecordLabel;

  @NonNull
  public final FontTextView cardStatsHomeOverallRecordValue;

  @NonNull
  public final FontTextView cardStatsHomeTeamAwayRecordLabel;

  @NonNull
  public final FontTextView cardStatsHomeTeamAwayRecordValue;

  @NonNull
  public final FontTextView cardStatsHomeTeamHomeRecordLabel;

  @NonNull
  public final FontTextView cardStatsHomeTeamHomeRecordValue;

  @NonNull
  public final ImageView cardStatsHomeTeamLogo;

  @NonNull
  public final View cardStatsSeparator1;

  @NonNull
  public final View cardStatsSeparator2;

  @NonNull
  public final View cardStatsSeparator3;

  @NonNull
  public final View cardStatsSeparator4;

  @NonNull
  public final View cardStatsVerticalSeparator;

  /**
   * A ConstraintLayout guideline, present in the layout as a positioning reference rather than a
   * visible element.
   */
  @NonNull
  public final Guideline vguideline;

  /**
   * Protected, so only a subclass can call it. The component, root and local field count are
   * forwarded unchanged to ViewDataBinding, and the view arguments are stored in the matching
   * final fields.
   */
  protected CardStatsE8Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardParentContainer, FontTextView cardStatsAwayOverallRecordLabel,
      FontTextView cardStatsAwayOverallRecordValue, FontTextView cardStatsAwayTeamAwayRecordLabel,
      FontTextView cardStatsAwayTeamAwayRecordValue, FontTextView cardStatsAwayTeamHomeRecordLabel,
      FontTextView cardStatsAwayTeamHomeRecordValue, ImageView cardStatsAwayTeamLogo,
      FontTextView cardStatsHomeOverallRecordLabel, FontTextView cardStatsHomeOverallRecordValue,
      FontTextView cardStatsHomeTeamAwayRecordLabel, FontTextView cardStatsHomeTeamAwayRecordValue,
      FontTextView cardStatsHomeTeamHomeRecordLabel, FontTextView cardStatsHomeTeamHomeRecordValue,
      ImageView cardStatsHomeTeamLogo, View cardStatsSeparator1, View cardStatsSeparator2,
      View cardStatsSeparator3, View cardStatsSeparator4, View cardStatsVerticalSeparator,
      Guideline vguideline) {
    // Java requires the superclass call first; the fields are assigned only after ViewDataBinding
    // has taken the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardParentContainer = cardParentContainer;
    this.cardStatsAwayOverallRecordLabel = cardStatsAwayOverallRecordLabel;
    this.cardStatsAwayOverallRecordValue = cardStatsAwayOverallRecordValue;
    this.cardStatsAwayTeamAwayRecordLabel = cardStatsAwayTeamAwayRecordLabel;
    this.cardStatsAwayTeamAwayRecordValue = cardStatsAwayTeamAwayRecordValue;
    this.cardStatsAwayTeamHomeRecordLabel = cardStatsAwayTeamHomeRecordLabel;
    this.cardStatsAwayTeamHomeRecordValue = cardStatsAwayTeamHomeRecordValue;
    this.cardStatsAwayTeamLogo = cardStatsAwayTeamLogo;
    this.cardStatsHomeOverallRecordLabel = cardStatsHomeOverallRecordLabel;
    this.cardStatsHomeOverallRecordValue = cardStatsHomeOverallRecordValue;
    this.cardStatsHomeTeamAwayRecordLabel = cardStatsHomeTeamAwayRecordLabel;
    this.cardStatsHomeTeamAwayRecordValue = cardStatsHomeTeamAwayRecordValue;
    this.cardStatsHomeTeamHomeRecordLabel = cardStatsHomeTeamHomeRecordLabel;
    this.cardStatsHomeTeamHomeRecordValue = cardStatsHomeTeamHomeRecordValue;
    this.cardStatsHomeTeamLogo = cardStatsHomeTeamLogo;
    this.cardStatsSeparator1 = cardStatsSeparator1;
    this.cardStatsSeparator2 = cardStatsSeparator2;
    this.cardStatsSeparator3 = cardStatsSeparator3;
    this.cardStatsSeparator4 = cardStatsSeparator4;
    this.cardStatsVerticalSeparator = cardStatsVerticalSeparator;
    this.vguideline = vguideline;
  }

  @NonNull
  public static CardStatsE8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that never set one get the library's
    // default behaviour.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardStatsE8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.card_stats_e8 under root, attaching it when attachToRoot
    // is true, and binds the result in one step.
    return ViewDataBinding.<CardStatsE8Binding>inflateInternal(inflater, R.layout.card_stats_e8, root, attachToRoot, component);
  }

  @NonNull
  public static CardStatsE8Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardStatsE8Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, matching the parentless overload but with a caller-chosen
    // component.
    return ViewDataBinding.<CardStatsE8Binding>inflateInternal(inflater, R.layout.card_stats_e8, null, false, component);
  }

  @NonNull
  public static CardStatsE8Binding bind(@NonNull View view) {
    // view must be the root of a card_stats_e8 hierarchy, since binding is looked up by that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardStatsE8Binding bind(@NonNull View view, @Nullable Object component) {
    // The inherited ViewDataBinding.bind returns the general binding type, so the cast narrows it
    // to this class for callers.
    return (CardStatsE8Binding)bind(component, view, R.layout.card_stats_e8);
  }
}
