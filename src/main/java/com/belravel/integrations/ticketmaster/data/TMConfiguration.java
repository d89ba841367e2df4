package com.belravel.integrations.ticketmaster.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One Ticketmaster (Ignite) set-up from the config server: its keys, region, team name and
 * colour, login options, the attraction and venue of its events, and the extra modules of the
 * tickets screen. brandingColorInt is filled by TMConfigManager from brandingColor.
 */
public class
TMConfiguration
implements Serializable
{
    /** The Ticketmaster deployment the keys belong to. */
    public enum
    TMDeploymentRegion
    {
        @SerializedName("US")
        US,
        @SerializedName("UK")
        UK
    }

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
    @SerializedName("deploymentRegion")
    private TMDeploymentRegion deploymentRegion;
    @SerializedName("logInToSSO")
    private boolean logInToSSO;
    @SerializedName("quickLogin")
    private boolean quickLogin;
    @SerializedName("autoLogin")
    private boolean autoLogin;
    @SerializedName("attractionId")
    private String attractionId;
    @SerializedName("venueId")
    private String venueId;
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
    /** US unless the configuration names another region. */
    public TMDeploymentRegion getDeploymentRegion() { return this.deploymentRegion != null ? this.deploymentRegion : TMDeploymentRegion.US; }
    public boolean isLogInToSSO() { return this.logInToSSO; }
    public boolean isQuickLogin() { return this.quickLogin; }
    public boolean isAutoLogin() { return this.autoLogin; }
    public String getAttractionId() { return this.attractionId; }
    public String getVenueId() { return this.venueId; }
    /** Never null; a missing "modules" array gives an empty list. */
    public ArrayList<TMModule> getModules() { return this.modules != null ? this.modules : new ArrayList<TMModule>(); }
}
