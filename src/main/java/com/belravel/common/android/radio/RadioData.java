package com.belravel.common.android.radio;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * The radio feed: the listener's home-market status ("I" in, "O" out, "U" unknown) and the
 * streams. {@code <Radio InHomeMarket="I"><Streams><Stream .../></Streams></Radio>}; the streams
 * may also sit directly under the root.
 */
public class RadioData {

    private final String inHomeMarket;
    private final ArrayList<Stream> streams = new ArrayList<>();

    public RadioData(Node root) {
        inHomeMarket = root.hasAttributeWithName("InHomeMarket") ? root.getAttributeWithName("InHomeMarket")
                : root.getTextForChild("InHomeMarket");
        Node parent = root.hasChildWithName("Streams") ? root.getChildWithName("Streams") : root;
        for (Node streamNode : parent.getChildrenWithName("Stream")) {
            streams.add(new Stream(streamNode));
        }
    }

    public String getInHomeMarket() {
        return inHomeMarket;
    }

    public int size() {
        return streams.size();
    }

    public Stream get(int index) {
        return streams.get(index);
    }

    public ArrayList<Stream> getEnabledStreams() {
        ArrayList<Stream> enabled = new ArrayList<>();
        for (Stream stream : streams) {
            if (stream.is_enabled) {
                enabled.add(stream);
            }
        }
        return enabled;
    }

    public int getEnabledStreamCount() {
        return getEnabledStreams().size();
    }

    public Stream getFirstEnabledStream() {
        for (Stream stream : streams) {
            if (stream.is_enabled) {
                return stream;
            }
        }
        return null;
    }

    /** True when some stream asks to be offered on the home screen. */
    public boolean hasStreamShowOnHome() {
        for (Stream stream : streams) {
            if (stream.show_on_home) {
                return true;
            }
        }
        return false;
    }
}
