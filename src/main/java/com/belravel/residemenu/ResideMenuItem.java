/*
 * Menu row built entirely in code by one of two constructors. The image-URL constructor makes a
 * centred header image, or a blank spacer row when there is no URL. The full constructor makes a
 * clickable horizontal row with an icon and a label. type and url are only stored for callers to
 * read through the getters, and dp converts the fixed sizes to pixels for the screen density.
 */
package com.belravel.residemenu;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * One row of the 3D menu: an icon (or head shot) and a title, or, built from an image URL only,
 * a header image (no URL gives an empty spacer row).
 */
public class ResideMenuItem extends LinearLayout {

    private final String title;
    private final String type;
    private final String url;

    /** A header image row (imageUrl) or, with null, an empty spacer row. */
    public ResideMenuItem(Context context, String imageUrl) {
        super(context);
        // Header and spacer rows hold empty strings, so the getters never return null for them.
        this.title = "";
        this.type = "";
        this.url = "";
        setGravity(Gravity.CENTER);
        int pad = dp(12);
        setPadding(pad, pad, pad, pad);
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageView header = new ImageView(context);
            header.setAdjustViewBounds(true);
            addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(60)));
            Picasso.get().load(imageUrl).into(header);
        } else {
            // With no image, the row keeps only a 48 dp minimum height plus its padding.
            setMinimumHeight(dp(48));
        }
    }

    public ResideMenuItem(Context context, String type, String url, String iconUri, String title, int tintColor, boolean isHeadShot) {
        super(context);
        // Only title is replaced by an empty string when null; type and url are stored as given,
        // so the getters can return null for them.
        this.title = title == null ? "" : title;
        this.type = type;
        this.url = url;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(10);
        setPadding(pad, pad, pad, pad);
        setClickable(true);

        ImageView icon = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(dp(30), dp(30));
        iconParams.rightMargin = dp(12);
        addView(icon, iconParams);
        if (!TextUtils.isEmpty(iconUri)) {
            RequestCreator request = Picasso.get().load(iconUri);
            // Head shots are cropped to a circle by CircleTransformer.
            if (isHeadShot) {
                request = request.transform(new CircleTransformer());
            }
            request.into(icon);
            // A tint of 0 means no tint, and head shots are never tinted, so the photo keeps its
            // colours.
            if (!isHeadShot && tintColor != 0) {
                icon.setColorFilter(tintColor);
            }
        }

        TextView label = new TextView(context);
        label.setText(this.title);
        // The label uses the tint as well, and falls back to white when the tint is 0.
        label.setTextColor(tintColor != 0 ? tintColor : Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The title also serves as the accessibility description for the whole row.
        setContentDescription(this.title);
    }

    private int dp(int value) {
        // Example: 12 dp at density 2.625 is 31.5, which rounds to 32 pixels.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
