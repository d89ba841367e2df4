/*
 * Holds one process-wide instance of app and login settings. setConfiguration fills it from an
 * ApigeeConfigurationData, and many getters read it afterwards. That method copies flags and
 * strings from the TMApigeeConfig into fields and pushes host and Archtics login configurations
 * into a TmxLoginConfigManager. It also updates other shared holders: the forced locale, brand
 * logo, analytics batch size, NTP host and game day settings. Many string fields change only when
 * the incoming value is non-empty, so a later configuration can leave earlier values in place,
 * while most booleans are replaced outright. Region checks are derived from the stored locale
 * string and the host environment.
 */
package com.dranotix.tickets.login;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.dranotix.authenticationsdk.SportXR;
import com.dranotix.authenticationsdk.TMApigeeConfig;
import com.dranotix.authenticationsdk.VenueSuppressionRule;
import com.dranotix.tickets.R;
import com.dranotix.tickets.TmxConstants;
import com.dranotix.tickets.TmxGlobalConstants;
import com.dranotix.tickets.eventanalytic.TmxProxyAnalyticsApi;
import com.dranotix.tickets.eventlist.EventSource;
import com.dranotix.tickets.login.config.TMLoginConfiguration;
import com.dranotix.tickets.login.config.TmxLoginConfigManager;
import com.dranotix.tickets.newarchitecture.gameday.GameDayManager;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.ApigeeSetter;
import com.dranotix.tickets.util.BrandLogoHelper;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.LocaleHelper;
import com.dranotix.tickets.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements ApigeeSetter so that configuration data can be handed in through setConfiguration;
 * everything else is read back through the public fields and getters.
 */
public final class ConfigManager implements ApigeeSetter {

  private static final String TAG = "ConfigManager";

  /**
   * Read and written only inside the two synchronized static getInstance methods, so creation and
   * refresh are serialized on the class lock.
   */
  private static ConfigManager mInstance;

  public boolean mArchticsLoginIdentityEnabled;

  public boolean mDualLoginIdentityEnabled;

  public boolean mUseNewAccountManger;

  public boolean mHostLoginIdentityEnabled;

  public boolean mBarcodeV2Enabled;

  public String mModernAccountsRedirectScheme;

  public boolean mHostLoginModernAccountsEnabled;

  public boolean mArchticsLoginModernAccountsEnabled;

  /**
   * Starts true, so analytics counts as enabled until setConfiguration replaces it with the
   * configured value.
   */
  public boolean mIsAnalyticsEnabled = true;

  public boolean mPrefetchEnabled;

  public String mModernAccountsScope;
  public String mModernAccountsClientId;
  public String mModernAccountsVisualPresets;
  public String mModernAccountsIntSiteToken;
  public String mModernAccountsIntegratorId;
  public String mModernAccountsPlacementId;
  public String mArchticsModernAccountsScope;
  public String mArchticsModernAccountsClientId;
  public String mArchticsModernAccountsVisualPresets;
  public String mArchticsModernAccountsIntSiteToken;
  public String mArchticsModernAccountsIntegratorId;
  public String mArchticsModernAccountsPlacementId;

  public boolean mMfaHostEnabled;
  public boolean mMfaArchticsEnabled;
  public boolean mMfaMicroflexEnabled;
  public boolean mMfaBarcodeEnabled;
  public String mMfaAndroidClientId;

  /**
   * Public and not assigned anywhere in this class; setConfiguration reads it, so it must be set
   * before that call to have any effect.
   */
  public boolean forceHostModernAccounts = false;

  private Map<String,String> mHostLoginQueryParams = new HashMap<>();
  private Map<String,String> mArchticsLoginQueryParams = new HashMap<>();
  /**
   * Always the application context, because getInstance is the only caller of the constructor and
   * passes context.getApplicationContext().
   */
  private final Context mContext;
  private final TmxLoginConfigManager mLoginConfigManager;
  private boolean mQuickLogin = true;
  private boolean mAutoQuickLogin = true;
  /**
   * Defaults to "en-US" and is replaced only by a non-empty configured locale, so it is never
   * null; every region check below relies on that.
   */
  private String mLocale = "en-US";
  private String mConsumerKey;
  private boolean isTMBrandingButtonsEnabled = false;
  private boolean createExternalGuestUser = false;
  private boolean shouldUseICCPTicketsFetch = false;
  private boolean assignFlowEnabled = false;
  private boolean isSafetixDeviceBindingEnabled = false;
  private boolean isTransferEnabled = false;
  private String venueUnsuppressRuleIdentifier;
  private List<VenueSuppressionRule> venueSuppressionRule;
  private boolean forceHostWebTransfer = false;
  private boolean forceArchticsWebTransfer = false;
  private boolean forceMicroflexWebTransfer = false;
  private TicketsSDKSingleton.HostEnvironment mHostEnvironment;
  private String mTeamConsumerKey;
  private String mTeamDisplayName;
  private String mTeamDisplayLogoURL;
  private boolean mAccountSwitchEnabled;
  /**
   * Starts with every setting null, so isSportXR reports false until a configuration with a
   * SportXR consumer key arrives.
   */
  private SportsXRServiceSettings mSportsXRServiceSettings = new SportsXRServiceSettings(null,null,null,null,null,null);
  private boolean fanWalletEnabled;
  /**
   * Begins as the resource default and is replaced in setConfiguration only when the configured
   * hex colour parses.
   */
  private int addToPhoneBannerBackgroundColor;
  private int addToPhoneBannerStrokeColor;
  private boolean mTransferTipEnabled;
  private boolean mResaleTipEnabled;
  private boolean mDisableQuickLogin;
  private boolean enableNewTicketsScreen;
  private boolean mVenueNextDisabled;
  private boolean upsellAddOnsEnabled = false;
  private Map<String,String> assignFlowLearnMoreURLs;
  private final AtomicBoolean mApigeeEntryPresent = new AtomicBoolean(false);

  private final ConfigurationWrapper configurationWrapper;

  private ConfigManager(final Context context) {
    mContext = context;
    mLoginConfigManager = new TmxLoginConfigManager(context);
    // Resource defaults are loaded here so the banner getters return a usable colour even if
    // setConfiguration never runs.
    addToPhoneBannerBackgroundColor = context.getResources().getColor(R.color.tickets_add_to_phone_banner_background_default);
    addToPhoneBannerStrokeColor = context.getResources().getColor(R.color.tickets_add_to_phone_banner_stroke_default);
    // Created last, once the login manager and colours are assigned, and handed this instance as
    // its source.
    configurationWrapper = new ConfigurationWrapper(this);
  }

  /**
   * When refresh is true, the stored instance is dropped and the delegate builds a fresh one with
   * default values. Earlier settings, including forceHostModernAccounts and the host environment,
   * are lost. Callers still holding the old reference keep reading the old object.
   */
  public synchronized static ConfigManager getInstance(final Context context, final Boolean refresh) {
    if (refresh) {
      mInstance = null;
    }

    return getInstance(context);
  }

  /**
   * Lazily creates the instance under the class lock; later calls ignore their context argument
   * and return the existing object.
   */
  public synchronized static ConfigManager getInstance(final Context context) {
    if (mInstance == null) {
      mInstance = new ConfigManager(context.getApplicationContext());
    }
    return mInstance;
  }

  /**
   * Used by setSportsXRConfiguration to build the host login configuration, so mConsumerKey must
   * already be assigned when that runs.
   */
  String getRequestedConsumerKey() {
    return mConsumerKey;
  }

  public boolean isApigeeEntryPresent() {
    return mApigeeEntryPresent.get();
  }

  public String getModernAccountsClientId() { return mModernAccountsClientId; }
  public String getArchticsModernAccountsClientId() { return mArchticsModernAccountsClientId; }

  /**
   * Applies steps in a fixed order. Consumer key and name come first, then locale and brand logo.
   * The host and Archtics login configurations follow, and SportXR may override the host one.
   * After that come the Modern Accounts, MFA, base and fan-education fields, the nullable flags,
   * and finally game day.
   */
  @Override
  public void setConfiguration(final ApigeeConfigurationData apigeeConfiguration) {
    mTeamDisplayName = apigeeConfiguration.getClientName();
    // Must be set before setSportsXRConfiguration below, which reads it through
    // getRequestedConsumerKey.
    mConsumerKey = apigeeConfiguration.getConsumerKey();

    final TMApigeeConfig tmApigeeConfig = apigeeConfiguration.getConfiguration();

    final String locale = tmApigeeConfig.getBase().getLocaleString();

    // Only "en-AU", compared case-insensitively, produces a forced locale; every other value,
    // including empty, saves null, replacing whatever was saved before.
    final String forcedLocale = getApigeeLocale(locale);
    LocaleHelper.saveForcedLocale(mContext, forcedLocale);

    // The logo URL is stored under the Archtics consumer key, which is also kept as
    // mTeamConsumerKey further down.
    BrandLogoHelper.setBrandLogoUrl(mContext, tmApigeeConfig.getFederated().getArchtics().getConsumerKey(), tmApigeeConfig.getBase().getLogoURL());

    ApigeeResponseMapper apigeeResponseMapper = new ApigeeResponseMapper();
    // The host configuration set here is replaced inside setSportsXRConfiguration whenever the
    // SportXR consumer key is non-empty, so the call order matters.
    mLoginConfigManager.setHostLoginConfiguration(apigeeResponseMapper.buildHostTMLoginConfiguration(tmApigeeConfig));
    mLoginConfigManager.setArchticsLoginConfiguration(apigeeResponseMapper.buildArchticsTMLoginConfiguration(tmApigeeConfig, apigeeConfiguration.getClientName()));

    setSportsXRConfiguration(tmApigeeConfig.getSportXR());
    mBarcodeV2Enabled = tmApigeeConfig.getBase().getBarcodeV2Enabled();
    // Whether the host section is present decides the enabled flag and gates every host field read
    // below; each read calls getHost() again.
    final boolean hostConfigSection = tmApigeeConfig.getModernAccounts().getHost() != null;
    mHostLoginModernAccountsEnabled = hostConfigSection;
    mArchticsLoginModernAccountsEnabled = tmApigeeConfig.getModernAccounts().getArchtics() != null;
    // Runs after the Apigee check above, so a TM app that has forceHostModernAccounts set gets
    // host Modern Accounts even with no host section. The host field reads below then keep their
    // fallbacks, since they need the section.
    if (forceHostModernAccounts && CommonUtils.checkIfTmApp(mContext)) {
      mHostLoginModernAccountsEnabled = true;
    }
    // The redirect scheme falls back to the global constant whenever there is no host section
    // or the scheme is empty. It is never left holding a value from an earlier configuration.
    if (hostConfigSection && !TextUtils.isEmpty(tmApigeeConfig.getModernAccounts().getHost().getRedirectScheme())) {
      mModernAccountsRedirectScheme = tmApigeeConfig.getModernAccounts().getHost().getRedirectScheme();
    } else {
      mModernAccountsRedirectScheme = TmxGlobalConstants.MODERN_ACCOUNTS_REDIRECT_SCHEME;
    }
    // Unlike the redirect scheme and placement id, these host strings keep their previous value
    // when the section is missing or the value is empty.
    if (hostConfigSection && !TextUtils.isEmpty(tmApigeeConfig.getModernAccounts().getHost().getScope())) {
      mModernAccountsScope = tmApigeeConfig.getModernAccounts().getHost().getScope();
    }
    if (hostConfigSection && !TextUtils.isEmpty(tmApigeeConfig.getModernAccounts().getHost().getClientId())) {
      mModernAccountsClientId = tmApigeeConfig.getModernAccounts().getHost().getClientId();
    }
    if (hostConfigSection && !TextUtils.isEmpty(tmApigeeConfig.getModernAccounts().getHost().getVisualPresets())) {
      mModernAccountsVisualPresets = tmApigeeConfig.getModernAccounts().getHost().getVisualPresets();
    }
    if (hostConfigSection && !TextUtils.isEmpty(tmApigeeConfig.getModernAccounts().getHost().getSiteToken())) {
      mModernAccountsIntSiteToken = tmApigeeConfig.getModernAccounts().getHost().getSiteToken();
    }
    if (hostConfigSection && !TextUtils.isEmpty(tmApigeeConfig.getModernAccounts().getHost().getIntegratorId())) {
      mModernAccountsIntegratorId = tmApigeeConfig.getModernAccounts().getHost().getIntegratorId();
    }
    // The placement id always gets a value: the configured one if present and non-empty, otherwise
    // "hostOnlyLogin".
    if (hostConfigSection && !TextUtils.isEmpty(tmApigeeConfig.getModernAccounts().getHost().getPlacementId())) {
      mModernAccountsPlacementId = tmApigeeConfig.getModernAccounts().getHost().getPlacementId();
    } else {
      mModernAccountsPlacementId = "hostOnlyLogin";
    }
    // Gated on the Archtics enabled flag, which equals the section-present check above, so
    // getArchtics() is non-null inside each branch.
    if (mArchticsLoginModernAccountsEnabled && !TextUtils.isEmpty(tmApigeeConfig.getModernAccounts().getArchtics().getClientId())) {
      mArchticsModernAccountsClientId = tmApigeeConfig.getModernAccounts().getArchtics().getClientId();
    }
    if (mArchticsLoginModernAccountsEnabled && !TextUtils.isEmpty(tmApigeeConfig.getModernAccounts().getArchtics().getVisualPresets())) {
      mArchticsModernAccountsVisualPresets = tmApigeeConfig.getModernAccounts().getArchtics().getVisualPresets();
    }
    if (mArchticsLoginModernAccountsEnabled && !TextUtils.isEmpty(tmApigeeConfig.getModernAccounts().getArchtics().getScope())) {
      mArchticsModernAccountsScope = tmApigeeConfig.getModernAccounts().getArchtics().getScope();
    }
    if (mArchticsLoginModernAccountsEnabled && !TextUtils.isEmpty(tmApigeeConfig.getModernAccounts().getArchtics().getSiteToken())) {
      mArchticsModernAccountsIntSiteToken = tmApigeeConfig.getModernAccounts().getArchtics().getSiteToken();
    }
    if (mArchticsLoginModernAccountsEnabled && !TextUtils.isEmpty(tmApigeeConfig.getModernAccounts().getArchtics().getIntegratorId())) {
      mArchticsModernAccountsIntegratorId = tmApigeeConfig.getModernAccounts().getArchtics().getIntegratorId();
    }
    // As on the host side, the placement id falls back to "teamOnlyLogin" rather than keeping an
    // old value.
    if (mArchticsLoginModernAccountsEnabled && !TextUtils.isEmpty(tmApigeeConfig.getModernAccounts().getArchtics().getPlacementId())) {
      mArchticsModernAccountsPlacementId = tmApigeeConfig.getModernAccounts().getArchtics().getPlacementId();
    } else {
      mArchticsModernAccountsPlacementId = "teamOnlyLogin";
    }

    // Without an MFA section all four MFA flags become false, but mMfaAndroidClientId keeps any
    // value set by an earlier configuration.
    final boolean mfaConfigSection = tmApigeeConfig.getMfaConfiguration() != null;
    mMfaHostEnabled = mfaConfigSection ? tmApigeeConfig.getMfaConfiguration().getMfaHostEnabled() : false;
    mMfaArchticsEnabled = mfaConfigSection ? tmApigeeConfig.getMfaConfiguration().getMfaArchticsEnabled() : false;
    mMfaMicroflexEnabled = mfaConfigSection ? tmApigeeConfig.getMfaConfiguration().getMfaMicroflexEnabled() : false;
    mMfaBarcodeEnabled = mfaConfigSection ? tmApigeeConfig.getMfaConfiguration().getMfaBarcodeEnabled() : false;
    if (mfaConfigSection && !TextUtils.isEmpty(tmApigeeConfig.getMfaConfiguration().getMfaAndroidClientId())) {
      mMfaAndroidClientId = tmApigeeConfig.getMfaConfiguration().getMfaAndroidClientId();
    }

    mPrefetchEnabled = tmApigeeConfig.getBase().getPrefetchTicketsEnabled();
    mIsAnalyticsEnabled = tmApigeeConfig.getAnalytics().getEnabled();
    // The batch size goes straight to the analytics singleton and is not stored on this object.
    TmxProxyAnalyticsApi.getInstance(mContext).setBatchSize(tmApigeeConfig.getAnalytics().getBatchSize());
    mAccountSwitchEnabled = tmApigeeConfig.getBase().getAccountSwitchEnabled();
    // Writes a static shared by the whole process; an empty time pool leaves the previous NTP host
    // in place.
    if (!TextUtils.isEmpty(tmApigeeConfig.getBase().getTimePool())) {
      TmxConstants.sNtpHost = tmApigeeConfig.getBase().getTimePool();
    }

    // The same URL was already passed to BrandLogoHelper above; this field keeps its prior value
    // when the URL is empty.
    if (!TextUtils.isEmpty(tmApigeeConfig.getBase().getLogoURL())) {
      mTeamDisplayLogoURL = tmApigeeConfig.getBase().getLogoURL();
    }
    fanWalletEnabled = tmApigeeConfig.getBase().getFanWalletEnabled();
    mTransferTipEnabled = tmApigeeConfig.getFanEducation().getTransferTipEnabled();
    mResaleTipEnabled = tmApigeeConfig.getFanEducation().getResaleTipEnabled();
    mDisableQuickLogin = tmApigeeConfig.getBase().getQuickLoginDisabled();
    mVenueNextDisabled = tmApigeeConfig.getBase().getVenueNextDisabled();
    enableNewTicketsScreen = tmApigeeConfig.getBase().getAndroidShowNewTicketsScreen();
    forceHostWebTransfer = tmApigeeConfig.getForceHostWebTransfer();
    forceArchticsWebTransfer = tmApigeeConfig.getForceArchticsWebTransfer();
    forceMicroflexWebTransfer = tmApigeeConfig.getForceMicroflexWebTransfer();

    // Also reads getLocaleString, but unlike the forced locale above, an empty value leaves
    // mLocale unchanged, which is "en-US" on a fresh instance.
    if (!TextUtils.isEmpty(tmApigeeConfig.getBase().getLocaleString())) {
      mLocale = tmApigeeConfig.getBase().getLocaleString();
    }
    mTeamConsumerKey = tmApigeeConfig.getFederated().getArchtics().getConsumerKey();
    // A missing "#" is added before parsing, so "1A2B3C" becomes "#1A2B3C". If Color.parseColor
    // rejects the string, the error is logged and the previous colour stays.
    if (!TextUtils.isEmpty(tmApigeeConfig.getFanEducation().getHexBackgroundColor())) {
      String backgroundColor = tmApigeeConfig.getFanEducation().getHexBackgroundColor();
      backgroundColor = backgroundColor.startsWith("#") ? backgroundColor : "#" + backgroundColor;
      try {
        addToPhoneBannerBackgroundColor = Color.parseColor(backgroundColor);
      } catch (IllegalArgumentException e) {
        Log.e(TAG, "apigee::fanEducationBackgroundColor value is incorrect");
      }
    }
    // Same handling as the background colour: a "#" is prepended when missing, and an unparsable
    // value leaves the stroke colour unchanged.
    if (!TextUtils.isEmpty(tmApigeeConfig.getFanEducation().getHexTintColor())) {
      String tintColor = tmApigeeConfig.getFanEducation().getHexTintColor();
      tintColor = tintColor.startsWith("#") ? tintColor : "#" + tintColor;
      try {
        addToPhoneBannerStrokeColor = Color.parseColor(tintColor);
      } catch (IllegalArgumentException e) {
        Log.e(TAG, "apigee::fanEducationTintColor value is incorrect");
      }
    }

    // These config getters can return null. Each is checked before unboxing, and null keeps the
    // field's current value, which is false on a fresh instance.
    if (tmApigeeConfig.getCreateExternalGuestUser() != null) {
      createExternalGuestUser = tmApigeeConfig.getCreateExternalGuestUser();
    }
    if (tmApigeeConfig.getShouldUseICCPTicketsFetch() != null) {
      shouldUseICCPTicketsFetch = tmApigeeConfig.getShouldUseICCPTicketsFetch();
    }
    if (tmApigeeConfig.getAssignFlowEnabled() != null) {
      assignFlowEnabled = tmApigeeConfig.getAssignFlowEnabled();
    }
    if(tmApigeeConfig.isSafetixDeviceBindingEnabled() != null){
      isSafetixDeviceBindingEnabled = tmApigeeConfig.isSafetixDeviceBindingEnabled();
    }
    if(tmApigeeConfig.isTransferEnabled() != null){
      isTransferEnabled = tmApigeeConfig.isTransferEnabled();
    }
    // A null identifier or rule list keeps the earlier value; the getter below turns a null list
    // into an empty one.
    if(tmApigeeConfig.getVenueUnsuppressRuleIdentifier() != null){
      venueUnsuppressRuleIdentifier = tmApigeeConfig.getVenueUnsuppressRuleIdentifier();
    }
    if(tmApigeeConfig.getVenueSuppressionRule() != null){
      venueSuppressionRule = tmApigeeConfig.getVenueSuppressionRule();
    }
    if (tmApigeeConfig.getUpsellAddOnsEnabled() != null) {
      upsellAddOnsEnabled = tmApigeeConfig.getUpsellAddOnsEnabled();
    }
    // A null map keeps the earlier map; getAssignFlowLearnMoreURLs substitutes an empty map while
    // none has been set.
    if (tmApigeeConfig.getBase().getAssignFlowLearnMoreURLs() != null) {
      assignFlowLearnMoreURLs = tmApigeeConfig.getBase().getAssignFlowLearnMoreURLs();
    }

    // Game day configuration/flags
    GameDayManager.Companion
        .getInstance()
        .setApigeeGameDay(tmApigeeConfig.getGameday().getEnabled(), tmApigeeConfig.getGameday().getRedirectURL());
  }

  /**
   * Returns the argument unchanged only for "en-AU" in any letter case; "EN-au" comes back as
   * "EN-au", and "en-US", empty or null give null.
   */
  private String getApigeeLocale(final String locale) {
    if ("en-AU".equalsIgnoreCase(locale)) {
      return locale;
    }

    return null;
  }

  /**
   * An empty or null consumer key resets all settings to null, which makes isSportXR false.
   * Otherwise "tenant:" is stripped only to build the identity URL, while the raw tenant id is
   * stored. For example, "tenant:abc" becomes SPORTSXR_IDENTITY_URL + "/abc". The host login
   * configuration is then replaced, with the redirect set to the scheme plus "://login".
   */
  private void setSportsXRConfiguration(SportXR sportXRConfig) {
    if (TextUtils.isEmpty(sportXRConfig.getConsumerKey())) {
      mSportsXRServiceSettings = new SportsXRServiceSettings(null, null, null, null, null, null);
    } else {
      String tenantId = sportXRConfig.getTenantId().replace("tenant:", "");
      mSportsXRServiceSettings = new SportsXRServiceSettings(
              sportXRConfig.getConsumerKey(),
              sportXRConfig.getTenantId(),
              sportXRConfig.getRedirectScheme(),
              sportXRConfig.getScope(),
              TmxGlobalConstants.SPORTSXR_IDENTITY_URL + "/" + tenantId,
              sportXRConfig.getCookieName());
      mLoginConfigManager.setHostLoginConfiguration(new TMLoginConfiguration(getRequestedConsumerKey(), "", sportXRConfig.getRedirectScheme() + "://login", ""));
    }
  }

  /**
   * These delegating getters are synchronized on the instance, so they do not interleave with
   * getLoginConfiguration.
   */
  public synchronized String getArchticsApiKey() {
    return mLoginConfigManager.getArchticsApiKey();
  }

  public synchronized String getUwdApiKey() {
    return mLoginConfigManager.getUwdApiKey();
  }

  public synchronized String getConsumerApiKey() {
    return mLoginConfigManager.getConsumerApiKey();
  }

  public String getTeamDisplayName() {
    return mTeamDisplayName;
  }

  public String getTeamDisplayLogoURL() {
    return mTeamDisplayLogoURL;
  }

  /**
   * Only HOST and ARCHTICS load a configuration; any other backend, including null, logs an error
   * and returns null.
   */
  public synchronized TMLoginConfiguration getLoginConfiguration(TMLoginApi.BackendName backendName) {

    Log.d(TAG, "getLoginConfiguration() called with: backendName = [" + backendName + "]" );
    if ( TMLoginApi.BackendName.HOST ==  backendName) {

      return mLoginConfigManager.loadLoginConfiguration(TMLoginApi.BackendName.HOST);

    } else if (TMLoginApi.BackendName.ARCHTICS ==  backendName) {

      return mLoginConfigManager.loadLoginConfiguration(TMLoginApi.BackendName.ARCHTICS);


    } else {
      Log.e(TAG, "There is no login configuration object.");
      return null;
    }
  }
  public boolean isAccountSwitchEnabled() {
    return mAccountSwitchEnabled;
  }

  public String getClientId(TMLoginApi.BackendName backendName) {
    return mLoginConfigManager.getClientId(backendName);
  }

  public boolean isFanWalletEnabled() {
    return fanWalletEnabled;
  }

  public boolean isTransferTipEnabled() {
    return mTransferTipEnabled;
  }

  public boolean isResaleTipEnabled() {
    return mResaleTipEnabled;
  }

  public int getAddToPhoneBannerBackgroundColor() {
    return addToPhoneBannerBackgroundColor;
  }

  public int getAddToPhoneBannerStrokeColor() {
    return addToPhoneBannerStrokeColor;
  }


  public boolean getQuickLogin() {
    return mQuickLogin;
  }

  public TicketsSDKSingleton.HostEnvironment getHostEnvironment() {
    return mHostEnvironment;
  }

  public void setHostEnvironment(TicketsSDKSingleton.HostEnvironment mHostEnvironment) {
    this.mHostEnvironment = mHostEnvironment;
  }

  String getDualLoginParamTitle() {
    return "";
  }

  String getDualLoginParamSubTitle() {
    return "";
  }

  String getDualLoginParamLogo() {
    return "";
  }

  public boolean getAutoQuickLogin() {
    return mAutoQuickLogin;
  }

  public boolean getDisableQuickLogin() { return mDisableQuickLogin; }

  public boolean getVenueNextDisabled() { return mVenueNextDisabled; }

  public boolean getEnableNewTicketsScreen() { return enableNewTicketsScreen; }

  public String getLocale() {
    return mLocale;
  }

  public String getTeamConsumerKey() {
    return mTeamConsumerKey;
  }

  public SportsXRServiceSettings getSportsXRServiceSettings() {
    return mSportsXRServiceSettings;
  }

  /**
   * True exactly when setSportsXRConfiguration stored a non-empty consumer key, since the reset
   * path stores null.
   */
  public Boolean isSportXR() {
    return mSportsXRServiceSettings.getConsumerKey() != null;
  }

  public Boolean isUKEnvironment(){
    return mHostEnvironment == TicketsSDKSingleton.HostEnvironment.UK;
  }

  /**
   * These checks compare the whole locale string case-insensitively, so "en-au" matches but
   * "en_AU" does not.
   */
  public Boolean isAustralia(){
    return mLocale.equalsIgnoreCase("en-AU");
  }

  public Boolean isNewZealand(){
    return mLocale.equalsIgnoreCase("en-NZ");
  }

  public Boolean isMx() {
    return mLocale.equalsIgnoreCase("es-MX");
  }

  public Boolean isSweden() {
    return mLocale.equalsIgnoreCase("sv-SE");
  }

  /**
   * Needs both the UK host environment and the "en-GB" locale; "en-GB" under any other environment
   * gives false.
   */
  public Boolean isUK(){
    return isUKEnvironment() && mLocale.equalsIgnoreCase("en-GB");
  }

  /**
   * Like isUK, this needs the UK host environment and treats the locale alone as insufficient.
   */
  public Boolean isIE(){
    return isUKEnvironment() && mLocale.equalsIgnoreCase("en-IE");
  }

  /**
   * True for the Mexico, Australia or New Zealand locales, or for the UK host environment whatever
   * the locale; Sweden is not part of this check.
   */
  public Boolean isNotNA(){
    return isMx() || isAustralia() || isNewZealand() ||  isUKEnvironment();
  }

  /**
   * Splits on "-" and compares the second part with "US". "en-US" gives true, "en-CA" false, and a
   * locale without a hyphen such as "en" gives true.
   */
  public Boolean isUS() {
    String[] parts = mLocale.split("-");
    if (parts.length > 1) {
      return Locale.US.getCountry().equalsIgnoreCase(parts[1]);
    } else {
      return true;
    }
  }

  /**
   * Works like isUS, so "fr-CA" gives true, and a locale without a hyphen also gives true; such a
   * locale therefore counts as both US and Canada.
   */
  public Boolean isCanada() {
    String[] parts = mLocale.split("-");
    if (parts.length > 1) {
      return Locale.CANADA.getCountry().equalsIgnoreCase(parts[1]);
    } else {
      return true;
    }
  }

  public ConfigurationWrapper getConfigurationWrapper() {
    return configurationWrapper;
  }

  public boolean isTMBrandingButtonsEnabled() {
    return isTMBrandingButtonsEnabled;
  }

  /**
   * One-way switch: nothing in this class sets it back to false, except building a new instance
   * through getInstance with refresh.
   */
  public void enableTMBrandingButtons() {
    isTMBrandingButtonsEnabled = true;
  }

  /**
   * True if any of the four per-source MFA flags is set, including the barcode flag that
   * isMfaEnabledForSource never consults.
   */
  public boolean isMfaEnabled() {
    return mMfaHostEnabled || mMfaArchticsEnabled || mMfaMicroflexEnabled || mMfaBarcodeEnabled;
  }

  /**
   * Calls the synchronized key getter twice and returns true only for a non-null, non-empty
   * Archtics API key.
   */
  public Boolean isArchticsOnly() {
    return getArchticsApiKey() != null && getArchticsApiKey().length() > 0;
  }

  public Boolean isCreateGuestExternalUser() {
    return createExternalGuestUser;
  }
  public Boolean shouldUseICCPFetchTickets() { return shouldUseICCPTicketsFetch; }
  public Boolean isAssignFlowEnabled() { return assignFlowEnabled; }
  public String getVenueUnsuppressRuleIdentifier(){return venueUnsuppressRuleIdentifier;}
  /**
   * Returns the stored list itself when present; otherwise it returns a new empty list on each
   * call, and changes to that list are not kept.
   */
  public List<VenueSuppressionRule> getVenueSuppressionRule(){
    if (venueSuppressionRule != null) {
      return venueSuppressionRule;
    } else {
      return new ArrayList<>();
    }
  }
  /**
   * Same pattern as the suppression rules: the stored map itself, or a new empty map that is not
   * kept.
   */
  public Map<String, String> getAssignFlowLearnMoreURLs() {
    if (assignFlowLearnMoreURLs != null) {
      return assignFlowLearnMoreURLs;
    } else {
      return new HashMap<>();
    }
  }
  public boolean isSafetixDeviceBindingEnabled() { return isSafetixDeviceBindingEnabled; }
  public boolean isTransferEnabled() { return isTransferEnabled; }

  /**
   * Lowercases the team display name and checks for a fixed substring; a null name gives false.
   */
  public boolean isClippers(){
    return (mTeamDisplayName != null && mTeamDisplayName.toLowerCase().contains("clippers"));
  }

  public boolean getUpsellAddOnsEnabled() { return upsellAddOnsEnabled; }
  public boolean isForceHostWebTransfer() { return forceHostWebTransfer; }
  public boolean isForceArchticsWebTransfer() { return forceArchticsWebTransfer; }
  public boolean isForceMicroflexWebTransfer() { return forceMicroflexWebTransfer; }
  /**
   * Compares by identity with the HOST, ARCHTICS and MICROFLEX sources. Any other source,
   * including null, returns false.
   */
  public boolean isMfaEnabledForSource(EventSource source) {
    if (source == EventSource.HOST) {
      return mMfaHostEnabled;
    }

    if (source == EventSource.ARCHTICS) {
      return mMfaArchticsEnabled;
    }

    if (source == EventSource.MICROFLEX) {
      return mMfaMicroflexEnabled;
    }

    return false;
  }
}
