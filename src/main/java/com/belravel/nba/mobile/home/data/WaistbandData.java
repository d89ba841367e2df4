/*
 * Parses a waistband node into a list of card tabs plus the colours and title-bar settings used to
 * style them. A Tab child becomes a FilterBarTab only when the path of its Action URI names a
 * known ListType. The tab's path, league and card settings come from the query parameters of that
 * URI. Colours are kept as raw hex strings and converted on request by the colour getters, each
 * with a resource fallback. equals and hashCode use the same ten fields, so two waistbands with
 * identical tabs and styling count as equal.
 */
package com.belravel.nba.mobile.home.data;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import com.belravel.common.android.model.DynamicTitleBarData;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.Objects;

public class WaistbandData {
    public Node styleNode;
    public ArrayList<FilterBarTab> cardTabs;
    public boolean hideTabs;
    private YCUrl additionalCardsListYcurl;
    private DynamicTitleBarData dynamicTitleBarData;

    private String tabBGColor;
    private String selectedTabTextColor;
    private String unselectedTabTextColor;
    private String tabIndicatorColor;
    private String titlebarTextColor;
    private String titlebarBGColor;
    private boolean showTitlebar = true;


    /**
     * hideTabs stays false unless the HideTabs attribute is present.
     */
    public WaistbandData(Node waistbandNode) {
        if (waistbandNode.hasAttributeWithName("HideTabs"))
        {
            hideTabs = waistbandNode.getBooleanAttributeWithName("HideTabs");
        }

        cardTabs = new ArrayList<>();
        additionalCardsListYcurl = new YCUrl(waistbandNode.getTextForChild("HeaderList"));
        // Tabs without an Action child are skipped.
        for (Node node : waistbandNode.getChildrenWithName("Tab")) {
            if (node.hasChildWithName("Action")) {
                Uri action = Uri.parse(node.getChildWithName("Action").text.trim());
                if (action.getPath() != null) {
                    // substring(1) drops the leading slash of the URI path, so a path of /SCORES
                    // maps to SCORES; paths that map to no type are skipped.
                    HomeData.ListType list_type = HomeData.ListType.fromString(action.getPath().substring(1));
                    if (list_type != null) {
                        FilterBarTab tab = new FilterBarTab(list_type);
                        tab.title = node.getAttributeWithName("Title");
                        tab.isDefault = node.getBooleanAttributeWithName("Default");
                        // Taken from the Action URI's query string; Uri.getQueryParameter gives
                        // null for a missing parameter, leaving that field null.
                        tab.path = action.getQueryParameter("Path");
                        tab.league = action.getQueryParameter("League");
                        tab.mediaPath = action.getQueryParameter("MediaPath");
                        tab.card_path = action.getQueryParameter("CardPath");
                        tab.setAction(new YCUrl(node.getTextForChild("Action")));
                        tab.accessibilityText = node.getChildWithName("Style").getTextForChild("AccessibilityText");
                        tab.node = node;
                        cardTabs.add(tab);
                    }
                }
            }
        }

        styleNode = waistbandNode.getChildWithName("Style");

        // Dynamic title bar data is built only when at least one of the three location types is
        // given; otherwise getDynamicTitleBarData returns null.
        if (styleNode.hasChildWithName("TitleBarLeftLocationType")
            || styleNode.hasChildWithName("TitleBarMidLocationType")
            || styleNode.hasChildWithName("TitleBarRightLocationType")
        ) {
            dynamicTitleBarData = new DynamicTitleBarData(styleNode);
        }

        tabBGColor = styleNode.getTextForChild("BackgroundColor");
        selectedTabTextColor = styleNode.getTextForChild("SelectedTextColor");
        unselectedTabTextColor = styleNode.getTextForChild("UnselectedTextColor");
        tabIndicatorColor = styleNode.getTextForChild("TabIndicatorColor");

        // showTitlebar keeps its default of true unless TitleBarVisible is present.
        if (styleNode.hasChildWithName("TitleBarVisible")){
            showTitlebar = styleNode.getBooleanChildWithName("TitleBarVisible");
        }

        titlebarTextColor = styleNode.getTextForChild("TitleBarTextColor");
        titlebarBGColor = styleNode.getTextForChild("TitleBarBackgroundColor");
    }

    /**
     * Converts the stored hex string with colorFromHex, passing a colour resource as the fallback,
     * as the getters below also do.
     */
    public int getTabBGColor(Context ctx) {
        return UiUtils.colorFromHex(ctx, tabBGColor, android.R.color.white);
    }

    public int getSelectedTabTextColor(Context ctx) {
        return UiUtils.colorFromHex(ctx, selectedTabTextColor, com.belravel.nba.mobileapp.R.color.cards_tint_primary_color);
    }

    public int getUnselectedTabTextColor(Context ctx) {
        return UiUtils.colorFromHex(ctx, unselectedTabTextColor, com.belravel.nba.mobileapp.R.color.cards_secondary_text_color);
    }

    public int getTabIndicatorColor(Context ctx) {
        return UiUtils.colorFromHex(ctx, tabIndicatorColor, com.belravel.nba.mobileapp.R.color.cards_tint_primary_color);
    }

    public int getTitlebarTextColor(Context ctx) {
        return UiUtils.colorFromHex(ctx, titlebarTextColor, android.R.color.white);
    }

    public int getTitlebarBackgroundColor(Context ctx) {
        int color;
        // An empty or null title-bar colour uses the configured primary colour via
        // Color.parseColor, which throws IllegalArgumentException for a string it cannot read. A
        // non-empty value goes through colorFromHex with team_primary as fallback.
        if (TextUtils.isEmpty(this.titlebarBGColor)) {
            color = Color.parseColor(BaseConfig.getPrimaryColor());
        } else {
            color = UiUtils.colorFromHex(ctx, this.titlebarBGColor, com.belravel.nba.mobileapp.R.color.team_primary);
        }
        return color;
    }

    public boolean showTitlebar(){
        return this.showTitlebar;
    }

    public YCUrl getAdditionalCardsListYcurl() {
        return additionalCardsListYcurl;
    }

    public DynamicTitleBarData getDynamicTitleBarData(){
        return dynamicTitleBarData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WaistbandData)) return false;
        WaistbandData that = (WaistbandData) o;
        // The negated chain reduces to all ten fields being equal. styleNode and
        // dynamicTitleBarData are not compared, so waistbands that differ only there are equal.
        return !(!Objects.equals(cardTabs, that.cardTabs) ||
            !Objects.equals(hideTabs, that.hideTabs) ||
            !Objects.equals(additionalCardsListYcurl, that.additionalCardsListYcurl) ||
            !Objects.equals(tabBGColor, that.tabBGColor) ||
            !Objects.equals(selectedTabTextColor, that.selectedTabTextColor) ||
            !Objects.equals(unselectedTabTextColor, that.unselectedTabTextColor) ||
            !Objects.equals(tabIndicatorColor, that.tabIndicatorColor) ||
            !Objects.equals(titlebarBGColor, that.titlebarBGColor) ||
            !Objects.equals(titlebarTextColor, that.titlebarTextColor) ||
            !Objects.equals(showTitlebar, that.showTitlebar));
    }

    @Override
    public int hashCode() {
        // Hashes exactly the ten fields equals compares, so equal waistbands always get equal
        // hashes.
        return Objects.hash(cardTabs, hideTabs, additionalCardsListYcurl, tabBGColor, selectedTabTextColor, unselectedTabTextColor, tabIndicatorColor, titlebarBGColor, titlebarTextColor, showTitlebar);
    }
}
