/*
 * Runs a paged onboarding flow whose pages come from the shared LegacyOnboardingConfig instance,
 * showing one page at a time with a slide-and-drop animation. Two text-area views take turns:
 * loadPage fills the hidden one, slides it in while the visible one slides out and the image
 * drops, then swaps the two fields so firstTextArea always names the area on screen.
 * currentPageIndex tracks the page, and nextPageOrClose marks it viewed before loading the next
 * page or finishing with RESULT_OK. The positive button runs the page's action, whose callback
 * advances the flow. While a location permission request is pending, onRequestPermissionsResult
 * advances the flow instead, and it also handles notification permission results under request
 * code 6.
 */
package com.belravel.nba.mobile.onboarding;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.onboarding.Action0;
import com.belravel.common.android.onboarding.LegacyOnboardingConfig;
import com.belravel.common.android.onboarding.OnboardingPage;
import com.belravel.common.android.onboarding.OnboardingPageAction;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.util.AppPackageInfoUtil;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager;
import com.belravel.nba.mobile.c2dm.NotificationTag;
import com.belravel.nba.mobile.c2dm.NotificationTags;
import com.belravel.nba.mobile.geofence.GeofenceManager;
import com.belravel.nba.mobile.settings.application.CustomSettingsManager;
import com.belravel.nba.mobile.ticketmaster.TicketmasterManager;
import com.belravel.nba.mobile.util.PermissionUtil;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Default implementation of an Onboarding
 * Displays a main image per page
 * Displays text with title as header, description and instructions
 * Displays an optional terms link that opens the terms page
 * Displays positive button optionally with button text. Positive button runs the page's action
 * Displays skip button optionally with skip text provided
 *
 */
public class OnboardingActivity extends YinzActivity implements ActivityCompat.OnRequestPermissionsResultCallback
{

    private static final String TAG = OnboardingActivity.class.getSimpleName();
    private LegacyOnboardingConfig mOnboardingConfig;
    /**
     * Distance in dp that the main image drops during a page transition; onCreate converts it once
     * into animateDownPx.
     */
    private static final int ANIMATE_DOWN_DP = 300;

    /**
     * Duration in milliseconds of the text slide and image drop; the image's rise back up uses
     * half of it, 125 ms.
     */
    public static final int ANIMATION_DURATION = 250;
    private URLResolver urlResolver;
    /**
     * Always refers to the hidden, incoming text area; at the end of each transition it is swapped
     * with firstTextArea.
     */
    private View secondTextArea;
    /**
     * Used as the sideways translation, so an area at translationX screenWidth sits just past the
     * right edge and one at -screenWidth just past the left edge.
     */
    private int screenWidth;
    private int animateDownPx;
    /**
     * Index into the config's pages; it is advanced only by nextPageOrClose.
     */
    private int currentPageIndex;
    private View firstTextArea;

    @Override

    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait, while tablet builds keep whatever orientation the system
        // gives.
        if(!com.belravel.common.android.util.config.BaseConfig.isTabletApp) {
            this.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
        }
        this.urlResolver = YCUrlResolver.get();

        mOnboardingConfig = LegacyOnboardingConfig.getInstance();

        // The display width is measured once here and is reused by every later transition.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize( size );
        this.screenWidth = size.x;
        this.animateDownPx =  UiUtils.pixelsFromDips( ANIMATE_DOWN_DP, this );

        // The flow always starts at the first page.
        this.currentPageIndex = 0;
        this.setContentView(R.layout.onboarding_activity );

        this.firstTextArea = findViewById( R.id.first_text_area);

        // set the second text area to be invisible and push it off to the right of the screen
        secondTextArea = findViewById(R.id.second_text_area);

        if(null != secondTextArea) {
            secondTextArea.setVisibility(View.GONE);
            // slide it over to the right of the screen
            secondTextArea.setTranslationX(screenWidth);
        }

        // hide the button since it will be shown again after the first animation
        View positiveButton = firstTextArea.findViewById( R.id.positive_action);
        positiveButton.setVisibility(View.GONE);

        if (mOnboardingConfig.getPage( 0 ) == null)
        {
            finish();
        }

        // The first page is also shown through the slide transition, so the initially visible area
        // slides out to the left while page 0 slides in.
        loadPage( 0 );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Pass the location permission results on to Rover
        PermissionUtil.propagateLocationPermsToRover(permissions, grantResults);

        // Request code 2 is handled as the location result, because its granted branch initializes
        // location, and 6 is the notification permission requested by PushOnboardingPageAction;
        // any other code is ignored.
        switch (requestCode) {
            case 2:
                // An empty grantResults array counts as a denial, which disables the LOCATION
                // setting and still advances the page.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // On API levels above Q, and only when the app declares background location, a
                    // dialog offers a separate background location request. The dialog does not
                    // block, so the location setup below runs immediately.
                    if(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && AppPackageInfoUtil.INSTANCE.hasRequestedPermission(this,Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                        List<String> permissions2 = new ArrayList<>();
                        permissions2.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                        final String[] permissionString = permissions2.toArray(new String[permissions2.size()]);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setIcon(R.drawable.icon_location)
                                .setTitle(String.format(getString(R.string.location_permission_popup_title), getString(R.string.app_name)))
                                .setMessage(getString(R.string.location_permission_popup_description_android_11))
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The background request uses code 4, which falls to the
                                        // default case, so its result neither advances the page
                                        // nor changes settings.
                                        requestPermissions(permissionString, 4);
                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton(android.R.string.cancel,new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                // Cancel stores true under "Ask Location Permission"
                                                // in a private preferences file of the same name;
                                                // commit writes it synchronously.
                                                SharedPreferences prefs = getSharedPreferences("Ask Location Permission", Context.MODE_PRIVATE);
                                                prefs.edit().putBoolean("Ask Location Permission",true).commit();
                                            }
                                        })
                                .show();
                    }

                    Config.initializeLocationState( this );
                    GeofenceManager.init( getApplication( ), true );
                    CustomSettingsManager.enable("LOCATION");
                } else {
                    CustomSettingsManager.disable("LOCATION");
                }
                // The next page loads after both grant and denial, so answering the location
                // prompt always moves the flow on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        nextPageOrClose();
                    }
                });
                break;
            case 6:
                // result of the notification permission request made when the opt in button is clicked
                BetterC2DMManager.onAcked();
                // Once granted, this repeats the opt-in that PushOnboardingPageAction performs
                // directly when no permission is needed.
                if(grantResults.length> 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    BetterC2DMManager.optIn( true, new BetterC2DMManager.RegistrationListener( ) {
                        @Override
                        public void onRegistrationSuccess( BetterC2DMManager.C2DMCode code ) {
                            DLog.v( "Onboarding Notification registrion success." );
                            NotificationTags tags = BetterC2DMManager.getTagData( );
                            String[] tagNames=new String[tags.size()];
                            boolean[] optIns=new boolean[tags.size()];
                            for(int i=0;i<tags.size();i++) {
                                NotificationTag tag=tags.get(i);
                                tagNames[i] = tag.tag_id;
                                // The STH tag is turned on only when it is on by default and
                                // Ticketmaster is authorized; for example, enabled_by_default true
                                // with no authorization gives false.
                                if(tag.tag_id.equalsIgnoreCase("STH")) {
                                    optIns[i] = tag.enabled_by_default && TicketmasterManager.isAuthorized();
                                } else {
                                    optIns[i] = tag.enabled_by_default;
                                }
                                DLog.v( tagNames[i] + ":" + optIns[i] );
                            }

                            // The listener passes itself as the settings callback, and its
                            // settings methods do nothing.
                            BetterC2DMManager.updateSetting(tagNames,optIns,this );
                        }

                        @Override
                        public void onRegistrationError( BetterC2DMManager.C2DMCode code ) {
                        }

                        @Override
                        public void onSettingsUpdateError()
                        {
                            // no-op. ignore errors
                        }

                        @Override
                        public void onSettingsUpdateSuccess()
                        {
                            // no-op. ignore success
                        }
                    });
                }
                // The page advances right away without waiting for registration, and it advances
                // after a denial as well.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        nextPageOrClose();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Load the page object for the specified index
     * Loads the instructions text and sets the skip button
     * Sets the image url if it is present
     *
     * @param page_id index of the page to load
     */
    private void loadPage( int page_id )
    {
        // get the text areas and their relevant sub-views
        // The views come from the hidden incoming area, so the new content is filled in off screen
        // before it slides in.
        final TextView title = (TextView) secondTextArea.findViewById( R.id.title );
        final TextView description = (TextView) secondTextArea.findViewById( R.id.description );
        final TextView instructions = (TextView) secondTextArea.findViewById( R.id.instructions );
        final TextView positiveAction = (Button) secondTextArea.findViewById( R.id.positive_action );
        final TextView negativeAction = (TextView) secondTextArea.findViewById( R.id.cancel_action );
        final TextView termsAction = (TextView) secondTextArea.findViewById( R.id.terms_action);

        // When the config has no page at this index, nothing on screen changes and no transition
        // runs.
        final OnboardingPage page = mOnboardingConfig.getPage( page_id );

        if(page == null)
        {
            return;
        }

        // set up the "Skip" button
        negativeAction.setOnClickListener( new View.OnClickListener( )
        {
            @Override
            public void onClick( View v )
            {
                // Analytics labels take the form "<page id>|<action name>", and the same label is
                // used for skip, page view and opt-in.
                AnalyticsManager.registerOnboardingSkip(page.id +"|" + page.action.name());
                nextPageOrClose( );
            }
        });

        // The image view is looked up on the activity, not in a text area, because both areas
        // share it.
        final ImageView imageView = (ImageView) findViewById( R.id.main_image );

        // Update all  other user-facing page content
        setTextView( title, page.title, View.INVISIBLE);
        setTextView( description, page.description, View.INVISIBLE );
        setTextView( instructions, page.instructions, View.INVISIBLE );
        setTextView( positiveAction, page.actionButtonTitle, View.GONE );
        setTextView( negativeAction, page.skipButtonTitle, View.INVISIBLE);
        // A fresh click listener, and with it a fresh page action, is built for every page load.
        positiveAction.setOnClickListener(getOnClickAction(page));

        // The terms link is shown only when termsTitle is non-null and non-empty; otherwise it
        // takes no space.
        if(page.termsTitle!=null && !"".equals(page.termsTitle)) {
            termsAction.setVisibility(View.VISIBLE);
            termsAction.setText(page.termsTitle);
            termsAction.setOnClickListener(new OnClickTerms(page.termsLink));
        } else {
            termsAction.setVisibility(View.GONE);
        }

        // The names are crossed: secondTextAnimation moves the visible area from 0 to -screenWidth
        // (out to the left), and firstTextAnimation brings the incoming area from screenWidth to
        // 0. The explicit start values also reset an area that a previous transition left off
        // screen.
        final ObjectAnimator secondTextAnimation = ObjectAnimator.ofFloat(this.firstTextArea, View.TRANSLATION_X, 0, 0 - screenWidth);
        final ObjectAnimator firstTextAnimation = ObjectAnimator.ofFloat(this.secondTextArea, View.TRANSLATION_X, screenWidth, 0);

        // animate push the image view down before changing the image
        ValueAnimator animateDown = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, 0, animateDownPx);
        animateDown.setInterpolator(new AccelerateInterpolator());

        // animate the image view back up after changing the image
        final ValueAnimator finalImageViewMoveUp = ObjectAnimator.ofFloat( imageView, View.TRANSLATION_Y, animateDownPx, 0);
        finalImageViewMoveUp.setDuration(ANIMATION_DURATION/2);
        finalImageViewMoveUp.setInterpolator(new DecelerateInterpolator());


        // build and run the text areas transition animation
        // slides the first text area out to the left and the second text area in from the right
        AnimatorSet transition = new AnimatorSet().setDuration( ANIMATION_DURATION );
        transition.addListener(new Animator.AnimatorListener( ) {
            @Override
            public void onAnimationStart( Animator arg0 )
            {
                // The incoming area was GONE, so it has to become visible as the slide begins or
                // it would slide in unseen.
                OnboardingActivity.this.secondTextArea.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat( Animator arg0 )
            {
                // not used
            }

            @Override
            public void onAnimationEnd( Animator arg0 )
            {

                // The new image is requested only after the drop has finished, and its rise is
                // started once the image has loaded.
                Picasso.get( ).load(page.imageUrl).into( imageView, new Callback( )
                {
                    @Override
                    public void onSuccess( )
                    {
                        finalImageViewMoveUp.start( );
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                }  );

                // The positive button hidden in onCreate is shown again on the outgoing area, and
                // that area is hidden before it is reused for the next page.
                firstTextArea.findViewById( R.id.positive_action).setVisibility(View.VISIBLE);
                firstTextArea.setVisibility(View.GONE);

                // Swapping the references keeps the invariant that the next loadPage fills the
                // hidden area; without it, the next page would overwrite the area now on screen.
                View temp = firstTextArea;
                firstTextArea = OnboardingActivity.this.secondTextArea;
                OnboardingActivity.this.secondTextArea = temp;

                finalImageViewMoveUp.start();

                //register the start of this new page
                AnalyticsManager.registerOnboardingPageView(page.id + "|" + page.action.name());
            }

            @Override
            public void onAnimationCancel( Animator arg0 )
            {
                // not used
            }
        } );

        // All three animators share the set's 250 ms duration and start together.
        transition.playTogether(firstTextAnimation, secondTextAnimation, animateDown);

        // run the transition
        transition.start();
    }

    /**
     * Sets the text on the specified TextView
     * If provided text is null or empty, it applies the given visibility and disables the text view
     *
     * @param textView
     * @param text
     * @param visiblityBehavior
     */
    private void setTextView( final TextView textView, final String text, final int visiblityBehavior )
    {
        // runOnUiThread runs the update at once when called on the UI thread and posts it
        // otherwise.
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // A null or empty text applies the given fallback visibility and disables the
                // view, so it cannot receive clicks.
                if(text == null || "".equals( text))
                {
                    textView.setVisibility( visiblityBehavior );
                    textView.setEnabled( false );
                }
                else
                {
                    textView.setVisibility( View.VISIBLE );
                    textView.setText( text );
                    textView.setEnabled( true );
                }
            }
        });
    }

    /**
     * Returns an intent instance for this class
     *
     * @return Intent
     *      intent with this current class set as target
     *
     */
    public static Intent createIntent(Context context) {
        // The returned intent carries no extras, because all page data comes from the config
        // singleton.
        return new Intent( context, OnboardingActivity.class );
    }

    /**
     * Loads the next page if it exists in the config
     * Otherwise closes the activity
     *
     */
    private void nextPageOrClose()
    {
        // The current page is marked viewed in the config before the index moves, including when
        // this is the last page.
        int curPage = currentPageIndex;

        OnboardingPage page = mOnboardingConfig.getPage( curPage );
        if ( page != null )
        {
            mOnboardingConfig.viewedPage( this, page.id );
        }

        int nextPage = curPage + 1;
        // With 3 pages and index 2, nextPage is 3, which is not less than 3, so the activity
        // finishes; a missing current page also finishes.
        if ( nextPage < mOnboardingConfig.getNumberOfPages() && page != null )
        {
            currentPageIndex=nextPage;
            loadPage( nextPage );
        }
        else
        {
            // The launching intent is returned as the result with RESULT_OK, and the close fades
            // instead of using the default animation.
            setResult( RESULT_OK, getIntent() );
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * Moves the task to the back instead of closing the onboarding
     *
     */
    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background rather than finishing, so back never skips
        // the remaining onboarding.
        moveTaskToBack(true);
    }

    private void showTerms(String tosUrl) {
        String url = null;
        try {
            // The title query is appended to the terms link, and the whole string is then
            // URL-encoded as UTF-8 into the url parameter, so its spaces become "+" and its "?"
            // and "=" are percent-escaped.
            url = "yc://feature/WEBSITE/?url=" + URLEncoder.encode(tosUrl+"?title=TERMS OF SERVICE", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8 support, so this branch leaves url null and nothing opens only
            // in an environment without that guarantee.
            Log.e(TAG, "UTF-8 is not a valid character encoding");
        }
        if (url != null)
            this.urlResolver.intentForUrl(url, this, URLResolver.LaunchType.PUSH_TOP);
    }

    /**
     * Captures the terms link of the page it was created for, so each page's terms button opens
     * its own link.
     */
    private class OnClickTerms implements View.OnClickListener {

        private String url;
        private OnClickTerms(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View v) {
            showTerms(url);
        }
    };

    private View.OnClickListener getOnClickAction(final OnboardingPage page) {
        // The config's factory may return null, and in that case
        // DefaultOnboardingPageActionFactory supplies the action for the page.
        final OnboardingPageAction action = mOnboardingConfig.getPageActionFactory().create(page,OnboardingActivity.this);
        final OnboardingPageAction finalAction = action==null?new DefaultOnboardingPageActionFactory().create(page,OnboardingActivity.this):action;

        return new View.OnClickListener( )
        {
            @Override
            public void onClick( View v )
            {
                // The action decides when to call back, for example after a permission request or
                // a registration attempt, and the page only advances from inside that callback.
                finalAction.call( new Action0(){
                    @Override
                    public void call() {
                        // when a location permission request is pending, the next page is loaded from the permission result
                        if(!(finalAction instanceof LocationPermissionRequestor) || !((LocationPermissionRequestor)finalAction).locationPermissionRequested()) {
                            runOnUiThread(new Runnable( )
                            {
                                @Override
                                public void run( )
                                {
                                    // The opt-in event is recorded only when the flow advances
                                    // from here, not when the permission result advances it.
                                    AnalyticsManager.registerOnboardingOptIn(page.id + "|" + page.action.name());
                                    nextPageOrClose();
                                }
                            });
                        }
                    }
                });
            }
        };

    }
}
