/*
 * Side menu that sits behind the activity's content. attachToActivity inserts it under the decor
 * view's first child and remembers that child; setMenuItems fills the left or right column;
 * openMenu and closeMenu animate the remembered content view and toggle this view's visibility.
 * attachToActivity must come first, because openMenu does nothing while no content is known.
 * opened is set at the start of each animation and read by the close animation's end action to
 * decide whether to hide the menu. Swipe directions are only recorded here, for callers to query.
 */
package com.belravel.residemenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.squareup.picasso.Picasso;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The 3D side menu: a menu laid under the activity's content. Opening it shrinks the content
 * (to the scale value) and moves it aside, turned in 3D when set, uncovering the menu items on
 * the chosen side; closing brings the content back.
 */
public class ResideMenu extends FrameLayout {

    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 1;

    /**
     * Duration of both the open and the close animations.
     */
    private static final long ANIMATION_MILLIS = 250;

    private final ImageView background;
    private final ScrollView leftScroll;
    private final ScrollView rightScroll;
    private final LinearLayout leftItems;
    private final LinearLayout rightItems;
    /**
     * A direction added here stays disabled, because no method removes it; adding the same
     * direction twice changes nothing.
     */
    private final Set<Integer> disabledSwipeDirections = new HashSet<>();

    private View content;
    private boolean use3D;
    private float scaleValue = 0.5f;
    private boolean opened;

    public ResideMenu(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        background = new ImageView(context);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(background, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        leftScroll = new ScrollView(context);
        leftItems = new LinearLayout(context);
        leftItems.setOrientation(LinearLayout.VERTICAL);
        leftScroll.addView(leftItems);
        addView(leftScroll, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, android.view.Gravity.START));

        rightScroll = new ScrollView(context);
        rightItems = new LinearLayout(context);
        rightItems.setOrientation(LinearLayout.VERTICAL);
        rightScroll.addView(rightItems);
        addView(rightScroll, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, android.view.Gravity.END));
        // Stays invisible until openMenu makes it visible.
        setVisibility(INVISIBLE);
    }

    /** Lays the menu under activity's content. */
    public void attachToActivity(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor view's first child is taken as the content to animate; it must be read before
        // this view is added at index 0, which would otherwise take its place.
        content = decor.getChildAt(0);
        // Prevents adding the menu twice on a repeated call; content is still read again on each
        // call.
        if (getParent() == null) {
            decor.addView(this, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setUse3D(boolean use3D) {
        this.use3D = use3D;
    }

    /** How small the content becomes while the menu is open (0..1). */
    public void setScaleValue(float scaleValue) {
        this.scaleValue = scaleValue;
    }

    /** Swiping open from direction is turned off. */
    public void setSwipeDirectionDisable(int direction) {
        disabledSwipeDirections.add(direction);
    }

    public boolean isSwipeDirectionEnabled(int direction) {
        return !disabledSwipeDirections.contains(direction);
    }

    /** Shows items (replacing the earlier ones) on the side direction. */
    public void setMenuItems(List<ResideMenuItem> items, int direction) {
        LinearLayout target = direction == DIRECTION_LEFT ? leftItems : rightItems;
        target.removeAllViews();
        for (ResideMenuItem item : items) {
            // A view can have only one parent, so an item already shown elsewhere, such as in the
            // other column, is detached first; otherwise addView throws.
            if (item.getParent() instanceof ViewGroup) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
            target.addView(item);
        }
    }

    /** Shows the image at imageUrl behind the menu. */
    public void setBackground(String imageUrl, Context context) {
        // An empty or null URL leaves the current background image unchanged.
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.get().load(imageUrl).into(background);
        }
    }

    public boolean isOpened() {
        return opened;
    }

    public void openMenu(int direction) {
        if (content == null) {
            return;
        }
        opened = true;
        setVisibility(VISIBLE);
        // Only the column for the opening side is shown.
        leftScroll.setVisibility(direction == DIRECTION_LEFT ? VISIBLE : GONE);
        rightScroll.setVisibility(direction == DIRECTION_RIGHT ? VISIBLE : GONE);
        // Example: with 1080-pixel-wide content, opening left moves it 540 pixels right with the
        // pivot at x = -540, and opening right moves it 540 pixels left with the pivot at x =
        // 1620.
        float shift = content.getWidth() * (direction == DIRECTION_RIGHT ? -0.5f : 0.5f);
        content.setPivotX(direction == DIRECTION_RIGHT ? content.getWidth() * 1.5f : content.getWidth() * -0.5f);
        content.setPivotY(content.getHeight() * 0.5f);
        // With 3D on, the content also turns 10 degrees about the vertical axis (negative when
        // opening left); with 3D off the rotation goes back to 0.
        content.animate().scaleX(scaleValue).scaleY(scaleValue).translationX(shift)
                .rotationY(use3D ? (direction == DIRECTION_RIGHT ? 10f : -10f) : 0f)
                .setDuration(ANIMATION_MILLIS).start();
    }

    public void closeMenu() {
        // Cleared before the animation, so an openMenu called while this animation runs can set it
        // again.
        opened = false;
        if (content != null) {
            content.animate().scaleX(1f).scaleY(1f).translationX(0f).rotationY(0f)
                    .setDuration(ANIMATION_MILLIS)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            // If openMenu was called during the close animation, opened is true
                            // again and the menu stays visible.
                            if (!opened) {
                                setVisibility(INVISIBLE);
                            }
                        }
                    }).start();
        } else {
            // With no content there is nothing to animate, so the menu is hidden at once.
            setVisibility(INVISIBLE);
        }
    }
}
