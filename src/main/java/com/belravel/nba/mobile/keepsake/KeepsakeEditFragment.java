/*
 * Runs the photo step of the keepsake flow between the hosting KeepsakeActivity and the
 * pan-and-zoom view. onCreate reads the keepsake and the mode from the arguments and, unless saved
 * state shows the picker was already opened, starts the gallery or the camera. onActivityResult
 * decodes the returned photo at reduced size into photo and shows the submit button. populateViews
 * puts the photo and the overlay, which is fetched in the background, into the edit view, and
 * onResume wires the activity's submit button to submit. Cancels, read and memory failures and the
 * finished file are reported through activity.onFragmentResult under REQUEST_EDIT_KEEPSAKE.
 */
package com.belravel.nba.mobile.keepsake;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.belravel.common.android.fragment.YinzFragment;
import com.belravel.common.android.util.BitmapUtils;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.nba.mobileapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The keepsake edit step: gets the fan's photo (from the gallery or the camera, as the pick step
 * chose), shows it under the keepsake's overlay to be moved and zoomed into place, and on submit
 * writes the result to a temporary file and hands it, with the keepsake, back to KeepsakeActivity.
 */
public class KeepsakeEditFragment extends YinzFragment
{
	public enum SelectMode { PICK_PHOTO, TAKE_PHOTO }

	/**
	 * Bundle and Intent keys; ARG_SELECTED_KEEPSAKE also names the result extra that carries the
	 * keepsake back to the activity.
	 */
	public static final String ARG_SELECTED_KEEPSAKE = "Keepsake Edit Activity extra selected keepsake";
	public static final String ARG_PHOTO_MODE = "Keepsake Edit Activity extra photo mode";
	public static final String EXTRA_KEEPSAKE_FILE_URI = "Keepsake Edit Activity extra keepsake file uri";

	/**
	 * Lets onActivityResult ignore results meant for other requests.
	 */
	private static final int REQUEST_PHOTO = 10;
	/**
	 * Saved-state keys: the camera output path has to survive a recreation while the camera app is
	 * open, and the asked flag stops a recreated fragment from opening the picker again.
	 */
	private static final String STATE_CAMERA_FILE = "keepsake edit camera file";
	private static final String STATE_ASKED = "keepsake edit asked for photo";

	private Keepsake keepsake;
	private SelectMode mode;
	private String cameraFilePath;
	private boolean askedForPhoto;
	/**
	 * Null until a photo has been decoded; it is not written to saved state, and submit does
	 * nothing while it is null.
	 */
	private Bitmap photo;
	private PanZoomOverlayImageView editView;

	public static KeepsakeEditFragment newInstance(Bundle args)
	{
		KeepsakeEditFragment fragment = new KeepsakeEditFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null)
		{
			keepsake = (Keepsake) args.getSerializable(ARG_SELECTED_KEEPSAKE);
			String modeName = args.getString(ARG_PHOTO_MODE);
			// A missing mode falls back to the gallery; a name that matches no constant makes
			// valueOf throw.
			mode = modeName == null ? SelectMode.PICK_PHOTO : SelectMode.valueOf(modeName);
		}
		if (savedInstanceState != null)
		{
			cameraFilePath = savedInstanceState.getString(STATE_CAMERA_FILE);
			askedForPhoto = savedInstanceState.getBoolean(STATE_ASKED);
		}
		// The flag is true only after a saved state recorded that the picker was opened, so a
		// first creation opens it and a restored one does not.
		if (!askedForPhoto)
			askForPhoto();
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putString(STATE_CAMERA_FILE, cameraFilePath);
		outState.putBoolean(STATE_ASKED, askedForPhoto);
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.keepsake_edit_fragment;
	}

	@Override
	protected void populateViews()
	{
		editView = getView().findViewById(R.id.keepsake_edit_frame);
		// Covers a photo that was decoded before this view was found.
		if (photo != null)
			editView.setImageBitmap(photo);
		if (keepsake != null && keepsake.overlay_url != null && keepsake.overlay_url.length() > 0)
		{
			// The overlay arrives on a background callback; it is posted to the UI thread and set
			// only if the edit view has already been found.
			ImageCache.retreiveImage(handler, keepsake.overlay_url, new ImageCache.ImageCacheListener()
			{
				@Override
				public void onImageRetreived(String url, final Bitmap image, Object tag)
				{
					postOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							if (editView != null)
								editView.setOverlay(image);
						}
					});
				}
			}, keepsake);
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		KeepsakeActivity activity = (KeepsakeActivity) getActivity();
		if (activity == null)
			return;
		// Submit is shown only once a photo exists, and the listener is set again on each resume.
		activity.showSubmitButton(photo != null);
		View submit = activity.getSubmitButton();
		if (submit != null)
			submit.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					submit();
				}
			});
	}

	/** Opens the gallery or the camera, as the pick step chose. */
	private void askForPhoto()
	{
		askedForPhoto = true;
		Intent intent;
		if (mode == SelectMode.TAKE_PHOTO)
		{
			// The timestamp gives each capture its own file; its path is kept so the decoder can
			// read what the camera wrote.
			String name = "keepsake_photo_" + System.currentTimeMillis() + ".jpg";
			File file = KeepsakeActivity.getOutputMediaFile(getActivity(), name);
			cameraFilePath = file == null ? null : file.getAbsolutePath();
			intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, KeepsakeActivity.getOutputMediaFileUri(getActivity(), name));
			// Lets the camera app write to the output uri it is given.
			intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		}
		else
		{
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
		}
		startActivityForResult(intent, REQUEST_PHOTO);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != REQUEST_PHOTO)
			return;
		KeepsakeActivity activity = (KeepsakeActivity) getActivity();
		if (activity == null)
			return;
		if (resultCode != Activity.RESULT_OK)
		{
			// Any result other than OK goes straight to the activity with the same code and no
			// data.
			activity.onFragmentResult(KeepsakeActivity.REQUEST_EDIT_KEEPSAKE, resultCode, null);
			return;
		}
		try
		{
			// Camera mode reads the saved capture file; otherwise the picked content uri is
			// opened, and inSampleSize 2 halves each side, so a 4000x3000 image decodes to
			// 2000x1500.
			if (mode == SelectMode.TAKE_PHOTO && cameraFilePath != null)
			{
				photo = BitmapUtils.decodeFileFromCamera(cameraFilePath, 2);
			}
			else if (data != null && data.getData() != null)
			{
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inSampleSize = 2;
				InputStream in = activity.getContentResolver().openInputStream(data.getData());
				photo = BitmapFactory.decodeStream(in, null, options);
				if (in != null)
					in.close();
			}
		}
		catch (IOException e)
		{
			// A read failure leaves photo unchanged; if it is still null, the check below reports
			// a cancel.
			DLog.e("Keepsake: could not read the photo", e);
		}
		catch (OutOfMemoryError e)
		{
			// Running out of memory while decoding is reported as its own result code, not as a
			// cancel.
			activity.onFragmentResult(KeepsakeActivity.REQUEST_EDIT_KEEPSAKE, KeepsakeActivity.RESULT_MEMORY_ERROR, null);
			return;
		}
		if (photo == null)
		{
			activity.onFragmentResult(KeepsakeActivity.REQUEST_EDIT_KEEPSAKE, Activity.RESULT_CANCELED, null);
			return;
		}
		if (editView != null)
			editView.setImageBitmap(photo);
		activity.showSubmitButton(true);
	}

	/** Writes the placed photo with its overlay to a temporary file and returns it. */
	private void submit()
	{
		KeepsakeActivity activity = (KeepsakeActivity) getActivity();
		if (activity == null || editView == null || photo == null)
			return;
		int result = Activity.RESULT_OK;
		Intent data = new Intent();
		try
		{
			// The composed image takes the overlay's size, so the saved file has the frame's
			// dimensions.
			Bitmap composed = editView.renderResult();
			File file = KeepsakeActivity.getOutputMediaFile(activity, "keepsake_result_" + System.currentTimeMillis() + ".jpg");
			if (file == null)
				throw new IOException("no media directory");
			FileOutputStream out = new FileOutputStream(file);
			// JPEG at quality 90.
			composed.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			data.putExtra(ARG_SELECTED_KEEPSAKE, keepsake);
			data.putExtra(EXTRA_KEEPSAKE_FILE_URI, file.getAbsolutePath());
		}
		catch (OutOfMemoryError e)
		{
			result = KeepsakeActivity.RESULT_MEMORY_ERROR;
		}
		catch (IOException e)
		{
			DLog.e("Keepsake: could not write the result", e);
			result = KeepsakeActivity.RESULT_WRITE_ERROR;
		}
		// The button is hidden whatever the outcome, and data carries the keepsake and path only
		// when writing succeeded.
		activity.showSubmitButton(false);
		activity.onFragmentResult(KeepsakeActivity.REQUEST_EDIT_KEEPSAKE, result, data);
	}
}
