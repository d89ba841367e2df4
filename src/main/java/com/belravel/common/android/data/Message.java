/*
 * Holds one push message, filled by Gson from the JSON keys named in the annotations or built
 * directly by compatMessageFrom. Equality, hashing and ordering all use only the receive time. Two
 * messages stamped in the same millisecond therefore count as equal, and sorting puts the newest
 * first.
 */
package com.belravel.common.android.data;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Message implements Comparable<Message>{
	@SerializedName("title")
	protected String mTitle;
	@SerializedName("alert")
	protected String mAlert;
	@SerializedName("app_id")
	protected String mAppId;
	@SerializedName("tag")
	protected String mTag;
	@SerializedName("payload")
	protected String mPayload;
	@SerializedName("badge")
	protected String mBadge;
	@SerializedName("sound")
	protected String mSound;
	@SerializedName("receive_time")
	protected long mReceiveTime;

	protected boolean isSelected = false;
    protected boolean isSeen = false;
	protected boolean isThirdPartyMessage = false;

	public boolean isSelected() {
		return isSelected;
	}
	
	public void setSelected(boolean selected) {
		isSelected = selected;
	}

    public void setSeen(boolean isSeen) {
        this.isSeen = isSeen;
    }

    public boolean isSeen() {
        return isSeen;
    }

	public String getTitle() {
		return mTitle;
	}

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

	public boolean isThirdPartyMessage() {
		return isThirdPartyMessage;
	}

	/**
	 * Builds a message locally rather than from JSON. Badge and sound stay null, and the receive
	 * time is the current clock, which also becomes the message's identity for equals and
	 * hashCode.
	 */
	public static Message compatMessageFrom(String alert, String tag, String payload, String appId, String title) {
		Message message = new Message();
		message.mAlert = alert;
		message.mAppId = appId;
		message.mReceiveTime = System.currentTimeMillis();
		message.mTag = tag;
		message.mPayload = payload;
		message.mTitle = title;
		message.isThirdPartyMessage = false;
		return message;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (obj instanceof Message) {
			Message messageToCompare = (Message) obj;
			// Only the receive time is compared, so messages with different text but the same
			// timestamp are equal.
			return mReceiveTime == messageToCompare.mReceiveTime;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Hashes the same single field that equals uses, keeping the two consistent.
		return Objects.hash(mReceiveTime);
	}

	@Override
	public int compareTo(Message o) {
		// The arguments are swapped to give descending order. For example, this=100 and o=200
		// gives Long.compare(200,100)=1, so the older message sorts after the newer one.
		return Long.compare(o.mReceiveTime, this.mReceiveTime);
	}
}
