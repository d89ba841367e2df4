package com.belravel.nba.mobile.social.hub;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The Twitter sources of a screen: {@code <Item Type="SEARCH|LIST|COLLECTION" Title=".."
 * Query=".." ListSlug=".." Owner=".." Default="true"/>} children, and the text a new tweet starts
 * with ({@code <ComposeText>}).
 */
public class TwitterKitData implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum Type {
        SEARCH, LIST, COLLECTION;

        /** The type named by value, or null for a type this app does not show. */
        static Type fromString(String value) {
            for (Type type : values()) {
                if (type.name().equalsIgnoreCase(value)) {
                    return type;
                }
            }
            return null;
        }
    }

    /** One source: a search, a list (slug and owner) or a collection (its id as the query). */
    public static class Item implements Serializable {

        private static final long serialVersionUID = 1L;

        public final Type type;
        public final String title;
        public final String listSlug;
        public final String owner;
        final String query;
        final boolean isDefault;

        Item(Node node) {
            type = Type.fromString(node.getAttributeWithName("Type"));
            title = node.getAttributeWithName("Title");
            query = node.getAttributeWithName("Query");
            listSlug = node.getAttributeWithName("ListSlug");
            owner = node.getAttributeWithName("Owner");
            isDefault = node.getBooleanAttributeWithName("Default");
        }

        public String getQuery() {
            return query;
        }
    }

    public final ArrayList<Item> twitterKitItems = new ArrayList<>();
    public final String composeText;

    public TwitterKitData(Node node) {
        for (Node item : node.getChildrenWithName("Item")) {
            twitterKitItems.add(new Item(item));
        }
        composeText = node.getTextForChild("ComposeText");
    }

    /** The item marked default, else the first one; null when there are none. */
    public Item getDefault() {
        for (Item item : twitterKitItems) {
            if (item.isDefault) {
                return item;
            }
        }
        return twitterKitItems.isEmpty() ? null : twitterKitItems.get(0);
    }
}
