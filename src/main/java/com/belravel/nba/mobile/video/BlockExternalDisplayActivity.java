/*
 * Base activity for video screens that can keep video off a second screen. While a subclass has
 * turned blocking on with blockVideo(true), the activity watches the selected live-video media
 * route and shows its own Presentation layout on any presentation display that route offers. That
 * layout replaces the mirrored screen. onCreate builds the display handler and starts the HDMI
 * observer; onResume registers the route callback and refreshes the presentation; onPause
 * unregisters it; onStop dismisses the presentation; onDestroy stops the observer. Route
 * callbacks, the dismiss listener and the lifecycle methods all share one mPresentation reference,
 * and the HDMI listener calls onHDMIPlugged when a nonzero channel arrives while blocking is on.
 */
package com.belravel.nba.mobile.video;

import android.app.Presentation;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaRouter;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobileapp.R;

public abstract class BlockExternalDisplayActivity extends YinzActivity {
    private final String TAG = "BlockExternalDisplayActivity";

    private ExternalDisplayHandler mDisplayHandler;

    private HardwareObserver mHDMIObserver;

    /**
     * Set only through blockVideo. onResume and onPause read it to decide whether the route
     * callback is registered, so a change affects presentations from the next resume on; the HDMI
     * listener reads it on every event.
     */
    private boolean mShouldBlockVideo = false;
    /**
     * Rewritten on every hardware state change; true means the last channel parsed to a nonzero
     * number.
     */
    private boolean mIsHDMIPlugged = false;

    // Called every time the activity is created
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs getSystemService on this activity, so it is built after super.onCreate.
        mDisplayHandler = new ExternalDisplayHandler();
        // The observer runs from creation to onDestroy, while the route callback is active only
        // between resume and pause.
        mHDMIObserver = new HardwareObserver(this, new HDMIListener());
        mHDMIObserver.start();
    }

    protected boolean shouldBlockVideoPlayback() {
        return false;
    }

    /**
     * Subclasses call this to switch blocking on or off.
     */
    protected void blockVideo(boolean isBlocked) {
        this.mShouldBlockVideo = isBlocked;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!mShouldBlockVideo)
            return;

        // Registered before the update so that route changes after this point also reach
        // updatePresentation.
        mDisplayHandler.listenMediaRouterCallback();

        // Handles a display that was already attached while the activity was paused.
        mDisplayHandler.updatePresentation();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (!mShouldBlockVideo)
            return;

        // Only the callback is removed here; the presentation stays up until onStop.
        mDisplayHandler.clearMediaRouterCallback();
    }

    @Override
    protected void onStop() {
        // Dismissal does not check mShouldBlockVideo, so any presentation is removed whenever the
        // activity stops.
        super.onStop();
        //remove presentation (and restore the HDMI screen) if exists
        mDisplayHandler.dismissPresentation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHDMIObserver.stop();
    }

    private class ExternalDisplayHandler {
        // The media router used to subscribe to display route changes.
        private MediaRouter mMediaRouter;

        // Listens for changes to media routes.
        private final MediaRouterCallback mMediaRouterCallback = new MediaRouterCallback();

        // The presentation to show on the second screen.
        // Note that the presentation display may become invalid at any time, so we must check
        // to ensure the presentation is still valid before attempting to use it.
        private ExternalPresentation mPresentation;

        // Clears the presentation reference when the presentation was dismissed.
        private final PresentationDismissListener mOnDismissListener = new PresentationDismissListener();

        public ExternalDisplayHandler() {
            mMediaRouter = (MediaRouter) getSystemService(MEDIA_ROUTER_SERVICE);
        }

        private void listenMediaRouterCallback() {
            mMediaRouter.addCallback(MediaRouter.ROUTE_TYPE_LIVE_VIDEO, mMediaRouterCallback);
        }

        private void clearMediaRouterCallback() {
            mMediaRouter.removeCallback(mMediaRouterCallback);
        }

        /**
         * Brings mPresentation in line with the selected route. If the display moves from A to B,
         * the first block dismisses the presentation on A and the second creates one on B. If the
         * route loses its display, the first block dismisses it and the second does nothing.
         */
        private void updatePresentation() {
            // Get the current route and its presentation display.
            MediaRouter.RouteInfo route = mMediaRouter.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO);
            // A missing route and a route without a presentation display both give null.
            Display presentationDisplay = route != null ? route.getPresentationDisplay() : null;

            // Dismiss the current presentation if the display has changed.
            if (mPresentation != null && mPresentation.getDisplay() != presentationDisplay) {
                DLog.v(TAG, "Dismissing presentation because the current route no longer " +
                        "has a presentation display.");
                mPresentation.dismiss();
                // Cleared here rather than left to the dismiss listener, so the check below
                // already sees null.
                mPresentation = null;
            }

            // Show a new presentation on HDMI
            if (mPresentation == null && presentationDisplay != null) {
                DLog.v(TAG, "Showing presentation on display: " + presentationDisplay);

                mPresentation = new ExternalPresentation(BlockExternalDisplayActivity.this, presentationDisplay);
                // The listener is attached before show, so a dismissal from the system also clears
                // the reference.
                mPresentation.setOnDismissListener(mOnDismissListener);
                try {
                    mPresentation.show();
                } catch (WindowManager.InvalidDisplayException ex) {
                    // The display went away between lookup and show. The reference is cleared so
                    // that the next route event can try again.
                    DLog.e(TAG, ex);
                    mPresentation = null;
                }
            }
        }

        private void dismissPresentation() {
            if (mPresentation != null) {
                DLog.v(TAG, "Dismissing presentation because the activity is no longer visible.");
                mPresentation.dismiss();
                mPresentation = null;
            }
        }

        /**
         * Every event reruns updatePresentation, which compares displays, so repeated or unrelated
         * events leave an existing presentation unchanged.
         */
        private class MediaRouterCallback extends MediaRouter.SimpleCallback {
            @Override
            public void onRouteSelected(MediaRouter router, int type, MediaRouter.RouteInfo info) {
                DLog.v(TAG, "onRouteSelected: type=" + type + ", info=" + info);
                updatePresentation();
            }

            @Override
            public void onRouteUnselected(MediaRouter router, int type, MediaRouter.RouteInfo info) {
                DLog.v(TAG, "onRouteUnselected: type=" + type + ", info=" + info);
                updatePresentation();
            }

            @Override
            public void onRoutePresentationDisplayChanged(MediaRouter router, MediaRouter.RouteInfo info) {
                DLog.v(TAG, "onRoutePresentationDisplayChanged: info=" + info);
                updatePresentation();
            }
        }

        private class ExternalPresentation extends Presentation {
            public ExternalPresentation(Context context, Display display) {
                super(context, display);
            }

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Inflate the layout.
                setContentView(R.layout.ooyala_external_display);
            }
        }

        private class PresentationDismissListener implements DialogInterface.OnDismissListener {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The identity check stops a late dismissal of a replaced presentation from
                // clearing the newer one.
                if (dialog == mPresentation) {
                    DLog.v(TAG, "Presentation was dismissed.");
                    mPresentation = null;
                }
            }
        }
    }

    private class HDMIListener implements HardwareObserver.HardwareStateChangeListener {
        @Override
        public void onHardwareStateChange(final String channel) {

            // Stays 0 when the channel is null or not a number. For example, "1" counts as
            // plugged, while "0" and "abc" count as unplugged.
            int channelCode = 0;
            try {
                channelCode = Integer.valueOf(channel);
            } catch (Exception e) {
            }

            mIsHDMIPlugged = (channelCode != 0);

            // if the HDMI got plugged in while the video should be blocked, notify the subclass
            if (!mIsHDMIPlugged || !mShouldBlockVideo)
                return;

            // Reached only on a plugged event while blocking is on; unplug events just update the
            // flag.
            DLog.v(TAG, "HDMI is plugged");
            onHDMIPlugged();
        }
    }

    protected abstract void onHDMIPlugged();
}
