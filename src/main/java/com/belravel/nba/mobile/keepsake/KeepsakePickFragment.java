/*
 * Shows the keepsakes as a two-column grid of thumbnails. A tap opens a popup offering library,
 * camera or cancel, and the first two ask the host activity for the edit screen. The list comes
 * from the fragment arguments on first creation and from saved state after recreation.
 * populateViews builds one row per pair and records the view–keepsake links in two maps;
 * loadImages then fetches each thumbnail and fills the matching ImageView on the UI thread.
 * onPause drops the maps, and onResume rebuilds them only after a pause.
 */
package com.belravel.nba.mobile.keepsake;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belravel.common.android.fragment.YinzFragment;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.ThumbnailCache;
import com.belravel.common.android.util.WallpaperCache;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.HashMap;

public class KeepsakePickFragment extends YinzFragment implements View.OnClickListener{

	private static final String TAG = KeepsakePickFragment.class.getSimpleName();
	/**
	 * The same key stores the keepsake list in the fragment arguments and in the saved instance
	 * state.
	 */
	public static final String ARG_KEEPSAKE_DATA= "Keepsake Pick Activity extra keepsake data";
	public static final String ARG_KEEPSAKE_SELECTED= "Keepsake Pick Activity extra selected keepsake";
	
	private ArrayList<Keepsake> keepsakes;
	private Keepsake selectedKeepsake;
    /**
     * thumb_map finds the ImageView when a thumbnail arrives, and button_map finds the keepsake
     * when a view is clicked. Both are set to null in onPause and rebuilt in populateViews.
     */
    private HashMap<Keepsake, ImageView> thumb_map = new HashMap<Keepsake, ImageView>();
    private HashMap<View,Keepsake> button_map = new HashMap<View, Keepsake>();

    private View rootView;

    private LinearLayout frame;

    /**
     * True only while refresh is issuing image requests.
     */
    private boolean loading;
    private boolean resumed;
    /**
     * Set in onPause so that the next onResume rebuilds the views torn down there.
     */
    private boolean paused;
    
	public static KeepsakePickFragment newInstance(Bundle args) {
		
		KeepsakePickFragment fragment = new KeepsakePickFragment();
		// Arguments are attached only when non-null, so getArguments can return null in onCreate,
		// which is why it is checked there.
		if(args != null) {
			fragment.setArguments(args);
		}
		
		return fragment;
	}
	
	/**
	 * The list is read before super.onCreate. It stays null if neither source holds it, and
	 * populateViews then returns without building anything.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState){
		
		// Check if fragment a newly created fragment or it has been recreated
		if(savedInstanceState != null) { //fragment is being recreated
			//retrieve saved data from saved instance state
			keepsakes = (ArrayList<Keepsake>) savedInstanceState.getSerializable(ARG_KEEPSAKE_DATA);
		} else { // this is when fragment is being created for first time
			//retrieve data from fragment arguments
			Bundle args = getArguments();
			if(args != null) {
				keepsakes = (ArrayList<Keepsake>)args.getSerializable(ARG_KEEPSAKE_DATA);
			}
		}
		super.onCreate(savedInstanceState);
	    	
	}
	
	@Override
  	public void onSaveInstanceState(Bundle outState){
		if(keepsakes != null) {
			outState.putSerializable(ARG_KEEPSAKE_DATA, keepsakes);
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
	}

    @Override
    protected int getLayoutId() {
        return R.layout.keepsake_pick_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The inflated view is kept in rootView because populateViews looks up the grid frame
        // through it.
        rootView = inflater.inflate(R.layout.keepsake_pick_fragment, container, false);
        return rootView;
    }

	@Override
	public void onResume() {
		super.onResume();
        KeepsakeActivity keepsake_activity = (KeepsakeActivity) getActivity();
		if(keepsake_activity!=null){
		    // The pick screen never shows the activity's submit button, so it is hidden each time
		    // this screen resumes.
		    keepsake_activity.showSubmitButton(false);
        }
		// Views are rebuilt only after a pause, because onPause cleared the maps and the frame
		// reference.
		if (paused) {
            populateViews();
        }
        resumed = true;
        paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dropping the maps makes late thumbnail callbacks return early, since they check
        // thumb_map for null.
        thumb_map = null;
        button_map = null;
        frame = null;
        System.gc();
        resumed = false;
        paused = true;
    }

	@Override
	protected void populateViews() {

        if (keepsakes == null) {
            return;
        }
        thumb_map = new HashMap<Keepsake, ImageView>();
        button_map = new HashMap<View, Keepsake>();

        frame = (LinearLayout) rootView.findViewById(R.id.keepsake_pick_activity_frame);
        frame.removeAllViews();

        // Each row holds two keepsakes. Example: with 5 keepsakes, rows start at i = 0, 2 and 4,
        // and the last row has only its left thumbnail wired.
        for (int i = 0; i < keepsakes.size(); i += 2) {

            View v = inflate.inflate(R.layout.keepsake_selection_row, null);
            frame.addView(v);

            Keepsake keepsake_left = keepsakes.get(i);

            ImageView thumb_left = (ImageView) v.findViewById(R.id.keepsake_selection_row_thumb_left);

            //store the imageview for lookup later
            thumb_map.put(keepsake_left, thumb_left);

            //set the onClick for thumbnal left
            thumb_left.setOnClickListener(this);
            button_map.put(thumb_left, keepsake_left);

            // The right slot is filled only when a keepsake exists at i + 1. Otherwise the right
            // ImageView gets no listener and no map entry.
            if (i + 1 < keepsakes.size()) {

                Keepsake keepsake_right = keepsakes.get(i + 1);

                ImageView thumb_right = (ImageView) v.findViewById(R.id.keepsake_selection_row_thumb_right);

                //store the imageview for lookup later
                thumb_map.put(keepsake_right, thumb_right);

                //set the onClick for thumbnal right
                thumb_right.setOnClickListener(this);
                button_map.put(thumb_right, keepsake_right);
            }
        }
        loadImages();
    }

    private void loadImages(){
        // Starts one request per keepsake and passes the keepsake as the tag, which the callback
        // uses to find its ImageView. The spinner hide is posted as soon as the requests are
        // issued, not when the images arrive.
        for (final Keepsake keepsake : keepsakes) {
            ThumbnailCache.retreiveImage(handler, keepsake.thumb_url, new ImageCache.ImageCacheListener() {
                @Override
                public void onImageRetreived(String url, final Bitmap bitmap, Object tag) {
                    Keepsake keep = (Keepsake) tag;
                    // A callback can come back after onPause has cleared the map.
                    if(thumb_map == null){
                        return;
                    }
                    final ImageView thumb = thumb_map.get(keep);
                    postOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null bitmap leaves the ImageView as it was.
                            if(bitmap != null) {
                                format.formatImageView(thumb, bitmap);
                            }
                        }
                    });
                }
            }, keepsake);
        }
        postHideSpinner();
    }

    public void refresh(){
        // loadImages returns without waiting for the images, so loading is true only while the
        // requests are being issued. loadImages also posts a hide, so the spinner hide is posted
        // twice.
        loading = true;
        postShowSpinner();
        loadImages();
        postHideSpinner();
        loading = false;
    }

    public boolean isLoading(){
        return loading;
    }
	
	@Override
	public void onClick(View v) {
		// Only thumbnails registered in button_map react to a click. Any other view just logs the
		// current size of thumb_map.
		if (button_map.containsKey(v)) { 
            selectedKeepsake = button_map.get(v);
            DLog.v("Keepsake", "Selected keepsake: " + selectedKeepsake.type.name());
            Activity activity = getActivity();
            if (activity!=null)
                getUserPhoto(activity, selectedKeepsake);
        }else {
            DLog.v("Keepsake", "View not in thumb map.  Thumb map size: " + thumb_map.size());
        }
	}

    /**
     * Opens a three-action popup. Two actions build arguments holding the chosen keepsake and a
     * photo mode, either PICK_PHOTO or TAKE_PHOTO, sent as the enum name. They then ask the
     * activity for the edit screen, so the activity has to be a KeepsakeActivity. The third action
     * does nothing.
     */
    public static void getUserPhoto(final Activity activity, final Keepsake selected_keepsake){

        Popup.actionPopup(activity,
                activity.getResources().getString(R.string.keepsake_text_pick_image_title),
                activity.getResources().getString(R.string.keepsake_text_pick_image_message),

                new Runnable(){
                    public void run(){
                        Bundle args = new Bundle();
                        args.putSerializable("Keepsake Edit Activity extra selected keepsake", selected_keepsake);
                        Log.d(TAG, "Saving keepsake: + " + String.valueOf(selected_keepsake));
                        args.putString("Keepsake Edit Activity extra photo mode", KeepsakeEditFragment.SelectMode.PICK_PHOTO.name());
                        ((KeepsakeActivity) activity).requestFragmentForResult(KeepsakeActivity.REQUEST_EDIT_KEEPSAKE, args);
                    }
                },
                activity.getResources().getString(R.string.keepsake_text_pick_image_button_library),
                new Runnable(){
                    public void run(){
                        Bundle args = new Bundle();
                        args.putSerializable("Keepsake Edit Activity extra selected keepsake", selected_keepsake);
                        Log.d(TAG, "Saving keepsake: + " + String.valueOf(selected_keepsake));
                        args.putString("Keepsake Edit Activity extra photo mode", KeepsakeEditFragment.SelectMode.TAKE_PHOTO.name());
                        ((KeepsakeActivity) activity).requestFragmentForResult(KeepsakeActivity.REQUEST_EDIT_KEEPSAKE, args);
                    }
                },
                activity.getResources().getString(R.string.keepsake_text_pick_image_button_camera),
                new Runnable(){
                    public void run(){}
                },
                activity.getResources().getString(R.string.keepsake_text_pick_image_button_cancel)
        );
    }
	
	protected void onResult(int request_id_code, int result_code, Intent returned_data) {
		// Only edit results are handled. The wallpaper cache is cleared, and the result is re-sent
		// to the activity as a pick result with result_code and data unchanged. The activity then
		// pops back to the result screen and hands the result to it.
		switch(request_id_code) {
			case KeepsakeActivity.REQUEST_EDIT_KEEPSAKE:
				WallpaperCache.clearCache();
				
				KeepsakeActivity keepsake_activity = (KeepsakeActivity) getActivity();

				if(keepsake_activity != null) {
					DLog.v("Keepsake","found activity for PickFragment and calling onFragmentResult");
					keepsake_activity.onFragmentResult(KeepsakeActivity.REQUEST_PICK_KEEPSAKE, 
																	result_code, returned_data);
				}
		}
	}
	
	private void showSpinner() {
        YinzMenuActivity activity = (YinzMenuActivity)getActivity();
        if(activity != null){
            activity.showSpinner();
        }
		
	}
	
	private void hideSpinner() {
        YinzMenuActivity activity = (YinzMenuActivity)getActivity();
		if(activity != null) {
            activity.hideSpinner();
        }
	}
	
	private void postShowSpinner() {
        // The activity is captured when the method is called, and the null check runs later on the
        // UI thread inside the posted task.
        final YinzMenuActivity menuActivity = (YinzMenuActivity)getActivity();
		postOnUiThread(new Runnable(){
			public void run(){
				if(menuActivity != null){
					menuActivity.showSpinner();
				}
			}
		});
	}
	
	private void postHideSpinner() {
        final  YinzMenuActivity menuActivity = (YinzMenuActivity)getActivity();
		postOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(menuActivity != null){
					menuActivity.hideSpinner();
				}
			}
		});
	}
}
