/*
 * Collects metadata for one video: a string map of named values, which PlayerUtils reads for
 * ${video.key} substitution, plus caption tracks, timed actions, custom timing events grouped by
 * trigger, and a table of content breaks. That table converts between content-only positions and
 * player positions that include ad time. Expected order: put actionType and trt in the map and add
 * actions, call setContentBreaks, then setContentDurationActual, which subtracts the last break's
 * ad time.
 */
package com.valdano.android.commons.beans;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoXmlBean {

    protected Map<String, String> dataMap = new HashMap<String, String>();
    protected List<ClosedCaptionTrack> closedCaptionTracks = new ArrayList<ClosedCaptionTrack>();
    /**
     * -1 means unset, which makes getTrt fall back to the map's trt entry.
     */
    protected int trt = -1;
    private List<Action> actions = new ArrayList<Action>();
    protected int contentDurationActual;
    protected int ccWarningTimeOut;
    protected String videoSrc;
    protected String videoId;
    protected String freewheelId; 
    
    private Map<CustomTimingEvent.EVENT_TYPE, List<CustomTimingEvent>> customTimingEventsByType = new HashMap<CustomTimingEvent.EVENT_TYPE, List<CustomTimingEvent>>();
    
    private ContentBreakBean[] contentBreaks;
	
    /**
	 * @return the freewheelId
	 */
	public String getFreewheelId() {
		return freewheelId;
	}

	/**
	 * @param freewheelId the freewheelId to set
	 */
	public void setFreewheelId(String freewheelId) {
		this.freewheelId = freewheelId;
	}

    /**
     * Also copies the value into dataMap as text, where placeholder substitution and
     * buildC3ContentBreaks read it.
     */
    public void setTrt(int trt) {
        this.trt = trt;
        dataMap.put("trt", String.valueOf(trt));
    }

    /**
     * Returns the field when set; otherwise parses the map's trt as a double, giving 0 when it is
     * absent or not a number.
     */
    public double getTrt() {
    	
    	if (this.trt != -1) {
    		return this.trt;
    		
    	} else {
        
	    	try {
	            return Double.parseDouble(dataMap.get("trt"));
	        } catch (Exception e) {
	        }
	
	        return 0;
    	}
    }

    public String getData(String key) {
        return dataMap.get(key);
    }

    public void setData(String key, String value) {
        dataMap.put(key, value);
    }

    public List<ClosedCaptionTrack> getClosedCaptionTracks() {
        return closedCaptionTracks;
    }

    public void setClosedCaptionTracks(
            List<ClosedCaptionTrack> closedCaptionTracks) {
        this.closedCaptionTracks = closedCaptionTracks;
    }

    public void addClosedCaptionTrack(ClosedCaptionTrack track) {
        closedCaptionTracks.add(track);
    }
    
    public List<Action> getActions() {
    	return actions;
    }
    
    public void setActions(List<Action> actions) {
    	this.actions = actions;    	
    }
    
    /**
     * Stores the duration minus the last break's ad time, then sets ccWarningTimeOut to 600 for
     * 120 or less, else 20 percent capped at 600: 1000 gives 200, 5000 gives 600, 100 gives 600.
     */
    public void setContentDurationActual(int contentDurationActual){
    	if (contentBreaks != null && contentBreaks.length > 0){
            this.contentDurationActual = contentDurationActual - contentBreaks[contentBreaks.length - 1].getAdDuration();    		
    	} else {
            this.contentDurationActual = contentDurationActual;    		    		
    	}
    	
        if (this.contentDurationActual <=  120)
        {
            ccWarningTimeOut =  600;
        }
        else
        {
            ccWarningTimeOut = (int) ((double)this.contentDurationActual * 0.2);
            if (ccWarningTimeOut > 600){
            	ccWarningTimeOut = 600;
            }
    	}    	
    }
    
    public int getContentDurationActual()
    {    	
        return contentDurationActual;
    }
    
    public int getCcWarningTimeOut()
    {
        return ccWarningTimeOut;
    }
    
    public boolean isC4(){
    	String actionType = dataMap.get("actionType");
    	if (actionType != null && actionType.equalsIgnoreCase("c4")){
    		return true;
    	}   		
    	return false;
    }
    
    public boolean isC3(){
    	String actionType = dataMap.get("actionType");
    	if (actionType != null && actionType.equalsIgnoreCase("c3")){
    		return true;
    	}   		
    	return false;    	
    }
    
    /**
     * Adds the ad time of the first break whose content end minus ad time is at or past seek. It
     * returns seek unchanged with no table and 0 past every break. With c4 actions 0 to 300 and
     * 360 to 700, the breaks are (300, 0) and (700, 60), so seek 500 fails at 300 and maps to 560
     * at 640.
     */
    public int seekToPlayerPos(int seek){
    	if (contentBreaks == null){
    		return seek;
    	}
    	for (int i = 0; i < contentBreaks.length; i++){
    		ContentBreakBean cbb = contentBreaks[i];
    		if ((cbb.getContentEnd() - cbb.getAdDuration())  >= seek){
    			return (seek + cbb.getAdDuration());
    		}
    	}
    	return 0;   
    }
    
    /**
     * Inverse mapping: subtracts the ad time of the first break whose content end is at or past
     * playerPos, so with the table above 560 becomes 500.
     */
    public int playerPosToSeek(int playerPos){
    	if ( contentBreaks == null ){
    		return playerPos;
    	}
    	for ( int i=0; i < contentBreaks.length; i++ ){
    		ContentBreakBean cbb = contentBreaks[i];
    		if ( playerPos <= cbb.getContentEnd() ){
    			return (playerPos - cbb.getAdDuration());
    		}    		
    	}
    	return 0;    	
    }

    /**
     * For any other actionType the table is left untouched, so on a fresh bean both conversions
     * return their input.
     */
    public void setContentBreaks()
    {
    	if (isC4()){
    		buildC4ContentBreaks();
    	} else if (isC3()) {
    		buildC3ContentBreaks();
    	}
    }
    
    // builds the content break table used to map between seek and player positions
    private void buildC4ContentBreaks(){
    	
    	int previousAdBreakEnd = 0;
    	int adDuration = 0;
    	contentBreaks = new ContentBreakBean[actions.size()];
    	int count = 0;
    	ContentBreakBean cbb;
    	
    	// Each c4 action is a content span: the gap since the previous action's end adds to the
    	// running ad time, and the break ends at this action's end.
    	for( Action a : actions){
    		cbb = new ContentBreakBean();
    		// content end is the action end time in TRT time
    		cbb.setContentEnd(a.getEndTime()); 
    		// adDuration is the ad duration which needs to be subtracted from TRT time 
    		adDuration = adDuration + ( a.getStartTime() - previousAdBreakEnd );
    		cbb.setAdDuration(adDuration);
    		previousAdBreakEnd = a.getEndTime();
    		contentBreaks[count] = cbb; 
    		count++;
    	}    
    	
    	
    }
    
    // builds the content break table used to map between seek and player positions
    private void buildC3ContentBreaks(){
    	
    	int previousAdDuration = 0;
    	contentBreaks = new ContentBreakBean[actions.size()+1];
    	int count = 0;
    	ContentBreakBean cbb;
    	
    	// Each c3 action is an ad: its break ends where the ad starts and carries earlier ads'
    	// time, then this ad's length is added. Actions 300 to 360 with trt 1000 give breaks (300,
    	// 0) and (1000, 60).
    	for( Action a : actions){
    		cbb = new ContentBreakBean();
    		// content end is the action start time
    		cbb.setContentEnd(a.getStartTime()); 
    		// adDuration is the ad duration which needs to be subtracted from TRT time 
    		cbb.setAdDuration(previousAdDuration);
    		previousAdDuration = previousAdDuration + ( a.getEndTime()  - a.getStartTime() );
    		contentBreaks[count] = cbb; 
    		count++;
    	}    
    	// last content break is for the video end time in layout time.
    	cbb = new ContentBreakBean();
    	// If trt is missing or not an integer, the final break keeps contentEnd 0.
    	try{
    		int trt = Integer.parseInt(dataMap.get("trt"));
    		cbb.setContentEnd(trt);    		
    	}catch(Exception e){
    		
    	}
    	cbb.setAdDuration(previousAdDuration);
    	contentBreaks[count] = cbb;    	
    }
    
    
    private class ContentBreakBean{
    	// content end position, in terms of TRT
    	private int contentEnd;
    	// ad time before the content break.
    	private int adDuration;
		public int getContentEnd() {
			return contentEnd;
		}
		public void setContentEnd(int contentEnd) {
			this.contentEnd = contentEnd;
		}
		public int getAdDuration() {
			return adDuration;
		}
		public void setAdDuration(int adDuration) {
			this.adDuration = adDuration;
		}
		
		public String toString() {
			StringBuffer sb = new StringBuffer();
			sb.append("contentEnd=" + contentEnd);
			sb.append("adDuration=" + adDuration);		
			return sb.toString();		
		}
		
    	
    }

    /**
     * Returns the live map, so changes made through it are seen by getData and the c3/c4 checks.
     */
    public Map<String, String> getDataMap() {
        return dataMap;
    }

    public void setDataMap(Map<String, String> dataMap) {
        this.dataMap = dataMap;
    }
    
    public void addAction(Action action){
    	actions.add(action);
    }
    
    public String getVideoSrc(){
    	return videoSrc;
    }
    
    public void setVideoSrc(String videoSrc){
    	this.videoSrc = videoSrc;
    }
        
    public String getVideoId(){
    	return videoId;
    }
    
    /**
     * Copies the id into contentId only when none exists, so a contentId already in the map wins.
     */
    public void setVideoId(String videoId){
    	this.videoId = videoId;
    	if (dataMap.get("contentId") == null) {
    		dataMap.put("contentId", videoId);
    	}    	
    }
    
    /**
     * Returns null rather than an empty list for a trigger with no events, since lists are created
     * only on the first add.
     */
    public List<CustomTimingEvent> getCustomTimingEvents(CustomTimingEvent.EVENT_TYPE trigger) {
    	return customTimingEventsByType.get(trigger);
    }
    
    public void addCustomTimingEvent(CustomTimingEvent.EVENT_TYPE trigger, CustomTimingEvent customTimingEvent) {
    	List<CustomTimingEvent> existingListForTriggerType = customTimingEventsByType.get(trigger);
        if(existingListForTriggerType == null) {
        	existingListForTriggerType = new ArrayList<CustomTimingEvent>();
        	customTimingEventsByType.put(trigger, existingListForTriggerType);
        	Log.d("SQUEEZE", "New List created for " + trigger);
        }

        existingListForTriggerType.add(customTimingEvent);
        Log.d("SQUEEZE", "Added CustomTiming Event" + customTimingEvent.toString());
    }
}
