package com.belravel.common.android.util;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.List;

/**
 * A dialog listing items (by their toString) with the current one checked; choosing one closes
 * it and tells the listener the item, with the caller's context object (the button that opened
 * it, say).
 */
public class ListSelectionPopup {

    /** Told which item was chosen. */
    public interface ListSelectionPopupListener {
        void onPopupListItemSelected(Object listItem, Object context);
    }

    public static void popupList(Activity activity, final List<?> items, String title, int selectedIndex,
                                 final ListSelectionPopupListener listener, final Object context) {
        if (activity == null || activity.isFinishing() || items == null || items.isEmpty()) {
            return;
        }
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < items.size(); i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setSingleChoiceItems(labels, selectedIndex, (dialog, which) -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onPopupListItemSelected(items.get(which), context);
            }
        });
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }
}
