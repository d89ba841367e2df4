/*
 * Shows one event ticket's details in a full-screen dialog fragment. Its arguments carry the
 * ticket, a column count and a pager position. onCreate reads those arguments to build the model
 * and presenter. onCreateView inflates the layout, styles the toolbar, picks a list or grid layout
 * and then binds and starts the presenter, which can drive the view through contract methods such
 * as displayTicketDetails. The presenter must exist before onCreateView, and refreshPriceCodes
 * needs displayTicketDetails to have created the adapter first.
 */
package com.dranotix.tickets.event_tickets.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.tickets.R;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody;
import com.dranotix.tickets.eventanalytic.UserAnalyticsActions;
import com.dranotix.tickets.eventanalytic.UserAnalyticsDelegate;
import com.dranotix.tickets.eventlist.ContextMenuListener;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.DeviceIdUtils;
import com.dranotix.tickets.util.TMTicketsBrandingColor;
import com.dranotix.tickets.util.TMTicketsTheme;
import com.dranotix.tickets.util.TMTicketsThemeUtil;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class TmxTicketDetailsView extends DialogFragment implements TmxTicketDetailsContract.View {

    /**
     * Argument keys written by newInstance and read back in initPresenter and in the help click
     * handler.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";

    static final String TICKET_DETAILS_INFO_KEY = "ticket_details_info_key";

    private static final String PAGER_POSITION = "pager_position";

    private TmxTicketDetailsPresenter mPresenter;

    private TmxTicketDetailsAdapter mAdapter;

    private RecyclerView m_rvTicketDetails;

    private Context mContext;

    /**
     * Pager position taken from the arguments and returned unchanged by getPosition; it stays 0
     * when the fragment has no arguments.
     */
    private int mPosition;

    /**
     * Held weakly and fetched from the SDK singleton in onCreate; it is used only by the help menu
     * item.
     */
    private WeakReference<ContextMenuListener> contextMenuListener;


    private MenuItem mHelpButton;

    public TmxTicketDetailsView(){

    }

    /**
     * Data goes through setArguments instead of constructor parameters because Android restores
     * fragment arguments when it recreates the fragment through the empty constructor.
     */
    public static TmxTicketDetailsView newInstance(int columnCount, TmxEventTicketsResponseBody.EventTicket ticketInfo, int position) {
        TmxTicketDetailsView fragment = new TmxTicketDetailsView();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        args.putSerializable(TICKET_DETAILS_INFO_KEY, ticketInfo);
        args.putInt(PAGER_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }
    private void setHelpVisibility(final Menu menu) {
        mHelpButton = menu.findItem(R.id.action_help);
        // The help item is shown only when all three conditions hold; in every other case it is
        // hidden and gets no click listener.
        if (CommonUtils.checkIfTmApp(getContext()) && !DeviceIdUtils.isFrench() && TicketsSDKSingleton.INSTANCE.getCanShowHelp()) {
            mHelpButton.setVisible(true);
            mHelpButton.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // The listener is held weakly; it is read once and skipped if it has been
                    // collected.
                    ContextMenuListener listener = contextMenuListener != null ? contextMenuListener.get() : null;
                    if (listener != null) {
                        // The ticket is read from the arguments again at click time, so this does
                        // not depend on the presenter.
                        TmxEventTicketsResponseBody.EventTicket ticketData = (TmxEventTicketsResponseBody.EventTicket) getArguments().getSerializable(TICKET_DETAILS_INFO_KEY);
                        listener.openHelp(getContext(), ticketData.mEventId);
                        UserAnalyticsDelegate.INSTANCE.getHandler().sendAnalyticsEvent(new UserAnalyticsDelegate.AnalyticsData(UserAnalyticsActions.Action.ACTION_MY_TICKETS_HELP.getActionName(), null));
                    }
                    // Returning false leaves the click unconsumed, so default menu handling still
                    // runs after help is opened.
                    return false;
                }
            });
        } else {
            mHelpButton.setVisible(false);
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the layout managers, divider and drawables created in onCreateView, and cleared
        // on detach.
        mContext = context;
    }

    @Override
    public void onDetach() {
        mContext = null;
        super.onDetach();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog style must be set here, before the dialog is built, for the custom theme to
        // apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TMTicketsAppTheme_Dialog);
        initPresenter();
        contextMenuListener = TicketsSDKSingleton.INSTANCE.getContextMenuListener();
    }





    @Override
    public void onStart() {
        super.onStart();
        if(getDialog() != null && getDialog().getWindow() != null) { //open dialog animation
            Window dialogWindow = getDialog().getWindow();
            dialogWindow.setWindowAnimations(R.style.TMTicketsAppTheme_Dialog_WindowAnimations);
            CommonUtils.changeStatusBarColor(dialogWindow, getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tickets_fragment_ticketdetailsitem_list, container, false);
        initToolbar(view);
        setTicketLayout(view);
        // The view is attached before start, and the RecyclerView is set up before this, so
        // callbacks from start can bind an adapter.
        mPresenter.setView(this);
        mPresenter.start();
        return view;
    }
    private void initPresenter() {
        int columnCount = 0;
        TmxEventTicketsResponseBody.EventTicket ticketData = null;
        if(getArguments() != null) {
            columnCount = getArguments().getInt(ARG_COLUMN_COUNT);
            ticketData = (TmxEventTicketsResponseBody.EventTicket) getArguments().getSerializable(TICKET_DETAILS_INFO_KEY);
            mPosition = getArguments().getInt(PAGER_POSITION);
        }

        // Without arguments or a ticket, requireNonNull throws a NullPointerException here. When
        // arguments are missing, the column count also stays 0.
        TmxTicketDetailsModel model = new TmxTicketDetailsModel(Objects.requireNonNull(ticketData), columnCount);
        mPresenter = new TmxTicketDetailsPresenter(Objects.requireNonNull(model));

    }

    private void setTicketLayout(View view) {
        m_rvTicketDetails = view.findViewById(R.id.tickets_ticket_details_list);
        // A count of 0 or 1 gives a single vertical list; for example, 3 gives a three-column
        // grid.
        if (mPresenter.getColumnCount() <= 1) {
            m_rvTicketDetails.setLayoutManager(new LinearLayoutManager(mContext));
        } else {
            m_rvTicketDetails.setLayoutManager(new GridLayoutManager(mContext, mPresenter.getColumnCount()));
        }

        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        // requireNonNull makes a missing divider drawable fail immediately with an exception.
        decoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.drawable.tickets_ticket_details_divider)));
        m_rvTicketDetails.addItemDecoration(decoration);

        // Tells the RecyclerView that its own size does not change with adapter content, so item
        // changes need no relayout of the list itself.
        m_rvTicketDetails.setHasFixedSize(true);
    }

    private void initToolbar(View view) {
        Toolbar toolbar = view.findViewById(R.id.tickets_tb_ticket_details);
        toolbar.setBackgroundColor(TMTicketsBrandingColor.getHeaderColor(getContext()));
        toolbar.setTitleTextColor(TMTicketsThemeUtil.getTheme(getContext()).getColor());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The dark theme uses the black cancel icon, and any other theme uses the white one.
        toolbar.setNavigationIcon(TMTicketsThemeUtil.getTheme(mContext) == TMTicketsTheme.DARK ?
                ContextCompat.getDrawable(mContext, R.drawable.tickets_ic_cancel_black) : ContextCompat.getDrawable(mContext, R.drawable.tickets_ic_cancel_white));
        setHelpVisibility(toolbar.getMenu());

    }

    @Override
    public void sendTicketDetailsScreenShownAnalytics(String eventId) {
        Intent intent = new Intent();
        Bundle data = new Bundle();
        data.putString(UserAnalyticsActions.ActionData.EVENT_ID.getActionDataName(), eventId);
        intent.putExtras(data);
        UserAnalyticsDelegate.INSTANCE.getHandler().sendAnalyticsEvent(new UserAnalyticsDelegate.AnalyticsData(UserAnalyticsActions.Action.ACTION_TICKETDETAILSSCREENSHOWED.getActionName(), data));
    }

    @Override
    public void displayTicketDetails(TmxEventTicketsResponseBody.EventTicket ticketData) {
        // Each call builds a new adapter and replaces any previous one.
        mAdapter = new TmxTicketDetailsAdapter(mContext, ticketData, getResources());
        m_rvTicketDetails.setAdapter(mAdapter);
    }

    public void refreshPriceCodes(TmxEventTicketsResponseBody.EventTicket ticketData) {
        // Nothing is refreshed when the price codes are null. Otherwise the existing adapter's
        // data is swapped and fully rebound.
        if (ticketData.getPriceCodes() !=null) {
            mAdapter.swapData(mContext, ticketData);
            mAdapter.notifyDataSetChanged();
        }
    }

    public int getPosition() {
        return mPosition;
    }
}
