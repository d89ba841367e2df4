package com.belravel.nba.mobile.messages;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * The messages feed: one Message per Message element, in feed order.
 */
public class MessageData extends ArrayList<Message>
{
	private static final long serialVersionUID = 1L;

	public MessageData(Node node)
	{
		for (Node messageNode : node.getChildrenWithName("Message"))
		{
			add(new Message(messageNode));
		}
	}
}
