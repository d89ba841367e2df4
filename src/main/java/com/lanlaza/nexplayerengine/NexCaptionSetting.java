/*
 * Holds caption style values (window, edge, font and background colors, edge width and style,
 * gravity, font scale and size, padding, typeface, bold/italic/underline) plus a relative window
 * rectangle, and starts every value at an unset marker. copyAllSettings overwrites every field
 * from another setting, while copyTouchedSettings takes only the fields the source has set, so a
 * partial setting can be layered over a full one. Both methods hand the window rectangle to the
 * matching method of NexCaptionWindowRect.
 */
package com.lanlaza.nexplayerengine;

import android.graphics.Typeface;

public class NexCaptionSetting
{

	/**
	 * DEFAULT is the unset marker for mEdgeStyle: copyTouchedSettings skips a source whose edge
	 * style is DEFAULT.
	 */
	public static enum EdgeStyle {
		NONE,
		DEFAULT,
		DROP_SHADOW,
		RAISED,
		DEPRESSED,
		UNIFORM 
	}
	
	/**
	 * Used for mBold, mItalic and mUnderLine, where DEFAULT means unset and is skipped by
	 * copyTouchedSettings.
	 */
	public static enum StringStyle {
		NONE,
		DEFAULT,
		APPLY,
		REMOVE 
	}
	
	//4-byte(32bit) color
	public int      mWindowColor;
	
	//4-byte(32bit) color
	public int      mEdgeColor; 
	
	public float    mEdgeWidth;
	
	public int      mGravity;
	
	public float    mFontScale;
	
	public int      mPaddingLeft;
	
	public int      mPaddingRight;
	
	public int      mPaddingTop;
	
	public int      mPaddingBottom;
	
	public Typeface mFontFamily;
	
	public EdgeStyle mEdgeStyle;
	
	//4-byte(32bit) color
	public int      mFontColor; 
	
	//4-byte(32bit) color
	public int      mBackgroundColor;
	
	public StringStyle mBold;
	
	public StringStyle mItalic;
	
	public StringStyle mUnderLine;
	
	public float    mFontSize;

	//window position
	public NexCaptionWindowRect mRelativeWindowRect;
	
	
	// marks a value as not set; such values are skipped by copyTouchedSettings
	public static final int DEFAULT = 0xFFFFFE;
	
	public NexCaptionSetting()
	{
		init();
	}
	
	/**
	 * init runs first so mRelativeWindowRect exists before copyAllSettings writes into it, and a
	 * null source leaves every value unset.
	 */
	public NexCaptionSetting(NexCaptionSetting setting)
	{
		init();
		copyAllSettings(setting);
	}

	public void init()
	{
		mWindowColor = 0xFFFFFE;
		
		mEdgeColor = 0xFFFFFE;
		
		// The int marker is widened to float exactly, since 16777214 is below 2^24, so the float
		// checks in copyTouchedSettings match it.
		mEdgeWidth = 0xFFFFFE;
		
		mGravity = 0xFFFFFE;
		
		mFontScale = 0xFFFFFE;
		
		mPaddingLeft = 0xFFFFFE;
		
		mPaddingRight = 0xFFFFFE;
		
		mPaddingTop = 0xFFFFFE;
		
		mPaddingBottom = 0xFFFFFE;
		
		mFontFamily  = null;
		
		mEdgeStyle = EdgeStyle.DEFAULT;
		
		mFontColor = 0xFFFFFE; 
		
		mBackgroundColor = 0xFFFFFE;
		
		mBold = StringStyle.DEFAULT;
		
		mItalic = StringStyle.DEFAULT;
		
		mUnderLine = StringStyle.DEFAULT;
		
		mFontSize = 0xFFFFFE;
		
		// Each instance gets its own rectangle, and both copy methods write into it field by
		// field, so the source's rectangle object is never shared.
		mRelativeWindowRect  = new NexCaptionWindowRect();
	}
	
	public void copyAllSettings(NexCaptionSetting setting)
	{
		if(setting == null)
			return;
		
		 mWindowColor = setting.mWindowColor ;
		 mEdgeColor = setting.mEdgeColor;
		 mEdgeWidth = setting.mEdgeWidth;
		 mGravity = setting.mGravity;
		 mFontScale = setting.mFontScale;
		 mPaddingLeft = setting.mPaddingLeft;
		 mPaddingRight = setting.mPaddingRight;
		 mPaddingTop = setting.mPaddingTop;
		 mPaddingBottom = setting.mPaddingBottom;
		 // The Typeface is shared by reference, not duplicated.
		 mFontFamily  = setting.mFontFamily;
		 mEdgeStyle =  setting.mEdgeStyle ;
		 mBackgroundColor =  setting.mBackgroundColor;
		 mFontColor = setting.mFontColor;
		 mBold = setting.mBold;
		 mItalic = setting.mItalic;
		 mUnderLine = setting.mUnderLine;
		 mFontSize = setting.mFontSize;
		 mRelativeWindowRect.copyAllSettings(setting.mRelativeWindowRect);
	}
	
	public void copyTouchedSettings(NexCaptionSetting setting)
	{
		if(setting == null)
			return;
		
		// A color whose 32-bit value is exactly 0x00FFFFFE reads as unset and is never copied by
		// this method.
		if(DEFAULT != setting.mWindowColor)
			 mWindowColor = setting.mWindowColor ;
		
		if(DEFAULT != setting.mEdgeColor)
			 mEdgeColor = setting.mEdgeColor;
		
		if(0xFFFFFE != setting.mEdgeWidth)
			 mEdgeWidth = setting.mEdgeWidth;
		
		if(DEFAULT != setting.mGravity)
			 mGravity = setting.mGravity;
		
		if(0xFFFFFE !=  setting.mFontScale)
			 mFontScale = setting.mFontScale;
		
		if(DEFAULT != setting.mPaddingLeft)
			 mPaddingLeft = setting.mPaddingLeft;
		
		if(DEFAULT != setting.mPaddingRight)
			 mPaddingRight = setting.mPaddingRight;
		
		if(DEFAULT != setting.mPaddingTop)
			 mPaddingTop = setting.mPaddingTop;
		
		if(DEFAULT != setting.mPaddingBottom)
			 mPaddingBottom = setting.mPaddingBottom;
		
		 // For the typeface, null is the unset marker.
		 if(null != setting.mFontFamily)
			 mFontFamily  = setting.mFontFamily;
		
		 if(EdgeStyle.DEFAULT != setting.mEdgeStyle)
		    mEdgeStyle =  setting.mEdgeStyle ;
		
		if(DEFAULT != setting.mBackgroundColor)
			  mBackgroundColor = setting.mBackgroundColor;
		
		 if(DEFAULT != setting.mFontColor)
			  mFontColor = setting.mFontColor;
		
		if(StringStyle.DEFAULT != setting.mBold)
			  mBold = setting.mBold;
		
		if(StringStyle.DEFAULT != setting.mItalic)
			  mItalic = setting.mItalic;
		
		if(StringStyle.DEFAULT != setting.mUnderLine)
			  mUnderLine = setting.mUnderLine;
		
		if(0xFFFFFE != setting.mFontSize)
				  mFontSize = setting.mFontSize;
		
		// The rectangle is merged by its own rules, which always take userDefined from the source.
		mRelativeWindowRect.copyTouchedSettings(setting.mRelativeWindowRect);
	}
	
}
