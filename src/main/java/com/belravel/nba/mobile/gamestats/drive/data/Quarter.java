package com.belravel.nba.mobile.gamestats.drive.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One quarter of a football game: its drives in order (Drive nodes).
 */
public class Quarter implements Serializable {

	private static final long serialVersionUID = 4695585092617770419L;

	public final String name;
	public final ArrayList<Drive> drives = new ArrayList<>();

	public Quarter(Node node) {
		name = node.getAttributeWithName("Name");
		for (Node drive : node.getChildrenWithName("Drive")) {
			drives.add(new Drive(drive));
		}
	}
}
