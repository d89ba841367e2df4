package com.belravel.nba.mobile.rewards;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * The text a loyalty screen shows from the loyalty config: its title and description.
 */
public class LoyaltyConfigData implements Serializable
{
	private static final long serialVersionUID = 1L;

	public String title;
	public String description;

	public LoyaltyConfigData(Node node)
	{
		title = node.getTextForChild("Title");
		description = node.getTextForChild("Description");
	}
}
