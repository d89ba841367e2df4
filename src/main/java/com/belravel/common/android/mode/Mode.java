/*
 * Holds one app mode: its id, display name, default and reset flags, server base URLs, logo and
 * splash image URLs, league and a set of colour strings. A mode is built either from a parsed XML
 * node or from explicit constructor arguments, and after that it is a plain bean with getters and
 * setters. The app server and ads URLs are resolved lazily. When either is unset, its getter looks
 * a value up in BaseConfig and stores it in the field, so later calls return the stored value.
 * Because the class is Serializable, a whole mode can be passed or stored as one object.
 */
package com.belravel.common.android.mode;

import android.text.TextUtils;
import android.util.Log;

import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;

public class Mode implements Serializable {
    /**
     * Fixed so that serialized modes stay readable after a rebuild, as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = -7839906739008542723L;
    /**
     * ModeManager tells modes apart by comparing this id with equals, so any mode that takes part
     * in those lookups needs a non-null id.
     */
    private String id;
    private String name;
    private boolean isDefault;
    private boolean resetOnSelect;
    /**
     * May start empty and be filled in later from BaseConfig by getAppserverBaseUrl.
     */
    private String appserverBaseUrl;
    private String cardsBaseUrl;
    private String adsBaseUrl;
    private String appIconLogoUrl;
    private String titlebarLogoUrl;
    private String selectedLogoUrl;
    private String unselectedLogoUrl;
    /**
     * When no ads URL is set, getAdsBaseUrl uses this value to build its config key.
     */
    private String league;

    private String primaryColor;
    private String secondaryColor;
    private String alternateColor;
    private String primaryTextColor;
    private String arrowColor;
    private String unselectedColor;
    private String borderColor;
    /**
     * Background splash img url for mobile
     */
    private String mobileSplashUrl;
    /**
     * Background splash img url for tablet
     */
    private String tabletSplashUrl;


    /**
     * Id, Name, IsDefault and League are read as attributes of the node. ResetOnSelect is read as
     * a boolean child, and every other value is the text of a named child. Some child names differ
     * from the field names, for example IconUrl for appIconLogoUrl and DirectionArrowColor for
     * arrowColor. Any change to the XML names must be matched here.
     */
    public Mode(Node node) {
        id = node.getAttributeWithName("Id");
        name = node.getAttributeWithName("Name");
        isDefault = node.getBooleanAttributeWithName("IsDefault");
        resetOnSelect = node.getBooleanChildWithName("ResetOnSelect");
        appserverBaseUrl = node.getTextForChild("AppServerBaseUrl");
        cardsBaseUrl = node.getTextForChild("CardsBaseUrl");
        adsBaseUrl = node.getTextForChild("AdsBaseUrl");
        appIconLogoUrl = node.getTextForChild("IconUrl");
        titlebarLogoUrl = node.getTextForChild("TitlebarLogo");
        selectedLogoUrl = node.getTextForChild("SelectedLogo");
        unselectedLogoUrl = node.getTextForChild("UnselectedLogo");
        league = node.getAttributeWithName("League");
        primaryColor = node.getTextForChild("PrimaryColor");
        secondaryColor = node.getTextForChild("SecondaryColor");
        alternateColor = node.getTextForChild("AlternateColor");
        primaryTextColor = node.getTextForChild("PrimaryTextColor");
        arrowColor = node.getTextForChild("DirectionArrowColor");
        unselectedColor = node.getTextForChild("UnselectedColor");
        borderColor = node.getTextForChild("BorderColor");
        mobileSplashUrl = node.getTextForChild("MobileSpashImage");
        tabletSplashUrl = node.getTextForChild("TabletSplashImage");

        // Logs a selection of the parsed fields at warning level for every mode built from XML.
        Log.w("Mode","Create mode from node object, mode name: "+this.name+" mode league: "+this.league+" mode titlebar logo url: "+this.titlebarLogoUrl+" mode appserver: "+this.appserverBaseUrl+" mode cardsserverurl: "+this.cardsBaseUrl+" primary color: "+this.primaryColor+" secondary color: "+this.secondaryColor+" alternate color: "+this.alternateColor);
    }

    /**
     * Delegates to the full constructor with null league and null colours. A mode created this way
     * has no theme colours. It also cannot resolve an ads URL from config, because getAdsBaseUrl
     * returns an empty string when both the ads URL and the league are empty.
     */
    public Mode(String id, String name, String appserverBaseUrl, String cardsBaseUrl, String adsBaseUrl,
                String titlebarLogoUrl, boolean isDefault, boolean resetOnSelect) {
        this(id, name, appserverBaseUrl, cardsBaseUrl, adsBaseUrl, titlebarLogoUrl, isDefault, resetOnSelect, null, null,null, null,null,null);
    }

    /**
     * Fields that are not parameters keep Java's default of null: the selected, unselected and
     * app-icon logo URLs, the unselected colour and the border colour. The two splash URLs are the
     * exception and are set to empty strings.
     */
    public Mode(String id, String name, String appserverBaseUrl, String cardsBaseUrl, String adsBaseUrl, String titlebarLogoUrl,
                boolean isDefault, boolean resetOnSelect, String league, String primaryColor,String secondaryColor,String alternateColor,
                String primaryTextColor,String arrowColor) {
        Log.w("Mode", "Static mode created");
        this.id = id;
        this.name = name;
        this.appserverBaseUrl = appserverBaseUrl;
        this.cardsBaseUrl = cardsBaseUrl;
        this.adsBaseUrl = adsBaseUrl;
        this.titlebarLogoUrl = titlebarLogoUrl;
        this.isDefault = isDefault;
        this.resetOnSelect = resetOnSelect;
        this.league = league;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.alternateColor = alternateColor;
        this.primaryTextColor = primaryTextColor;
        this.arrowColor = arrowColor;
        tabletSplashUrl = "";
        mobileSplashUrl = "";
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the name, or an empty string when the name is null or empty. This keeps log lines
     * that concatenate a mode, such as those in ModeManager, free of the text null.
     */
    @Override
    public String toString() {
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        return "";
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored URL when it is non-empty. Otherwise, with a non-empty configKey, it
     * fetches the URL through BaseConfig.getBaseUrl, stores it in the field and returns it. With
     * an empty key it returns an empty string and stores nothing. Example: the field is null and
     * the key is K, so the BaseConfig value for K is stored. A later call with a different key
     * still returns that stored value as long as it is non-empty.
     */
    public String getAppserverBaseUrl(String configKey) {
        Log.w("Mode","Returning app server base url"+appserverBaseUrl);
        if (!TextUtils.isEmpty(appserverBaseUrl)) {
            return appserverBaseUrl;
        } else {
            if (!TextUtils.isEmpty(configKey)) {
                appserverBaseUrl = BaseConfig.getBaseUrl(configKey);
            } else {
                return "";
            }
        }
        return appserverBaseUrl;
    }

    public void setAppserverBaseUrl(String appserverBaseUrl) {
        this.appserverBaseUrl = appserverBaseUrl;
    }

    public String getCardsBaseUrl() {
        Log.w("Mode","Returning cards base url "+this.cardsBaseUrl);
        return cardsBaseUrl;
    }

    public void setCardsBaseUrl(String cardsBaseUrl) {
        this.cardsBaseUrl = cardsBaseUrl;
    }

    /**
     * Works like getAppserverBaseUrl, but builds the config key from the league. A league X gives
     * the key X_ADS for BaseConfig.getAdsBaseUrl, and the result is stored in the field. When
     * there is no ads URL and the league is empty, it returns an empty string and stores nothing.
     */
    public String getAdsBaseUrl() {
        Log.w("Mode","Returning ads server base url"+this.adsBaseUrl);
        if (!TextUtils.isEmpty(adsBaseUrl)) {
            return adsBaseUrl;
        } else {
            if (!TextUtils.isEmpty(league)) {
                adsBaseUrl = BaseConfig.getAdsBaseUrl(league + "_ADS");
            } else {
                return "";
            }
        }
        return adsBaseUrl;
    }

    /**
     * ModeManager reads this flag after loading the list to choose its default mode and to decide
     * which mode to switch to.
     */
    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isResetOnSelect() {
        return resetOnSelect;
    }

    public void setResetOnSelect(boolean resetOnSelect) {
        this.resetOnSelect = resetOnSelect;
    }

    public String getTitlebarLogoUrl() {
        return titlebarLogoUrl;
    }

    public void setTitlebarLogoUrl(String titlebarLogoUrl) {
        this.titlebarLogoUrl = titlebarLogoUrl;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public void setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public String getAlternateColor() {
        return alternateColor;
    }

    public void setAlternateColor(String alternateColor) {
        this.alternateColor = alternateColor;
    }

    public String getPrimaryTextColor() {
        return primaryTextColor;
    }

    public void setPrimaryTextColor(String primaryTextColor) {
        this.primaryTextColor = primaryTextColor;
    }

    public String getArrowColor() {
        return arrowColor;
    }

    public void setArrowColor(String arrowColor) {
        this.arrowColor = arrowColor;
    }

    /**
     * Empty for modes built from arguments. For modes built from XML it holds the MobileSpashImage
     * child text.
     */
    public String getMobileSplashUrl() {
        return mobileSplashUrl;
    }

    public void setMobileSplashUrl(String mobileSplashUrl) {
        this.mobileSplashUrl = mobileSplashUrl;
    }

    public String getTabletSplashUrl() {
        return tabletSplashUrl;
    }

    public void setTabletSplashUrl(String tabletSplashUrl) {
        this.tabletSplashUrl = tabletSplashUrl;
    }

    public String getSelectedLogoUrl() {
        return selectedLogoUrl;
    }

    public void setSelectedLogoUrl(String selectedLogoUrl) {
        this.selectedLogoUrl = selectedLogoUrl;
    }

    public String getUnselectedLogoUrl() {
        return unselectedLogoUrl;
    }

    public void setUnselectedLogoUrl(String unselectedLogoUrl) {
        this.unselectedLogoUrl = unselectedLogoUrl;
    }

    public String getUnselectedColor() {
        return unselectedColor;
    }

    public void setUnselectedColor(String unselectedColor) {
        this.unselectedColor = unselectedColor;
    }

    public String getAppIconLogoUrl() {
        return appIconLogoUrl;
    }

    public void setAppIconLogoUrl(String appIconLogoUrl) {
        this.appIconLogoUrl = appIconLogoUrl;
    }
    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }
}
