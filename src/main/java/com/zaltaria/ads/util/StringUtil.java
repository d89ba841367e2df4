/*
 * True only for a non-null string with at least one character.
 */
package com.zaltaria.ads.util;

public final class StringUtil
{
	private StringUtil() { }

	public static boolean isNotNullOrEmpty(String value) {
		return value != null && value.length() > 0;
	}
}
