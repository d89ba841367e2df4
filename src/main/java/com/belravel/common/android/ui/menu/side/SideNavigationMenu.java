package com.belravel.common.android.ui.menu.side;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belravel.common.android.ui.menu.NavigationMenu;
import com.belravel.common.android.ui.menu.NavigationMenuEntry;

import java.util.Locale;

/**
 * The side menu of the screens: entries loaded from the menu config (RESOURCE_ID_CONFIG_FILE),
 * rows built from the layouts the app assigns to the RESOURCE_* fields, and the position of the
 * selected entry, which all screens share.
 */
public abstract class SideNavigationMenu extends NavigationMenu implements AdapterView.OnItemClickListener {

    /** One row of a simple menu list: an entry shown as an item, a header or an image. */
    public static class MenuRow {
        public enum RowType {
            ITEM, HEADER, IMAGE
        }

        public final NavigationMenuEntry entry;
        public final RowType row_type;

        public MenuRow(NavigationMenuEntry entry, RowType row_type) {
            this.entry = entry;
            this.row_type = row_type;
        }
    }

    /** Decides whether a menu icon keeps its own colours (is not tinted). */
    public interface ImageTintCheck {
        boolean imageIsNotTinted(String iconUri);
    }

    /** By default photos (JPEG) keep their colours; other icons are tinted. */
    public static ImageTintCheck imageTintCheck = new ImageTintCheck() {
        @Override
        public boolean imageIsNotTinted(String iconUri) {
            if (iconUri == null) {
                return false;
            }
            String uri = iconUri.toLowerCase(Locale.US);
            int query = uri.indexOf('?');
            if (query >= 0) {
                uri = uri.substring(0, query);
            }
            return uri.endsWith(".jpg") || uri.endsWith(".jpeg");
        }
    };

    /** 0 for the original menu config format, higher for newer ones. */
    public static int MENU_XML_VERSION = 0;
    /** Plain colours instead of state drawables, to save memory. */
    public static boolean USE_LOW_MEMORY = false;
    public static boolean showSponsorLogo = true;

    public static int RESOURCE_ID_CONFIG_FILE;
    public static int RESOURCE_ID_LAYOUT_MENU;
    public static int RESOURCE_ID_LIST;
    public static int RESOURCE_ID_LAYOUT_MENU_LIST_ITEM;
    public static int RESOURCE_ID_LAYOUT_MENU_LIST_ITEM_RADIO;
    public static int RESOURCE_ID_LAYOUT_MENU_LIST_DIVIDER;
    public static int RESOURCE_ID_LAYOUT_MENU_LIST_IMAGE;
    public static int RESOURCE_ID_LAYOUT_MENU_LIST_TEAM_LOGO;
    public static int RESOURCE_ID_MENU_LIST_HEADER_LABEL;
    public static int RESOURCE_ID_MENU_LIST_ITEM_ICON;
    public static int RESOURCE_ID_MENU_LIST_ITEM_INDICATOR;
    public static int RESOURCE_ID_MENU_LIST_ITEM_LABEL;
    public static int RESOURCE_ID_IMAGE_VIEW;
    public static int RESOURCE_ID_ITEM_BG_COLOR;
    public static int RESOURCE_ID_ITEM_BG_SELECTED;
    public static int RESOURCE_ID_ITEM_BG_STATE;
    /** Text and icon colour of the selected and of the other rows (0: keep the layout's). */
    public static int SELECTED_ITEM_COLOR;
    public static int UNSELECTED_ITEM_COLOR;

    private static final String ROOT_ID = "0";

    /** Position of the selected entry, shared by the menus of all screens. */
    protected static int currentMenuItemPos = -1;

    public SideNavigationMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Once inflated from the screen's layout, the menu reads its config and builds its list. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        loadEntries();
        loadViews();
        populateEntries();
    }

    /** Id of the entry that opens the root (home) screen. */
    public static String getNavigationRootId() {
        return ROOT_ID;
    }

    /** Reads the menu config into entries. */
    public abstract void loadEntries();

    /** Inflates the menu's views. */
    protected abstract void loadViews();

    public abstract void setListener(NavigationMenuListener listener);

    /**
     * Taps on list rows outside the entries (header and footer rows) go to the menu's own click
     * handling.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this instanceof View.OnClickListener && view != null) {
            ((View.OnClickListener) this).onClick(view);
        }
    }

    /** Stops listening to the tap listener (the screen is going away). */
    public void removeListener() {
        setListener(null);
    }

    public abstract void setPosition(int position);

    public abstract int getPosition();

    /** Releases what the menu subscribed to. */
    public abstract void cleanUp();

    /** Marks row as (un)selected. */
    protected void setSelectedItemState(Context context, boolean selected, View row) {
        setSelectedItemState(context, selected, null, null, row);
    }

    /** Marks row as (un)selected and colours its label and icon for the state. */
    protected void setSelectedItemState(Context context, boolean selected, TextView label, ImageView icon, View row) {
        if (row != null) {
            row.setSelected(selected);
        }
        int color = selected ? SELECTED_ITEM_COLOR : UNSELECTED_ITEM_COLOR;
        if (color == 0) {
            return;
        }
        if (label != null) {
            label.setTextColor(color);
        }
        if (icon != null) {
            icon.setImageTintList(ColorStateList.valueOf(color));
        }
    }
}
