/*
 * Stand-in for com.adobe.mediacore.TextFormat of the Adobe Primetime TVSDK 1.4 (vendor-
 * distributed, not served by any registry): a closed-caption style, made with TextFormatBuilder.
 */
package com.adobe.mediacore;

/**
 * Holds one closed-caption style in package-private final fields, set once by the constructor that
 * TextFormatBuilder.toTextFormat calls; toString is its only method.
 */
public final class TextFormat {

    public enum Font {
        DEFAULT, MONOSPACED_WITH_SERIFS, PROPORTIONAL_WITH_SERIFS, MONOSPACED_WITHOUT_SERIFS, PROPORTIONAL_WITHOUT_SERIFS, CASUAL, CURSIVE,
        SMALL_CAPITALS
    }

    public enum Size {
        DEFAULT, SMALL, MEDIUM, LARGE
    }

    public enum FontEdge {
        DEFAULT, NONE, RAISED, DEPRESSED, UNIFORM, DROP_SHADOW_LEFT, DROP_SHADOW_RIGHT
    }

    public enum Color {
        DEFAULT, BLACK, GRAY, WHITE, BRIGHT_WHITE, DARK_RED, RED, BRIGHT_RED, DARK_GREEN, GREEN, BRIGHT_GREEN, DARK_BLUE, BLUE, BRIGHT_BLUE,
        DARK_YELLOW, YELLOW, BRIGHT_YELLOW, DARK_MAGENTA, MAGENTA, BRIGHT_MAGENTA, DARK_CYAN, CYAN, BRIGHT_CYAN
    }

    final Font font;
    final Size size;
    final FontEdge fontEdge;
    final Color fontColor;
    final Color backgroundColor;
    final Color fillColor;
    final Color edgeColor;
    final int fontOpacity;
    final int backgroundOpacity;
    final int fillOpacity;
    final String bottomInset;

    TextFormat(Font font, Size size, FontEdge fontEdge, Color fontColor, Color backgroundColor, Color fillColor, Color edgeColor,
               int fontOpacity, int backgroundOpacity, int fillOpacity, String bottomInset) {
        this.font = font;
        this.size = size;
        this.fontEdge = fontEdge;
        this.fontColor = fontColor;
        this.backgroundColor = backgroundColor;
        this.fillColor = fillColor;
        this.edgeColor = edgeColor;
        this.fontOpacity = fontOpacity;
        this.backgroundOpacity = backgroundOpacity;
        this.fillOpacity = fillOpacity;
        this.bottomInset = bottomInset;
    }

    @Override
    public String toString() {
        return "TextFormat{" + font + ", " + size + ", " + fontEdge + ", font=" + fontColor + "/" + fontOpacity + ", background="
                + backgroundColor + "/" + backgroundOpacity + ", fill=" + fillColor + "/" + fillOpacity + ", edge=" + edgeColor
                + ", bottomInset=" + bottomInset + "}";
    }
}
