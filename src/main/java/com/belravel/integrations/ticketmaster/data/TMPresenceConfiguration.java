package com.belravel.integrations.ticketmaster.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One set-up of the legacy Presence SDK from the config server: keys, team name and colour,
 * login options and button, and the extra modules. brandingColorInt is filled by
 * TMPresenceConfigManager from brandingColor.
 */
public class
TMPresenceConfiguration
implements Serializable
{
    @SerializedName("id")
    private String id;
    @SerializedName("default")
    private boolean isDefault;
    @SerializedName("teamDisplayName")
    private String teamDisplayName;
    @SerializedName("brandingColor")
    private String brandingColor;
    private transient int brandingColorInt;
    @SerializedName("hostKeys")
    private TMHostKeys hostKeys;
    @SerializedName("logInToSSO")
    private boolean logInToSSO;
    @SerializedName("newAccountManager")
    private boolean newAccountManager;
    @SerializedName("quickLogin")
    private boolean quickLogin;
    @SerializedName("autoLogin")
    private boolean autoLogin;
    @SerializedName("loginButton")
    private String loginButton;
    @SerializedName("modules")
    private ArrayList<TMModule> modules;

    public String getId() { return this.id; }
    public boolean isDefault() { return this.isDefault; }
    public String getTeamDisplayName() { return this.teamDisplayName; }
    public String getBrandingColor() { return this.brandingColor; }
    public int getBrandingColorInt() { return this.brandingColorInt; }
    public void setBrandingColorInt(int brandingColorInt) { this.brandingColorInt = brandingColorInt; }
    /** Never null; a configuration without keys has an empty key set. */
    public TMHostKeys getHostKeys() { return this.hostKeys != null ? this.hostKeys : new TMHostKeys(); }
    public boolean isLogInToSSO() { return this.logInToSSO; }
    public boolean isNewAccountManager() { return this.newAccountManager; }
    public boolean isQuickLogin() { return this.quickLogin; }
    public boolean isAutoLogin() { return this.autoLogin; }
    public TMLoginButton getLoginButton() { return TMLoginButton.loginButtonFromString(this.loginButton); }
    /** Never null; a missing "modules" array gives an empty list. */
    public ArrayList<TMModule> getModules() { return this.modules != null ? this.modules : new ArrayList<TMModule>(); }
}
