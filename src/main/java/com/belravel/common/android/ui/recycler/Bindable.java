package com.belravel.common.android.ui.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A recycler view holder that shows one T: bind fills the views for an item, cleanup releases
 * what the holder loaded when the view is recycled.
 */
public abstract class Bindable<T> extends RecyclerView.ViewHolder {

    /** The item last bound. */
    protected T boundItem;

    public Bindable(View itemView) {
        super(itemView);
    }

    /** Shows item; subclasses fill their views and call this first. */
    public void bind(T item) {
        this.boundItem = item;
    }

    /** Releases the bound item (the view is being recycled). */
    public void cleanup() {
        boundItem = null;
    }
}
