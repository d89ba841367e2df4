package com.belravel.common.android.model;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A media feed (a player's or team's filtered media): its sections, read from {@code <Section>}
 * (or {@code <Group>}) children; items directly under the root form one untitled section.
 */
public class Media implements Serializable {

    private static final long serialVersionUID = 1L;

    public final ArrayList<MediaSection> mediaSections = new ArrayList<>();

    public Media(Node node) {
        for (Node section : node.getChildrenWithName("Section")) {
            mediaSections.add(new MediaSection(section));
        }
        for (Node group : node.getChildrenWithName("Group")) {
            mediaSections.add(new MediaSection(group));
        }
        if (mediaSections.isEmpty() && node.hasChildWithName("Item")) {
            mediaSections.add(new MediaSection(node));
        }
    }
}
