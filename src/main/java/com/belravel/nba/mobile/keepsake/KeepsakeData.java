package com.belravel.nba.mobile.keepsake;

import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * The keepsake screen's feed: its title and description, the keepsakes to choose from, the label of
 * the share button and the link buttons shown under the result.
 */
public class KeepsakeData
{
	/** A button that opens an app link. */
	public static class WebLinkButton
	{
		public String label;
		public YCUrl ycUrl;

		public WebLinkButton(Node node)
		{
			label = node.getTextForChild("Label");
			ycUrl = new YCUrl(node.getTextForChild("Url"));
		}
	}

	public String title;
	public String description;
	public String share_label;
	public ArrayList<Keepsake> keepsakes = new ArrayList<>();
	public ArrayList<WebLinkButton> buttons = new ArrayList<>();

	public KeepsakeData(Node node)
	{
		title = node.getTextForChild("Title");
		description = node.getTextForChild("Description");
		share_label = node.getTextForChild("ShareLabel");
		for (Node keepsake : node.getChildWithName("Keepsakes").getChildrenWithName("Keepsake"))
			keepsakes.add(new Keepsake(keepsake));
		for (Node button : node.getChildWithName("Buttons").getChildrenWithName("Button"))
			buttons.add(new WebLinkButton(button));
	}
}
