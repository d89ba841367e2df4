/*
 * Builds string matchers from JSON rule objects and holds their shared state and host extraction.
 * The factory reads the "matches" code, looks up the subclass for it, creates that subclass, then
 * fills item and values from the same JSON. Each subclass overrides matches to test a MediaFile
 * source or a String against values, reducing it to its host first when item is "host". A missing
 * or unrecognised code gives the matcher that accepts everything.
 */
package com.zaltaria.ads.repackaging;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

abstract class CRSRuleMatcher
{
	// PROPERTIES ==================================================================================

	protected static final String CRSRULE_JSON_ITEM = "item";
	protected static final String CRSRULE_JSON_ITEM_HOST = "host";
	protected static final String CRSRULE_JSON_MATCHES = "matches";
	protected static final String CRSRULE_JSON_VALUES = "values";
	private static final String CRSRULE_MATCHER_STRING_CONTAINS = "co";
	private static final String CRSRULE_MATCHER_STRING_ENDS_WITH = "ew";
	private static final String CRSRULE_MATCHER_STRING_EQUALS = "eq";
	private static final String CRSRULE_MATCHER_STRING_NOT_CONTAINS = "nc";
	private static final String CRSRULE_MATCHER_STRING_NOT_EQUALS = "ne";
	private static final String CRSRULE_MATCHER_STRING_STARTS_WITH = "sw";
	/**
	 * Each listed class is created through newInstance, so every subclass here needs an accessible
	 * no-argument constructor.
	 */
	private static final Map<String, Class> _messageMatcherDictionary =
		new HashMap<String, Class>() {{
			put(CRSRULE_MATCHER_STRING_EQUALS, CRSRuleMatcherEquals.class);
			put(CRSRULE_MATCHER_STRING_NOT_EQUALS, CRSRuleMatcherNotEquals.class);
			put(CRSRULE_MATCHER_STRING_CONTAINS, CRSRuleMatcherContains.class);
			put(CRSRULE_MATCHER_STRING_NOT_CONTAINS, CRSRuleMatcherNotContains.class);
			put(CRSRULE_MATCHER_STRING_STARTS_WITH, CRSRuleMatcherStartsWith.class);
			put(CRSRULE_MATCHER_STRING_ENDS_WITH, CRSRuleMatcherEndsWith.class);
		}};

	/**
	 * Lowercased on read; null when the JSON has no "item", and then matchers test the whole
	 * string.
	 */
	protected String item;
	protected ArrayList<Object> values;


	// PUBLIC / PROTECTED ==========================================================================

	protected static CRSRuleMatcher ruleMatcherWithJsonObject(JSONObject json) {
		// find match class
		String match = "UNKNOWN";
		try { match = json.getString(CRSRULE_JSON_MATCHES); }
		catch (JSONException e) { }
		Class<? extends CRSRuleMatcher> cls = _messageMatcherDictionary.get(match);
		if (cls == null) cls = CRSRuleMatcherUnknown.class;

		// instansiate class from match
		CRSRuleMatcher ruleMatcher = null;
		// If instantiation fails the method returns null, so callers must handle a null matcher.
		try { ruleMatcher = cls.newInstance(); }
		catch (InstantiationException | IllegalAccessException e) { }

		// parse JSON data
		if (ruleMatcher != null) {
			// read item value
			try { ruleMatcher.item = json.getString(CRSRULE_JSON_ITEM).toLowerCase(); }
			catch (JSONException | NullPointerException e) { }
			// read values array
			try {
				// The list is created before the array is read, so a missing "values" leaves an
				// empty list rather than null and the loops find no match. Entries are kept as raw
				// JSON values, and the subclasses skip any that are not strings.
				ruleMatcher.values = new ArrayList<>();
				JSONArray valuesArray = json.getJSONArray(CRSRULE_JSON_VALUES);
				for (int i = 0, l = valuesArray.length(); i < l; i++)
					ruleMatcher.values.add(valuesArray.get(i));
			} catch (JSONException e) { }
		}

		return ruleMatcher;
	}

	protected String hostFromURLString(String urlString) {
		String host;
		try {
			URI uri = new URI(urlString);
			host = uri.getHost();
			if (host != null && host.startsWith("www.")) {
				host = host.substring(4);
			}
		}
		catch (URISyntaxException e) {
			host = urlString;
		}
		return host;
	}

	protected boolean matches(Object object) {
		return false;
	}
}
