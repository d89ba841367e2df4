package com.belravel.common.android.accessibility;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.belravel.common.android.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Homely place for custom accessibility functions. This class provides accessibility capabilities
 * like manipulating TalkBacks order, setting custom order with the number of items in the list etc.
 */
public class AccessibilityHelper {

    /**
     * This method allows to make/change the TalkBack traversal order
     * set custom accessibility node info of the supplied view which
     * describes the action and the logical connection to the given
     * other view. If value is passed as null for [previousView], it
     * won't be used
     *
     * @param currentView current view which requires custom node connection
     * @param previousView the previous view to describe the logical connection
     * @param customActionString string to apply custom action to the view
     * @param disableViewClicks boolean to disable click on the view
     */
    public static void setCustomAccessibilityNodeInfo(final View currentView, final View previousView, final String customActionString, final boolean disableViewClicks) {
        // Each method here replaces any delegate already set on the view, so calling two of them
        // on one view keeps only the last one's behaviour.
        ViewCompat.setAccessibilityDelegate(currentView, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                // Calling super first fills in the default node info, so the changes below apply
                // on top of it instead of being overwritten.
                super.onInitializeAccessibilityNodeInfo(host, info);

                // Null means keep the default traversal order.
                if (previousView != null)
                    info.setTraversalAfter(previousView);

                // Removing the action alone leaves the node marked clickable; both are cleared so
                // TalkBack neither offers nor announces activation.
                if (disableViewClicks) {
                    // disable the double tap on the view
                    info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
                    info.setClickable(false);
                }

                // The custom action reuses the click id, so it relabels what double-tap announces
                // instead of adding a second action; if clicks were removed above, this puts the
                // click action back with the new label.
                if (!TextUtils.isEmpty(customActionString)) {
                    info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, customActionString));
                }
            }
        });
    }

    /**
     * This method provides custom accessibility description of the items list.
     * There are few cases where this method is useful, for example
     * 1. when we create items list dynamically and can't modify it's title directly in layout
     * 2. when we want to override title of item
     *
     * @param listTitle title of the list to give custom description
     * @param instructionMap map to traverse through the items to attach their custom description
     */
    public static void createAccessibilityList(final String listTitle, final LinkedHashMap<View, String> instructionMap) {
        // Numbering starts at 1 because the index is announced to the user, not used to look
        // anything up.
        int itemIndex = 1;
        for (Map.Entry<View, String> entry : instructionMap.entrySet()) {
            View view = entry.getKey();
            Context context = view.getContext();
            String subTitle = entry.getValue();

            // Position is 1-based and the total is the map size, so with three entries the items
            // read as 1 of 3, 2 of 3 and 3 of 3, in the map's insertion order.
            String contentDescription = context.getString(R.string.acc_list_template, listTitle, subTitle, itemIndex, instructionMap.size());
            view.setContentDescription(contentDescription);
            itemIndex++;
        }
    }

    /**
     * Makes the view send an accessibility-focused event whenever accessibility focus
     * is requested on it, e.g. for a view inside a pager.
     *
     * @param view target view
     */
    public static void removeInPager(View view) {
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public boolean performAccessibilityAction(final View host, final int action, final Bundle args) {
                // Only focus requests emit the extra event; every action, this one included, still
                // goes on to the default handling below.
                if (action == AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS) {
                    host.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                }
                return super.performAccessibilityAction(host, action, args);
            }
        });
    }

    /**
     * Sets a custom role description that accessibility services announce for the view.
     *
     * @param view is a View
     * @param role the role description to announce
     */
    public static void setRoleDescription(View view, final String role) {
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(final View host,
                                                          final AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Calling super first keeps the default node fields; only the announced role text
                // changes.
                info.setRoleDescription(role);
            }
        });
    }

    /**
     * Can be used in case an element in a layout has actions and you want to override the system double-tap action
     * In other words, a viewCompat.setDelegate allows you can override the behaviors of views.
     * If you want to have register separate tap actions, you must disable Double-tap to activate otherwise it's only one ACTION
     *
     * @param view is a View
     */
    public static void removeDoubleTapToActivate(View view) {
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(final View host,
                                                          final AccessibilityNodeInfoCompat info) {
                // The view keeps its own click listener; only the accessibility double-tap
                // activation is withdrawn.
                super.onInitializeAccessibilityNodeInfo(host, info);
                // disable the double tap on the view
                info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
                info.setClickable(false);
            }
        });
    }
}
