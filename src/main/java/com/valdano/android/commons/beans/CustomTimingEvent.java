/*
 * Describes one timing-based event: what triggers it, how often and with what behavior it fires,
 * its original start and end times, whether it is still active, whether an exit should be sent,
 * and a response payload. The response is an inner, non-static class created in the constructor,
 * so each event owns one response object bound to it. VideoXmlBean files these events in lists
 * keyed by trigger type.
 */
package com.valdano.android.commons.beans;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomTimingEvent {
	public static enum EVENT_TYPE {PLAYHEAD};
	public static enum FREQUENCY {ONCE, MULTIPLE};
	public static enum BEHAVIOR {SINGLE_NO_EXIT, SINGLE_WITH_EXIT, COUNTDOWN_WITH_EXIT, COUNTDOWN_NO_EXIT}
	public static enum RESPONSE_TYPE {ENTER, EXIT, COUNTDOWN}
	
	private BEHAVIOR behavior;
	private EVENT_TYPE triggerType;
	private FREQUENCY frequency;
	private CustomTimingEventResponse customTimingEventResponse;
	private int originalStartTime;
	private int originalEndTime;
	/**
	 * New events start active and with no exit pending.
	 */
	private boolean active = true;
	private boolean sendExit = false;
	
	public CustomTimingEvent(){
		customTimingEventResponse = new CustomTimingEventResponse();
	}
		
	public CustomTimingEventResponse getCustomTimingEventResponse() {
		return customTimingEventResponse;
	}

	public EVENT_TYPE getTriggerType() {
		return triggerType;
	}

	public void setTriggerType(EVENT_TYPE triggerType) {
		this.triggerType = triggerType;
	}

	public BEHAVIOR getBehavior() {
		return behavior;
	}

	public void setBehavior(BEHAVIOR behavior) {
		this.behavior = behavior;
	}

	public FREQUENCY getFrequency() {
		return frequency;
	}

	public void setFrequency(FREQUENCY frequency) {
		this.frequency = frequency;
	}
	
	
	
	public Boolean isActive() {
		return active;
	}

	/**
	 * The Boolean parameters unbox into primitive fields, so passing null to setActive or
	 * setSendExit throws NullPointerException.
	 */
	public void setActive(Boolean active) {
		this.active = active;
	}
	
	public void setSendExit(Boolean sendExit) {
		this.sendExit = sendExit;
	}
	
	public Boolean shouldSendExit() {
		return sendExit;
	}
	
	public int getOriginalStartTime() {
		return originalStartTime;
	}

	public void setOriginalStartTime(int originalStartTime) {
		this.originalStartTime = originalStartTime;
	}

	public int getOriginalEndTime() {
		return originalEndTime;
	}

	public void setOriginalEndTime(int originalEndTime) {
		this.originalEndTime = originalEndTime;
	}

	/**
	 * Only the original times are printed; trigger, behavior, frequency and the flags are left
	 * out.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("startTime=" + originalStartTime);
		sb.append("|endTime=" + originalEndTime);		
		return sb.toString();		
	}

	
	/**
	 * Carries the start, end, countdown, description and response type of the event's reaction;
	 * each instance belongs to an enclosing CustomTimingEvent.
	 */
	public class CustomTimingEventResponse {
		
		private int startTime;		
		private int endTime;		
		private int countdown;
		private String description;
		private RESPONSE_TYPE responseType;
		
		public CustomTimingEventResponse(){
			//Nothing to intialize here
		}
		
		public int getStartTime() {
			return customTimingEventResponse.startTime;
		}
		
		public void setStartTime(int startTime) {
			this.startTime = startTime;
		}
		
		public int getEndTime() {
			return endTime;
		}
		
		public void setEndTime(int endTime) {
			this.endTime = endTime;
		}
		
		public int getCountdown() {
			return countdown;
		}
		
		public void setCountdown(int countdown) {
			this.countdown = countdown;
		}
		
		public String getDescription() {
			return description;
		}
		
		public void setDescription(String description) {
			this.description = description;
		}	
		
		public void setResponseType(RESPONSE_TYPE responseType){
			this.responseType = responseType;			
		}
		
		public RESPONSE_TYPE getResponseType(){
			return this.responseType;
		}		
		
		/**
		 * Writes description, start, end and countdown, but not responseType; a JSONException
		 * leaves only the keys already put.
		 */
		public JSONObject getData() {

			JSONObject json = new JSONObject();

			try {
				json.put("description", description);
				json.put("startTime", startTime);
				json.put("endTime", endTime);
				json.put("countdown", countdown);

			} catch (JSONException e) {

			}

			return json;
		}	
		
		public String toString() {
			StringBuffer sb = new StringBuffer();
			sb.append("startTime=" + startTime);
			sb.append("|endTime=" + endTime);
			sb.append("|description=" + description);
			sb.append("|countdown=" + countdown);
			return sb.toString();		
		}
		
	}

}
