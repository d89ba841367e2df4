/*
 * Builds Node trees from bytes, strings or raw resources with an Android pull parser. Each entry
 * point sets up a parser, then hands it to parse, which walks the events with a stack of open
 * elements. Every failure is logged and turned into an empty Node, so callers never see a parse
 * exception.
 */
package com.belravel.common.android.xml;

import android.content.Context;
import android.util.Xml;

import com.belravel.common.android.util.DLog;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayDeque;

/**
 * Parses XML documents (feeds, configs, raw resources) into {@link Node} trees. A document that
 * is missing or does not parse gives an empty node, so screens fall back to their defaults.
 */
public class NodeFactory {

    private static final String TAG = "NodeFactory";

    /**
     * Null or empty data returns an empty node without parsing; a null encoding lets the parser
     * detect it from the document.
     */
    public static Node nodeFromBytes(byte[] data) {
        if (data == null || data.length == 0) {
            return new Node();
        }
        try {
            XmlPullParser parser = newParser();
            parser.setInput(new ByteArrayInputStream(data), null);
            return parse(parser);
        } catch (XmlPullParserException | IOException e) {
            DLog.e("Unable to parse xml", e);
            return new Node();
        }
    }

    public static Node nodeFromString(String xml) {
        if (xml == null || xml.isEmpty()) {
            return new Node();
        }
        try {
            XmlPullParser parser = newParser();
            parser.setInput(new StringReader(xml));
            return parse(parser);
        } catch (XmlPullParserException | IOException e) {
            DLog.e("Unable to parse xml", e);
            return new Node();
        }
    }

    /** Parses the XML file res/raw/... with the given id. */
    public static Node nodeFromRawXmlResource(Context context, int rawResourceId) {
        // Any exception, including a resource id that does not exist, is logged and gives an empty
        // node.
        try (InputStream in = context.getResources().openRawResource(rawResourceId)) {
            XmlPullParser parser = newParser();
            parser.setInput(in, null);
            return parse(parser);
        } catch (Exception e) {
            DLog.e("Unable to find xml file", e);
            return new Node();
        }
    }

    private static XmlPullParser newParser() throws XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        // With namespaces off, prefixed names are kept as written, e.g. "media:content", which is
        // what name lookups match against.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        return parser;
    }

    private static Node parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        // The open and texts stacks move together: each start tag pushes one of each and each end
        // tag pops one of each.
        ArrayDeque<Node> open = new ArrayDeque<>();
        ArrayDeque<StringBuilder> texts = new ArrayDeque<>();
        Node root = null;
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_TAG: {
                    Node node = new Node(parser.getName());
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        node.addAttribute(parser.getAttributeName(i), parser.getAttributeValue(i));
                    }
                    if (open.isEmpty()) {
                        // Only the first top-level element becomes the root.
                        if (root == null) {
                            root = node;
                        }
                    } else {
                        open.peek().addChild(node);
                    }
                    open.push(node);
                    // Each element collects its own text, so a child's text does not end up in its
                    // parent's.
                    texts.push(new StringBuilder());
                    break;
                }
                case XmlPullParser.TEXT:
                case XmlPullParser.CDSECT:
                case XmlPullParser.ENTITY_REF:
                    // Text split by child elements is joined, e.g. <a>x<b/>y</a> gives a the text
                    // "xy".
                    if (!texts.isEmpty() && parser.getText() != null) {
                        texts.peek().append(parser.getText());
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (!open.isEmpty()) {
                        // Text is trimmed when the element closes, so indentation around children
                        // is dropped.
                        open.pop().setText(texts.pop().toString().trim());
                    }
                    break;
                default:
                    break;
            }
            event = parser.next();
        }
        // A document that ends with elements still open throws here, and the callers turn that
        // into an empty node.
        if (!open.isEmpty()) {
            throw new XmlPullParserException("Document ends inside <" + open.peek().name + ">");
        }
        // A document with no element at all gives an empty node.
        return root == null ? new Node() : root;
    }
}
