package com.belravel.nba.mobile.live.cameras.data;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * The live/replay camera feed: its cameras in order, and the text shown when none is available.
 */
public class CameraData extends ArrayList<CameraAngle>
{
	private static final long serialVersionUID = 1L;

	public String unavailable_text;

	public CameraData(Node node)
	{
		unavailable_text = node.getTextForChild("UnavailableText");
		for (Node camera : node.getChildrenWithName("Camera"))
			add(new CameraAngle(camera));
	}
}
