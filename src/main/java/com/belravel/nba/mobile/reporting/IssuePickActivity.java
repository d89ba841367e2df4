/*
 * Lets the user pick a report issue and then, in a second step, its subissue, using one ListView
 * whose adapter is swapped between the two lists. pickedIssue tells which step a tap belongs to:
 * null means the issues are showing. The choice goes back through NotificationActivity's static
 * ISSUE and SUBISSUE fields plus RESULT_OK, not through an Intent.
 */
package com.belravel.nba.mobile.reporting;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belravel.common.android.activity.YinzActivity;

import java.util.ArrayList;

/**
 * Picks the issue of a report from NotificationIssues, then its subissue when the issue has any
 * (unless subissues are disabled), and leaves the choice in NotificationActivity.ISSUE/SUBISSUE.
 */
public class IssuePickActivity extends YinzActivity
{
	public static final String EXTRA_SUBISSUES_DISABLED = "Issue Pick Activity extra subissues disabled";

	private ListView list;
	private String pickedIssue;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		list = new ListView(this);
		setContentView(list);
		final boolean subissuesDisabled = getIntent().getBooleanExtra(EXTRA_SUBISSUES_DISABLED, false);
		showChoices(NotificationIssues.issues);
		list.setOnItemClickListener((parent, view, position, id) -> {
			String choice = (String) parent.getItemAtPosition(position);
			if (pickedIssue == null)
			{
				pickedIssue = choice;
				// The subissue map may be absent; a null map, a missing entry or an empty list all
				// finish at once with an empty subissue.
				ArrayList<String> subs = NotificationIssues.subissues != null ? NotificationIssues.subissues.get(choice) : null;
				if (!subissuesDisabled && subs != null && !subs.isEmpty())
				{
					showChoices(subs);
					return;
				}
				finishWith(choice, "");
			}
			else
			{
				finishWith(pickedIssue, choice);
			}
		});
	}

	private void showChoices(ArrayList<String> choices)
	{
		list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
				choices != null ? choices : new ArrayList<String>()));
	}

	private void finishWith(String issue, String subissue)
	{
		NotificationActivity.ISSUE = issue;
		NotificationActivity.SUBISSUE = subissue;
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public String getAnalyticsMajorString()
	{
		return "NOTIFY_ISSUE_PICK";
	}
}
