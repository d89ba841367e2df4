/*
 * Holds the constants the player shares: screen size and player type enums, version strings,
 * configuration and Aspen parameter keys, log levels, caption formats, playback states and ad
 * positions. It has only static final fields and nested enums, with no state and no methods.
 * ConfigLoader reads APPLICATION_NAME and PLAYER_VERSION from here when it first initializes
 * Aspen.
 */
package com.valdano.android;

public class PlayerConstants {

	/**
	 * Lowercase constant names make name() return the lowercase text directly, and declaration
	 * order gives ordinals from xlarge at 0 to unknown at 4.
	 */
	public enum ScreenSize {
		xlarge, large, normal, small, unknown
	}

	public enum PlayerType {
		NEXSTREAM, PRIMETIME
	}
	
	/**
	 * The placeholder used when a value is not available, followed by the two network type values.
	 */
	public final static String VALUE_NOT_AVAILABLE = "N/A";
	public final static String VALUE_NETWORK_TYPE_WIFI = "wifi";
	public final static String VALUE_NETWORK_TYPE_CELL = "cellular";

	/**
	 * ConfigLoader.setAppConfiguration passes APPLICATION_NAME and PLAYER_VERSION to
	 * AspenInitConfig on its first call, so changing either changes what Aspen is initialized
	 * with.
	 */
	public final static String APPLICATION_NAME = "cvp";
	public final static String PLAYER_NAME = "Android CVP Player";
	public final static String PLAYER_VERSION = "1.3.21.0";
	public final static String NEXPLAYER_VERSION = "6.58.2.670";
	public final static String PRIMETIME_VERSION = "1.4.34.1702";
	
	public final static String PLAYER_VIDEO_META_NAME_IS_LIVE = "isLive";

	/**
	 * The string values are the lookup keys and String comparison is case sensitive, so a constant
	 * can be renamed freely, but editing its value, such as dataSrc, changes the key itself.
	 */
	public final static String PLAYER_CONFIG_PLUGINS = "plugins";
	public final static String PLAYER_CONFIG_SEEK = "seek";
	public final static String PLAYER_CONFIG_DATA_SRC = "dataSrc";
	public final static String PLAYER_CONFIG_DATA_SRC_FILE_SELECTION = "androidFileSelection";
	public final static String PLAYER_CONFIG_FW_AD_SECTION = "adSection";
	public final static String PLAYER_CONFIG_FW_AD_VIDEO_ASSET_ID = "adVideoAssetId";
	public final static String PLAYER_CONFIG_VIDEO_SRC = "videoSrc";
	public final static String PLAYER_CONFIG_MVPD_ID = "mvpdId";
	public final static String PLAYER_CONFIG_MAX_BITRATE = "maxBitrate";
	public final static String PLAYER_CONFIG_DISABLE_PREROLL = "disablePreroll";
	public final static String PLAYER_CONFIG_CC_PREVIEW_COPY = "ccPreviewCopy";

	/**
	 * Keys for per-play settings; the seven Youbora entries split tags into properties, device,
	 * network, media, extra params, ads and root groups.
	 */
	public final static String PLAY_CONFIG_OVERRIDES = "playConfigOverrides";
	public final static String PLAY_CONFIG_CONVIVA_TAGS = "playConfigConvivaTags";
	public final static String PLAY_CONFIG_TOKEN_PARAMS = "tokenParams";
	public final static String PLAY_CONFIG_YOUBORA_PROPERTIES_TAGS = "playConfigYouboraPropertiesTags";
	public final static String PLAY_CONFIG_YOUBORA_DEVICE_TAGS = "playConfigYouboraDeviceTags";
	public final static String PLAY_CONFIG_YOUBORA_NETWORK_TAGS = "playConfigYouboraNetworkTags";
	public final static String PLAY_CONFIG_YOUBORA_MEDIA_TAGS = "playConfigYouboraMediaTags";
	public final static String PLAY_CONFIG_YOUBORA_EXTRA_PARAMS_TAGS = "playConfigYouboraExtraParamsTags";
	public final static String PLAY_CONFIG_YOUBORA_ADS_TAGS = "playConfigYouboraAdsTags";
	public final static String PLAY_CONFIG_YOUBORA_ROOT_TAGS = "playConfigYouboraRootTags";

	/**
	 * Aspen parameter names; ASPEN_PARAM_AD_SECTION has the same value, adSection, as
	 * PLAYER_CONFIG_FW_AD_SECTION.
	 */
	public final static String ASPEN_PARAM_APPLICATION_VERSION = "applicationVersion";
	public final static String ASPEN_PARAM_PLAYER_VERSION = "playerVersion";
	public final static String ASPEN_PARAM_APPLICATION_NAME = "applicationName";
	public final static String ASPEN_PARAM_DEVICE_TYPE = "deviceType";
	public final static String ASPEN_PARAM_DEVICE_MODEL = "deviceModel";
	public final static String ASPEN_PARAM_DEVICE_NAME = "deviceName";
	public final static String ASPEN_PARAM_DEVICE_VERSION = "deviceVersion";
	public final static String ASPEN_PARAM_OS_NAME = "osName";
	public final static String ASPEN_PARAM_OS_VERSION = "osVersion";
	public final static String ASPEN_PARAM_PLATFORM_NAME = "platformName";
	public final static String ASPEN_PARAM_PLATFORM_VERSION = "platformVersion";

	public final static String ASPEN_PARAM_AD_API = "adApi";
	public final static String ASPEN_PARAM_AD_SERVER_ROOT_URL = "adServerRootUrl";
	public final static String ASPEN_PARAM_AD_NETWOR_ID = "adNetworkId";
	public final static String ASPEN_PARAM_AD_VIDEO_NETWOR_ID = "adVideoNetworkId";
	public final static String ASPEN_PARAM_AD_PLAYER_PROFILE = "adPlayerProfile";
	public final static String ASPEN_PARAM_AD_SECTION = "adSection";
	public final static String ASPEN_PARAM_AD_SENSITIVE_FALLBACK_ID = "sensitiveFallbackId";

	public final static String ASPEN_PARAM_CONTAINER_NAME = "containerName";
	public final static String ASPEN_PARAM_CONTAINER_VERSION = "containerVersion";
	public final static String ASPEN_PARAM_CONTAINER_CONTEXT = "containerContext";
	public final static String ASPEN_PARAM_PLAYER_CONTEXT = "playerContext";
	public final static String ASPEN_PARAM_CONTAINER_CONFIG_URL = "containerConfigUrl";
	public final static String ASPEN_PARAM_PLAYER_CONFIG_URL = "playerConfigUrl";

	/**
	 * Log tags in the document, such as CVP_ConfigLoader and CVP_ErrorNode, begin with this
	 * prefix.
	 */
	public final static String TAG_PREFIX = "CVP_";

	/**
	 * Levels are ordered ints: -1 means none, 0 standard, and 1 to 4 are the numbered levels.
	 */
	public final static int NEXPLAYER_LOG_NONE = -1;
	public final static int NEXPLAYER_LOG_STANDARD = 0;
	public final static int NEXPLAYER_LOG_LEVEL_1 = 1;
	public final static int NEXPLAYER_LOG_LEVEL_2 = 2;
	public final static int NEXPLAYER_LOG_LEVEL_3 = 3;
	public final static int NEXPLAYER_LOG_LEVEL_4 = 4;

	public final static String CAPTION_FORMAT_608 = "608";
	public final static String CAPTION_FORMAT_WEBVTT = "webvtt";

	// player states
	// playback states
	public final static int PLAYER_STATE_NONE = 0;
	/**
	 * States run from 0 to 6, with buffering begin and end kept as two separate states instead of
	 * one flag.
	 */
	public final static int PLAYER_STATE_CLOSED = 1;
	public final static int PLAYER_STATE_STOP = 2;
	public final static int PLAYER_STATE_PLAY = 3;
	public final static int PLAYER_STATE_PAUSE = 4;
	public final static int PLAYER_STATE_BUFFERING_BEGIN = 5;
	public final static int PLAYER_STATE_BUFFERING_END = 6;

	/**
	 * Declared out of order, but the values follow playback order: preroll 10, midroll 11,
	 * postroll 12. The string ad types below name the same three positions.
	 */
	public static final int ADS_POSITION_PREROLL = 10;
	public static final int ADS_POSITION_POSTROLL = 12;
	public static final int ADS_POSITION_MIDROLL = 11;
	
	public static final String AD_TYPE_PREROLL = "preroll";
	public static final String AD_TYPE_MIDROLL = "midroll";
	public static final String AD_TYPE_POSTROLL = "postroll";
}
