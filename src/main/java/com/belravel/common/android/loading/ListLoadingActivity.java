package com.belravel.common.android.loading;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belravel.common.android.ui.ArrayListAdapter;

/**
 * A LoadingActivity whose content is one list (layout list_loading_activity): the subclass gives
 * the adapter (getAdapter), fills it in populate() and handles row taps in onItemClick.
 */
public abstract class ListLoadingActivity<T> extends LoadingActivity implements AdapterView.OnItemClickListener {

    /** Layout with the ListView "list"; the app may assign it, else it is looked up by name. */
    public static int RESOURCE_LAYOUT;
    public static int RESOURCE_ID_LIST;

    protected ListView list;
    protected ArrayListAdapter<T> listAdapter;

    /** The adapter that shows the rows. */
    protected abstract ArrayListAdapter<T> getAdapter();

    @Override
    protected void setupViews() {
        super.setupViews();
        if (RESOURCE_LAYOUT == 0) {
            RESOURCE_LAYOUT = getResources().getIdentifier("list_loading_activity", "layout", getPackageName());
            RESOURCE_ID_LIST = getResources().getIdentifier("list", "id", getPackageName());
        }
        setContentView(RESOURCE_LAYOUT);
        list = findViewById(RESOURCE_ID_LIST);
        listAdapter = getAdapter();
        list.setAdapter(listAdapter);
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        T item = listAdapter.itemAtIndex(position);
        if (item instanceof View.OnClickListener) {
            ((View.OnClickListener) item).onClick(view);
        }
    }
}
