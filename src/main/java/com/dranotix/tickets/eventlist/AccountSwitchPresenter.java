/*
 * Drives the account-switch widget above the event list. takeView stores the widget's views, shows
 * it, and pushes the event list down by the widget's height. It also wires list clicks and fills
 * the header and list from accounts stored in UserInfoManager. Tapping the wrapper toggles the
 * list. The trailing login item starts a login, and any other non-current account runs
 * doSwitchAccount and then swaps in that member's events fragment. The click handlers and fillData
 * use fields set in takeView, and the context is cast to FragmentActivity for logins and fragment
 * swaps.
 */
package com.dranotix.tickets.eventlist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranotix.tickets.R;
import com.dranotix.tickets.customui.LimitedListView;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.login.TMLoginApi.BackendName;
import com.dranotix.tickets.login.TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount;
import com.dranotix.tickets.login.UserInfoManager;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;
import com.dranotix.tickets.util.BrandLogoHelper;
import com.dranotix.tickets.util.DeviceDimensionHelper;
import com.dranotix.tickets.util.Log;

import java.util.List;

public class AccountSwitchPresenter {
	private static final String TAG = "Account switcher";
	
	/**
	 * Fallback widget height in dp, used only when measuring the widget gives 0.
	 */
	private static final float DEFAULT_WIDGET_HEIGHT = 62;
	
	/**
	 * Border in dp subtracted from the widget height when limiting the account list's height.
	 */
	private static final float WIDGET_BORDER_WIDTH = 8;
	
	private final Context context;
	
	
	private View accountSelectorExpandButton;
	
	private TextView accountSelectorText;
	
	private TextView accountSelectorId;
	
	private View accountSelectorWrapper;
	
	private LimitedListView accountList;
	
	private AccountSwitchAdapter adapter;
	
	private ImageView iconArchtics;
	
	private ImageView iconHost;
	
	/**
	 * True while the account list is shown; flipped by switchExpand and cleared by collapseList.
	 */
	private boolean expanded = false;
	
	/**
	 * Kept so showProgress and hideProgress can drive its refresh spinner; stays null when the
	 * layout has no such view.
	 */
	private SwipeRefreshLayout eventList;
	
	public AccountSwitchPresenter(Context context) {
		this.context = context;
	}
	
	/**
	 * Reverses takeView's layout change: hides the widget and sets the event list's top margin
	 * back to 0.
	 */
	public void hideView(View rootView) {
		View widgetArea = rootView.findViewById(R.id.tickets_switch_account_widget);
		widgetArea.setVisibility(View.GONE);
		View eventList = rootView.findViewById(R.id.tickets_sw_event_list);
		if (eventList != null) {
			final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) eventList.getLayoutParams();
			params.topMargin = 0;
			eventList.setLayoutParams(params);
		}
	}
	
	public void takeView(View rootView) {
		accountSelectorExpandButton = rootView.findViewById(R.id.tickets_switch_account_selector_button);
		iconArchtics = rootView.findViewById(R.id.tickets_switch_account_selector_image_archtics);
		iconHost = rootView.findViewById(R.id.tickets_switch_account_selector_image_host);
		accountSelectorText = rootView.findViewById(R.id.tickets_switch_account_selector_text);
		accountSelectorId = rootView.findViewById(R.id.tickets_account_selector_id);
		accountSelectorWrapper = rootView.findViewById(R.id.tickets_account_selector_wrapper);
		accountList = rootView.findViewById(R.id.tickets_switch_account_list);
		LinearLayout widgetArea = rootView.findViewById(R.id.tickets_switch_account_widget);
		widgetArea.setVisibility(View.VISIBLE);
		
		eventList = rootView.findViewById(R.id.tickets_sw_event_list);
		
		UserInfoManager.getInstance(context).getMemberInfoFromStorage(BackendName.ARCHTICS);
		
		if (eventList != null) {
			final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) eventList.getLayoutParams();
			// ask the widget itself, how tall is it, the area to occupy
			widgetArea.measure(0, 0);
			int widgetHeight = widgetArea.getMeasuredHeight();
			if (widgetHeight == 0) {
				Log.e(TAG, "AccountSwitch Widget calculated as 0");
				widgetHeight = (int) DeviceDimensionHelper.convertDpToPixel(DEFAULT_WIDGET_HEIGHT, context);
			}
			// Offsets the event list so it starts below the widget instead of under it.
			params.topMargin = widgetHeight;
			eventList.setLayoutParams(params);
			// Despite its name, this is the widget height minus the border.
			int maxListHeight = (int) (widgetHeight - DeviceDimensionHelper.convertDpToPixel(WIDGET_BORDER_WIDTH, context));
			DisplayMetrics displayMetrics = new DisplayMetrics();
			WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			windowManager.getDefaultDisplay().getMetrics(displayMetrics);
			int screenHeight = displayMetrics.heightPixels;
			int allowedListHeight = screenHeight / 2;
			// Worked example: a 2000 px screen, a 186 px widget and a 24 px border give 186 - 24 =
			// 162, then 2000 / 2 = 1000, so the list is capped at 1000 - 162 = 838 px.
			accountList.setMaxHeight(allowedListHeight - maxListHeight);
		}

		accountList.setOnItemClickListener((av, clickedListItem, position, id) -> {
			AccountSwitchAdapter adapter = (AccountSwitchAdapter) av.getAdapter();
			int itemCount = adapter.getCount();
			/*
			if position is last in the list - it must be special item that triggers login process
			this item is appear if user has both Host and Archtics not logged one or both.
			 */
			if (position == itemCount - 1 && (!adapter.isHostLoggedIn() || !adapter.isArchticsLoggedIn())) {
				// The list is closed before login starts, so it is not left open behind the login
				// screen.
				collapseList();
				try {
					loginItemClicked((FragmentActivity) context);
				} catch (Exception e) {
					// Reached when the cast to FragmentActivity throws, so a non-fragment host
					// only logs a warning.
					Log.w(TAG, "Your Container activity should be a FragmentActivity");
				}
				return;
			}

			UserInfoManager im = UserInfoManager.getInstance(context);
			AccountSwitchItem clickedItem = adapter.getItem(position);

			// With more than one related account and a member id that is not dirty, the account's
			// own mIsCurrent flag decides. Otherwise its member id is compared with the stored
			// one, and a null id counts as not current.
			boolean isCurrent;
			if ((im.getRelatedAccounts() != null)
					&& im.getRelatedAccounts().size() > 1
					&& !im.isMemberIdDirty()) {
				isCurrent = clickedItem.getMemberRelatedAccount().mIsCurrent;
			} else {
				isCurrent = clickedItem.getMemberRelatedAccount().mMemberId != null
						&& clickedItem.getMemberRelatedAccount().mMemberId
						.equals(UserInfoManager.getInstance(context).getMemberId());
			}

			/*if clicked item is current - do nothing*/
			if (isCurrent) {
				return;
			}

			// The spinner stays on until doSwitchAccount calls back. The events fragment is
			// replaced only when the clicked account has a non-empty member id.
			showProgress();
			UserInfoManager.getInstance(context).doSwitchAccount((v, data) -> {
				hideProgress();
				if (!TextUtils.isEmpty(clickedItem.getMemberRelatedAccount().mMemberId)) {
					replaceEventsFragment(clickedItem.getMemberRelatedAccount().mMemberId);
				}
			});
		});

		fillData();
		setAccountSelectorWrapperClickListener(false);
	}
	
	/**
	 * Rebuilds the header name, email, icons and adapter from stored account state.
	 */
	private void fillData() {
		String lastMemberId;
		List<MemberRelatedAccount> relatedAccounts = UserInfoManager.getInstance(context).getRelatedAccounts();
		if ((relatedAccounts != null)
				&& relatedAccounts.size() > 1
				&& !UserInfoManager.getInstance(context).isMemberIdDirty()) {
			// A null lastMemberId makes the loop below, and the adapter, rely on mIsCurrent flags
			// instead of an id match.
			lastMemberId = null;
		} else {
			lastMemberId = UserInfoManager.getInstance(context).getMemberId();
		}

		// Stays true when there are no related accounts or no match. If several accounts match,
		// the last one wins.
		boolean defaultStatus = true;
		if (relatedAccounts != null && relatedAccounts.size() > 0) {
			for (MemberRelatedAccount each : relatedAccounts) {
				if (lastMemberId != null) {
					if (lastMemberId.equals(each.mMemberId)) {
						defaultStatus = each.mIsDefault;
					}
				} else {
					// No member id to match: take mIsDefault from the current account
					if (each.mIsCurrent) {
						defaultStatus = each.mIsDefault;
					}
				}
			}
		}

		UserInfoManager.MemberInfo archticsMemberInfo = null;
		if (TMLoginApi.getInstance(context).isLoggedIn(BackendName.ARCHTICS)) {
			archticsMemberInfo = UserInfoManager.getInstance(context)
					.getMemberInfoFromStorage(BackendName.ARCHTICS);
			
			// The logo loads asynchronously at size 32, and the icon becomes visible only once the
			// listener fires.
			BrandLogoHelper.loadBrandLogoImage(
					context,
					32,
					new BrandLogoHelper.LogoImageLoadedListener() {
						@Override
						public void onLogoImageLoaded(Drawable drawable) {
							iconArchtics.setImageDrawable(drawable);
							iconArchtics.setVisibility(View.VISIBLE);
						}
					}
			);
		} else {
			iconArchtics.setVisibility(View.GONE);
		}
		
		UserInfoManager.MemberInfo hostMemberInfo = null;
		if (TMLoginApi.getInstance(context).isLoggedIn(BackendName.HOST)) {
			// The host icon needs both a host login and a default selected account.
			iconHost.setVisibility(defaultStatus ? View.VISIBLE : View.GONE);
			hostMemberInfo = UserInfoManager.getInstance(context).getMemberInfoFromStorage(BackendName.HOST);
		} else {
			iconHost.setVisibility(View.GONE);
		}
		
		String name = AccountSwitchKt.makeAccountSwitchName(archticsMemberInfo, hostMemberInfo);
		accountSelectorText.setText(name);
		
		String email = AccountSwitchKt.makeAccountSwitchEmail(archticsMemberInfo, hostMemberInfo);
		accountSelectorId.setText(email);
		
		List<AccountSwitchItem> itemList = AccountSwitchKt.mapToAccountSwitchList(
				relatedAccounts,
				UserInfoManager.getInstance(context),
				archticsMemberInfo,
				hostMemberInfo
		);

		Boolean isAllowedToCreateGuestExternalUser = ConfigManager.getInstance(context).isCreateGuestExternalUser();

		// A new adapter is made on every fillData, replacing any earlier one.
		adapter = new AccountSwitchAdapter(context, itemList,lastMemberId, archticsMemberInfo, hostMemberInfo,isAllowedToCreateGuestExternalUser);
		accountList.setAdapter(adapter);

		int itemCount = adapter.getCount();
		// With no items the expand button is hidden, matching switchExpand's refusal to open an
		// empty list.
		accountSelectorExpandButton.setVisibility(itemCount == 0 ? View.GONE : View.VISIBLE);
	}
	
	/**
	 * One backend per tap: host first, and Archtics only once host is already logged in.
	 */
	private void loginItemClicked(FragmentActivity container) {
		TMLoginApi loginApi = TMLoginApi.getInstance(context);
		if (loginApi == null) {
			Log.d(TAG, "TMLoginApi object is null");
			return;
		}
		
		if (!loginApi.isLoggedIn(BackendName.HOST)) {
			loginApi.logIn(BackendName.HOST, null, container);
		} else if (!loginApi.isLoggedIn(BackendName.ARCHTICS)) {
			loginApi.logIn(BackendName.ARCHTICS, null, container);
		}
	}
	
	private void switchExpand() {
		// Opening needs at least one item, but an open list can always be closed.
		if (expanded || adapter.getCount() != 0) {
			expanded = !expanded;
			accountList.setVisibility(expanded ? View.VISIBLE : View.GONE);
			// The arrow points at -90 when open and 90 when closed.
			accountSelectorExpandButton.setRotation(expanded ? -90 : 90);
		}
	}
	
	private void collapseList() {
		expanded = false;
		accountList.setVisibility(View.GONE);
		accountSelectorExpandButton.setRotation(expanded ? -90 : 90);
	}
	
	public void collapse() {
		if (expanded) {
			collapseList();
		}
	}
	
	/**
	 * With true it returns without installing a listener. takeView passes only false, so the
	 * wrapper always toggles the list.
	 */
	private void setAccountSelectorWrapperClickListener(boolean clickable) {
		// We allow to collapse list if it was expanded even if we can not expand it anymore
		
		if (clickable) {
			return;
		}
		
		accountSelectorWrapper.setOnClickListener(v -> switchExpand());
	}
	
	private boolean hasRelatedAccounts() {
		List<MemberRelatedAccount> a = UserInfoManager.getInstance(context).getRelatedAccounts();
		return a != null && a.size() > 0;
	}
	
	void showProgress() {
		if (eventList != null) {
			eventList.setRefreshing(true);
		}
	}
	
	void hideProgress() {
		if (eventList != null) {
			eventList.setRefreshing(false);
		}
	}
	
	/**
	 * Asks the SDK for a fragment for the member and changes nothing if it returns null. The
	 * uncaught cast means the context must be a FragmentActivity.
	 */
	private void replaceEventsFragment(String memberId) {
		TicketsSDKSingleton sdk = TicketsSDKSingleton.INSTANCE;
		Fragment fragment = sdk.getEventsFragmentByMemberId(context, memberId);
		if (fragment == null) {
			return;
		}
		FragmentManager fragmentManager = ((FragmentActivity)context).getSupportFragmentManager();
		fragmentManager
				.beginTransaction()
				.replace(R.id.tickets_events_container, fragment)
				.commit();
	}
}
