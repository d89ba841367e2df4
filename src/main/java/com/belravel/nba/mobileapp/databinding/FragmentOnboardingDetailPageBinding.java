/*
 * Holds the onboarding detail page's seven views and two bindable values, page and style. The
 * views are five text buttons, a WebView and a skip button. Static inflate and bind use the
 * default data binding component and return the result typed as this class. The setters are
 * abstract, so the concrete binding decides how a new page or style updates the views. The getters
 * return the stored fields.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravel.common.android.onboarding.modern.Page;
import com.belravel.common.android.onboarding.modern.Style;
import com.belravel.nba.mobileapp.R;

/**
 * Data binding for the fragment_onboarding_detail_page layout of modern onboarding: its views, and the page and style
 * variables the page fragment sets.
 */
public abstract class FragmentOnboardingDetailPageBinding extends ViewDataBinding {
  @NonNull
  public final com.belravel.common.android.ui.fonts.FontTextView buttonOne;

  @NonNull
  public final com.belravel.common.android.ui.fonts.FontTextView buttonOneHorizontal;

  @NonNull
  public final com.belravel.common.android.ui.fonts.FontTextView buttonThree;

  @NonNull
  public final com.belravel.common.android.ui.fonts.FontTextView buttonTwo;

  @NonNull
  public final com.belravel.common.android.ui.fonts.FontTextView buttonTwoHorizontal;

  @NonNull
  public final android.webkit.WebView contentViewHtml;

  @NonNull
  public final com.belravel.common.android.ui.fonts.FontTextView skipButton;

  /**
   * Null until setPage stores a page. getPage returns it unchanged.
   */
  @Bindable
  protected Page mPage;

  /**
   * Null until setStyle stores a style.
   */
  @Bindable
  protected Style mStyle;

  /**
   * _localFieldCount tells the superclass how many observable slots to reserve. The view fields
   * are assigned in the order received.
   */
  protected FragmentOnboardingDetailPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.belravel.common.android.ui.fonts.FontTextView buttonOne,
      com.belravel.common.android.ui.fonts.FontTextView buttonOneHorizontal,
      com.belravel.common.android.ui.fonts.FontTextView buttonThree,
      com.belravel.common.android.ui.fonts.FontTextView buttonTwo,
      com.belravel.common.android.ui.fonts.FontTextView buttonTwoHorizontal,
      android.webkit.WebView contentViewHtml,
      com.belravel.common.android.ui.fonts.FontTextView skipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOne = buttonOne;
    this.buttonOneHorizontal = buttonOneHorizontal;
    this.buttonThree = buttonThree;
    this.buttonTwo = buttonTwo;
    this.buttonTwoHorizontal = buttonTwoHorizontal;
    this.contentViewHtml = contentViewHtml;
    this.skipButton = skipButton;
  }

  /**
   * Abstract, so the concrete binding decides how a page change reaches the views.
   */
  public abstract void setPage(@Nullable Page page);

  @Nullable
  public Page getPage() {
    return mPage;
  }

  /**
   * Accepts null, like setPage.
   */
  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static FragmentOnboardingDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component and attaches the result to root only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentOnboardingDetailPageBinding>inflateInternal(inflater, R.layout.fragment_onboarding_detail_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentOnboardingDetailPageBinding bind(@NonNull View view) {
    // Expects a view inflated from fragment_onboarding_detail_page. The layout id picks the
    // binding class, and the result is cast down to this type.
    return (FragmentOnboardingDetailPageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_onboarding_detail_page);
  }
}
