package com.belravel.nba.mobile.schedule.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * A team as the schedule feed describes it (the Team node of a schedule or of a game).
 */
public class Team implements Serializable {

	private static final long serialVersionUID = -2069566419838961208L;

	public final String id;
	public final String name;
	public final String full_name;
	public final String tricode;
	public final String record;
	public final String logo_url;

	public Team(Node node) {
		id = node.getAttributeWithName("Id");
		name = node.getAttributeWithName("Name");
		String full = node.getAttributeWithName("FullName");
		full_name = full.isEmpty() ? name : full;
		tricode = node.getAttributeWithName("TriCode");
		record = node.getAttributeWithName("Record");
		logo_url = node.getAttributeWithName("LogoUrl");
	}
}
