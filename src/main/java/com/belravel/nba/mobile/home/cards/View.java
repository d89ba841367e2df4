/*
 * Holds one card view's settings parsed from an XML Node: its type, ID, layout, text fields,
 * alternative URLs, optional Style values, accessibility traits and URL parameters. All parsing
 * happens in the constructor, and afterwards callers read the object through its public fields.
 * pickValidUrl can later overwrite URL with the first alternative that YCUrlResolver supports.
 */
package com.belravel.nba.mobile.home.cards;

import android.text.TextUtils;

import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.home.cards.view_extension.RideShareInfo;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import java.util.ArrayList;
import java.util.Locale;

public class View {

	public enum ViewType {
		StyledButton,
		Player,
		GameMatchup,
		ShotTracker,
		GameFlow,
		Thumbnail,
		Standings,
		Drive,
		MenuItem,
		Uber,
		MemberInfo
	}

	public String id;
	public ViewType type;
	private Layout layout;
	
	public String title;
	public String description;
	public String imageUrl;
	public String analyticsId;
	public String URL;
	public String decoratorIconUrl;
	public String backgroundImageUrl;
	public String internalName;
	public String headerTypeStyle;
	public String viewTypeStyle;
	public String[] urls;
	/**
	 * These defaults hold when the Style node or its matching child is absent.
	 */
	public boolean gradientEnabled = true;
	public boolean importantForAccessibility = true;
	public boolean shadowVisible = false;
	public boolean settingsStyleEnabled;
	public String accessibilityText;
	public String backgroundTypeStyle;
	/**
	 * Filled only from Style/AccessibilityTraits in the constructor, and exposed as this same list
	 * by getAccessibilityTraitsList.
	 */
	private final ArrayList<AccessibilityTraits> accessibilityTraitsList = new ArrayList<>();

	public URLParam[] URLParams;

	public RideShareInfo rideShareInfo;

	public View(Node node,String defaultId){

		try {
			// A Type name outside ViewType raises IllegalArgumentException, which leaves type
			// null. rideShareInfo is parsed from the same node only for Uber.
			type = ViewType.valueOf (node.getAttributeWithName("Type"));

			if (type.equals(ViewType.Uber))
				rideShareInfo = new RideShareInfo(node);

		} catch (IllegalArgumentException e) {
			type = null; // card configuration wants a view that doesn't exist yet
			e.printStackTrace();
		}

		id = node.getAttributeWithName("ID");

		// An empty or missing ID falls back to the defaultId supplied by the caller.
		if(TextUtils.isEmpty(id))
			id = defaultId;

		layout = new Layout (node.getChildWithName("Layout"));

		title = node.getTextForChild("Title");
		description = node.getTextForChild("Description");
		imageUrl = node.getTextForChild("ImageURL");
		URL = node.getTextForChild("URL");
		analyticsId = node.getTextForChild("AnalyticsID");
		internalName = node.getTextForChild("InternalName");

		if(node.hasChildWithName("URLs")){
			ArrayList<Node> urlNodes = node.getChildWithName("URLs").getChildrenWithName("URL");

			// urls keeps the order of the URL children, and pickValidUrl uses that order to prefer
			// earlier entries. Without a URLs child, urls stays null.
			urls = new String[urlNodes.size()];

			for(int i=0; i<urlNodes.size(); i++){
				urls[i] = urlNodes.get(i).text;
			}
		}

		if (node.hasChildWithName("Style")) {
			Node contentStyleNode = node.getChildWithName("Style");

			if (contentStyleNode.hasChildWithName("BackgroundType")) {
				backgroundTypeStyle = contentStyleNode.getTextForChild("BackgroundType");
			}

			if (contentStyleNode.hasChildWithName("ViewType")) {
				viewTypeStyle = contentStyleNode.getTextForChild("ViewType");
			}

			if (contentStyleNode.hasChildWithName("HeaderStyle")) {
				headerTypeStyle = contentStyleNode.getTextForChild("HeaderStyle");
			}
			if (contentStyleNode.hasChildWithName("DecoratorIcon")) {
				decoratorIconUrl = contentStyleNode.getTextForChild("DecoratorIcon");
			}
			if (contentStyleNode.hasChildWithName("BackgroundImage")) {
				backgroundImageUrl = contentStyleNode.getTextForChild("BackgroundImage");
			}
			if(contentStyleNode.hasChildWithName("GradientEnabled")){
				gradientEnabled = contentStyleNode.getBooleanChildWithName("GradientEnabled");
			}
			if(contentStyleNode.hasChildWithName("ShadowVisible")){
				shadowVisible = contentStyleNode.getBooleanChildWithName("ShadowVisible");
			}
			if(contentStyleNode.hasChildWithName("AccessibilityText")){
				accessibilityText = contentStyleNode.getTextForChild("AccessibilityText");
			}
			if(contentStyleNode.hasChildWithName("ImportantForAccessibility")){
				importantForAccessibility = contentStyleNode.getBooleanChildWithName("ImportantForAccessibility");
			}
			// Unlike the other flags, settingsStyleEnabled is set to false explicitly when its
			// child is absent. Without a Style node it keeps the boolean default, which is also
			// false.
			if(contentStyleNode.hasChildWithName("SettingsStyleEnabled")){
				settingsStyleEnabled = contentStyleNode.getBooleanChildWithName("SettingsStyleEnabled");
			}else{
				settingsStyleEnabled = false;
			}
			if (contentStyleNode.hasChildWithName("AccessibilityTraits")){
				Node traitsNode= contentStyleNode.getChildWithName("AccessibilityTraits");
				if (traitsNode.hasChildWithName("Trait")){
					ArrayList<Node> traitNodes = traitsNode.getChildrenWithName("Trait");
					for (Node trait : traitNodes) {
						// Each Trait adds at most one value, tested in the order header, button,
						// image, ignore by substring of its lowercased text. So "HeaderButton"
						// yields only HEADER, and unmatched or empty text adds nothing.
						// Locale.ROOT keeps the lowercasing independent of the device locale, such
						// as the Turkish dotted and dotless i.
						if (!TextUtils.isEmpty(trait.text) && trait.text.toLowerCase(Locale.ROOT).contains("header")) {
							accessibilityTraitsList.add(AccessibilityTraits.HEADER);
						} else if (!TextUtils.isEmpty(trait.text) && trait.text.toLowerCase(Locale.ROOT).contains("button")){
							accessibilityTraitsList.add(AccessibilityTraits.BUTTON);
						} else if (!TextUtils.isEmpty(trait.text) && trait.text.toLowerCase(Locale.ROOT).contains("image")){
							accessibilityTraitsList.add(AccessibilityTraits.IMAGE);
						}else if (!TextUtils.isEmpty(trait.text) && trait.text.toLowerCase(Locale.ROOT).contains("ignore")){
							accessibilityTraitsList.add(AccessibilityTraits.IGNORE);
						}
					}
				}
			}
		}
		
		if (node.hasChildWithName("URLParams")) {
			// The array is sized by counting Entry children and filled in iteration order through
			// index i.
			URLParams = new URLParam[node.getChildWithName("URLParams").countChildrenWithName("Entry")];
			int i = 0;
			for(Node entryNode : node.getChildWithName("URLParams").getChildrenWithName("Entry")){
				URLParams[i] = new URLParam(entryNode);
				i++;
			}
		}
	}
	
	public void setShadowVisible(boolean shadowVisible){
		this.shadowVisible = shadowVisible;
	}
	
	/**
	 * Tries each alternative in urls in order, and the first one YCUrlResolver supports replaces
	 * URL and returns true. If urls is null or none is supported, the result is whether the
	 * existing URL is supported, and URL is left as it was.
	 */
	public boolean pickValidUrl(){
		
		if (urls != null) {
			// check all optional ycurls against the current supported urls defined in ycurlresolver
			for(String url : urls){
				DLog.v("CARDS", "checking ycurl: "+url);
				if( YCUrlResolver.get().isYCUrlSupported(new YCUrl(url) ) ){
					URL = url;
					return true;
				}
			}
		}
		
		DLog.v("CARDS", "checking ycurl: "+URL);
		return YCUrlResolver.get().isYCUrlSupported(new YCUrl(URL));
	}
	
	public void setViewBackgroundType(String type){
		backgroundTypeStyle = type;
	}

	public Layout getLayout(){
		return layout;
	}

    /**
     * Returns the internal list itself, so changes a caller makes show up in this View.
     */
    public ArrayList<AccessibilityTraits> getAccessibilityTraitsList() {
        return accessibilityTraitsList;
    }

    /**
     * A non-static inner class holding one Key/Value pair read from a URLParams Entry.
     */
    public class URLParam {
		String key;
		String value;
		
		public URLParam(Node entryNode) {
			key = entryNode.getTextForChild("Key");
			value = entryNode.getTextForChild("Value");
		}
	}
}
