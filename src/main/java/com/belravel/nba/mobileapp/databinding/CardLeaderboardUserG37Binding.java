/*
 * Declares the leaderboard user card's data-binding type: six view references, static factories
 * that inflate R.layout.card_leaderboard_user_g37 or attach to an already inflated view, and a
 * constructor that only stores what a subclass passes in. The abstract class holds no binding
 * logic of its own. ViewDataBinding's inflateInternal and bind build the concrete instance for
 * this layout id and hand it back through these factories. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, so every path ends in one lookup.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.nba.mobileapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CardLeaderboardUserG37Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardParentContainer;

  @NonNull
  public final View cardUserDecorator;

  @NonNull
  public final CircleImageView cardUserHeadshot;

  @NonNull
  public final AutoResizeFontTextView cardUserName;

  @NonNull
  public final AutoResizeFontTextView cardUserRank;

  @NonNull
  public final AutoResizeFontTextView cardUserScore;

  /**
   * Only subclasses call this, once they have located each child view. The references are final
   * and are stored as given, so a binding stays tied to the tree it was built from.
   */
  protected CardLeaderboardUserG37Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ConstraintLayout cardParentContainer, View cardUserDecorator,
                                          CircleImageView cardUserHeadshot, AutoResizeFontTextView cardUserName,
                                          AutoResizeFontTextView cardUserRank, AutoResizeFontTextView cardUserScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardParentContainer = cardParentContainer;
    this.cardUserDecorator = cardUserDecorator;
    this.cardUserHeadshot = cardUserHeadshot;
    this.cardUserName = cardUserName;
    this.cardUserRank = cardUserRank;
    this.cardUserScore = cardUserScore;
  }

  @NonNull
  public static CardLeaderboardUserG37Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardLeaderboardUserG37Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot flags pass straight through to the inflater, so with a parent and
    // true the card is added to it during inflation.
    return ViewDataBinding.<CardLeaderboardUserG37Binding>inflateInternal(inflater, R.layout.card_leaderboard_user_g37, root, attachToRoot, component);
  }

  @NonNull
  public static CardLeaderboardUserG37Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardLeaderboardUserG37Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the card's root layout params are not resolved against any
    // container.
    return ViewDataBinding.<CardLeaderboardUserG37Binding>inflateInternal(inflater, R.layout.card_leaderboard_user_g37, null, false, component);
  }

  public static CardLeaderboardUserG37Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardLeaderboardUserG37Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from card_leaderboard_user_g37, whose binding this
    // lookup returns.
    return (CardLeaderboardUserG37Binding)bind(component, view, R.layout.card_leaderboard_user_g37);
  }
}
