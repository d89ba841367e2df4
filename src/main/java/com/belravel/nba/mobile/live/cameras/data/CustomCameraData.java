package com.belravel.nba.mobile.live.cameras.data;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * The camera feed as the custom player reads it: the cameras and the one to start on.
 */
public class CustomCameraData extends ArrayList<CustomCameraAngle>
{
	private static final long serialVersionUID = 1L;

	public String defaultCameraID;

	public CustomCameraData(Node node)
	{
		defaultCameraID = node.getTextForChild("DefaultCameraId");
		for (Node camera : node.getChildrenWithName("Camera"))
			add(new CustomCameraAngle(camera));
	}
}
