/*
 * Builds team logo image URLs and looks up team colors from static tables that init fills from an
 * XML league config. A logo URL is the resource directory, the file prefix, the lowercase team
 * name, a background suffix and ".png". The color getters uppercase the key and fall back to
 * black. After multiLeagueInit, URL and color calls first read Config.getCurrentOverrideLeague().
 * When that names a league registered through addLeague, they use that league's own directory,
 * prefix and color tables. init must run first because it creates the tables and sets the URL
 * parts, and multiLeagueInit must run before addLeague.
 */
package com.belravel.nba.mobile.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import com.belravel.common.android.ui.menu.side.ExpandableNavigationMenu;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.ResourceCache;
import com.belravel.common.android.util.ThumbnailCache;
import com.belravel.common.android.util.config.ConfigLoader;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.util.HashMap;
import java.util.Locale;

public class LogoFactory {
	
	/**
	 * Per-league logo directory, file prefix and tricode color tables, stored by addLeague under
	 * its league code and chosen when Config.getCurrentOverrideLeague() returns that code.
	 */
	private static class LeagueLogoConfig {
		public final String league, configName, resUrl, filePrefix;
		
		public final HashMap<String, String> leaguePrimaryColors;
		public final HashMap<String, String> leagueSecondaryColors;
		
		public LeagueLogoConfig(String league, String configName, String resUrl, String filePrefix) {
			this.league = league;
			this.configName = configName;
			this.resUrl = resUrl;
			this.filePrefix = filePrefix;
			
			this.leaguePrimaryColors = new HashMap<String, String>();
			this.leagueSecondaryColors = new HashMap<String, String>();
		}
		
		/**
		 * Fills this league's tricode tables from the named config. The LogoId tables passed are
		 * the class-wide ones, so a config with teams directly under its root also adds its LogoId
		 * colors to the shared tables, which init must already have created.
		 */
		public void init() {
			Node rootNode = ConfigLoader.retrieveConfig(configName);
			
			LogoFactory.loadColorHashesFromNode(rootNode, leaguePrimaryColors, leagueSecondaryColors, primaryColorsLogoId, secondaryColorsLogoId);
		}
	}
	
	private static final String FILE_EXTENSION = ".png";
	
	private static final String MLS_RESOURCE_URL = "https://logo-assets.example/mls/shared/logos/mls_";
	private static final String NBA_RESOURCE_URL = "https://logo-assets.example/nba/shared/logos/nba_";
	private static final String WNBA_RESOURCE_URL = "https://logo-assets.example/wnba/shared/logos/wnba_";
	private static final String NBAD_RESOURCE_URL = "https://logo-assets.example/nba/shared/logos/nbad_";
	private static final String CFL_RESOURCE_URL = "https://logo-assets.example/cfl/logos/cfl_";
	private static final String NHL_RESOURCE_URL = "https://logo-assets.example/nhl/shared/logos/nhl_";
	private static final String NFL_RESOURCE_URL = "https://logo-assets.example/nfl/logos/nfl_";
	private static final String NRL_RESOURCE_URL = "https://nrl-assets.example/shared/logos/nrl_";
	private static final String NBL_RESOURCE_URL = "https://nbl-assets.example/shared/logos/nbl_";
	private static final String NRL_VODWAR_RESOURCE_URL = "https://nrl-assets.example/shared/logos/vod_";
	private static final String ALF_RESOURCE_URL = "https://afl-assets.example/shared/logos/afl_";
	private static final String RU_RESOURCE_URL = "https://au-assets.example/ru/shared/logos/";
	
	/**
	 * Set by multiLeagueInit and never cleared in this class; most URL and color calls branch on
	 * it.
	 */
	private static boolean isMultiLeague = false;
	
	/**
	 * Keyed by the league code passed to addLeague; null until multiLeagueInit runs.
	 */
	private static HashMap<String, LeagueLogoConfig> leagueTeamMap;
	
	/**
	 * Keys are uppercase TriCode or LogoId attribute values, and values are hex colors with the
	 * '#' removed, such as "007A33"; each init call creates them anew.
	 */
	private static HashMap<String, String> primaryColors,  secondaryColors, primaryColorsLogoId, secondaryColorsLogoId;
	
	/**
	 * Directory and file prefix at the start of every single-league logo URL; only init sets them.
	 */
	private static String RESOURCE_URL;
	private static String FILE_PREFIX;
	
	/**
	 * Strips a three-letter NFL or NBA prefix, so "NBABOS" gives "BOS"; any other id gives an
	 * empty string, and a null id throws.
	 */
	public static String getTeamTricode(String id) {
		if (id.startsWith("NFL") || id.startsWith("NBA")) {
			return id.substring(3);
		}
		return "";
	}

	/**
	 * Creates a fresh league map, so leagues added before this call are dropped.
	 */
	public static void multiLeagueInit() {
		LogoFactory.isMultiLeague = true;
		LogoFactory.leagueTeamMap = new HashMap<String, LeagueLogoConfig>();
	}
	
	/**
	 * Loads the league's colors immediately, so its config must be retrievable now; adding the
	 * same league code again replaces the earlier entry.
	 */
	public static void addLeague(String league, String configName, String resUrl, String filePrefix) {
		LeagueLogoConfig conf = new LeagueLogoConfig(league, configName, resUrl, filePrefix);
		conf.init();
		
		leagueTeamMap.put(league, conf);
	}

	private static void loadColorHashesFromNode(Node rootNode,
			HashMap<String, String> primaryColors, HashMap<String, String> secondaryColors, HashMap<String, String> primaryColorsLogoId, HashMap<String, String> secondaryColorsLogoId) {
		// Two layouts are read: teams grouped under Division nodes fill only the tricode tables,
		// while teams directly under the root also fill the LogoId tables. TriCode "bos" with
		// PrimaryColor "#007A33" stores key "BOS" with value "007A33", and a repeated key keeps
		// the last team's value.
		if (rootNode.hasChildWithName("Division")) {
			for (Node divNode : rootNode.getChildrenWithName("Division")) {
				for (Node teamNode : divNode.getChildrenWithName("Team")) {
					primaryColors.put(teamNode
							.getAttributeWithName("TriCode").toUpperCase(Locale.US), teamNode
							.getAttributeWithName("PrimaryColor").replaceAll("#", ""));
					secondaryColors.put(teamNode
							.getAttributeWithName("TriCode").toUpperCase(Locale.US), teamNode
							.getAttributeWithName("SecondaryColor").replaceAll("#", ""));
				}
			}
		} else {
			for (Node teamNode : rootNode.getChildrenWithName("Team")) {
				primaryColors.put(teamNode
						.getAttributeWithName("TriCode").toUpperCase(Locale.US), teamNode
						.getAttributeWithName("PrimaryColor").replaceAll("#", ""));
				secondaryColors.put(teamNode
						.getAttributeWithName("TriCode").toUpperCase(Locale.US), teamNode
						.getAttributeWithName("SecondaryColor").replaceAll("#", ""));
				
				primaryColorsLogoId.put(teamNode
						.getAttributeWithName("LogoId").toUpperCase(Locale.US), teamNode
						.getAttributeWithName("PrimaryColor").replace("#", ""));
				secondaryColorsLogoId.put(teamNode
						.getAttributeWithName("LogoId").toUpperCase(Locale.US), teamNode
						.getAttributeWithName("SecondaryColor").replace("#", ""));
			}
		}
	}
	
	public static void init(final Context context) {
		// Creating new tables here discards colors from any earlier init call.
		primaryColors = new HashMap<String, String>();
		secondaryColors = new HashMap<String, String>();
		primaryColorsLogoId = new HashMap<String, String>();
		secondaryColorsLogoId = new HashMap<String, String>();
		Node rootNode = ConfigLoader.retrieveConfig(context.getString(R.string.league_teams_config_name));
		loadColorHashesFromNode(rootNode, primaryColors, secondaryColors, primaryColorsLogoId, secondaryColorsLogoId);
		DLog.v(primaryColors.keySet().toString());
		
		
	    // Override the logo URL according to the logo_base_url string resource, if any
		RESOURCE_URL = context.getString(R.string.league_logo_directory);
	    FILE_PREFIX = context.getString(R.string.league_logo_file_prefix);
	    if (ResourceCache.retrieveStringResourceId(context,"logo_base_url") != 0) {
	        RESOURCE_URL = context.getString(ResourceCache.retrieveStringResourceId(context, "logo_base_url"));
	    }
	    
	    // Checked last, so in an NBAD league app this directory wins even over logo_base_url.
	    if (Config.isNBADLeagueApp())	RESOURCE_URL = NBAD_RESOURCE_URL;
	    
		// Runs after RESOURCE_URL and FILE_PREFIX are set. Passing "%s" as the name leaves a
		// format placeholder, such as directory + prefix + "%s_dark.png", for the menu to fill
		// with each team's name.
		ExpandableNavigationMenu.teamIconUrlFormatString = LogoFactory.logoUrl("%s", BackgroundType.DARK);
	}

	public static enum BackgroundType {
		LIGHT, DARK, FLAG, WORDMARK, ALT;
		
		/**
		 * Each of the five constants returns inside the switch; a null type throws when switched
		 * on.
		 */
		public static String toFileNameString(BackgroundType type) {
			switch (type) {
			case DARK:
				return "_dark";
			case LIGHT:
				return "_light";
			case FLAG:
				return "_flag";
			case WORDMARK:
				return "_word";
			case ALT:
				return "_alt";
			}
			return "_light";
		}
	}

	private static String assembleUrl(String baseName, BackgroundType backgroundType) {
		// With baseName "bos" and LIGHT the result is RESOURCE_URL + FILE_PREFIX +
		// "bos_light.png". Callers lowercase the name first, and init must have run, because a
		// null part would be appended as the text "null".
		StringBuilder builder = new StringBuilder(100);
		builder.append(RESOURCE_URL).append(FILE_PREFIX).append(baseName).append(BackgroundType.toFileNameString(backgroundType)).append(FILE_EXTENSION);
		return builder.toString();
	}
	
	public static void logoForTriCode(final String triCode, final BackgroundType backgroundType, final Handler mainThreadHandler, final ImageCache.ImageCacheListener imageListener, final Object userData) {
		// Despite its name, this holds the full logo URL, which is also the cache key.
		String baseName;
		if (isMultiLeague) {
			baseName = leageLogoUrl(triCode.toLowerCase(Locale.US), backgroundType);
		} else {
			baseName = assembleUrl(triCode.toLowerCase(Locale.US), backgroundType);
		}
		
		// On a cache hit the listener is called at once on the calling thread. Otherwise
		// ThumbnailCache.retreiveImage receives the handler, listener and userData to obtain the
		// image.
		if (ThumbnailCache.containsImageForUrl(baseName)) {
			imageListener.onImageRetreived(baseName, ThumbnailCache.cachedImageForUrl(baseName), userData);
		} else {
			ThumbnailCache.retreiveImage(mainThreadHandler, baseName, imageListener, userData);
		}		
	}

	
	/* Return logo url for the given name and background; an empty name maps to the blank logo */
	public static String logoUrl(String baseName, BackgroundType backgroundType) {
		// A null name throws here. Because the name is non-empty from this point, single-league
		// mode always returns an assembled URL. Multi-league mode can still return "" when the
		// override league is not registered.
		if (baseName.isEmpty() || baseName.equalsIgnoreCase(""))	baseName = "blank";
		
		if (isMultiLeague) {
			return leageLogoUrl(baseName.toLowerCase(Locale.US), backgroundType);
		} else {
			String imageURL = "";
			if (!TextUtils.isEmpty(baseName))
				imageURL = assembleUrl(baseName.toLowerCase(Locale.US), backgroundType);
			return imageURL;
		}
	}

	public static void antiAliasLogo(final ImageView imageView) {
		// Only BitmapDrawable images are handled: any other drawable type fails the cast, while a
		// missing drawable is skipped.
		final BitmapDrawable bd = (BitmapDrawable) imageView.getDrawable();
		if (bd != null)	bd.setAntiAlias(true);
	}

	public static boolean hasPrimaryColorForTriCode(String triCode) {
		if (isMultiLeague) {
			return hasLeaguePrimaryColorForTricode(triCode);
		} else {
			// Exact key match against uppercase keys, so a lowercase tricode gives false here even
			// though the color getters would find it.
			return primaryColors.containsKey(triCode);
		}
	}
	
	public static boolean hasPrimaryColorForLogoId(final String logoId) {
		// Exact match on the LogoId table, whatever the multi-league setting.
		return primaryColorsLogoId.containsKey(logoId);
	}
	
	public static boolean hasSecondaryColorForLogoId(final String logoId) {
		return secondaryColorsLogoId.containsKey(logoId);
	}

	public static String primaryColorForTriCode(final String triCode) {
		if (isMultiLeague) {
			return leaguePrimaryColorForTricode(triCode);
		} else {
			return colorForTriCodeInternal(triCode, primaryColors);
		}
	}
	
	/**
	 * Returns a parsed ARGB int rather than hex text; a missed or failed lookup gives opaque black
	 * 0xFF000000.
	 */
	public static int primaryColorIntForTriCode(final String triCode) {
		if (isMultiLeague) {
			return leaguePrimaryColorIntForTricode(triCode);
		} else {
			return colorIntForTricodeInternal(triCode, primaryColors);
		}
	}

	public static String primaryColorForLogoId(final String logoId) {
		if (isMultiLeague) {
			return leaguePrimaryColorForTricode(logoId);
		} else {
			return colorForTriCodeInternal(logoId, primaryColorsLogoId);
		}
	}

	public static int primaryColorIntForLogoId(final String logoId) {
		if (isMultiLeague) {
			return leaguePrimaryColorIntForTricode(logoId);
		} else {
			return colorIntForTricodeInternal(logoId, primaryColorsLogoId);
		}
	}
	
	public static String primarColorForLogoId(final String logoId) {
		if (isMultiLeague) {
			return leaguePrimaryColorForTricode(logoId);
		} else {
			return colorForTriCodeInternal(logoId, primaryColorsLogoId);
		}
	}
	
	public static String secondaryColorForLogoId(final String logoId) {
		if (isMultiLeague) {
			return leagueSecondaryColorForTricode(logoId);
		} else {
			return colorForTriCodeInternal(logoId, secondaryColorsLogoId);
		}
	}
	
	public static String secondaryColorForTriCode(final String triCode) {
		if (isMultiLeague) {
			return leagueSecondaryColorForTricode(triCode);
		} else {
			return colorForTriCodeInternal(triCode, secondaryColors);
		}
	}
	
	public static int secondaryColorIntForTriCode(final String alphaNumericcTri) {
		if (isMultiLeague) {
			return leagueSecondaryColorIntForTricode(alphaNumericcTri);
		} else {
			return colorIntForTricodeInternal(alphaNumericcTri, secondaryColors);
		}
	}
	
	//Multi League Methods
	private static String leageLogoUrl(String baseName, BackgroundType backgroundType) {
		// An empty name gives "", and so does an override league not registered with addLeague.
		// With no override league the single-league directory and prefix are used; otherwise the
		// league's own resUrl and filePrefix take the same suffix and extension.
		String leagueCode = Config.getCurrentOverrideLeague();
		
		if (!TextUtils.isEmpty(baseName)) {
			if (!TextUtils.isEmpty(leagueCode)) {
				if (leagueTeamMap.containsKey(leagueCode)) {
					LeagueLogoConfig conf = leagueTeamMap.get(leagueCode);
					
					StringBuilder builder = new StringBuilder(100);
					builder.append(conf.resUrl).append(conf.filePrefix).append(baseName).append(BackgroundType.toFileNameString(backgroundType)).append(FILE_EXTENSION);
					
					return builder.toString();
				} else {
					return "";
				}
			} else {
				return assembleUrl(baseName, backgroundType);
			}
		} else {
			return "";
		}
	}
	
	private static boolean hasLeaguePrimaryColorForTricode(String triCode) {
		String leagueCode = Config.getCurrentOverrideLeague();
		
		if (TextUtils.isEmpty(leagueCode)) {
			return secondaryColors.containsKey(triCode);
		} else {
			if (leagueTeamMap.containsKey(leagueCode)) {
				return leagueTeamMap.get(leagueCode).leaguePrimaryColors.containsKey(triCode);
			} else {
				return false;
			}
		}
	}
	
	private static String leaguePrimaryColorForTricode(String triCode) {
		// With no override league the single-league tables answer. A league code with no
		// registered entry gives black without any lookup.
		String leagueCode = Config.getCurrentOverrideLeague();
		
		if (TextUtils.isEmpty(leagueCode)) {
			return colorForTriCodeInternal(triCode, primaryColors);
		} else {
			if (leagueTeamMap.containsKey(leagueCode)) {
				return colorForTriCodeInternal(triCode, leagueTeamMap.get(leagueCode).leaguePrimaryColors);
			} else {
				//black is a useful fallback when color is not found
				return "000000";
			}
		}
	}
	
	private static int leaguePrimaryColorIntForTricode(String triCode) {
		// 0xFF000000 is opaque black, matching the "000000" fallback of the text lookups.
		String leagueCode = Config.getCurrentOverrideLeague();
		
		if (TextUtils.isEmpty(leagueCode)) {
			return colorIntForTricodeInternal(triCode, primaryColors);
		} else {
			if (leagueTeamMap.containsKey(leagueCode)) {
				LeagueLogoConfig conf = leagueTeamMap.get(leagueCode);
				return colorIntForTricodeInternal(triCode, conf.leaguePrimaryColors);
			} else {
				//black is a useful fallback when color is not found
				return 0xFF000000;
			}
		}
	}
	
	private static String leagueSecondaryColorForTricode(String triCode) {
		String leagueCode = Config.getCurrentOverrideLeague();
		
		if (TextUtils.isEmpty(leagueCode)) {
			return colorForTriCodeInternal(triCode, secondaryColors);
		} else {
			if (leagueTeamMap.containsKey(leagueCode)) {
				LeagueLogoConfig conf = leagueTeamMap.get(leagueCode);
				return colorForTriCodeInternal(triCode, conf.leagueSecondaryColors);
			} else {
				//black is a useful fallback when color is not found
				return "000000";
			}
		}
	}
	
	private static int leagueSecondaryColorIntForTricode(String triCode) {
		// Same branching as the primary int lookup, but reading the secondary tables.
		String leagueCode = Config.getCurrentOverrideLeague();
		
		if (TextUtils.isEmpty(leagueCode)) {
			return colorIntForTricodeInternal(triCode, secondaryColors);
		} else {
			if (leagueTeamMap.containsKey(leagueCode)) {
				LeagueLogoConfig conf = leagueTeamMap.get(leagueCode);
				return colorIntForTricodeInternal(triCode, conf.leagueSecondaryColors);
			} else {
				//black is a useful fallback when color is not found
				return 0xFF000000;
			}
		}
	}

	private static String colorForTriCodeInternal(final String triCode, final HashMap<String, String> colors) {
		try {
			// Returns the stored hex text without '#'; a missing key gives "000000".
			if (colors.containsKey(triCode.toUpperCase(Locale.US))) {
				return colors.get(triCode.toUpperCase(Locale.US));
			} else {
				//black is a useful fallback when color is not found
				return "000000";
			}
		} catch (Exception e) {
			// Any exception, such as from a null tricode or a table that init has not created, is
			// logged and also gives black.
			DLog.e("Error looking up primary color for tri: " + triCode, e);
			return "000000";
		}
	}
	
	private static int colorIntForTricodeInternal(final String triCode, final HashMap<String, String> colors) {
		try {
			int colorInt;
			if (colors.containsKey(triCode.toUpperCase(Locale.US))) {
				// The '#' removed while loading is put back before parsing, so "007A33" becomes
				// "#007A33" and then 0xFF007A33; six hex digits give an opaque color.
				String colorStr = colors.get(triCode.toUpperCase(Locale.US)).toUpperCase(Locale.US);
				colorInt = Color.parseColor(colorStr.startsWith("#") ? colorStr : "#" + colorStr);
			} else {
				//black is a useful fallback when color is not found
				colorInt = 0xFF000000;
			}
			
			return colorInt;
		} catch (Exception e) {
			// Unparsable color text makes Color.parseColor throw IllegalArgumentException, which
			// ends here as opaque black.
			DLog.e("Error looking up primary color for tri: " + triCode, e);
			return 0xFF000000;
		}
	}

	/**
	 * Returns DARK when the weighted sum exceeds 186; for example pure white gives 255*0.299 +
	 * 255*0.587 + 255*0.114 = 255, so DARK.
	 */
	public static BackgroundType backgroundTypeForColor(int color) {
		// Alpha is ignored. Mid gray 128,128,128 sums to 128, which is not above 186, so it gives
		// LIGHT, as does black at 0.
		double gray = ((double)Color.red(color)) * 0.299 + ((double)Color.green(color)) * 0.587 + ((double)Color.blue(color)) * 0.114;
		if(gray > 186.0) {
			return BackgroundType.DARK;
		} else {
			return BackgroundType.LIGHT;
		}
	}
}
