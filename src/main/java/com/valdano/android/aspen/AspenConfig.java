/*
 * Mutable per-app settings that AspenApp fills from the remote config. Fields the config omits
 * keep the defaults set here. enabled, helloApi, servicesUrl, batchApi, batchMode and
 * batchModeAmount are always overwritten on a successful load.
 */
package com.valdano.android.aspen;

import org.json.JSONObject;

public class AspenConfig {
	
	public String appName;
	public JSONObject configJson;
	
	/**
	 * The number of consecutive failed batch posts that stops posting; the default of 0 stops on
	 * the first failure.
	 */
	public int aspenFailureCount = 0;
	public int progressReportInterval = AspenConstants.DEFAULT_PROGRESS_REPORT_INTERVAL;
	public int adProgressReportInterval = AspenConstants.DEFAULT_PROGRESS_REPORT_INTERVAL;
	
	public boolean aspenUserIdEnabled = true;
	public String aspenUserIdHash = "392aspenUID392";
	
	public boolean enabled;
	
	public String helloApi;
	public String servicesUrl;
	public String batchApi;
	public String batchMode;
	public int batchModeAmount;
	
	public AspenConfig(String appName) {
		this.appName = appName;
	}
}
