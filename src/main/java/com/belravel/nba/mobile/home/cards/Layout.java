package com.belravel.nba.mobile.home.cards;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * Layout hints of a card or card view: its size (width and height, used as an aspect ratio) and
 * its column span in a grid.
 */
public class Layout implements Serializable {

    public static class Size implements Serializable {
        public final int width;
        public final int height;

        Size(Node node) {
            width = node.hasAttributeWithName("Width") ? node.getIntAttributeWithName("Width", 0) : node.getIntChildWithName("Width", 0);
            height = node.hasAttributeWithName("Height") ? node.getIntAttributeWithName("Height", 0) : node.getIntChildWithName("Height", 0);
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public final Size size;
    public final int span;

    public Layout(Node node) {
        if (node == null) {
            node = new Node("Layout");
        }
        size = new Size(node.getChildWithName("Size"));
        span = node.getIntChildWithName("Span", 1);
    }

    public Size getSize() {
        return size;
    }

    public int getSpan() {
        return span;
    }
}
