package com.dranotix.tickets.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.preference.PreferenceManager;

import com.dranotix.tickets.util.locale.LocaleDependencies;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;

/**
 * Helper class to deal with the locale.
 */
public class LocaleHelper {

    private static final String PREF_LOCALE = "presence_sdk_pref_locale";
    private static final String TAG = "Locale Helper";

    public static final String LOCALE_AUSTRALIA = "en-AU";
    public static final String LOCALE_MEXICO = "es-MX";
    public static final String LOCALE_UK = "en-GB";
    public static final String LOCALE_IE = "en-IE";
    public static final String LOCALE_SE = "sv-SE";
    public static final String LOCALE_NEW_ZEALAND = "en-NZ";

    private static final String TMX_HEADER_ACCEPT_LANGUAGE_VALUE = "en-us";

    /**
     * Get the ACCEPT-LANGUAGE header for the TMX Api calls. Convert a locale from
     * a form like "fr_CA" to one like "fr-CA".
     * If the default locale list is empty, "en-us" is used.
     */
    public static String getAcceptLanguageHeader() {
        LocaleList localeList = LocaleList.getDefault();
        ArrayList<String> languages = new ArrayList<>();

        if (!localeList.isEmpty()) {
            for (int i = 0; i < localeList.size(); i++) {
                // Locale.toString() joins language and country with "_", so "fr_CA" becomes
                // "fr-CA"; the header wants hyphens.
                languages.add(localeList.get(i).toString().replace("_", "-"));
            }
        } else {
            languages.add(TMX_HEADER_ACCEPT_LANGUAGE_VALUE);
        }

        // The header value is a JSON array string such as ["fr-CA","en-US"], in the device's
        // preference order.
        return new JSONArray(languages).toString();
    }

    /**
     * Save custom Locale in the prefs.
     */
    public static void saveForcedLocale(Context context, String customLocale) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(PREF_LOCALE, customLocale)
                .apply();
    }

    public static String getForcedLocale(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(PREF_LOCALE, null);
    }


    public static String getLocale(Context context) {
        String forcedLocale = getForcedLocale(context);
        // Only a forced locale containing "AU" is returned as is; any other forced locale is
        // ignored here and the device default applies.
        if(forcedLocale != null && forcedLocale.contains("AU")) {
            return forcedLocale;
        } else if (Locale.getDefault() != null && "AU".equals(Locale.getDefault().getCountry())) {
            // for locale Australia with any language
            return Locale.US.toString();
        } else if (Locale.getDefault() != null) {
            return Locale.getDefault().toString();
        }
        // Empty string only when there is no default locale at all.
        return "";
    }

    public static String getCountryISO() {
        return Locale.getDefault().getCountry();
    }

    /**
     * Determines which locale the context should use.
     * 1. If a forced locale is saved -> returns a context localized to it, unless it is en_US,
     * in which case the context is returned unchanged.
     * 2. If no forced locale is saved and the device country is AU -> returns a context
     * localized to Locale.US.
     * 3. Otherwise -> returns the context unchanged so the system locale applies.
     *
     * @return The context, localized where one of the cases above applies.
     */
    public static Context getLocalizedContextIfAvailable(Context context) {
        String localeStr = getForcedLocale(context);

        if (localeStr != null) {
            // this means developers "saveForcedLocale()" in prefs
            if (Locale.US.toString().equals(localeStr.replace("-", "_"))) {
                Log.e(TAG, "apigee forced 'en_US' locale - do not do that! This prevents user to"
                        + " switch locale on device");
            } else {
                Log.d(TAG, "LOCALE is FORCED:" + localeStr);
                // Any forced locale other than en_US wins over the device locale, including the AU
                // case below.
                context = getLocalizedContext(context, localeStr);
            }
        } else if (Locale.getDefault() != null && "AU".equals(Locale.getDefault().getCountry())) {
            // for locale Australia with any language
            context = getLocalizedContext(context, Locale.US.toString());
        }
        return context;
    }
    
    private static Context getLocalizedContext(Context context, String localeStr) {
        Locale localeObj;
        // The forced value is split on "-" only, so "fr_CA" yields the single part "fr_CA" and
        // becomes a language-only Locale. Parts past the second, as in "zh-Hant-TW", are dropped.
        String[] localeParams = localeStr.split("-");
        if (localeParams.length > 1) {
            localeObj = new Locale(localeParams[0], localeParams[1]);
        } else {
            localeObj = new Locale(localeParams[0]);
        }
        
        Resources resources = context.getResources();
        // The configuration is copied so the shared resources configuration is not changed; only
        // the returned context carries the new locale.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(localeObj);
        return context.createConfigurationContext(configuration);
    }

    /**
     * Formats the valid Locale for web use. The format looks like: "en-us"
     */
    public static String getLocaleForWeb(Context context) {
        return new LocaleDependencies(context).getGetLocale().determineValidLocale().toString()
                .toLowerCase().replace("_", "-");
    }
}
