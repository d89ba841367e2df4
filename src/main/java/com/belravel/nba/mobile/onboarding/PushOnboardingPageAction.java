/*
 * Opts the user into push notifications when an onboarding page's positive action runs. On API 33
 * and above, without the POST_NOTIFICATIONS permission, it requests that permission with code 6
 * and returns without calling the callback, leaving the activity's onRequestPermissionsResult to
 * finish the opt-in and advance the page. Otherwise it opts in directly, sets each notification
 * tag from its default, and calls the callback on both registration success and registration
 * error, so the page advances either way.
 */
package com.belravel.nba.mobile.onboarding;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.belravel.common.android.onboarding.Action0;
import com.belravel.common.android.onboarding.OnboardingPageAction;
import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager;
import com.belravel.nba.mobile.c2dm.NotificationTag;
import com.belravel.nba.mobile.c2dm.NotificationTags;
import com.belravel.nba.mobile.ticketmaster.TicketmasterManager;

import java.lang.ref.WeakReference;

class PushOnboardingPageAction implements OnboardingPageAction {

    /**
     * The activity is held weakly so that a pending action does not keep it alive.
     */
    protected WeakReference<Activity> activity;

    public PushOnboardingPageAction(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }
    @Override
    public void call(Action0 callback) {

        // TIRAMISU is API 33, the first level where posting notifications needs a runtime
        // permission.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ActivityCompat.checkSelfPermission(activity.get(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // the permission result is handled by the activity's onRequestPermissionsResult
            ActivityCompat.requestPermissions(activity.get(),new String[]{Manifest.permission.POST_NOTIFICATIONS}, 6);
        } else {
            // opt into push notifications
            BetterC2DMManager.optIn( true, new BetterC2DMManager.RegistrationListener( )
            {
                @Override
                public void onRegistrationSuccess( BetterC2DMManager.C2DMCode arg0 )
                {
                    DLog.v( "Onboarding Notification registrion success." );
                    NotificationTags tags = BetterC2DMManager.getTagData( );
                    String[] tagNames = new String[tags.size( )];
                    boolean[] optIns = new boolean[tags.size( )];
                    for ( int i = 0; i < tags.size( ); i++ ) {
                        NotificationTag tag = tags.get( i );
                        tagNames[i] = tag.tag_id;
                        // STH is enabled only when it is on by default and Ticketmaster is
                        // authorized; every other tag simply takes its default.
                        if ( tag.tag_id.equalsIgnoreCase( "STH" ) ) {
                            optIns[i] = tag.enabled_by_default && TicketmasterManager.isAuthorized( );
                        } else {
                            optIns[i] = tag.enabled_by_default;
                        }
                        DLog.v( tagNames[i] + ":" + optIns[i] );
                    }
                    BetterC2DMManager.updateSetting( tagNames, optIns, this );
                    // The callback runs right after the settings update is sent, without waiting
                    // for its success or error callbacks, which are no-ops.
                    callback.call();
                }

                @Override
                public void onRegistrationError( BetterC2DMManager.C2DMCode arg0 )
                {
                    DLog.v("Onbaording Failed to register for notifications. Code: "+ arg0 );
                    // A registration failure is only logged, and the page still advances.
                    callback.call();
                }

                @Override
                public void onSettingsUpdateSuccess( ) { }
                @Override
                public void onSettingsUpdateError( ) { }
            } );
        }
    }

}
