package com.belravel.common.android.ui.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.EnumMap;
import java.util.Map;

/**
 * A navigation menu view built from the menu config: it tells its listener which entry was
 * tapped, can be shown and hidden, and keeps the icon view of each entry type so the screen can
 * change it (the radio entry's on/off icon).
 */
public abstract class NavigationMenu extends FrameLayout {

    /** Gets the taps on menu entries and each entry's view as it is built. */
    public interface NavigationMenuListener {
        void navigationItemClicked(NavigationMenuEntry entry);

        void navigationViewProvided(NavigationMenuEntry entry, View view);
    }

    private final Map<NavigationMenuEntry.EntryType, ImageView> iconsByType = new EnumMap<>(NavigationMenuEntry.EntryType.class);

    public NavigationMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Builds the menu's rows from its entries. */
    protected abstract void populateEntries();

    /** Shows or hides the sponsor logo in the menu. */
    public abstract void updateSponsorLogo(boolean showSponsorLogo);

    /** Remembers icon as the icon of the entries of type (the last one built wins). */
    protected void registerIcon(NavigationMenuEntry.EntryType type, ImageView icon) {
        if (type != null && icon != null) {
            iconsByType.put(type, icon);
        }
    }

    /** The icon view of the entry of type, or null when the menu has none. */
    public ImageView iconForEntryType(NavigationMenuEntry.EntryType type) {
        return iconsByType.get(type);
    }

    /** Shows the menu when hidden, hides it when shown. */
    public void toggleShowing() {
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }
}
