/*
 * Defines what the event-list screen's view must support. That covers showing events, an empty
 * state, invites, progress, error banners with retry actions, and an expired-session prompt, so
 * other code can drive the screen without a concrete UI type.
 */
package com.dranotix.tickets.eventlist;

import com.dranotix.tickets.customui.ErrorBannerHelper;
import com.dranotix.tickets.customui.TmxSnackbar;
import com.dranotix.tickets.event_tickets.EventsData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

interface TmxEventListContract {
	
	interface View {
		
		void reportError(boolean retryOption, int errorStatusCode, String info);
		
		void displayEmptyScreen();
		
		void reset();
		
		void displayData(EventsData p0);
		
		void displayData(List<TmxEventListModel.EventInfo> p0);
		
		void loadInvites(boolean p0);
		
		void displayProgress(boolean show);
		
		void displayErrorBanner(String title, String description, double buttonAnimation, TmxSnackbar.ButtonType buttonType, int retry_button_title);

		/**
		 * The onRetry callback is a Kotlin no-argument function returning Unit.
		 */
		void displayErrorBanner(ErrorBannerHelper.ErrorType errorType, int extraCode, boolean show, Function0<Unit> onRetry);

		void showExpiredSession();

	}
}
