/*
 * Drives the last screen of a keepsake flow: a loading fragment fetches keepsake data, shows its
 * title, description and link buttons, and then walks the user through the State steps from
 * KeepsakeActivity. After loading, populate() calls setup(), which auto-selects the only keepsake
 * or asks for a pick. onResult() then receives the user's edited photo and either jumps to the
 * save step for overlays or posts the photo to the server on a worker thread. Worker threads and
 * callbacks change the state field and then post populateState() to the UI thread. populateState()
 * maps each state to button labels, visibility and the preview image.
 */
package com.belravel.nba.mobile.keepsake;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.fragment.DataLoader;
import com.belravel.common.android.fragment.LoadingFragment;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.social.twitter.Shareable;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.BitmapUtils;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.FileSystemUtils;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.MediaFileScanner;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.WallpaperCache;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.Node;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.keepsake.KeepsakeActivity.State;
import com.belravel.nba.mobile.rewards.LoyaltyManager;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The fragment is its own click listener for every control, receives preview bitmaps from
 * WallpaperCache as an ImageCacheListener, and offers a plain-text system share through Shareable.
 */
public class KeepsakeResultFragment extends LoadingFragment implements View.OnClickListener, ImageCache.ImageCacheListener, Shareable
{
	/**
	 * Bundle key for the current step; onSaveInstanceState stores state.name() under it and
	 * onCreate reads it back with State.valueOf, so the stored text must be an enum constant name.
	 */
	private final static String ARG_STATE = "keepsake state";

	/**
	 * Current step of the flow; onClick, populate and populateState branch on it, and it is
	 * written both on the UI thread and from the save and submit worker threads.
	 */
	private State state;
	private DataLoader keepsakeLoader;
	private KeepsakeData data;
	private View rootView;
	/**
	 * True only when the loaded data held exactly one keepsake (set in setup); only then does S0
	 * show that keepsake's preview in the thumbnail.
	 */
	private boolean single_keepsake;
	private boolean all_previews_loaded;

	// UI elements
	private TextView title, description;
	private LinearLayout buttonFrame;
	private Button buttonSelect;
	private Button buttonSubmit;
	private Button buttonShare;
	private ImageView previewThumb;
	private TextView previewText;

	// Content objects
	private Keepsake selectedKeepsake;
	/**
	 * Bitmap shown in the thumbnail in S1, S3 and S4 and inserted into the media store by
	 * shareImage; it is decoded either from the edited temp file or from the server's reply.
	 */
	private Bitmap resultPhoto; 
	/**
	 * Raw bytes returned by the rendering server; saveResultImageSync writes them to disk
	 * unchanged.
	 */
	private byte[] resultPhotoBytes;
	private Bitmap previewPhoto;
	/**
	 * Path of the edited photo handed back in onResult; non-WARP saves rename this file into the
	 * media directory.
	 */
	private String photoTempPath;
	/**
	 * Set by either save path; the share button refuses to share while this is null and asks the
	 * user to save first.
	 */
	private File savedFile;

	/**
	 * No arguments bundle is attached; onCreate decides the starting state from the saved instance
	 * state alone.
	 */
	public static KeepsakeResultFragment newInstance()
	{
		KeepsakeResultFragment f = new KeepsakeResultFragment();
		return f;
	}

	@Override			  
	public void onCreate(Bundle savedInstanceState)
	{
		// A fresh start clears the shared ImageCache and begins at NEED_PREVIEW, while a
		// recreation restores the saved step name; either way state is assigned before
		// super.onCreate runs.
		if (savedInstanceState == null)
		{
			ImageCache.clearCache();
			DLog.v("Keepsake", "state was null");
			state = State.NEED_PREVIEW;
		}
		else
		{
			state = State.valueOf(savedInstanceState.getString(ARG_STATE));
			DLog.v("Keepsake", "Found state in on create: "+state);
		}

		super.onCreate(savedInstanceState);
	}

	public void onResume()
	{
		super.onResume();
		
		// The host's submit button is hidden on every resume; populateState hides it again on each
		// redraw.
		KeepsakeActivity keepsakeActivity = (KeepsakeActivity)getActivity();
		
		if (keepsakeActivity != null)
			keepsakeActivity.showSubmitButton(false);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		View root = inflater.inflate(R.layout.keepsake_result_fragment, container, false);

		// Kept so populateViews can look up child views; populateViews depends on onCreateView
		// having already run.
		rootView = root;

		return root;
	}

	public void onSaveInstanceState(Bundle savedState)
	{
		super.onSaveInstanceState(savedState);
		savedState.putCharSequence(ARG_STATE, state.name());
		// The selected keepsake is stored under the same extra key that onResult reads from the
		// returned intent.
		savedState.putSerializable("Keepsake Edit Activity extra selected keepsake", selectedKeepsake);
		DLog.v("Keepsake", "Saving instance state");
	}

	@Override
	public void onDestroy() 
	{
		super.onDestroy();
		DLog.v("Keepsake", "CALLING ON DESTROY IN RESULT ACTIVITY");
	}

	@Override
	protected void populateViews()
	{

		// All four clickable views share this fragment's onClick, which tells them apart by
		// identity and then by state.
		buttonSelect = (Button)rootView.findViewById(R.id.keepsake_button_select_photo);
		buttonSelect.setOnClickListener(this);

		buttonSubmit = (Button)rootView.findViewById(R.id.keepsake_button_submit);
		buttonSubmit.setOnClickListener(this);

		buttonShare = (Button)rootView.findViewById(R.id.keepsake_button_share);
		buttonShare.setOnClickListener(this);

		previewThumb = (ImageView)rootView.findViewById(R.id.keepsake_result_thumb);
		previewThumb.setOnClickListener(this);

		title = (TextView)rootView.findViewById(R.id.keepsake_title);
		// Title and description stay invisible until populate() has loaded text to show.
		title.setVisibility(View.INVISIBLE);
		description = (TextView)rootView.findViewById(R.id.keepsake_description);
		description.setVisibility(View.INVISIBLE);
		previewText = (TextView)rootView.findViewById(R.id.keepsake_result_text);
		
		buttonFrame = (LinearLayout)rootView.findViewById(R.id.network_button_frame);
		// Hidden until populate() inflates at least one link button into it.
		buttonFrame.setVisibility(View.GONE);
	}

	/**
	 * Touches views directly, so it must run on the UI thread; code on other threads goes through
	 * postPopulateState instead.
	 */
	private void populateState()
	{
		DLog.v("Keepsake", "Calling populateState() for state: "+state);
		KeepsakeActivity keepsakeActivity = (KeepsakeActivity)getActivity();
		
		if (keepsakeActivity != null)
			keepsakeActivity.showSubmitButton(false);
		
		switch (state)
		{
		// Nothing is picked yet: every action button is hidden, and the thumbnail shows a
		// placeholder with prompt text; tapping it opens the picker in onClick.
		case NEED_PREVIEW:
			buttonSelect.setEnabled(false);
			buttonSelect.setVisibility(View.INVISIBLE);
			buttonSubmit.setEnabled(false);
			buttonSubmit.setVisibility(View.INVISIBLE);
			buttonShare.setEnabled(false);
			buttonShare.setVisibility(View.INVISIBLE);

			previewThumb.setImageResource(R.drawable.keepsake_photo_missing);
			previewText.setText(R.string.keepsake_text_button_select_template);
			previewText.setVisibility(View.VISIBLE);
			break;

		// Only the select button is shown, labelled for taking a photo; submit is GONE rather than
		// INVISIBLE, so it takes no layout space.
		case S0_NEED_PHOTO:
			buttonSelect.setText(R.string.keepsake_text_button_select_s0);
			buttonSelect.setEnabled(true);
			buttonSelect.setVisibility(View.VISIBLE);

			buttonSubmit.setText(R.string.keepsake_text_button_submit_s0);
			buttonSubmit.setEnabled(false);
			buttonSubmit.setVisibility(View.GONE);

			buttonShare.setEnabled(false);
			buttonShare.setVisibility(View.INVISIBLE);

			// The preview is drawn only in single-keepsake mode. A cached bitmap is set at once;
			// otherwise a spinner is shown, and onImageRetreived later sets the image and hides
			// the spinner.
			if (single_keepsake)
			{
				if (selectedKeepsake != null)
				{
					if (WallpaperCache.containsImageForUrl(selectedKeepsake.preview_url) == true)
					{
						DLog.v("Keepsake", "Found cached keepsake preivew and setting");
						previewThumb.setImageBitmap(WallpaperCache.cachedImageForUrl(selectedKeepsake.preview_url));
					}
					else
					{
						DLog.v("Keepsake", "SHowing spinner and retreiving from wallpaper cache for url: "+selectedKeepsake.preview_url);
						
						showSpinner();
						WallpaperCache.retreiveImage(handler, selectedKeepsake.preview_url, this, selectedKeepsake); // will callback to onImageRetreived()
					}
				}
				else
				{
					DLog.v("Keepsake", "NOT setting keepsake iamge");
				}
			}
			else
			{
				DLog.v("Keepsake", "NOT setting keepsake iamge");
			}

			previewText.setVisibility(View.INVISIBLE);
			break;

		// Server rendering is pending or has failed: all buttons are hidden and the thumbnail
		// shows resultPhoto, which may be null.
		case S1_EDIT:
			buttonSelect.setText(R.string.keepsake_text_button_select_s1);
			buttonSelect.setVisibility(View.INVISIBLE);

			buttonSubmit.setText(R.string.keepsake_text_button_submit_s0);
			buttonSubmit.setEnabled(true);
			buttonSubmit.setVisibility(View.INVISIBLE);

			buttonShare.setEnabled(false);
			buttonShare.setVisibility(View.INVISIBLE);
			if (resultPhoto == null)
				DLog.v("Keepsake", "Just set user thumb to null because userPhoto is null");
			previewThumb.setImageBitmap(resultPhoto);
			previewText.setVisibility(View.INVISIBLE);
			break;

		// Everything is disabled and hidden; the thumbnail is left as it was.
		case S2_SUBMITTING:
			buttonSelect.setText(R.string.keepsake_text_button_select_s1);
			buttonSelect.setEnabled(false);
			buttonSelect.setVisibility(View.INVISIBLE);

			buttonSubmit.setText(R.string.keepsake_text_button_submit_s0);
			buttonSubmit.setEnabled(false);
			buttonSubmit.setVisibility(View.INVISIBLE);

			buttonShare.setEnabled(false);
			buttonShare.setVisibility(View.INVISIBLE);
			break;

		// A result is ready: the select button becomes Save, submit becomes Reset and share is
		// enabled, matching the S3 branches in onClick.
		case S3_WAIT_SAVE:
			buttonSelect.setText(R.string.keepsake_text_button_save);
			buttonSelect.setEnabled(true);
			buttonSelect.setVisibility(View.VISIBLE);

			buttonSubmit.setText(R.string.keepsake_text_button_reset);
			buttonSubmit.setEnabled(true);
			buttonSubmit.setVisibility(View.VISIBLE);

			buttonShare.setEnabled(true);
			buttonShare.setVisibility(View.VISIBLE);

			previewThumb.setImageBitmap(resultPhoto);
			previewText.setVisibility(View.INVISIBLE);

			BitmapUtils.memoryCheck();
			break;

		// A save is running: Reset is disabled, and the visible Save button does nothing because
		// onClick ignores it in S4.
		case S4_SAVING:
			buttonSelect.setText(R.string.keepsake_text_button_save);
			buttonSelect.setVisibility(View.VISIBLE);

			buttonSubmit.setText(R.string.keepsake_text_button_reset);
			buttonSubmit.setEnabled(false);
			buttonSubmit.setVisibility(View.VISIBLE);

			buttonShare.setEnabled(true);
			buttonShare.setVisibility(View.VISIBLE);

			previewThumb.setImageBitmap(resultPhoto);
			previewText.setVisibility(View.INVISIBLE);
			break;

		default:
			break;
		}
	}

	/**
	 * Lets setup, callbacks and worker threads request a redraw for the current state without
	 * touching views off the UI thread.
	 */
	private void postPopulateState()
	{
		Runnable r = new Runnable()
		{
			@Override
			public void run()
			{
				populateState();
			}
		};

		postOnUiThread(r);
	}	

	@Override
	protected void initLoaders() 
	{
		super.initLoaders();
		// Loader id 0 with loadRequired always true, so every dispatch fetches
		// LOADING_PATH_KEEPSAKE; the parsed reply comes back through loadWithNode and then
		// populate.
		keepsakeLoader = new DataLoader(0, this)
		{
			@Override
			protected int getLoadingPath()
			{
				return R.string.LOADING_PATH_KEEPSAKE;
			}
			
			@Override
			protected boolean loadRequired() 
			{
				return true;
			}
		};
	}

	@Override
	protected void dispatchLoaders() 
	{
		super.dispatchLoaders();
		keepsakeLoader.dispatchLoad(true);
	}

	@Override
	protected void dispatchLoadersRefresh(boolean ignoreTimeout)
	{
		super.dispatchLoadersRefresh(ignoreTimeout);
		keepsakeLoader.refresh(ignoreTimeout);
	}

	@Override
	public boolean isLoading()
	{
		// Reports only the keepsake loader, not any loaders the base class may run.
		return keepsakeLoader.isLoading();
	}

	@Override
	protected void loadWithNode(int loaderId, Node n)
	{
		// Replaces the previous data on each load; populate and setup read this object.
		data = new KeepsakeData(n);
	}

	@Override
	protected void populate(int loaderId)
	{
		super.populate(loaderId);

		DLog.v("Keepsake", "Calling populate()");

		Resources res = getResources();

		// An empty server title falls back to the keepsake_title string. The description falls
		// back to the multi text when there is more than one keepsake (for example, 3 keepsakes
		// gives keepsake_description_multi) and to the single text otherwise.
		if (data.title.length() > 0)
		{
			title.setText(data.title);
			title.setVisibility(View.VISIBLE);
		}
		else
		{
			title.setText(res.getString(R.string.keepsake_title));
		}
		title.setVisibility(View.VISIBLE);

		if (data.description.length() > 0)
		{
			description.setText(data.description);
			description.setVisibility(View.VISIBLE);
		}
		else
		{
			description.setText(res.getString(data.keepsakes.size() > 1 ? R.string.keepsake_description_multi : R.string.keepsake_description));
		}
		description.setVisibility(View.VISIBLE);

		// Create the buttons and attach them dynamically. Hide the holder in case there are no buttons
		buttonFrame.removeAllViews();				

		for(final KeepsakeData.WebLinkButton button: data.buttons)
		{	
			View v = inflate.inflate(R.layout.button_page_full_no_icon_no_bg, null);
			// Captured per iteration so each button's listener resolves its own link with
			// PUSH_TOP.
			final YCUrl url = button.ycUrl;
			TextView buttonText = ((TextView)v.findViewById(R.id.button_text));

			buttonText.setText(button.label);
			buttonText.setOnClickListener(
					new View.OnClickListener()
					{
						@Override
						public void onClick(View view) 
						{
							YCUrlResolver.get().resolveUrl(url, getActivity(), URLResolver.LaunchType.PUSH_TOP);
						}
					});

			buttonFrame.addView(v);
		}
		// The frame is shown only when at least one link button was added.
		buttonFrame.setVisibility((data.buttons.size() > 0) ? View.VISIBLE : View.GONE);

		// Update the share button if we have anything to put there
		if (data.share_label.length() > 0)
			buttonShare.setText(data.share_label);

		// setup() overwrites state and selectedKeepsake, so it runs only before a photo exists; a
		// refresh in a later step keeps the user's photo and result.
		if ((state == State.NEED_PREVIEW) || (state == State.S0_NEED_PHOTO))	
		{
			DLog.v("Keepsake", "Calling setup() from populate()");
			setup();
		}
	}

	/**
	 * Tag is the keepsake passed to WallpaperCache.retreiveImage. The bitmap is applied only if
	 * that keepsake's id still matches selectedKeepsake, so a preview arriving after the selection
	 * changed is dropped; the view update is posted to the UI thread.
	 */
	@Override
	public void onImageRetreived(String url, final Bitmap image, Object tag)
	{
		final Keepsake keepsake = (Keepsake)tag;
		DLog.v("Keepsake", "Called back to image retrieved: ");

		if (image != null)
		{
			if (selectedKeepsake != null)
			{
				if (selectedKeepsake.id.equals(keepsake.id) == true)
				{	
					Runnable r = new Runnable()
					{
						@Override
						public void run()
						{
							DLog.v("Keepsake", "Posting image and hiding spinner: ");
							previewThumb.setImageBitmap(image);
							hideSpinner();
						}
					};

					postOnUiThread(r);
					BitmapUtils.memoryCheck(image);
					return;
				}
			}
		}

		DLog.v("Keepsake", "selectedKeepsake null: "+(selectedKeepsake == null)+" id match: "+(selectedKeepsake != null && selectedKeepsake.id.equals(keepsake.id)));
	}

	/**
	 * Returns early until data has loaded. Exactly one keepsake selects it and moves to S0; zero
	 * or several keepsakes stay at NEED_PREVIEW for the picker. The activity is then told which
	 * mode applies, and a redraw is posted.
	 */
	private void setup()
	{
		if (data == null)
		{
			DLog.v("Keepsake", "setup 1");
			return;
		}

		if (data.keepsakes.size() == 1)
		{
			DLog.v("Keepsake", "setup 2");
			selectedKeepsake = data.keepsakes.get(0);
			state = State.S0_NEED_PHOTO;
			single_keepsake = true;
		}
		else
		{
			DLog.v("Keepsake", "setup 3");
			state = State.NEED_PREVIEW;
			single_keepsake = false;
		}
		
		KeepsakeActivity keepsakeActivity = (KeepsakeActivity)getActivity();
		if (keepsakeActivity != null)
			keepsakeActivity.setSingleKeepsake(single_keepsake);

		postPopulateState();

		BitmapUtils.memoryCheck();
	}

	@Override
	public void onClick(View v) 
	{
		KeepsakeActivity keepsakeActivity = (KeepsakeActivity)getActivity();

		if (keepsakeActivity == null)
			return;
		
		if (v.equals(previewThumb))
		{
			switch (state)
			{
			// Passes the whole keepsake list to the picker fragment under REQUEST_PICK_KEEPSAKE;
			// taps on the thumbnail in any other state are ignored.
			case NEED_PREVIEW:
				Bundle arguments = new Bundle();
				arguments.putSerializable("Keepsake Pick Activity extra keepsake data", data.keepsakes);
				keepsakeActivity.requestFragmentForResult(KeepsakeActivity.REQUEST_PICK_KEEPSAKE, arguments);
				break;

			default:
			}
		}

		else if (v.equals(buttonShare))
		{
			// Sharing is gated on a saved file, but shareImage itself shares the in-memory
			// resultPhoto.
			if (savedFile == null)
			{
				String title = keepsakeActivity.getResources().getString(R.string.keepsake_text_result_title_pick_save);
				String message = keepsakeActivity.getResources().getString(R.string.keepsake_text_result_message_pick_save);
				Popup.popup(getActivity(), title, message);
			}
			else
			{
				shareImage();
			}
		}

		else if (v.equals(buttonSelect))
		{
			switch(state)
			{
			case S0_NEED_PHOTO:							    // we don't have a photo yet so take one
				// The selected keepsake goes to KeepsakePickFragment to capture the user's photo;
				// the result returns through onResult.
				KeepsakePickFragment.getUserPhoto(keepsakeActivity, selectedKeepsake);
				break;

			case S3_WAIT_SAVE:							    // we have a result, save it 
				saveResultImage();
				break;

			case S4_SAVING:
				break;

			default:
				break;
			}
		}

		else if (v.equals(buttonSubmit))
		{
			DLog.v("Keepsake", "Calling on click for buttonSubmit in Result Activity");
			switch(state)
			{
			// Reset is accepted both while saving and after a result is ready.
			case S4_SAVING:
			case S3_WAIT_SAVE:                              // this means reset
				reset();
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Drops the selection and both forms of the result photo and requests garbage collection, then
	 * setup() works out the starting step again from the already-loaded data.
	 */
	private void reset()
	{
		selectedKeepsake = null;
		resultPhotoBytes = null;
		resultPhoto = null;
		System.gc();

		setup();
	}

	/**
	 * Called by the host activity with forwarded results. A confirmed tweet is counted in
	 * analytics and reported as both a TWEET and a SHARE_CONTENT loyalty action. Any other request
	 * code is treated as the photo-edit step returning.
	 */
	public void onResult(int requestCode, int resultCode, Intent data)
	{
		DLog.v("Keepsake", "Returned to onResult() in ResultFragment: requestCode: "+requestCode+" resultCode: "+resultCode);

		System.gc();

		KeepsakeActivity keepsakeActivity = (KeepsakeActivity)getActivity();
		if (keepsakeActivity == null)
			return;

		switch(requestCode)
		{
		case KeepsakeActivity.TWEET_COMPOSER_REQUEST_CODE:
			if (resultCode == Activity.RESULT_OK)
			{
				AnalyticsManager.registerEvent(keepsakeActivity.getAnalyticsMajorForResolver(), keepsakeActivity.getAnalyticsMinorForResolver(), getResources().getString( R.string.analytics_event_minor_tweet_submit));
				
				// add loyalty tracking
				LoyaltyManager.reportAction(getActivity(), new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.TWEET));
				LoyaltyManager.reportAction(getActivity(), new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.SHARE_CONTENT));
			}
			break;

		default:
			if (resultCode == Activity.RESULT_OK)
			{
				DLog.v("Keepsake", "Calling onActivityResult() in Result Activity");
				// These extra keys must match the ones the sending step writes, or both values
				// come back null.
				selectedKeepsake = (Keepsake)data.getSerializableExtra("Keepsake Edit Activity extra selected keepsake");
				photoTempPath = data.getStringExtra("Keepsake Edit Activity extra keepsake file uri");

				if (photoTempPath == null)
					DLog.v("Keepsake","PHOTO TEMP PATH NULL");

				// The photo is decoded from the temp file with BitmapUtils factor 2; if this
				// yields null, the later states show an empty thumbnail.
				resultPhoto = BitmapUtils.decodeFile(photoTempPath, 2);	

				if (resultPhoto != null)
				{
					DLog.v("Keepsake", "Result photo preview size: width: "+resultPhoto.getWidth()+" height: "+resultPhoto.getHeight());
				}

				if (selectedKeepsake.type == Keepsake.Type.OVERLAY)
				{
					state = State.S3_WAIT_SAVE;     // overlay images do not need to be submitted to the server for processing
					postPopulateState();
				}
				else
				{
					state = State.S1_EDIT;          // other types are sent to the server for rendering

					// For server types no redraw is posted here; submitUserPhotoNetwork posts one
					// when it finishes, so the UI moves straight from the spinner to the outcome.
					postShowSpinner();

					// Uploading runs off the UI thread; the spinner is posted first and hidden by
					// the worker at the end.
					new Thread()
					{
						@Override
						public void run()
						{
							submitUserPhotoNetwork();
						} 
					}.start();
				}
			}
			else if (resultCode == KeepsakeActivity.RESULT_MEMORY_ERROR)
			{
				// A memory error from the edit step shows a popup and then posts reset() to the UI
				// thread, returning to the starting step.
				String title = keepsakeActivity.getResources().getString(R.string.keepsake_text_result_title_create);
				String message = keepsakeActivity.getResources().getString(R.string.keepsake_text_result_message_create_size);

				Popup.popup(keepsakeActivity, title, message);
				postOnUiThread(new Runnable()
				{
					@Override
					public void run() 
					{
						DLog.v("Keepsake", "Calling reset() due to returning from a memory error");
						reset();
					}
				});
			}
			else if (resultCode == KeepsakeActivity.RESULT_WRITE_ERROR)
			{
				// A write error from the edit step is handled the same way as a memory error, with
				// an access message instead of a size message.
				String title = keepsakeActivity.getResources().getString(R.string.keepsake_text_result_title_create);
				String message = keepsakeActivity.getResources().getString(R.string.keepsake_text_result_message_create_access);

				Popup.popup(keepsakeActivity, title, message);
				postOnUiThread(new Runnable()
				{
					@Override
					public void run() 
					{
						DLog.v("Keepsake", "Calling reset() due to returning from a file write error");
						reset();
					}
				});
			}
		}
	}

	/**
	 * Enters S4, posts the spinner, logs the save event and writes on a worker thread. WARP
	 * results are written from the server bytes and other types rename the temp file. Either way
	 * the step returns to S3, so Save can be used again.
	 */
	private void saveResultImage()
	{
		state = State.S4_SAVING;

		postShowSpinner();

		String eventMinor = getResources().getString(R.string.analytics_event_minor_keepsake_save);
		AnalyticsManager.registerEvent(getAnalyticsMajorString(), getAnalyticsMinorString(), eventMinor);

		new Thread()
		{
			@Override
			public void run()
			{
				if (selectedKeepsake.type == Keepsake.Type.WARP)                    // we have the result as a byte array, write it out
				{
					saveResultImageSync();
					state = KeepsakeActivity.State.S3_WAIT_SAVE;
				}
				else                                                                // we are using the photoTempPath file, rename it
				{
					renameTempToPermanent();
					state = KeepsakeActivity.State.S3_WAIT_SAVE;

				}
			}
		}.start();
	}

	private void renameTempToPermanent()
	{
		Activity activity = getActivity();
		
		if (activity == null)
			return;
		
		File oldFile = new File(photoTempPath);
		// The name is image_<current millis>.jpg in the app's media directory, so successive saves
		// do not overwrite each other.
		String timeStamp = String.valueOf(System.currentTimeMillis());
		savedFile = FileSystemUtils.getOutputMediaFile(activity, getResources().getString(R.string.media_directory_name), "image_" +timeStamp +".jpg");

		// renamed is false when the temp file is missing or renameTo fails, which selects the
		// error popup below.
		boolean renamed = (oldFile.exists()) ? oldFile.renameTo(savedFile) : false;

		// After a successful rename the temp path no longer exists, so this deletes the leftover
		// only when the rename failed.
		if (oldFile.exists())
			oldFile.delete();	

		// scan the new file
		new MediaFileScanner(activity, savedFile).scanFile();

		if (renamed)
		{
			String title = activity.getResources().getString(R.string.keepsake_text_result_title_save_success);
			String message = activity.getResources().getString(R.string.keepsake_text_result_message_save_success);

			Popup.popup(activity, title, message);
		}
		else   // popup error
		{
			String title = activity.getResources().getString(R.string.keepsake_text_result_title_save_error);
			String message =activity.getResources().getString(R.string.keepsake_text_result_message_save_error);

			Popup.popup(activity, title, message);

		}

		postHideSpinner();
	}

	private void saveResultImageSync()
	{
		Activity activity = getActivity();
		
		if (activity == null)
			return;
		
		// This local string shadows the state field; the fragment's step is not changed in this
		// method.
		String state = Environment.getExternalStorageState();
		DLog.v("Keepsake","...External Storage state: "+state);
		boolean mExternalStorageAvailable = false;
		boolean mExternalStorageWriteable = false;
		// Only MEDIA_MOUNTED counts as writable; read-only or any other storage state falls
		// through to the access-error popup.
		if (Environment.MEDIA_MOUNTED.equals(state)) 
		{
			// We can read and write the media
			mExternalStorageAvailable = mExternalStorageWriteable = true;
		} 
		else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
		{
			// We can only read the media
			mExternalStorageAvailable = true;
			mExternalStorageWriteable = false;
		}

		if (mExternalStorageAvailable && mExternalStorageWriteable)
		{
			String timeStamp = String.valueOf(System.currentTimeMillis());
			savedFile = FileSystemUtils.getOutputMediaFile(activity, getResources().getString(R.string.media_directory_name), "image_" +timeStamp +".jpg");

			OutputStream fos;
			try 
			{
				DLog.v("Keepsake","...Attempting to save file to : "+savedFile.getAbsolutePath());
				fos = new FileOutputStream(savedFile);
				// The server's bytes are written unchanged rather than re-encoding the displayed
				// bitmap, so the file is exactly what the server returned.
				fos.write(resultPhotoBytes);
				fos.close();

				new MediaFileScanner(activity, savedFile).scanFile();

				String title = activity.getResources().getString(R.string.keepsake_text_result_title_save_success);
				String message = activity.getResources().getString(R.string.keepsake_text_result_message_save_success);

				Popup.popup(activity, title, message);  

			} 
			catch (IOException e) 
			{
				String title = activity.getResources().getString(R.string.keepsake_text_result_title_save_error);
				String message =activity.getResources().getString(R.string.keepsake_text_result_message_save_error);

				Popup.popup(activity, title, message);

				DLog.v("Keepsake", "ExternalStorage Error writing " + savedFile+": "+e.getMessage());
			} 
		}
		else
		{
			DLog.v("Keepsake","Device storage media unavailable: state:"+state);
			String title = activity.getResources().getString(R.string.keepsake_text_result_title_save_error);
			String message =activity.getResources().getString(R.string.keepsake_text_result_message_create_access);

			Popup.popup(activity, title, message);
		}
		postHideSpinner();
	}

	/**
	 * Runs on a worker thread. It compresses resultPhoto to JPEG at quality 50 and POSTs it as
	 * image/jpeg to image_base_url plus the submit path plus the keepsake id. The reply is kept as
	 * resultPhotoBytes and decoded for display.
	 */
	private void submitUserPhotoNetwork()
	{
		Activity activity = getActivity();
		
		if (activity == null)
			return;
		
		// convert bitmap to bytes
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		if (resultPhoto.compress(Bitmap.CompressFormat.JPEG, 50, stream))
		{
			byte[] submitBytes = stream.toByteArray();

			// build the url
			String url = getResources().getString(R.string.image_base_url) + getResources().getString(R.string.LOADING_PATH_KEEPSAKE_SUBMIT)+selectedKeepsake.id;

			// set up the headers
			Map<String,String> headers = new HashMap<String,String>();
			headers.put("Content-Type", "image/jpeg");	
			DLog.v("Keepsake", "Submitting to: "+url);
			// make the connection
			Connection con = ConnectionFactory.getConnection(url, ConnectionFactory.RequestMethod.POST, submitBytes, headers, null, true, true, false);

			if (con.dataValid)
			{
				resultPhotoBytes = con.data;

				if (resultPhotoBytes != null)
				{
					DLog.v("Keepsake", "returned with data: number of bytes: "+resultPhotoBytes.length);
				}
				else
				{
					DLog.v("Keepsake", "keepsake data returned null");
				}

				// Decoding retries on OutOfMemoryError with factors 2, then 4, then 8; success at
				// any step moves to S3, and failure of all three returns to S1 with a
				// download-error popup.
				try
				{
					DLog.v("Keepsake", "Trying to decode returned data, scale 1");
					resultPhoto = BitmapUtils.decodeByteArray(resultPhotoBytes, 2);
					state = State.S3_WAIT_SAVE;
				}
				catch (OutOfMemoryError e)
				{
					try
					{
						DLog.v("Keepsake", "Trying to decode returned data, scale 2");
						resultPhoto = BitmapUtils.decodeByteArray(resultPhotoBytes, 4);
						state = State.S3_WAIT_SAVE;
					}
					catch (OutOfMemoryError e1)
					{
						try
						{
							DLog.v("Keepsake", "Trying to decode returned data, scale 4");
							resultPhoto = BitmapUtils.decodeByteArray(resultPhotoBytes, 8);
							state = State.S3_WAIT_SAVE;
						}
						catch (OutOfMemoryError e2)
						{
							DLog.v("Keepsake", "Out of memory decoding result");
							state = State.S1_EDIT;

							String title = activity.getResources().getString(R.string.keepsake_text_result_title_download_error);
							String message = activity.getResources().getString(R.string.keepsake_text_result_message_download_error);
							Popup.popup(activity, title, message);
						}
					}
				}
			}
			else             // network error message
			{
				String title = activity.getResources().getString(R.string.keepsake_text_result_title_download_error);
				// The popup text for a failed request comes from Connection.errorPopupMessage, and
				// the step returns to S1.
				String message = Connection.errorPopupMessage(con);
				Popup.popup(activity, title, message);
				state = State.S1_EDIT;
			}
		}
		else    // bitmap compression error
		{
			// If JPEG compression fails, nothing is sent; the step returns to S1 with a
			// submit-error popup.
			String title = activity.getResources().getString(R.string.keepsake_text_result_title_submit_error);
			String message =activity.getResources().getString(R.string.keepsake_text_result_message_submit_error);

			Popup.popup(activity, title, message);
			state = State.S1_EDIT;
		}

		// Every branch that reaches this point posts a redraw for the final step and hides the
		// spinner.
		postPopulateState();
		postHideSpinner();
	}

	private void showSpinner()
	{
		// Direct calls, for the UI thread only; the host activity must be a YinzMenuActivity.
		YinzMenuActivity yinzActivity = (YinzMenuActivity)getActivity();
		if (yinzActivity != null)
			yinzActivity.showSpinner();
	}

	private void hideSpinner()
	{
		YinzMenuActivity yinzActivity = (YinzMenuActivity)getActivity();
		if (yinzActivity != null)
			yinzActivity.hideSpinner();
	}

	private void postShowSpinner()
	{
		// The activity is read on the calling thread and checked for null inside the posted
		// runnable, so a worker thread can call this safely.
		final YinzMenuActivity yinzActivity = (YinzMenuActivity)getActivity();

		postOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (yinzActivity != null)
					yinzActivity.showSpinner();
			}
		});
	}

	private void postHideSpinner()
	{
		final YinzMenuActivity yinzActivity = (YinzMenuActivity)getActivity();

		postOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (yinzActivity != null)
					yinzActivity.hideSpinner();
			}
		});
	}

	private void shareImage()
	{
		// Inserts resultPhoto into the media store as a new image with an empty title and shares
		// the returned content URI through a chooser.
		Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), resultPhoto,"",null));
		Intent share = new Intent();
		share.setAction(Intent.ACTION_SEND);
		share.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		share.putExtra(Intent.EXTRA_STREAM, uri);
		share.setType("image/*");
		startActivity(Intent.createChooser(share, null));		  
	}

	@Override
	public void shareOnFacebook() 
	{
	}

	@Override
	public void shareInEmail() 
	{
	}

	@Override
	public void shareInTextMessage() 
	{
	}

	@Override
	public void systemShare()
	{
		// Logs a SYS_SHR event, then shares the selected keepsake's social text and URL, joined by
		// a newline, as plain text; selectedKeepsake must be set.
		AnalyticsManager.registerEvent(getAnalyticsMajorString(), getAnalyticsMinorString(), "SYS_SHR" );

		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, selectedKeepsake.social.text + "\n" + selectedKeepsake.social.url);
		sendIntent.setType("text/plain");
		startActivity(Intent.createChooser(sendIntent,null));
	}
}
