package com.dranotix.tickets.customui.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.dranotix.tickets.R;
import com.dranotix.tickets.util.DeviceDimensionHelper;
import com.dranotix.tickets.util.TMTicketsBrandingColor;
import com.dranotix.tickets.util.TMTicketsThemeUtil;

/**
 * Modal dialog with title, title icon, optional content and buttons.
 */
public class AuroraDialog extends AuroraBaseDialog {

    /**
     * Inflated once in the constructor and kept, so the title, text and button setters can edit
     * them before or after the dialog is shown.
     */
    private View mTop;
    private View mCenter;
    private View mBottom;
    private static final float AURORA_BUTTON_PADDING = 4;
    private static final float AURORA_BUTTON_MARGIN = 16;
    private static final float AURORA_BUTTON_HEIGHT = 36;
    /**
     * A button's tag holds its index among the buttons, set in addButton; with no listener a click
     * only dismisses the dialog.
     */
    private View.OnClickListener mButtonClickListener = (View v) -> {
        int id = (int) v.getTag();
        if (mResultListener != null) {
            mResultListener.onResult(AuroraDialog.this, id);
        } else {
            AuroraDialog.this.dismiss();
        }
    };

    public enum ButtonStyle {
        /**
         * Button with brand color background
         */
        COLOR,
        /**
         * Button with white background and brand blue text
         */
        WHITE
    }

    /**
     * Constructor
     *
     * @param context parent context
     */
    public AuroraDialog(Context context) {
        super(context);
        // Inflated with a null parent, so layout params from the root XML are dropped; the base
        // class supplies the params when it adds them.
        mTop = getLayoutInflater().inflate(
                R.layout.tickets_dialog_aurora_modal_top, null
        );
        mCenter = getLayoutInflater().inflate(
                R.layout.tickets_dialog_aurora_modal_center, null
        );
        mBottom = getLayoutInflater().inflate(
                R.layout.tickets_dialog_aurora_modal_bottom, null
        );

        // Dialog.onCreate has not run yet, so these only store the views for the base onCreate to
        // attach.
        setTopView(mTop);
        setCentralView(mCenter);
        setBottomView(mBottom);
    }

    /**
     * Set title text for dialog.
     *
     * @param title title text
     */
    public void setTitle(String title) {
        TextView tv = mTop.findViewById(R.id.aurora_title_text);
        tv.setText(title);
        ImageView contentDescription = mTop.findViewById(R.id.aurora_title_icon);
        // The icon's content description mirrors the title, so accessibility services read the
        // title for the icon.
        contentDescription.setContentDescription(title);
        // Re-sets the same top view; after creation this removes and re-adds it in its
        // placeholder.
        setTopView(mTop);
    }

    /**
     * Set title text for dialog.
     *
     * @param stringId resource id of string
     */
    @Override
    public void setTitle(int stringId) {
        TextView tv = mTop.findViewById(R.id.aurora_title_text);
        tv.setText(stringId);
        ImageView contentDescription = mTop.findViewById(R.id.aurora_title_icon);
        contentDescription.setContentDescription(getContext().getResources().getString(stringId));
        setTopView(mTop);
    }

    /**
     * Set size for text in title.
     *
     * @param size text size
     */
    public void setTitleSize(int size) {
        TextView tv = mTop.findViewById(R.id.aurora_title_text);
        tv.setTextSize(size);
        setTopView(mTop);
    }

    /**
     * Set title icon into image view
     *
     * @param imageId id of icon for {@code ImageView}
     */
    public void setTitleIcon(int imageId) {
        ImageView iv = mTop.findViewById(R.id.aurora_title_icon);
        // Resource ids are positive, so zero or a negative value hides the icon instead of loading
        // it.
        if (imageId > 0) {
            iv.setImageResource(imageId);
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    /**
     * Get title icon view.
     *
     * @return the title icon view
     */
    public ImageView getTitleIcon() {
        ImageView iv = mTop.findViewById(R.id.aurora_title_icon);
        return iv;
    }

    /**
     * Set title icon into image view
     *
     * @param icon icon drawable for {@code ImageView}, or null to hide the icon
     */
    public void setTitleIcon(Drawable icon) {
        ImageView iv = mTop.findViewById(R.id.aurora_title_icon);
        if (icon != null) {
            iv.setImageDrawable(icon);
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    /**
     * Set text content into dialog. Will be displayed under title.
     *
     * @param text text for content area
     */
    public void setText(String text) {
        TextView tv = mCenter.findViewById(R.id.aurora_text);
        tv.setText(text);
    }

    /**
     * Set text content into dialog. Will be displayed under title.
     *
     * @param textId resource id of string
     */
    public void setText(int textId) {
        TextView tv = mCenter.findViewById(R.id.aurora_text);
        tv.setText(textId);
    }

    /**
     * Set formatted text content into dialog. Will be displayed under title.
     *
     * @param text text for content area
     */
    public void setText(Spanned text) {
        TextView tv = mCenter.findViewById(R.id.aurora_text);
        tv.setText(text);
    }

    /**
     * Remove all buttons from dialog.
     */
    public void removeButtons() {
        ViewGroup ll = mBottom.findViewById(R.id.aurora_bottom_wrap);
        ll.removeAllViews();
    }

    /**
     * Add button into dialog. When the button is pressed, its index among the
     * buttons is passed to the result listener; without a listener the dialog is dismissed.
     *
     * @param text  button text
     * @param style button style
     */
    public void addButton(String text, ButtonStyle style) {
        ViewGroup wrap = mBottom.findViewById(R.id.aurora_bottom_wrap);
        Button button;
        if (style == ButtonStyle.COLOR) {
            button = createBrandedButton();
        } else {
            button = createFlatButton();
        }

        // Horizontal padding reuses the 16dp margin constant, and vertical padding is 4dp, e.g.
        // 48px and 12px at density 3.
        int paddingHorizontal = (int) DeviceDimensionHelper.convertDpToPixel(AURORA_BUTTON_MARGIN, getContext());
        int paddingVertical = (int) DeviceDimensionHelper.convertDpToPixel(AURORA_BUTTON_PADDING, getContext());
        button.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        button.setText(text);

        Typeface bold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        button.setTypeface(bold);
        button.setAllCaps(false);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // Only buttons after the first get a 16dp left gap, so the row has no leading space.
        if (wrap.getChildCount() > 0) {
            params.leftMargin = (int) DeviceDimensionHelper.convertDpToPixel(AURORA_BUTTON_MARGIN, getContext());
        }
        params.gravity = Gravity.CENTER;

        button.setHeight((int) DeviceDimensionHelper.convertDpToPixel(
                AURORA_BUTTON_HEIGHT, getContext()
        ));
        button.setLayoutParams(params);
        // The tag is the child count before adding, so indices run 0, 1, 2 in add order; after
        // removeButtons they restart at 0.
        button.setTag(wrap.getChildCount());
        button.setOnClickListener(mButtonClickListener);

        wrap.addView(button);
    }

    private Button createBrandedButton() {
        Button wrappableButton = new Button(getContext());
        // Tinting the background keeps the default button shape while applying the brand color.
        ViewCompat.setBackgroundTintList(wrappableButton, ColorStateList.valueOf(
                TMTicketsBrandingColor.getBrandingColor(getContext())));
        wrappableButton.setTextColor(
                TMTicketsThemeUtil.getTheme(getContext()).getColor());
        // Removing the state list animator drops the default elevation and press animation.
        wrappableButton.setStateListAnimator(null);
        return wrappableButton;
    }

    private Button createFlatButton() {
        // Passing a null attribute set still uses the default button style.
        Button wrappableButton = new Button(getContext(), null);
        ViewCompat.setBackgroundTintList(wrappableButton, ColorStateList.valueOf(
                getContext().getResources().getColor(R.color.tickets_white)));
        wrappableButton.setTextColor(
                getContext().getResources().getColor(R.color.tickets_tm_brand_blue));
        wrappableButton.setStateListAnimator(null);
        return wrappableButton;
    }
}
