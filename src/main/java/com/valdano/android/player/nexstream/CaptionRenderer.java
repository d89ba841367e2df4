/*
 * Routes caption packets from the player to one of two views: CEA-608 channels 1 and 2 go to a
 * CaptionView, and WebVTT goes to the library's WebVTT renderer. renderClosedCaption stores the
 * packet's text type in captionType. blinkCaption, clearCaption and updateVisibility later switch
 * on that field, so they act only on the view for the latest type. Caption settings arrive through
 * onCaptionSettingsUpdated and are pushed only to the WebVTT renderer, because every apply helper
 * does nothing for the 608 types. The CaptionView reads the same settings itself each time it
 * draws.
 */
package com.valdano.android.player.nexstream;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.lanlaza.nexplayerengine.NexCaptionRendererForWebVTT;
import com.lanlaza.nexplayerengine.NexClosedCaption;
import com.valdano.android.player.closedCaption.CaptionSettingsCallback;
import com.valdano.android.player.closedCaption.Settings;

/**
 * Shows CEA-608 captions in a {@link CaptionView} and WebVTT captions in a
 * {@link NexCaptionRendererForWebVTT}; caption settings are applied to the WebVTT renderer.
 */
public class CaptionRenderer implements CaptionSettingsCallback{
	
	private static final String LOG_TAG =  "CaptionRenderer";
	
	// caption text types reported by NexClosedCaption.getTextType()
	private static final int CAPTION_TYPE_NONE = 0;
	/**
	 * Codes compared against NexClosedCaption.getTextType(). Any other value, including 0, matches
	 * no case in the switches below, so those calls only log or do nothing.
	 */
	private static final int CEA608_CC1 = 20;
	private static final int CEA608_CC2 = 21;
	private static final int WEBVTT = 48;
	
	public CaptionView cea608View=null;	
	public NexCaptionRendererForWebVTT webVttRenderer=null;
	
	/**
	 * Type of the last rendered caption. It decides which view blink, clear and visibility changes
	 * touch, and it is CAPTION_TYPE_NONE before the first renderClosedCaption call and after
	 * release.
	 */
	private int 			captionType = CAPTION_TYPE_NONE;
	
	public CaptionRenderer(Activity activity) {
		cea608View = new CaptionView(activity);
		webVttRenderer = new NexCaptionRendererForWebVTT(activity);
	}
	
	/**
	 * Wipes the current caption only when the view for the current type is on screen; isShown also
	 * checks the visibility of its ancestors. postInvalidate lets this redraw request come from a
	 * thread other than the UI thread.
	 */
	public void blinkCaption(){
		Log.d(LOG_TAG, " blinkCaption request : " + captionType);
		switch(captionType) {
			case CEA608_CC1:
			case CEA608_CC2:
				if (isCea608Shown()) {
					cea608View.clearCaptions();
					cea608View.postInvalidate();
					Log.v(LOG_TAG, "blinkCaption done");
				}
				break;
			case WEBVTT:
				if (isWebvttShown()) {
					webVttRenderer.clear();					
					webVttRenderer.postInvalidate(); 
					Log.v(LOG_TAG, "blinkCaption done");
				}
				break;
		}		
	}
	
	private void applySettings( int type, Settings settings ) {		
		applyTypeface( type, settings );
		applyFgColor( type, settings );
		applyFontSize( type, settings );
		applyEdgeStyle( type, settings );
		applyBgColor( type, settings );
		applyWindowColor( type, settings );
	}

	/**
	 * Stores the packet's type, switches visibility to the matching view, hands the packet over
	 * and requests a redraw. For a type that is neither 608 nor WebVTT, visibility is left as it
	 * was and the packet is only logged.
	 */
	public void renderClosedCaption(NexClosedCaption caption) {
			
		this.captionType = caption.getTextType();
		Log.d(LOG_TAG, " renderClosedCaption is called..  " + captionType);			
		updateVisibility();			
		switch (captionType) {
			case CEA608_CC1:
			case CEA608_CC2:
				Log.d(LOG_TAG, " caption mode is 608");
				cea608View.setCaption(caption);
				// invalidate, unlike the postInvalidate used by blinkCaption, has to be called on
				// the UI thread; the same holds for the WebVTT branch and for clearCaption.
				cea608View.invalidate();
				break;
			case WEBVTT:
				Log.d(LOG_TAG, "call webvtt textrenderrender");
				this.webVttRenderer.setData(caption);
				Log.d(LOG_TAG, "");
				this.webVttRenderer.invalidate();
				break;
			default:
				Log.v(LOG_TAG,"Caption Type is not 608 or WebVTT");
				break;
		}
	}
	
	/**
	 * Resetting captionType to none makes blinkCaption, clearCaption and updateVisibility match no
	 * case afterwards, so they do not reach the nulled views. hide checks for null on its own.
	 */
	void release() {
		this.captionType = CAPTION_TYPE_NONE;
		this.webVttRenderer=null;
		this.cea608View=null;
	}

	/**
	 * Blanks whichever view matches the last rendered type. Before any caption has been rendered
	 * it does nothing.
	 */
	void clearCaption() {
		Log.d(LOG_TAG, " clear Caption string : " + this.captionType);
		
		switch (captionType) {
			case CEA608_CC1:
			case CEA608_CC2: 
				Log.d(LOG_TAG, "mCEA608Renderer.makeBlankData()");
				cea608View.clearCaptions();
				cea608View.invalidate();
				break;
			case WEBVTT:
				webVttRenderer.clear();
				webVttRenderer.invalidate();
				break;
			default:
				break;
		}
	}
	
	/**
	 * Both views fill the container and stack in the order added, with the WebVTT renderer drawn
	 * on top. updateVisibility keeps only one of them visible.
	 */
	public void attachTo( ViewGroup cvt ) {
		cvt.addView(this.cea608View, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		cvt.addView(this.webVttRenderer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}
	
	public void detachFrom( ViewGroup cvt ) {
		cvt.removeView(this.cea608View);
		cvt.removeView(this.webVttRenderer);
	}
	
	/**
	 * The null checks let this run after release. A later renderClosedCaption makes the matching
	 * view visible again through updateVisibility.
	 */
	public void hide() {
		if( cea608View != null )
			this.cea608View.setVisibility(View.GONE);
		if( webVttRenderer != null ) 
			this.webVttRenderer.setVisibility(View.GONE);	
	}

	/**
	 * When the type is neither 608 nor WebVTT, both views keep whatever visibility they had last.
	 */
	public void updateVisibility() {
		switch(captionType) {
			case CEA608_CC1:
			case CEA608_CC2:
				webVttRenderer.setVisibility(View.GONE);
				cea608View.setVisibility(View.VISIBLE);
				break;
			case WEBVTT:
				cea608View.setVisibility(View.GONE);
				webVttRenderer.setVisibility(View.VISIBLE);
				break;
		}
	}

	private boolean isCea608Shown() {
		return this.cea608View.isShown();
	}
	
	private boolean isWebvttShown() {
		return this.webVttRenderer.isShown();
	}
	
	/**
	 * Always targets the WebVTT renderer, whatever captionType currently is. Settings changed
	 * while 608 captions are playing therefore already apply when WebVTT starts.
	 */
	@Override public void onCaptionSettingsUpdated( Settings settings ) {
		applySettings( WEBVTT, settings );
	}

	/**
	 * Each apply helper below acts only for WEBVTT. The 608 types and any other value fall through
	 * with no effect.
	 */
	void applyTypeface(int type, Settings settings) {
		switch( type ) {
		case CEA608_CC1:
		case CEA608_CC2: 
			break;
		case WEBVTT:
			// Only the first slot of setFonts receives a typeface; the other three are passed as
			// null.
			webVttRenderer.setFonts(settings.getTypeface().getCaptionTypeface(Typeface.NORMAL), null, null, null);
			break;
		}
	}
	void applyFgColor(int type, Settings settings) {
		switch( type ) {
		case CEA608_CC1:
		case CEA608_CC2: 
			break;
		case WEBVTT:
			webVttRenderer.setFGCaptionColor( toNexFgColor( settings.getFgColor() ), fgOpacityValue(settings.getFgOpacity()) );
			break;
		}
	}
	void applyFontSize(int type, Settings settings) {
		switch( type ) {
		case CEA608_CC1:
		case CEA608_CC2: 
			break;
		case WEBVTT:
			webVttRenderer.setTextSize( fontSizePercent( settings.getFontSize() ) );
			break;
		}
	}
	/**
	 * Dispatches on the edge style, not on the type; each called helper does its own type check.
	 * NONE and any style not listed reset the renderer's edge effect.
	 */
	void applyEdgeStyle(int type, Settings settings) {
		Log.d(LOG_TAG, " changeFontStyle () is called.. ");

		switch( settings.getEdge() ) {
		case DROP_SHADOW:
			applyDropShadow( type, settings );
			break;
		case RAISED:
			applyRaised( type, settings );
			break;
		case DEPRESSED:
			applyDepressed( type, settings );
			break;
		case UNIFORM:
			applyUniform( type, settings );
			break;
		case NONE:
		default:
			resetEdge( type );
			break;
		}
	}
	void applyDropShadow(int type, Settings settings) {
		switch( type ) {
		case CEA608_CC1:
		case CEA608_CC2: 
			break;
		case WEBVTT:
			// The last argument, 255, is the alpha on the same 0-255 scale used for the stroke in
			// applyUniform. The raised and depressed calls pass the same value.
			webVttRenderer.setShadowWithColor(
					true,
					toNexFgColor(settings.getEdgeColor()),
					255
			);
			break;
		}
	}
	void applyRaised(int type, Settings settings) {
		switch( type ) {
		case CEA608_CC1:
		case CEA608_CC2: 
			break;
		case WEBVTT:
			webVttRenderer.setRaisedWithColor(
					true,
					toNexFgColor(settings.getEdgeColor()),
					255
			);
			break;
		}
	}
	void applyUniform(int type, Settings settings) {
		switch( type ) {
		case CEA608_CC1:
		case CEA608_CC2: 
			break;
		case WEBVTT:
			webVttRenderer.setCaptionStroke(
					toNexFgColor(settings.getEdgeColor()),
					255, // alpha, 0-255,
					1.0f // radius
			);
			break;
		}
	}
	void applyDepressed(int type, Settings settings) {
		switch( type ) {
		case CEA608_CC1:
		case CEA608_CC2: 
			break;
		case WEBVTT:
			webVttRenderer.setDepressedWithColor(
					true, 
					toNexFgColor(settings.getEdgeColor()),
					255
			);
			break;
		}
	}
	void resetEdge(int type) {
		switch( type ) {
		case CEA608_CC1:
		case CEA608_CC2: 
			break;
		case WEBVTT:
			webVttRenderer.resetEdgeEffect();
			break;
		}
	}
	void applyBgColor(int type, Settings settings) {
		switch( type ) {
		case CEA608_CC1:
		case CEA608_CC2: 
			break;
		case WEBVTT:
			webVttRenderer.setBGCaptionColor( 
					toNexBgColor( settings.getBgColor() ), 
					bgOpacityValue(settings.getBgOpacity()) 
			);
			break;
		}
	}
	void applyWindowColor(int type, Settings settings) {
		switch( type ) {
		case CEA608_CC1:
		case CEA608_CC2: 
			break;
		case WEBVTT: {
			// The window behind the cue reuses the background color and opacity, so it always
			// matches the cue background.
			webVttRenderer.setCaptionWindowColor( 
					toNexBgColor( settings.getBgColor() ), bgOpacityValue(settings.getBgOpacity())); 
			break;
		}
		}
	}
	private static NexClosedCaption.CaptionColor toNexBgColor( Settings.CaptionColor color ) {
		return toNexColor( color, true ); 
	}
	private static NexClosedCaption.CaptionColor toNexFgColor( Settings.CaptionColor color ) {
		return toNexColor( color, false ); 
	}
	/**
	 * The eight named colors map one to one. DEFAULT and any unlisted value resolve by role:
	 * toNexBgColor(DEFAULT) gives BLACK and toNexFgColor(DEFAULT) gives WHITE.
	 */
	private static NexClosedCaption.CaptionColor toNexColor( Settings.CaptionColor color, boolean background ) {
		switch( color ) {
		case BLACK:
			return NexClosedCaption.CaptionColor.BLACK;
		case BLUE:
			return NexClosedCaption.CaptionColor.BLUE;
		case CYAN:
			return NexClosedCaption.CaptionColor.CYAN;
		case GREEN:
			return NexClosedCaption.CaptionColor.GREEN;
		case MAGENTA:
			return NexClosedCaption.CaptionColor.MAGENTA;
		case RED:
			return NexClosedCaption.CaptionColor.RED;
		case YELLOW:
			return NexClosedCaption.CaptionColor.YELLOW;
		case WHITE:
			return NexClosedCaption.CaptionColor.WHITE;		
		case DEFAULT:
		default:
			if( background ) 
				return NexClosedCaption.CaptionColor.BLACK;
			else
				return NexClosedCaption.CaptionColor.WHITE;
		}		
	}
	/**
	 * Maps the size setting to the number passed to setTextSize: SMALLER gives 100, LARGER gives
	 * 160, and every other value gives 130.
	 */
	private static int fontSizePercent( Settings.CaptionFontSize fontSize ) {
		switch( fontSize ) {
		case SMALLER:
			return 100;
		case LARGER:
			return 160;
		default:	
			return 130;
		}
	}
	/**
	 * A null opacity falls back to the PERCENT_100 value. fgOpacityValue below applies the same
	 * rule to the text opacity.
	 */
	private static int bgOpacityValue( Settings.CaptionBgOpacity opacity ) {
		if( opacity == null ) 
			return Settings.CaptionBgOpacity.PERCENT_100.getValue();
		return opacity.getValue();
	}
	private static int fgOpacityValue( Settings.CaptionFgOpacity opacity ) {
		if( opacity == null ) 
			return Settings.CaptionFgOpacity.PERCENT_100.getValue();
		return opacity.getValue();
	}
}
