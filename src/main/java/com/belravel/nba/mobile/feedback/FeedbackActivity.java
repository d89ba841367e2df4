/*
 * Loads the feedback feed, shows a form, and posts the filled-in form back to that same feed.
 * onCreate takes the requested feedback type from the intent extra. loadWithNode turns the feed's
 * Type children into choices, and populate draws one selectable row for each of them. Row taps
 * change selectedType. Send checks that comments were entered, then posts the form on a background
 * thread and reports the result on the UI thread. A successful send closes the screen.
 */
package com.belravel.nba.mobile.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobileapp.R;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The feedback form: the feedback types from the feedback feed (one to pick, the "feedback type"
 * extra picks the first), name, email and comments; Send posts them back to the same feed.
 */
public class FeedbackActivity extends LoadingActivity
{
	/**
	 * Intent extra holding the id of the feedback type to select at first.
	 */
	public static final String EXTRA_FEEDBACK_TYPE = "feedback type";

	/**
	 * One Type node of the feed: its id is what gets sent, and its label and optional icon URL are
	 * what the row shows.
	 */
	static class FeedbackType
	{
		final String id;
		final String label;
		final String iconUrl;

		FeedbackType(Node node)
		{
			id = node.getAttributeWithName("Id");
			label = node.getAttributeWithName("Label");
			iconUrl = node.getAttributeWithName("IconUrl");
		}
	}

	private final ArrayList<FeedbackType> types = new ArrayList<>();
	/**
	 * Id of the chosen type; stays null until the extra supplies one or populate picks the first
	 * loaded type.
	 */
	private String selectedType;
	private LinearLayout typeFrame;
	private EditText nameInput, emailInput, commentsInput;
	private View sendButton;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The requested type is read before the base class setup runs, so it is in place before
		// any loading starts.
		selectedType = getIntent().getStringExtra(EXTRA_FEEDBACK_TYPE);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int getLoadingPath()
	{
		return R.string.LOADING_PATH_FEEDBACK;
	}

	@Override
	protected int getAnalyticsMajorResource()
	{
		return R.string.analytics_res_major_feedback;
	}

	@Override
	protected boolean loadRequired()
	{
		// The feed is fetched every time rather than only once.
		return true;
	}

	@Override
	protected boolean usesRefreshButton()
	{
		return false;
	}

	@Override
	protected void populateTitlebar()
	{
		super.populateTitlebar();
		// The send button is kept so onClick can tell it apart from the type rows.
		sendButton = titlebar.setRightTextButton(getString(R.string.feedback_send), R.layout.view_button_titlebar_wide, R.id.button_titlebar_text, this, BaseConfig.RESOURCE_VERSION);
	}

	@Override
	protected void populateViews()
	{
		setContentView(R.layout.feedback_activity);
		typeFrame = findViewById(R.id.feedback_type_frame);
		nameInput = findViewById(R.id.feedback_input_name);
		emailInput = findViewById(R.id.feedback_input_email);
		commentsInput = findViewById(R.id.feedback_input_comments);
	}

	@Override
	protected void loadWithNode(Node node)
	{
		// Emptied first so that a second load replaces the types instead of appending to them.
		types.clear();
		for (Node typeNode : node.getChildrenWithName("Type"))
		{
			types.add(new FeedbackType(typeNode));
		}
	}

	@Override
	protected void populate()
	{
		// The first type is chosen only when nothing was requested; a requested id that matches no
		// type leaves every row unselected but is still the one sent.
		if (selectedType == null && !types.isEmpty())
		{
			selectedType = types.get(0).id;
		}
		// The rows are rebuilt on each populate so they always match the latest loaded types.
		typeFrame.removeAllViews();
		for (FeedbackType type : types)
		{
			View row = inflate.inflate(R.layout.feedback_type_list_item, typeFrame, false);
			((TextView) row.findViewById(R.id.item_label)).setText(type.label);
			if (!TextUtils.isEmpty(type.iconUrl))
			{
				Picasso.get().load(type.iconUrl).into((ImageView) row.findViewById(R.id.item_icon));
			}
			// The tag marks the view as a type row and carries its type to onClick.
			row.setTag(type);
			row.setSelected(type.id.equals(selectedType));
			row.setOnClickListener(this);
			typeFrame.addView(row);
		}
		super.populate();
	}

	@Override
	public void onClick(View v)
	{
		if (v.getTag() instanceof FeedbackType)
		{
			selectedType = ((FeedbackType) v.getTag()).id;
			for (int i = 0; i < typeFrame.getChildCount(); i++)
			{
				// Only the tapped row ends up selected; every other row is deselected.
				typeFrame.getChildAt(i).setSelected(typeFrame.getChildAt(i) == v);
			}
		}
		else if (v == sendButton)
		{
			send();
		}
		else
		{
			// Clicks that are neither type rows nor Send go to the base class.
			super.onClick(v);
		}
	}

	private void send()
	{
		final String comments = commentsInput.getText().toString().trim();
		// Comments are required: if they are empty after trimming, a popup explains and nothing is
		// sent; name and email may be empty.
		if (comments.length() == 0)
		{
			Popup.popup(this, getString(R.string.feedback_title), getString(R.string.feedback_no_comments));
			return;
		}
		final HashMap<String, String> form = new HashMap<>();
		// A missing type is sent as an empty value, so every form value is non-null before it is
		// encoded.
		form.put("type", selectedType == null ? "" : selectedType);
		form.put("name", nameInput.getText().toString().trim());
		form.put("email", emailInput.getText().toString().trim());
		form.put("comments", comments);
		// The URL is built on the UI thread before the thread starts, so the post goes to the same
		// address the form was loaded from.
		final String url = buildLoadingUrl();
		// The network call runs off the main thread, and the popups are posted back to the UI
		// thread through runOnUiThread.
		new Thread()
		{
			@Override
			public void run()
			{
				HashMap<String, String> headers = new HashMap<>();
				headers.put("Content-Type", "application/x-www-form-urlencoded");
				Connection result = ConnectionFactory.getConnection(url, ConnectionFactory.RequestMethod.POST,
					formBody(form), headers, null, false);
				final boolean sent = result.successfulResponse();
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						// Success shows a popup and closes the screen; failure shows a popup and
						// leaves the form filled so the user can send again.
						if (sent)
							Popup.popupAndFinish(FeedbackActivity.this, getString(R.string.feedback_title), getString(R.string.feedback_sent));
						else
							Popup.popup(FeedbackActivity.this, getString(R.string.feedback_title), getString(R.string.feedback_failed));
					}
				});
			}
		}.start();
	}

	/**
	 * Encodes the form as URL-encoded key=value pairs joined by "&", in HashMap iteration order,
	 * so the order of the pairs is not fixed. For example, name "A B" with type "2" gives
	 * "name=A+B&type=2" or the same pairs in the other order. Every value must be non-null,
	 * because URLEncoder.encode does not accept null.
	 */
	static byte[] formBody(HashMap<String, String> form)
	{
		StringBuilder body = new StringBuilder();
		try
		{
			for (String key : form.keySet())
			{
				if (body.length() > 0) body.append('&');
				body.append(key).append('=').append(URLEncoder.encode(form.get(key), "UTF-8"));
			}
		}
		catch (UnsupportedEncodingException e)
		{
			// UTF-8 is always available in Java, so this only turns the checked exception into an
			// unchecked one.
			throw new IllegalStateException(e);
		}
		return body.toString().getBytes();
	}
}
