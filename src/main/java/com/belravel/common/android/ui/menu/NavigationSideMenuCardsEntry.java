/*
 * Parses one side-menu card from an XML config node into a header, an array of views and a set of
 * style colors; NavigationMenuEntry's card constructor later copies these. The views are inner
 * classes that write into the enclosing card. Any view can set the card's favourite or headshot
 * flag and add entries to its shared data map. Colors start from static defaults, which must be
 * set through the static setters before cards are parsed, because parseStyleNode copies them
 * during construction.
 */
package com.belravel.common.android.ui.menu;

import android.graphics.Color;

import com.belravel.common.android.ui.menu.side.ExpandableNavigationMenu;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NavigationSideMenuCardsEntry {

    /**
     * Shared defaults copied into each new card. Changing them later does not affect cards already
     * built.
     */
    public static int DEFAULT_SELECTED_TINT_COLOR;
    public static int DEFAULT_UNSELECTED_TINT_COLOR;
    public static int DEFAULT_BACKGROUND_COLOR;
    public static int DEFAULT_SELECTED_TINT_COLOR_3D;

    public boolean isFavourite = false;
    public boolean isHeadshot = false;

    private int selectedTintColor = -1;
    private int unselectedTintColor = -1;
    private int backgroundColor = -1;
    /**
     * Unlike the other colors, this one has no static default. It stays -1 unless the style gives
     * a valid color.
     */
    private int selectedTintTextColor = -1;
    private int tintColorWhenIn3d = -1;

    private String accessibilityText;
    public ExpandableNavigationMenu.CardCornerRadius borderRadius;
    public String id;
    public String analyticsId;
    public String path;
    public Header header;
    public HashMap<String, String> data;
    /**
     * Stays null when the node has no Views child.
     */
    public NavigationSideMenuCardsEntry.View[] views;

    public NavigationSideMenuCardsEntry(Node node, String position) {
        this.id = position;
        this.analyticsId = node.getTextForChild("AnalyticsID");
        // Header and Style children are read unconditionally, unlike Views.
        this.header = new Header(node.getChildWithName("Header"));

        if (node.hasChildWithName("Views")) {
            List<View> temp = new ArrayList<>();
            ArrayList<Node> children = node.getChildWithName("Views").getChildrenWithName("View");
            for (Node child : children) {
                temp.add(new View(child));
            }

            // Views are built in document order, so views[0] is the first View element, which is
            // the one a child NavigationMenuEntry uses.
            this.views = temp.toArray(new View[temp.size()]);
        }

        parseStyleNode(node.getChildWithName("Style"));
    }

    public class Header{
        public String title;
        public String description;
        public String iconUrl;
        public String analyticsId;
        /**
         * Defaults to empty, so a header without a URL child still has a non-null url. The
         * string-only constructors keep this empty value too, and the two-argument one leaves
         * iconUrl null.
         */
        public String url = "";

        public Header(Node node){
            title = node.getTextForChild("Title");
            description = node.getTextForChild("Description");
            iconUrl = node.getTextForChild("IconURL");
            analyticsId = node.getTextForChild("IconAnalyticsId");
            if(node.hasChildWithName("URL")){
                url = node.getTextForChild("URL");
            }
        }

        public Header(String title, String description){
            this.title = title;
            this.description = description;
        }

        public Header(String title, String description, String iconUrl){
            this(title,description);
            this.iconUrl = iconUrl;
        }
    }

    public class View{
        public String title;
        public String URL;
        public String description;
        public String imageUrl;
        public String analyticsId;
        /**
         * Filled only when a URLs child exists, with one slot per URL element in order. Otherwise
         * urls stays null.
         */
        public String[] urls;

        public View(Node node){
            title = node.getTextForChild("Title");
            description = node.getTextForChild("Description");
            imageUrl = node.getTextForChild("ImageURL");
            URL = node.getTextForChild("URL");
            analyticsId = node.getTextForChild("AnalyticsID");

            // if we have urls add them here
            if(node.hasChildWithName("URLs")){
                Node urlsNode = node.getChildWithName("URLs");
                ArrayList<Node> urlNodes = urlsNode.getChildrenWithName("URL");
                urls = new String[urlNodes.size()];
                for(int i=0; i < urlNodes.size(); i++){
                    urls[i] = urlNodes.get(i).text;
                }
            }

            // These flags belong to the enclosing card, so a single FavoriteTeam or Headshot view
            // marks the whole card, and no view ever clears them. Matching is exact and
            // case-sensitive.
            if(node.hasAttributeWithName("Type")){
                if(node.getAttributeWithName("Type").equals("FavoriteTeam")){
                    isFavourite = true;
                }

                if(node.getAttributeWithName("Type").equals("Headshot")){
                    isHeadshot = true;
                }
            }

            if(node.hasChildWithName("Data")){
                // The map is created by the first view that has Data and is reused by later views.
                // A key repeated across views therefore keeps the last view's value.
                if (data == null) {
                    data = new HashMap<>();
                }
                ArrayList<Node> dataEntries = node.getChildWithName("Data").getChildrenWithName("Entry");
                for (Node o : dataEntries) {
                    data.put(o.getAttributeWithName("Key"), o.getAttributeWithName("Value"));
                }
            }
        }
    }

    /**
     * Read color strings from Card/Style XML and parse them
     * @param styleConfig, xml <Style> node
     */
    private void parseStyleNode(Node styleConfig) {
        // Start from the default colors
        selectedTintColor = DEFAULT_SELECTED_TINT_COLOR;
        unselectedTintColor = DEFAULT_UNSELECTED_TINT_COLOR;
        backgroundColor = DEFAULT_BACKGROUND_COLOR;
        tintColorWhenIn3d = DEFAULT_SELECTED_TINT_COLOR_3D;

        // Child name to field: CardPrimaryTintColor sets the selected tint, CardSecondaryTextColor
        // the unselected tint, CardPrimaryTintTextColor the selected text color,
        // CardBackgroundColor the background, and CardSecondaryTintColor the 3D tint.
        String tempSelTintColorString = styleConfig.getTextForChild("CardPrimaryTintColor");
        String tempUnselTintColorString = styleConfig.getTextForChild("CardSecondaryTextColor");
        String tempTintTextColorString = styleConfig.getTextForChild("CardPrimaryTintTextColor");
        String tempBackgroundColorString = styleConfig.getTextForChild("CardBackgroundColor");
        String tempTintColorWhenIn3d = styleConfig.getTextForChild("CardSecondaryTintColor");

        // Each color is parsed in its own try, so one bad value keeps only its own default. For
        // example, "#FF0000" parses, while "red-ish" throws IllegalArgumentException and leaves
        // the default in place. An empty string skips parsing altogether.
        try {
            if (!tempSelTintColorString.isEmpty()) {
                selectedTintColor = Color.parseColor(tempSelTintColorString);
            }
        } catch (IllegalArgumentException e) {
            DLog.v("NavigationSideMenu", "Using default selectedTintColor");
        }

        try {
            if (!tempTintTextColorString.isEmpty()) {
                selectedTintTextColor = Color.parseColor(tempTintTextColorString);
            }
        } catch (IllegalArgumentException e) {
            DLog.v("NavigationSideMenu", "Using default selectedTintColor");
        }

        try {
            if (!tempUnselTintColorString.isEmpty()) {
                unselectedTintColor = Color.parseColor(tempUnselTintColorString);
            }
        } catch (IllegalArgumentException e) {
            DLog.v("NavigationSideMenu", "Using default unselectedTintColor");
        }

        try {
            if (!tempBackgroundColorString.isEmpty()) {
                backgroundColor = Color.parseColor(tempBackgroundColorString);
            }
        } catch (IllegalArgumentException e) {
            DLog.v("NavigationSideMenu", "Using default backgroundColor");
        }

        try {
            if (!tempTintColorWhenIn3d.isEmpty()) {
                tintColorWhenIn3d = Color.parseColor(tempTintColorWhenIn3d);
            }
        } catch (IllegalArgumentException e) {
            DLog.v("NavigationSideMenu", "Using default tintColor3d");
        }


        // Copied as it stands; NavigationMenuEntry's card constructor passes it on together with
        // the colors.
        accessibilityText = styleConfig.getTextForChild("AccessibilityText");

        String radius = styleConfig.getTextForChild("BorderRadius");
        // The BorderRadius text is mapped by the menu's CardCornerRadius enum, whose getRadiusInDP
        // later supplies getBorderRadius.
        borderRadius = ExpandableNavigationMenu.CardCornerRadius.fromString(radius);


    }

    /**
     * Each setter changes the default only for cards parsed afterwards.
     */
    public static void setDefaultSelectedTintColor(int defaultSelectedTintColor) {
        DEFAULT_SELECTED_TINT_COLOR = defaultSelectedTintColor;
    }

    public static void setDefaultUnselectedTintColor(int defaultUnselectedTintColor) {
        DEFAULT_UNSELECTED_TINT_COLOR = defaultUnselectedTintColor;
    }

    public static void setDefaultBackgroundColor(int defaultBackgroundColor) {
        DEFAULT_BACKGROUND_COLOR = defaultBackgroundColor;
    }

    public static void setDefaultSelectedTint3DColor(int defaultSelectedTintColor) {
        DEFAULT_SELECTED_TINT_COLOR_3D = defaultSelectedTintColor;
    }


    public int getBorderRadius() {
        return borderRadius.getRadiusInDP();
    }

    /**
     * Package-private getters that NavigationMenuEntry, in the same package, uses to copy the
     * parsed style.
     */
    int getSelectedTintColor() {
        return selectedTintColor;
    }
    int getSelectedTintTextColor() { return selectedTintTextColor;    }

    int getUnselectedTintColor() {
        return unselectedTintColor;
    }

    int getBackgroundColor() {
        return backgroundColor;
    }

    int getTintColorWhenIn3d() {return tintColorWhenIn3d; }


    public String getAccessibilityText() {
        return accessibilityText;
    }


}
