/*
 * Loads content rules from the "ads" section of the Adobe TVSDK configuration, groups them by zone
 * key, and applies them to an asset. The single instance is built on the first getInstance call,
 * so the configuration is read once and later changes are not picked up. apply runs the rules
 * under "default" first and then those under the ad settings' zone id. Each rule runs only when
 * its stream type fits whether the stream is live. Only the "priority" and "normalize" types are
 * built here, and each rule parses its own JSON.
 */
package com.zaltaria.ads.repackaging;

import com.adobe.mediacore.config.AdobeTVSDKConfig;
import com.zaltaria.ads.core.AdSettings;
import com.zaltaria.ads.model.Asset;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CRSRules
{
	// PROPERTIES ==================================================================================

	private static final String AUDCRSRuleJsonAds = "ads";
	private static final String AUDCRSRuleJsonDefault = "default";
	private static final String AUDCRSRuleJsonNormalize = "normalize";
	private static final String AUDCRSRuleJsonPriority = "priority";
	private static final String AUDCRSRuleJsonRules = "rules";
	private static final String AUDCRSRuleJsonType = "type";
	private static final String CRS_RULES_DEFAULT_KEY = "default";
	private static final String CRS_RULES_STREAM_LIVE = "live";
	private static final String CRS_RULES_STREAM_VOD = "vod";
	private static final Object _instanceMutex = new Object();
	private static CRSRules _instance;
	/**
	 * Keys are the zone names from the JSON "rules" object, plus "default". After construction the
	 * map always holds at least one list.
	 */
	private HashMap<String, ArrayList<CRSRule>> rulesByZone;


	// CONSTRUCTORS ================================================================================

	private CRSRules() {
		rulesByZone = new HashMap<>();

		AdobeTVSDKConfig session = AdobeTVSDKConfig.getInstance();
		JSONObject adsConfigJson = session.getConfigObject(AUDCRSRuleJsonAds);
		loadRulesFromJson(adsConfigJson);
	}


	// PRIVATE =====================================================================================

	private Boolean canApplyRule(CRSRule rule, AdSettings adSettings) {
		// check for stream types of VOD/LIVE
		if (rule.streamType == null ||
			(rule.streamType.equalsIgnoreCase(CRS_RULES_STREAM_VOD) && !adSettings.isLive()) ||
			(rule.streamType.equalsIgnoreCase(CRS_RULES_STREAM_LIVE) && adSettings.isLive())) {
			// This is reached when the rule has no stream type, is "vod" on a stream that is not
			// live, or is "live" on a live stream. Any other stream type value means the rule
			// never runs.
			return true;
		}
		return false;
	}

	private void loadRulesFromJson(JSONObject adsConfigJson) {
		if (adsConfigJson != null) {
			try {
				JSONObject rulesJson = adsConfigJson.getJSONObject(AUDCRSRuleJsonRules);
				if (rulesJson != null) {
					Iterator<?> iterator = rulesJson.keys();
					while (iterator.hasNext()) {
						String zoneId = (String)iterator.next();
						ArrayList<CRSRule> rules = new ArrayList<>();
						// A zone whose value is not an array, or whose rules all fail to parse, is
						// not stored.
						if (rulesJson.get(zoneId) instanceof JSONArray) {
							JSONArray rulesArray = rulesJson.getJSONArray(zoneId);
							if (rulesArray != null) {
								for (int i = 0; i < rulesArray.length(); i++) {
									// A rule without a "type" throws JSONException, which ends
									// loading at that point. Zones already stored are kept and the
									// remaining ones are skipped.
									CRSRule crsRule = parseRule(rulesArray.getJSONObject(i));
									if (crsRule != null) rules.add(crsRule);
								}
							}
						}
						if (rules.size() > 0) rulesByZone.put(zoneId, rules);
					}
				}
			}
			catch (JSONException e) { }
		}

		// if we can't load any rules from JSON then set up some defaults
		if (rulesByZone.size() == 0) {
			// Defaults are used only when nothing at all was loaded. A configuration with zone
			// rules but no "default" key gets no default rules.
			ArrayList<CRSRule> rules = new ArrayList<>();
			rules.add(new CRSRuleDefault());
			rules.add(new CRSRuleDefaultNormalize());
			rulesByZone.put(CRS_RULES_DEFAULT_KEY, rules);
		}
	}

	private CRSRule parseRule(JSONObject ruleJson)
		throws JSONException
	{
		if (ruleJson != null) {
			CRSRule crsRule = ruleForType(ruleJson.getString(AUDCRSRuleJsonType));
			if (crsRule != null) {
				crsRule.parse(ruleJson);
				return crsRule;
			}
		}
		return null;
	}

	/**
	 * Type names are compared ignoring case; unknown types give null, and the caller skips them.
	 */
	private CRSRule ruleForType(String type) {
		if (type != null) {
			if (type.equalsIgnoreCase(AUDCRSRuleJsonPriority))
				return new CRSRulePriority();
			if (type.equalsIgnoreCase(AUDCRSRuleJsonNormalize))
				return new CRSRuleNormalize();
		}
		return null;
	}


	// PUBLIC ======================================================================================

	public static CRSRules getInstance() {
		// The mutex ensures that concurrent first calls build only one instance.
		synchronized (_instanceMutex) {
			if (_instance == null) _instance = new CRSRules();
			return _instance;
		}
	}

	public void apply (Asset asset, AdSettings adSettings) {
		if (rulesByZone == null || rulesByZone.size() <= 0) return;

		// first apply DEFAULT rules
		ArrayList<CRSRule> zoneRules = rulesByZone.get(CRS_RULES_DEFAULT_KEY);
		if (zoneRules != null) {
			for (CRSRule rule : zoneRules) {
				if (canApplyRule(rule, adSettings)) rule.apply(asset);
			}
		}

		// second apply zone specific rules which will overwrite previous
		zoneRules = rulesByZone.get(Integer.toString(adSettings.getZoneId()));
		// Zone ids are looked up as decimal strings, so zone 1234 uses the key "1234". These rules
		// run after the default ones, so they act on sources already rewritten and may re-sort the
		// files.
		if (zoneRules != null) {
			for (CRSRule rule : zoneRules) {
				if (canApplyRule(rule, adSettings)) rule.apply(asset);
			}
		}
	}
}
