/*
 * Registers thirteen ticket URL types with a Koin module by hand, building the same objects the
 * Koin DSL's factory declaration would build. Each private lambda above the object is a definition
 * that Koin runs every time its type is requested, and it takes each constructor argument from the
 * requesting Scope with get(). invoke wraps each lambda in a BeanDefinition of kind Factory tied
 * to the root scope qualifier, wraps that in a FactoryInstanceFactory, and indexes it in the
 * module under its class. Lookups happen only when an instance is created, so the order of
 * registration inside invoke does not matter for resolving dependencies.
 */
package com.dranotix.purchase.internal.usecase.ticket.di

import com.dranotix.purchase.internal.usecase.ticket.GetTicketSelectionUrlUseCase
import com.dranotix.purchase.internal.usecase.ticket.TicketArtistUrlHandler
import com.dranotix.purchase.internal.usecase.ticket.TicketCheckoutUrlHandler
import com.dranotix.purchase.internal.usecase.ticket.TicketDefaultUrlHandler
import com.dranotix.purchase.internal.usecase.ticket.TicketEventDetailsPageUrlHandler
import com.dranotix.purchase.internal.usecase.ticket.TicketLiveNationStreamUrlHandler
import com.dranotix.purchase.internal.usecase.ticket.TicketMicroSiteUrlHandler
import com.dranotix.purchase.internal.usecase.ticket.TicketQueueUrlHandler
import com.dranotix.purchase.internal.usecase.ticket.TicketUrlHandlers
import com.dranotix.purchase.internal.usecase.ticket.TicketVFAppNotSupportedUrlHandler
import com.dranotix.purchase.internal.usecase.ticket.TicketVenueUrlHandler
import com.dranotix.purchase.internal.usecase.ticket.url.CCPUrl
import com.dranotix.purchase.internal.usecase.ticket.url.ICCPUrl
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope

/**
 * get() with no type argument infers the requested type from each constructor parameter, so url
 * and useAlternateCCPUrl are looked up by whatever types GetTicketSelectionUrlUseCase declares for
 * them. The ParametersHolder is ignored, so values passed with parametersOf at the call site never
 * reach the constructor; every argument comes from the scope.
 */
private val GetTicketSelectionUrlUseCaseBlock: Scope.(ParametersHolder) -> GetTicketSelectionUrlUseCase =
    { _ ->
        GetTicketSelectionUrlUseCase(
            url = get(),
            useAlternateCCPUrl = get()
        )
    }

/**
 * Each get() here is a separate factory resolution, so the micro-site and stream handlers this
 * object receives are new instances of its own and are not the ones TicketUrlHandlers receives
 * directly. If any parameter type has no definition reachable from the scope, Koin throws when
 * this lambda runs, not when invoke registers it.
 */
private val TicketArtistUrlHandlerBlock: Scope.(ParametersHolder) -> TicketArtistUrlHandler =
    { _ ->
        TicketArtistUrlHandler(
            appNotSupportedUrlHandler = get(),
            ticketMicroSiteUrlHandler = get(),
            ticketLiveNationStreamUrlHandler = get(),
            logger = get()
        )
    }

/**
 * The Checkout, MicroSite and Queue handlers take only a logger, so building them never creates a
 * TicketVFAppNotSupportedUrlHandler.
 */
private val TicketCheckoutUrlHandlerBlock: Scope.(ParametersHolder) -> TicketCheckoutUrlHandler =
    { _ ->
        TicketCheckoutUrlHandler(
            logger = get()
        )
    }

/**
 * The default handler gets its own fresh appNotSupportedUrlHandler, separate from the one passed
 * to any other handler.
 */
private val TicketDefaultUrlHandlerBlock: Scope.(ParametersHolder) -> TicketDefaultUrlHandler =
    { _ ->
        TicketDefaultUrlHandler(
            appNotSupportedUrlHandler = get(),
            logger = get()
        )
    }

private val TicketEventDetailsPageUrlHandlerBlock: Scope.(ParametersHolder) -> TicketEventDetailsPageUrlHandler =
    { _ ->
        TicketEventDetailsPageUrlHandler(
            appNotSupportedUrlHandler = get(),
            logger = get()
        )
    }

/**
 * This lambda runs both for TicketUrlHandlers and inside every TicketArtistUrlHandler build, and
 * each run creates another appNotSupportedUrlHandler.
 */
private val TicketLiveNationStreamUrlHandlerBlock: Scope.(ParametersHolder) -> TicketLiveNationStreamUrlHandler =
    { _ ->
        TicketLiveNationStreamUrlHandler(
            appNotSupportedUrlHandler = get(),
            logger = get()
        )
    }

private val TicketMicroSiteUrlHandlerBlock: Scope.(ParametersHolder) -> TicketMicroSiteUrlHandler =
    { _ ->
        TicketMicroSiteUrlHandler(
            logger = get()
        )
    }

private val TicketQueueUrlHandlerBlock: Scope.(ParametersHolder) -> TicketQueueUrlHandler =
    { _ ->
        TicketQueueUrlHandler(
            logger = get()
        )
    }

private val TicketVenueUrlHandlerBlock: Scope.(ParametersHolder) -> TicketVenueUrlHandler =
    { _ ->
        TicketVenueUrlHandler(
            appNotSupportedUrlHandler = get(),
            logger = get()
        )
    }

/**
 * context is resolved by the parameter's declared type; this is the only definition here that
 * takes a context instead of a logger. As a factory, it yields a new instance for every handler
 * that asks for one.
 */
private val TicketVFAppNotSupportedUrlHandlerBlock: Scope.(ParametersHolder) -> TicketVFAppNotSupportedUrlHandler =
    { _ ->
        TicketVFAppNotSupportedUrlHandler(
            context = get()
        )
    }

/**
 * Worked example: one request for TicketUrlHandlers runs TicketVFAppNotSupportedUrlHandlerBlock
 * six times, once each for the artist handler, the artist handler's stream handler, the directly
 * passed stream handler, and the event details, venue and default handlers. It also builds two
 * micro-site handlers and two stream handlers, one of each inside the artist handler. The
 * not-supported handler is not one of the eight arguments.
 */
private val TicketUrlHandlersBlock: Scope.(ParametersHolder) -> TicketUrlHandlers =
    { _ ->
        TicketUrlHandlers(
            artistUrlHandler = get(),
            ticketMicroSiteUrlHandler = get(),
            eventDetailsPageUrlHandler = get(),
            venueUrlHandler = get(),
            ticketCheckoutUrlHandler = get(),
            ticketQueueUrlHandler = get(),
            ticketLiveNationStreamUrlHandler = get(),
            ticketDefaultUrlHandler = get()
        )
    }

/**
 * httpHandler is looked up each time a CCPUrl is created, so which instance it gets follows that
 * type's own definition kind.
 */
private val CCPUrlBlock: Scope.(ParametersHolder) -> CCPUrl =
    { _ ->
        CCPUrl(
            httpHandler = get()
        )
    }

/**
 * ICCPUrl is built from the same single dependency as CCPUrl but is indexed under its own class,
 * so a request for one never returns the other.
 */
private val ICCPUrlBlock: Scope.(ParametersHolder) -> ICCPUrl =
    { _ ->
        ICCPUrl(
            httpHandler = get()
        )
    }

// Registers every ticket URL use case and handler as a factory in the root scope.
internal object TicketUseCaseModuleDefinition : (Module) -> Unit {
	/**
	 * Fills the given module. Because the object is a (Module) -> Unit, it can be called as
	 * TicketUseCaseModuleDefinition(module). Each of the thirteen registrations below repeats the
	 * same five steps and differs only in the class and lambda.
	 */
	override fun invoke(module: Module) {
		// Attaches the definition to the root scope rather than to a named scope, so it is
		// resolved through the root scope.
		val getTicketSelectionUrlUseCaseQualifier = ScopeRegistry.rootScopeQualifier
		// Kind.Factory makes Koin call the lambda on every request instead of keeping one instance
		// as a singleton would. No qualifier and no secondary types are given, so the instance is
		// found only by requesting this exact class without a named qualifier.
		val getTicketSelectionUrlUseCaseObject = BeanDefinition<com.dranotix.purchase.internal.usecase.ticket.GetTicketSelectionUrlUseCase>(scopeQualifier = getTicketSelectionUrlUseCaseQualifier,kind = Kind.Factory, primaryType = com.dranotix.purchase.internal.usecase.ticket.GetTicketSelectionUrlUseCase::class, definition = GetTicketSelectionUrlUseCaseBlock)
		// The FactoryInstanceFactory invokes the definition on each get() and keeps none of the
		// instances it creates.
		val getTicketSelectionUrlUseCaseFactory = FactoryInstanceFactory<com.dranotix.purchase.internal.usecase.ticket.GetTicketSelectionUrlUseCase>(getTicketSelectionUrlUseCaseObject)
		// Stores the factory in the module's mappings under a key built from the primary type, the
		// definition qualifier and the scope qualifier; without this call get() could not find the
		// definition.
		module.indexPrimaryType(factory = getTicketSelectionUrlUseCaseFactory)
		// KoinDefinition pairs the module with the factory, as the DSL returns it for chaining
		// calls such as bind. The result is not kept here, so no extra types are bound to this
		// class.
		KoinDefinition(module, getTicketSelectionUrlUseCaseFactory)

		// Same five steps for the artist handler; its three handler dependencies are registered
		// further down, which works because they are resolved only when an artist handler is
		// requested.
		val ticketArtistUrlHandlerQualifier = ScopeRegistry.rootScopeQualifier
		val ticketArtistUrlHandlerObject = BeanDefinition<com.dranotix.purchase.internal.usecase.ticket.TicketArtistUrlHandler>(scopeQualifier = ticketArtistUrlHandlerQualifier,kind = Kind.Factory, primaryType = com.dranotix.purchase.internal.usecase.ticket.TicketArtistUrlHandler::class, definition = TicketArtistUrlHandlerBlock)
		val ticketArtistUrlHandlerFactory = FactoryInstanceFactory<com.dranotix.purchase.internal.usecase.ticket.TicketArtistUrlHandler>(ticketArtistUrlHandlerObject)
		module.indexPrimaryType(factory = ticketArtistUrlHandlerFactory)
		KoinDefinition(module, ticketArtistUrlHandlerFactory)

		val ticketCheckoutUrlHandlerQualifier = ScopeRegistry.rootScopeQualifier
		val ticketCheckoutUrlHandlerObject = BeanDefinition<com.dranotix.purchase.internal.usecase.ticket.TicketCheckoutUrlHandler>(scopeQualifier = ticketCheckoutUrlHandlerQualifier,kind = Kind.Factory, primaryType = com.dranotix.purchase.internal.usecase.ticket.TicketCheckoutUrlHandler::class, definition = TicketCheckoutUrlHandlerBlock)
		val ticketCheckoutUrlHandlerFactory = FactoryInstanceFactory<com.dranotix.purchase.internal.usecase.ticket.TicketCheckoutUrlHandler>(ticketCheckoutUrlHandlerObject)
		module.indexPrimaryType(factory = ticketCheckoutUrlHandlerFactory)
		KoinDefinition(module, ticketCheckoutUrlHandlerFactory)

		val ticketDefaultUrlHandlerQualifier = ScopeRegistry.rootScopeQualifier
		val ticketDefaultUrlHandlerObject = BeanDefinition<com.dranotix.purchase.internal.usecase.ticket.TicketDefaultUrlHandler>(scopeQualifier = ticketDefaultUrlHandlerQualifier,kind = Kind.Factory, primaryType = com.dranotix.purchase.internal.usecase.ticket.TicketDefaultUrlHandler::class, definition = TicketDefaultUrlHandlerBlock)
		val ticketDefaultUrlHandlerFactory = FactoryInstanceFactory<com.dranotix.purchase.internal.usecase.ticket.TicketDefaultUrlHandler>(ticketDefaultUrlHandlerObject)
		module.indexPrimaryType(factory = ticketDefaultUrlHandlerFactory)
		KoinDefinition(module, ticketDefaultUrlHandlerFactory)

		val ticketEventDetailsPageUrlHandlerQualifier = ScopeRegistry.rootScopeQualifier
		val ticketEventDetailsPageUrlHandlerObject = BeanDefinition<com.dranotix.purchase.internal.usecase.ticket.TicketEventDetailsPageUrlHandler>(scopeQualifier = ticketEventDetailsPageUrlHandlerQualifier,kind = Kind.Factory, primaryType = com.dranotix.purchase.internal.usecase.ticket.TicketEventDetailsPageUrlHandler::class, definition = TicketEventDetailsPageUrlHandlerBlock)
		val ticketEventDetailsPageUrlHandlerFactory = FactoryInstanceFactory<com.dranotix.purchase.internal.usecase.ticket.TicketEventDetailsPageUrlHandler>(ticketEventDetailsPageUrlHandlerObject)
		module.indexPrimaryType(factory = ticketEventDetailsPageUrlHandlerFactory)
		KoinDefinition(module, ticketEventDetailsPageUrlHandlerFactory)

		val ticketLiveNationStreamUrlHandlerQualifier = ScopeRegistry.rootScopeQualifier
		val ticketLiveNationStreamUrlHandlerObject = BeanDefinition<com.dranotix.purchase.internal.usecase.ticket.TicketLiveNationStreamUrlHandler>(scopeQualifier = ticketLiveNationStreamUrlHandlerQualifier,kind = Kind.Factory, primaryType = com.dranotix.purchase.internal.usecase.ticket.TicketLiveNationStreamUrlHandler::class, definition = TicketLiveNationStreamUrlHandlerBlock)
		val ticketLiveNationStreamUrlHandlerFactory = FactoryInstanceFactory<com.dranotix.purchase.internal.usecase.ticket.TicketLiveNationStreamUrlHandler>(ticketLiveNationStreamUrlHandlerObject)
		module.indexPrimaryType(factory = ticketLiveNationStreamUrlHandlerFactory)
		KoinDefinition(module, ticketLiveNationStreamUrlHandlerFactory)

		val ticketMicroSiteUrlHandlerQualifier = ScopeRegistry.rootScopeQualifier
		val ticketMicroSiteUrlHandlerObject = BeanDefinition<com.dranotix.purchase.internal.usecase.ticket.TicketMicroSiteUrlHandler>(scopeQualifier = ticketMicroSiteUrlHandlerQualifier,kind = Kind.Factory, primaryType = com.dranotix.purchase.internal.usecase.ticket.TicketMicroSiteUrlHandler::class, definition = TicketMicroSiteUrlHandlerBlock)
		val ticketMicroSiteUrlHandlerFactory = FactoryInstanceFactory<com.dranotix.purchase.internal.usecase.ticket.TicketMicroSiteUrlHandler>(ticketMicroSiteUrlHandlerObject)
		module.indexPrimaryType(factory = ticketMicroSiteUrlHandlerFactory)
		KoinDefinition(module, ticketMicroSiteUrlHandlerFactory)

		val ticketQueueUrlHandlerQualifier = ScopeRegistry.rootScopeQualifier
		val ticketQueueUrlHandlerObject = BeanDefinition<com.dranotix.purchase.internal.usecase.ticket.TicketQueueUrlHandler>(scopeQualifier = ticketQueueUrlHandlerQualifier,kind = Kind.Factory, primaryType = com.dranotix.purchase.internal.usecase.ticket.TicketQueueUrlHandler::class, definition = TicketQueueUrlHandlerBlock)
		val ticketQueueUrlHandlerFactory = FactoryInstanceFactory<com.dranotix.purchase.internal.usecase.ticket.TicketQueueUrlHandler>(ticketQueueUrlHandlerObject)
		module.indexPrimaryType(factory = ticketQueueUrlHandlerFactory)
		KoinDefinition(module, ticketQueueUrlHandlerFactory)

		val ticketVenueUrlHandlerQualifier = ScopeRegistry.rootScopeQualifier
		val ticketVenueUrlHandlerObject = BeanDefinition<com.dranotix.purchase.internal.usecase.ticket.TicketVenueUrlHandler>(scopeQualifier = ticketVenueUrlHandlerQualifier,kind = Kind.Factory, primaryType = com.dranotix.purchase.internal.usecase.ticket.TicketVenueUrlHandler::class, definition = TicketVenueUrlHandlerBlock)
		val ticketVenueUrlHandlerFactory = FactoryInstanceFactory<com.dranotix.purchase.internal.usecase.ticket.TicketVenueUrlHandler>(ticketVenueUrlHandlerObject)
		module.indexPrimaryType(factory = ticketVenueUrlHandlerFactory)
		KoinDefinition(module, ticketVenueUrlHandlerFactory)

		// Registered as a factory like the rest, which is why each handler taking an
		// appNotSupportedUrlHandler gets a distinct instance rather than a shared one.
		val ticketVFAppNotSupportedUrlHandlerQualifier = ScopeRegistry.rootScopeQualifier
		val ticketVFAppNotSupportedUrlHandlerObject = BeanDefinition<com.dranotix.purchase.internal.usecase.ticket.TicketVFAppNotSupportedUrlHandler>(scopeQualifier = ticketVFAppNotSupportedUrlHandlerQualifier,kind = Kind.Factory, primaryType = com.dranotix.purchase.internal.usecase.ticket.TicketVFAppNotSupportedUrlHandler::class, definition = TicketVFAppNotSupportedUrlHandlerBlock)
		val ticketVFAppNotSupportedUrlHandlerFactory = FactoryInstanceFactory<com.dranotix.purchase.internal.usecase.ticket.TicketVFAppNotSupportedUrlHandler>(ticketVFAppNotSupportedUrlHandlerObject)
		module.indexPrimaryType(factory = ticketVFAppNotSupportedUrlHandlerFactory)
		KoinDefinition(module, ticketVFAppNotSupportedUrlHandlerFactory)

		// Registered after all eight handlers it aggregates, though the order is not needed since
		// its lambda resolves them only at request time.
		val ticketUrlHandlersQualifier = ScopeRegistry.rootScopeQualifier
		val ticketUrlHandlersObject = BeanDefinition<com.dranotix.purchase.internal.usecase.ticket.TicketUrlHandlers>(scopeQualifier = ticketUrlHandlersQualifier,kind = Kind.Factory, primaryType = com.dranotix.purchase.internal.usecase.ticket.TicketUrlHandlers::class, definition = TicketUrlHandlersBlock)
		val ticketUrlHandlersFactory = FactoryInstanceFactory<com.dranotix.purchase.internal.usecase.ticket.TicketUrlHandlers>(ticketUrlHandlersObject)
		module.indexPrimaryType(factory = ticketUrlHandlersFactory)
		KoinDefinition(module, ticketUrlHandlersFactory)

		// CCPUrl and ICCPUrl live in the url subpackage but are indexed in this same module and
		// root scope as the handlers.
		val ccpUrlQualifier = ScopeRegistry.rootScopeQualifier
		val ccpUrlObject = BeanDefinition<com.dranotix.purchase.internal.usecase.ticket.url.CCPUrl>(scopeQualifier = ccpUrlQualifier,kind = Kind.Factory, primaryType = com.dranotix.purchase.internal.usecase.ticket.url.CCPUrl::class, definition = CCPUrlBlock)
		val ccpUrlFactory = FactoryInstanceFactory<com.dranotix.purchase.internal.usecase.ticket.url.CCPUrl>(ccpUrlObject)
		module.indexPrimaryType(factory = ccpUrlFactory)
		KoinDefinition(module, ccpUrlFactory)

		// Its mapping key differs from CCPUrl's only by primary type, so adding it does not
		// replace the CCPUrl entry.
		val iccpUrlQualifier = ScopeRegistry.rootScopeQualifier
		val iccpUrlObject = BeanDefinition<com.dranotix.purchase.internal.usecase.ticket.url.ICCPUrl>(scopeQualifier = iccpUrlQualifier,kind = Kind.Factory, primaryType = com.dranotix.purchase.internal.usecase.ticket.url.ICCPUrl::class, definition = ICCPUrlBlock)
		val iccpUrlFactory = FactoryInstanceFactory<com.dranotix.purchase.internal.usecase.ticket.url.ICCPUrl>(iccpUrlObject)
		module.indexPrimaryType(factory = iccpUrlFactory)
		KoinDefinition(module, iccpUrlFactory)
	}
}
