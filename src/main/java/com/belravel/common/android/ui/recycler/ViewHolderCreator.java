package com.belravel.common.android.ui.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Makes the view holder of one custom view type. */
public interface ViewHolderCreator<T> {

    Bindable<T> create(ViewGroup parent, int viewType, RecyclerView parentView);
}
