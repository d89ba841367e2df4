/*
 * Stand-in for the NexPlayer SDK class NexID3TagText (renamed NexPlayer 6.x engine): a text value
 * as bytes with its encoding type (names and languages of streams).
 */
package com.lanlaza.nexplayerengine;

import java.nio.charset.StandardCharsets;

public class NexID3TagText {
    public static final int ENCODING_TYPE_UTF8 = 0x10000010;

    private final byte[] textData;
    private final int encodingType;

    public NexID3TagText(byte[] textData, int encodingType) {
        this.textData = textData;
        this.encodingType = encodingType;
    }

    NexID3TagText(String text) {
        this(text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8), ENCODING_TYPE_UTF8);
    }

    public byte[] getTextData() {
        return textData;
    }

    public int getEncodingType() {
        return encodingType;
    }
}
