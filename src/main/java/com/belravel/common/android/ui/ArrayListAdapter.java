package com.belravel.common.android.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * A list adapter over an ArrayList of rows: subclasses build each row's view from the row itself
 * (getView(View, T, int)) and may give rows view types (getItemViewType(T), with
 * getViewTypeCount) and make rows untappable (isEnabled(T)).
 */
public abstract class ArrayListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected ArrayList<T> items;
    protected LayoutInflater inflate;
    protected ViewFormatter format = new ViewFormatter();

    public ArrayListAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public ArrayListAdapter(Context context, ArrayList<T> items) {
        this.context = context;
        this.items = items != null ? items : new ArrayList<T>();
        this.inflate = LayoutInflater.from(context);
    }

    /** Builds or refills the row's view; reusable is a view of the same type to refill, or null. */
    protected abstract View getView(View reusable, T item, int position);

    /** Replaces the rows and redraws the list. */
    public void setItems(ArrayList<T> items) {
        this.items = items != null ? items : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public ArrayList<T> getItems() {
        return items;
    }

    /** The row at index, or null when index is out of range. */
    public T itemAtIndex(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public int getItemViewType(T item) {
        return 0;
    }

    public boolean isEnabled(T item) {
        return true;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return itemAtIndex(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        T item = itemAtIndex(position);
        return item == null ? 0 : getItemViewType(item);
    }

    @Override
    public boolean isEnabled(int position) {
        T item = itemAtIndex(position);
        return item != null && isEnabled(item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getView(convertView, items.get(position), position);
    }
}
