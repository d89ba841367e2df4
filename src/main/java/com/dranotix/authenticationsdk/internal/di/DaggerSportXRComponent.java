/*
 * Assembles the SportXR authentication object graph through direct constructor calls. A root
 * builder collects eight required values, and the resulting root component injects
 * TMAuthentication.Builder and hands out builders for four child components: login, logout, token
 * refresh and user details. Child components keep a reference to the root and read its retrofit,
 * baseUrl, consumerKey, uniqueId, appName and applicationContext fields directly. Nothing built
 * with new here is cached, so each injection or accessor call produces a fresh chain of objects,
 * and the auth repository is instantiated several times within a single injection. The login,
 * logout and refresh builders need a SportXR value set before build().
 */
package com.dranotix.authenticationsdk.internal.di;

import android.content.Context;

import com.dranotix.authenticationsdk.SportXR;
import com.dranotix.authenticationsdk.TMAuthentication;
import com.dranotix.authenticationsdk.TMAuthentication_Builder_MembersInjector;
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment;
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository;
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataDeleter;
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataSaver;
import com.dranotix.authenticationsdk.internal.login.domain.RefreshTokenWrapper;
import com.dranotix.authenticationsdk.internal.mfa.domain.DeviceTokenVerifierWrapper;
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.HeadersBuilder;
import com.dranotix.authenticationsdk.internal.sportxr.data.SportXRLoginRepository;
import com.dranotix.authenticationsdk.internal.sportxr.data.SportXRLogoutRepository;
import com.dranotix.authenticationsdk.internal.sportxr.data.SportXRRefreshRepository;
import com.dranotix.authenticationsdk.internal.sportxr.di.SportXRDetailsComponent;
import com.dranotix.authenticationsdk.internal.sportxr.di.SportXRLoginComponent;
import com.dranotix.authenticationsdk.internal.sportxr.di.SportXRLoginComponent_LoginModule_Companion_ProvidesLoginService$AuthenticationSDK_productionReleaseFactory;
import com.dranotix.authenticationsdk.internal.sportxr.di.SportXRLogoutComponent;
import com.dranotix.authenticationsdk.internal.sportxr.di.SportXRLogoutComponent_LogoutModule_Companion_ProvidesLogoutService$AuthenticationSDK_productionReleaseFactory;
import com.dranotix.authenticationsdk.internal.sportxr.di.SportXRRefreshComponent;
import com.dranotix.authenticationsdk.internal.sportxr.di.SportXRRefreshComponent_RefreshModule_Companion_ProvidesRefreshService$AuthenticationSDK_productionReleaseFactory;
import com.dranotix.authenticationsdk.internal.sportxr.domain.SportXRDetailsWrapper;
import com.dranotix.authenticationsdk.internal.sportxr.domain.SportXRLogoutInteractor;
import com.dranotix.authenticationsdk.internal.sportxr.domain.SportXRLogoutWrapper;
import com.dranotix.authenticationsdk.internal.sportxr.domain.SportXRTokenFetcher;
import com.dranotix.authenticationsdk.internal.sportxr.domain.SportXRTokenRefresh;
import com.dranotix.authenticationsdk.internal.sportxr.domain.SportXRTokenRefreshWrapper;
import com.dranotix.authenticationsdk.internal.sportxr.domain.SportXRUrlBuilder;
import com.dranotix.authenticationsdk.internal.sportxr.domain.SportXRUserDetailsFetcher;
import com.dranotix.authenticationsdk.internal.sportxr.presentation.SportXRLoginScreen;
import com.dranotix.authenticationsdk.internal.sportxr.presentation.SportXRLoginScreen_MembersInjector;
import com.dranotix.authenticationsdk.internal.sportxr.presentation.SportXRViewModel;
import com.dranotix.authenticationsdk.internal.userDetails.data.UserDetailsLocalRepository;
import com.dranotix.authenticationsdk.internal.userDetails.data.UserDetailsRepository;
import com.dranotix.authenticationsdk.internal.userDetails.di.LocalUserDetailsModule_Companion_ProvidesUserDetailsLocalRepository$AuthenticationSDK_productionReleaseFactory;
import com.dranotix.authenticationsdk.internal.userDetails.di.UserDetailsRepositoryModule_Companion_ProvidesUserDetailsRepository$AuthenticationSDK_productionReleaseFactory;
import com.dranotix.authenticationsdk.internal.userDetails.domain.LocalUserDetailsWrapperImpl;
import com.dranotix.authenticationsdk.internal.userDetails.domain.UserDetailsFetcher;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * The private constructor blocks instantiation, so builder() is the only way to obtain a
 * component.
 */
public final class DaggerSportXRComponent {
  private DaggerSportXRComponent() {
  }

  public static SportXRComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each setter stores its argument after Preconditions.checkNotNull, so passing null throws at
   * once rather than at build(). Calling a setter twice keeps the last value.
   */
  private static final class Builder implements SportXRComponent.Builder {
    private Retrofit retrofit;

    private String consumerKey;

    private String uniqueId;

    private TMXDeploymentEnvironment environment;

    private Context applicationContext;

    private TMAuthentication.ColorTheme colors;

    private String appName;

    private String baseUrl;

    private Builder() {
    }

    @Override
    public Builder retrofit(Retrofit retrofit) {
      this.retrofit = Preconditions.checkNotNull(retrofit);
      return this;
    }

    @Override
    public Builder consumerKey(String consumerKey) {
      this.consumerKey = Preconditions.checkNotNull(consumerKey);
      return this;
    }

    @Override
    public Builder uniqueId(String uniqueId) {
      this.uniqueId = Preconditions.checkNotNull(uniqueId);
      return this;
    }

    @Override
    public Builder environment(TMXDeploymentEnvironment environment) {
      this.environment = Preconditions.checkNotNull(environment);
      return this;
    }

    @Override
    public Builder applicationContext(Context applicationContext) {
      this.applicationContext = Preconditions.checkNotNull(applicationContext);
      return this;
    }

    @Override
    public Builder colors(TMAuthentication.ColorTheme colors) {
      this.colors = Preconditions.checkNotNull(colors);
      return this;
    }

    @Override
    public Builder appName(String appName) {
      this.appName = Preconditions.checkNotNull(appName);
      return this;
    }

    @Override
    public Builder baseUrl(String baseUrl) {
      this.baseUrl = Preconditions.checkNotNull(baseUrl);
      return this;
    }

    @Override
    public SportXRComponent build() {
      // Dagger's checkBuilderRequirement throws IllegalStateException naming the type if any of
      // the eight setters was never called. For example, omitting baseUrl(...) stops creation
      // here, before any object is wired.
      Preconditions.checkBuilderRequirement(retrofit, Retrofit.class);
      Preconditions.checkBuilderRequirement(consumerKey, String.class);
      Preconditions.checkBuilderRequirement(uniqueId, String.class);
      Preconditions.checkBuilderRequirement(environment, TMXDeploymentEnvironment.class);
      Preconditions.checkBuilderRequirement(applicationContext, Context.class);
      Preconditions.checkBuilderRequirement(colors, TMAuthentication.ColorTheme.class);
      Preconditions.checkBuilderRequirement(appName, String.class);
      Preconditions.checkBuilderRequirement(baseUrl, String.class);
      return new SportXRComponentImpl(retrofit, consumerKey, uniqueId, environment, applicationContext, colors, appName, baseUrl);
    }
  }

  /**
   * These fields are private, but the sibling nested classes below read them directly, which Java
   * permits inside one top-level class. Renaming or removing a field therefore affects the child
   * components too.
   */
  private static final class SportXRComponentImpl implements SportXRComponent {
    private final Retrofit retrofit;

    private final String consumerKey;

    private final String uniqueId;

    private final Context applicationContext;

    private final TMAuthentication.ColorTheme colors;

    private final String appName;

    private final String baseUrl;

    /**
     * This self-reference is passed to every child builder, so children can reach the root's
     * fields and its authRepositoryImpl() factory.
     */
    private final SportXRComponentImpl sportXRComponentImpl = this;

    private SportXRComponentImpl(Retrofit retrofitParam, String consumerKeyParam,
        String uniqueIdParam, TMXDeploymentEnvironment environmentParam,
        Context applicationContextParam, TMAuthentication.ColorTheme colorsParam,
        String appNameParam, String baseUrlParam) {
      this.retrofit = retrofitParam;
      this.consumerKey = consumerKeyParam;
      this.uniqueId = uniqueIdParam;
      this.applicationContext = applicationContextParam;
      this.colors = colorsParam;
      this.appName = appNameParam;
      this.baseUrl = baseUrlParam;
    }

    /**
     * This is the public entry for field injection. It delegates to injectBuilder, which sets six
     * dependencies on the given TMAuthentication.Builder.
     */
    @Override
    public void injectAuthenticationBuilder(TMAuthentication.Builder instance) {
      injectBuilder(instance);
    }

    @Override
    public TMAuthentication.ColorTheme getSdkColors() {
      return colors;
    }

    /**
     * Returns a new SportXRTokenRefreshWrapper on each call, backed by a new refresh child
     * builder, so callers do not share wrapper state.
     */
    @Override
    public RefreshTokenWrapper getRefreshTokenWrapper() {
      return sportXRTokenRefreshWrapper();
    }

    /**
     * Each of these four accessors returns a new child builder tied to this root. Builders are not
     * reused, so data set on one never carries over to another.
     */
    @Override
    public SportXRLoginComponent.Builder loginComponentBuilder() {
      return new SportXRLoginComponentBuilder(sportXRComponentImpl);
    }

    @Override
    public SportXRLogoutComponent.Builder logoutComponentBuilder() {
      return new SportXRLogoutComponentBuilder(sportXRComponentImpl);
    }

    @Override
    public SportXRRefreshComponent.Builder refreshComponentBuilder() {
      return new SportXRRefreshComponentBuilder(sportXRComponentImpl);
    }

    @Override
    public SportXRDetailsComponent.Builder detailsComponentBuilder() {
      return new SportXRDetailsComponentBuilder(sportXRComponentImpl);
    }

    /**
     * Pairs the application context with the common shared preferences file name from
     * CommonModule. It is called by several providers here and in the child components, and each
     * call builds a separate instance over the same context and file name.
     */
    private AuthRepository.AuthRepositoryImpl authRepositoryImpl() {
      return new AuthRepository.AuthRepositoryImpl(applicationContext, CommonModule_Companion_BindsCommonSharedPreferencesFileName$AuthenticationSDK_productionReleaseFactory.bindsCommonSharedPreferencesFileName$AuthenticationSDK_productionRelease());
    }

    /**
     * Combines a fresh auth repository with consumerKey; the login and refresh children build
     * AuthDataSaver from the same pair.
     */
    private AuthDataDeleter authDataDeleter() {
      return new AuthDataDeleter(authRepositoryImpl(), consumerKey);
    }

    /**
     * The wrapper receives a logout child builder rather than a built component, so it must supply
     * SportXR data before calling build(). Otherwise the builder's requirement check throws.
     */
    private SportXRLogoutWrapper sportXRLogoutWrapper() {
      return new SportXRLogoutWrapper(new SportXRLogoutComponentBuilder(sportXRComponentImpl), authDataDeleter());
    }

    private SportXRDetailsWrapper sportXRDetailsWrapper() {
      return new SportXRDetailsWrapper(new SportXRDetailsComponentBuilder(sportXRComponentImpl));
    }

    /**
     * As with logout, the wrapper gets an unbuilt refresh builder and has to call data(...) before
     * build().
     */
    private SportXRTokenRefreshWrapper sportXRTokenRefreshWrapper() {
      return new SportXRTokenRefreshWrapper(new SportXRRefreshComponentBuilder(sportXRComponentImpl));
    }

    /**
     * Local user-details storage is constructed here straight from the application context.
     */
    private UserDetailsLocalRepository.Impl impl() {
      return new UserDetailsLocalRepository.Impl(applicationContext);
    }

    private LocalUserDetailsWrapperImpl localUserDetailsWrapperImpl() {
      return new LocalUserDetailsWrapperImpl(impl());
    }

    /**
     * Each injected value is constructed independently at call time. The builder therefore gets
     * its own auth repository, separate from the one inside the logout wrapper's deleter.
     */
    private TMAuthentication.Builder injectBuilder(TMAuthentication.Builder instance) {
      TMAuthentication_Builder_MembersInjector.injectAuthRepository(instance, authRepositoryImpl());
      TMAuthentication_Builder_MembersInjector.injectLogoutWrapper(instance, sportXRLogoutWrapper());
      TMAuthentication_Builder_MembersInjector.injectUserDetailsWrapper(instance, sportXRDetailsWrapper());
      TMAuthentication_Builder_MembersInjector.injectRefreshTokenWrapper(instance, sportXRTokenRefreshWrapper());
      // MFA device-token verification is given the NoImplementation variant in this component.
      TMAuthentication_Builder_MembersInjector.injectMfaTokenVerifierWrapper(instance, new DeviceTokenVerifierWrapper.NoImplementation());
      TMAuthentication_Builder_MembersInjector.injectLocalUserDetailsWrapper(instance, localUserDetailsWrapperImpl());
      return instance;
    }
  }

  /**
   * The login child builder: data is null-checked when set, and build() throws if data(...) was
   * never called.
   */
  private static final class SportXRLoginComponentBuilder implements SportXRLoginComponent.Builder {
    private final SportXRComponentImpl sportXRComponentImpl;

    private SportXR data;

    private SportXRLoginComponentBuilder(SportXRComponentImpl sportXRComponentImpl) {
      this.sportXRComponentImpl = sportXRComponentImpl;
    }

    @Override
    public SportXRLoginComponentBuilder data(SportXR data) {
      this.data = Preconditions.checkNotNull(data);
      return this;
    }

    @Override
    public SportXRLoginComponent build() {
      Preconditions.checkBuilderRequirement(data, SportXR.class);
      return new SportXRLoginComponentImpl(sportXRComponentImpl, data);
    }
  }

  /**
   * The login child only injects SportXRLoginScreen. It wires a view model factory from the URL
   * builder and the token fetcher, both derived from the same SportXR data.
   */
  private static final class SportXRLoginComponentImpl implements SportXRLoginComponent {
    private final SportXRComponentImpl sportXRComponentImpl;

    private final SportXR data;

    private final SportXRLoginComponentImpl sportXRLoginComponentImpl = this;

    private SportXRLoginComponentImpl(SportXRComponentImpl sportXRComponentImpl,
        SportXR dataParam) {
      this.sportXRComponentImpl = sportXRComponentImpl;
      this.data = dataParam;
    }

    @Override
    public void injectSportXRScreen(SportXRLoginScreen instance) {
      injectSportXRLoginScreen(instance);
    }

    /**
     * The login URL builder combines the supplied SportXR data with the root's baseUrl.
     */
    private SportXRUrlBuilder sportXRUrlBuilder() {
      return new SportXRUrlBuilder(data, sportXRComponentImpl.baseUrl);
    }

    /**
     * The login service comes from the login module, given the root's Retrofit instance and
     * baseUrl.
     */
    private SportXRLoginRepository.Service service() {
      return SportXRLoginComponent_LoginModule_Companion_ProvidesLoginService$AuthenticationSDK_productionReleaseFactory.providesLoginService$AuthenticationSDK_productionRelease(sportXRComponentImpl.retrofit, sportXRComponentImpl.baseUrl);
    }

    private SportXRLoginRepository.Impl impl2() {
      return new SportXRLoginRepository.Impl(service(), data);
    }

    private AuthDataSaver authDataSaver() {
      return new AuthDataSaver(sportXRComponentImpl.authRepositoryImpl(), sportXRComponentImpl.consumerKey);
    }

    /**
     * The token fetcher chains the login repository (service plus data) with an AuthDataSaver
     * built over the root's auth repository and consumerKey.
     */
    private SportXRTokenFetcher.Impl impl() {
      return new SportXRTokenFetcher.Impl(impl2(), authDataSaver());
    }

    private SportXRViewModel.Factory sportXRViewModelFactory() {
      return new SportXRViewModel.Factory(sportXRUrlBuilder(), impl());
    }

    /**
     * Sets the view model factory on the screen. A new factory is built per injection, and with it
     * a new URL builder, service, repository and saver.
     */
    private SportXRLoginScreen injectSportXRLoginScreen(SportXRLoginScreen instance) {
      SportXRLoginScreen_MembersInjector.injectViewModelFactory(instance, sportXRViewModelFactory());
      return instance;
    }
  }

  /**
   * The details child builder has no required inputs, so its build() performs no checks and cannot
   * fail on missing data.
   */
  private static final class SportXRDetailsComponentBuilder implements SportXRDetailsComponent.Builder {
    private final SportXRComponentImpl sportXRComponentImpl;

    private SportXRDetailsComponentBuilder(SportXRComponentImpl sportXRComponentImpl) {
      this.sportXRComponentImpl = sportXRComponentImpl;
    }

    @Override
    public SportXRDetailsComponent build() {
      return new SportXRDetailsComponentImpl(sportXRComponentImpl);
    }
  }

  /**
   * The details child exposes a user-details fetcher composed of the remote repository, the root's
   * auth repository and consumerKey.
   */
  private static final class SportXRDetailsComponentImpl implements SportXRDetailsComponent {
    private final SportXRComponentImpl sportXRComponentImpl;

    private final SportXRDetailsComponentImpl sportXRDetailsComponentImpl = this;

    private SportXRDetailsComponentImpl(SportXRComponentImpl sportXRComponentImpl) {
      this.sportXRComponentImpl = sportXRComponentImpl;
    }

    @Override
    public UserDetailsFetcher detailsInteractor() {
      return sportXRUserDetailsFetcher();
    }

    /**
     * Unlike the login, logout and refresh services, the details service is obtained from Retrofit
     * alone, with no baseUrl argument.
     */
    private UserDetailsRepository.Service service() {
      return UserDetailsRepositoryModule_Companion_ProvidesUserDetailsRepository$AuthenticationSDK_productionReleaseFactory.providesUserDetailsRepository$AuthenticationSDK_productionRelease(sportXRComponentImpl.retrofit);
    }

    /**
     * Request headers are built from the root's uniqueId, consumerKey and appName, passed in that
     * order.
     */
    private HeadersBuilder headersBuilder() {
      return new HeadersBuilder(sportXRComponentImpl.uniqueId, sportXRComponentImpl.consumerKey, sportXRComponentImpl.appName);
    }

    /**
     * This local repository comes from a module provider, not from the root's impl() constructor
     * call, though both take the application context.
     */
    private UserDetailsLocalRepository userDetailsLocalRepository() {
      return LocalUserDetailsModule_Companion_ProvidesUserDetailsLocalRepository$AuthenticationSDK_productionReleaseFactory.providesUserDetailsLocalRepository$AuthenticationSDK_productionRelease(sportXRComponentImpl.applicationContext);
    }

    /**
     * The repository combines the remote service, the headers and local storage; each argument is
     * built anew per call.
     */
    private UserDetailsRepository.UserDetailsRepoImpl userDetailsRepoImpl() {
      return new UserDetailsRepository.UserDetailsRepoImpl(service(), headersBuilder(), userDetailsLocalRepository());
    }

    private SportXRUserDetailsFetcher sportXRUserDetailsFetcher() {
      return new SportXRUserDetailsFetcher(userDetailsRepoImpl(), sportXRComponentImpl.authRepositoryImpl(), sportXRComponentImpl.consumerKey);
    }
  }

  /**
   * The logout child builder follows the same mandatory-data rule as the login builder.
   */
  private static final class SportXRLogoutComponentBuilder implements SportXRLogoutComponent.Builder {
    private final SportXRComponentImpl sportXRComponentImpl;

    private SportXR data;

    private SportXRLogoutComponentBuilder(SportXRComponentImpl sportXRComponentImpl) {
      this.sportXRComponentImpl = sportXRComponentImpl;
    }

    @Override
    public SportXRLogoutComponentBuilder data(SportXR data) {
      this.data = Preconditions.checkNotNull(data);
      return this;
    }

    @Override
    public SportXRLogoutComponent build() {
      Preconditions.checkBuilderRequirement(data, SportXR.class);
      return new SportXRLogoutComponentImpl(sportXRComponentImpl, data);
    }
  }

  /**
   * The logout child exposes an interactor that wraps a repository built from the logout service,
   * the root's auth repository and consumerKey.
   */
  private static final class SportXRLogoutComponentImpl implements SportXRLogoutComponent {
    private final SportXRComponentImpl sportXRComponentImpl;

    private final SportXRLogoutComponentImpl sportXRLogoutComponentImpl = this;

    private SportXRLogoutComponentImpl(SportXRComponentImpl sportXRComponentImpl, SportXR data) {
      this.sportXRComponentImpl = sportXRComponentImpl;
    }

    @Override
    public SportXRLogoutInteractor logoutInteractor() {
      return impl();
    }

    private SportXRLogoutRepository.Service service() {
      return SportXRLogoutComponent_LogoutModule_Companion_ProvidesLogoutService$AuthenticationSDK_productionReleaseFactory.providesLogoutService$AuthenticationSDK_productionRelease(sportXRComponentImpl.retrofit, sportXRComponentImpl.baseUrl);
    }

    private SportXRLogoutRepository.Impl impl2() {
      return new SportXRLogoutRepository.Impl(service(), sportXRComponentImpl.authRepositoryImpl(), sportXRComponentImpl.consumerKey);
    }

    private SportXRLogoutInteractor.Impl impl() {
      return new SportXRLogoutInteractor.Impl(impl2());
    }
  }

  /**
   * The refresh child builder also requires data(...) before build(), otherwise the requirement
   * check throws.
   */
  private static final class SportXRRefreshComponentBuilder implements SportXRRefreshComponent.Builder {
    private final SportXRComponentImpl sportXRComponentImpl;

    private SportXR data;

    private SportXRRefreshComponentBuilder(SportXRComponentImpl sportXRComponentImpl) {
      this.sportXRComponentImpl = sportXRComponentImpl;
    }

    @Override
    public SportXRRefreshComponentBuilder data(SportXR data) {
      this.data = Preconditions.checkNotNull(data);
      return this;
    }

    @Override
    public SportXRRefreshComponent build() {
      Preconditions.checkBuilderRequirement(data, SportXR.class);
      return new SportXRRefreshComponentImpl(sportXRComponentImpl, data);
    }
  }

  /**
   * The refresh child's refreshInteractor returns a SportXRTokenRefresh that combines a refresh
   * repository with an AuthDataSaver.
   */
  private static final class SportXRRefreshComponentImpl implements SportXRRefreshComponent {
    private final SportXRComponentImpl sportXRComponentImpl;

    private final SportXR data;

    private final SportXRRefreshComponentImpl sportXRRefreshComponentImpl = this;

    private SportXRRefreshComponentImpl(SportXRComponentImpl sportXRComponentImpl,
        SportXR dataParam) {
      this.sportXRComponentImpl = sportXRComponentImpl;
      this.data = dataParam;
    }

    @Override
    public SportXRTokenRefresh refreshInteractor() {
      return impl2();
    }

    private SportXRRefreshRepository.Service service() {
      return SportXRRefreshComponent_RefreshModule_Companion_ProvidesRefreshService$AuthenticationSDK_productionReleaseFactory.providesRefreshService$AuthenticationSDK_productionRelease(sportXRComponentImpl.retrofit, sportXRComponentImpl.baseUrl);
    }

    /**
     * The refresh repository gets the service, consumerKey, a fresh auth repository and the
     * SportXR data, in that constructor order.
     */
    private SportXRRefreshRepository.Impl impl() {
      return new SportXRRefreshRepository.Impl(service(), sportXRComponentImpl.consumerKey, sportXRComponentImpl.authRepositoryImpl(), data);
    }

    private AuthDataSaver authDataSaver() {
      return new AuthDataSaver(sportXRComponentImpl.authRepositoryImpl(), sportXRComponentImpl.consumerKey);
    }

    /**
     * Pairs the repository with its own saver. Each of the two holds a separate auth repository
     * instance over the same context and preferences file name.
     */
    private SportXRTokenRefresh impl2() {
      return new SportXRTokenRefresh(impl(), authDataSaver());
    }
  }
}
