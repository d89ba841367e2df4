package com.belravel.common.android.ui.recycler;

/** Chooses a custom view type for an item, or -1 to leave the item to the default types. */
public interface CustomViewTypeInjector<T> {

    int getViewType(T item);
}
