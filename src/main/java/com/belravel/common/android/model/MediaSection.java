/*
 * Builds one feed section from a node: its Id attribute, a Title attribute or else the text of a
 * Title child, and each Item child turned into a MediaItem in document order.
 */
package com.belravel.common.android.model;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One titled section of a media feed: its {@code <Item>} children as MediaItems, in order. */
public class MediaSection implements Serializable {

    private static final long serialVersionUID = 1L;

    public final String id;
    public final String title;
    private final ArrayList<MediaItem> items = new ArrayList<>();

    public MediaSection(Node node) {
        id = node.getAttributeWithName("Id");
        String titleAttribute = node.getAttributeWithName("Title");
        title = titleAttribute.isEmpty() ? node.getTextForChild("Title") : titleAttribute;
        for (Node itemNode : node.getChildrenWithName("Item")) {
            items.add(new MediaItem(itemNode));
        }
    }

    /**
     * Returns the section's own list rather than a copy, so a caller that changes it changes the
     * section.
     */
    public List<MediaItem> getItems() {
        return items;
    }
}
