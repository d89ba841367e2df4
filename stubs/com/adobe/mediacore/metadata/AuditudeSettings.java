/*
 * Stand-in for com.adobe.mediacore.metadata.AuditudeSettings of the Adobe Primetime TVSDK 1.4
 * (vendor-distributed, not served by any registry): the ad-server settings of a stream, kept as a
 * metadata node under DefaultMetadataKeys.ZALTARIA_METADATA_KEY.
 */
package com.adobe.mediacore.metadata;

/**
 * Keeps ad-server settings as plain fields beside the inherited key-value store, into which only
 * enableLivePreroll goes; a null given to setTargetingParameters becomes an empty MetadataNode, so
 * getTargetingParameters never returns null.
 */
public class AuditudeSettings extends MetadataNode {

    private String domain;
    private String mediaId;
    private String zoneId;
    private boolean creativeRepackagingEnabled;
    private boolean fallbackOnInvalidCreativeEnabled;
    private Metadata targetingParameters = new MetadataNode();

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setCreativeRepackagingEnabled(boolean enabled) {
        this.creativeRepackagingEnabled = enabled;
    }

    public boolean isFallbackOnInvalidCreativeEnabled() {
        return fallbackOnInvalidCreativeEnabled;
    }

    public void setFallbackOnInvalidCreativeEnabled(boolean enabled) {
        this.fallbackOnInvalidCreativeEnabled = enabled;
    }

    public Metadata getTargetingParameters() {
        return targetingParameters;
    }

    public void setTargetingParameters(Metadata targetingParameters) {
        this.targetingParameters = targetingParameters != null ? targetingParameters : new MetadataNode();
    }

    /** "true" or "false" */
    public void setEnableLivePreroll(String enable) {
        setValue("enableLivePreroll", enable);
    }

    @Override
    public String toString() {
        return "AuditudeSettings{domain=" + domain + ", mediaId=" + mediaId + ", zoneId=" + zoneId + ", creativeRepackaging="
                + creativeRepackagingEnabled + ", fallbackOnInvalidCreative=" + fallbackOnInvalidCreativeEnabled + ", targeting="
                + targetingParameters + ", " + super.toString() + "}";
    }
}
