/*
 * Draws a CEA-608 caption grid of 15 rows by 32 columns from a NexClosedCaption, with colors,
 * opacity, font, size and edge style taken from the global caption settings. Wherever a color
 * setting is DEFAULT, the caption cell's own color is used instead. setRenderArea fixes the origin
 * and the block the grid is fitted into. onDraw derives a text size and cell metrics from that
 * block and caches them in a static map keyed by block size and size factor, so every instance
 * shares them. Rows are laid out top to bottom, each cell moving x by its drawn width, and empty
 * cells before a row's first character only move x along.
 */
package com.valdano.android.player.nexstream;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import com.lanlaza.nexplayerengine.NexClosedCaption;
import com.valdano.android.player.CvpPlayer;
import com.valdano.android.player.closedCaption.Settings;

import java.util.HashMap;
import java.util.Map;

public class CaptionView extends View{
	
	public CaptionView(Context context) {
		super(context);
	}
	
	private int blockWidth  = 0;
	private int blockHeight = 0;	
	private int renderX = 0;
	private int renderY = 0;	
	
	private NexClosedCaption caption = null;
	private Paint paint = null;
	
	private Rect glyphBounds = new Rect();
	private Rect cellRect = new Rect();
	
	private Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
	private long lastDrawTime = 0;
	
	private boolean needsRedraw = true; 
	
	public static double SCALE_WIDTH = 0.8;
	private static double SCALE_HEIGHT = 1.3;

	private static String LOG_TAG = "CVP_NexCaptionRender";
	
	public void setCaption(NexClosedCaption caption) {
		this.caption = caption;
	}
	
	/**
	 * Takes the full size offered by both specs whatever their mode, so the view fills its parent
	 * when laid out with MATCH_PARENT.
	 */
	@Override
	protected void onMeasure( int widthMeasureSpec, int heightMeasureSpec ) {
		setMeasuredDimension(
				MeasureSpec.getSize(widthMeasureSpec),
				MeasureSpec.getSize(heightMeasureSpec)
		);
	}

	/**
	 * Both dimensions are scaled by SCALE_WIDTH, so a 1000 by 500 area gives an 800 by 400 block.
	 * The block size is stored in the shared settings, then the caption is blanked and a redraw
	 * posted so old text is not drawn against the new size.
	 */
	public void setRenderArea(int x, int y, int width, int height) {
		this.renderX = x;
		this.renderY = y;
		this.blockWidth = (int) (width * SCALE_WIDTH);
		this.blockHeight = (int) (height * SCALE_WIDTH);

		CvpPlayer.getCaptionSetting().setBlockWidthAndHeight(blockWidth, blockHeight);
		Log.d( LOG_TAG , "SetRenderArea : X = " + renderX + "" + renderY + "" + width + "" + height  );
		this.clearCaptions();
		this.postInvalidate();
	}
	
	/**
	 * Blanks the caption's cell data in place instead of dropping the object, so the next draw
	 * paints an empty grid. With no caption set it does nothing.
	 */
	public void clearCaptions() {
		if (caption != null) {
			caption.makeBlankData();
			needsRedraw = true;
		}
	}
	
	/**
	 * Static, so metrics computed by one view are reused by every instance with the same key. The
	 * key joins block width, block height and size factor with dashes, for example 800-400-1.0.
	 */
	private static Map<String, CellMetrics> dimCache = new HashMap<String, CellMetrics>();
	private static int CACHE_LIMIT = 16000;
	
	private static class CellMetrics {

		int textSize;
		int xOffset;
		int yOffset;
		int emptyCellAdvance;
		int rowHeight;
		int charPadding;
		int cellWidth;
		
		public CellMetrics(int textSize, int charPadding, int cellWidth, int xOffset, int yOffset, int emptyCellAdvance, int rowHeight) {
			super();
			this.textSize = textSize;
			this.xOffset = xOffset;
			this.yOffset = yOffset;
			this.emptyCellAdvance = emptyCellAdvance;
			this.rowHeight = rowHeight;
			this.charPadding = charPadding;
			this.cellWidth = cellWidth;
		}		
	}
	
	/**
	 * Nothing is drawn until setCaption has supplied a caption. The Paint is created once and
	 * reset at the start of every draw, so no style carries over from the previous frame.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		int fontColor = 0;
		if (caption == null)
			return;
			
		// setup paint if not present
		if (paint == null)
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		
		lastDrawTime = System.currentTimeMillis();
		needsRedraw = false;
		
		char[] curChar = {'\0'};
		paint.reset();
		
	    CellMetrics metrics = null;				
			
	    Settings settings = CvpPlayer.getCaptionSetting();
	    String key = Integer.toString(blockWidth) +
	    		"-" + Integer.toString(blockHeight) +
	    		"-" + Double.toString(settings.getFontSize().getSizeFactor());
	    
	    
	    metrics = dimCache.get(key);
	    if (metrics == null) {
	    	Log.v(LOG_TAG,key + " IS NOT IN DimHash");
	    	// heights
			int height;
			Rect repBounds = new Rect();
			char[] repChar = {'W'};
			
			// Worked example: an 800 by 400 block with size factor 1.0 gives an 800 by 400 active
			// block and average cells of 800/34 = 23 by 400/16 = 25.
			int activeBlockWidth = (int) ( blockWidth * settings.getFontSize().getSizeFactor() );
			int activeBlockHeight = (int) ( blockHeight * settings.getFontSize().getSizeFactor() );
			
			// average cell size within the block
			int avgCellWidth = activeBlockWidth / 34;
			int avgCellHeight = activeBlockHeight / 16;
			
			paint.setTypeface(Settings.CaptionFont.SANS.getCaptionTypeface(Typeface.NORMAL));
			paint.setTextSize(2); // start really small and make check for super fat fonts...
			height = (int) paint.getFontSpacing();
			// The growth loop pads the sample width with the SANS spacing. xOffset and cellWidth
			// below instead apply the selected typeface's spacing to the SANS W measured at the
			// final size.
			double spacing = Settings.CaptionFont.SANS.getSpacingX();
	
			paint.getTextBounds(repChar, 0, 1, repBounds);
			int textsize = 2;
			// grow the text size until a glyph no longer fits into the average cell
			while (height < avgCellHeight &&
					repBounds.width() * (1+spacing) < avgCellWidth) {
				paint.setTextSize(textsize);	
				height = (int) paint.getFontSpacing();				
				paint.getTextBounds(repChar, 0, 1, repBounds);
				textsize++;
			}
	
			// The loop sets a size, measures it and only then increments. After this decrement,
			// textsize is therefore the last size measured: the first whose line height or padded
			// W width reached the average cell. If size 2 already fails, the result is 1.
			textsize = textsize - 1;
			int xOffset =(int)(repBounds.width() * settings.getTypeface().getSpacingX());
			int cellWidth =(int)(repBounds.width() * (1+settings.getTypeface().getSpacingX()));
			
			// Arguments bind by position. charPadding receives the spacing width, xOffset and
			// yOffset receive the active block width and height, and emptyCellAdvance and
			// rowHeight receive the average cell width and height. The drawing code reads the
			// fields with these meanings.
			metrics = new CellMetrics(
					textsize,
					xOffset,
					cellWidth, 
					activeBlockWidth, 
					activeBlockHeight, 
					avgCellWidth,
					avgCellHeight
				);
			dimCache.put(key, metrics);
	
			// reset paint
			paint.reset();
	    }
	    else{
	    	Log.v(LOG_TAG,key + "");
	    }
	    
	    Settings.CaptionFont font = settings.getTypeface();
		// put settings in paint
		paint.setTypeface(font.getCaptionTypeface(Typeface.NORMAL));
		paint.setTextSize(metrics.textSize);
		// start y
		int y = this.renderY - (metrics.yOffset / 2);
		
		// The grid starts yOffset/2, half the active block height, above renderY; for the 400-high
		// example that is 200 above. SMALLER instead starts half the unscaled blockHeight above
		// it.
		if( settings.getFontSize()==Settings.CaptionFontSize.SMALLER){
			y = this.renderY - (this.blockHeight / 2);
		}
		// iterate over y
		for (int inY = 0; inY < 15; inY++) {
			// start x
			int x =  (this.renderX - (metrics.xOffset / 2));
			
			// Each row starts xOffset/2, half the active block width, left of renderX. draw stays
			// false until the row's first non-empty cell, and while it is false empty cells
			// advance by the average cell width.
			cellRect.top = y;
			// bg start
			boolean draw = false;
			// character and bgColor keep their last values from the row, and the trailing
			// rectangle after the column loop depends on them.
			char character = 0;
			int bgColor = 0;
			int lastBGcolor = -1;
			for (int inX = 0; inX < 32; inX++) {		
				cellRect.left = x;
				
				// if this cell has a character, draw it; empty cells only advance x
				// until the first character of the row has been drawn.
				character = caption.getCharCode(inY, inX);
				// A null character marks an empty cell. The background comes from the settings
				// unless they say DEFAULT, in which case the cell's own color is used.
				if (character!='\0'){
					bgColor = settings.getBgColor()!= Settings.CaptionColor.DEFAULT ? settings.getBgColor().getValue() : caption.getBGColor(inY, inX).getBGColor();
					curChar[0] = character;
					
					// Start rendering
					// -------------------------------------------------------------
					if (!draw){
						// First non-empty cell of a row. A visible character on a visible
						// background gets a leading pad of cellWidth painted in the background
						// color. A space on a transparent background only moves x and keeps
						// waiting. Any other mix moves x without painting and starts the row.
						if( !Character.isWhitespace(curChar[0]) && bgColor != NexClosedCaption.CaptionColor.TRANSPARENT.getBGColor() ){
							paint.setColor(bgColor);
							paint.setAlpha(settings.getBgOpacity().getValue());
							paint.setStyle(Paint.Style.FILL);
							cellRect.right = cellRect.left + metrics.cellWidth; 
							cellRect.bottom = cellRect.top + (int) (paint.getFontSpacing() * SCALE_HEIGHT);
							canvas.drawRect(cellRect, paint);
					
							x= cellRect.right;						
							draw = true;
						}else{
							if( Character.isWhitespace(curChar[0]) && bgColor == NexClosedCaption.CaptionColor.TRANSPARENT.getBGColor() ) {
								// dont draw
								cellRect.right = cellRect.left + metrics.cellWidth;
								x=cellRect.right;
								// keep "not drawn" flag.
							}
							else {
								cellRect.right = cellRect.left + metrics.cellWidth; 
								x = cellRect.right;						
								draw = true;
							}
						}
					}
					
					cellRect.left = x;
					

					paint.setTextSkewX(0);
					// Italic skews the glyph by -0.25, and large switches to the bold face of the
					// selected font.
					if (caption.isItalic(inY, inX)) {
						paint.setTextSkewX(-0.25f);
						if (caption.isLarge(inY, inX)) {
							paint.setTypeface(font.getCaptionTypeface(Typeface.BOLD));
						}
					}
					else if (caption.isLarge(inY, inX)) {
						paint.setTypeface(font.getCaptionTypeface(Typeface.BOLD));
					}
	
					// draw a colored rect behind the char based on bgcolor
					paint.getFontMetricsInt(fontMetrics);
					
					paint.setColor(bgColor);
					
					paint.setAlpha(settings.getBgOpacity().getValue());
					paint.setStyle(Paint.Style.FILL);
					
					// A space gets a full cellWidth of background, while a glyph gets its measured
					// width plus the charPadding spacing. The cell is then SCALE_HEIGHT, 1.3,
					// times the font spacing tall.
					if (Character.isWhitespace(curChar[0])) {
						//just draw bg
						cellRect.right = cellRect.left + metrics.cellWidth; 
					} else {
						paint.getTextBounds(curChar, 0, 1, glyphBounds);
						cellRect.right = cellRect.left + glyphBounds.width() + metrics.charPadding; 
					}
					cellRect.bottom = cellRect.top + (int) (paint.getFontSpacing() * SCALE_HEIGHT);
						
					
					// The text color follows the same DEFAULT rule as the background color.
					fontColor = settings.getFgColor()!= Settings.CaptionColor.DEFAULT ? settings.getFgColor().getValue() : caption.getFGColor(inY, inX).getFGColor();
					
					// The background rectangle and the underline are painted only on a
					// non-transparent background. The underline sits one descent above the cell
					// bottom.
					if ( NexClosedCaption.CaptionColor.TRANSPARENT.getBGColor()!= bgColor) {
						canvas.drawRect(cellRect, paint);
					
						// OOOH... underline something...
						if (caption.isUnderline(inY, inX)) {
							paint.setColor(fontColor);
							paint.setAlpha(settings.getFgOpacity().getValue());
							canvas.drawLine(
									cellRect.left, 
									cellRect.bottom - fontMetrics.descent, 
									cellRect.right, 
									cellRect.bottom - fontMetrics.descent, 
									paint
							);
						}
					}
					// text color
					paint.setColor(fontColor);
					paint.setAlpha(settings.getFgOpacity().getValue());
					
					// Any edge style other than NONE first gets a shadow in the edge color. The
					// chain below then replaces it, so RAISED and DEPRESSED use the darker edge
					// color for the first pass.
					if (settings.getEdge() != Settings.CaptionEdge.NONE){
						Settings.CaptionEdge edge = settings.getEdge();
						paint.setShadowLayer( 
								edge.getRadius(),
								edge.getDx(), edge.getDy(),
								settings.getEdgeColor().getValue() 
						);
					}
					// RAISED and DEPRESSED use the darker edge color for the first pass,
					// DROP_SHADOW and UNIFORM use the edge color itself.
					Settings.CaptionEdge edge = settings.getEdge();
					Settings.CaptionColor edgeColor = settings.getEdgeColor();
					if( edge == Settings.CaptionEdge.RAISED ) {
						paint.setShadowLayer( 
								edge.getRadius(),
								edge.getDx(), edge.getDy(), 
								edgeColor.getDarkerValue() );						
					}
					else if( edge == Settings.CaptionEdge.DEPRESSED ) {
						paint.setShadowLayer( 
								edge.getRadius(),
								edge.getDx(), edge.getDy(), 
								edgeColor.getDarkerValue() );						
					}
					else if( edge == Settings.CaptionEdge.DROP_SHADOW ||
							 edge == Settings.CaptionEdge.UNIFORM ) {
						paint.setShadowLayer( 
								edge.getRadius(),
								edge.getDx(), edge.getDy(), 
								edgeColor.getValue() );
					}
					// Ascent is negative, so this baseline centres the glyph vertically. For
					// example, a cell 30 high with ascent -20 and descent 5 puts the baseline at
					// top + 22.
					canvas.drawText(
							curChar, 
							0, 
							1, 
							cellRect.left, 
							cellRect.top + ((cellRect.height() - fontMetrics.ascent - fontMetrics.descent)/2), 
							paint
					);
					// RAISED and DEPRESSED get a second pass with the lighter edge color,
					// offset like the opposite edge style.
					if( edge == Settings.CaptionEdge.RAISED ) {
						paint.setShadowLayer( 
								Settings.CaptionEdge.DEPRESSED.getRadius(),
								Settings.CaptionEdge.DEPRESSED.getDx(), 
								Settings.CaptionEdge.DEPRESSED.getDy(), 
								edgeColor.getLighterValue() );
						
						canvas.drawText(
								curChar, 
								0, 
								1, 
								cellRect.left, 
								cellRect.top + ((cellRect.height() - fontMetrics.ascent - fontMetrics.descent)/2), 
								paint
						);
					}
					else if( edge == Settings.CaptionEdge.DEPRESSED ) {
						paint.setShadowLayer( 
								Settings.CaptionEdge.RAISED.getRadius(),
								Settings.CaptionEdge.RAISED.getDx(), 
								Settings.CaptionEdge.RAISED.getDy(), 
								edgeColor.getLighterValue() );						
						canvas.drawText(curChar, 0, 1, cellRect.left, cellRect.top + ((cellRect.height() - fontMetrics.ascent - fontMetrics.descent)/2), paint);
					}

					x = cellRect.right;
					
					// Clearing the shadow keeps it off the next cell's background rectangle, which
					// is drawn with the same Paint.
					paint.clearShadowLayer();
					lastBGcolor = bgColor;
				} else {
					// test for skipping empty cells.
					if (!draw) {
						cellRect.right = cellRect.left + (metrics.emptyCellAdvance);
						x = cellRect.right;
					}
				}
			}
			// A row with nothing drawn takes the average cell height. Otherwise, if the last
			// column read holds a non-whitespace character and the last background is not
			// transparent, a trailing pad of cellWidth is painted in that background color.
			if (!draw ) {
				cellRect.bottom = cellRect.top + metrics.rowHeight;
			}
			else if( !Character.isWhitespace(character) && bgColor != NexClosedCaption.CaptionColor.TRANSPARENT.getBGColor() ) {
				cellRect.left = x;
				paint.setColor(lastBGcolor);
				paint.setAlpha(settings.getBgOpacity().getValue());
				paint.setStyle(Paint.Style.FILL);
				cellRect.right = cellRect.left + metrics.cellWidth;
				canvas.drawRect(cellRect, paint);
			}
			// The next row starts at the bottom of the last cell rectangle set in this row.
			y = cellRect.bottom;
		}
		
	}
}
