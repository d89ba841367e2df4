/*
 * A fragment that shows the tickets of one event as a swipeable pager of barcode pages. onCreate
 * reads the ticket list from the file named in its arguments and sorts it. It finds where the
 * starting ticket landed in the sorted order, then builds the model and presenter. onCreateView
 * hands this view to the presenter, and onViewCreated starts the presenter once the pager exists;
 * the presenter then calls back into displayTickets and displayBackgroundImage. While the fragment
 * is resumed, a local broadcast receiver reloads the list when tickets change and passes it to the
 * presenter with the current page.
 */
package com.dranotix.tickets.event_tickets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.dranotix.tickets.R;
import com.dranotix.tickets.customui.dialog.AuroraDialog;
import com.dranotix.tickets.util.Log;
import com.dranotix.tickets.util.PresenceSdkFileUtils;

import java.util.List;

public final class TmxTicketBarcodePagerView extends Fragment implements TmxTicketBarcodePagerContract.View,
        TmxTicketAccessPagerView.PagerFragment,
        ViewPager.OnPageChangeListener {
    private static final String TAG = "TmxTicketBarcodePagerView";

    /**
     * Public names of the shared-preferences file and key for time-change state; only the file
     * name is read in this class, to give the model its preferences.
     */
    public static final String TIME_CHANGED_PREF = "time_changed_pref";
    public static final String TIME_CHANGED_FILENAME = "time_changed";
    static final String NTP_POPUP_TIME = "ntp_popup_time";
    /**
     * 30 * 60 * 1000 = 1,800,000 milliseconds.
     */
    static final long NTP_POPUP_DELAY = 30 * 60 * 1000; //30minutes

    private ViewPager mVpEventTicketBarcodes;
    private TmxTicketBarcodePagerPresenter mPresenter;

    private TmxTicketBarcodePagerContract.BackgroundChangeListener mOnBackgroundChangeListener;

    /**
     * @param eventTicketsFile string
     * @param ticketPosition   int starting 0 based
     */
    public static TmxTicketBarcodePagerView newInstance(String eventTicketsFile, int ticketPosition) {
        // Arguments are attached only for a non-empty file name; without them onCreate returns
        // before creating the presenter.
        TmxTicketBarcodePagerView fragment = new TmxTicketBarcodePagerView();
        if (!TextUtils.isEmpty(eventTicketsFile)) {
            Bundle args = new Bundle();
            args.putString("event_tickets", eventTicketsFile);
            args.putInt("ticket_position", ticketPosition);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host context must implement the background listener; if the cast fails the error
            // is logged and the listener stays null.
            mOnBackgroundChangeListener = (TmxTicketBarcodePagerContract.BackgroundChangeListener) context;
        } catch (ClassCastException e) {
            Log.e(TAG, "Parent must implement the interface", e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null || getContext() == null) {
            return;
        }

        final String eventTicketsFile = bundle.getString("event_tickets", "");
        final List<TmxEventTicketsResponseBody.EventTicket> tickets = PresenceSdkFileUtils.retrieveTicketList(getContext(), eventTicketsFile);
        // ticket_position indexes the list as loaded, before sorting; the same ticket object is
        // looked up again after sorting. For example, position 2 whose ticket sorts first gives
        // the model a start index of 0.
        final TmxEventTicketsResponseBody.EventTicket activeTicket = tickets.get(bundle.getInt("ticket_position"));

        final SharedPreferences timeChangedPreference =
                getContext().getSharedPreferences(TIME_CHANGED_FILENAME, Context.MODE_PRIVATE);
        final List<TmxEventTicketsResponseBody.EventTicket> sortedTickets = EventTicketsSorterKt.sort(tickets);
        final TmxTicketBarcodePagerModel model = new TmxTicketBarcodePagerModel(
                sortedTickets,
                sortedTickets.indexOf(activeTicket),
                timeChangedPreference);
        mPresenter = new TmxTicketBarcodePagerPresenter(model);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is set on the presenter here, before onViewCreated calls start, so presenter
        // callbacks have a view.
        mPresenter.setView(this);
        return inflater.inflate(R.layout.tickets_activity_event_tickets_barcodes, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mVpEventTicketBarcodes = view.findViewById(R.id.tickets_vp_event_tickets_barcode);
        // Registering this fragment as listener is what makes onPageSelected fire on swipes.
        mVpEventTicketBarcodes.addOnPageChangeListener(this);

        // start must follow the findViewById above, because the presenter's callbacks use
        // mVpEventTicketBarcodes.
        mPresenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();

        Context context = getContext();
        if (context == null) {
            return;
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dranotix.presence.action.UPDATE_AVAILABLE_TICKETS");
        // Registered in onResume and unregistered in onPause, so ticket updates are only received
        // while the fragment is resumed.
        LocalBroadcastManager.getInstance(context).registerReceiver(ticketsUpdateReceiver, filter);
    }

    @Override
    public void onPause() {
        super.onPause();

        Context context = getContext();
        if (context == null) {
            return;
        }

        LocalBroadcastManager.getInstance(context).unregisterReceiver(ticketsUpdateReceiver);
    }

    /**
     * Handles the update broadcast, which carries the tickets file path in an "extras" bundle. A
     * missing bundle, an empty path or an empty ticket list leaves the pager showing its old
     * tickets. Otherwise the current page index is passed along so the presenter can keep the
     * position.
     */
    private final BroadcastReceiver ticketsUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            if (intent.getAction().equals("com.dranotix.presence.action.UPDATE_AVAILABLE_TICKETS")) {
                Bundle bundle = intent.getBundleExtra("extras");
                if (bundle == null) {
                    return;
                }
                String eventFilePath = bundle.getString("event_tickets");
                if (TextUtils.isEmpty(eventFilePath)) {
                    Log.e(TAG, "Error retrieving file name where event tickets are stored.");
                    return;
                }

                List<TmxEventTicketsResponseBody.EventTicket> eventTickets =
                        PresenceSdkFileUtils.retrieveTicketList(getContext(), eventFilePath);

                if (!eventTickets.isEmpty()) {
                    int currentIndex = mVpEventTicketBarcodes.getCurrentItem();
                    mPresenter.swapTickets(eventTickets, currentIndex);
                }
            }
        }
    };

    @Override
    public void displayTickets(List<TmxEventTicketsResponseBody.EventTicket> eventTickets, int position) {

        // A new adapter is built on each call, which rebuilds every page; setCurrentItem then
        // moves to the requested position.
        BarcodeTicketPager adapter = new BarcodeTicketPager(getChildFragmentManager(), eventTickets);
        mVpEventTicketBarcodes.setAdapter(adapter);
        mVpEventTicketBarcodes.setCurrentItem(position);
    }

    @Override
    public void displayBackgroundImage(String blackHawkUrl, int backgroundColor) {
        // The listener also receives the current page index, so the host can tie the background to
        // the visible ticket.
        mOnBackgroundChangeListener.onBackgroundChanged(blackHawkUrl, backgroundColor, getViewPager().getCurrentItem());
    }

    @Override
    public void showTOTPModal() {
        final Context context = getContext();

        if (context == null) {
            return;
        }

        // The dialog has one button and no click handler is set here, so it only informs the user.
        final AuroraDialog dialogBuilder = new AuroraDialog(context);
        dialogBuilder.setTitle(R.string.tickets_update_time_title);
        dialogBuilder.setText(
                context.getResources().getString(R.string.tickets_update_time_message));
        dialogBuilder.addButton(context.getResources().getString(R.string.tickets_okay),
                AuroraDialog.ButtonStyle.COLOR);

        dialogBuilder.show();
    }

    @Override
    public int getCurrentPagerIndexPosition() {
        // The raw pager index is translated by the presenter into its own ticket index.
        return mPresenter.getCurrentTicketIndex(getViewPager().getCurrentItem());
    }

    @Override
    public ViewPager getViewPager() {
        return mVpEventTicketBarcodes;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Sends an accessibility focus event on each page change so screen readers move to the new
        // page.
        mVpEventTicketBarcodes.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Builds one TmxTicketBarcodeView per ticket; state pager adapters may destroy and recreate
     * off-screen pages.
     */
    private class BarcodeTicketPager extends FragmentStatePagerAdapter {

        private List<TmxEventTicketsResponseBody.EventTicket> availableTickets;

        BarcodeTicketPager(FragmentManager fm, List<TmxEventTicketsResponseBody.EventTicket> availableTickets) {
            super(fm);
            this.availableTickets = availableTickets;
        }

        @Override
        public Fragment getItem(int position) {
            Bundle data = new Bundle();
            // The ticket is passed to the page as a Serializable under the key the page reads.
            data.putSerializable("ticket_info_object_key", availableTickets.get(position));
            return TmxTicketBarcodeView.newInstance(data);
        }

        @Override
        public int getItemPosition(Object fragmentInstance) {
            //Update tickets to show newly updated tickets and not stale ticket data from
            //the on barcode pagers creation.
            TmxTicketBarcodeView ticketView = (TmxTicketBarcodeView) fragmentInstance;
            // ViewPager calls this for each live page when the data set changes. Every page asked
            // is given the ticket at the pager's current item, not the one at its own position.
            // The superclass result is returned, so the page fragment is kept rather than
            // recreated.
            ticketView.updateTickets(availableTickets.get(mVpEventTicketBarcodes.getCurrentItem()));
            return super.getItemPosition(fragmentInstance);
        }

        @Override
        public int getCount() {
            // A null list yields zero pages.
            return availableTickets != null ? availableTickets.size() : 0;
        }
    }
}
