/*
 * Holds the user's closed-caption style choices, on/off flag and track, and saves them as a Base64
 * string of Java-serialized bytes, written to a file on external storage from a background thread.
 * Style setters only mark the object dirty. persist() then sends the settings-update event,
 * notifies callbacks and saves, while the enable flag and track setters save at once.
 * setBlockWidthAndHeight measures text against a 34 by 16 cell grid and stores a pixel size in
 * each CaptionFontSize constant, so those sizes are shared by every instance. The nested enums map
 * menu indexes and labels to fonts, sizes, opacities, colors and edge styles.
 */
package com.valdano.android.player.closedCaption;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import com.valdano.android.aspen.Aspen;
import com.valdano.android.commons.beans.ClosedCaptionTrack;
import com.valdano.android.player.CvpPlayer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Settings implements Serializable {
    private CaptionFont typeface;
    private CaptionFontSize fontSize;
    private CaptionColor fgColor;
    private CaptionColor bgColor;
    private CaptionFgOpacity fgOpacity;
    private CaptionBgOpacity bgOpacity;
    private CaptionEdge edge;
    private CaptionColor edgeColor;

    /**
     * Transient, so it is rebuilt by both the constructor and deserialze; a restored object would
     * otherwise hold null here and the first add or notify would throw.
     */
    private transient Set<CaptionSettingsCallback> callbacks;

    /**
     * Last block size passed to setBlockWidthAndHeight; transient and reset to 0 on restore, so
     * the first call after loading always recomputes the sizes.
     */
    private transient int blockWidth;
    private transient int blockHeight;

    /**
     * These two fields are serialized along with the style fields, so a saved string also restores
     * the on/off state and the chosen track.
     */
    private boolean ccEnabled;
    private ClosedCaptionTrack ccTrack;

    /**
     * Static and so not part of the serialized form; CaptionFontSize reads them when its constants
     * are built, so they must hold their values before that enum is first used.
     */
    private static double smallerFontFactor;
    private static double largerFontFactor;

    /**
     * Set by any setter that changes a value and cleared by saveToStorage; persist() uses it to
     * decide whether to send the update event.
     */
    private transient boolean dirty = false;

    static {
        largerFontFactor = 1.2;
        smallerFontFactor = 0.9;
        // On this one device model the larger size is scaled by 1.09 instead of 1.2; the
        // comparison ignores case.
        if (Build.MODEL.equalsIgnoreCase("Kindle Fire")) {
            largerFontFactor = 1.09;
        }
    }

    /**
     * Reverses serialize(): decodes the Base64 text, reads one Settings object and then restores
     * the transient state that serialization skipped. A malformed string surfaces as IOException,
     * and an unknown class as ClassNotFoundException, to the caller.
     */
    public static Settings deserialze(String s) throws IOException, ClassNotFoundException {
        byte[] b = Base64.decode(s, Base64.DEFAULT);
        ByteArrayInputStream bi = new ByteArrayInputStream(b);
        ObjectInputStream si = new ObjectInputStream(bi);

        Settings settings = (Settings) si.readObject();
        si.close();
        // Zeroing the cached size forces the next setBlockWidthAndHeight call to recompute text
        // sizes even if the view size is unchanged.
        settings.blockWidth = settings.blockHeight = 0;
        settings.dirty = false;
        settings.callbacks = new HashSet<CaptionSettingsCallback>();
        return settings;
    }

    public Settings() {
        // The track is set before applyDefaults, which sets only the style fields; ccEnabled stays
        // false until setCcEnabled is called.
        ccTrack = ClosedCaptionTrack.DEFAULT_TRACK;

        callbacks = new HashSet<CaptionSettingsCallback>();
        applyDefaults();
    }

    private String serialize() throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ObjectOutputStream so = new ObjectOutputStream(bo);
        // Only non-transient fields are written; enum fields are written by name, so the mutable
        // data inside the enum constants (text sizes, spacing, icon ids) is not saved.
        so.writeObject(this);
        so.close();
        byte[] b = bo.toByteArray();

        return new String(Base64.encode(b, Base64.DEFAULT));
    }

    /**
     * Does nothing unless a change is pending. Serialization happens on the calling thread so the
     * snapshot reflects the current values, and only the file write is moved to a new thread.
     */
    private void saveToStorage() {
        if (!dirty) {
            return;
        }

        try {
            final String serialized = serialize();
            Thread t = new Thread() {
                @Override
                public void run() {
                    try {
                        // With no mounted external storage the write is skipped and only logged;
                        // the settings stay in memory.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            File f = new File(Environment.getExternalStorageDirectory(), CvpPlayer.CAPTION_SETTING_FILENAME);
                            // Each save overwrites the whole file at the fixed name taken from
                            // CvpPlayer.
                            FileOutputStream os = new FileOutputStream(f);
                            os.write(serialized.getBytes());
                            os.close();
                        } else {
                            Log.v("CVP_CvpCaptionSetting", "SaveCaptionSetting failed - not Environment.MEDIA_MOUNTED");
                        }
                    } catch (Exception e) {
                        Log.v("CVP_CvpCaptionSetting", "Save captionSetting failed", e);
                    }
                }
            };
            t.start();
        } catch (IOException e) {
            Log.v("CVP_CvpCaptionSetting", "captionSetting serialization failed ", e);
        }

        // Cleared right after the thread is started, or after serialization failed, not after the
        // write finishes; a failed write is therefore not repeated until another change marks the
        // object dirty.
        dirty = false;
    }

    /**
     * Commit point for style edits: the update event and callbacks fire only when something
     * changed, and the order puts notification before the dirty flag is cleared by saveToStorage.
     */
    public void persist() {
        if (dirty) {
            sendSettingsUpdateEvent();
        }

        saveToStorage();
    }

    /**
     * Recomputes the pixel size of all three CaptionFontSize constants for a caption area of the
     * given size. Repeated calls with the same size return early, so the measuring loop runs only
     * when the area changes.
     */
    public void setBlockWidthAndHeight(int width, int height) {
        if (blockWidth == width && blockHeight == height) {
            return;
        }

        blockWidth = width;
        blockHeight = height;

        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        // All sizes are measured with the SANS typeface in normal style, whatever typeface is
        // selected, so one size table serves every font.
        p.setTypeface(CaptionFont.SANS.getCaptionTypeface(Typeface.NORMAL));

        Log.v("CVP_CvpCaptionSetting", "width=" + blockWidth + "|height=" + blockHeight);
        CaptionFontSize.DEFAULT.setTextSize(computeTextSize(p, width, height));
        // The scaled area makes the grid cells larger. With a 1360 x 720 area and factor 1.2,
        // LARGER is sized for 1632 x 864, giving cells of 48 x 54 instead of 40 x 45.
        CaptionFontSize.LARGER.setTextSize(computeTextSize(p, (int) (width * CaptionFontSize.LARGER.getSizeFactor()),
                (int) (height * CaptionFontSize.LARGER.getSizeFactor())));
        CaptionFontSize.SMALLER.setTextSize(computeTextSize(p, (int) (width * CaptionFontSize.SMALLER.getSizeFactor()),
                (int) (height * CaptionFontSize.SMALLER.getSizeFactor())));
    }

    /**
     * Grows the text size one step at a time until either the font line height reaches the cell
     * height or the width of a 'W' plus its spacing reaches the cell width. Integer division means
     * an area narrower than 34 pixels or shorter than 16 gives a zero cell, so the loop never runs
     * and 1 is returned.
     */
    private int computeTextSize(Paint p, int width, int height) {
        // size of one caption cell in a 34 x 16 grid
        int captionWidth = width / 34;
        // Example: 1360 x 720 gives a cell of 40 x 45 pixels.
        int captionHeight = height / 16;

        int textSize = 2;

        Rect r = new Rect();
        p.setTextSize(textSize);

        int actualHeight = (int) p.getFontSpacing();
        // With SANS spacing of 0.9 the 'W' must be narrower than cellWidth / 1.9; for a 40 pixel
        // cell that is under about 21 pixels.
        double actualSpacingH = CaptionFont.SANS.getSpacingX();
        p.getTextBounds(new char[]{'W'}, 0, 1, r);

        // Each pass measures the current size and then increments, so every test checks the size
        // measured in the pass before; if size 2 already fails, the body never runs.
        while (actualHeight < captionHeight && r.width() * (1.0 + actualSpacingH) < captionWidth) {
            p.setTextSize(textSize);

            actualHeight = (int) p.getFontSpacing();
            p.getTextBounds(new char[]{'W'}, 0, 1, r);
            textSize++;
        }
        // Undoes the final increment, returning the size that was measured last.
        textSize--;

        Log.v("CaptionPreview", "CaptionPreview|width=" + captionWidth + "|height=" + captionHeight + "|textSize=" + textSize);
        return textSize;
    }

    public boolean isCcEnabled() {
        return ccEnabled;
    }

    /**
     * A real change sends a start or stop event and saves at once. Because saveToStorage clears
     * dirty, any unsaved style edits are written here too, and a later persist() will not send the
     * update event for them.
     */
    public void setCcEnabled(boolean ccEnabled) {
        if (this.ccEnabled != ccEnabled) {
            this.ccEnabled = ccEnabled;

            if (ccEnabled) {
                sendStartEvent();
            } else {
                sendStopEvent();
            }

            dirty = true;
            saveToStorage();
        }
    }

    public CaptionFont getTypeface() {
        return typeface;
    }

    public ClosedCaptionTrack getCcTrack() {
        return ccTrack;
    }

    /**
     * The track is replaced only when none is set, or when the new one is non-null and its
     * language differs, ignoring case. Passing null over an existing track, or a track with the
     * same language, changes nothing and sends no event.
     */
    public void setCcTrack(ClosedCaptionTrack ccTrack) {
        if (this.ccTrack == null || (ccTrack != null && !this.ccTrack.getLang().equalsIgnoreCase(ccTrack.getLang()))) {
            this.ccTrack = ccTrack;
            // The start event is sent on any track change, whether or not captions are enabled.
            sendStartEvent();

            dirty = true;
            saveToStorage();
        }
    }

    /**
     * This and the other style setters compare by identity, which is exact for enum constants;
     * they do not save or notify, leaving that to persist().
     */
    public void setTypeface(CaptionFont typeface) {
        if (this.typeface != typeface) {
            this.typeface = typeface;

            dirty = true;
        }
    }

    public CaptionColor getFgColor() {
        return fgColor;
    }

    public void setFgColor(CaptionColor fgColor) {
        if (this.fgColor != fgColor) {
            this.fgColor = fgColor;

            dirty = true;
        }
    }

    public CaptionColor getBgColor() {
        return bgColor;
    }

    public void setBgColor(CaptionColor bgColor) {
        if (this.bgColor != bgColor) {
            this.bgColor = bgColor;

            dirty = true;
        }
    }

    public CaptionFontSize getFontSize() {
        return fontSize;
    }

    public void setFontSize(CaptionFontSize fontSize) {
        if (this.fontSize != fontSize) {
            this.fontSize = fontSize;

            dirty = true;
        }
    }

    public CaptionFgOpacity getFgOpacity() {
        return fgOpacity;
    }

    public void setFgOpacity(CaptionFgOpacity fgOpacity) {
        if (this.fgOpacity != fgOpacity) {
            this.fgOpacity = fgOpacity;

            dirty = true;
        }
    }

    public CaptionBgOpacity getBgOpacity() {
        return bgOpacity;
    }

    public void setBgOpacity(CaptionBgOpacity bgOpacity) {
        if (this.bgOpacity != bgOpacity) {
            this.bgOpacity = bgOpacity;

            dirty = true;
        }
    }

    public CaptionEdge getEdge() {
        return edge;
    }

    public void setEdge(CaptionEdge edge) {
        if (this.edge != edge) {
            this.edge = edge;

            dirty = true;
        }
    }

    public CaptionColor getEdgeColor() {
        return edgeColor;
    }

    public void setEdgeColor(CaptionColor edgeColor) {
        if (this.edgeColor != edgeColor) {
            this.edgeColor = edgeColor;

            dirty = true;
        }
    }

    /**
     * Unlike the constructor, this always marks the object dirty, even if every value was already
     * a default, so the next persist() reports and saves.
     */
    public void toDefault() {
        applyDefaults();
        dirty = true;
    }

    /**
     * Resets only the style fields; ccEnabled and ccTrack keep their values.
     */
    private void applyDefaults() {
        bgColor = CaptionColor.DEFAULT;
        fgColor = CaptionColor.DEFAULT;
        edgeColor = CaptionColor.DEFAULT;
        edge = CaptionEdge.DEFAULT;

        fgOpacity = CaptionFgOpacity.PERCENT_100;
        bgOpacity = CaptionBgOpacity.PERCENT_100;

        typeface = CaptionFont.SANS;
        fontSize = CaptionFontSize.DEFAULT;
    }

    @Override
    public String toString() {
        StringBuffer buff = new StringBuffer();
        buff.append("enabled=" + ccEnabled)
                .append("|typeface=" + typeface)
                .append("|fontSize=" + fontSize)
                .append("|fgColor=" + fgColor)
                .append("|bgColor=" + bgColor)
                .append("|fgOpacity=" + fgOpacity)
                .append("|bgOpacity=" + bgOpacity)
                .append("|edge=" + edge)
                .append("|edgeColor=" + edgeColor);
        return buff.toString();
    }

    /**
     * Builds the closedCaptionStart payload; the track fields fall back to
     * ClosedCaptionTrack.DEFAULT_TRACK when no track is set, so the lookups never run on null.
     */
    private void sendStartEvent() {
        Map<String, Object> obj = new HashMap<String, Object>();
        obj.put("contentId", CvpPlayer.getCurrentVideoId());
        obj.put("method", "click");
        obj.put("trackType", "embedded");
        obj.put("trackFormat", "608");
        ClosedCaptionTrack cca = ccTrack;
        if (cca == null) {
            cca = ClosedCaptionTrack.DEFAULT_TRACK;
        }
        obj.put("trackLang", cca.getLang());
        obj.put("trackId", Integer.toString(cca.getChannelId()));
        obj.put("trackChannel", cca.getChannel());
        obj.put("trackLabel", cca.getLabel());
        Aspen.getInstance().sendEvent("", "closedCaptionStart", obj);
    }

    private void sendStopEvent() {
        Map<String, Object> obj = new HashMap<String, Object>();
        obj.put("contentId", CvpPlayer.getCurrentVideoId());
        Aspen.getInstance().sendEvent("", "closedCaptionStop", obj);
    }

    /**
     * Reads the label of every style field, so none of them may be null when persist() finds the
     * object dirty.
     */
    private void sendSettingsUpdateEvent() {
        Map<String, Object> obj = new HashMap<String, Object>();
        obj.put("contentId", CvpPlayer.getCurrentVideoId());

        obj.put("fontFamily", typeface.getLabel());
        obj.put("fontSize", fontSize.getLabel());
        obj.put("fontColor", fgColor.getLabel());
        obj.put("fontOpacity", fgOpacity.getLabel());
        obj.put("fontEdge", edge.getLabel());
        obj.put("fontEdgeColor", edgeColor.getLabel());
        obj.put("bgColor", bgColor.getLabel());
        obj.put("bgOpacity", bgOpacity.getLabel());
        Aspen.getInstance().sendEvent("", "closedCaptionSettingsUpdate", obj);

        // Callbacks run on the caller's thread after the event is sent; because the set is a
        // HashSet iterated directly, a callback must not add or remove callbacks while being
        // notified.
        for (CaptionSettingsCallback c : callbacks) {
            c.onCaptionSettingsUpdated(this);
        }
    }

    /**
     * The HashSet ignores a callback that is already registered.
     */
    public void addCaptionSettingsCallback(CaptionSettingsCallback c) {
        callbacks.add(c);
    }

    /**
     * A null argument removes every registered callback instead of one.
     */
    public void removeCaptionSettingsCallback(CaptionSettingsCallback c) {
        if (c == null) {
            callbacks.clear();
        } else {
            callbacks.remove(c);
        }
    }

    /**
     * Each font pairs its menu index with a family name passed to Typeface.create and a horizontal
     * spacing factor used by computeTextSize.
     */
    public enum CaptionFont {
        SERIF(0, "Droid Serif", 0.4), SANS(1, "Default", 0.9), MONOSPACE(2, "Droid Sans Mono", 0.8);

        private int index;
        private String label;
        private double spacingX;

        public static String[] getLabels() {
            List<String> data = new ArrayList<String>();

            for (CaptionFont t : CaptionFont.values()) {
                data.add(t.label);
            }
            return data.toArray(new String[data.size()]);
        }

        /**
         * Returns null when no constant has the given index; callers must handle that.
         */
        public static CaptionFont fromIndex(int index) {
            for (CaptionFont t : CaptionFont.values()) {
                if (t.getIndex() == index) {
                    return t;
                }
            }
            return null;
        }

        /**
         * Matching ignores case; a null or unknown label returns null, since
         * equalsIgnoreCase(null) is false.
         */
        public static CaptionFont fromLabel(String label) {
            for (CaptionFont t : CaptionFont.values()) {
                if (t.getLabel().equalsIgnoreCase(label)) {
                    return t;
                }
            }
            return null;
        }

        CaptionFont(int index, String label, double spacingX) {
            this.index = index;
            this.label = label;
            this.spacingX = spacingX;
        }

        public int getIndex() {
            return index;
        }

        public String getLabel() {
            return label;
        }

        public double getSpacingX() {
            return spacingX;
        }

        /**
         * Changes the value on the shared constant, so it affects every Settings object and every
         * later size computation in the process.
         */
        public void setSpacingX(double spacingX) {
            this.spacingX = spacingX;
        }

        public Typeface getCaptionTypeface(int style) {
            Typeface tf = Typeface.create(label, style);
            return tf;
        }
    }

    public enum CaptionChannel {
        ENGLISH(0, "English"), FRENCH(1, "French"), SPANISH(2, "Spanish");

        private int index;
        private String label;

        public static String[] getLabels() {
            List<String> data = new ArrayList<String>();

            for (CaptionChannel t : CaptionChannel.values()) {
                data.add(t.label);
            }
            return data.toArray(new String[data.size()]);
        }

        public static CaptionChannel fromIndex(int index) {
            for (CaptionChannel t : CaptionChannel.values()) {
                if (t.getIndex() == index) {
                    return t;
                }
            }
            return null;
        }

        public static CaptionChannel fromLabel(String label) {
            for (CaptionChannel t : CaptionChannel.values()) {
                if (t.getLabel().equalsIgnoreCase(label)) {
                    return t;
                }
            }
            return null;
        }

        CaptionChannel(int index, String label) {
            this.index = index;
            this.label = label;
        }

        public int getIndex() {
            return index;
        }

        public String getLabel() {
            return label;
        }
    }

    public enum CaptionFontSize {
        /**
         * The indexes run LARGER 0, DEFAULT 1, SMALLER 2, the same order as getLabels, so a menu
         * position can be passed straight to fromIndex.
         */
        LARGER(0, "Larger", largerFontFactor), DEFAULT(1, "Default", 1.0), SMALLER(2, "Smaller", smallerFontFactor);

        private CaptionFontSize(int index, String label, double sizeFactor) {
            this.label = label;
            this.sizeFactor = sizeFactor;
            this.index = index;
        }

        public static String[] getLabels() {
            List<String> data = new ArrayList<String>();

            for (CaptionFontSize t : CaptionFontSize.values()) {
                data.add(t.label);
            }
            return data.toArray(new String[data.size()]);
        }

        public static CaptionFontSize fromIndex(int index) {
            for (CaptionFontSize t : CaptionFontSize.values()) {
                if (t.getIndex() == index) {
                    return t;
                }
            }
            return null;
        }

        public static CaptionFontSize fromLabel(String label) {
            for (CaptionFontSize t : CaptionFontSize.values()) {
                if (t.getLabel().equalsIgnoreCase(label)) {
                    return t;
                }
            }
            return null;
        }

        private String label;
        private double sizeFactor;
        /**
         * Stays 0 until setBlockWidthAndHeight has run; set only from the outer class through the
         * private setter.
         */
        private int textSize;
        private int index;
        private int iconImageResourceId;

        public int getIconImageResourceId() {
            return iconImageResourceId;
        }

        public void setIconImageResourceId(int iconImageResourceId) {
            this.iconImageResourceId = iconImageResourceId;
        }

        private void setTextSize(int textSize) {
            this.textSize = textSize;
        }

        public int getTextSize() {
            return textSize;
        }

        public int getIndex() {
            return index;
        }

        public double getSizeFactor() {
            return sizeFactor;
        }

        public String getLabel() {
            return label;
        }
    }

    public enum CaptionFgOpacity {
        /**
         * Each value is the percentage of 255 rounded to the nearest integer: 255 x 0.75 = 191.25
         * gives 191, 127.5 gives 128 and 63.75 gives 64.
         */
        PERCENT_100(0, "100%", 255), PERCENT_75(1, "75%", 191), PERCENT_50(2, "50%", 128), PERCENT_25(3, "25%", 64);

        private int index;
        private String label;
        private int value;
        private int iconImageResourceId;

        public static String[] getLabels() {
            List<String> data = new ArrayList<String>();

            for (CaptionFgOpacity t : CaptionFgOpacity.values()) {
                data.add(t.label);
            }
            return data.toArray(new String[data.size()]);
        }

        public static CaptionFgOpacity fromIndex(int index) {
            for (CaptionFgOpacity t : CaptionFgOpacity.values()) {
                if (t.getIndex() == index) {
                    return t;
                }
            }
            return null;
        }

        public static CaptionFgOpacity fromLabel(String label) {
            for (CaptionFgOpacity t : CaptionFgOpacity.values()) {
                if (t.getLabel().equalsIgnoreCase(label)) {
                    return t;
                }
            }
            return null;
        }

        CaptionFgOpacity(int index, String label, int value) {
            this.index = index;
            this.label = label;
            this.value = value;
        }

        public int getIconImageResourceId() {
            return iconImageResourceId;
        }

        public void setIconImageResourceId(int iconImageResourceId) {
            this.iconImageResourceId = iconImageResourceId;
        }

        public int getIndex() {
            return index;
        }

        public String getLabel() {
            return label;
        }

        public int getValue() {
            return value;
        }
    }

    public enum CaptionBgOpacity {
        /**
         * Same scale as the text opacity, with an extra fully transparent step of 0.
         */
        PERCENT_100(0, "100%", 255), PERCENT_75(1, "75%", 191), PERCENT_50(2, "50", 128), PERCENT_25(3, "25%", 64), PERCENT_0(4, "0%", 0);

        private int index;
        private String label;
        private int value;
        private int iconImageResourceId;

        public static String[] getLabels() {
            List<String> data = new ArrayList<String>();

            for (CaptionBgOpacity t : CaptionBgOpacity.values()) {
                data.add(t.label);
            }
            return data.toArray(new String[data.size()]);
        }

        public static CaptionBgOpacity fromIndex(int index) {
            for (CaptionBgOpacity t : CaptionBgOpacity.values()) {
                if (t.getIndex() == index) {
                    return t;
                }
            }
            return null;
        }

        public static CaptionBgOpacity fromLabel(String label) {
            for (CaptionBgOpacity t : CaptionBgOpacity.values()) {
                if (t.getLabel().equalsIgnoreCase(label)) {
                    return t;
                }
            }
            return null;
        }

        CaptionBgOpacity(int index, String label, int value) {
            this.index = index;
            this.label = label;
            this.value = value;
        }

        public int getIconImageResourceId() {
            return iconImageResourceId;
        }

        public void setIconImageResourceId(int iconImageResourceId) {
            this.iconImageResourceId = iconImageResourceId;
        }

        public int getIndex() {
            return index;
        }

        public String getLabel() {
            return label;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Each color carries its value plus a darker and a lighter form. Compared with the value, the
     * darker form lowers each full channel from 0xFF to 0xE6, and the lighter form raises each
     * zero channel to 0x7F. DEFAULT is 0 in all three, alpha included.
     */
    public static enum CaptionColor {
        DEFAULT(0, "Default", 0x00000000, 0x00000000, 0x00000000),
        BLACK(1, "Black", 0xFF000000, 0xFF000000, 0xFF7F7F7F),
        BLUE(2, "Blue", 0xFF0000FF, 0xFF0000E6, 0xFF7F7FFF),
        CYAN(3, "Cyan", 0xFF00FFFF, 0xFF00E6E6, 0xFF7FFFFF),
        GREEN(4, "Green", 0xFF00FF00, 0xFF00E600, 0xFF7FFF7F),
        MAGENTA(5, "Magenta", 0xFFFF00FF, 0xFFE600E6, 0xFFFF7FFF),
        RED(6, "Red", 0xFFFF0000, 0xFFE60000, 0xFFFF7F7F),
        WHITE(7, "White", 0xFFFFFFFF, 0xFFE6E6E6, 0xFFFFFFFF),
        YELLOW(8, "Yellow", 0xFFFFFF00, 0xFFE6E600, 0xFFFFFF7F);

        private int index;
        private String label;
        private int value;
        private int iconImageResourceId;
        private int lighterValue;
        private int darkerValue;

        public static String[] getLabels() {
            List<String> data = new ArrayList<String>();

            for (CaptionColor t : CaptionColor.values()) {
                data.add(t.label);
            }
            return data.toArray(new String[data.size()]);
        }

        public static CaptionColor fromIndex(int index) {
            for (CaptionColor t : CaptionColor.values()) {
                if (t.getIndex() == index) {
                    return t;
                }
            }
            return null;
        }

        public static CaptionColor fromLabel(String label) {
            for (CaptionColor t : CaptionColor.values()) {
                if (t.getLabel().equalsIgnoreCase(label)) {
                    return t;
                }
            }
            return null;
        }

        /**
         * The argument order is value, darker, lighter, which is the column order of the constant
         * rows above.
         */
        CaptionColor(int index, String label, int value, int darkerValue, int lighterValue) {
            this.index = index;
            this.label = label;
            this.value = value;
            this.lighterValue = lighterValue;
            this.darkerValue = darkerValue;
        }

        public String getLabel() {
            return label;
        }

        public int getIconImageResourceId() {
            return iconImageResourceId;
        }

        public void setIconImageResourceId(int iconImageResourceId) {
            this.iconImageResourceId = iconImageResourceId;
        }

        public int getIndex() {
            return index;
        }

        public int getValue() {
            return value;
        }

        public int getLighterValue() {
            return lighterValue;
        }

        public int getDarkerValue() {
            return darkerValue;
        }
    }

    /**
     * Each edge style stores a radius and x and y offsets in pixels; DEFAULT and NONE both have
     * zero for all three.
     */
    public static enum CaptionEdge {
        DEFAULT(0, "Default", 0f, 0f, 0f),
        NONE(1, "None", 0f, 0f, 0f),
        DROP_SHADOW(2, "Drop Shadow", 1.5f, 3f, 3f),
        RAISED(3, "Raised", 0.1f, -2f, -2f),
        DEPRESSED(4, "Depressed", 0.1f, 2f, 1f),
        UNIFORM(5, "Uniform", 0.1f, 1f, 1f);

        private int index;
        private String label;
        private float radius;
        private float dx;
        private float dy;
        int iconImageResourceId;

        /**
         * Only DEFAULT, NONE and DROP_SHADOW are listed, and since their indexes are 0 to 2, a
         * position in this array still equals the enum index; fromIndex and fromLabel resolve all
         * six styles.
         */
        public static String[] getLabels() {
            List<String> data = new ArrayList<String>();

            for (CaptionEdge t : CaptionEdge.values()) {
                if (t == CaptionEdge.DEFAULT || t == CaptionEdge.NONE || t == CaptionEdge.DROP_SHADOW) {
                    data.add(t.label);
                }
            }
            return data.toArray(new String[data.size()]);
        }

        public static CaptionEdge fromIndex(int index) {
            for (CaptionEdge t : CaptionEdge.values()) {
                if (t.getIndex() == index) {
                    return t;
                }
            }
            return null;
        }

        public static CaptionEdge fromLabel(String label) {
            for (CaptionEdge t : CaptionEdge.values()) {
                if (t.getLabel().equalsIgnoreCase(label)) {
                    return t;
                }
            }
            return null;
        }

        CaptionEdge(int index, String label, float radius, float dx, float dy) {
            this.index = index;
            this.radius = radius;
            this.dx = dx;
            this.dy = dy;
            this.label = label;
        }

        public float getRadius() {
            return radius;
        }

        public float getDx() {
            return dx;
        }

        public float getDy() {
            return dy;
        }

        public int getIndex() {
            return index;
        }

        public int getIconImageResourceId() {
            return iconImageResourceId;
        }

        public void setImageIconResourceId(int iconImageResourceId) {
            this.iconImageResourceId = iconImageResourceId;
        }

        public String getLabel() {
            return label;
        }
    }
}
