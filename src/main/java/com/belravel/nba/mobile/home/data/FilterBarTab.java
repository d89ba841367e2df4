/*
 * Holds one filter-bar tab, either read from a config node or built from a list type with empty
 * strings. The node constructor takes the type from the Type attribute or from the node text, maps
 * it to a ListType, and fills the id, title, URLs, paths, accessibility text and action, with
 * fallbacks where values are absent. The list-type constructors leave list_type_string, card_path,
 * mediaPath, league, accessibilityText and action null. equals and hashCode compare the same
 * twelve fields; node and accessibilityText are left out.
 */
package com.belravel.nba.mobile.home.data;

import android.text.TextUtils;

import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.Node;

import java.util.Objects;

/**
 * A tab of the filter bar, parsed from a config node
 * or built from a list type
 */

public class FilterBarTab {
    public HomeData.ListType list_type;
    public boolean isDefault;
    public String title;
    public String icon_url;
    public String url;
    public String path;
    public String list_type_string;
    public String card_path;
    public String league;
    public String mediaPath;
    public String accessibilityText;

    public Node node;
    public String id;
    private YCUrl action;


    public FilterBarTab( Node node ) {
        this.node = node;
        // The Type attribute wins; without it, the node's own text is taken as the type name.
        list_type_string = node.hasAttributeWithName( "Type" ) ? node.getAttributeWithName( "Type" ) : node.text;
        list_type = HomeData.ListType.fromString( list_type_string );
        // An Id attribute overrides the id derived from the list type, so two tabs of one type can
        // still have distinct ids.
        this.id = node.hasAttributeWithName( "Id" ) ? node.getAttributeWithName( "Id" ) : HomeData.ListType.getId( this.list_type );

        // A Title attribute is preferred over a Title child element.
        this.title = node.hasAttributeWithName( "Title" ) ? node.getAttributeWithName( "Title" ) : node.getTextForChild( "Title" );
        icon_url = node.getTextForChild( "IconUrl" );
        this.url = node.getTextForChild( "Url" );
        this.path = node.getAttributeWithName( "Path" );
        this.card_path = node.getAttributeWithName( "CardPath" );
        this.mediaPath = node.getAttributeWithName( "MediaPath" );
        this.accessibilityText = node.getChildWithName( "Style" ).getTextForChild("AccessibilityText");

        // TextUtils.isEmpty is true for null as well as "", so a missing or blank
        // AccessibilityText falls back to the title.
        if (TextUtils.isEmpty(this.accessibilityText)) {
            this.accessibilityText = this.title;
        }

        this.action = new YCUrl(node.getTextForChild( "Action" ));
    }

    public FilterBarTab( HomeData.ListType list_type ) {
        this.list_type = list_type;
        this.id = HomeData.ListType.getId( list_type );
        this.title = "";
        this.icon_url = "";
        this.url = "";
        this.path = "";
    }

    /**
     * Same as the list-type constructor, except the caller supplies the id instead of deriving it
     * from the type.
     */
    public FilterBarTab( HomeData.ListType list_type, String id ) {
        this.list_type = list_type;
        this.id = id;
        this.title = "";
        this.icon_url = "";
        this.url = "";
        this.path = "";
    }

    public YCUrl getAction() {
        return action;
    }

    /**
     * The action takes part in equals and hashCode, so changing it on a tab held in a hash set or
     * used as a map key breaks lookups.
     */
    public void setAction(YCUrl action) {
        this.action = action;
    }

    @Override
    public boolean equals( Object o ) {
        if ( this == o ) {
            return true;
        }

        if ( !( o instanceof FilterBarTab ) ) {
            return false;
        }

        FilterBarTab filterBarTab = (FilterBarTab) o;
        // The negated OR is true only when all twelve fields match. Objects.equals treats two
        // nulls as equal, and isDefault is boxed for the comparison.
        return !( !Objects.equals( list_type, filterBarTab.list_type ) || !Objects.equals( isDefault, filterBarTab.isDefault ) || !Objects.equals( title, filterBarTab.title ) || !Objects.equals( icon_url, filterBarTab.icon_url ) || !Objects.equals( url, filterBarTab.url ) || !Objects.equals( id, filterBarTab.id ) || !Objects.equals( path, filterBarTab.path ) || !Objects.equals( list_type_string, filterBarTab.list_type_string ) || !Objects.equals( card_path, filterBarTab.card_path ) || !Objects.equals( league, filterBarTab.league ) || !Objects.equals( mediaPath, filterBarTab.mediaPath ) || !Objects.equals( action, filterBarTab.action ) );
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal tabs always get equal hashes.
        return Objects.hash( list_type, isDefault, title, icon_url, url, id, path, list_type_string, card_path, league, mediaPath, action );
    }
}
