/*
 * Abstract binding base for media_carousel_card that holds one bindable MediaItem. setItem is left
 * to the subclass, and getItem returns whatever was last stored. Each static factory ends in
 * ViewDataBinding.inflateInternal or bind with the media_carousel_card layout id. The overloads
 * without a component pass the default data binding component to the deprecated ones that take
 * one.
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

import com.belravel.common.android.model.MediaItem;
import com.belravel.nba.mobileapp.R;

/**
 * Data binding base for media_carousel_card. The layout has no views with ids; the subclass shows
 * the bound item's feature image and headline.
 */
public abstract class MediaCarouselCardBinding extends ViewDataBinding {
  @Bindable
  protected MediaItem mItem;

  protected MediaCarouselCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Takes no view arguments, since the layout has no views with ids to capture.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable MediaItem item);

  @Nullable
  public MediaItem getItem() {
    // Null until setItem has been called.
    return mItem;
  }

  @NonNull
  public static MediaCarouselCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaCarouselCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is not added to root, which then only supplies
    // layout parameters.
    return ViewDataBinding.<MediaCarouselCardBinding>inflateInternal(inflater, R.layout.media_carousel_card, root, attachToRoot, component);
  }

  @NonNull
  public static MediaCarouselCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaCarouselCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MediaCarouselCardBinding>inflateInternal(inflater, R.layout.media_carousel_card, null, false, component);
  }

  public static MediaCarouselCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaCarouselCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from media_carousel_card.
    return (MediaCarouselCardBinding)bind(component, view, R.layout.media_carousel_card);
  }
}
