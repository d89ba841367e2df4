/*
 * Runs a multi-screen keepsake flow inside one activity frame by swapping a result, edit and pick
 * fragment on the back stack. A fragment asks for a screen by calling requestFragmentForResult
 * with a request code. It reports back through onFragmentResult, which chooses the next screen and
 * hands the result to that fragment's onResult. The current screen type lives in currentFragType
 * and survives recreation, while the fragment references are looked up again by tag on every
 * switch. Static helpers build the picture file and its content Uri under app-specific external
 * storage.
 */
package com.belravel.nba.mobile.keepsake;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belravel.common.android.fragment.YinzFragment;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.ImageCache;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.io.File;

public class KeepsakeActivity extends YinzMenuActivity implements
        View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback {

    public static final String TAG = KeepsakeActivity.class.getSimpleName();

    /**
     * Intent extra key read in onCreate; when the intent lacks it, the title falls back to the
     * keepsake_titlebar_title string resource.
     */
    public static final String EXTRA_TITLE = "Keepsake Activity title";

    private static final String BUNDLE_CURRENT_FRAGMENT = "BUNDLE_CURRENT_FRAGMENT";
    private static final String BUNDLE_KEEPSAKE_STATE = "BUNDLE_KEEPSAKE_STATE";

    private String title;

    /**
     * Request codes drive both requestFragmentForResult and onFragmentResult;
     * TWEET_COMPOSER_REQUEST_CODE never switches screens and is only forwarded to the result
     * fragment.
     */
    public static final int REQUEST_PICK_KEEPSAKE = 1;
    public static final int REQUEST_EDIT_KEEPSAKE = 2;
    public static final int TWEET_COMPOSER_REQUEST_CODE = 100;

    public static final int RESULT_MEMORY_ERROR = 291;
    public static final int RESULT_WRITE_ERROR = 292;

    /**
     * Each tag does two jobs: it finds an existing fragment by tag and names its back stack entry,
     * which popBackStack(PICK_FRAG_TAG, 0) relies on.
     */
    private static final String RESULT_FRAG_TAG = "RESULT_FRAG_TAG";
    private static final String EDIT_FRAG_TAG = "EDIT_FRAG_TAG";
    private static final String PICK_FRAG_TAG = "PICK_FRAG_TAG";

    private KeepsakeResultFragment resultFragment;
    private KeepsakeEditFragment editFragment;
    private KeepsakePickFragment pickFragment;
    /**
     * Written to the saved state in onSaveInstanceState and read back in onCreate, so the activity
     * knows which screen was showing after recreation.
     */
    private FragmentType currentFragType;

    private View submitButton;
    /**
     * Defaults to false, which sends an edit result back to the pick screen;
     * setSingleKeepsake(true) sends it straight to the result screen instead.
     */
    private boolean single_keepsake;

    public enum State {
        NEED_PREVIEW,
        S0_NEED_PHOTO,
        S1_EDIT,
        S2_SUBMITTING,
        S3_WAIT_SAVE,
        S4_SAVING
    }

    public enum FragmentType {
        RESULT,
        EDIT,
        PICK
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate()");
        super.onCreate(savedInstanceState);

        // Only a first launch clears the image cache and opens the result screen; on recreation
        // only the screen type is read back and no fragment is added here.
        if (savedInstanceState == null) {
            ImageCache.clearCache();

            FragmentType initialFragmentType = FragmentType.RESULT;
            currentFragType = initialFragmentType;

            selectFragment(currentFragType, null);

        } else {
            currentFragType = (FragmentType) savedInstanceState.getSerializable(BUNDLE_CURRENT_FRAGMENT);
        }


        if (getIntent().hasExtra(KeepsakeActivity.EXTRA_TITLE)) {
            mTitle = getIntent().getStringExtra(KeepsakeActivity.EXTRA_TITLE);
        } else {
            mTitle = getResources().getString(R.string.keepsake_titlebar_title);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(BUNDLE_CURRENT_FRAGMENT, currentFragType);
    }

    @Override
    protected void populateViews() {
        setContentView(R.layout.keepsake_activity);
    }

    @Override
    protected void populateTitlebar() {
        super.populateTitlebar();

        // The check-mark submit button is created hidden and stays hidden until a fragment calls
        // showSubmitButton(true).
        View button = titlebar.setRightIconButton(R.drawable.icon_check, R.layout.button_icon_titlebar, R.id.view_button_titlebar_icon, null, Config.RESOURCE_VERSION);
        button.findViewById(R.id.view_button_titlebar_icon).setContentDescription(getString(R.string.acc_titlebar_button_submit));
        submitButton = button;
        submitButton.setVisibility(View.GONE);

    }

    /**
     * Writes overrideLeague into the fragment's arguments when it is set. A new Bundle is attached
     * only when the fragment had none; an existing Bundle is changed in place.
     */
    private void addLeagueToFragmentArgs(YinzFragment fragment) {
        if (overrideLeague != null) {
            Bundle args;
            args = fragment.getArguments() == null ? new Bundle() : fragment.getArguments();
            args.putString("loading fragment league param", overrideLeague);
            if (fragment.getArguments() == null) {
                fragment.setArguments(args);
            }
        }
    }

    /**
     * Re-reads all three fragments by tag first so the references stay valid after recreation. An
     * existing result or pick fragment is reached by popping the back stack and returning without
     * committing. Otherwise the frame is replaced and the change is pushed under the fragment's
     * tag.
     */
    private void selectFragment(FragmentType type, Bundle args) {
        currentFragType = type;
        String addTag = "";

        resultFragment = (KeepsakeResultFragment) getSupportFragmentManager().findFragmentByTag(RESULT_FRAG_TAG);
        editFragment = (KeepsakeEditFragment) getSupportFragmentManager().findFragmentByTag(EDIT_FRAG_TAG);
        pickFragment = (KeepsakePickFragment) getSupportFragmentManager().findFragmentByTag(PICK_FRAG_TAG);

        FragmentManager fManager = getSupportFragmentManager();
        FragmentTransaction fTran = fManager.beginTransaction();
        Log.d(TAG, "Selecting fragment type: " + currentFragType);

        switch (currentFragType) {
            case RESULT:
                if (resultFragment == null) {
                    resultFragment = KeepsakeResultFragment.newInstance();
                    addLeagueToFragmentArgs(resultFragment);
                    fTran.replace(R.id.keepsake_activity_frame,
                            resultFragment, RESULT_FRAG_TAG);
                    addTag = RESULT_FRAG_TAG;
                    Log.d(TAG, "Adding Fragment to back stack: " + addTag);
                } else {

                    Log.d(TAG, ("Found frag already on back stack and popping to: " + RESULT_FRAG_TAG));
                    // Plain popBackStack() removes only the top entry. Example: the stack result,
                    // pick becomes result, which shows the result screen again.
                    getSupportFragmentManager().popBackStack();
                    // Output the back stack size for diagnostics
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run(){
                            Log.d(TAG, ("Back stack count after popping: " + getSupportFragmentManager().getBackStackEntryCount()));
                        }
                    }, 1000);
                    return;
                }
                break;
            case PICK:
                if (pickFragment == null) {
                    Log.d(TAG, ("Pick was null: " + PICK_FRAG_TAG));
                    pickFragment = KeepsakePickFragment.newInstance(args);
                    addLeagueToFragmentArgs(pickFragment);
                    fTran.replace(R.id.keepsake_activity_frame, pickFragment,
                            PICK_FRAG_TAG);
                    addTag = PICK_FRAG_TAG;
                    Log.d(TAG, "Adding Fragment to back stack: " + addTag);
                } else {
                    Log.d(TAG, ("Found frag already on back stack and popping to: " + PICK_FRAG_TAG));
                    // Flag 0 keeps the named entry and pops only what lies above it. Example:
                    // result, pick, edit becomes result, pick.
                    getSupportFragmentManager().popBackStack(PICK_FRAG_TAG, 0);
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run(){
                            Log.d(TAG, ("Back stack count after popping: " + getSupportFragmentManager().getBackStackEntryCount()));
                        }
                    }, 1000);
                    return;
                }
                break;
            case EDIT:
                if (editFragment == null) {
                    Log.d(TAG, "Added a new KeepsakeEditFragment.");
                    Thread.dumpStack();
                    editFragment = KeepsakeEditFragment.newInstance(args);
                    addLeagueToFragmentArgs(editFragment);
                }
                // An edit fragment that already exists is reused with the arguments it was created
                // with, so the args passed on this call are not applied to it.
                fTran.replace(R.id.keepsake_activity_frame, editFragment,
                        EDIT_FRAG_TAG);
                addTag = EDIT_FRAG_TAG;
                Log.d(TAG, "Adding Fragment to back stack: " + addTag);
                break;
            default:
                break;

        }
        // Every path that reaches here commits one transaction with a back stack entry named by
        // addTag.
        fTran.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fTran.addToBackStack(addTag);
        fTran.commit();

    }

    public void showSubmitButton(boolean show) {
        // submitButton is null until populateTitlebar has run, so calls made before then are
        // ignored.
        if(submitButton != null) {
            int visibility = show ? View.VISIBLE : View.GONE;
            submitButton.setVisibility(visibility);
        }
    }

    public View getSubmitButton() {
        return submitButton;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "CALLING ON DESTROY IN RESULT ACTIVITY");
    }

    /**
     * Handle a request for a different fragment to launch. If another
     * fragment launches with the purpose of obtaining a result, it
     * needs to call back to this activity using this method.
     */
    public void requestFragmentForResult(int request_code, Bundle args) {
        // Unknown request codes are ignored, and the screen stays as it is.
        switch (request_code) {
            case REQUEST_EDIT_KEEPSAKE:
                selectFragment(currentFragType = FragmentType.EDIT, args);

                break;
            case REQUEST_PICK_KEEPSAKE:
                selectFragment(currentFragType = FragmentType.PICK, args);
                break;
            default:
                break;
        }
    }

    /**
     * On receiving results, a fragment needs to let the activity
     * know of its results so that the appropriate action can be
     * taken (further fragments launched etc...)
     */
    public void onFragmentResult(int request_id_code, int result_code,
                                 Intent data) {
        Log.d(TAG, "Calling on Fragment result: " + currentFragType);
        // Switches screens first and then calls onResult on the reference selectFragment just
        // refreshed. Example: the edit screen finishes with single_keepsake false, so the pick
        // screen comes back and its onResult re-reports the result as REQUEST_PICK_KEEPSAKE. That
        // second call pops back to the result screen.
        switch (request_id_code) {
            case REQUEST_EDIT_KEEPSAKE:
                if(single_keepsake) {
                    selectFragment(currentFragType = FragmentType.RESULT, null);
                    resultFragment.onResult(request_id_code, result_code, data);
                } else {
                    Log.d(TAG,"Calling PickFragment onResult for request code: " + request_id_code + " resultCOde: " + result_code);
                    selectFragment(currentFragType = FragmentType.PICK, null);
                    pickFragment.onResult(request_id_code, result_code, data);
                }
                break;
            case REQUEST_PICK_KEEPSAKE:
                selectFragment(currentFragType = FragmentType.RESULT, null);
                resultFragment.onResult(request_id_code, result_code, data);
                break;
            case TWEET_COMPOSER_REQUEST_CODE:
                resultFragment.onResult(request_id_code, result_code, data);
                break;
            default:
                break;

        }
    }

    public void setSingleKeepsake(boolean single_keepsake) {
        this.single_keepsake = single_keepsake;
    }

    /**
     * Returns a content Uri for a file in the media directory.
     */
    public static Uri getOutputMediaFileUri(Context context, String filename) {
        // The authority is the package name plus ".fileprovider", which has to match a
        // FileProvider declared for the app.
        return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName()+".fileprovider",getOutputMediaFile(context, filename));
    }

    /**
     * Builds a path inside the app's external Pictures folder, under a subfolder named by the
     * media_directory_name string. The folder is created when missing, and null is returned if
     * that fails. The file itself is never created here.
     */
    public static File getOutputMediaFile(Context context, String filename) {
        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.

        File mediaStorageDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                context.getResources().getString(R.string.media_directory_name));
        File file = new File(mediaStorageDir, filename);
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {   // not exists and couldn't create directory
                file = null;
            }
        }
        return file;
    }

    @Override
    public int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_keepsake;
    }
}
