package com.belravel.nba.mobile.accounts;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class YinzWebChromeClient extends WebChromeClient {
	
	/**
	 * Holds the WebView callback from the camera-capture branch of onShowFileChooser; it stays
	 * pending until some caller completes it.
	 */
	protected ValueCallback<Uri[]> cameraCaptureCallback = null;
	protected ValueCallback<Uri> oldApiCameraCaptureCallback = null;
	
	private Activity activity;
	private Fragment fragment;
	private boolean enableGeo;
	private boolean enableCameraCapture;
	
	/**
	 * Holds the WebView callback from the generic file-chooser branch, which is launched with
	 * CHOOSE_FILE_REQUEST_CODE.
	 */
	private ValueCallback<Uri[]> fileChooserCallback;
	/**
	 * The file Uri the camera app was told to write to, kept so the picture can be found after the
	 * capture activity returns.
	 */
	private Uri currentPictureUrl;
	
	/**
	 * Distinct request codes let the result handler tell a photo result (99) from a file-chooser
	 * result (666).
	 */
	public static final int PICTURE_CAPTURE_REQUEST_CODE = 99;
	public static final int CHOOSE_FILE_REQUEST_CODE = 666;

	/**
	 * registerForActivityResult has to be called before the activity is started, which is why the
	 * launcher is registered here in the constructor and not when a page asks for a permission.
	 */
	public YinzWebChromeClient(ComponentActivity activity, boolean enableGeo, boolean enableCameraCapture)
	{
		this.activity = activity;
		this.enableGeo = enableGeo;
		this.enableCameraCapture = enableCameraCapture;

		// Only one of permissionRequest and locationPermissionRequest is non-null at a time,
		// because each request path clears the other, so a result answers only the request that
		// triggered it.
		requestPermissionLauncher = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
			if (isGranted) {
				// Permission is granted: pass it on to the pending request.

				if(null != permissionRequest) {
					permissionRequest.grant(permissionRequest.getResources());
				}

				if(null != locationPermissionRequest) {
					locationPermissionRequest.invoke(locationPermissionOrigin, true, false);
				}

			} else {
				// Permission is denied: reject the pending request.

				if(null != permissionRequest) {
					permissionRequest.deny();
				}

				if(null != locationPermissionRequest) {
					locationPermissionRequest.invoke(locationPermissionOrigin, false, false);
				}
			}
		});
	}

	/**
	 * requireActivity throws IllegalStateException if the fragment is not attached yet. This
	 * constructor does not set the fragment field, so the fragment branch of onShowFileChooser
	 * needs a call to setFragment.
	 */
	public YinzWebChromeClient(Fragment fragment, boolean enableGeo, boolean enableCameraCapture)
	{
		this.activity = fragment.requireActivity();
		this.enableGeo = enableGeo;
		this.enableCameraCapture = enableCameraCapture;

		requestPermissionLauncher = fragment.registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
			if (isGranted) {
				// Permission is granted: pass it on to the pending request.

				if(null != permissionRequest) {
					permissionRequest.grant(permissionRequest.getResources());
				}

				if(null != locationPermissionRequest) {
					locationPermissionRequest.invoke(locationPermissionOrigin, true, false);
				}

			} else {
				// Permission is denied: reject the pending request.

				if(null != permissionRequest) {
					permissionRequest.deny();
				}

				if(null != locationPermissionRequest) {
					locationPermissionRequest.invoke(locationPermissionOrigin, false, false);
				}
			}
		});
	}
	
	public void setCameraCaptureCallback(ValueCallback<Uri[]> callback)
	{
		cameraCaptureCallback = callback;
	}
	
	public ValueCallback<Uri[]> getCameraCaptureCallback()
	{
		return cameraCaptureCallback;
	}

	public void setOldApiCameraCaptureCallback(ValueCallback<Uri> callback)
	{
		oldApiCameraCaptureCallback = callback;
	}

	public ValueCallback<Uri> getOldApiCameraCaptureCallback()
	{
		return oldApiCameraCaptureCallback;
	}
	
	public void setFileChooserCallback(ValueCallback<Uri[]> callback)
	{
		fileChooserCallback = callback;
	}
	
	public ValueCallback<Uri[]> getFileChooserCallback()
	{
		return fileChooserCallback;
	}
	
	public void setCurrentPictureUrl(Uri uri)
	{
		currentPictureUrl = uri;
	}

	public Uri getCurrentPictureUrl()
	{
		return currentPictureUrl;
	}

	/**
	 * A non-null fragment switches onShowFileChooser's camera branch to a gallery picker started
	 * from the fragment.
	 */
	public void setFragment(Fragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
	    DLog.v("JS Console: " + consoleMessage.message() + " -- From line " + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId() );
	    return true;
	}

	/**
	 * State shared between the request methods and the launcher result; it is package-visible and
	 * overwritten by each new request.
	 */
	PermissionRequest permissionRequest;
	String locationPermissionOrigin;
	GeolocationPermissions.Callback locationPermissionRequest;

	@Override
	public void onPermissionRequest(PermissionRequest permissionRequest) {
		String permission = null;
		// Only the first requested resource is mapped; a request for video and audio is decided by
		// the video entry alone, and the grant passes all resources.
		switch (permissionRequest.getResources()[0]) {

			case PermissionRequest.RESOURCE_VIDEO_CAPTURE:
				permission = Manifest.permission.CAMERA;
				break;
			case PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID:
				// Protected media is mapped to the resource string itself, and that string is
				// passed to checkSelfPermission.
				permission = PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID;
				break;
			default:
				// Unknown resources are reported to Crashlytics; permission stays null, so the
				// request is neither granted nor denied here.
				FirebaseCrashlytics.getInstance().recordException(new Exception("unknown permission: " + permissionRequest.getResources()[0]));
		}
		if(!TextUtils.isEmpty(permission)) {
			if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
				permissionRequest.grant(permissionRequest.getResources());
			} else {
				// The request is stored so that the launcher callback can grant or deny it once
				// the user answers the system dialog.
				this.permissionRequest = permissionRequest;
				this.locationPermissionRequest = null;
				this.locationPermissionOrigin = null;
				requestPermissionLauncher.launch(permission);
			}
		}
	}

	@Override
	public void onGeolocationPermissionsShowPrompt (String origin, GeolocationPermissions.Callback callback)
	{			
		// With geolocation disabled the callback is never invoked.
		if (enableGeo)
		{
			DLog.v("Calling back onGeoLocationPermissionShowPrompt: origin: " + origin);

			if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
				// The third argument false means the decision is not retained, so the page's next
				// prompt asks again.
				callback.invoke(origin, true, false);
			} else {
				this.locationPermissionRequest = callback;
				this.locationPermissionOrigin = origin;
				this.permissionRequest = null;
				requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
			}
		}
	}

	// request permission
	final ActivityResultLauncher<String> requestPermissionLauncher;


    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
    	if (enableCameraCapture)
    	{
			// The callback is kept in cameraCaptureCallback, not fileChooserCallback. This branch
			// returns true even when neither fragment nor activity is set.
			cameraCaptureCallback = filePathCallback;
			if (fragment != null) {
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				fragment.startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICTURE_CAPTURE_REQUEST_CODE);
			} else if (activity != null) {
				Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				Calendar cal = Calendar.getInstance();
				Date currentLocalTime = cal.getTime();
				// The file name is the local time of day, so a picture taken at 09:07:03 becomes
				// "090703.jpg" in the external storage root.
				DateFormat date = new SimpleDateFormat("HHmmss");

				File file = new File(Environment.getExternalStorageDirectory(), (date.format(cal.getTime()) + ".jpg"));
				captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
				// With EXTRA_OUTPUT the camera app writes the image to this Uri, so the Uri is
				// kept for reading it back after the result.
				currentPictureUrl = Uri.fromFile(file);
				activity.startActivityForResult(captureIntent, PICTURE_CAPTURE_REQUEST_CODE);
			}

			// tell webview the request has been processed
    		return true;
    	} else {
    	    if (activity != null) {
				final Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
				getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
				getContentIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

				if (fileChooserParams.getAcceptTypes().length > 0) {
					getContentIntent.setType(fileChooserParams.getAcceptTypes()[0]);
				} else {
					getContentIntent.setType("*/*");
				}

				final Intent intentChooser = Intent.createChooser(getContentIntent, "File");
				activity.startActivityForResult(intentChooser, CHOOSE_FILE_REQUEST_CODE);

				// Returning true below commits to invoking this callback later, once the chooser
				// activity delivers its result.
				fileChooserCallback = filePathCallback;

				return true;
			}
			// Without an activity the default WebChromeClient handling is used.
			return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    	}
    }
    
    /**
     * 
     * Opens links that request a new window through the app's web feature.
     * 
     */
	@Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
     
        // The hit-test extra is the link the user pressed, used as the URL because resultMsg is
        // not consulted.
        WebView.HitTestResult result = view.getHitTestResult();
        String url = result.getExtra();
		// appendQueryParameter percent-encodes the URL, so characters such as '&' or spaces
		// survive inside the url parameter.
		String request = Uri.parse("yc://feature/WEB")
				.buildUpon()
				.appendQueryParameter("url", url)
				.build().toString();
        YCUrlResolver.get().resolveUrl(new YCUrl(request), view.getContext());
        // Returning false tells the WebView that no new window was created; the link opens only
        // through the resolver.
        return false;
     }
	
}
