package com.belravel.nba.mobile.rewards;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * The account disclaimer (terms) a sign-in workflow shows before the user can go on.
 */
public class TermsDialogConfigData implements Serializable
{
	private static final long serialVersionUID = 6180342516419958843L;

	public String title;
	public String message;
	public String termsUrl;
	public String acceptLabel;
	public String declineLabel;

	public TermsDialogConfigData(Node node)
	{
		title = node.getTextForChild("Title");
		message = node.getTextForChild("Message");
		termsUrl = node.getTextForChild("TermsUrl");
		acceptLabel = node.getTextForChild("AcceptLabel");
		declineLabel = node.getTextForChild("DeclineLabel");
	}
}
