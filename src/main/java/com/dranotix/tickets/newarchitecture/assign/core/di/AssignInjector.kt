/*
 * Builds and holds the object graphs for the assign screens: the sender flow, the pending-assign
 * list and banner, and assign details. Callers run the init functions, which wire network services
 * from the bridge's Retrofit instance into repositories, use cases and ViewModels bound to the
 * given activity, then read the results from the public fields. Every field is process-wide and is
 * overwritten by each new init call, and reading a lateinit field before its init function runs
 * throws UninitializedPropertyAccessException. initPendingAssignsCommon must run before the list
 * and banner inits, and navHostController should be set before initAssignDetails.
 */
package com.dranotix.tickets.newarchitecture.assign.core.di

import android.util.Patterns

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController

import com.dranotix.tickets.newarchitecture.assign.common.domain.executor.PostExecutionThreadImpl
import com.dranotix.tickets.newarchitecture.assign.common.psdkbridge.PSDKBridge
import com.dranotix.tickets.newarchitecture.assign.core.navigation.AssignDetailsNavigatorImpl
import com.dranotix.tickets.newarchitecture.assign.features.countryselector.data.CountrySelectorRepositoryImpl
import com.dranotix.tickets.newarchitecture.assign.features.countryselector.data.sources.SupportedCountriesSource
import com.dranotix.tickets.newarchitecture.assign.features.countryselector.domain.interactors.GetCountryCodeByCurrentPhoneRegionUseCase
import com.dranotix.tickets.newarchitecture.assign.features.countryselector.domain.interactors.GetCountryCodeOptionsUseCase
import com.dranotix.tickets.newarchitecture.assign.features.countryselector.locale.DeviceCountry
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.banner.di.PendingAssignsBannerDIFactory
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.banner.presentation.PendingAssignsBannerViewModel
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.di.PendingAssignsDIFactory
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.domain.usecases.GetPendingAssigns
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.data.AssignDetailsRepositoryImpl
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain.usecases.AcceptAssign
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain.usecases.GetAssignDetails
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.navigation.AssignDetailsNavigator
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.presentation.AssignDetailsViewModel
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.di.PendingAssignsListDIFactory
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.presentation.PendingAssignsViewModel
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.AssignSenderCacheImpl
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.sources.AssignSource
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.sources.TicketsSource
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.sources.contact.ContactsPrefsManagerImpl
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.sources.contact.ContactsSource
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.AssignSenderRepositoryImpl
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.AbortAssignUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.AreAllTicketsAssigned
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.CanDeleteOwnerTicketsUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.CanLaunchTransferFlowFromStep1UseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.CanLaunchTransferFlowFromStep3UseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.ConfirmAssigneeUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.ConfirmOwnerTicketsUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.ContactValidator
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.DeleteAssigneeUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetAcceptTicketsMessageUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetAllTicketsUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetAssigneesUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetAvailableAndConfirmedTicketsForAssignee
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetCurrentStepUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetEventUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetOwnerDependantsUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetOwnerTicketUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetRecentContactsUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetTicketsCancelledMessageUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetTicketsForAssigneeDependants
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetTicketsForAssigneeUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetTicketsForOwnerDependantsUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetTransferSentMessageUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.ResetOwnerTicketsUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.SaveNewContactUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.SelectAssigneeTicketUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.SelectContactUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.SelectOwnerTicketUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.SetAssignInProgressUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.StoreEventUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.UnselectAssigneeTicketUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.UnselectContactUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.UnselectOwnerTicketUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.navigation.AssignSenderNavigationManager
import com.dranotix.tickets.newarchitecture.assign.features.sender.navigation.AssignSenderNavigationManagerImpl
import com.dranotix.tickets.newarchitecture.assign.features.sender.network.AssignSenderNetworkImpl
import com.dranotix.tickets.newarchitecture.assign.features.sender.network.AssignSenderService
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderViewModel
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.TransferRequestManager
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.TransferRequestManagerImpl

internal object AssignInjector {

    /**
     * Set only by initAssignSender. The value comes from the activity's ViewModelStore, so it can
     * be an instance created by an earlier call for the same activity rather than the one built on
     * this call.
     */
    lateinit var assignSenderViewModel: AssignSenderViewModel
    /**
     * Set together with senderNavigationManager by initTicketsPreview, which builds fresh
     * instances with no dependencies on each call.
     */
    lateinit var senderTransferHelper: TransferRequestManager
    lateinit var senderNavigationManager: AssignSenderNavigationManager

    /**
     * Set by initAssignDetails in the same call that sets assignDetailsNavigator.
     */
    lateinit var assignDetailsViewModel: AssignDetailsViewModel
    /**
     * Receives the navHostController value read when initAssignDetails ran; assigning
     * navHostController afterwards does not reach a navigator that was already built.
     */
    lateinit var assignDetailsNavigator: AssignDetailsNavigator

    /**
     * Built by initPendingAssignsList from the shared pendingAssignsUseCase.
     */
    lateinit var pendingAssignsListViewModel: PendingAssignsViewModel

    /**
     * Built by initPendingAssignsBanner from the same pendingAssignsUseCase instance that the list
     * uses.
     */
    lateinit var pendingAssignsBannerViewModel: PendingAssignsBannerViewModel

    /**
     * The list and banner factories both receive this one instance. initPendingAssignsCommon
     * therefore has to run first, or those init functions throw when they read this lateinit
     * field.
     */
    lateinit var pendingAssignsUseCase: GetPendingAssigns

    /**
     * Read once inside initAssignDetails; if no controller was set by then, null is handed to the
     * navigator.
     */
    var navHostController: NavHostController? = null

    /**
     * Stays null until initPSDKBridge is called; the init functions below take their bridge as a
     * parameter and never read this field.
     */
    private var psdkBridge: PSDKBridge? = null

    /**
     * Only stores the reference and builds nothing; calling it again replaces the previous bridge.
     */
    fun initPSDKBridge(psdkBridge: PSDKBridge) {
        this.psdkBridge = psdkBridge
    }

    /**
     * Returns null when initPSDKBridge has not been called yet.
     */
    fun getPSDKBridge(): PSDKBridge? = psdkBridge

    /**
     * Builds the pending-assigns use case from the bridge's Retrofit instance. Calling this again
     * replaces the field, but ViewModels built earlier keep the instance they were given.
     */
    fun initPendingAssignsCommon(psdkBridge: PSDKBridge) {
        pendingAssignsUseCase =
            PendingAssignsDIFactory(
                psdkBridge.retrofit,
            ).getPendingAssignsUseCase
    }

    /**
     * Requires pendingAssignsUseCase to be set already; passes the activity and that shared use
     * case to the list factory.
     */
    fun initPendingAssignsList(activity: ComponentActivity) {
        pendingAssignsListViewModel =
            PendingAssignsListDIFactory(activity, pendingAssignsUseCase).viewModel
    }

    /**
     * Same precondition as the list: pendingAssignsUseCase must already be set, or the lateinit
     * read throws.
     */
    fun initPendingAssignsBanner(activity: ComponentActivity) {
        pendingAssignsBannerViewModel =
            PendingAssignsBannerDIFactory(activity, pendingAssignsUseCase).viewModel
    }

    /**
     * Wires the details chain in order: Retrofit service, network, repository, two use cases,
     * ViewModel, and finally the navigator. A single repository instance backs both
     * GetAssignDetails and AcceptAssign.
     */
    fun initAssignDetails(activity: ComponentActivity, psdkBridge: PSDKBridge) {
        val retrofit = psdkBridge.retrofit
        // Retrofit generates the implementation of the service interface from its annotations at
        // runtime.
        val assignDetailsService = retrofit.create(com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.network.AssignDetailsService::class.java)
        // A closure over the bridge, handed to the network layer as its getEventDetailsDescription
        // function.
        val assignDetailsNetworkFunction = AssignInjectorInitAssignDetailsAssignDetailsNetworkClosure(psdkBridge)
        val assignDetailsNetwork = com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.network.AssignDetailsNetworkImpl( service = assignDetailsService, getEventDetailsDescription = assignDetailsNetworkFunction )
        val assignDetailsRepository = AssignDetailsRepositoryImpl(assignDetailsNetwork)
        // GetAssignDetails and AcceptAssign both take the object's single postExecutionThread.
        val getAssignDetails = GetAssignDetails( repository = assignDetailsRepository, postExecutionThread = postExecutionThread )
        val acceptAssign = AcceptAssign( repository = assignDetailsRepository, postExecutionThread = postExecutionThread )
        // ViewModelProvider calls the factory only when the activity's store holds no
        // AssignDetailsViewModel yet. Otherwise it returns the stored instance, and the use cases
        // built above do not reach the screen.
        assignDetailsViewModel =
            ViewModelProvider(
                activity,
                com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.presentation.AssignDetailsViewModel.Factory(
                    com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.presentation.AssignDetailsViewModel(
                        getAssignDetails = getAssignDetails,
                        acceptAssign = acceptAssign
                    )
                )
            ).get(com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.presentation.AssignDetailsViewModel::class.java)
        // The navigator gets the activity, the current navHostController value (possibly null) and
        // a second closure over the bridge as jumpToEventsScreen.
        assignDetailsNavigator = AssignDetailsNavigatorImpl( activity = activity, navController = navHostController, jumpToEventsScreen = AssignInjectorInitAssignDetailsClosure(psdkBridge) )
    }

    /**
     * Needs neither an activity nor a bridge, so it does not depend on any other init function
     * having run.
     */
    fun initTicketsPreview() {
        senderTransferHelper = TransferRequestManagerImpl()
        senderNavigationManager = AssignSenderNavigationManagerImpl()
    }

    /**
     * Builds the sender chain: three sources merged into one cache, then the cache and a network
     * layer merged into one repository. It also builds the country-code repository, and
     * getAssignSenderViewModel turns both repositories into the ViewModel.
     */
    fun initAssignSender(activity: ComponentActivity, psdkBridge: PSDKBridge) {
        val ticketsSource = TicketsSource()
        // The prefs manager and the contacts source both receive the current user's mailOrPhone
        // value, so they are built for the same user.
        val ownerId = psdkBridge.currentUser.mailOrPhone
        val prefsManager = ContactsPrefsManagerImpl(context = activity, currentUser = psdkBridge.currentUser.mailOrPhone)
        val contactsSource = ContactsSource( currentUser = ownerId, prefsManager = prefsManager )
        val assignSource = AssignSource()
        // The single cache instance gathers the tickets, assign and contacts sources; every sender
        // use case reaches it through the repository below.
        val senderCache = AssignSenderCacheImpl( ticketsSource = ticketsSource, assignSource = assignSource, contactsSource = contactsSource )
        // A Retrofit-generated implementation of AssignSenderService, wrapped by
        // AssignSenderNetworkImpl as the repository's remote side.
        val service = psdkBridge.retrofit.create(AssignSenderService::class.java)
        val senderRepository = AssignSenderRepositoryImpl( cache = senderCache, remote = AssignSenderNetworkImpl( service ) )
        // Built from the activity's device country and the list of supported countries; it is
        // shared by both country-code use cases.
        val countryCodesRepository = CountrySelectorRepositoryImpl(DeviceCountry(activity), SupportedCountriesSource())
        assignSenderViewModel = getAssignSenderViewModel( activity = activity, psdkBridge = psdkBridge, assignRepository = senderRepository, countryCodesRepository = countryCodesRepository )
    }

    /**
     * Builds every sender use case on the one repository instance, so all of them read and change
     * the same cache. The use cases that take a post-execution thread share the object's single
     * postExecutionThread.
     */
    private fun getAssignSenderViewModel(activity: ComponentActivity, psdkBridge: PSDKBridge, assignRepository: AssignSenderRepository, countryCodesRepository: CountrySelectorRepositoryImpl): AssignSenderViewModel {
        val getAllTicketsUseCase = GetAllTicketsUseCase(assignRepository)
        val selectOwnerTicketUseCase = SelectOwnerTicketUseCase(assignRepository)
        val getTicketsForOwnerDependantsUseCase = GetTicketsForOwnerDependantsUseCase(assignRepository)
        val unselectOwnerTicketUseCase = UnselectOwnerTicketUseCase(assignRepository)
        // Only four sender use cases are given postExecutionThread: confirm owner tickets, reset
        // owner tickets, confirm assignee and delete assignee. The rest take the repository alone.
        val confirmOwnerTicketsUseCase = ConfirmOwnerTicketsUseCase(assignRepository, postExecutionThread)
        val resetOwnerTicketsUseCase = ResetOwnerTicketsUseCase(assignRepository, postExecutionThread)
        val selectAssigneeTicketUseCase = SelectAssigneeTicketUseCase(assignRepository)
        val unselectAssigneeTicketUseCase = UnselectAssigneeTicketUseCase(assignRepository)
        val getTicketsForAssigneeUseCase = GetTicketsForAssigneeUseCase(assignRepository)
        val getAvailableAndConfirmedTicketsForAssigneeUseCase = GetAvailableAndConfirmedTicketsForAssignee(assignRepository)
        // Picks the first contact that is neither null nor blank: email first, then phone,
        // otherwise an empty string. For example, a blank email with phone "5551234" yields
        // "5551234".
        val userContact = psdkBridge.currentUser.email.takeIf { !it.isNullOrBlank() }
            ?: psdkBridge.currentUser.phone.takeIf { !it.isNullOrBlank() }
            ?: ""
        // The validator gets the user's own contact along with Android's built-in email and phone
        // regex patterns.
        val contactValidator = ContactValidator(userContact, Patterns.EMAIL_ADDRESS, Patterns.PHONE)
        val getRecentContactsUseCase = GetRecentContactsUseCase(assignRepository)
        val selectContactUseCase = SelectContactUseCase(assignRepository)
        val getTicketsForAssigneeDependants = GetTicketsForAssigneeDependants(assignRepository)
        val unselectContactUseCase = UnselectContactUseCase(assignRepository)
        val confirmAssigneeUseCase = ConfirmAssigneeUseCase(assignRepository, postExecutionThread)
        val getAssigneesUseCase = GetAssigneesUseCase(assignRepository)
        val deleteAssigneeUseCase = DeleteAssigneeUseCase(assignRepository, postExecutionThread)
        val areAllTicketsAssignedUseCase = AreAllTicketsAssigned(assignRepository)
        val canDeleteOwnerTicketsUseCase = CanDeleteOwnerTicketsUseCase(assignRepository)
        // Step 1 and step 3 each have their own launch check, and both are passed to the ViewModel
        // separately.
        val canLaunchTransferFlowFromStep1UseCase = CanLaunchTransferFlowFromStep1UseCase(assignRepository)
        val canLaunchTransferFlowFromStep3UseCase = CanLaunchTransferFlowFromStep3UseCase(assignRepository)
        val getCurrentStepUseCase = GetCurrentStepUseCase(assignRepository)
        val saveNewContactUseCase = SaveNewContactUseCase(assignRepository)
        val getOwnerTicketsUseCase = GetOwnerTicketUseCase(assignRepository)
        val getOwnerProxiesUseCase = GetOwnerDependantsUseCase(assignRepository)
        val abortAssignUseCase = AbortAssignUseCase(assignRepository)
        val getAcceptTicketsMessageUseCase = GetAcceptTicketsMessageUseCase(assignRepository)
        val getTransferSentMessageUseCase = GetTransferSentMessageUseCase(assignRepository)
        val getTicketsCancelledMessageUseCase = GetTicketsCancelledMessageUseCase(assignRepository)
        val storeEventUseCase = StoreEventUseCase(assignRepository)
        val setAssignInProgressUseCase = SetAssignInProgressUseCase(assignRepository)
        val getEventUseCase = GetEventUseCase(assignRepository)
        // Both country-code use cases share countryCodesRepository, so they draw on the same
        // device country and supported-country list.
        val getCountryCodeByCurrentPhoneRegionUseCase = GetCountryCodeByCurrentPhoneRegionUseCase(countryCodesRepository)
        val getCountryCodeOptionsUseCase = GetCountryCodeOptionsUseCase(repository = countryCodesRepository)
        // The factory is handed a ViewModel that is already built, so every use case above is
        // created on each call, whether or not the provider ends up asking the factory.
        val assignSenderFactory = AssignSenderViewModel.Factory(
            AssignSenderViewModel(
                getAllTicketsUseCase = getAllTicketsUseCase,
                selectOwnerTicketUseCase = selectOwnerTicketUseCase,
                getTicketsForOwnerDependantsUseCase = getTicketsForOwnerDependantsUseCase,
                unselectOwnerTicketUseCase = unselectOwnerTicketUseCase,
                confirmOwnerTicketsUseCase = confirmOwnerTicketsUseCase,
                resetOwnerTicketsUseCase = resetOwnerTicketsUseCase,
                selectAssigneeTicketUseCase = selectAssigneeTicketUseCase,
                unselectAssigneeTicketUseCase = unselectAssigneeTicketUseCase,
                getTicketsForAssigneeUseCase = getTicketsForAssigneeUseCase,
                getAvailableAndConfirmedTicketsForAssignee = getAvailableAndConfirmedTicketsForAssigneeUseCase,
                contactValidatorUseCase = contactValidator,
                getRecentContactsUseCase = getRecentContactsUseCase,
                selectContactUseCase = selectContactUseCase,
                getTicketsForAssigneeDependants = getTicketsForAssigneeDependants,
                unselectContactUseCase = unselectContactUseCase,
                confirmAssigneeUseCase = confirmAssigneeUseCase,
                getAssigneesUseCase = getAssigneesUseCase,
                deleteAssigneeUseCase = deleteAssigneeUseCase,
                areAllTicketsAssigned = areAllTicketsAssignedUseCase,
                canDeleteOwnerTicketsUseCase = canDeleteOwnerTicketsUseCase,
                canLaunchTransferFlowFromStep1 = canLaunchTransferFlowFromStep1UseCase,
                canLaunchTransferFlowFromStep3 = canLaunchTransferFlowFromStep3UseCase,
                getCurrentStepUseCase = getCurrentStepUseCase,
                saveNewContactUseCase = saveNewContactUseCase,
                getOwnerTicketUseCase = getOwnerTicketsUseCase,
                getOwnerDependantsUseCase = getOwnerProxiesUseCase,
                abortAssignUseCase = abortAssignUseCase,
                getAcceptTicketsMessageUseCase = getAcceptTicketsMessageUseCase,
                getTransferSentMessageUseCase = getTransferSentMessageUseCase,
                getTicketsCancelledMessageUseCase = getTicketsCancelledMessageUseCase,
                storeEventUseCase = storeEventUseCase,
                setAssignInProgress = setAssignInProgressUseCase,
                getEvent = getEventUseCase,
                getCountryCodeByCurrentPhoneRegionUseCase = getCountryCodeByCurrentPhoneRegionUseCase,
                getCountryCodeOptionsUseCase = getCountryCodeOptionsUseCase
            )
        )
        // If the activity's store already holds an AssignSenderViewModel, that instance is
        // returned and the one just built is never used.
        return ViewModelProvider(activity, assignSenderFactory).get(AssignSenderViewModel::class.java)
    }

    /**
     * Declared last, but property initializers run when the object is first accessed, before any
     * of its functions can run. Every use case built here that takes a post-execution thread gets
     * this one instance.
     */
    private val postExecutionThread = PostExecutionThreadImpl()
}
