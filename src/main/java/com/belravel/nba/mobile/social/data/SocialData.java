package com.belravel.nba.mobile.social.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The home's social feed: {@code <TwitterCollections><Collection Type="COLLECTION|SEARCH" Id=".."
 * Query=".." Default="true"/></TwitterCollections>}. A COLLECTION shows the tweets of the
 * collection with its id, a SEARCH the tweets its query finds.
 */
public class SocialData implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum Type {
        COLLECTION, SEARCH
    }

    /** One Twitter source of the feed. */
    public static class TwitterCollection implements Serializable {

        private static final long serialVersionUID = 1L;

        public final Type type;
        public final Long id;
        public final String query;
        final boolean isDefault;

        TwitterCollection(Node node) {
            Type parsed = null;
            for (Type value : Type.values()) {
                if (value.name().equalsIgnoreCase(node.getAttributeWithName("Type"))) {
                    parsed = value;
                }
            }
            type = parsed;
            String idText = node.getAttributeWithName("Id");
            id = idText.matches("\\d+") ? Long.valueOf(idText) : null;
            query = node.getAttributeWithName("Query");
            isDefault = node.getBooleanAttributeWithName("Default");
        }
    }

    public final ArrayList<TwitterCollection> twitterCollections = new ArrayList<>();

    public SocialData(Node node) {
        for (Node collection : node.getChildWithName("TwitterCollections").getChildrenWithName("Collection")) {
            TwitterCollection item = new TwitterCollection(collection);
            // a source of a type this screen cannot show is left out
            if (item.type != null) {
                twitterCollections.add(item);
            }
        }
    }

    /** The collection marked default, else the first one; null when there are none. */
    public TwitterCollection getDefaultCollection() {
        for (TwitterCollection collection : twitterCollections) {
            if (collection.isDefault) {
                return collection;
            }
        }
        return twitterCollections.isEmpty() ? null : twitterCollections.get(0);
    }
}
