/*
 * Constants shared by the analytics code: the config file location, a default interval, and the
 * JSON field names and values used in hello requests, batch posts and error events.
 */
package com.valdano.android.aspen;

public class AspenConstants {
	
	public static final String BASE_URL = "https://cdn.example/xslo/aspen/config/";
	public static final String CONFIG_FILE = "aspenanalytics.json";
	/**
	 * Returned by Aspen when no app is registered, and used when the config omits either interval.
	 */
	public static final int DEFAULT_PROGRESS_REPORT_INTERVAL = 20;
	public static final String PLATFORM = "android";
    
    /**
     * Read from the hello reply and sent at the top of each batch.
     */
    public static final String POST_PARAM_NAME_SESSION_ID = "sessionId";
    public static final String POST_PARAM_NAME_EVENT_TYPE = "eventType";
    public static final String POST_PARAM_NAME_EVENT_DATA = "eventData";
    public static final String POST_PARAM_NAME_EVENTS = "events";
    public static final String POST_PARAM_NAME_ERROR_CODE = "errorCode";
    public static final String POST_PARAM_NAME_ERROR_MSG = "errorMessage";
    /**
     * The same name marks each event's time and the server time in the hello reply.
     */
    public static final String POST_PARAM_NAME_TIMESTAMP = "timestamp";

    public static final String POST_PARAM_VALUE_ERROR = "error";
    /**
     * Sent as errorCode in the error event queued after a failed batch post.
     */
    public static final String POST_PARAM_VALUE_ERROR_IO = "ASIOhi0001";
    /**
     * The eventType of the event carrying the merged config, queued after a successful hello.
     */
    public static final String POST_PARAM_VALUE_CONFIG_DETAILS = "aspenConfigDetails";
    
    /**
     * These names are the hello request fields that AspenApp.sayHello fills.
     */
    public static final String POST_PARAM_NAME_PROPERTY_NAME = "propertyName";
    public static final String POST_PARAM_NAME_APPLICATION_NAME = "applicationName";
    public static final String POST_PARAM_NAME_APPLICATION_VERSION = "applicationVersion";
    public static final String POST_PARAM_NAME_ASPEN_UUID = "aspenUUIDToken";
    public static final String POST_PARAM_NAME_PLATFORM_NAME = "platformName";
    public static final String POST_PARAM_NAME_PLATFORM_VERSION = "platformVersion";
    public static final String POST_PARAM_NAME_DEVICE_TYPE = "deviceType";
    public static final String POST_PARAM_NAME_DEVICE_MODEL = "deviceModel";
    public static final String POST_PARAM_NAME_DEVICE_VERSION = "deviceVersion";

}
