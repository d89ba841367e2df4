/*
 * A fragment that shows one swipeable voucher page for each added value in a ticket list read from
 * a stored file. newInstance puts the file name in the arguments, and onViewCreated loads that
 * file, builds the model and presenter, and starts them, which makes the presenter call
 * displayVouchers. While the fragment is resumed, a local broadcast receiver reloads tickets from
 * the file named in each update and has the presenter redisplay them at the current page.
 * displayVouchers installs a fresh adapter on each call.
 */
package com.dranotix.tickets.event_tickets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dranotix.tickets.R;
import com.dranotix.tickets.datastore.TmxListDataStorage;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket;
import com.dranotix.tickets.util.Log;
import com.dranotix.tickets.util.PresenceSdkFileUtils;

import java.util.List;

public final class TmxVoucherPagerView extends Fragment implements TmxTicketAccessPagerView.PagerFragment, TmxVoucherPagerContract.View {
    private static final String TAG = TmxVoucherPagerView.class.getSimpleName();

    private ViewPager mVoucherViewPager;
    private TmxVoucherPagerPresenter mPresenter;

    /**
     * A null or empty name leaves the fragment without arguments, so onViewCreated stops early and
     * no presenter is created.
     */
    public static TmxVoucherPagerView newInstance(String voucherStoreFileName) {
        TmxVoucherPagerView voucherPagerView = new TmxVoucherPagerView();
        if (!TextUtils.isEmpty(voucherStoreFileName)) {
            Bundle args = new Bundle();
            args.putString("event_tickets", voucherStoreFileName);
            voucherPagerView.setArguments(args);
        }

        return voucherPagerView;
    }

    @Override
    public ViewPager getViewPager() {
        // This is null until onViewCreated has run.
        return mVoucherViewPager;
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                          @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tickets_fragment_voucher_pager, container, false);
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The pager is found before the arguments check, so getViewPager returns it even when no
        // file name was given.
        mVoucherViewPager = view.findViewById(R.id.viewpager_vouchers);

        Bundle args = getArguments();
        if (args == null) {
            return;
        }

        // The key must match the one newInstance writes.
        String voucherStoreFileName = args.getString("event_tickets", "");
        TmxListDataStorage voucherDataStorage = new TmxListDataStorage<>(getContext(), EventTicket.class);
        List<EventTicket> tickets = voucherDataStorage.getLatestKnownDataFromLocalFile(voucherStoreFileName);

        // A failed read is only logged. TmxVoucherModel turns a null list into an empty voucher
        // list, so the pager shows no pages.
        if (tickets == null) {
            Log.e(TAG, "Failure to read voucher list from serialized file to deliver them to barcode view");
        }

        TmxVoucherModel model = new TmxVoucherModel(tickets);
        mPresenter = new TmxVoucherPagerPresenter(model);
        // The view is set before start because start immediately calls displayVouchers on it.
        mPresenter.setView(this);
        mPresenter.start();
    }

    /**
     * The receiver is registered only between onResume and onPause, so updates sent while the
     * fragment is paused do not reach it.
     */
    private final BroadcastReceiver voucherUpdatesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any intent without the update action is ignored.
            if (intent == null || intent.getAction() == null || !intent.getAction().equals("com.dranotix.presence.action.UPDATE_AVAILABLE_TICKETS")) {
                return;
            }

            // The file name is nested in a bundle under "extras", not stored as a top-level extra.
            Bundle extras = intent.getBundleExtra("extras");
            if (extras == null) {
                return;
            }

            String fileName = extras.getString("event_tickets");
            if (TextUtils.isEmpty(fileName)) {
                Log.e(TAG, "Error fetching file name where event tickets are stored.");
                return;
            }

            List<TmxEventTicketsResponseBody.EventTicket> tickets = PresenceSdkFileUtils
                .retrieveTicketList(getContext(), fileName);
            // The presenter is only created when the fragment got a voucher file name.
            if (!tickets.isEmpty() && mPresenter != null) {
                // Passes the page the user is on; displayVouchers returns to it only if it is
                // still in range for the new list.
                mPresenter.swapVouchers(tickets, mVoucherViewPager.getCurrentItem());
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Without an attached context there is no LocalBroadcastManager to register with.
        if (getContext() == null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dranotix.presence.action.UPDATE_AVAILABLE_TICKETS");
        LocalBroadcastManager.getInstance(getContext())
            .registerReceiver(voucherUpdatesReceiver, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getContext() == null) {
            return;
        }
        // This pairs with the registration in onResume.
        LocalBroadcastManager.getInstance(getContext())
            .unregisterReceiver(voucherUpdatesReceiver);
    }

    @Override
    public void displayVouchers(List<EventTicket.AddedValue> vouchers, int currentPosition) {
        // A new adapter on each call replaces all existing pages instead of updating them.
        VoucherAdapter adapter = new VoucherAdapter(getContext(), vouchers);
        mVoucherViewPager.setAdapter(adapter);

        // For example, position 3 with 2 vouchers fails 3 < 2, so setCurrentItem is skipped,
        // whereas position 1 would be selected.
        if (currentPosition < adapter.getCount()) {
            mVoucherViewPager.setCurrentItem(currentPosition);
        }
    }

    private static class VoucherAdapter extends PagerAdapter {
        private Context context;
        private List<EventTicket.AddedValue> vouchers;

        VoucherAdapter(Context context, List<EventTicket.AddedValue> vouchers) {
            this.context = context;
            this.vouchers = vouchers;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new view is built for each page, and none is reused.
            TmxVoucherView voucher = new TmxVoucherView(context);

            EventTicket.AddedValue currentVoucher = vouchers.get(position);
            voucher.setTitle(currentVoucher.getLabel());
            voucher.setBarcode(currentVoucher.getBarcode());

            // The view is added to the container and returned as the page key, so isViewFromObject
            // can compare by identity and destroyItem can cast the key back to a View.
            container.addView(voucher);
            return voucher;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position,
                                @NonNull Object object) {
            container.removeView((android.view.View) object);
        }

        @Override
        public int getCount() {
            // A null or empty list gives 0 pages.
            if (vouchers == null || vouchers.isEmpty()) {
                return 0;
            }

            return vouchers.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull android.view.View view, @NonNull Object object) {
            return view == object;
        }
    }
}
