/*
 * Holds one XML element as a mutable tree of name, text, ordered attributes and children, built by
 * NodeFactory and read by feed and config code. Lookups never throw on absent parts: a missing
 * child gives a detached empty node, and a missing attribute or child text gives "". The typed
 * getters run that text through lenient parsers that fall back to a default. toNetworkString
 * writes the tree back as XML, so a node read, changed and saved survives the round trip.
 */
package com.belravel.common.android.xml;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One element of a parsed XML document: its name, attributes, text and child elements. Lookups of
 * a missing child answer an empty node and lookups of a missing attribute or text answer "", so a
 * feed that leaves out an optional part still reads.
 */
public class Node implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Public and assignable; the constructors replace null with "", which the lookups rely on when
     * calling name.equals.
     */
    public String name;
    public String text;
    /**
     * Insertion order is kept, so attributes are written back in document order; adding an
     * existing key replaces its value.
     */
    public final LinkedHashMap<String, String> attributes = new LinkedHashMap<>();
    /**
     * Children in document order; lookups by name return the first match.
     */
    public final ArrayList<Node> children = new ArrayList<>();

    public Node() {
        this("", "");
    }

    public Node(String name) {
        this(name, "");
    }

    public Node(String name, String text) {
        this.name = name == null ? "" : name;
        this.text = text == null ? "" : text;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    /**
     * Null children are ignored, so the list holds no nulls.
     */
    public void addChild(Node child) {
        if (child != null) {
            children.add(child);
        }
    }

    public void addAttribute(String key, String value) {
        attributes.put(key, value == null ? "" : value);
    }

    public boolean hasChildren() {
        return !children.isEmpty();
    }

    /**
     * A read-only view over the live list, so later addChild calls show through it.
     */
    public List<Node> getAllChildren() {
        return Collections.unmodifiableList(children);
    }

    /** The first child named name, or an empty node when there is none. */
    public Node getChildWithName(String name) {
        for (Node child : children) {
            if (child.name.equals(name)) {
                return child;
            }
        }
        // The empty node is not added to children, so anything written to it is lost.
        return new Node(name);
    }

    /**
     * Always a new list, empty when nothing matches; changing it does not change this node.
     */
    public ArrayList<Node> getChildrenWithName(String name) {
        ArrayList<Node> result = new ArrayList<>();
        for (Node child : children) {
            if (child.name.equals(name)) {
                result.add(child);
            }
        }
        return result;
    }

    public int countChildrenWithName(String name) {
        int count = 0;
        for (Node child : children) {
            if (child.name.equals(name)) {
                count++;
            }
        }
        return count;
    }

    public boolean hasChildWithName(String name) {
        for (Node child : children) {
            if (child.name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /** The text of the first child named name, or "". */
    public String getTextForChild(String name) {
        for (Node child : children) {
            if (child.name.equals(name)) {
                return child.text;
            }
        }
        return "";
    }

    /**
     * A missing child reads as "" and so as false.
     */
    public boolean getBooleanChildWithName(String name) {
        return parseBoolean(getTextForChild(name));
    }

    /**
     * Text is trimmed first: " 12 " gives 12, while "12.5" or a missing child gives defaultValue.
     */
    public int getIntChildWithName(String name, int defaultValue) {
        return parseInt(getTextForChild(name), defaultValue);
    }

    public long getLongChildWithName(String name, long defaultValue) {
        String value = getTextForChild(name).trim();
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public float getFloatChildWithName(String name, float defaultValue) {
        return parseFloat(getTextForChild(name), defaultValue);
    }

    public boolean hasAttributeWithName(String name) {
        return attributes.containsKey(name);
    }

    /** The attribute's value, or "" when the node has no such attribute. */
    public String getAttributeWithName(String name) {
        String value = attributes.get(name);
        return value == null ? "" : value;
    }

    public boolean getBooleanAttributeWithName(String name) {
        return parseBoolean(getAttributeWithName(name));
    }

    public int getIntAttributeWithName(String name, int defaultValue) {
        return parseInt(getAttributeWithName(name), defaultValue);
    }

    /**
     * Missing or non-numeric values give 0.
     */
    public float getFloatAttributeWithName(String name) {
        return parseFloat(getAttributeWithName(name), 0f);
    }

    public float getFloatAttributeWithName(String name, float defaultValue) {
        return parseFloat(getAttributeWithName(name), defaultValue);
    }

    /** The node and its subtree as XML text (no declaration), as sent in request bodies. */
    public String toNetworkString() {
        StringBuilder sb = new StringBuilder();
        appendXml(sb);
        return sb.toString();
    }

    /**
     * Elements with neither text nor children close themselves, e.g. <Stat Value="3"/>. Otherwise
     * text is written before all children, so text that lay between children comes out in one
     * piece.
     */
    private void appendXml(StringBuilder sb) {
        sb.append('<').append(name);
        for (Map.Entry<String, String> attribute : attributes.entrySet()) {
            sb.append(' ').append(attribute.getKey()).append("=\"").append(escape(attribute.getValue())).append('"');
        }
        if (text.isEmpty() && children.isEmpty()) {
            sb.append("/>");
            return;
        }
        sb.append('>').append(escape(text));
        for (Node child : children) {
            child.appendXml(sb);
        }
        sb.append("</").append(name).append('>');
    }

    /**
     * Escapes the five XML special characters, e.g. a&"b becomes a&amp;&quot;b; element and
     * attribute names are written unescaped.
     */
    private static String escape(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * After trimming, "TRUE", "yes" and "1" give true; "0", "no" and "" give false.
     */
    private static boolean parseBoolean(String value) {
        String v = value.trim();
        return v.equalsIgnoreCase("true") || v.equalsIgnoreCase("yes") || v.equals("1");
    }

    /**
     * Whitespace is trimmed before parsing; anything Integer.parseInt rejects, including "" and
     * out-of-range values, gives the default.
     */
    private static int parseInt(String value, int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private static float parseFloat(String value, float defaultValue) {
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Prints the same XML as toNetworkString, so logs show the whole subtree.
     */
    @Override
    public String toString() {
        return toNetworkString();
    }
}
