/*
 * Fetches a media JSON document for a media ID over HTTP and turns it into a VideoXmlBean for the
 * player, reporting the result through a MediaJsonCallback. createVideoXmlBean expands the URL
 * template, stores the ID and callback on the shared instance, and issues a GET whose wrapper
 * callback restores those two fields before handing the response to networkCallback.
 * networkCallback runs parseMediaJson, which walks media, then the platform id, then the first DRM
 * id present, and copies fields into the bean and a string data map. A bean with a video source is
 * stamped with the requested ID, cached under it and passed to onSuccess; fetch failures use code
 * 10000 and parse failures codes from 20000.
 */
package com.valdano.android.commons.utils;

import android.content.Context;
import android.util.Log;

import com.valdano.android.ConfigLoader;
import com.valdano.android.commons.beans.Action;
import com.valdano.android.commons.beans.ClosedCaptionTrack;
import com.valdano.android.commons.beans.CustomTimingEvent;
import com.valdano.android.commons.beans.VideoXmlBean;
import com.valdano.android.commons.cache.VideoXmlBeanCache;
import com.valdano.android.utils.NetworkClient;
import com.valdano.android.utils.NetworkClientCallback;
import com.valdano.android.utils.SystemUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Utility class for 'media JSON' operations, with a callback interface for clients.
 */
public class MediaJsonUtils {

    /**
     * Enum to house error codes/messages.
     */
    private enum Error {

        // Network error code/message
        NETWORK_ERROR(10000, "Error fetching Media JSON"),

        // Parse error code/message
        MEDIA_JSON_PARSE_ERROR(20000, "Error parsing Media JSON"),

        // Parse error code/message - DRM ID
        PARSE_ERROR_DRM(20001, "Missing object for DRM id(s)"),

        // Parse error code/message - platform ID
        PARSE_ERROR_PLATFORM(20002, "Missing object for platform id"),

        // Parse error code/message - media ID
        PARSE_ERROR_MEDIA(20003, "Missing object for media id"),

        // Parse error code/message - media ID object missing
        PARSE_ERROR_MEDIA_ID(20004, "Missing 'mediaId' object"),

        // Parse error code/message - type object missing
        PARSE_ERROR_TYPE(20005, "Missing 'type' object"),

        // Parse error code/message - network object missing
        PARSE_ERROR_NETWORK(20006, "Missing 'network' object"),

        // Parse error code/message - secureUrl/url object(s) missing
        PARSE_ERROR_URL(20007, "Missing 'secureUrl' and 'url' objects");

        // Error code
        private int code;

        // Error message
        private String message;

        /**
         * Codes starting at 10000 mark fetch failures and codes from 20000 mark parse failures;
         * the message is the text reportError hands to the callback.
         */
        Error(int code, String message) {
            this.code = code;
            this.message = message;
        }

        /**
         * Gets the error code.
         *
         * @return  error code
         */
        public int getCode() {
            return code;
        }

        /**
         * Gets the error message.
         *
         * @return  error message
         */
        public String getMessage() {
            return message;
        }
    }

    /**
     * Exception raised when the media JSON is missing a required object.
     */
    private class MediaJSONException extends Exception {

        /**
         * Thrown only by reportError, after the callback has already received onFailure, so
         * parseMediaJson catches it just to stop parsing without reporting again.
         */
        public MediaJSONException() {
            super();
        }

        public MediaJSONException(String msg) {
            super(msg);
        }

        public MediaJSONException(String msg, Throwable cause) {
            super(msg, cause);
        }

        public MediaJSONException(Throwable cause) {
            super(cause);
        }
    }

    /**
     * Callback interface.
     */
    public interface MediaJsonCallback {

        /**
         * Callback on success.
         */
        public void onSuccess(VideoXmlBean videoXmlBean);

        /**
         * Callback on failure.
         */
        public void onFailure(int errorCode, String errorMessage);
    }

    /** Singleton instance of this class. */
    private static MediaJsonUtils instance;

    /** Media ID. */
    private String mediaId;

    /** Platform ID. */
    private String platformId;

    /** Array of DRM IDs. */
    private String[] drmIds = {"bulkaes", "unprotected"};

    /** Callback initiated from outside the Media/VideoXml utility class. */
    private MediaJsonCallback callback;

    /** Media JSON URL. */
    private String url = "http://mediajson.example/media/${mediaId}";

    /** Network client wrapping HTTP calls. */
    private NetworkClient networkClient;

    /** Context. */
    private Context context;

    /** Instance of the 'VideoXmlBean' consumed and used by the player. */
    private VideoXmlBean videoXmlBean;

    /** Network callback. */
    private NetworkClientCallback networkCallback = new NetworkClientCallback() {

        @Override
        public void onFailure(Throwable t, String e) {

            // The Throwable is only logged; the callback gets code 10000 with the client's own
            // message string rather than the enum's message.
            Log.e("MediaJsonUtils", "onFailure|error=", t);
            callback.onFailure(Error.NETWORK_ERROR.getCode(), e);
        }

        @Override
        public void onSuccess(String res) {
            // The parsed bean is also kept in the videoXmlBean field, so it holds the outcome of
            // the most recent response, including null after a failed parse.
            videoXmlBean = parseMediaJson(res);

            // When parsing returns null, parseMediaJson has already sent onFailure from its catch
            // blocks, so this branch only logs.
            if (videoXmlBean != null && videoXmlBean.getVideoSrc() != null) {
                // This overwrites the video ID copied from the JSON "mediaId" field with the ID
                // the request was made for.
                videoXmlBean.setVideoId(mediaId);
                VideoXmlBeanCache.getInstance().put(mediaId, videoXmlBean);
                callback.onSuccess(videoXmlBean);
            } else {
                Log.e("MediaJsonUtils", "videoXmlBean is null");
            }
        }
    };

    /**
     * Creates instance of this class.
     */
    public MediaJsonUtils(Context ctx) {

        context = ctx;
        // The device type is read once here; the resulting "tablet" or "phone" key is what
        // parseMediaJson looks up under "media" unless setPlatformId replaces it.
        platformId = detectPlatformId();
    }

    /**
     * Gets the singleton instance, creating it on first use.
     */
    public static MediaJsonUtils getInstance(Context ctx) {

        // Only the first caller's context is kept; later calls return the same instance and ignore
        // their ctx argument.
        if (instance == null) {
            instance = new MediaJsonUtils(ctx);
        }

        return instance;
    }

    /**
     * Create a VideoXmlBean.
     */
    public void createVideoXmlBean(String mediaId, MediaJsonCallback callback) {

        // The field starts with a built-in template, so the configured data source is only used
        // after setUrl(null); once loaded it replaces the field for later requests.
        if (url == null) {
            url = ConfigLoader.getDataSrc();
        }

        String requestUrl;
        // If the configured source is also null, the request ends here with code 10000 and nothing
        // is fetched.
        if (url != null) {
            // The stored template is kept, and the expanded URL is used for this request only.
            requestUrl = url.replace("${mediaId}", mediaId);
        } else {
            // This reports directly to the caller of this request.
            callback.onFailure(Error.NETWORK_ERROR.getCode(), "CVP isn't configured");
            return;
        }

        Log.v("MediaJsonUtils", "downloadMediaJson|url=" + requestUrl);

        // The ID and callback are stored on the shared instance, and restored for each response
        // from the values of the request that produced it.
        this.mediaId = mediaId;
        this.callback = callback;
        final String requestMediaId = mediaId;
        final MediaJsonCallback requestCallback = callback;

        // The client is created on the first request and reused for every later one.
        if (networkClient == null) {
            Log.v("MediaJsonUtils", "downloadMediaJson|NetworkClient.socketTimeout=" +
                NetworkClient.getSocketTimeout());
            networkClient = new NetworkClient();
        }

        networkClient.get(requestUrl, new NetworkClientCallback() {

            @Override
            public void onFailure(Throwable t, String e) {
                // Both fields are reassigned before delegating because networkCallback,
                // parseMediaJson and reportError read the fields rather than parameters.
                MediaJsonUtils.this.mediaId = requestMediaId;
                MediaJsonUtils.this.callback = requestCallback;
                networkCallback.onFailure(t, e);
            }

            @Override
            public void onSuccess(String res) {
                MediaJsonUtils.this.mediaId = requestMediaId;
                MediaJsonUtils.this.callback = requestCallback;
                networkCallback.onSuccess(res);
            }
        });
    }

    /**
     * Detect platform ID.
     *
     * @return  platform ID
     */
    private String detectPlatformId() {

        return (SystemUtils.isTabletDevice(context) ? "tablet" : "phone");
    }

    /**
     * Gets an array of DRM IDs.
     *
     * @return  DRM IDs
     */
    public String[] getDrmIds() {
        return drmIds;
    }

    /**
     * Gets the media ID.
     *
     * @return  media ID
     */
    public String getMediaId() {
        return mediaId;
    }

    /**
     * Gets the platform ID.
     *
     * @return  platform ID
     */
    public String getPlatformId() {
        return platformId;
    }

    /**
     * Gets the media JSON URL.
     *
     * @return  media JSON URL
     */
    public String getUrl() {
        return url;
    }

    /**
     * Notifies the callback of the error and throws a MediaJSONException.
     *
     * @throws MediaJSONException
     */
    private void reportError(Error error) throws MediaJSONException {

        // Notifying before throwing means the single catch in parseMediaJson needs no error
        // details, since the callback already has code and message.
        callback.onFailure(error.getCode(), error.getMessage());

        throw new MediaJSONException(error.getMessage());
    }

    /**
     * Parses a media JSON string into a VideoXmlBean instance.
     */
    private VideoXmlBean parseMediaJson(String mediaJSON) {

        // Declared outside the lookup branches because the DRM object found there is read
        // throughout the rest of parsing.
        JSONObject dataObj = null;

        try {
            JSONObject jsonObj = new JSONObject(mediaJSON);

            if (jsonObj.has("media")) {
                JSONObject mediaObj = jsonObj.getJSONObject("media");

                if (mediaObj.has(platformId)) {
                    JSONObject platformObj = mediaObj.getJSONObject(platformId);
                    boolean hasDrmId = false;

                    // Array order decides which DRM object wins: with the default {"bulkaes",
                    // "unprotected"}, a platform object holding both yields the "bulkaes" one.
                    for (String drmId : drmIds) {
                        if (platformObj.has(drmId)) {
                            dataObj = platformObj.getJSONObject(drmId);
                            hasDrmId = true;
                            break;
                        }
                    }

                    if (!hasDrmId) {
                        Log.v("MediaJsonUtils", "Missing object for DRM id(s) - " +
                            Arrays.toString(drmIds));

                        reportError(Error.PARSE_ERROR_DRM);
                    }
                } else {
                    Log.v("MediaJsonUtils", "Missing object for platform id - " + platformId);

                    reportError(Error.PARSE_ERROR_PLATFORM);
                }
            } else {
                Log.v("MediaJsonUtils", "Missing object for media id - " + mediaId);

                reportError(Error.PARSE_ERROR_MEDIA);
            }

            // Collects string settings as they are parsed; it is attached to the bean only at the
            // end, once every required field has passed.
            Map<String, String> dataMap = new HashMap<String, String>();
            VideoXmlBean videoXmlBean = new VideoXmlBean();

            String strval;
            boolean boolval = false;

            // One value fills both the data map and the bean's Freewheel and video IDs; a missing
            // key stops parsing with code 20004.
            if (jsonObj.has("mediaId")) {
                strval = jsonObj.getString("mediaId");

                dataMap.put("mediaId", strval);
                videoXmlBean.setFreewheelId(strval);
                videoXmlBean.setVideoId(strval);
            } else {
                reportError(Error.PARSE_ERROR_MEDIA_ID);
            }

            if (jsonObj.has("type")) {
                strval = jsonObj.getString("type");

                // The match is exact and case-sensitive, so "live" gives isLive "true" and any
                // other type gives "false"; feedType is read only for live streams.
                boolval = strval.equals("live");
                dataMap.put("isLive", Boolean.toString(boolval));

                if (boolval && jsonObj.has("feedType")) {
                    strval = jsonObj.getString("feedType");
                    dataMap.put("feedType", strval);
                }
            } else {
                reportError(Error.PARSE_ERROR_TYPE);
            }

            if (jsonObj.has("network")) {
                strval = jsonObj.getString("network");
                dataMap.put("network", strval);
                // The same network value is stored under two keys.
                dataMap.put("scheduleInstance", strval);
            } else {
                reportError(Error.PARSE_ERROR_NETWORK);
            }

            if (jsonObj.has("validation")) {
                JSONObject validationObj = jsonObj.getJSONObject("validation");

                // Validation is optional; only a true "val0" adds validatorType "0", while false
                // or an absent key leaves it out, and a non-boolean value throws and becomes code
                // 20000.
                if (validationObj.has("val0")) {
                    Boolean validation = validationObj.getBoolean("val0");

                    if (validation != null && validation) {
                        dataMap.put("validatorType", "0");
                    }
                }
            }

            // secureUrl is preferred over url when both exist; with neither, parsing stops with
            // code 20007.
            if (dataObj.has("secureUrl")) {
                strval = dataObj.getString("secureUrl");
                videoXmlBean.setVideoSrc(strval);
            } else if (dataObj.has("url")) {
                strval = dataObj.getString("url");
                videoXmlBean.setVideoSrc(strval);
            } else {
                reportError(Error.PARSE_ERROR_URL);
            }

            if (dataObj.has("assetId")) {
                strval = dataObj.getString("assetId");
                dataMap.put("assetId", strval);
            }

            // The type check means a contentSegments value that is not an array is skipped instead
            // of raising a parse error.
            if (dataObj.has("contentSegments") &&
                dataObj.get("contentSegments") instanceof JSONArray) {
                JSONArray contentSegmentsArray = dataObj.getJSONArray("contentSegments");

                // Without an adType key the actions use "c4" and no actionType is put in the data
                // map.
                String adType = "c4";
                Action action;

                if (dataObj.has("adType")) {
                    adType = dataObj.getString("adType");
                    dataMap.put("actionType", adType);
                }

                if (contentSegmentsArray != null) {
                    for (int i = 0; i < contentSegmentsArray.length(); i++) {
                        action = new Action();
                        action.setType(adType);

                        // A segment lacking start or duration throws and is reported as code
                        // 20000; times are truncated, so start 12.5 with duration 30.2 gives start
                        // 12 and end (int) 42.7 = 42.
                        Double startTime =
                            contentSegmentsArray.getJSONObject(i).getDouble("start");
                        Double duration =
                            contentSegmentsArray.getJSONObject(i).getDouble("duration");
                        action.setStartTime(startTime.intValue());

                        int adEndTime = (int) (startTime + duration);
                        action.setEndTime(adEndTime);

                        videoXmlBean.addAction(action);
                    }
                }

            }

            if (dataObj.has("playlistProtection")) {
                strval = dataObj.getString("playlistProtection");

                // authTokenType is stored whenever the key exists, even as an empty string, but
                // authType "auth" is added only for a non-empty value.
                dataMap.put("authTokenType", strval);

                if (strval != null) {
                    if (!strval.isEmpty()) {
                        dataMap.put("authType", "auth");
                    }
                }
            }

            if (dataObj.has("totalRuntime")) {
                // Truncated to a whole number, so 95.9 becomes 95.
                Double totalRuntime = dataObj.getDouble("totalRuntime");
                if (totalRuntime != null) {
                    videoXmlBean.setTrt(totalRuntime.intValue());
                }
            }

            if (dataObj.has("captions")) {
                // Unlike contentSegments, a non-array value here throws and becomes code 20000.
                // Track IDs count from 1 and the label joins language and ID, so "en" at index 0
                // becomes track 1 labelled "en 1".
                JSONArray artifactArray = dataObj.getJSONArray("captions");

                if (artifactArray != null) {
                    List<ClosedCaptionTrack> ccList = new ArrayList<ClosedCaptionTrack>();

                    for (int i = 0; i < artifactArray.length(); i++) {
                        String strLoc = artifactArray.getJSONObject(i).getString("location");
                        String strType = artifactArray.getJSONObject(i).getString("type");
                        String strLang = artifactArray.getJSONObject(i).getString("language");

                        String strDislayLabel = strLang + " " + (i + 1);

                        ccList.add(new ClosedCaptionTrack((i + 1), strLoc, strType, strLang,
                            strDislayLabel));
                    }

                    videoXmlBean.setClosedCaptionTracks(ccList);
                }
            }

            if (dataObj.has("contentMetadata") &&
                dataObj.get("contentMetadata") instanceof JSONArray) {
                JSONArray crawlArray = dataObj.getJSONArray("contentMetadata");

                if (crawlArray != null) {
                    for (int i = 0; i < crawlArray.length(); i++) {
                        // Entries without a type, or with any type other than "endCredits", are
                        // ignored; each match becomes a playhead-triggered countdown event using
                        // the same truncation as the ad segments.
                        if (crawlArray.getJSONObject(i).has("type")) {
                            String crawlType = crawlArray.getJSONObject(i).getString("type");

                            if (crawlType.equals("endCredits")) {
                                CustomTimingEvent crawlEvent = new CustomTimingEvent();
                                crawlEvent.setTriggerType(CustomTimingEvent.EVENT_TYPE.PLAYHEAD);
                                crawlEvent.setFrequency(CustomTimingEvent.FREQUENCY.MULTIPLE);
                                crawlEvent.setBehavior(CustomTimingEvent.BEHAVIOR.COUNTDOWN_WITH_EXIT);
                                crawlEvent.getCustomTimingEventResponse().
                                    setDescription("SqueezeCredit");
                                Double startTime =
                                    crawlArray.getJSONObject(i).getDouble("start");
                                Double duration =
                                    crawlArray.getJSONObject(i).getDouble("duration");
                                crawlEvent.setOriginalStartTime(startTime.intValue());
                                int adEndTime = (int) (startTime + duration);
                                crawlEvent.setOriginalEndTime(adEndTime);
                                videoXmlBean.addCustomTimingEvent(CustomTimingEvent.EVENT_TYPE.PLAYHEAD,
                                    crawlEvent);
                            }
                        }
                    }
                }
            }

            videoXmlBean.setDataMap(dataMap);
            // Called last, after every action, caption track and timing event has been added to
            // the bean.
            videoXmlBean.setContentBreaks();

            return videoXmlBean;

        } catch (MediaJSONException mje) {
            mje.printStackTrace();
        } catch (Exception e) {
            // Covers malformed JSON, wrong value types and missing fields inside arrays, all
            // reported as code 20000.
            callback.onFailure(Error.MEDIA_JSON_PARSE_ERROR.getCode(),
                Error.MEDIA_JSON_PARSE_ERROR.getMessage());
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Sets the DRM IDs.
     */
    public void setDrmIds(String[] drmIds) {
        // Changes which DRM objects are tried, and in what order, for later parses.
        this.drmIds = drmIds;
    }

    /**
     * Sets the platform ID.
     */
    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    /**
     * Sets the media JSON URL.
     */
    public void setUrl(String url) {
        // The template should contain "${mediaId}" to be expanded per request; null makes the next
        // request fall back to ConfigLoader.getDataSrc().
        this.url = url;
    }
}
