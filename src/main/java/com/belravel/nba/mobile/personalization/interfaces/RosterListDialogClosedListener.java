package com.belravel.nba.mobile.personalization.interfaces;

import android.content.DialogInterface;

/** An activity hosting the roster list dialog, told when the dialog closes. */
public interface RosterListDialogClosedListener
{
	void handleDialogClose(DialogInterface dialog);
}
