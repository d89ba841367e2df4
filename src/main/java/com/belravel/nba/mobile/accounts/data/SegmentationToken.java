/*
 * Holds a segmentation token and its expiry, built either from two strings or from an XML node
 * whose Token and ValidSpan children are read. Whether it is still usable is decided by
 * AccountUtils.isSessionValid from both values together.
 */
package com.belravel.nba.mobile.accounts.data;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.accounts.AccountUtils;
import com.belravel.nba.mobile.accounts.api.base.SSOResource;

import java.io.Serializable;

/**
 * The token that tells content servers which audience segments the user or device is in.
 */
public class SegmentationToken implements SSOResource, Serializable
{
	private static final long serialVersionUID = 2205471069231788416L;

	public String token;
	public String expiration;

	public SegmentationToken(String token, String expiration)
	{
		// A null token becomes an empty string, while the expiration is kept exactly as passed and
		// may be null.
		this.token = token != null ? token : "";
		this.expiration = expiration;
	}

	public SegmentationToken(Node node)
	{
		// The relative ValidSpan is turned into an absolute expiry, and three zeros are appended
		// to that text, so a numeric result is stored scaled by 1000.
		this(node.getTextForChild("Token"),
			 AccountUtils.absoluteExpiration(node.getTextForChild("ValidSpan"), false) + "000");
	}

	public boolean isValid()
	{
		return AccountUtils.isSessionValid(token, expiration);
	}
}
