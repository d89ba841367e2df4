package com.belravel.nba.mobile.media.video.data;

import androidx.core.util.Pair;

import com.belravel.common.android.xml.Node;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * One filter category of the video filter screen, read from a {@code <Filter>} node of the
 * filter feed:
 * <pre>
 * &lt;Filter Type="0" Dropdown="false"&gt;
 *     &lt;Name&gt;Team&lt;/Name&gt;
 *     &lt;Placeholder&gt;Add a team&lt;/Placeholder&gt;
 *     &lt;Url&gt;(image url, type 2 only)&lt;/Url&gt;
 *     &lt;Items&gt;&lt;Item Value="bulls"&gt;Chicago Bulls&lt;/Item&gt;&lt;/Items&gt;
 * &lt;/Filter&gt;
 * </pre>
 * Type 0 is a text field with chips, 1 a row of toggle buttons, 2 an image only, 3 a text field
 * whose chips stack vertically. Each item pair is (value, label): the value is matched against the
 * media items' tags of the same filter name, the label is what the screen shows.
 */
public class VideoFilter implements Serializable {

    private static final long serialVersionUID = 1L;

    public String name;
    public String placeholder;
    public String url;
    public int filterType;
    public boolean isDropdown;
    // androidx Pair is not Serializable; writeObject/readObject carry the pairs as strings.
    public transient ArrayList<Pair<String, String>> items = new ArrayList<>();

    public VideoFilter(Node node) {
        name = node.getTextForChild("Name");
        placeholder = node.getTextForChild("Placeholder");
        url = node.getTextForChild("Url");
        filterType = node.getIntAttributeWithName("Type", 0);
        isDropdown = node.getBooleanAttributeWithName("Dropdown");
        if (node.hasChildWithName("Items")) {
            for (Node item : node.getChildWithName("Items").getChildrenWithName("Item")) {
                String label = item.getText();
                String value = item.hasAttributeWithName("Value") ? item.getAttributeWithName("Value") : label;
                items.add(new Pair<>(value, label));
            }
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeInt(items.size());
        for (Pair<String, String> item : items) {
            out.writeObject(item.first);
            out.writeObject(item.second);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        int size = in.readInt();
        items = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            items.add(new Pair<>((String) in.readObject(), (String) in.readObject()));
        }
    }
}
