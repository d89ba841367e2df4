/*
 * Push message record whose fields Gson maps to the JSON keys given in @SerializedName. Equality,
 * hashing and ordering all depend only on the receive time: two messages are equal when their
 * times match, and they sort newest first. compatMessageFrom builds a message from separate
 * strings, stamps it with the current time, and packs the action and URL into a JSON payload
 * string.
 */
package com.belravel.nba.mobile.messagecentre;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class Message implements Comparable<Message> {

    @SerializedName("title")
    private String mTitle;
    
    @SerializedName("alert")
    private String mAlert;

    @SerializedName("app_id")
    private String mAppId;

    @SerializedName("badge")
    private String mBadge;

    @SerializedName("payload")
    private String mPayload;

    /**
     * Milliseconds since the epoch when built by compatMessageFrom. It is the only key for equals,
     * hashCode and compareTo, so two messages stamped in the same millisecond count as duplicates
     * in a set.
     */
    @SerializedName("receive_time")
    private long mReceiveTime;

    @SerializedName("sound")
    private String mSound;

    @SerializedName("tag")
    private String mTag;

    /**
     * The only field that can change after construction, through setSeen.
     */
    @SerializedName("seen")
    private boolean mSeen;

    public String getTitle() { return mTitle; }
    public String getAlert() {
        return mAlert;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getBadge() {
        return mBadge;
    }

    public String getPayload() {
        return mPayload;
    }

    public long getReceiveTime() {
        return mReceiveTime;
    }

    public String getSound() {
        return mSound;
    }

    public String getTag() {
        return mTag;
    }

    public boolean isSeen() {
        return mSeen;
    }

    public void setSeen(boolean seen) {
        mSeen = seen;
    }

    /**
     * code is stored as the app id. Badge and sound stay null, and seen stays false. With
     * org.json, putting a null value removes the key, so a null gcmAction or gcmUrl is left out of
     * the payload.
     */
    public static Message compatMessageFrom(final String alerts,
                                            final String tag,
                                            final String gcmAction,
                                            final String gcmUrl,
                                            final String code,
                                            final String title) {

        Message message = new Message();
        message.mAlert = alerts;
        message.mAppId = code;
        message.mReceiveTime = System.currentTimeMillis();
        message.mTag = tag;
        JSONObject payloadJson = new JSONObject();

        try {
            payloadJson.put("action", gcmAction);
            payloadJson.put("ycAttachmentUrl", gcmUrl);
        } catch (JSONException exception) {
            // do nothing
        }

        // With both values null, the payload is the string "{}".
        message.mPayload = payloadJson.toString();
        message.mTitle = title;

        return message;
    }

    /**
     * Title, alert and payload are ignored, so messages with different content but the same
     * receive time are equal. This stays consistent with hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        }

        if(obj instanceof Message) {
            return mReceiveTime == (((Message)obj).mReceiveTime);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(mReceiveTime);
    }

    // newest messages sort first
    @Override
    public int compareTo(Message another) {
        // The arguments are swapped to give a descending order: for this=100 and another=200,
        // Long.compare(200, 100) is positive, so the older message sorts after.
        return Long.compare(another.mReceiveTime, mReceiveTime);
    }
}
