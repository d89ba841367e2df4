package com.belravel.nba.mobile.util;

/** Result of a TextPicker dialog: the option chosen, or the option under the wheel when cancelled. */
public interface TextPickerDialogListener
{
	void onSelection(String value);

	void onCancellation(String value);
}
