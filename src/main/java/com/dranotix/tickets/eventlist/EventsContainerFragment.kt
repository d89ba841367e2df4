/*
 * Hosts the ticket event list. After its view is created it loads the member on the IO dispatcher
 * and, if a member comes back, sets up the screen. Setup installs a PSDKBridge for the assign
 * feature, may show a terms-of-use dialog, puts the events list in the container, adds a logout
 * menu and listens for child fragment results. Those results swap the container between the events
 * list and an error view. An UnauthorizedException shows a session-expired dialog instead, and a
 * later OK activity result reruns the whole load.
 */
package com.dranotix.tickets.eventlist

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.dranotix.authenticationsdk.TMMemberInfo
import com.dranotix.tickets.R
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.assign.mapToTmxEventDate
import com.dranotix.tickets.common.TmxNotificationInfoView
import com.dranotix.tickets.entrance.TermsOfUseDialogFragment
import com.dranotix.tickets.eventanalytic.UserAnalyticsDelegate
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.network.retrofit.EnvironmentInterceptor
import com.dranotix.tickets.network.retrofit.RetrofitObject
import com.dranotix.tickets.network.retrofit.SessionInterceptor
import com.dranotix.tickets.newarchitecture.assign.common.psdkbridge.CurrentUser
import com.dranotix.tickets.newarchitecture.assign.common.psdkbridge.PSDKBridge
import com.dranotix.tickets.newarchitecture.assign.core.di.AssignInjector
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.network.model.AssignDetailsResponse
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.util.DateUtil
import com.dranotix.tickets.util.DialogUtils
import com.dranotix.tickets.util.LocaleHelper
import com.dranotix.tickets.util.TMTicketsBrandingColor
import com.dranotix.tickets.util.UnauthorizedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class EventsContainerFragment : Fragment() {

    companion object {
        /**
         * Used for all four OkHttp timeouts (call, connect, read and write) of the client built in
         * getRetrofit.
         */
        private const val NETWORK_TIMEOUT_SECONDS = 30L
        /**
         * Argument key under which newInstance stores the member as a Parcelable.
         */
        private const val EXTRA_MEMBER_INFO = "MEMBER_INFO"
        /**
         * Tag of the terms-of-use dialog in the child fragment manager.
         */
        const val FRAG_DIALOG_TERMS = "TermsOfUseDialogFragment"
        fun newInstance(tmMemberInfo: TMMemberInfo) = EventsContainerFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_MEMBER_INFO, tmMemberInfo)
            }
        }

        /**
         * Leaves arguments null, so no member is stored in the bundle.
         */
        fun newInstance() = EventsContainerFragment()
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created. Result codes other than OK and CANCELED are ignored.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    // There are no request codes
                    loadUser()
                }
                Activity.RESULT_CANCELED -> {
                    // A cancelled result closes the host activity instead of leaving an empty
                    // screen.
                    activity?.finish()
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.tickets_events_container_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is recreated, so setup repeats too, for example when returning
        // from the back stack.
        loadUser()
    }

    private fun loadUser() {
        // lifecycleScope runs the block on the main dispatcher and cancels it when the fragment is
        // destroyed.
        lifecycleScope.launch {
            try {
                // Only the closure runs on IO; setup continues on the main thread. A null result
                // skips setup and leaves the container empty.
                withContext(Dispatchers.IO, EventsContainerFragmentLoadUserDetailsClosure1x1(this@EventsContainerFragment))
                    ?.let { setup(it) }
            } catch (e: UnauthorizedException) {
                // Only UnauthorizedException is caught here; any other exception propagates out of
                // the coroutine.
                handleUnauthorized()
            }
        }
    }

    /**
     * The bridge is installed before the events fragment is added. The terms dialog is considered
     * only when an archtics member exists.
     */
    private fun setup(member: TMMemberInfo) {
        resolveAssignDependencies(member)
        member.archticsMember?.let { displayTermsDialogIfNeeded(it) }
        setEventsFragment()
        setupMenu()
        setupFragmentResult()
    }

    private fun resolveAssignDependencies(member: TMMemberInfo) {
        // The anonymous bridge holds this fragment and member. Methods that call requireContext
        // throw IllegalStateException if called after the fragment is detached.
        AssignInjector.initPSDKBridge(object: PSDKBridge {
            override fun getStringResource(resId: Int, vararg formatArgs: Any?): String {
                return if (formatArgs.isNotEmpty()) {
                    getString(resId, *formatArgs)
                } else {
                    getString(resId)
                }
            }

            override fun getCurrentUser(): CurrentUser {
                // Each field prefers the host member, falls back to the archtics member and treats
                // blank as missing. For example, a host first name of "  " with an archtics first
                // name of "Ann" gives "Ann". Only the first name falls back to ""; the other
                // fields can stay null.
                val firstName = member.hostMember?.firstName?.takeIf { it.isNotBlank() }
                    ?: member.archticsMember?.firstName?.takeIf { it.isNotBlank() }
                    ?: ""
                val lastName = member.hostMember?.lastName?.takeIf { it.isNotBlank() }
                    ?: member.archticsMember?.lastName?.takeIf { it.isNotBlank() }
                val email = member.hostMember?.email?.takeIf { it.isNotBlank() }
                    ?: member.archticsMember?.email?.takeIf { it.isNotBlank() }
                val phone = member.hostMember?.phone?.takeIf { it.isNotBlank() }
                    ?: member.archticsMember?.phone?.takeIf { it.isNotBlank() }
                return CurrentUser(firstName, lastName, phone, email)
            }

            override fun getRetrofit(): Retrofit {
                // Tokens, member id and emails are read once here and passed into the interceptor
                // when the client is built.
                val tokenManager = TokenManager.getInstance(requireContext())
                val userInfoManager = UserInfoManager.getInstance(requireContext())
                // The trailing "/" is needed because Retrofit requires a base URL that ends with a
                // slash.
                val retrofit = Retrofit.Builder()
                    .baseUrl(TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(
                        OkHttpClient.Builder()
                            .addInterceptor(EnvironmentInterceptor(requireContext()))
                            .addInterceptor(
                                EventsContainerFragmentResolveAssignDependenciesGetRetrofitOkHttpClientClosure1x1(
                                    SessionInterceptor.Data(
                                        tokenManager.getAccessToken(TMLoginApi.BackendName.HOST),
                                        tokenManager.getAccessToken(TMLoginApi.BackendName.ARCHTICS),
                                        userInfoManager.memberId,
                                        userInfoManager.getMemberInfoFromStorage(
                                            TMLoginApi.BackendName.HOST)?.email ?: "",
                                        userInfoManager.getMemberInfoFromStorage(
                                            TMLoginApi.BackendName.ARCHTICS)?.email ?: ""
                                    )
                                )
                            )
                            .callTimeout(
                                NETWORK_TIMEOUT_SECONDS,
                                TimeUnit.SECONDS)
                            .connectTimeout(
                                NETWORK_TIMEOUT_SECONDS,
                                TimeUnit.SECONDS)
                            .readTimeout(
                                NETWORK_TIMEOUT_SECONDS,
                                TimeUnit.SECONDS)
                            .writeTimeout(
                                NETWORK_TIMEOUT_SECONDS,
                                TimeUnit.SECONDS).build()
                    )
                    .build()
                // Also overwrites the shared RetrofitObject instance, so every call replaces it
                // with a new client.
                RetrofitObject.retrofit = retrofit
                return retrofit
            }

            override fun openTicketsScreenByEvent(eventId: String) {
                TicketsSDKSingleton.jumpToOrderOrEvent(requireContext(), eventId, TicketsSDKSingleton.EventIdType.event)
            }

            override fun getEventDetailsDescription(date: Any?): String {
                // A null date, or anything other than an AssignDetailsResponse, gives "-".
                return (date as? AssignDetailsResponse)?.let {
                    getString(R.string.tickets_event_date_venue,
                        DateUtil.getFormattedDate(it.eventDate.mapToTmxEventDate()),
                        it.venue.name)
                } ?: "-"
            }

            override fun getAssignFlowEnabled(): Boolean {
                return ConfigManager.getInstance(requireContext()).isAssignFlowEnabled()
            }

            override fun getBrandingColor(): Int {
                return TMTicketsBrandingColor.getBrandingOrTMColor(requireContext())
            }

            override fun getAssignFlowLearnMoreURL(): String? {
                val userLocaleForWeb = LocaleHelper.getLocaleForWeb(context)
                val config = ConfigManager.getInstance(requireContext()).getAssignFlowLearnMoreURLs()
                // Looks up the user's web locale first, then the "en-us" entry, and returns null
                // if neither is present.
                return  config[userLocaleForWeb] ?: config["en-us"]
            }

        })
    }

    private fun setupMenu() {
        // Without a logout callback no menu provider is added.
        val sessionExpiredCallback = TicketsSDKSingleton.getLogoutMenuItemCallback() ?: return
        val menuHost = activity as? MenuHost

        // Tied to viewLifecycleOwner at RESUMED, so the item appears only while resumed and is
        // removed when the view is destroyed. If the activity is not a MenuHost, nothing is added.
        menuHost?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Prevents a second copy of the logout item when setup has run more than once.
                if (menu.findItem(R.id.action_logout) == null)
                    menuInflater.inflate(R.menu.events_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.action_logout -> {
                        // runBlocking blocks the main thread until the closure finishes.
                        runBlocking(
                            block = EventsContainerFragmentSetupMenuOnMenuItemSelectedClosure1x1x1(
                                this@EventsContainerFragment, sessionExpiredCallback
                            )
                        )
                        // Returns false even after handling, so the selection is not reported as
                        // consumed.
                        false
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun displayTermsDialogIfNeeded(member: TMMemberInfo.ArchticsMember) {
        val ctx = requireContext()
        val userInfoManager = UserInfoManager.getInstance(ctx)
        // The dialog is considered only once per request state and only when the member flag is
        // exactly true. A null flag counts as not required.
        if (!userInfoManager.isTermOfUseRequested && member.isTouAcceptanceRequired == true) {
            userInfoManager.requestTermsOfUse()
            // If the dialog was just accepted, the request is undone and the flag cleared instead
            // of showing the dialog again.
            if (!TermsOfUseDialogFragment.justAccepted) {
                val termsDialog = TermsOfUseDialogFragment.newInstance()
                termsDialog.setListener(
                    EventsContainerFragmentDisplayTermsDialogIfNeededClosure(userInfoManager, this, termsDialog)
                )
                // commitAllowingStateLoss lets the dialog be added even after state is saved, at
                // the risk of losing the transaction on restore.
                childFragmentManager.beginTransaction()
                    .add(termsDialog, FRAG_DIALOG_TERMS)
                    .commitAllowingStateLoss()
            } else {
                userInfoManager.cancelTermsOfUseRequest()
                TermsOfUseDialogFragment.clearJustAcceptedFlag()
            }
        }
    }

    private fun setEventsFragment() {
        val eventsFragment = EventsFragment()
        // replace removes whichever fragment is in the container, including the error view.
        childFragmentManager.beginTransaction()
            .replace(R.id.tickets_events_container, eventsFragment, "EventsFragment")
            .commitAllowingStateLoss()
    }

    private fun setErrorFragment(bundle: Bundle) {
        val errorFragment = TmxNotificationInfoView.newInstance(bundle)
        // The retry callback is a shared object, not bound to this fragment instance.
        errorFragment.retryCallback = EventsContainerFragmentSetErrorFragmentClosure
        childFragmentManager.beginTransaction()
            .replace(R.id.tickets_events_container, errorFragment, "ErrorView")
            .commitAllowingStateLoss()
    }

    private fun setupFragmentResult() {
        // Registering again for the same key replaces the earlier listener, so repeated setup does
        // not stack listeners.
        childFragmentManager.setFragmentResultListener(
            "reset_event_fragment", this) { _, _ ->
            setEventsFragment()
        }
        childFragmentManager.setFragmentResultListener(
            "show_error_fragment", this) { _, bundle ->
            setErrorFragment(bundle)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sends a null analytics event whenever the fragment is destroyed.
        UserAnalyticsDelegate.handler.sendAnalyticsEvent(null)
    }

    private fun handleUnauthorized() {
        // If the fragment is not attached to an activity, no dialog is shown.
        activity?.let {
            DialogUtils.getSessionExpiredDialog(
                it, EventsContainerFragmentHandleUnauthorizedClosure1x1(it, this)
            ).show()
        }
    }
}
