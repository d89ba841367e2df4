/*
 * Builds one node of the side navigation menu tree, either by parsing an XML "Item" node or from a
 * card entry. The XML constructor reads the entry's flags, background, type and key/value data. It
 * then builds a child entry for each nested Item, whether it sits directly under the node or
 * inside an Items wrapper, and keeps only those the current device kind and Android may show.
 * Children are built with the three-argument constructor, which sets only defaults and the
 * parent's group id, so the tree parsed here is one level deep. All state is in public fields that
 * callers read directly.
 */
package com.belravel.common.android.ui.menu;

import android.graphics.Color;

import androidx.annotation.IntDef;

import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * An entry in the navigation side menu.
 */

public class NavigationSideMenuEntry extends NavigationMenuEntry {
    public NavigationSideMenuEntry(Node entryElement, String id_prefix) {
        super(entryElement, id_prefix);

        // Defaults come first so each field holds a value even when an attribute is absent.
        // group_id then takes the GroupId attribute, and only when that returns an empty string
        // does it fall back to the text of a Team child.
        group_id = "";
        link_id = "";
        bg_color = Color.WHITE;
        Type = NORMAL;
        data = new HashMap<>();
        if("".equals((group_id = entryElement.getAttributeWithName("GroupId"))))
            group_id = entryElement.getTextForChild("Team");

        has_links = entryElement.getBooleanAttributeWithName("HasLinks");
        is_stack_root = entryElement.getBooleanAttributeWithName("IsRoot");
        is_header = entryElement.getBooleanAttributeWithName("IsHeader");
        is_default_launch = entryElement.getBooleanAttributeWithName("IsDefaultLaunch");
        bg_uri = entryElement.getTextForChild("Background");

        link_id = entryElement.getAttributeWithName("LinkId");

        // Color.parseColor throws for an unrecognised string such as "blue-ish". The exception is
        // caught, so bg_color keeps the white default instead of failing the whole entry.
        if(entryElement.hasAttributeWithName("BackgroundColor")) {
            try {
                bg_color = Color.parseColor(entryElement.getAttributeWithName("BackgroundColor"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Type = NORMAL; //init the entry type

        // Matching is exact and case-sensitive: "FavoriteTeam" gives FAVORITE, "Headshot" gives
        // HEADSHOT, and any other value, e.g. "favoriteteam", leaves NORMAL.
        if (entryElement.hasAttributeWithName("Type"))
        {
            if(entryElement.getAttributeWithName("Type").equals("FavoriteTeam"))
                Type = FAVORITE;
            if(entryElement.getAttributeWithName("Type").equals("Headshot"))
                Type = HEADSHOT;
        }

        //Fill the data property
        if(entryElement.hasChildWithName("Data"))
        {
            Node dataNode = entryElement.getChildWithName("Data");
            for (Node childNode : dataNode.getChildrenWithName("Entry"))
            {
                // Each Data/Entry becomes one map pair; if two entries share a Key, the later one
                // overwrites the earlier.
                data.put(childNode.getAttributeWithName("Key"),
                         childNode.getAttributeWithName("Value"));
            }
        }

        // index counts only accepted children, so ids stay consecutive. With id_prefix "02", the
        // first kept child gets "0201" and the next kept one "0202", even if a rejected item sat
        // between them. has_children is set as soon as Item or Items exists, even if every child
        // is then rejected.
        int index = 1;
        childEntries = new ArrayList<NavigationSideMenuEntry>();
        if(entryElement.hasChildWithName("Item") || entryElement.hasChildWithName("Items")) {
            has_children = true;

            for(Node child : entryElement.getChildrenWithName("Item")) {
                NavigationSideMenuEntry child_entry = new NavigationSideMenuEntry(child, id_prefix + "0" + index, group_id);
                // && binds tighter than ||, so a child is kept when it matches the device kind
                // (tablet entry on a tablet, mobile entry otherwise) and is also an Android entry.
                if((BaseConfig.isTABLET && child_entry.isTabletEntry() || !BaseConfig.isTABLET && child_entry.isMobileEntry()) && child_entry.isAndroidEntry()) {
                    childEntries.add(child_entry);
                    index +=1;
                }
            }
            for(Node child : entryElement.getChildWithName("Items").getChildrenWithName("Item")) {
                NavigationSideMenuEntry child_entry = new NavigationSideMenuEntry(child, id_prefix + "0" + index, group_id);

                if((BaseConfig.isTABLET && child_entry.isTabletEntry() || !BaseConfig.isTABLET && child_entry.isMobileEntry()) && child_entry.isAndroidEntry()) {
                    childEntries.add(child_entry);
                    index +=1;
                }
            }
        }
    }

    /**
     * Constructor
     * @param entryElement Node is an "Item" node
     * @param id_prefix Unique prefix indicating position in the tree
     * @param team_id Team id
     */
    public NavigationSideMenuEntry(Node entryElement, String id_prefix, String team_id) {
        // Used for children: it reads no attributes or nested items from the node and inherits the
        // parent's group id, while childEntries and data stay null.
        super(entryElement, id_prefix);
        this.link_id = "";
        this.bg_color = Color.WHITE;
        this.Type = NORMAL;
        this.group_id = team_id;
    }

    /**
     * Builds an entry from a card instead of XML, with link, root and launch flags cleared and an
     * empty child list.
     */
    public NavigationSideMenuEntry(NavigationSideMenuCardsEntry entryElement, String id_prefix, boolean is_header){
        super(entryElement, id_prefix, is_header);
        group_id = "";
        link_id = "";
        bg_color = Color.WHITE;
        Type = NORMAL; //init the entry type

        constructedViaCard = true;
        this.is_header = is_header;
        childEntries = new ArrayList<NavigationSideMenuEntry>();

        Type = NORMAL; //init the entry type
        has_links = false;
        is_stack_root  = false;
        is_default_launch = false;
        link_id = "";

        // data is the card's own map object, not a copy, so changes made through either side are
        // seen by both. isFavourite is tested first, so a card flagged both ways becomes FAVORITE.
        data = entryElement.data;
        if (entryElement.isFavourite){
            Type = FAVORITE;
        } else if (entryElement.isHeadshot){
            Type = HEADSHOT;
        }
    }

    @IntDef({NORMAL, FAVORITE, HEADSHOT})
    @interface Type{}

    public int Type;
    public static final int NORMAL   = 0;
    public static final int FAVORITE = 1;
    public static final int HEADSHOT = 2;

    public int bg_color;

    public String bg_uri = "";
    public String group_id;
    public String link_id;
    public boolean is_header;
    public ArrayList<NavigationSideMenuEntry> childEntries;
    public boolean has_links;
    public boolean is_stack_root;
    public boolean is_default_launch;
    public HashMap<String, String> data;
    /**
     * True only when the XML constructor found Item or Items nodes.
     */
    public boolean has_children;
}
