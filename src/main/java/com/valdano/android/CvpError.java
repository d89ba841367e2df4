/*
 * Bundles one player error from a category, a severity and a code enum plus a string detail map,
 * all passed to the constructor and read back through getters. The category and severity getters
 * turn their enum into its int value, while the code getter hands back the enum itself so callers
 * can read both its number and its message.
 */
package com.valdano.android;

import java.util.Map;

public class CvpError {
	
	private static String logTag = "CVP_ErrorNode";
	
	
	/**
	 * Each category pairs a text label with an int from 1 to 6, and getErrorCategory exposes only
	 * that int. Only INITIALIZATION_ERROR's label carries the CVP_ prefix.
	 */
	public enum ErrorCategory {
		INITIALIZATION_ERROR("CVP_INITIALIZATION_ERROR",1),
		CONTENT_ERROR("CONTENT_ERROR",2),
		VALIDATION_ERROR("VALIDATION_ERROR",3),
		TOKEN_SERVICE_ERROR("TOKEN_SERVICE_ERROR",4),
	    AD_ERROR("AD_ERROR",5),
		PLAYBACK_ERROR("PLAYBACK_ERROR",6);
		
		private String categoryText;
		private int categoryCode;
		ErrorCategory (String categoryText, int categoryCode){
			this.categoryText = categoryText;
			this.categoryCode = categoryCode;
		}
		
		public String getCategoryText(){
			return this.categoryText;
		}
		public int getICategoryCode(){
			return this.categoryCode;
		}
	}
	/**
	 * Severity ints rise with seriousness, WARNING 0 to FATAL 2, so comparing getErrorSeverity
	 * results orders errors by severity.
	 */
	public enum ErrorSeverity{
		WARNING(0),
		CRITICAL(1),
		FATAL(2);
		private int severity;
		ErrorSeverity(int severity){
			this.severity = severity;
		}
		public int getSeverity(){
			return this.severity;
		}
		
	}

	/**
	 * The ten-thousands digit of each code equals the category code of its group; for example,
	 * NO_AD_TO_PLAY_ERROR is 50001 and AD_ERROR is 5. Nothing in the constructor ties a code to
	 * its category, so callers must keep the pairing.
	 */
	public enum ErrorCode{
		
		DEPENDENCY_LOAD_ERROR(10000,"Error loading dependency"),
		DEPENDENCY_INIT_ERROR(10001,"Error initializing dependency"),
		CONFIG_LOAD_ERROR(10002, "Error loading config"),
		CONFIG_PARSE_ERROR(10003, "Error parsing config"),
		CONTENT_XML_LOAD_ERROR(20000, "Error loading Content XML"),
		CONTENT_XML_PARSE_ERROR(20001, "Error parsing Content xml"),
		NO_MEDIA_FOR_KEY(20003, "No asset exists that matches the requested file key"),
		REGIONAL_BLACKOUT_ERROR(30000, "Regional blackout error"),
        HEARTBEAT_LOAD_ERROR(30001,"Token service load error on heartbeat"),
        HEARTBEAT_PARSE_ERROR(30002,"Token service response parsing error on heartbeat"),
        HEARTBEAT_ERROR(30003,"Token service error response received on heartbeat"),
		TOKEN_SERVICE_LOAD_ERROR(40000,"Token service load error"),
		TOKEN_SERVICE_PARSE_ERROR(40001, "Token service response parsing error"),
		TOKEN_SERVICE_ERROR(40002,"Token service error response received"),
		TOKEN_INVALID_PARAMS_ERROR(40003,"Invalid token params"),
		NO_AD_SERVER_CONFIGURED_ERROR(50000,"No ad server configured"),
		NO_AD_TO_PLAY_ERROR(50001,"No ad to play"),
		MEDIA_ERROR(60000, "Error playing the requested asset"),
		DRM_ERROR(60001,"DRM error"),
		CLOSED_CAPTION_ERROR(60002,"Closed caption error"),
		LOAD_PLAYER_ERROR(60003,"Error Loading Player");
		
		private int code;
		private String msg;
		
		ErrorCode(int code, String msg){
			this.code = code;
			this.msg = msg;
		}
		
		public int getCode(){
			return this.code;
		}
		
		public String getMsg(){
			return this.msg;
		}
	}
	
	ErrorCategory category;
	ErrorSeverity severity;
	ErrorCode code;
	Map<String,String> detail;
	
	public CvpError(ErrorCategory category, ErrorSeverity severity, ErrorCode code, Map<String,String> detail){
		this.category = category;
		this.severity = severity;
		this.code = code;
		this.detail = detail;
	}
	
	/**
	 * Throws NullPointerException when the error was built with a null category; the same holds
	 * for getErrorSeverity with a null severity.
	 */
	public int getErrorCategory(){
		
		return this.category.getICategoryCode();
	}
	public int getErrorSeverity(){
		return this.severity.getSeverity();
	}
	
	public ErrorCode getErrorCode(){
		return this.code;
	}
	
	/**
	 * Returns the very map reference handed to the constructor, which may be null.
	 */
	public Map<String,String> getErrorDetail(){
		return this.detail;
	}
	
}
