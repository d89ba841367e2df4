package com.belravel.common.android.model;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * How an item is shared: its link, the text that goes with it, an in-app link and icon, and
 * whether it may be shared at all. Read from a feed's {@code <Social>} node (IsShareable
 * attribute, Url, Text, DeepLinkUrl, IconUrl children) or given directly.
 */
public class SocialShareData implements Serializable {

    private static final long serialVersionUID = 1L;

    public boolean isShareable;
    public String url;
    public String text;
    public String deepLinkUrl;
    public String iconUrl;

    public SocialShareData(Node node) {
        url = node.getTextForChild("Url");
        text = node.getTextForChild("Text");
        deepLinkUrl = node.getTextForChild("DeepLinkUrl");
        iconUrl = node.getTextForChild("IconUrl");
        // Shareable unless the feed says otherwise, as long as there is something to share.
        isShareable = node.hasAttributeWithName("IsShareable")
                ? node.getBooleanAttributeWithName("IsShareable")
                : !url.isEmpty();
    }

    public SocialShareData(String url, String text) {
        this.url = url;
        this.text = text;
        this.isShareable = url != null && !url.isEmpty();
    }
}
