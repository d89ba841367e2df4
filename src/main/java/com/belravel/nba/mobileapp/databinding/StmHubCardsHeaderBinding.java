/*
 * Declares the data-binding form of the stm_hub_cards_header layout: four view fields fixed at
 * construction, plus two bindable variables, a Member and a Group, whose setters a subclass must
 * supply. The inflate and bind overloads that take no component fetch DataBindingUtil's default
 * component and delegate to deprecated overloads that take one. Those call ViewDataBinding's
 * inflateInternal or bind with this layout id and cast the result to this type.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.mobile.hub.data.Group;
import com.belravel.nba.mobile.hub.data.Member;
import com.belravel.nba.mobileapp.R;

public abstract class StmHubCardsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ConstraintLayout stmHubCardsHeaderContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView4;

  /**
   * Protected so the implementing subclass can store into it; getMember returns whatever was last
   * set, or null before any set.
   */
  @Bindable
  protected Member mMember;

  /**
   * Same pattern as mMember; getGroup returns the last Group set, or null.
   */
  @Bindable
  protected Group mGroup;

  /**
   * Superclass state is set up first from the component, root and local field count; the four
   * views are stored afterward and never reassigned.
   */
  protected StmHubCardsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView3, ConstraintLayout stmHubCardsHeaderContainer, TextView textView,
      TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.stmHubCardsHeaderContainer = stmHubCardsHeaderContainer;
    this.textView = textView;
    this.textView4 = textView4;
  }

  public abstract void setMember(@Nullable Member member);

  @Nullable
  public Member getMember() {
    return mMember;
  }

  public abstract void setGroup(@Nullable Group group);

  @Nullable
  public Group getGroup() {
    return mGroup;
  }

  @NonNull
  public static StmHubCardsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; attachToRoot is forwarded to
    // inflateInternal unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StmHubCardsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StmHubCardsHeaderBinding>inflateInternal(inflater, R.layout.stm_hub_cards_header, root, attachToRoot, component);
  }

  @NonNull
  public static StmHubCardsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StmHubCardsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StmHubCardsHeaderBinding>inflateInternal(inflater, R.layout.stm_hub_cards_header, null, false, component);
  }

  public static StmHubCardsHeaderBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StmHubCardsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for this layout id; the cast assumes the view was
    // inflated from stm_hub_cards_header.
    return (StmHubCardsHeaderBinding)bind(component, view, R.layout.stm_hub_cards_header);
  }
}
