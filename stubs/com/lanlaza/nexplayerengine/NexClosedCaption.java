/*
 * Stand-in for the NexPlayer SDK class NexClosedCaption (renamed NexPlayer 6.x engine): one
 * caption update passed to onTextRenderRender. CEA-608 data is a 15 row by 32 column grid of
 * characters with per-cell colours and attributes; WebVTT data is the cue text.
 */
package com.lanlaza.nexplayerengine;

public class NexClosedCaption {

    public static final int TEXT_TYPE_CEA608_CC1 = 20;
    public static final int TEXT_TYPE_CEA608_CC2 = 21;
    public static final int TEXT_TYPE_WEBVTT = 48;

    public static final int ROWS = 15;
    public static final int COLUMNS = 32;

    public enum CaptionColor {
        WHITE(0xFFFFFFFF),
        GREEN(0xFF00FF00),
        BLUE(0xFF0000FF),
        CYAN(0xFF00FFFF),
        RED(0xFFFF0000),
        YELLOW(0xFFFFFF00),
        MAGENTA(0xFFFF00FF),
        BLACK(0xFF000000),
        TRANSPARENT(0x00000000);

        private final int argb;

        CaptionColor(int argb) {
            this.argb = argb;
        }

        /** colour as ARGB for text */
        public int getFGColor() {
            return argb;
        }

        /** colour as ARGB for a cell background; TRANSPARENT is fully transparent */
        public int getBGColor() {
            return argb;
        }
    }

    private final int textType;
    private final int[] captionTime = new int[2];
    private final char[][] charCodes = new char[ROWS][COLUMNS];
    private final CaptionColor[][] fgColors = new CaptionColor[ROWS][COLUMNS];
    private final CaptionColor[][] bgColors = new CaptionColor[ROWS][COLUMNS];
    private final boolean[][] italic = new boolean[ROWS][COLUMNS];
    private final boolean[][] large = new boolean[ROWS][COLUMNS];
    private final boolean[][] underline = new boolean[ROWS][COLUMNS];
    String webVttText;

    NexClosedCaption(int textType, int startTime, int endTime) {
        this.textType = textType;
        this.captionTime[0] = startTime;
        this.captionTime[1] = endTime;
        makeBlankData();
    }

    public int getTextType() {
        return textType;
    }

    /** {start, end} in ms */
    public int[] getCaptionTime() {
        return captionTime;
    }

    /** 0 for an empty cell; rows and columns outside the grid read as empty */
    public char getCharCode(int row, int col) {
        if (!inGrid(row, col)) {
            return 0;
        }
        return charCodes[row][col];
    }

    public CaptionColor getFGColor(int row, int col) {
        return inGrid(row, col) ? fgColors[row][col] : CaptionColor.WHITE;
    }

    public CaptionColor getBGColor(int row, int col) {
        return inGrid(row, col) ? bgColors[row][col] : CaptionColor.TRANSPARENT;
    }

    public boolean isItalic(int row, int col) {
        return inGrid(row, col) && italic[row][col];
    }

    public boolean isLarge(int row, int col) {
        return inGrid(row, col) && large[row][col];
    }

    public boolean isUnderline(int row, int col) {
        return inGrid(row, col) && underline[row][col];
    }

    /** Clears the grid and the cue text. */
    public void makeBlankData() {
        for (int r = 0; r < ROWS; r++) {
            for (int c = 0; c < COLUMNS; c++) {
                charCodes[r][c] = 0;
                fgColors[r][c] = CaptionColor.WHITE;
                bgColors[r][c] = CaptionColor.BLACK;
                italic[r][c] = false;
                large[r][c] = false;
                underline[r][c] = false;
            }
        }
        webVttText = null;
    }

    private static boolean inGrid(int row, int col) {
        return row >= 0 && row < ROWS && col >= 0 && col < COLUMNS;
    }
}
