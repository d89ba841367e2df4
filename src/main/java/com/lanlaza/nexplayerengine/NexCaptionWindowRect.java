/*
 * Holds a caption window's position and size in percent, with 0xFFFFFE marking an unset value,
 * plus two flags. copyAllSettings copies the four percents and userDefined, and
 * copyTouchedSettings merges only the set percents; NexCaptionSetting calls both for its window
 * rectangle.
 */
package com.lanlaza.nexplayerengine;

public class NexCaptionWindowRect
{
	
    public int xPercent;

    public int yPercent;

    public int widthPercent;
  
    public int heightPercent;

    public boolean userDefined;
    
    public boolean autoAdjustment;
    
	public NexCaptionWindowRect()
	{
          init();
	}
	
	public NexCaptionWindowRect(NexCaptionWindowRect rect)
	{
		init();
		copyAllSettings(rect);
	}
	
	/**
	 * Resets all four percents to unset, userDefined to false and autoAdjustment to true.
	 */
	public void init()
	{
		xPercent = 0xFFFFFE;

		yPercent = 0xFFFFFE;

		widthPercent = 0xFFFFFE;
	  
		heightPercent = 0xFFFFFE;

		userDefined = false;
		
		autoAdjustment = true;
	}
	
	public void copyAllSettings(NexCaptionWindowRect rect)
	{
		if(rect == null)
			return;

		xPercent = rect.xPercent;

		yPercent = rect.yPercent;

		widthPercent = rect.widthPercent;
	  
		heightPercent = rect.heightPercent;

		userDefined = rect.userDefined;
	}
	
	
	/**
	 * With only xPercent = 10 set in rect, x becomes 10 while y, width and height keep their
	 * current values.
	 */
	public void copyTouchedSettings(NexCaptionWindowRect rect)
	{
      if(rect == null)
    	  return;
      
      if( 0xFFFFFE != rect.xPercent )
    	  xPercent = rect.xPercent;
      
      if( 0xFFFFFE != rect.yPercent )
    	  yPercent = rect.yPercent;
      
      if( 0xFFFFFE != rect.widthPercent )
    	  widthPercent = rect.widthPercent;
      
      if( 0xFFFFFE != rect.heightPercent )
    	  heightPercent = rect.heightPercent;
      
      // userDefined has no unset state, so it is taken from rect on every call.
      userDefined = rect.userDefined;
	}

}
