/*
 * Wires the federated sign-in variant of the SDK by building object graphs from seven values
 * supplied to a builder. The top-level FederatedComponentImpl keeps the Retrofit, keys, context,
 * colors and app name, and hands itself to three child components for login, token refresh and
 * user details, which read its fields directly when constructing services, header builders and
 * repositories. No created object is cached: the accessors construct new objects on each call, so
 * every injection or interactor request gets its own repositories and services. All seven builder
 * values must be set before build, and injectAuthenticationBuilder fills a
 * TMAuthentication.Builder.
 */
package com.dranotix.authenticationsdk.internal.di;

import android.content.Context;

import com.dranotix.authenticationsdk.TMAuthentication;
import com.dranotix.authenticationsdk.TMAuthentication_Builder_MembersInjector;
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment;
import com.dranotix.authenticationsdk.internal.federated.data.FederatedLoginRepository;
import com.dranotix.authenticationsdk.internal.federated.data.FederatedRefreshRepository;
import com.dranotix.authenticationsdk.internal.federated.di.FederatedDetailsComponent;
import com.dranotix.authenticationsdk.internal.federated.di.FederatedLoginComponent;
import com.dranotix.authenticationsdk.internal.federated.di.FederatedLoginComponent_LoginModule_Companion_ProvidesLoginService$AuthenticationSDK_productionReleaseFactory;
import com.dranotix.authenticationsdk.internal.federated.di.FederatedRefreshComponent;
import com.dranotix.authenticationsdk.internal.federated.di.FederatedRefreshComponent_TokenRefreshModule_Companion_ProvidesRefreshService$AuthenticationSDK_productionReleaseFactory;
import com.dranotix.authenticationsdk.internal.federated.domain.FederatedDetailsWrapper;
import com.dranotix.authenticationsdk.internal.federated.domain.FederatedLogoutWrapper;
import com.dranotix.authenticationsdk.internal.federated.domain.FederatedTokenFetcher;
import com.dranotix.authenticationsdk.internal.federated.domain.FederatedTokenRefresh;
import com.dranotix.authenticationsdk.internal.federated.domain.FederatedTokenRefreshWrapper;
import com.dranotix.authenticationsdk.internal.federated.presentation.FederatedLoginScreen;
import com.dranotix.authenticationsdk.internal.federated.presentation.FederatedLoginScreen_MembersInjector;
import com.dranotix.authenticationsdk.internal.federated.presentation.FederatedLoginViewModel;
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository;
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataDeleter;
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataSaver;
import com.dranotix.authenticationsdk.internal.login.domain.RefreshTokenWrapper;
import com.dranotix.authenticationsdk.internal.mfa.domain.DeviceTokenVerifierWrapper;
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.HeadersBuilder;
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
 * The only entry point is the static builder method; the private constructor blocks instantiation
 * of the outer class.
 */
public final class DaggerFederatedComponent {
  private DaggerFederatedComponent() {
  }

  public static FederatedComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the seven construction inputs; each setter returns this for chaining, and calling a
   * setter again overwrites the earlier value.
   */
  private static final class Builder implements FederatedComponent.Builder {
    private Retrofit retrofit;

    private String consumerKey;

    private String uniqueId;

    private TMXDeploymentEnvironment environment;

    private Context applicationContext;

    private TMAuthentication.ColorTheme colors;

    private String appName;

    private Builder() {
    }

    @Override
    public Builder retrofit(Retrofit retrofit) {
      // checkNotNull rejects a null argument at the call with a NullPointerException, so a bad
      // value surfaces at the setter rather than later inside the graph.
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
    public FederatedComponent build() {
      // Each unset field makes checkBuilderRequirement throw IllegalStateException naming the
      // missing type; checks run in this order, so with both retrofit and appName unset the error
      // names Retrofit.
      Preconditions.checkBuilderRequirement(retrofit, Retrofit.class);
      Preconditions.checkBuilderRequirement(consumerKey, String.class);
      Preconditions.checkBuilderRequirement(uniqueId, String.class);
      Preconditions.checkBuilderRequirement(environment, TMXDeploymentEnvironment.class);
      Preconditions.checkBuilderRequirement(applicationContext, Context.class);
      Preconditions.checkBuilderRequirement(colors, TMAuthentication.ColorTheme.class);
      Preconditions.checkBuilderRequirement(appName, String.class);
      return new FederatedComponentImpl(retrofit, consumerKey, uniqueId, environment, applicationContext, colors, appName);
    }
  }

  /**
   * Lets the login child component be created on demand; it carries only the parent, so the child
   * can read the parent's Retrofit and keys and call its authRepositoryImpl.
   */
  private static final class FederatedLoginComponentBuilder implements FederatedLoginComponent.Builder {
    private final FederatedComponentImpl federatedComponentImpl;

    private FederatedLoginComponentBuilder(FederatedComponentImpl federatedComponentImpl) {
      this.federatedComponentImpl = federatedComponentImpl;
    }

    @Override
    public FederatedLoginComponent build() {
      // Every build call returns a new login graph; nothing ties successive builds together.
      return new FederatedLoginComponentImpl(federatedComponentImpl);
    }
  }

  /**
   * Builds the login-screen graph: the Retrofit service and a HeadersBuilder feed
   * FederatedLoginRepository.Impl, which with an AuthDataSaver forms a FederatedTokenFetcher,
   * wrapped in the view-model factory injected into FederatedLoginScreen.
   */
  private static final class FederatedLoginComponentImpl implements FederatedLoginComponent {
    private final FederatedLoginComponentImpl federatedLoginComponentImpl = this;

    private final FederatedComponentImpl federatedComponentImpl;

    private FederatedLoginComponentImpl(FederatedComponentImpl federatedComponentImpl) {
      this.federatedComponentImpl = federatedComponentImpl;


    }

    private FederatedLoginRepository.Service service() {
      // Obtained by passing the parent's Retrofit to the login module's static provider method,
      // anew on each call.
      return FederatedLoginComponent_LoginModule_Companion_ProvidesLoginService$AuthenticationSDK_productionReleaseFactory.providesLoginService$AuthenticationSDK_productionRelease(federatedComponentImpl.retrofit);
    }

    private HeadersBuilder headersBuilder() {
      // Arguments go uniqueId, consumerKey, appName, an order that differs from the builder's
      // setter order, so keep it when editing.
      return new HeadersBuilder(federatedComponentImpl.uniqueId, federatedComponentImpl.consumerKey, federatedComponentImpl.appName);
    }

    private FederatedLoginRepository.Impl impl() {
      return new FederatedLoginRepository.Impl(service(), headersBuilder());
    }

    private AuthDataSaver authDataSaver() {
      // Gets a fresh AuthRepositoryImpl from the parent plus the consumer key, so the saver works
      // on a repository built over the same context and preferences file name as the parent's own.
      return new AuthDataSaver(federatedComponentImpl.authRepositoryImpl(), federatedComponentImpl.consumerKey);
    }

    private FederatedTokenFetcher federatedTokenFetcher() {
      return new FederatedTokenFetcher(impl(), authDataSaver());
    }

    private FederatedLoginViewModel.Factory federatedLoginViewModelFactory() {
      return new FederatedLoginViewModel.Factory(federatedTokenFetcher());
    }

    @Override
    public void injectFederatedScreen(FederatedLoginScreen federatedLoginScreen) {
      injectFederatedLoginScreen(federatedLoginScreen);
    }

    /**
     * Each injection builds a whole new chain down to the Retrofit service, so two screens
     * injected in turn get separate view-model factories and fetchers.
     */
    private FederatedLoginScreen injectFederatedLoginScreen(FederatedLoginScreen instance) {
      FederatedLoginScreen_MembersInjector.injectViewModelFactory(instance, federatedLoginViewModelFactory());
      return instance;
    }
  }

  private static final class FederatedRefreshComponentBuilder implements FederatedRefreshComponent.Builder {
    private final FederatedComponentImpl federatedComponentImpl;

    private FederatedRefreshComponentBuilder(FederatedComponentImpl federatedComponentImpl) {
      this.federatedComponentImpl = federatedComponentImpl;
    }

    @Override
    public FederatedRefreshComponent build() {
      return new FederatedRefreshComponentImpl(federatedComponentImpl);
    }
  }

  /**
   * Supplies FederatedTokenRefresh, pairing a refresh repository built from a parent
   * AuthRepositoryImpl, the consumer key and the refresh service with an AuthDataSaver.
   */
  private static final class FederatedRefreshComponentImpl implements FederatedRefreshComponent {
    private final FederatedRefreshComponentImpl federatedRefreshComponentImpl = this;

    private final FederatedComponentImpl federatedComponentImpl;

    private FederatedRefreshComponentImpl(FederatedComponentImpl federatedComponentImpl) {
      this.federatedComponentImpl = federatedComponentImpl;


    }

    private FederatedRefreshRepository.Service service() {
      return FederatedRefreshComponent_TokenRefreshModule_Companion_ProvidesRefreshService$AuthenticationSDK_productionReleaseFactory.providesRefreshService$AuthenticationSDK_productionRelease(federatedComponentImpl.retrofit);
    }

    private FederatedRefreshRepository.Impl impl() {
      // Unlike the login repository, this one takes the auth repository and consumer key ahead of
      // the service.
      return new FederatedRefreshRepository.Impl(federatedComponentImpl.authRepositoryImpl(), federatedComponentImpl.consumerKey, service());
    }

    private AuthDataSaver authDataSaver() {
      return new AuthDataSaver(federatedComponentImpl.authRepositoryImpl(), federatedComponentImpl.consumerKey);
    }

    @Override
    public FederatedTokenRefresh refreshInteractor() {
      // The repository and the saver each receive their own AuthRepositoryImpl instance, both over
      // the same context and preferences file name.
      return new FederatedTokenRefresh(impl(), authDataSaver());
    }
  }

  private static final class FederatedDetailsComponentBuilder implements FederatedDetailsComponent.Builder {
    private final FederatedComponentImpl federatedComponentImpl;

    private FederatedDetailsComponentBuilder(FederatedComponentImpl federatedComponentImpl) {
      this.federatedComponentImpl = federatedComponentImpl;
    }

    @Override
    public FederatedDetailsComponent build() {
      return new FederatedDetailsComponentImpl(federatedComponentImpl);
    }
  }

  /**
   * Produces the user-details interactor: remote service, headers and a local store make up
   * UserDetailsRepoImpl, which UserDetailsFetcherImpl combines with the parent's auth repository
   * and consumer key.
   */
  private static final class FederatedDetailsComponentImpl implements FederatedDetailsComponent {
    private final FederatedDetailsComponentImpl federatedDetailsComponentImpl = this;

    private final FederatedComponentImpl federatedComponentImpl;

    private FederatedDetailsComponentImpl(FederatedComponentImpl federatedComponentImpl) {
      this.federatedComponentImpl = federatedComponentImpl;


    }

    private UserDetailsRepository.Service service() {
      return UserDetailsRepositoryModule_Companion_ProvidesUserDetailsRepository$AuthenticationSDK_productionReleaseFactory.providesUserDetailsRepository$AuthenticationSDK_productionRelease(federatedComponentImpl.retrofit);
    }

    private HeadersBuilder headersBuilder() {
      return new HeadersBuilder(federatedComponentImpl.uniqueId, federatedComponentImpl.consumerKey, federatedComponentImpl.appName);
    }

    private UserDetailsLocalRepository userDetailsLocalRepository() {
      // The local store here comes from the module's static provider using the application
      // context, while the parent builds UserDetailsLocalRepository.Impl directly for its local
      // wrapper.
      return LocalUserDetailsModule_Companion_ProvidesUserDetailsLocalRepository$AuthenticationSDK_productionReleaseFactory.providesUserDetailsLocalRepository$AuthenticationSDK_productionRelease(federatedComponentImpl.applicationContext);
    }

    private UserDetailsRepository.UserDetailsRepoImpl userDetailsRepoImpl() {
      return new UserDetailsRepository.UserDetailsRepoImpl(service(), headersBuilder(), userDetailsLocalRepository());
    }

    private UserDetailsFetcherImpl userDetailsFetcherImpl() {
      return new UserDetailsFetcherImpl(userDetailsRepoImpl(), federatedComponentImpl.authRepositoryImpl(), federatedComponentImpl.consumerKey);
    }

    /**
     * Returned under the UserDetailsFetcher interface; every call yields a newly built fetcher and
     * repository chain.
     */
    @Override
    public UserDetailsFetcher detailsInteractor() {
      return userDetailsFetcherImpl();
    }
  }

  /**
   * Root graph holding the builder's inputs; it passes itself to each child builder, and children
   * reach its fields and authRepositoryImpl directly because all are nested in the same outer
   * class.
   */
  private static final class FederatedComponentImpl implements FederatedComponent {
    private final FederatedComponentImpl federatedComponentImpl = this;

    private final Retrofit retrofit;

    private final String consumerKey;

    private final TMAuthentication.ColorTheme colors;

    private final String uniqueId;

    private final Context applicationContext;

    private final String appName;

    private FederatedComponentImpl(Retrofit retrofit, String consumerKey, String uniqueId,
        TMXDeploymentEnvironment environment, Context applicationContext,
        TMAuthentication.ColorTheme colors, String appName) {
      this.retrofit = retrofit;
      this.consumerKey = consumerKey;
      this.uniqueId = uniqueId;
      this.applicationContext = applicationContext;
      this.colors = colors;
      this.appName = appName;


    }

    private AuthRepository.AuthRepositoryImpl authRepositoryImpl() {
      // Each call creates a new AuthRepositoryImpl from the application context and the file name
      // from CommonModule, so all instances receive the same file name while remaining distinct
      // objects.
      return new AuthRepository.AuthRepositoryImpl(applicationContext, CommonModule_Companion_BindsCommonSharedPreferencesFileName$AuthenticationSDK_productionReleaseFactory.bindsCommonSharedPreferencesFileName$AuthenticationSDK_productionRelease());
    }

    private AuthDataDeleter authDataDeleter() {
      return new AuthDataDeleter(authRepositoryImpl(), consumerKey);
    }

    private FederatedLogoutWrapper federatedLogoutWrapper() {
      return new FederatedLogoutWrapper(authDataDeleter());
    }

    private FederatedDetailsComponent.Builder federatedDetailsComponentBuilder() {
      return new FederatedDetailsComponentBuilder(federatedComponentImpl);
    }

    private FederatedDetailsWrapper federatedDetailsWrapper() {
      // The wrapper receives a details builder, not a built component, so no details graph is
      // constructed until something calls build on it.
      return new FederatedDetailsWrapper(federatedDetailsComponentBuilder());
    }

    private FederatedRefreshComponent.Builder federatedRefreshComponentBuilder() {
      return new FederatedRefreshComponentBuilder(federatedComponentImpl);
    }

    private FederatedTokenRefreshWrapper federatedTokenRefreshWrapper() {
      return new FederatedTokenRefreshWrapper(federatedRefreshComponentBuilder());
    }

    /**
     * Supplies DeviceTokenVerifierWrapper.NoImplementation as the MFA token verifier for this
     * component.
     */
    private DeviceTokenVerifierWrapper.NoImplementation noImplementation() {
      return new DeviceTokenVerifierWrapper.NoImplementation();
    }

    private UserDetailsLocalRepository.Impl impl() {
      return new UserDetailsLocalRepository.Impl(applicationContext);
    }

    private LocalUserDetailsWrapperImpl localUserDetailsWrapperImpl() {
      return new LocalUserDetailsWrapperImpl(impl());
    }

    @Override
    public void injectAuthenticationBuilder(TMAuthentication.Builder authenticationBuilder) {
      injectBuilder(authenticationBuilder);
    }

    @Override
    public TMAuthentication.ColorTheme getSdkColors() {
      // Returns the stored theme itself, the only accessor here that hands back a builder input
      // rather than a newly built object.
      return colors;
    }

    @Override
    public RefreshTokenWrapper getRefreshTokenWrapper() {
      // Builds a new FederatedTokenRefreshWrapper on each call, the same kind that injectBuilder
      // places into TMAuthentication.Builder.
      return federatedTokenRefreshWrapper();
    }

    @Override
    public FederatedLoginComponent.Builder loginComponentBuilder() {
      // The three public child builders each wrap this component; a fresh builder is returned per
      // call, and each build on it creates a separate child graph.
      return new FederatedLoginComponentBuilder(federatedComponentImpl);
    }

    @Override
    public FederatedRefreshComponent.Builder refreshComponentBuilder() {
      return new FederatedRefreshComponentBuilder(federatedComponentImpl);
    }

    @Override
    public FederatedDetailsComponent.Builder detailsComponentBuilder() {
      return new FederatedDetailsComponentBuilder(federatedComponentImpl);
    }

    /**
     * Fills six members of TMAuthentication.Builder; each argument is built independently, so the
     * builder's auth repository is a different AuthRepositoryImpl from those inside the logout
     * wrapper and the child graphs, sharing only context and file name.
     */
    private TMAuthentication.Builder injectBuilder(TMAuthentication.Builder instance) {
      TMAuthentication_Builder_MembersInjector.injectAuthRepository(instance, authRepositoryImpl());
      TMAuthentication_Builder_MembersInjector.injectLogoutWrapper(instance, federatedLogoutWrapper());
      TMAuthentication_Builder_MembersInjector.injectUserDetailsWrapper(instance, federatedDetailsWrapper());
      TMAuthentication_Builder_MembersInjector.injectRefreshTokenWrapper(instance, federatedTokenRefreshWrapper());
      TMAuthentication_Builder_MembersInjector.injectMfaTokenVerifierWrapper(instance, noImplementation());
      TMAuthentication_Builder_MembersInjector.injectLocalUserDetailsWrapper(instance, localUserDetailsWrapperImpl());
      return instance;
    }
  }
}
