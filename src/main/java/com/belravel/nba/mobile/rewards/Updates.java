package com.belravel.nba.mobile.rewards;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The loyalty server's answer to an updates request: the achievements and notifications that
 * happened since the last processed server sequence number, in order.
 */
public class Updates extends ArrayList<Updates.Update>
{
	private static final long serialVersionUID = 1L;

	public static class Update
	{
		public enum UpdateType
		{
			ACHIEVEMENT, NOTIFICATION, UNKNOWN;

			public static UpdateType fromString(String type)
			{
				String t = type == null ? "" : type.toUpperCase(Locale.US);
				if (t.equals("ACHIEVEMENT"))
					return ACHIEVEMENT;
				if (t.equals("NOTIFICATION"))
					return NOTIFICATION;
				return UNKNOWN;
			}
		}

		public UpdateType type;
		public int sequenceNumber;
		public Achievement achievement;
		public Notification notification;

		public Update(Node node)
		{
			type = UpdateType.fromString(node.getAttributeWithName("Type"));
			sequenceNumber = node.getIntAttributeWithName("SequenceNumber", -1);
			if (type == UpdateType.ACHIEVEMENT)
				achievement = new Achievement(node.getChildWithName("Achievement"));
			else if (type == UpdateType.NOTIFICATION)
				notification = new Notification(node.getChildWithName("Notification"));
		}
	}

	public Updates(Node node)
	{
		for (Node updateNode : node.getChildWithName("Updates").getChildrenWithName("Update"))
			add(new Update(updateNode));
	}

	/** The highest server sequence number among the updates, or -1 when there are none. */
	public int latestUpdateSequenceNumber()
	{
		int latest = -1;
		for (Update update : this)
			latest = Math.max(latest, update.sequenceNumber);
		return latest;
	}

	public boolean hasNotifications()
	{
		for (Update update : this)
			if (update.type == Update.UpdateType.NOTIFICATION && update.notification.type == Notification.Type.REJECTED)
				return true;
		return false;
	}

	public boolean hasMultipleAchievements()
	{
		int count = 0;
		for (Update update : this)
			if (update.type == Update.UpdateType.ACHIEVEMENT)
				count++;
		return count > 1;
	}

	public int totalPointsAwarded()
	{
		int total = 0;
		for (Update update : this)
			if (update.type == Update.UpdateType.ACHIEVEMENT)
				total += update.achievement.pointValue;
		return total;
	}

	/** The title of the achievement with the highest sequence number, or "" when there is none. */
	public String getLatestAchievementName()
	{
		Update latest = null;
		for (Update update : this)
			if (update.type == Update.UpdateType.ACHIEVEMENT && (latest == null || update.sequenceNumber >= latest.sequenceNumber))
				latest = update;
		return latest == null ? "" : latest.achievement.title;
	}
}
