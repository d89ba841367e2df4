package com.belravel.common.android.ads;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ads the ad server gives one page (JSON): banner ads (one chosen by bannerIndex), the
 * sponsor bar, full-page ads shown at most once per interval, inline and slideshow ads placed
 * in lists, and the config (DFP parameters, prerolls).
 */
public class AdsData {

    /** One ad. */
    public static class Ad {
        public String id;
        public String type;
        public String title;
        public String image_url;
        public String clickthrough_url;
        public String web_ad_url;
        public String doubleclick_id;
        public String analytics_name;
        public String full_page_type;
        public int height;
        public int width;
        public boolean persistent;
        public String resourceMajor;
        /** Markup of a web ad shown in place of web_ad_url. */
        public String html;
        /** Where a sponsor bar ad goes: "TOP" or the bottom bar. */
        public String position;
        /** DFP custom targeting sent with this ad's request (its "%YCADSLOT%" values name the slot). */
        public Dfp dfpCustomParametersMapping;

        /** True when the ad has nothing to show (no image, page, markup or DFP unit). */
        public boolean isBlank() {
            return isEmpty(image_url) && isEmpty(web_ad_url) && isEmpty(html) && isEmpty(doubleclick_id);
        }

        /** True when the sponsor bar ad belongs in the top bar. */
        public boolean isSponsorBarOnTop() {
            return "TOP".equalsIgnoreCase(position);
        }

        private static boolean isEmpty(String s) {
            return s == null || s.trim().isEmpty();
        }

        /** True when the server gave the ad's height. */
        public boolean hasNetworkHeight() {
            return height > 0;
        }

        public void setResourceMajor(String resourceMajor) {
            this.resourceMajor = resourceMajor;
        }
    }

    /** Ads placed in a list: the first at starting_index, then one every frequency rows. */
    public static class InlineAds {
        public Ad[] ads = new Ad[0];
        public int starting_index;
        public int frequency;

        public boolean isEmpty() {
            return ads == null || ads.length == 0;
        }
    }

    /** Full-page ads and the least time (ms) between two of them on a page. */
    public static class FullPageAds {
        public long interval;
        public List<Ad> ads = new ArrayList<>();

        public int size() {
            return ads == null ? 0 : ads.size();
        }

        public Ad get(int index) {
            return ads.get(index);
        }
    }

    /** The sponsor shown on a game (by game id). */
    public static class GameSponsor {
        public String id;
        public String game_id;
        public String image_url;
        public String clickthrough_url;
    }

    public static class Dfp {
        public String ad_unit_id;
        public Map<String, List<String>> custom_parameters = new HashMap<>();
    }

    public static class Config {
        public Dfp dfp;
        public PrerollConfig preroll;
    }

    public Config config;
    public Ad[] ads;
    @SerializedName("banner_index")
    public int bannerIndex;
    public Ad sponsor;
    @SerializedName("full_page_ads")
    public FullPageAds fullPageAds;
    @SerializedName("full_page_index")
    public int fullPageIndex;
    @SerializedName("inline_ads")
    public InlineAds inlineAds;
    @SerializedName("slideshow_ads")
    public InlineAds slideshowAds;
    public GameSponsor[] game_sponsors;
    public Ad watermark;

    /** Replaces the DFP custom parameters named in overrides with the given values. */
    public void overrideDFPCustomParameters(Map<String, String> overrides) {
        if (config == null || config.dfp == null || overrides == null) {
            return;
        }
        if (config.dfp.custom_parameters == null) {
            config.dfp.custom_parameters = new HashMap<>();
        }
        for (Map.Entry<String, String> e : overrides.entrySet()) {
            List<String> values = new ArrayList<>();
            values.add(e.getValue());
            config.dfp.custom_parameters.put(e.getKey(), values);
        }
    }
}
