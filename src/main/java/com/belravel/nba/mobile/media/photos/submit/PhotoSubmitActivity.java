package com.belravel.nba.mobile.media.photos.submit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.MediaFileScanner;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.keepsake.KeepsakeActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * PhotoSubmitActivity is the activity where the user selects or takes a photo
 * and submits it to an app-specified destination
 */
public class PhotoSubmitActivity extends LoadingActivity implements View.OnClickListener {

	// Request codes used by startActivityForResult for taking a picture or
	// picking a picture from the gallery
	private static final int REQUESET_TAKE_USER_PHOTO = 1;
	private static final int REQUESET_PICK_USER_PHOTO = 2;

	// this is the highest number of pixels wide the chosen image can be before
	// it is scaled down
    private static final int MAX_IMAGE_WIDTH = 1000;
    
	// State of this activity, corresponds to a particular configuration of UI
	// elements
	// S0 State means the user has not yet chosen a photo, so doesn't need a
	// thumbnail and
	// the submit button should be disabled
	// S1 State means the user has chosen a photo, so the thumbnail is shown
	// and the photo can be submitted
	// S2 State means the user is in the process of submitting the photo, so the
	// submit button is disabled
	private enum State {
		S0_NEED_PHOTO, S1_WAIT_SUBMIT, S2_SUBMITTING
	};

	// Holds data specifying the current destination for the photo
	private Destination data;

	// State of the activity. See State enum above
	private State state;

	// Button which launches the chooser dialog to take or pick a photo from the
	// local library
	private Button buttonSelect;
	// Button which starts the submit process
	private Button buttonSubmit;
	// Title and text giving specifics about the submission
	private TextView text, title;

	// Frame with input field EditTexts
	private View inputFrame;
	// Input fields
	private EditText inputEmail, inputFirstName, inputLastName, inputComments;

	// Bitmap data for the chosen or just taken image
	private Bitmap userPhoto;
	// URI of chosen image, used for verifying that an image has or has not been
	// chosen and as the attachment for email submissions
	private Uri userPhotoURI;
	// Temporary file location of just taken image so it can be
	// recompressed and saved before being submitted
	private Uri userPhotoTemporaryPath;
	
	// Thumbnail showing the just-chosen image
	private ImageView userThumb;	

	// Root view in XML layout, this is hidden until a Destination is loaded from server
	private View rootView;
	
	 // Popup message strings alert the user to do a certain action or tell them
    // about the result of an action
    private static final String MSG_TAKE_ERROR = "An error occured while taking a picture.  Please pick a photo from your library or try again";
    private static final String MSG_TAKE_RETRIEVE_ERROR = "There was a problem retrieving the photo just taken.  You can retrieve it by choosing \"Pick Image\" and navigating to the photo, or you can try taking another one.";
    private static final String MSG_TAKE_MEM_ERROR = "The picture taken is too large for this app to import. Try reducing your camera's resolution settings and try again.";
    private static final String MSG_PICK_ERROR = "An error occured while loading your picture.  Please take a photo with your camera or try again";
    private static final String MSG_PICK_MEM_ERROR = "The chosen photo is too large for this app to import. Please choose a photo with a smaller file size, or take a picture with your camera on a lower resolution setting.";
    private static final String MSG_PICK_RETRIEVE_ERROR = "Error Retrieving Photo";
    private static final String MSG_SAVE_ERROR = "An error occured while saving your picture.  Please try again later.";
    
    // Popup title strings
    private static final String TITLE_TAKE_ERROR = "Unable to take picture";
    private static final String TITLE_TAKE_MEM_ERROR  = "Unable to use picture";
    private static final String TITLE_TAKE_RETRIEVE_ERROR  = "Error Retrieving Photo";
    private static final String TITLE_PICK_ERROR  = "Unable to load picture";
    private static final String TITLE_PICK_MEM_ERROR  = "Unable to load picture";
    private static final String TITLE_PICK_RETRIEVE_ERROR  = "Error Retrieving Photo";
    private static final String TITLE_SAVE_ERROR  = "Unable to save picture";
	
	/**
	 * Called for initialization on activity creation, the state is set and a
	 * loading operation is begun.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// State is set before super.onCreate because the loading base class may call populateViews
		// and populate during it, and populateState switches on state, which must not be null.
		state = State.S0_NEED_PHOTO;
		super.onCreate(savedInstanceState);
	}

	
	/**
	 * Fills in the layout view and initializes buttons and views which can't be
	 * declared in the XML
	 */
	@Override
	protected void populateViews() {
		setContentView(R.layout.photo_submit_activity);

		rootView = findViewById(R.id.feature_root);
		// Root view is hidden until destination is loaded from server
		rootView.setVisibility(View.INVISIBLE);
		
		buttonSelect = (Button) findViewById(R.id.photo_submit_button_select_photo);
		buttonSelect.setOnClickListener(this);
		buttonSelect.setEnabled(false); //disabled until the content is loaded

		buttonSubmit = (Button) findViewById(R.id.photo_submit_button_submit);
		buttonSubmit.setOnClickListener(this);
		buttonSubmit.setEnabled(false); //disabled until the content is loaded
		
		title = (TextView) findViewById(R.id.photo_submit_title);
		text = (TextView) findViewById(R.id.photo_submit_text);

		inputFrame = findViewById(R.id.input_fields_frame);
		// hidden until the destination asks for input fields
		inputFrame.setVisibility(View.GONE);

		inputEmail = (EditText) findViewById(R.id.input_email);
		inputFirstName = (EditText) findViewById(R.id.input_first_name);
		inputLastName = (EditText) findViewById(R.id.input_last_name);
		inputComments = (EditText) findViewById(R.id.input_comments);
		
		userThumb = (ImageView) findViewById(R.id.photo_submit_user_thumb);
		// user thumb is hidden until user chooses a photo
		userThumb.setVisibility(View.GONE);
	}

	/**
	 * Returns the loading path for the server request
	 */
	@Override
	protected int getLoadingPath() {
		return R.string.LOADING_PATH_PHOTO_UPLOADS;
	}

	/**
	 * Populates the data object with the data which has been loaded from the
	 * destination endpoint on the server. The server data is passed in wrapped
	 * inside a config node
	 * 
	 * @param node
	 *            the root node of the data to be loaded
	 */
	@Override
	protected void loadWithNode(Node node) {
		Destinations destinations = new Destinations(node);
		// An empty list leaves data null, and populate then returns without showing the root view,
		// so the screen stays hidden and the buttons stay disabled.
		if (destinations.size() > 0) {
			data = destinations.get(0);
		}
	}

	/**
	 * Called after the activity has been loaded from server and the root node
	 * has been passed in as data. Refers to the destination data object, which was
	 * loaded from the node, to populate the views in the layout.
	 */
	@Override
	protected void populate() {
		// If no destination was loaded, the layout stays invisible and both buttons stay disabled
		// from populateViews.
		if (data == null) return;

		// If there is a data object, configure the activity
		// and show the layout, which was previously hidden
		populateTitlebar();
		rootView.setVisibility(View.VISIBLE);
		title.setText(data.title);
		text.setText(data.description);

		inputFrame.setVisibility(data.showInputFields ? View.VISIBLE : View.GONE);
		populateState();
	}
	
	/**
	 * Configures the title bar of the activity
	 */
	@Override
	protected void populateTitlebar() {
		// The destination's title bar text is used only when no title was already given in mTitle.
		if (TextUtils.isEmpty(mTitle)){
	        if (data != null) this.setTitle(data.titlebar);
		}
	}

	/**
	 * This method configures the enabled states and displays of UI elements to match the
	 * current state as well as changing the enabled state
	 */
	private void populateState() {
		switch (state) {
		case S0_NEED_PHOTO:
			buttonSelect.setText(R.string.photo_submit_text_button_select_s0);
			buttonSelect.setEnabled(true);
			
			buttonSubmit.setText(R.string.photo_submit_text_button_submit_s0);
			buttonSubmit.setEnabled(false);
			
			userThumb.setVisibility(View.GONE);
			
			break;
		case S1_WAIT_SUBMIT:
			buttonSelect.setText(R.string.photo_submit_text_button_select_s1);
			
			buttonSubmit.setText(R.string.photo_submit_text_button_submit_s0);
			buttonSubmit.setEnabled(true);
			
			userThumb.setImageBitmap(userPhoto);
			// S1 with a null bitmap keeps whatever visibility the thumbnail had before, which is
			// GONE coming from S0.
			if(userPhoto == null) {
				DLog.v("Just set user thumb to null because userPhoto is null");
			}
			else {
				userThumb.setVisibility(View.VISIBLE);
			}
			
			break;
		case S2_SUBMITTING:
			buttonSelect.setText(R.string.photo_submit_text_button_select_s1);
			
			buttonSubmit.setText(R.string.photo_submit_text_button_submit_s0);
			buttonSubmit.setEnabled(false);
			
			userThumb.setImageBitmap(userPhoto);
			userThumb.setVisibility(View.VISIBLE);
			
			break;
		}
		
	}
	
	/**
	 * calls populateState() on UI thread using runOnUiThread
	 * 
	 */
	private void postPopulateState() {
		runOnUiThread(new Runnable() {
			public void run() {
				populateState();
			}
		});
	}

	/**
	 * This method passes clicks off to separate private methods based on the
	 * state of the screen.
	 */
	public void onClick(View v) {
		// handles button presses
		if (v.equals(buttonSelect)) {
			// Select is ignored while submitting, so the photo cannot change during an upload.
			switch (state) {
			case S0_NEED_PHOTO:
			case S1_WAIT_SUBMIT:
				getUserPhoto();
				break;
			case S2_SUBMITTING:
				break;
			}
		} else if (v.equals(buttonSubmit)) {
			switch (state) {
			case S0_NEED_PHOTO:
				break;
			case S1_WAIT_SUBMIT:
				if (!inputsValid()){
					return;
				}
				
				//set the state and update the UI to reflect it
				state = State.S2_SUBMITTING;
				populateState();

				String eventName = getResources().getString(
						R.string.analytics_event_minor_photo_submit);
				analyticsKeyRequest = AnalyticsManager.startRequest(
						getAnalyticsMajorString(), getAnalyticsMinorString(),
						eventName);

				// The disclaimer and submit run off the UI thread because the network submit
				// blocks on the connection. Code reached from here must post any UI change back
				// with runOnUiThread or the post helpers.
				new Thread() {
					@Override
					public void run() {
						// only bring up the disclaimer if there is one enabled
						// by the destination data
						if (data.disclaimer_enabled) {
							showDisclaimer();
							// upon user pressing submit on the disclaimer,
							// submit() is called by the dialog
						} else {
							submit();
						}

					}
				}.start();

				break;
			case S2_SUBMITTING:
				break;
			}
		}
		else {
		    switch(state) {
		    case S0_NEED_PHOTO:
		        break;
		    case S1_WAIT_SUBMIT:
		        break;
		    }
		}

		// The click is always passed on to the base class, after this activity's own handling.
		super.onClick(v);
	}

	/**
	 * Checks the input EditTexts to make sure the data is valid
	 * 
	 * @return true if the data was input correctly
	 */
	private boolean inputsValid() {

		// When the destination hides the input fields, validation passes, and the upload sends
		// whatever the empty fields hold.
		if (data.showInputFields == false)
			return true;

		String first = inputFirstName.getText().toString();
		String last = inputLastName.getText().toString();
		String email = inputEmail.getText().toString();
		String comments = inputComments.getText().toString();

		// Each field is checked in order, and the first empty one shows its popup. Whitespace-only
		// text counts as filled.
		if (first.length() == 0) {
			Popup.popup(PhotoSubmitActivity.this, getResources().getString(
					R.string.first_name_error_title), getResources()
					.getString(R.string.first_name_error_message));
			return false;
		}

		if (last.length() == 0) {
			Popup.popup(PhotoSubmitActivity.this, getResources().getString(
					R.string.last_name_error_title), getResources()
					.getString(R.string.last_name_error_message));
			return false;
		}

		if (email.length() == 0) {
			Popup.popup(PhotoSubmitActivity.this, getResources().getString(
					R.string.email_error_title), getResources().getString(
					R.string.email_error_message));
			return false;
		}
		if (comments.length() == 0) {
			Popup.popup(PhotoSubmitActivity.this, getResources().getString(
					R.string.comment_error_title), getResources().getString(
					R.string.comment_error_message));
			return false;
		}

		return true;
	}

	/**
	 * Initiates the submit process
	 */
	private void submit() {
		// If no URI has been set, submit returns quietly and leaves the activity in S2_SUBMITTING.
		if (userPhotoURI == null)
			return;
		// Email destinations send the stored URI, which for a taken photo is the gallery copy
		// written by saveResultImageSync. Network destinations upload the in-memory bitmap
		// instead.
		if (data.type == Destination.Type.EMAIL) {
			submitUserPhotoEmail(userPhotoURI);
		} else {
			postShowSpinner();
			submitUserPhotoNetwork();
		}

	}

	/**
	 * Displays the disclaimer to the user. selecting the affirmative response
	 * will call submit() on a new thread
	 */
	private void showDisclaimer() {
		// The submit-button label string is reused as the popup title. The confirm action starts
		// another worker because popup callbacks run on the UI thread.
		Popup.actionPopup(PhotoSubmitActivity.this, getResources().getString(
                R.string.photo_submit_text_button_submit_s0), data.disclaimer,
        		//Run this code when they press submit
                new Runnable() {
                    @Override
                    public void run() {
    					new Thread() {
    						@Override
    						public void run() {
    							submit();
    						}
    					}.start();
                    }
                },
                //name for "submit" button
                getResources().getString(R.string.submit_lower),
                //Run this for the cancel button
                new Runnable() {
                    @Override
                    public void run() {
                        state = State.S1_WAIT_SUBMIT;
                        postPopulateState();
                    }
                },
                // name for "cancel" button
                getResources().getString(R.string.cancel));
}

	/**
	 * Prompts the user to pick something from a dialog.
	 *
	 */
	private void getUserPhoto() {
		
		//Check if we're in a canned loop or that the device doesn't have a camera attached
		//In this case we throw up a much simpler dialog instead of the one the user is used to
		if (Config.CANNED || !Config.HAS_CAMERA) {
			Popup.actionPopup(
					PhotoSubmitActivity.this,
					getResources().getString(R.string.choose_an_image),
					getResources().getString(R.string.photo_submit_text_button_select_photo),
					new Runnable() {
						@Override
						public void run() {
							pickUserPhoto();
						}
					}, getResources().getString(R.string.pick_image),
					new Runnable() {
						@Override
						public void run() {
						}
					}, getResources().getString(R.string.cancel));
			return;
		}

		// otherwise, prompt the user to pick and image or take a photo
		// the user is used to this dialog from the Keepsake feature
		Popup.actionPopup(
				PhotoSubmitActivity.this,
				getResources().getString(R.string.choose_an_image),
				getResources().getString(R.string.keepsake_text_pick_image_message),
				new Runnable() {
					@Override
					public void run() {
						pickUserPhoto();
					}
				}, getResources().getString(R.string.pick_image),
				new Runnable() {
					@Override
					public void run() {
						takeUserPhoto();
					}
				}, getResources().getString(R.string.take_image),
				new Runnable() {
					@Override
					public void run() {
					}
				}, getResources().getString(R.string.cancel));
	}

	/**
	 * Sends the intent to launch the gallery activity so the user can pick an image
	 */
	private void pickUserPhoto() {
		// The old photo is cleared before the picker launches, so cancelling the picker leaves the
		// activity in S0 with no photo.
		clearUserPhoto();
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		startActivityForResult(intent, REQUESET_PICK_USER_PHOTO);
	}

	/**
	 * Sends the intent to launch the camera so the user can take an image
	 */
	private void takeUserPhoto() {
		//creates a temporary file path for the camera to write the photo to
		userPhotoTemporaryPath = KeepsakeActivity.getOutputMediaFileUri(this, String.valueOf(System.currentTimeMillis()) + ".jpg");
		DLog.v("creating temporary filepath: " + userPhotoTemporaryPath.getPath());
		// clearUserPhoto runs after the path is set and does not touch userPhotoTemporaryPath, so
		// the path survives into onActivityResult.
		clearUserPhoto();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, userPhotoTemporaryPath);
		startActivityForResult(intent,
				REQUESET_TAKE_USER_PHOTO);
	}

	/**
	 * Clears out the current user photo so we can retrieve another one
	 */
	private void clearUserPhoto() {
		
		userPhoto = null;
		//Garbage collect to make sure no memory is hanging around
		System.gc();
		
		state = State.S0_NEED_PHOTO;
		// The post variant is used because clearUserPhoto is called from popup callbacks, and this
		// keeps the UI update on the UI thread.
		postPopulateState();
	}

	/**
	 * Handles the result of launching a activity through startActivityForResult 
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The URI from the result intent is stored for every request code and result. With the
		// camera and EXTRA_OUTPUT, data is often null, so the previous URI is kept until the save
		// sets a new one.
		if (data != null)
			userPhotoURI = data.getData();

		DLog.v("URI retrieved: " + userPhotoURI);

		// choice based on the request code
		// taking a user photo
		if (requestCode == REQUESET_TAKE_USER_PHOTO
				&& resultCode == RESULT_OK) {
				
			// check if we've lost the path of the file
			if(userPhotoTemporaryPath == null){
				//If we lost the path, let the user know they should look in their gallery
				PhotoSubmitActivity current = this;
				// The popup is posted with a one second delay rather than shown at once. current
				// is effectively final, so the anonymous Runnable can capture it.
				mainHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						Popup.popup(current, getResources().getString(
								R.string.photo_retrieve_error_title), getResources()
								.getString(R.string.photo_retrieve_error_message));

					}
				}, 1000);
				return;
			}
			
			// The File is built before the decode attempts so the finally block can delete the
			// camera output whichever attempt succeeds or fails.
			File temp = new File(userPhotoTemporaryPath.getPath());
			try {
				DLog.v("Trying scale 1");
				// inSampleSize 1 decodes at full size. Each retry doubles it, so the decoded width
				// and height are halved each time. For example, a 4000x3000 photo decodes to
				// 2000x1500 at 2 and to 1000x750 at 4, which is a quarter and then a sixteenth of
				// the memory.
				userPhoto = decodeFile(userPhotoTemporaryPath.getPath(), 1);
				// if everything was good, set the state to S1_WAIT_SUBMIT and
				// populate it to show the buttons
				state = State.S1_WAIT_SUBMIT;
				populateState();
			} catch (OutOfMemoryError e) {
				// if there was an out of memory error, try again with half the
				// resolution
				try {
					DLog.v("Trying scale 2");
					userPhoto = decodeFile(userPhotoTemporaryPath.getPath(), 2);
					state = State.S1_WAIT_SUBMIT;
					populateState();
				} catch (OutOfMemoryError e1) {
					// if there was an out of memory error, try again with a
					// quarter of the resolution
					try {
						DLog.v("Trying scale 4");
						userPhoto = decodeFile(userPhotoTemporaryPath.getPath(), 4);
						state = State.S1_WAIT_SUBMIT;
						populateState();
					} catch (OutOfMemoryError e2) {
						// if there was an out of memory error again, post an error to the user
						// and reset the state back to the beginning
						DLog.v("Out of memory loading taken photo");
						DLog.e("Out of memory loading taken photo", e2);

						Popup.popup(
								PhotoSubmitActivity.this,
								TITLE_TAKE_MEM_ERROR,
								MSG_TAKE_MEM_ERROR);
						return;
					}
				} 
			}
			finally {
				// This finally block runs even after the scale-4 OutOfMemoryError path returns, so
				// the save, the temp delete and the null check always happen once a camera result
				// is handled.
				saveResultImage(userPhoto);
				// The camera's temporary file is deleted right after the save has been started.
				// The save works from the decoded bitmap, not the file, so the copy it writes does
				// not depend on the temp file.
				temp.delete();
				// check if we were able to load a userPhoto at all
				if (userPhoto == null) {
					// if the userPhoto image is still null, tell the user
					// how to recover it after the failure
					userPhotoURI = null;
					Popup.popup(
							PhotoSubmitActivity.this,
							TITLE_TAKE_RETRIEVE_ERROR,
							MSG_TAKE_RETRIEVE_ERROR);
					state = State.S0_NEED_PHOTO;
					populateState();
				}
				
				System.gc();
			}
			
			
		} else if (requestCode == REQUESET_PICK_USER_PHOTO
				&& resultCode == Activity.RESULT_OK) {
			try {
				DLog.v("Trying scale 1");
				// The picked image is decoded and then limited to MAX_IMAGE_WIDTH. The stream is
				// opened again at each retry scale because the first decode consumes it.
				userPhoto = compressUserPhoto(decodeFileStream(
						getContentResolver().openAssetFileDescriptor(
								data.getData(), "r").createInputStream(), 1));
			} catch (FileNotFoundException e) {
				DLog.e("Cannot find picked image", e);
				Popup.popup(PhotoSubmitActivity.this,
						TITLE_PICK_ERROR, MSG_PICK_ERROR);
				// user photo is null at this point, so the error condition
				// will be detected in the finally block
			} catch (IOException e) {
				DLog.e("Error loading picked image", e);
				Popup.popup(PhotoSubmitActivity.this,
						TITLE_PICK_ERROR, MSG_PICK_ERROR);
				// user photo is null at this point, so the error condition
				// will be detected in the finally block
			} catch (OutOfMemoryError e) {
				try {
					DLog.v("Trying scale 2");
					userPhoto = compressUserPhoto(decodeFileStream(
							getContentResolver().openAssetFileDescriptor(
									data.getData(), "r").createInputStream(), 2));
				} catch (FileNotFoundException ex) {
					DLog.e("Cannot find picked image", ex);
					Popup.popup(PhotoSubmitActivity.this,
							TITLE_PICK_ERROR, MSG_PICK_ERROR);
					// user photo is null at this point, so the error
					// condition
					// will be detected in the finally block
				} catch (IOException ex) {
					DLog.e("Error loading picked image", ex);
					Popup.popup(PhotoSubmitActivity.this,
							TITLE_PICK_ERROR, MSG_PICK_ERROR);
					// user photo is null at this point, so the error
					// condition
					// will be detected in the finally block
				} catch (OutOfMemoryError ex) {
					try {
						DLog.v("Trying scale 4");
						userPhoto = compressUserPhoto(decodeFileStream(
								getContentResolver()
										.openAssetFileDescriptor(data.getData(),
												"r").createInputStream(), 4));
					} catch (FileNotFoundException e1) {
						DLog.e("Cannot find picked image", e1);
						Popup.popup(PhotoSubmitActivity.this,
								TITLE_PICK_ERROR, MSG_PICK_ERROR);
						// user photo is null at this point, so the error
						// condition
						// will be detected in the finally block
					} catch (IOException e1) {
						DLog.e("Error loading picked image", e1);
						Popup.popup(PhotoSubmitActivity.this,
								TITLE_PICK_ERROR, MSG_PICK_ERROR);
						// user photo is null at this point, so the error
						// condition
						// will be detected in the finally block
					} catch (OutOfMemoryError e1) {
						DLog.v("Out of memory loading picked image");
						DLog.e("Out of memory loading picked image", e1);
						Popup.popup(PhotoSubmitActivity.this,
									TITLE_PICK_MEM_ERROR, MSG_PICK_MEM_ERROR);
					}
				}
			} finally {
				//finish the loading process
				if (userPhoto == null) {
					Popup.popup(PhotoSubmitActivity.this,
							TITLE_PICK_RETRIEVE_ERROR,
							MSG_PICK_RETRIEVE_ERROR);
					state = State.S0_NEED_PHOTO;
				} else {
					state = State.S1_WAIT_SUBMIT;
				}
				populateState();
				// garbage collect to make sure resources are freed
				System.gc();
			}

		}
	}
	
	
	private Bitmap decodeFile(String filepath, int scale){
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = scale;
		return BitmapFactory.decodeFile(filepath, options);
	}
	
	/**
	 * inSampleSize values other than powers of two may be rounded down by the decoder. Only 1, 2
	 * and 4 are passed here.
	 */
	private Bitmap decodeFileStream(FileInputStream stream, int scale) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = scale;
		return BitmapFactory.decodeStream(stream, null, options);
	}

	
	private Bitmap decodeByteArray(byte[] b, int scale) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = scale;
		return BitmapFactory.decodeByteArray(b, 0, b.length, options);
		
	}

	/**
	 * This sends an intent other than startActivityForResult to launch an email
	 * app.
	 * 
	 * @param uri
	 *            The URI of the image to send in the email
	 */
	private void submitUserPhotoEmail(Uri uri) {
		// Create intent to be used to send the email containing the mailto:
		// address
		// subject and body of the email
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_EMAIL,
				new String[] { data.email_address });
		intent.putExtra(Intent.EXTRA_SUBJECT, data.email_subject);
		intent.putExtra(Intent.EXTRA_TEXT, data.email_body);

		intent.setType("image/*");

		intent.putExtra(Intent.EXTRA_STREAM, uri);
		intent.putExtra(Intent.EXTRA_TEXT, data.email_body);

		// Launch the email intent
		startActivity(Intent.createChooser(intent, "Email with: "));

		// The state is reset here without refreshing the UI, so the buttons keep their S2 look
		// until something calls populateState.
		state = State.S0_NEED_PHOTO;
	}

	/**
	 * This sends the user photo to the server at the upload path for the
	 * destination's id
	 */
	private void submitUserPhotoNetwork() {

		// Package the data to be sent as method data

		String first = inputFirstName.getText().toString();
		String last = inputLastName.getText().toString();
		String email = inputEmail.getText().toString();
		String comment = inputComments.getText().toString();

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Quality 50 JPEG is re-encoded from the bitmap for every upload. The body is the raw JPEG
		// bytes, and the user fields travel as HTTP headers, not form fields.
		if (userPhoto.compress(Bitmap.CompressFormat.JPEG, 50, baos)) {
			byte[] b = baos.toByteArray();

			String url = getResources().getString(R.string.image_base_url)
					+ getResources().getString(
							R.string.LOADING_PATH_PHOTO_UPLOAD) + data.id;

			Map<String, String> headers = new HashMap<String, String>();
			// Content-Type marks the body as JPEG, which matches the compress format above.
			headers.put("Content-Type", "image/jpeg");
			headers.put("FirstName", first);
			headers.put("LastName", last);
			headers.put("Email", email);
			headers.put("Description", comment);

			// Initiate the send, wait for its response

			Connection connection = ConnectionFactory.getConnection(url,
					ConnectionFactory.RequestMethod.POST, b, headers,
					null, true, true, false);
			// Any code other than 200, including other 2xx codes, is reported as a failure.
			if (connection.code == 200) {
				// A code of 200 indicates the image was received by the server,
				// run the success method on UI thread
				runOnUiThread(new Runnable() {
					public void run() {
						onSendSuccess();
					}
				});
			} else {
				// Otherwise the picture upload was unsuccessful, run the failure method on the UI Thread
				final int code = connection.code;
				runOnUiThread(new Runnable() {
					public void run() {
						onSendFailure();
					}
				});
			}
		} else {
			// Tell the user the photo could not be prepared for upload
			Popup.popup(PhotoSubmitActivity.this, getResources().getString(
					R.string.photo_submit_error_title), getResources()
					.getString(R.string.photo_submit_error_message));
			// After a failure like this, the state goes back to waiting
			// for the user to submit
			state = State.S1_WAIT_SUBMIT;
		}

		// This runs after both the success and failure paths were posted, so on success it may
		// repaint the UI before endSend has reset the state to S0.
		postPopulateState();
		super.postHideSpinner();
	}

	/**
	 * Run on ui thread after the server accepted the photo
	 */
	private void onSendSuccess() {
		Popup.popup(PhotoSubmitActivity.this, getResources().getString(
				R.string.photo_submit_success_title), getResources().getString(
				R.string.photo_submit_success_message));
		endSend();
	}

	/**
	 * Run on ui thread after the server did not accept the photo
	 */
	private void onSendFailure() {
		Popup.serverError(PhotoSubmitActivity.this);
		endSend();
	}

	/**
	 * Cleans up after a failed or successful send
	 */
	private void endSend() {
		// endSend runs on the UI thread, but it still uses the post variant, so hiding the spinner
		// is queued rather than done at once.
		postHideSpinner();
		state = State.S0_NEED_PHOTO;
	}
	
	/**
	 * Compress and resize the input photo if it is too large.
	 *
	 * @param photo Input photo
	 * @return Compressed or original photo
	 */
	private static Bitmap compressUserPhoto(Bitmap photo) {
		
		// nothing was decoded, the caller reports the error
		if (photo == null) {
			return null;
		}

		//don't scale it if we don't need to scale it
        if(photo.getWidth() < MAX_IMAGE_WIDTH) {
            return photo;
        }
        else {
        	//maintain aspect ratio
        	float ratio = ((float)photo.getHeight()) / photo.getWidth();
        	int width = Math.min(photo.getWidth(), MAX_IMAGE_WIDTH);
        	int height = (int) (width * ratio);
        	return Bitmap.createScaledBitmap(photo, width, height, false);
        }
    }
	
	   /**
     * Save the photo to the gallery as a new image.
     * The image is saved with a default name of "image_" followed by a call to System.currentTimeMillis() and an extension of ".jpg"
     *
     * @param image Photo/Bitmap to save to the gallery
     */
    private void saveResultImage(Bitmap image){

        // nothing to save, the caller reports the error
        if (image == null) {
            return;
        }
    	
        /*
         * The spinner is shown while the image is saved on the worker thread.
         * It is removed in the saveResultImageSync method.
         */
        super.showSpinner();
        
        // Create new thread and start in a background processing Thread
        new Thread() {
            @Override
            public void run() {
                saveResultImageSync(image);
            }
        }.start();
    }
    
    /**
     * Save the photo to the gallery as a new image. This is the method that does the operation synchronously on the callee thread.
     * The image is saved with a default name of "image_" followed by a call to System.currentTimeMillis() and an extension of ".jpg"
     *
     * @param image Photo/Bitmap to save to the gallery
     */
    private void saveResultImageSync(Bitmap image) {
        // This runs on a worker thread. Its Popup calls happen off the UI thread, and its state
        // writes race with the UI thread setting state in onActivityResult.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if(image.compress(Bitmap.CompressFormat.JPEG, 50, baos)) {

            String storageState = Environment.getExternalStorageState();
            DLog.v("...External Storage state: " + storageState);

            boolean writeable = false;
            boolean readable = false;

            if (Environment.MEDIA_MOUNTED.equals(storageState)) {
                // We can read and write the media
                writeable = readable = true;
            } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(storageState)) {
                // We can only read the media
                readable = true;
                writeable = false;
            } else {
                // Something else is wrong. It may be one of many other states, but all we need
                // to know is we can neither read nor write
                readable = writeable = false;
            }

            // A read-only or missing external storage goes to S0, but userPhoto is still kept.
            if (!readable || !writeable) {
                DLog.v("Device storage media unavailable: state:" + storageState);
                Popup.popup(this, getResources().getString(
                    R.string.keepsake_text_result_title_save_error),
                    getResources().getString(
                        R.string.audio_download_storage_error_message_1));
                state = State.S0_NEED_PHOTO;
            } else {
                // Save the photo to gallery.
                File intentFile = KeepsakeActivity.getOutputMediaFile(this, "image_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
                try {
                    DLog.v("...Attempting to save file to : " + intentFile.getAbsolutePath());

                    OutputStream fos = new FileOutputStream(intentFile);
                    fos.write(baos.toByteArray());
                    fos.close();

                    DLog.v("Setting uri for saved image: file://" + intentFile.getAbsolutePath());
                    // The saved copy's file URI replaces the camera URI, and this becomes the
                    // email attachment.
                    userPhotoURI = Uri.parse("file://" + intentFile.getAbsolutePath());

                    // Scan the saved photo file to make it visible in the Gallery
                    new MediaFileScanner(this, intentFile).scanFile();
                    
                    // Reaching S1 here depends on the write succeeding. The UI is refreshed later
                    // by the runOnUiThread at the end.
                    state = State.S1_WAIT_SUBMIT;

                } catch (IOException e) {
                    DLog.v("ExternalStorage Error writing " + intentFile + ": " + e.getMessage());
                    state = State.S0_NEED_PHOTO;
                }
            }
        }
        else {
        	//if the compression failed, set the state back to zero
            DLog.v("Compress not successful:");
            Popup.popup(this, getResources().getString(
                R.string.keepsake_text_result_title_save_error),
                getResources().getString(
                    R.string.keepsake_text_result_message_save_error));
            state = State.S0_NEED_PHOTO;
        }
        
        /*
         * Removing the spinner that was started in the saveResultImage method.
         */
        super.postHideSpinner();
        
        runOnUiThread(new Runnable() {
            public void run() {
                populateState();
            }
        });
    }

    private String getDateString(Calendar cal, String datePattern) {
        return new SimpleDateFormat(datePattern).format(cal.getTime());
    }
	
	@Override
	protected int getAnalyticsMajorResource() {
		return R.string.analytics_res_major_photo_submit;
	}

	@Override
	protected boolean shouldRefreshOnResume() {
		return false;
	}

}
