package com.valdano.android.aspen;

/**
 * What an Aspen session is started with: the application name and version, the property it
 * reports for, the config section (environment) to use over "default", and the platform name.
 */
public class AspenInitConfig {
	private String appName;
	private String appVersion;
	private String propertyName;
	private String configContext;
	private String platform = "android";

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	/**
	 * The section of the remote config whose keys override "default"; null uses "default" only.
	 */
	public String getConfigContext() {
		return configContext;
	}

	public void setConfigContext(String configContext) {
		this.configContext = configContext;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}
}
