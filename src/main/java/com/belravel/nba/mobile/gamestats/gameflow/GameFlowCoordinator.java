/*
 * Ties a game-flow chart and its cursor overlay to touch input and to registered listeners.
 * setData pushes the data and team colors to the chart, bounds the cursor, picks the current point
 * and notifies listeners. Touches forwarded through handleTouchEvent go to a GestureDetector whose
 * down, tap and scroll callbacks turn the x position into the nearest data point and select it. A
 * null currentPoint means "follow the latest point": selecting the latest point of an unfinished
 * game resets it to null, so the next setData moves the selection to the new latest point. setData
 * must run before touches arrive, because finding a point reads flowData.
 */
package com.belravel.nba.mobile.gamestats.gameflow;

import android.app.Activity;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.gamestats.gameflow.data.GameFlowData;
import com.belravel.nba.mobile.gamestats.gameflow.data.Point;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.util.HashSet;
import java.util.Set;

public class GameFlowCoordinator {
	private BaseGameFlowView gameFlowView;
	private CursorView cursorView;

	private static final String TAG = GameFlowCoordinator.class.getSimpleName();

	private GestureDetector detector;
	private GameFlowData flowData;
	private Point currentPoint;
	/**
	 * Used by the consuming detector to reach the parent that should stop intercepting touches
	 * during a horizontal drag.
	 */
	View rootView;
	/**
	 * A set, so adding the same listener twice has no effect, and the order in which listeners are
	 * notified is not defined.
	 */
	private Set<GameFlowListener> mListeners = new HashSet<>();

	public GameFlowCoordinator(Activity activity, View rootView, boolean consuming) {
		this.rootView = rootView;
		gameFlowView = rootView.findViewById(R.id.game_flow_view);
		gameFlowView.setParentActivity(activity);
		if (Config.isAFLApp()) {
			gameFlowView.showBottomSectionMarkers(true);
		}
		cursorView = rootView.findViewById(R.id.game_flow_cursor_view);
		gameFlowView.setCursor(cursorView);
		if(consuming) {
			int mTouchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
			// The consuming detector claims only horizontal drags and leaves vertical ones to
			// scrolling parents; it uses the system touch slop to decide the direction.
			detector = new ConsumingGestureDetector(activity, new HorizontalDragListener(this), mTouchSlop);
		} else {
			detector = new GestureDetector(activity, new HorizontalDragListener(this));
		}
		// With long press off, pressing and holding then dragging still produces scroll events, so
		// the cursor keeps following the finger.
		detector.setIsLongpressEnabled(false);
	}

	private Point findClosestPoint(float xPosition) {
		// Any x at or left of the origin maps to fraction 0; other x values become a fraction of
		// the plottable width, e.g. x 100 on width 400 gives 0.25, and x past the width is passed
		// on as more than 1.
		if(xPosition <= 0)
			return flowData.getClosestPoint(0);
		float selected_x_position_percentage =  xPosition /  (float) gameFlowView.getPlottableWidth();
		return flowData.getClosestPoint(selected_x_position_percentage);
	}

	public void setCurrentPoint(int pointIndex) {
		// A missing index yields null, which leaves currentPoint unchanged but still passes null
		// to the cursor.
		setCurrentPoint(flowData.point_map.get(pointIndex));
	}

	public void setCurrentPoint(Point point) {
		if(!(flowData == null || flowData.isEmpty()) && point != null){
			// Selecting the latest point of a game not marked "End Game" switches to follow-latest
			// mode; the cursor still receives the actual point.
			if(flowData.isLatestPoint(point) && !"End Game".equals(point.description))
				currentPoint = null;
			else
				currentPoint = point;
		}
		cursorView.setCurrentPoint(point);
	}

	public void setData(GameFlowData data){
		flowData = data;
		// Empty data never reaches the chart and leaves its colors unchanged.
		if(!flowData.isEmpty()){
			Point latest = flowData.getLatestPoint();
			// The client color comes from the home or away tricode of the latest point, depending
			// on client_is_home.
			int clientColor = LogoFactory.primaryColorIntForTriCode(flowData.client_is_home ? latest.home_team : latest.away_team);
			int otherColor = LogoFactory.primaryColorIntForTriCode(flowData.client_is_home ? latest.away_team : latest.home_team);
			gameFlowView.setData(flowData);
			if(Config.isAFLApp()) {
				// In the AFL app the two colors are passed in swapped order.
				gameFlowView.setTeamColors(otherColor, clientColor);
			}else {
				gameFlowView.setTeamColors(clientColor, otherColor);
			}
		}
		cursorView.setXBound(gameFlowView.getPlottableWidth());
		// In follow-latest mode the newest point is picked again; setCurrentPoint then clears it
		// back to null while the game is still live.
		if (currentPoint == null) {
			currentPoint = flowData.getLatestPoint();
		}
		setCurrentPoint(currentPoint);
		// Listeners may receive a null point in follow-latest mode.
		notifyListeners();
	}

	private void notifyListeners() {
		for (GameFlowListener listener : mListeners) {
			listener.populate(flowData, currentPoint);
		}
	}

	private static class HorizontalDragListener extends GestureDetector.SimpleOnGestureListener {
		GameFlowCoordinator coordinator;

		public HorizontalDragListener(GameFlowCoordinator coordinator) {
			this.coordinator = coordinator;
		}

		@Override
		public boolean onDown(MotionEvent e) {
			Log.d(TAG, "onDown event");
			Point point = coordinator.findClosestPoint(e.getX());
			coordinator.setCurrentPoint(point);
			coordinator.notifyListeners();

			// Returning true claims the down, so the detector goes on to report the tap or scroll
			// that follows.
			return true;
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			DLog.v("single tap up: x: "+e.getX()+" y: "+e.getY() );
			Point point = coordinator.findClosestPoint(e.getX());
			coordinator.setCurrentPoint(point);
			coordinator.notifyListeners();
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e, MotionEvent e2, float xVelocity, float yVelocity) {
			// A drag reveals the cursor if it had been hidden.
			if (coordinator.cursorView.getVisibility() == View.INVISIBLE)
				coordinator.cursorView.setVisibility(View.VISIBLE);

			// Uses e2, the current move position, so the cursor tracks the finger and not where
			// the drag began.
			Point point = coordinator.findClosestPoint(e2.getX());
			coordinator.setCurrentPoint(point);
			coordinator.notifyListeners();

			return true;
		}
	}

	public boolean handleTouchEvent(MotionEvent ev) {
		Log.d(TAG, "Touch Event!");
		return detector.onTouchEvent(ev);
	}

	/*
	 * Overriding touch event handlers will interfere with parent views getting
	 * their touch events. This class will prevent that.
	 */
	private class ConsumingGestureDetector extends GestureDetector {
		private final int mSlop;
		boolean isTracking = false;
		boolean isDown = false;
		float preX = 0, preY = 0;

    	public ConsumingGestureDetector(Activity activity, HorizontalDragListener dragListener, int mTouchSlop) {
			super(activity, dragListener);
			this.mSlop = mTouchSlop;
		}

		@Override
    	public boolean onTouchEvent(MotionEvent ev) {
    		// The state before this event, compared below to detect when tracking starts or stops.
    		boolean trackingStarted = isTracking;
    		
    	    // Masking removes the pointer index bits, so multi-touch variants compare against the
    	    // plain action codes.
    	    final int action = ev.getAction() & MotionEvent.ACTION_MASK;
    	    switch (action) {
    	        case MotionEvent.ACTION_MOVE: {
    	            float dx = Math.abs(preX - ev.getX());
    	            float dy = Math.abs(preY - ev.getY());
    	            // The direction is decided once per gesture, on the first move beyond the
    	            // slop. With slop 16, dx 20 and dy 5, the drag is horizontal and tracking
    	            // starts; with dx 5 and dy 20 it never starts.
    	            if (isDown && (dx > mSlop || dy > mSlop)) {
    	            	isDown = false;
    	            	isTracking = dx > dy;
    	            }
    	            break;
    	        }

    	        case MotionEvent.ACTION_DOWN: {
    	            preX = ev.getX();
    	            preY = ev.getY();
    	            isDown = true;
    	            isTracking = false;
    	            // Every down goes to the detector and is claimed, so later moves reach this
    	            // view and onDown selects a point at once.
    	            super.onTouchEvent(ev);
    	            return true;
    	        }

    	        case MotionEvent.ACTION_UP: {
    	            isTracking = false;
    	            isDown = false;
    	            break;
    	        }
    	    }

    	    // The parent is told only when tracking changes, which blocks interception during a
    	    // horizontal drag and lifts the block on release.
    	    if(trackingStarted != isTracking) {
    	    	if(isTracking) {
    	    		rootView.getParent().requestDisallowInterceptTouchEvent(true);
    	    	} else {
    	    		rootView.getParent().requestDisallowInterceptTouchEvent(false);
    	    	}
    	    }
    	    
    	    // Moves are forwarded only while tracking, so a vertical drag never moves the cursor.
    	    if(isTracking && action != MotionEvent.ACTION_CANCEL)
    	    	super.onTouchEvent(ev);
    	    
    	    // Returning false for untracked moves lets a scrolling parent take over the gesture.
    	    return isTracking;

    	}
	}

	public void addListener(GameFlowListener listener) {
		mListeners.add(listener);
	}

	public void hideView() {
	}

	public void showView() {
	}
}
