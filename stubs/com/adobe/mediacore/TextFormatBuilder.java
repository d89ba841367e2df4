/*
 * Stand-in for com.adobe.mediacore.TextFormatBuilder of the Adobe Primetime TVSDK 1.4 (vendor-
 * distributed, not served by any registry): builds a TextFormat. Opacities are percentages, -1
 * meaning the default.
 */
package com.adobe.mediacore;

/**
 * Stores a whole caption style at construction, throwing IllegalArgumentException for any opacity
 * outside -1..100, and toTextFormat copies the stored fields into a new TextFormat on each call.
 */
public class TextFormatBuilder {

    private final TextFormat.Font font;
    private final TextFormat.Size size;
    private final TextFormat.FontEdge fontEdge;
    private final TextFormat.Color fontColor;
    private final TextFormat.Color backgroundColor;
    private final TextFormat.Color fillColor;
    private final TextFormat.Color edgeColor;
    private final int fontOpacity;
    private final int backgroundOpacity;
    private final int fillOpacity;
    private final String bottomInset;

    public TextFormatBuilder(TextFormat.Font font, TextFormat.Size size, TextFormat.FontEdge fontEdge, TextFormat.Color fontColor,
                             TextFormat.Color backgroundColor, TextFormat.Color fillColor, TextFormat.Color edgeColor, int fontOpacity,
                             int backgroundOpacity, int fillOpacity, String bottomInset) {
        this.font = font;
        this.size = size;
        this.fontEdge = fontEdge;
        this.fontColor = fontColor;
        this.backgroundColor = backgroundColor;
        this.fillColor = fillColor;
        this.edgeColor = edgeColor;
        this.fontOpacity = checkOpacity(fontOpacity);
        this.backgroundOpacity = checkOpacity(backgroundOpacity);
        this.fillOpacity = checkOpacity(fillOpacity);
        this.bottomInset = bottomInset;
    }

    public TextFormat toTextFormat() {
        return new TextFormat(font, size, fontEdge, fontColor, backgroundColor, fillColor, edgeColor, fontOpacity, backgroundOpacity,
                fillOpacity, bottomInset);
    }

    private static int checkOpacity(int opacity) {
        if (opacity < -1 || opacity > 100) {
            throw new IllegalArgumentException("opacity out of range: " + opacity);
        }
        return opacity;
    }
}
