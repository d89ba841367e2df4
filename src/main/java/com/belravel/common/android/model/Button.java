package com.belravel.common.android.model;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * A button of a media item: title, image and the link it opens ({@code <Button>} with Title,
 * ImageURL and URL children or attributes).
 */
public class Button implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String title;
    private final String imageURL;
    private final String url;

    public Button(Node node) {
        title = read(node, "Title");
        imageURL = read(node, "ImageURL").isEmpty() ? read(node, "ImageUrl") : read(node, "ImageURL");
        url = read(node, "URL").isEmpty() ? read(node, "Url") : read(node, "URL");
    }

    private static String read(Node node, String name) {
        return node.hasAttributeWithName(name) ? node.getAttributeWithName(name) : node.getTextForChild(name);
    }

    public String getTitle() {
        return title;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getUrl() {
        return url;
    }
}
