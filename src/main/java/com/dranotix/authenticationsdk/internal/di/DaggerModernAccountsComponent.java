/*
 * Builds the object graph for the modern-accounts authentication SDK. A Builder collects seven
 * required inputs, and the resulting root component hands out builders for the login,
 * user-details, logout, token-refresh and MFA subcomponents; it also injects fields into
 * TMAuthentication.Builder, MFAActivity and ModernAccountsLoginScreen. Each subcomponent keeps a
 * reference to the root impl and reads its retrofit, consumerKey, uniqueId, applicationContext,
 * environment, colors and appName fields directly, and those seven values are the only state
 * shared through the graph. No provider method stores its result in a field, so each call builds
 * its chain of repositories, services, header builders and interactors anew. Login and logout are
 * two-level: the login or logout component is built first, then one of its variant builders must
 * receive ModernAccountsData before build() yields the object that does the work.
 */
package com.dranotix.authenticationsdk.internal.di;

import android.content.Context;

import com.dranotix.authenticationsdk.ModernAccountsData;
import com.dranotix.authenticationsdk.TMAuthentication;
import com.dranotix.authenticationsdk.TMAuthentication_Builder_MembersInjector;
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment;
import com.dranotix.authenticationsdk.internal.customtabs.ChromeCustomTabsClient;
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataDeleter;
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataSaver;
import com.dranotix.authenticationsdk.internal.login.domain.RefreshTokenWrapper;
import com.dranotix.authenticationsdk.internal.mfa.data.MFATokenRepository;
import com.dranotix.authenticationsdk.internal.mfa.data.MFATokenSaverRepository;
import com.dranotix.authenticationsdk.internal.mfa.data.MFAVerificationRepository;
import com.dranotix.authenticationsdk.internal.mfa.di.MFAComponent;
import com.dranotix.authenticationsdk.internal.mfa.di.MFAComponent_MFAModule_Companion_ProvidesCookieManagerFactory;
import com.dranotix.authenticationsdk.internal.mfa.di.MFAComponent_MFAModule_Companion_ProvidesMFAVerifierServiceFactory;
import com.dranotix.authenticationsdk.internal.mfa.di.MFAComponent_MFAModule_Companion_ProvidesServiceFactory;
import com.dranotix.authenticationsdk.internal.mfa.domain.DeviceVerificationInteractor;
import com.dranotix.authenticationsdk.internal.mfa.domain.MFATokenFetcher;
import com.dranotix.authenticationsdk.internal.mfa.domain.MFATokenVerifier;
import com.dranotix.authenticationsdk.internal.mfa.domain.WebViewClientErrorHandler;
import com.dranotix.authenticationsdk.internal.mfa.presentation.CookieResolver;
import com.dranotix.authenticationsdk.internal.mfa.presentation.MFAActivity;
import com.dranotix.authenticationsdk.internal.mfa.presentation.MFAActivity_MembersInjector;
import com.dranotix.authenticationsdk.internal.mfa.presentation.MFAViewModel;
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsAuthRepository;
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsLoginRepository;
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsLogoutRepository;
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsTokenRefreshRepository;
import com.dranotix.authenticationsdk.internal.modernaccounts.di.ModernAccountsDetailsComponent;
import com.dranotix.authenticationsdk.internal.modernaccounts.di.ModernAccountsLoginComponent;
import com.dranotix.authenticationsdk.internal.modernaccounts.di.ModernAccountsLoginComponent_ModernAccountsModule_Companion_ProvidesChromeCustomTabsClient$AuthenticationSDK_productionReleaseFactory;
import com.dranotix.authenticationsdk.internal.modernaccounts.di.ModernAccountsLoginComponent_ModernAccountsModule_Companion_ProvidesLoginRepository$AuthenticationSDK_productionReleaseFactory;
import com.dranotix.authenticationsdk.internal.modernaccounts.di.ModernAccountsLogoutComponent;
import com.dranotix.authenticationsdk.internal.modernaccounts.di.ModernAccountsLogoutComponent_LogoutModule_Companion_ProvidesLogoutRepository$AuthenticationSDK_productionReleaseFactory;
import com.dranotix.authenticationsdk.internal.modernaccounts.di.ModernAccountsTokenRefreshComponent;
import com.dranotix.authenticationsdk.internal.modernaccounts.di.ModernAccountsTokenRefreshComponent_TokenRefreshModule_Companion_ProvidesRefreshRepository$AuthenticationSDK_productionReleaseFactory;
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.HeadersBuilder;
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.LoginInteractor;
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.LogoutInteractor;
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.ModernAccountsDetailsWrapper;
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.ModernAccountsLogoutWrapper;
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.ModernAccountsMFATokenVerifierWrapper;
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.ModernAccountsTokenRefresh;
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.ModernAccountsTokenRefreshWrapper;
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.UrlBuilder;
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.UrlQueryBuilder;
import com.dranotix.authenticationsdk.internal.modernaccounts.presentation.ModernAccountsLoginScreen;
import com.dranotix.authenticationsdk.internal.modernaccounts.presentation.ModernAccountsLoginScreen_MembersInjector;
import com.dranotix.authenticationsdk.internal.modernaccounts.presentation.ModernAccountsLoginViewModel;
import com.dranotix.authenticationsdk.internal.userDetails.data.UserDetailsLocalRepository;
import com.dranotix.authenticationsdk.internal.userDetails.data.UserDetailsRepository;
import com.dranotix.authenticationsdk.internal.userDetails.di.LocalUserDetailsModule_Companion_ProvidesUserDetailsLocalRepository$AuthenticationSDK_productionReleaseFactory;
import com.dranotix.authenticationsdk.internal.userDetails.di.UserDetailsRepositoryModule_Companion_ProvidesUserDetailsRepository$AuthenticationSDK_productionReleaseFactory;
import com.dranotix.authenticationsdk.internal.userDetails.domain.LocalUserDetailsWrapperImpl;
import com.dranotix.authenticationsdk.internal.userDetails.domain.UserDetailsFetcher;
import com.dranotix.authenticationsdk.internal.userDetails.domain.UserDetailsFetcherImpl;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Holder for the component classes. The private constructor blocks instantiation, so builder() is
 * the only way in.
 */
public final class DaggerModernAccountsComponent {
	private DaggerModernAccountsComponent() {
	}

	/**
	 * Returns a new, empty Builder on each call. Nothing is usable until all seven of its setters
	 * have been called and build() succeeds.
	 */
	public static ModernAccountsComponent.Builder builder() {
		return new Builder();
	}

	/**
	 * Root component. It holds the seven builder inputs and builds root-level objects.
	 * Subcomponent impls read its private fields and call its private methods such as
	 * modernAccountsAuthRepository(), which Java permits because every class here is nested in the
	 * same outer class.
	 */
	private static final class ModernAccountsComponentImpl implements ModernAccountsComponent {
		private final Retrofit retrofit;

		private final String consumerKey;

		private final String uniqueId;

		private final Context applicationContext;

		private final TMXDeploymentEnvironment environment;

		/**
		 * Self-reference handed to every subcomponent builder, so each child works against this
		 * one root instance and its fields rather than copies of them.
		 */
		private final ModernAccountsComponentImpl modernAccountsComponentImpl = this;

		private final TMAuthentication.ColorTheme colors;

		private final String appName;

		/**
		 * Reached only from Builder.build(), which has already rejected null and unset values, so
		 * every field assigned below is non-null for the life of the component.
		 */
		private ModernAccountsComponentImpl(
				Retrofit retrofitParam,
				String consumerKeyParam,
				String uniqueIdParam,
				Context applicationContextParam,
				TMXDeploymentEnvironment environmentParam,
				TMAuthentication.ColorTheme colorsParam,
				String appNameParam
		) {

			this.applicationContext = applicationContextParam;
			this.consumerKey = consumerKeyParam;
			this.colors = colorsParam;
			this.retrofit = retrofitParam;
			this.uniqueId = uniqueIdParam;
			this.appName = appNameParam;
			this.environment = environmentParam;
		}

		@Override
		public TMAuthentication.ColorTheme getSdkColors() {
			return colors;
		}

		/**
		 * Constructs a new repository from the application context and the file name returned by
		 * SingletonModule's provider. Nearly every path in the graph calls this: deleter, savers,
		 * fetchers, token refresh, MFA and logout. Each call yields a separate
		 * ModernAccountsAuthRepository object.
		 */
		private ModernAccountsAuthRepository modernAccountsAuthRepository() {
			return new ModernAccountsAuthRepository(applicationContext,
			                                        ModernAccountsComponent_SingletonModule_Companion_BindsMASharedPreferencesFileName$AuthenticationSDK_productionReleaseFactory.bindsMASharedPreferencesFileName$AuthenticationSDK_productionRelease()
			);
		}

		/**
		 * Pairs a fresh auth repository with consumerKey. Only modernAccountsLogoutWrapper() uses
		 * it.
		 */
		private AuthDataDeleter authDataDeleter() {
			return new AuthDataDeleter(modernAccountsAuthRepository(), consumerKey);
		}

		/**
		 * The wrapper receives an unbuilt logout component builder, so the wrapper decides when to
		 * build the component and which logout variant to ask for. The AuthDataDeleter, by
		 * contrast, is constructed right away.
		 */
		private ModernAccountsLogoutWrapper modernAccountsLogoutWrapper() {
			return new ModernAccountsLogoutWrapper(new ModernAccountsLogoutComponentBuilder(
					modernAccountsComponentImpl), authDataDeleter());
		}

		/**
		 * Gives the wrapper a details component builder. That builder needs no inputs, so the
		 * wrapper can call build() directly.
		 */
		private ModernAccountsDetailsWrapper modernAccountsDetailsWrapper() {
			return new ModernAccountsDetailsWrapper(new ModernAccountsDetailsComponentBuilder(
					modernAccountsComponentImpl));
		}

		/**
		 * Gives the wrapper an unbuilt token-refresh builder. The wrapper must call data(...) with
		 * a non-null ModernAccountsData before build(), or build() throws IllegalStateException.
		 */
		private ModernAccountsTokenRefreshWrapper modernAccountsTokenRefreshWrapper() {
			return new ModernAccountsTokenRefreshWrapper(new ModernAccountsTokenRefreshComponentBuilder(
					modernAccountsComponentImpl));
		}

		/**
		 * Gives the wrapper an MFA component builder, which needs no extra inputs before build().
		 */
		private ModernAccountsMFATokenVerifierWrapper modernAccountsMFATokenVerifierWrapper() {
			return new ModernAccountsMFATokenVerifierWrapper(new MFAComponentBuilder(modernAccountsComponentImpl));
		}

		/**
		 * Constructs UserDetailsLocalRepository.Impl directly from the application context. The
		 * subcomponents below instead obtain their UserDetailsLocalRepository through
		 * LocalUserDetailsModule's provider.
		 */
		private UserDetailsLocalRepository.Impl userDetailsLocalRepositoryImpl() {
			return new UserDetailsLocalRepository.Impl(applicationContext);
		}

		/**
		 * Wraps a fresh local user-details repository. Only injectBuilder uses it.
		 */
		private LocalUserDetailsWrapperImpl localUserDetailsWrapperImpl() {
			return new LocalUserDetailsWrapperImpl(userDetailsLocalRepositoryImpl());
		}

		/**
		 * Each of the five subcomponent accessors below returns a new builder bound to this root.
		 * Building two of them yields two independent subcomponents that share nothing beyond the
		 * root's fields.
		 */
		@Override
		public ModernAccountsLoginComponent.Builder modernAccountsLoginComponent() {
			return new ModernAccountsLoginComponentBuilder(modernAccountsComponentImpl);
		}

		/**
		 * The user-details builder needs no inputs, so callers can build it immediately.
		 */
		@Override
		public ModernAccountsDetailsComponent.Builder modernAccountsUserDetailsComponent() {
			return new ModernAccountsDetailsComponentBuilder(modernAccountsComponentImpl);
		}

		/**
		 * Returns the outer logout builder. The actual LogoutInteractor comes from one of the
		 * three variant builders on the built logout component.
		 */
		@Override
		public ModernAccountsLogoutComponent.Builder modernAccountsLogoutComponent() {
			return new ModernAccountsLogoutComponentBuilder(modernAccountsComponentImpl);
		}

		/**
		 * Callers of the returned builder must supply ModernAccountsData through data(...) before
		 * build().
		 */
		@Override
		public ModernAccountsTokenRefreshComponent.Builder modernAccountsRefreshTokenComponent() {
			return new ModernAccountsTokenRefreshComponentBuilder(modernAccountsComponentImpl);
		}

		/**
		 * The MFA builder needs no inputs. The built MFAComponent can both create an
		 * MFATokenVerifier and inject an MFAActivity.
		 */
		@Override
		public MFAComponent.Builder modernAccountsMFAComponent() {
			return new MFAComponentBuilder(modernAccountsComponentImpl);
		}

		/**
		 * Returns a newly constructed wrapper on every call, so two calls give two distinct
		 * RefreshTokenWrapper instances, each with its own unbuilt token-refresh builder.
		 */
		@Override
		public RefreshTokenWrapper getRefreshTokenWrapper() {
			return modernAccountsTokenRefreshWrapper();
		}

		/**
		 * Mutates the passed builder in place through injectBuilder. The returned reference is
		 * discarded because the caller already holds the same object.
		 */
		@Override
		public void injectAuthenticationBuilder(com.dranotix.authenticationsdk.TMAuthentication.Builder builder) {
			injectBuilder(builder);
		}

		/**
		 * Sets six fields on the TMAuthentication.Builder through its MembersInjector, one
		 * dependency at a time. Each argument is constructed for this call only. For example,
		 * after one injection the builder's auth repository and the one inside the logout
		 * wrapper's AuthDataDeleter are two separate ModernAccountsAuthRepository objects built
		 * from the same context.
		 */
		private com.dranotix.authenticationsdk.TMAuthentication.Builder injectBuilder(com.dranotix.authenticationsdk.TMAuthentication.Builder instance) {
			TMAuthentication_Builder_MembersInjector.injectAuthRepository(instance,
			                                                              modernAccountsAuthRepository()
			);
			// The logout wrapper carries its own AuthDataDeleter built from a new auth repository
			// and consumerKey.
			TMAuthentication_Builder_MembersInjector.injectLogoutWrapper(instance, modernAccountsLogoutWrapper());
			TMAuthentication_Builder_MembersInjector.injectUserDetailsWrapper(instance,
			                                                                  modernAccountsDetailsWrapper()
			);
			// This is the same kind of wrapper getRefreshTokenWrapper() returns, but a different
			// instance.
			TMAuthentication_Builder_MembersInjector.injectRefreshTokenWrapper(instance,
			                                                                   modernAccountsTokenRefreshWrapper()
			);
			// The MFA verifier wrapper holds only an MFAComponent builder. The verifier itself is
			// created when the wrapper builds that component.
			TMAuthentication_Builder_MembersInjector.injectMfaTokenVerifierWrapper(instance,
			                                                                       modernAccountsMFATokenVerifierWrapper()
			);
			// The local-details wrapper is the only injected dependency built from
			// UserDetailsLocalRepository.Impl rather than from a module provider.
			TMAuthentication_Builder_MembersInjector.injectLocalUserDetailsWrapper(instance,
			                                                                       localUserDetailsWrapperImpl()
			);
			// Returned so callers of the private method could chain, though
			// injectAuthenticationBuilder ignores the result.
			return instance;
		}
	}

	/**
	 * Builder with no required inputs, so build() never fails. It only forwards the root
	 * reference.
	 */
	private static final class ModernAccountsDetailsComponentBuilder implements ModernAccountsDetailsComponent.Builder {
		private final ModernAccountsComponentImpl modernAccountsComponentImpl;

		private ModernAccountsDetailsComponentBuilder(ModernAccountsComponentImpl modernAccountsComponentImpl) {
			this.modernAccountsComponentImpl = modernAccountsComponentImpl;
		}

		@Override
		public ModernAccountsDetailsComponent build() {
			// Each build() creates a new details component; nothing is reused between builds.
			return new ModernAccountsDetailsComponentImpl(modernAccountsComponentImpl);
		}
	}

	/**
	 * Assembles a UserDetailsFetcher from a remote service, request headers, a local user-details
	 * store and the root auth repository, all built fresh for each userDetailsFetcher() call.
	 */
	private static final class ModernAccountsDetailsComponentImpl implements ModernAccountsDetailsComponent {
		private final ModernAccountsDetailsComponentImpl modernAccountsDetailsComponentImpl = this;

		private final ModernAccountsComponentImpl modernAccountsComponentImpl;

		private ModernAccountsDetailsComponentImpl(ModernAccountsComponentImpl modernAccountsComponentImpl) {

			this.modernAccountsComponentImpl = modernAccountsComponentImpl;
		}

		/**
		 * Obtains the remote user-details service from the root's Retrofit instance through
		 * UserDetailsRepositoryModule's provider.
		 */
		private UserDetailsRepository.Service service() {
			return UserDetailsRepositoryModule_Companion_ProvidesUserDetailsRepository$AuthenticationSDK_productionReleaseFactory.providesUserDetailsRepository$AuthenticationSDK_productionRelease(
					modernAccountsComponentImpl.retrofit);
		}

		/**
		 * Passes uniqueId, consumerKey and appName in the order HeadersBuilder's constructor takes
		 * them. The same three-argument call is repeated in the details, token-refresh, MFA,
		 * logout and login components, so a change to that constructor has to be mirrored in all
		 * five.
		 */
		private HeadersBuilder headersBuilder() {
			return new HeadersBuilder(modernAccountsComponentImpl.uniqueId, modernAccountsComponentImpl.consumerKey,
			                          modernAccountsComponentImpl.appName
			);
		}

		/**
		 * Obtains the local store from the root's application context through
		 * LocalUserDetailsModule's provider.
		 */
		private UserDetailsLocalRepository userDetailsLocalRepository() {
			return LocalUserDetailsModule_Companion_ProvidesUserDetailsLocalRepository$AuthenticationSDK_productionReleaseFactory.providesUserDetailsLocalRepository$AuthenticationSDK_productionRelease(
					modernAccountsComponentImpl.applicationContext);
		}

		/**
		 * Combines the remote service, the headers and the local store in that argument order.
		 * Each piece comes from a separate provider call, so nothing here is shared with other
		 * fetchers.
		 */
		private UserDetailsRepository.UserDetailsRepoImpl userDetailsRepoImpl() {
			return new UserDetailsRepository.UserDetailsRepoImpl(service(), headersBuilder(),
			                                                     userDetailsLocalRepository()
			);
		}

		/**
		 * Adds a fresh root auth repository and consumerKey on top of the repository chain.
		 */
		private UserDetailsFetcherImpl userDetailsFetcherImpl() {
			return new UserDetailsFetcherImpl(userDetailsRepoImpl(),
			                                  modernAccountsComponentImpl.modernAccountsAuthRepository(),
			                                  modernAccountsComponentImpl.consumerKey
			);
		}

		/**
		 * The only public entry of this component. Every call rebuilds the full chain from
		 * service() down.
		 */
		@Override
		public UserDetailsFetcher userDetailsFetcher() {
			return userDetailsFetcherImpl();
		}
	}

	/**
	 * Outer login builder with no required inputs. The ModernAccountsData requirement sits one
	 * level down, on the Archtics, host and MFX variant builders.
	 */
	private static final class ModernAccountsLoginComponentBuilder implements ModernAccountsLoginComponent.Builder {
		private final ModernAccountsComponentImpl modernAccountsComponentImpl;

		private ModernAccountsLoginComponentBuilder(ModernAccountsComponentImpl modernAccountsComponentImpl) {
			this.modernAccountsComponentImpl = modernAccountsComponentImpl;
		}

		@Override
		public ModernAccountsLoginComponent build() {
			// The built login component holds only the root reference and exposes three variant
			// builders.
			return new ModernAccountsLoginComponentImpl(modernAccountsComponentImpl);
		}
	}

	/**
	 * Collects the ModernAccountsData needed for token refresh. The field stays null until
	 * data(...) is called, and a later call to data(...) replaces the earlier value.
	 */
	private static final class ModernAccountsTokenRefreshComponentBuilder
			implements ModernAccountsTokenRefreshComponent.Builder {
		private ModernAccountsData data;

		private final ModernAccountsComponentImpl modernAccountsComponentImpl;

		private ModernAccountsTokenRefreshComponentBuilder(ModernAccountsComponentImpl modernAccountsComponentImpl) {

			this.modernAccountsComponentImpl = modernAccountsComponentImpl;
		}

		@Override
		public ModernAccountsTokenRefreshComponentBuilder data(ModernAccountsData data) {
			// Rejects null at the moment of the call, so a null value fails here rather than at
			// build().
			this.data = Preconditions.checkNotNull(data);
			return this;
		}

		@Override
		public ModernAccountsTokenRefreshComponent build() {
			// Throws IllegalStateException if data(...) was never called. For example,
			// builder.build() without data(...) fails at this check and no component is created.
			Preconditions.checkBuilderRequirement(data, ModernAccountsData.class);
			return new ModernAccountsTokenRefreshComponentImpl(modernAccountsComponentImpl, data);
		}
	}

	/**
	 * Produces ModernAccountsTokenRefresh from the root fields, a refresh repository, an auth-data
	 * saver and the ModernAccountsData supplied to its builder.
	 */
	private static final class ModernAccountsTokenRefreshComponentImpl
			implements ModernAccountsTokenRefreshComponent {
		private final ModernAccountsTokenRefreshComponentImpl modernAccountsTokenRefreshComponentImpl = this;

		/**
		 * The same ModernAccountsData instance passed to data(...) on the builder; it is not
		 * copied here.
		 */
		private final ModernAccountsData data;

		private final ModernAccountsComponentImpl modernAccountsComponentImpl;

		private ModernAccountsTokenRefreshComponentImpl(
				ModernAccountsComponentImpl modernAccountsComponentImpl,
				ModernAccountsData dataParam
		) {

			this.modernAccountsComponentImpl = modernAccountsComponentImpl;
			this.data = dataParam;
		}

		/**
		 * Each call returns a new ModernAccountsTokenRefresh and creates two separate
		 * ModernAccountsAuthRepository objects: one passed as the first argument and one held
		 * inside the AuthDataSaver. The arguments follow the constructor order auth repository,
		 * refresh repository, saver, consumerKey, data.
		 */
		@Override
		public ModernAccountsTokenRefresh tokenRefresh() {
			return new ModernAccountsTokenRefresh(modernAccountsComponentImpl.modernAccountsAuthRepository(),
			                                      refreshRepositoryImpl(), authDataSaver(), modernAccountsComponentImpl.consumerKey,
			                                      data
			);
		}

		/**
		 * Pairs the refresh service with a fresh HeadersBuilder.
		 */
		private ModernAccountsTokenRefreshRepository.Impl refreshRepositoryImpl() {
			return new ModernAccountsTokenRefreshRepository.Impl(service(), headersBuilder());
		}

		/**
		 * Obtains the refresh service from the root's Retrofit instance through
		 * TokenRefreshModule's provider.
		 */
		private ModernAccountsTokenRefreshRepository.Service service() {
			return ModernAccountsTokenRefreshComponent_TokenRefreshModule_Companion_ProvidesRefreshRepository$AuthenticationSDK_productionReleaseFactory.providesRefreshRepository$AuthenticationSDK_productionRelease(
					modernAccountsComponentImpl.retrofit);
		}

		/**
		 * Uses the same root values and argument order as the other headersBuilder() methods.
		 */
		private HeadersBuilder headersBuilder() {
			return new HeadersBuilder(modernAccountsComponentImpl.uniqueId, modernAccountsComponentImpl.consumerKey,
			                          modernAccountsComponentImpl.appName
			);
		}

		/**
		 * Binds a new auth repository to consumerKey for saving the refreshed auth data.
		 */
		private AuthDataSaver authDataSaver() {
			return new AuthDataSaver(modernAccountsComponentImpl.modernAccountsAuthRepository(),
			                         modernAccountsComponentImpl.consumerKey
			);
		}
	}

	/**
	 * Builder with no required inputs; build() always returns a new MFA component tied to the
	 * root.
	 */
	private static final class MFAComponentBuilder implements MFAComponent.Builder {
		private final ModernAccountsComponentImpl modernAccountsComponentImpl;

		private MFAComponentBuilder(ModernAccountsComponentImpl modernAccountsComponentImpl) {
			this.modernAccountsComponentImpl = modernAccountsComponentImpl;
		}

		@Override
		public MFAComponent build() {
			return new MFAComponentImpl(modernAccountsComponentImpl);
		}
	}

	/**
	 * Provides the MFA token verifier and injects MFAActivity with a view-model factory. Both
	 * paths rebuild their repositories and services on every call.
	 */
	private static final class MFAComponentImpl implements MFAComponent {
		private final MFAComponentImpl mFAComponentImpl = this;

		private final ModernAccountsComponentImpl modernAccountsComponentImpl;

		private MFAComponentImpl(ModernAccountsComponentImpl modernAccountsComponentImpl) {

			this.modernAccountsComponentImpl = modernAccountsComponentImpl;
		}

		/**
		 * Builds a verification repository plus a separate root auth repository, so the verifier
		 * and its repository hold different auth-repository instances.
		 */
		@Override
		public MFATokenVerifier mfaTokenVerifier() {
			return new MFATokenVerifier(mfaVerificationRepositoryImpl(), modernAccountsComponentImpl.modernAccountsAuthRepository());
		}

		/**
		 * Arguments, in order: a fresh auth repository, the verifier service, headers, the local
		 * user-details store and uniqueId. Together these cover the remote call, the request
		 * headers and the local data the verification needs.
		 */
		private MFAVerificationRepository.Impl mfaVerificationRepositoryImpl() {
			return new MFAVerificationRepository.Impl(modernAccountsComponentImpl.modernAccountsAuthRepository(),
			                                          mfaVerifierService(), headersBuilder(), userDetailsLocalRepository(), modernAccountsComponentImpl.uniqueId
			);
		}

		/**
		 * Obtains the verifier service from the root's Retrofit instance through MFAModule's
		 * provider.
		 */
		private MFAVerificationRepository.Service mfaVerifierService() {
			return MFAComponent_MFAModule_Companion_ProvidesMFAVerifierServiceFactory.providesMFAVerifierService(
					modernAccountsComponentImpl.retrofit);
		}

		/**
		 * Same three root values and argument order as the other headersBuilder() methods.
		 */
		private HeadersBuilder headersBuilder() {
			return new HeadersBuilder(modernAccountsComponentImpl.uniqueId, modernAccountsComponentImpl.consumerKey,
			                          modernAccountsComponentImpl.appName
			);
		}

		/**
		 * Obtains the local store through LocalUserDetailsModule's provider, the same provider the
		 * details component uses.
		 */
		private UserDetailsLocalRepository userDetailsLocalRepository() {
			return LocalUserDetailsModule_Companion_ProvidesUserDetailsLocalRepository$AuthenticationSDK_productionReleaseFactory.providesUserDetailsLocalRepository$AuthenticationSDK_productionRelease(
					modernAccountsComponentImpl.applicationContext);
		}

		/**
		 * Combines four collaborators: cookie handling, token fetching, device verification and a
		 * WebViewClientErrorHandler constructed with no arguments. A new factory, and so new
		 * collaborators, is made on each activity injection.
		 */
		private MFAViewModel.Factory mFAViewModelFactory() {
			return new MFAViewModel.Factory(cookieResolver(), mFATokenFetcher(),
			                                deviceVerificationInteractor(), new WebViewClientErrorHandler()
			);
		}

		/**
		 * Gives the resolver consumerKey, uniqueId, a fresh auth repository and whatever cookie
		 * manager MFAModule's provider returns.
		 */
		private CookieResolver cookieResolver() {
			return new CookieResolver(modernAccountsComponentImpl.consumerKey, modernAccountsComponentImpl.uniqueId,
			                          modernAccountsComponentImpl.modernAccountsAuthRepository(), MFAComponent_MFAModule_Companion_ProvidesCookieManagerFactory.providesCookieManager()
			);
		}

		/**
		 * Wraps a fresh token repository; the fetcher has no other inputs here.
		 */
		private MFATokenFetcher mFATokenFetcher() {
			return new MFATokenFetcher(mfaTokenRepositoryImpl());
		}

		/**
		 * Wraps a fresh token-saver repository, which stores results through its own auth
		 * repository.
		 */
		private DeviceVerificationInteractor deviceVerificationInteractor() {
			return new DeviceVerificationInteractor(mfaTokenSaverRepositoryImpl());
		}

		/**
		 * Arguments: the MFA token service, a fresh auth repository, headers, consumerKey and the
		 * local store. The service and the headers are separate from those used by the
		 * verification repository.
		 */
		private MFATokenRepository.Impl mfaTokenRepositoryImpl() {
			return new MFATokenRepository.Impl(service(), modernAccountsComponentImpl.modernAccountsAuthRepository(),
			                                   headersBuilder(), modernAccountsComponentImpl.consumerKey, userDetailsLocalRepository()
			);
		}

		/**
		 * Binds a new auth repository to consumerKey for saving MFA tokens.
		 */
		private MFATokenSaverRepository.Impl mfaTokenSaverRepositoryImpl() {
			return new MFATokenSaverRepository.Impl(modernAccountsComponentImpl.modernAccountsAuthRepository(),
			                                        modernAccountsComponentImpl.consumerKey
			);
		}

		/**
		 * Obtains the MFA token service from the root's Retrofit instance through MFAModule's
		 * provider.
		 */
		private MFATokenRepository.Service service() {
			return MFAComponent_MFAModule_Companion_ProvidesServiceFactory.providesService(
					modernAccountsComponentImpl.retrofit);
		}

		/**
		 * Delegates to the private injector. The activity must be created before this call,
		 * because injection sets fields on an existing instance.
		 */
		@Override
		public void injectMFAActivity(MFAActivity mfaActivity) {
			injectMFAActivity2(mfaActivity);
		}

		/**
		 * Sets only the activity's view-model factory field; no other member of MFAActivity is
		 * touched here.
		 */
		private MFAActivity injectMFAActivity2(MFAActivity instance) {
			MFAActivity_MembersInjector.injectViewModelFactory(instance, mFAViewModelFactory());
			return instance;
		}
	}

	/**
	 * Outer logout builder with no required inputs. It hands the root reference to the logout
	 * component.
	 */
	private static final class ModernAccountsLogoutComponentBuilder implements ModernAccountsLogoutComponent.Builder {
		private final ModernAccountsComponentImpl modernAccountsComponentImpl;

		private ModernAccountsLogoutComponentBuilder(ModernAccountsComponentImpl modernAccountsComponentImpl) {
			this.modernAccountsComponentImpl = modernAccountsComponentImpl;
		}

		@Override
		public ModernAccountsLogoutComponent build() {
			return new ModernAccountsLogoutComponentImpl(modernAccountsComponentImpl);
		}
	}

	/**
	 * Does not create a LogoutInteractor itself. It returns three variant builders, each carrying
	 * both the root and this logout impl, and each built variant calls back into
	 * modernAccountsLogoutRepositoryImpl() below.
	 */
	private static final class ModernAccountsLogoutComponentImpl implements ModernAccountsLogoutComponent {
		private final ModernAccountsLogoutComponentImpl modernAccountsLogoutComponentImpl = this;

		private final ModernAccountsComponentImpl modernAccountsComponentImpl;

		private ModernAccountsLogoutComponentImpl(ModernAccountsComponentImpl modernAccountsComponentImpl) {

			this.modernAccountsComponentImpl = modernAccountsComponentImpl;
		}

		/**
		 * Passes this logout impl through its self-reference so the Archtics variant can reach the
		 * private logout repository method.
		 */
		@Override
		public ArchticsSubcomponent.Builder archticsSubcomponentLogout() {
			return new ArchticsSubcomponentBuilder(modernAccountsComponentImpl, modernAccountsLogoutComponentImpl);
		}

		/**
		 * The host variant needs the same two parents; its builder still requires
		 * ModernAccountsData.
		 */
		@Override
		public HostSubcomponentLogout.Builder hostSubcomponentLogout() {
			return new HostSubcomponentLogoutBuilder(modernAccountsComponentImpl,
			                                         modernAccountsLogoutComponentImpl
			);
		}

		/**
		 * The Mfx variant needs the same two parents and also requires ModernAccountsData before
		 * build().
		 */
		@Override
		public MfxSubcomponentLogout.Builder mfxSubcomponentLogout() {
			return new MfxSubcomponentLogoutBuilder(modernAccountsComponentImpl,
			                                        modernAccountsLogoutComponentImpl
			);
		}

		/**
		 * Obtains the logout service from the root's Retrofit instance through LogoutModule's
		 * provider.
		 */
		private ModernAccountsLogoutRepository.Service service() {
			return ModernAccountsLogoutComponent_LogoutModule_Companion_ProvidesLogoutRepository$AuthenticationSDK_productionReleaseFactory.providesLogoutRepository$AuthenticationSDK_productionRelease(
					modernAccountsComponentImpl.retrofit);
		}

		/**
		 * Same three root values and argument order as the other headersBuilder() methods.
		 */
		private HeadersBuilder headersBuilder() {
			return new HeadersBuilder(modernAccountsComponentImpl.uniqueId, modernAccountsComponentImpl.consumerKey,
			                          modernAccountsComponentImpl.appName
			);
		}

		/**
		 * Called by all three logout variants. Each call builds a new service and new headers, so
		 * variants share no repository instance.
		 */
		private ModernAccountsLogoutRepository.ModernAccountsLogoutRepositoryImpl modernAccountsLogoutRepositoryImpl() {
			return new ModernAccountsLogoutRepository.ModernAccountsLogoutRepositoryImpl(service(), headersBuilder());
		}
	}

	/**
	 * Collects ModernAccountsData for the Archtics logout variant. data(...) rejects null
	 * immediately, and build() throws if it was never called.
	 */
	private static final class ArchticsSubcomponentBuilder
			implements ModernAccountsLogoutComponent.ArchticsSubcomponent.Builder {
		private ModernAccountsData data;

		private final ModernAccountsComponentImpl modernAccountsComponentImpl;

		private final ModernAccountsLogoutComponentImpl modernAccountsLogoutComponentImpl;

		private ArchticsSubcomponentBuilder(
				ModernAccountsComponentImpl modernAccountsComponentImpl,
				ModernAccountsLogoutComponentImpl modernAccountsLogoutComponentImpl
		) {

			this.modernAccountsComponentImpl = modernAccountsComponentImpl;
			this.modernAccountsLogoutComponentImpl = modernAccountsLogoutComponentImpl;
		}

		@Override
		public ArchticsSubcomponentBuilder data(ModernAccountsData data) {
			this.data = Preconditions.checkNotNull(data);
			return this;
		}

		@Override
		public ModernAccountsLogoutComponent.ArchticsSubcomponent build() {
			// With data unset this throws IllegalStateException, so no interactor can be made
			// without ModernAccountsData.
			Preconditions.checkBuilderRequirement(data, ModernAccountsData.class);
			return new ArchticsSubcomponentImpl(modernAccountsComponentImpl, modernAccountsLogoutComponentImpl,
			                                    data
			);
		}
	}

	/**
	 * Holds the two parent references plus the supplied data and exposes a single
	 * LogoutInteractor.
	 */
	private static final class ArchticsSubcomponentImpl implements ModernAccountsLogoutComponent.ArchticsSubcomponent {
		private final ArchticsSubcomponentImpl archticsSubcomponentImpl = this;

		private final ModernAccountsData data;

		private final ModernAccountsComponentImpl modernAccountsComponentImpl;

		private final ModernAccountsLogoutComponentImpl modernAccountsLogoutComponentImpl;

		private ArchticsSubcomponentImpl(
				ModernAccountsComponentImpl modernAccountsComponentImpl,
				ModernAccountsLogoutComponentImpl modernAccountsLogoutComponentImpl,
				ModernAccountsData dataParam
		) {

			this.modernAccountsComponentImpl = modernAccountsComponentImpl;
			this.modernAccountsLogoutComponentImpl = modernAccountsLogoutComponentImpl;
			this.data = dataParam;
		}

		/**
		 * Exposes the Archtics implementation through the LogoutInteractor type; each call returns
		 * a new interactor.
		 */
		@Override
		public LogoutInteractor logoutInteractor() {
			return logoutInteractorArchtics();
		}

		/**
		 * Arguments: a logout repository from the parent logout impl, the builder's
		 * ModernAccountsData, a fresh auth repository and consumerKey. The host and Mfx variants
		 * pass the same four in the same order.
		 */
		private LogoutInteractor.LogoutInteractorArchtics logoutInteractorArchtics() {
			return new LogoutInteractor.LogoutInteractorArchtics(modernAccountsLogoutComponentImpl.modernAccountsLogoutRepositoryImpl(),
			                                                     data, modernAccountsComponentImpl.modernAccountsAuthRepository(), modernAccountsComponentImpl.consumerKey
			);
		}
	}

	/**
	 * Same contract as the Archtics builder: non-null ModernAccountsData must be set before
	 * build().
	 */
	private static final class HostSubcomponentLogoutBuilder
			implements ModernAccountsLogoutComponent.HostSubcomponentLogout.Builder {
		private ModernAccountsData data;

		private final ModernAccountsComponentImpl modernAccountsComponentImpl;

		private final ModernAccountsLogoutComponentImpl modernAccountsLogoutComponentImpl;

		private HostSubcomponentLogoutBuilder(
				ModernAccountsComponentImpl modernAccountsComponentImpl,
				ModernAccountsLogoutComponentImpl modernAccountsLogoutComponentImpl
		) {

			this.modernAccountsComponentImpl = modernAccountsComponentImpl;
			this.modernAccountsLogoutComponentImpl = modernAccountsLogoutComponentImpl;
		}

		@Override
		public HostSubcomponentLogoutBuilder data(ModernAccountsData data) {
			this.data = Preconditions.checkNotNull(data);
			return this;
		}

		@Override
		public ModernAccountsLogoutComponent.HostSubcomponentLogout build() {
			// Throws IllegalStateException when data(...) was never called.
			Preconditions.checkBuilderRequirement(data, ModernAccountsData.class);
			return new HostSubcomponentLogoutImpl(modernAccountsComponentImpl, modernAccountsLogoutComponentImpl,
			                                      data
			);
		}
	}

	/**
	 * Host logout variant with the same fields as the Archtics one; only the interactor class it
	 * constructs differs.
	 */
	private static final class HostSubcomponentLogoutImpl
			implements ModernAccountsLogoutComponent.HostSubcomponentLogout {
		private final HostSubcomponentLogoutImpl hostSubcomponentLogoutImpl = this;

		private final ModernAccountsData data;

		private final ModernAccountsComponentImpl modernAccountsComponentImpl;

		private final ModernAccountsLogoutComponentImpl modernAccountsLogoutComponentImpl;

		private HostSubcomponentLogoutImpl(
				ModernAccountsComponentImpl modernAccountsComponentImpl,
				ModernAccountsLogoutComponentImpl modernAccountsLogoutComponentImpl,
				ModernAccountsData dataParam
		) {

			this.modernAccountsComponentImpl = modernAccountsComponentImpl;
			this.modernAccountsLogoutComponentImpl = modernAccountsLogoutComponentImpl;
			this.data = dataParam;
		}

		/**
		 * Each call returns a new LogoutInteractor.LogoutInteractorHost.
		 */
		@Override
		public LogoutInteractor logoutInteractor() {
			return logoutInteractorHost();
		}

		/**
		 * Same four arguments and order as the Archtics variant: logout repository, data, fresh
		 * auth repository, consumerKey.
		 */
		private LogoutInteractor.LogoutInteractorHost logoutInteractorHost() {
			return new LogoutInteractor.LogoutInteractorHost(modernAccountsLogoutComponentImpl.modernAccountsLogoutRepositoryImpl(),
			                                                 data, modernAccountsComponentImpl.modernAccountsAuthRepository(), modernAccountsComponentImpl.consumerKey
			);
		}
	}

	/**
	 * Same contract as the other logout variant builders: data(...) must be called with a non-null
	 * value before build().
	 */
	private static final class MfxSubcomponentLogoutBuilder
			implements ModernAccountsLogoutComponent.MfxSubcomponentLogout.Builder {
		private ModernAccountsData data;

		private final ModernAccountsComponentImpl modernAccountsComponentImpl;

		private final ModernAccountsLogoutComponentImpl modernAccountsLogoutComponentImpl;

		private MfxSubcomponentLogoutBuilder(
				ModernAccountsComponentImpl modernAccountsComponentImpl,
				ModernAccountsLogoutComponentImpl modernAccountsLogoutComponentImpl
		) {

			this.modernAccountsComponentImpl = modernAccountsComponentImpl;
			this.modernAccountsLogoutComponentImpl = modernAccountsLogoutComponentImpl;
		}

		@Override
		public MfxSubcomponentLogoutBuilder data(ModernAccountsData data) {
			this.data = Preconditions.checkNotNull(data);
			return this;
		}

		@Override
		public ModernAccountsLogoutComponent.MfxSubcomponentLogout build() {
			// Throws IllegalStateException when data was never supplied.
			Preconditions.checkBuilderRequirement(data, ModernAccountsData.class);
			return new MfxSubcomponentLogoutImpl(modernAccountsComponentImpl, modernAccountsLogoutComponentImpl,
			                                     data
			);
		}
	}

	/**
	 * Mfx logout variant; it differs from the other two only in the interactor class it
	 * constructs.
	 */
	private static final class MfxSubcomponentLogoutImpl
			implements ModernAccountsLogoutComponent.MfxSubcomponentLogout {
		private final MfxSubcomponentLogoutImpl mfxSubcomponentLogoutImpl = this;

		private final ModernAccountsData data;

		private final ModernAccountsComponentImpl modernAccountsComponentImpl;

		private final ModernAccountsLogoutComponentImpl modernAccountsLogoutComponentImpl;

		private MfxSubcomponentLogoutImpl(
				ModernAccountsComponentImpl modernAccountsComponentImpl,
				ModernAccountsLogoutComponentImpl modernAccountsLogoutComponentImpl,
				ModernAccountsData dataParam
		) {

			this.modernAccountsComponentImpl = modernAccountsComponentImpl;
			this.modernAccountsLogoutComponentImpl = modernAccountsLogoutComponentImpl;
			this.data = dataParam;
		}

		/**
		 * Each call returns a new LogoutInteractor.LogoutInteractorMfx.
		 */
		@Override
		public LogoutInteractor logoutInteractor() {
			return logoutInteractorMfx();
		}

		/**
		 * Same four arguments and order as the other logout variants.
		 */
		private LogoutInteractor.LogoutInteractorMfx logoutInteractorMfx() {
			return new LogoutInteractor.LogoutInteractorMfx(modernAccountsLogoutComponentImpl.modernAccountsLogoutRepositoryImpl(),
			                                                data, modernAccountsComponentImpl.modernAccountsAuthRepository(), modernAccountsComponentImpl.consumerKey
			);
		}
	}

	/**
	 * Collects ModernAccountsData for the MFX login variant. It keeps references to both the root
	 * and the login component, whose loginRepository() and chromeCustomTabsClient() the built
	 * variant calls.
	 */
	private static final class ModernAccountsMFXComponentBuilder
			implements ModernAccountsLoginComponent.ModernAccountsMFXComponent.Builder {
		private ModernAccountsData modernAccountsData;

		private final ModernAccountsComponentImpl modernAccountsComponentImpl;

		private final ModernAccountsLoginComponentImpl modernAccountsLoginComponentImpl;

		private ModernAccountsMFXComponentBuilder(
				ModernAccountsComponentImpl modernAccountsComponentImpl,
				ModernAccountsLoginComponentImpl modernAccountsLoginComponentImpl
		) {

			this.modernAccountsComponentImpl = modernAccountsComponentImpl;
			this.modernAccountsLoginComponentImpl = modernAccountsLoginComponentImpl;
		}

		@Override
		public ModernAccountsMFXComponentBuilder modernAccountsData(ModernAccountsData modernAccountsData) {
			// Rejects null at the call. Calling this twice keeps only the last value.
			this.modernAccountsData = Preconditions.checkNotNull(modernAccountsData);
			return this;
		}

		@Override
		public ModernAccountsLoginComponent.ModernAccountsMFXComponent build() {
			// Throws IllegalStateException if modernAccountsData(...) was never called.
			Preconditions.checkBuilderRequirement(modernAccountsData, ModernAccountsData.class);
			return new ModernAccountsMFXComponentImpl(modernAccountsComponentImpl,
			                                          modernAccountsLoginComponentImpl, modernAccountsData
			);
		}
	}

	/**
	 * Holds only the root reference. It supplies the login repository and the custom-tabs client
	 * to its three variants, and each variant builder must receive ModernAccountsData before
	 * build().
	 */
	private static final class ModernAccountsLoginComponentImpl implements ModernAccountsLoginComponent {
		private final ModernAccountsLoginComponentImpl modernAccountsLoginComponentImpl = this;

		private final ModernAccountsComponentImpl modernAccountsComponentImpl;

		private ModernAccountsLoginComponentImpl(ModernAccountsComponentImpl modernAccountsComponentImpl) {

			this.modernAccountsComponentImpl = modernAccountsComponentImpl;
		}

		/**
		 * Passes this login impl so the Archtics variant can call its private loginRepository()
		 * and chromeCustomTabsClient().
		 */
		@Override
		public ModernAccountsArchticsComponent.Builder archticsSubcomponent() {
			return new ModernAccountsArchticsComponentBuilder(modernAccountsComponentImpl,
			                                                  modernAccountsLoginComponentImpl
			);
		}

		/**
		 * Returns a new host variant builder bound to the same root and login component.
		 */
		@Override
		public ModernAccountsHostComponent.Builder hostSubcomponent() {
			return new ModernAccountsHostComponentBuilder(modernAccountsComponentImpl,
			                                              modernAccountsLoginComponentImpl
			);
		}

		/**
		 * Returns a new MFX variant builder bound to the same root and login component.
		 */
		@Override
		public ModernAccountsMFXComponent.Builder mfxSubcomponent() {
			return new ModernAccountsMFXComponentBuilder(modernAccountsComponentImpl,
			                                             modernAccountsLoginComponentImpl
			);
		}

		/**
		 * Obtains the login service from the root's Retrofit instance through
		 * ModernAccountsModule's provider.
		 */
		private ModernAccountsLoginRepository.Service service() {
			return ModernAccountsLoginComponent_ModernAccountsModule_Companion_ProvidesLoginRepository$AuthenticationSDK_productionReleaseFactory.providesLoginRepository$AuthenticationSDK_productionRelease(
					modernAccountsComponentImpl.retrofit);
		}

		/**
		 * Same three root values and argument order as the other headersBuilder() methods.
		 */
		private HeadersBuilder headersBuilder() {
			return new HeadersBuilder(modernAccountsComponentImpl.uniqueId, modernAccountsComponentImpl.consumerKey,
			                          modernAccountsComponentImpl.appName
			);
		}

		/**
		 * Called by each login variant's interactor method, so every interactor gets its own
		 * repository, service and headers.
		 */
		private ModernAccountsLoginRepository.LoginRepository loginRepository() {
			return new ModernAccountsLoginRepository.LoginRepository(service(), headersBuilder());
		}

		/**
		 * Builds the custom-tabs client from the root's ColorTheme through ModernAccountsModule's
		 * provider, once per screen injection.
		 */
		private ChromeCustomTabsClient chromeCustomTabsClient() {
			return ModernAccountsLoginComponent_ModernAccountsModule_Companion_ProvidesChromeCustomTabsClient$AuthenticationSDK_productionReleaseFactory.providesChromeCustomTabsClient$AuthenticationSDK_productionRelease(
					modernAccountsComponentImpl.colors);
		}
	}

	/**
	 * MFX login variant. It injects ModernAccountsLoginScreen with an interactor, the data, a URL
	 * builder and a custom-tabs client.
	 */
	private static final class ModernAccountsMFXComponentImpl
			implements ModernAccountsLoginComponent.ModernAccountsMFXComponent {
		private final ModernAccountsMFXComponentImpl modernAccountsMFXComponentImpl = this;

		private final ModernAccountsData modernAccountsData;

		private final ModernAccountsComponentImpl modernAccountsComponentImpl;

		private final ModernAccountsLoginComponentImpl modernAccountsLoginComponentImpl;

		private ModernAccountsMFXComponentImpl(
				ModernAccountsComponentImpl modernAccountsComponentImpl,
				ModernAccountsLoginComponentImpl modernAccountsLoginComponentImpl,
				ModernAccountsData modernAccountsDataParam
		) {

			this.modernAccountsComponentImpl = modernAccountsComponentImpl;
			this.modernAccountsLoginComponentImpl = modernAccountsLoginComponentImpl;
			this.modernAccountsData = modernAccountsDataParam;
		}

		/**
		 * Arguments: a fresh login repository from the parent login impl, the builder's
		 * ModernAccountsData and a fresh AuthDataSaver.
		 */
		private LoginInteractor.MFXLoginInteractor loginInteractorMFX() {
			return new LoginInteractor.MFXLoginInteractor(modernAccountsLoginComponentImpl.loginRepository(), modernAccountsData, authDataSaver());
		}

		/**
		 * Wraps a fresh UrlQueryBuilder in UrlBuilder.HostModernAccountsUrlBuilder, the same URL
		 * builder type the host variant uses.
		 */
		private UrlBuilder.HostModernAccountsUrlBuilder hostModernAccountsUrlBuilder() {
			return new UrlBuilder.HostModernAccountsUrlBuilder(urlQueryBuilder());
		}

		/**
		 * Delegates to the private injector; the screen must already exist, because only its
		 * fields are set.
		 */
		@Override
		public void injectModernAccountsScreen(ModernAccountsLoginScreen modernAccountsScreen) {
			injectModernAccountsLoginScreen(modernAccountsScreen);
		}

		/**
		 * Binds a new auth repository to consumerKey for saving the login result.
		 */
		private AuthDataSaver authDataSaver() {
			return new AuthDataSaver(modernAccountsComponentImpl.modernAccountsAuthRepository(),
			                         modernAccountsComponentImpl.consumerKey
			);
		}

		/**
		 * Builds the query from uniqueId and the deployment environment, both read from the root.
		 */
		private UrlQueryBuilder urlQueryBuilder() {
			return new UrlQueryBuilder(modernAccountsComponentImpl.uniqueId, modernAccountsComponentImpl.environment);
		}

		/**
		 * Sets five fields on the screen. The ModernAccountsData injected here is the same
		 * instance passed to the MFX interactor, so screen and interactor see one object, while
		 * each other dependency is newly constructed.
		 */
		private ModernAccountsLoginScreen injectModernAccountsLoginScreen(ModernAccountsLoginScreen instance) {
			ModernAccountsLoginScreen_MembersInjector.injectFactory(instance,
			                                                        new ModernAccountsLoginViewModel.Factory()
			);
			ModernAccountsLoginScreen_MembersInjector.injectLoginInteractor(instance, loginInteractorMFX());
			ModernAccountsLoginScreen_MembersInjector.injectModernAccountsData(instance, modernAccountsData);
			ModernAccountsLoginScreen_MembersInjector.injectUrlBuilder(instance, hostModernAccountsUrlBuilder());
			ModernAccountsLoginScreen_MembersInjector.injectChromeCustomTabsClient(instance,
			                                                                       modernAccountsLoginComponentImpl.chromeCustomTabsClient()
			);
			return instance;
		}
	}

	/**
	 * Collects ModernAccountsData for the Archtics login variant. Like the other variant builders,
	 * it throws at build() if the data was never set.
	 */
	private static final class ModernAccountsArchticsComponentBuilder
			implements ModernAccountsLoginComponent.ModernAccountsArchticsComponent.Builder {
		private ModernAccountsData modernAccountsData;

		private final ModernAccountsComponentImpl modernAccountsComponentImpl;

		private final ModernAccountsLoginComponentImpl modernAccountsLoginComponentImpl;

		private ModernAccountsArchticsComponentBuilder(
				ModernAccountsComponentImpl modernAccountsComponentImpl,
				ModernAccountsLoginComponentImpl modernAccountsLoginComponentImpl
		) {

			this.modernAccountsComponentImpl = modernAccountsComponentImpl;
			this.modernAccountsLoginComponentImpl = modernAccountsLoginComponentImpl;
		}

		@Override
		public ModernAccountsArchticsComponentBuilder modernAccountsData(ModernAccountsData modernAccountsData) {
			this.modernAccountsData = Preconditions.checkNotNull(modernAccountsData);
			return this;
		}

		@Override
		public ModernAccountsLoginComponent.ModernAccountsArchticsComponent build() {
			// Throws IllegalStateException when modernAccountsData(...) was never called.
			Preconditions.checkBuilderRequirement(modernAccountsData, ModernAccountsData.class);
			return new ModernAccountsArchticsComponentImpl(modernAccountsComponentImpl,
			                                               modernAccountsLoginComponentImpl, modernAccountsData
			);
		}
	}

	/**
	 * Archtics login variant. It differs from the MFX and host variants in the interactor class
	 * and the URL builder class it uses.
	 */
	private static final class ModernAccountsArchticsComponentImpl
			implements ModernAccountsLoginComponent.ModernAccountsArchticsComponent {
		private final ModernAccountsArchticsComponentImpl modernAccountsArchticsComponentImpl = this;

		private final ModernAccountsData modernAccountsData;

		private final ModernAccountsComponentImpl modernAccountsComponentImpl;

		private final ModernAccountsLoginComponentImpl modernAccountsLoginComponentImpl;

		private ModernAccountsArchticsComponentImpl(
				ModernAccountsComponentImpl modernAccountsComponentImpl,
				ModernAccountsLoginComponentImpl modernAccountsLoginComponentImpl,
				ModernAccountsData modernAccountsDataParam
		) {

			this.modernAccountsComponentImpl = modernAccountsComponentImpl;
			this.modernAccountsLoginComponentImpl = modernAccountsLoginComponentImpl;
			this.modernAccountsData = modernAccountsDataParam;
		}

		/**
		 * Arguments: a fresh login repository, the builder's ModernAccountsData and a fresh
		 * AuthDataSaver, in the same order as the other login variants.
		 */
		private LoginInteractor.ArchitcsLoginInteractor loginInteractorArchitcs() {
			return new LoginInteractor.ArchitcsLoginInteractor(modernAccountsLoginComponentImpl.loginRepository(), modernAccountsData, authDataSaver());
		}

		/**
		 * Wraps a fresh UrlQueryBuilder in UrlBuilder.ArchticsModernAccountsUrlBuilder.
		 */
		private UrlBuilder.ArchticsModernAccountsUrlBuilder archticsModernAccountsUrlBuilder() {
			return new UrlBuilder.ArchticsModernAccountsUrlBuilder(urlQueryBuilder());
		}

		/**
		 * Delegates to the private injector, which sets fields on the passed screen.
		 */
		@Override
		public void injectModernAccountsScreen(ModernAccountsLoginScreen modernAccountsScreen) {
			injectModernAccountsLoginScreen(modernAccountsScreen);
		}

		/**
		 * Binds a new auth repository to consumerKey.
		 */
		private AuthDataSaver authDataSaver() {
			return new AuthDataSaver(modernAccountsComponentImpl.modernAccountsAuthRepository(),
			                         modernAccountsComponentImpl.consumerKey
			);
		}

		/**
		 * Builds the query from the root's uniqueId and environment.
		 */
		private UrlQueryBuilder urlQueryBuilder() {
			return new UrlQueryBuilder(modernAccountsComponentImpl.uniqueId, modernAccountsComponentImpl.environment);
		}

		/**
		 * Sets the same five screen fields as the other variants. The same ModernAccountsData
		 * instance goes to the screen and to the Archtics interactor.
		 */
		private ModernAccountsLoginScreen injectModernAccountsLoginScreen(ModernAccountsLoginScreen instance) {
			ModernAccountsLoginScreen_MembersInjector.injectFactory(instance,
			                                                        new ModernAccountsLoginViewModel.Factory()
			);
			ModernAccountsLoginScreen_MembersInjector.injectLoginInteractor(instance, loginInteractorArchitcs());
			ModernAccountsLoginScreen_MembersInjector.injectModernAccountsData(instance, modernAccountsData);
			ModernAccountsLoginScreen_MembersInjector.injectUrlBuilder(instance,
			                                                           archticsModernAccountsUrlBuilder()
			);
			ModernAccountsLoginScreen_MembersInjector.injectChromeCustomTabsClient(instance,
			                                                                       modernAccountsLoginComponentImpl.chromeCustomTabsClient()
			);
			return instance;
		}
	}

	/**
	 * Collects ModernAccountsData for the host login variant; a null value is rejected in the
	 * setter, and a missing one is rejected in build().
	 */
	private static final class ModernAccountsHostComponentBuilder
			implements ModernAccountsLoginComponent.ModernAccountsHostComponent.Builder {
		private ModernAccountsData modernAccountsData;

		private final ModernAccountsComponentImpl modernAccountsComponentImpl;

		private final ModernAccountsLoginComponentImpl modernAccountsLoginComponentImpl;

		private ModernAccountsHostComponentBuilder(
				ModernAccountsComponentImpl modernAccountsComponentImpl,
				ModernAccountsLoginComponentImpl modernAccountsLoginComponentImpl
		) {

			this.modernAccountsComponentImpl = modernAccountsComponentImpl;
			this.modernAccountsLoginComponentImpl = modernAccountsLoginComponentImpl;
		}

		@Override
		public ModernAccountsHostComponentBuilder modernAccountsData(ModernAccountsData modernAccountsData) {
			this.modernAccountsData = Preconditions.checkNotNull(modernAccountsData);
			return this;
		}

		@Override
		public ModernAccountsLoginComponent.ModernAccountsHostComponent build() {
			// Throws IllegalStateException when modernAccountsData(...) was never called.
			Preconditions.checkBuilderRequirement(modernAccountsData, ModernAccountsData.class);
			return new ModernAccountsHostComponentImpl(modernAccountsComponentImpl,
			                                           modernAccountsLoginComponentImpl, modernAccountsData
			);
		}
	}

	/**
	 * Host login variant. It injects the screen with a HostLoginInteractor and a host URL builder.
	 */
	private static final class ModernAccountsHostComponentImpl
			implements ModernAccountsLoginComponent.ModernAccountsHostComponent {
		private final ModernAccountsHostComponentImpl modernAccountsHostComponentImpl = this;

		private final ModernAccountsData modernAccountsData;

		private final ModernAccountsComponentImpl modernAccountsComponentImpl;

		private final ModernAccountsLoginComponentImpl modernAccountsLoginComponentImpl;

		private ModernAccountsHostComponentImpl(
				ModernAccountsComponentImpl modernAccountsComponentImpl,
				ModernAccountsLoginComponentImpl modernAccountsLoginComponentImpl,
				ModernAccountsData modernAccountsDataParam
		) {

			this.modernAccountsComponentImpl = modernAccountsComponentImpl;
			this.modernAccountsLoginComponentImpl = modernAccountsLoginComponentImpl;
			this.modernAccountsData = modernAccountsDataParam;
		}

		/**
		 * Arguments: a fresh login repository, the builder's ModernAccountsData and a fresh
		 * AuthDataSaver.
		 */
		private LoginInteractor.HostLoginInteractor hostLoginInteractor() {
			return new LoginInteractor.HostLoginInteractor(modernAccountsLoginComponentImpl.loginRepository(), modernAccountsData, authDataSaver());
		}

		/**
		 * Wraps a fresh UrlQueryBuilder in UrlBuilder.HostModernAccountsUrlBuilder.
		 */
		private UrlBuilder.HostModernAccountsUrlBuilder hostModernAccountsUrlBuilder() {
			return new UrlBuilder.HostModernAccountsUrlBuilder(urlQueryBuilder());
		}

		/**
		 * Delegates to the private injector, which mutates the given screen.
		 */
		@Override
		public void injectModernAccountsScreen(ModernAccountsLoginScreen modernAccountsScreen) {
			injectModernAccountsLoginScreen(modernAccountsScreen);
		}

		/**
		 * Binds a new auth repository to consumerKey.
		 */
		private AuthDataSaver authDataSaver() {
			return new AuthDataSaver(modernAccountsComponentImpl.modernAccountsAuthRepository(),
			                         modernAccountsComponentImpl.consumerKey
			);
		}

		/**
		 * Builds the query from the root's uniqueId and environment.
		 */
		private UrlQueryBuilder urlQueryBuilder() {
			return new UrlQueryBuilder(modernAccountsComponentImpl.uniqueId, modernAccountsComponentImpl.environment);
		}

		/**
		 * Sets the same five screen fields as the other variants, with one shared
		 * ModernAccountsData instance between screen and interactor.
		 */
		private ModernAccountsLoginScreen injectModernAccountsLoginScreen(ModernAccountsLoginScreen instance) {
			ModernAccountsLoginScreen_MembersInjector.injectFactory(instance,
			                                                        new ModernAccountsLoginViewModel.Factory()
			);
			ModernAccountsLoginScreen_MembersInjector.injectLoginInteractor(instance, hostLoginInteractor());
			ModernAccountsLoginScreen_MembersInjector.injectModernAccountsData(instance, modernAccountsData);
			ModernAccountsLoginScreen_MembersInjector.injectUrlBuilder(instance, hostModernAccountsUrlBuilder());
			ModernAccountsLoginScreen_MembersInjector.injectChromeCustomTabsClient(instance,
			                                                                       modernAccountsLoginComponentImpl.chromeCustomTabsClient()
			);
			return instance;
		}
	}

	/**
	 * Accumulates the seven root inputs. Each field stays null until its setter is called, and a
	 * repeated call to a setter overwrites the earlier value.
	 */
	private static final class Builder implements ModernAccountsComponent.Builder {
		private Retrofit retrofit;

		private String consumerKey;

		private String uniqueId;

		private Context applicationContext;

		private TMXDeploymentEnvironment environment;

		private TMAuthentication.ColorTheme colors;

		private String appName;

		/**
		 * Each setter below rejects null at once through checkNotNull, which throws
		 * NullPointerException, and returns this for chaining.
		 */
		@Override
		public Builder retrofit(Retrofit retrofit) {
			this.retrofit = Preconditions.checkNotNull(retrofit);
			return this;
		}

		@Override
		public Builder consumerKey(String consumerKey) {
			// consumerKey later reaches HeadersBuilder, AuthDataSaver, AuthDataDeleter,
			// CookieResolver and the logout interactors.
			this.consumerKey = Preconditions.checkNotNull(consumerKey);
			return this;
		}

		@Override
		public Builder uniqueId(String uniqueId) {
			// uniqueId later reaches HeadersBuilder, UrlQueryBuilder, CookieResolver and the MFA
			// verification repository.
			this.uniqueId = Preconditions.checkNotNull(uniqueId);
			return this;
		}

		@Override
		public Builder applicationContext(Context applicationContext) {
			// The application context backs the auth repository and the local user-details stores.
			this.applicationContext = Preconditions.checkNotNull(applicationContext);
			return this;
		}

		@Override
		public Builder environment(TMXDeploymentEnvironment environment) {
			// The environment is read only by UrlQueryBuilder in the three login variants.
			this.environment = Preconditions.checkNotNull(environment);
			return this;
		}

		@Override
		public Builder colors(TMAuthentication.ColorTheme colorTheme) {
			// The colors are read by getSdkColors() and by the custom-tabs client provider.
			this.colors = Preconditions.checkNotNull(colorTheme);
			return this;
		}

		@Override
		public Builder appName(String appName) {
			// appName is read only by HeadersBuilder.
			this.appName = Preconditions.checkNotNull(appName);
			return this;
		}

		/**
		 * Checks the seven inputs in field order and throws IllegalStateException at the first one
		 * never set. For example, if only appName is missing, six checks pass and the seventh
		 * throws. Because consumerKey, uniqueId and appName are all checked against String.class,
		 * the error names String and does not say which of the three is missing. Each successful
		 * build() returns a separate root component.
		 */
		@Override
		public ModernAccountsComponent build() {
			Preconditions.checkBuilderRequirement(retrofit, Retrofit.class);
			Preconditions.checkBuilderRequirement(consumerKey, String.class);
			Preconditions.checkBuilderRequirement(uniqueId, String.class);
			Preconditions.checkBuilderRequirement(applicationContext, Context.class);
			Preconditions.checkBuilderRequirement(environment, TMXDeploymentEnvironment.class);
			Preconditions.checkBuilderRequirement(colors, TMAuthentication.ColorTheme.class);
			Preconditions.checkBuilderRequirement(appName, String.class);
			return new ModernAccountsComponentImpl(retrofit, consumerKey, uniqueId, applicationContext,
			                                       environment, colors, appName
			);
		}
	}
}
