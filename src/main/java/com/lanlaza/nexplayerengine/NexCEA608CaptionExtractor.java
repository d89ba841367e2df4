/*
 * Turns a CEA-608 caption grid of 15 rows by 32 columns into rendering attributes, one for each
 * block of consecutive non-empty rows. extract resets a row cursor and calls getNodeString again
 * and again. Each call scans forward from that cursor, splits one block into runs of equal style,
 * and records the block's top row and start column in mY and mX. getCaptionSettings turns those
 * two fields into percent offsets, so it must run after getNodeString for the same block.
 * getCaptionPosition dereferences the stored area, so setRenderingArea must come first.
 */
package com.lanlaza.nexplayerengine;

import android.graphics.Rect;
import android.view.Gravity;

import java.util.ArrayList;

class NexCEA608CaptionExtractor extends NexCaptionExtractor implements CaptionExtractorCommonInterface {


    /* render area */
    private Rect mRenderingArea = null;
    /* row position */
    private int mCurRow = 0;
    /**
     * Top row and chosen start column of the block last collected by getNodeString;
     * makeRelativePosition reads them to place that block.
     */
    private int mY = 0;
    private int mX = 0;

    @Override
    ArrayList<NexCaptionRenderingAttribute> extract(NexClosedCaption caption) {

        if (caption == null)
            return null;

        ArrayList<NexCaptionRenderingAttribute> attributes = new ArrayList<NexCaptionRenderingAttribute>();
        ArrayList<NodeString> node_strings = null;
        NexCaptionRenderingAttribute attribute = null;
        // Resetting the cursor makes each call scan the grid from the top. Each getNodeString call
        // moves the cursor past the block it returned, and the loop ends once it returns null,
        // which happens at the latest when the cursor reaches row 15.
        mCurRow = 0;
        do {
            attribute = new NexCaptionRenderingAttribute();
            attribute.id = attribute.hashCode();

            node_strings = getNodeString(caption);
            if (node_strings != null) {
                attribute.mStartTime = caption.getCaptionTime()[0];
                attribute.mEndTime = caption.getCaptionTime()[0];
                attribute.mRemoveTime = Integer.MAX_VALUE;
                attribute.mWindowSize = 100;
                attribute.mStrings = node_strings;
                attribute.mRelativeFontSize = getRelativeFontSize(mRenderingArea, getFontSize(mRenderingArea));
                // This must follow getNodeString in the same iteration, because the window
                // position comes from the mX and mY that call just set.
                attribute.mCaptionSettings = getCaptionSettings();

                attributes.add(attribute);
            }
        } while (node_strings != null);

        // An empty grid still yields one attribute with only the remove time set, so a non-null
        // caption always produces a non-empty list.
        if (attributes.isEmpty()) {
            attribute = new NexCaptionRenderingAttribute();
            attribute.mRemoveTime = Integer.MAX_VALUE;
            attributes.add(attribute);
        }

        return attributes;
    }

    @Override
    public Rect getCaptionPosition(NexCaptionWindowRect userDefineWindowRect, int textWidth, int textHeight) {
        Rect captionRect = new Rect();

        // Percentages are applied to the area with integer math: for a 1280x720 area at 0,0 with
        // xPercent 25 and yPercent 46, left is 320 and top is 331.
        captionRect.left = mRenderingArea.left + mRenderingArea.width() * userDefineWindowRect.xPercent / 100;
        captionRect.top = mRenderingArea.top + mRenderingArea.height() * userDefineWindowRect.yPercent / 100;

        // User-defined windows are sized as a percent of the area; otherwise the box is just the
        // measured text size.
        if (userDefineWindowRect.userDefined) {
            captionRect.right = captionRect.left + mRenderingArea.width() * userDefineWindowRect.widthPercent / 100;
            captionRect.bottom = captionRect.top + mRenderingArea.height() * userDefineWindowRect.heightPercent / 100;
        } else {
            captionRect.right = captionRect.left + textWidth;
            captionRect.bottom = captionRect.top + textHeight;
        }

        return captionRect;
    }

    @Override
    public void clear() {
    }

    private NexCaptionWindowRect makeRelativePosition(Rect area) {
        NexCaptionWindowRect userDefineWindowRect = new NexCaptionWindowRect();

        // The area is treated as a 32 by 15 cell grid, so the percents reduce to mX*100/32 and
        // mY*100/15, truncated: mX 8 and mY 7 give 25 and 46. A zero-size area yields NaN, which
        // the int cast turns into 0.
        float captionX = (float) area.width() / 32 * (float) mX;
        float captionY = (float) area.height() / 15 * (float) mY;

        userDefineWindowRect.xPercent = (int) (captionX / (float) area.width() * 100f);
        userDefineWindowRect.yPercent = (int) (captionY / (float) area.height() * 100f);

        return userDefineWindowRect;
    }

    private NexCaptionSetting getCaptionSettings() {

        NexCaptionSetting setting = new NexCaptionSetting();

        setting.mFontSize = getFontSize(mRenderingArea);
        setting.mGravity = Gravity.START;
        setting.mRelativeWindowRect = makeRelativePosition(mRenderingArea);
        setting.mPaddingBottom = 10;
        setting.mPaddingRight = 10;
        setting.mPaddingTop = 10;
        setting.mPaddingLeft = 10;

        return setting;
    }

    /* collects the styled strings of the next block of non-empty rows starting at mCurRow; null when none remain */
    private ArrayList<NodeString> getNodeString(NexClosedCaption clossedCaption) {
        mY = 0;
        mX = 0;
        int prevX = 0;
        ArrayList<NodeString> node_strings = null;
        NodeString node_string = null;
        char charCode = 0;
        boolean needToAddLineBreak = false;

        if (clossedCaption == null)
            return node_strings;

        boolean isCaptionEmpty = true;

        // Empty rows before the first content are skipped; content rows after it join the same
        // block.
        for (int row = mCurRow; row < 15; ++row) {

            isCaptionEmpty = true;
            int xCoordinate = 0;

            for (int col = 0; col < 32; ++col) {

                // Any nonzero code counts as content; zero marks an empty cell.
                if ((charCode = clossedCaption.getCharCode(row, col)) != 0) {
                    isCaptionEmpty = false;

                    if (node_strings == null) {
                        node_strings = new ArrayList<NodeString>();
                        mY = row;
                    }

                    if (xCoordinate == 0) {
                        xCoordinate = col;
                    }

                    // The break for the previous row is appended before the style check, so on a
                    // style change it ends the old run rather than starting the new one.
                    if (needToAddLineBreak) {
                        if (node_string != null) {
                            node_string.mString += "\r\n";
                        }

                        needToAddLineBreak = false;
                    }

                    if (node_string == null) {
                        node_string = makeNodeString(clossedCaption, row, col);
                    } else if (shouldCreateNodeString(node_string, clossedCaption, row, col)) {
                        node_strings.add(node_string);
                        node_string = makeNodeString(clossedCaption, row, col);
                    } else {
                        node_string.mString += Character.toString(charCode);
                    }
                }
            }

            // The cursor advances after every scanned row, including the empty row that ends a
            // block, so the next call resumes past it.
            mCurRow = row + 1;

            if (!isCaptionEmpty) {

                // mX takes the start of the first row, then the start of any row that begins at or
                // left of the row above it: row starts 6, 8, 7 give 6, 6, then 7.
                if (mX == 0 || xCoordinate <= prevX) {
                    mX = xCoordinate;
                }
                prevX = xCoordinate;
                needToAddLineBreak = true;
            } else if (isCaptionEmpty && node_string != null) {
                // The first empty row after content ends the block.
                break;
            }
        }

        // The last open run is added here. node_strings is non-null whenever a run exists, and it
        // stays null when no content was found.
        if (node_string != null) {
            node_strings.add(node_string);
        }


        return node_strings;
    }

    private NodeString makeNodeString(NexClosedCaption clossedCaption, int row, int col) {

        NodeString node_string = new NodeString();
        node_string.mString = Character.toString(clossedCaption.getCharCode(row, col));
        // The large flag is carried as bold.
        node_string.mBold = clossedCaption.isLarge(row, col);
        node_string.mItalic = clossedCaption.isItalic(row, col);
        node_string.mUnderLine = clossedCaption.isUnderline(row, col);
        node_string.mFontColor = clossedCaption.getFGColor(row, col).getFGColor();
        node_string.mBackgroundColor = clossedCaption.getBGColor(row, col).getFGColor();

        return node_string;
    }

    private boolean shouldCreateNodeString(NodeString node_string, NexClosedCaption closseCaption, int row, int col) {
        return (node_string.mUnderLine != closseCaption.isUnderline(row, col)
                || node_string.mBold != closseCaption.isLarge(row, col)
                || node_string.mItalic != closseCaption.isItalic(row, col)
                || node_string.mFontColor != closseCaption.getFGColor(row, col).getFGColor()
                || node_string.mBackgroundColor != closseCaption.getBGColor(row, col).getFGColor());
    }

    @Override
    void setRenderingArea(Rect area, float captionViewWidth) {
        // This stored area is what extract, getCaptionSettings and getCaptionPosition measure
        // against.
        mRenderingArea = area;
    }


}
