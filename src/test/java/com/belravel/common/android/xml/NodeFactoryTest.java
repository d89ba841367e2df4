/*
 * Parses one small XML feed through NodeFactory's byte and string entry points and reads it back
 * through Node. It covers attributes, int attributes with defaults, named children and their
 * counts, and child text with entities decoded. Absent attributes, text and children read as empty
 * values, not null. A malformed document, an empty string or null bytes each give an empty node,
 * and toNetworkString output parses back to the same string.
 */
package com.belravel.common.android.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NodeFactoryTest {

    private static final String FEED = "<?xml version=\"1.0\"?>"
            + "<Feed Title=\"Scores\" Count=\"2\">"
            + "<YinzNode Venue=\"UC\"/>"
            + "<Game Id=\"1\"><Name>Bulls &amp; Hawks</Name></Game>"
            + "<Game Id=\"2\"><Name>Bulls vs Heat</Name></Game>"
            + "</Feed>";

    @Test
    public void parsesAttributesChildrenAndText() {
        Node root = NodeFactory.nodeFromBytes(FEED.getBytes(StandardCharsets.UTF_8));
        assertEquals("Feed", root.getName());
        assertEquals("Scores", root.getAttributeWithName("Title"));
        // Count is read as an int, so the default 0 goes unused because the attribute is present.
        assertEquals(2, root.getIntAttributeWithName("Count", 0));
        assertTrue(root.hasChildWithName("YinzNode"));
        assertEquals(2, root.countChildrenWithName("Game"));
        // The &amp; entity comes back as a plain ampersand.
        assertEquals("Bulls & Hawks", root.getChildrenWithName("Game").get(0).getTextForChild("Name"));
        assertEquals("2", root.getChildrenWithName("Game").get(1).getAttributeWithName("Id"));
    }

    @Test
    public void missingPartsReadAsEmpty() {
        Node root = NodeFactory.nodeFromString(FEED);
        assertEquals("", root.getAttributeWithName("Nope"));
        assertEquals("", root.getTextForChild("Nope"));
        assertFalse(root.hasChildWithName("Nope"));
        // A missing child comes back as an empty node rather than null, so calls can be chained.
        assertEquals(0, root.getChildWithName("Nope").getAllChildren().size());
        assertEquals(7, root.getIntAttributeWithName("Nope", 7));
    }

    @Test
    public void brokenDocumentGivesEmptyNode() {
        // The unclosed Game tag breaks the whole document, so the result has no Game child instead
        // of a partial tree.
        Node root = NodeFactory.nodeFromString("<Feed><Game></Feed>");
        assertFalse(root.hasChildWithName("Game"));
        assertEquals(0, NodeFactory.nodeFromString("").getAllChildren().size());
        assertEquals(0, NodeFactory.nodeFromBytes(null).getAllChildren().size());
    }

    @Test
    public void networkStringRoundTrips() {
        Node root = NodeFactory.nodeFromString(FEED);
        Node again = NodeFactory.nodeFromString(root.toNetworkString());
        // Comparing the serialized forms checks that a second pass through parse and print
        // produces the same string.
        assertEquals(root.toNetworkString(), again.toNetworkString());
        assertEquals("Bulls & Hawks", again.getChildWithName("Game").getTextForChild("Name"));
    }
}
