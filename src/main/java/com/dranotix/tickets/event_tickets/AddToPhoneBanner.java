/*
 * Builds a dismissible banner from a layout, colored with background and stroke colors read from
 * ConfigManager, and adds it to or removes it from a parent ViewGroup on request. The parent is
 * held through a WeakReference, so display and dismiss return without effect once that reference
 * has been cleared. The close icon calls dismiss, and isDisplayed reports the flag that display
 * and dismiss keep.
 */
package com.dranotix.tickets.event_tickets;

import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranotix.tickets.R;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.util.DeviceDimensionHelper;

import java.lang.ref.WeakReference;

class AddToPhoneBanner {

    private final WeakReference<ViewGroup> mBaseView;
    private final View mView;
    private final TextView tvText;
    private final ImageView ivIcon;
    /**
     * Changed only by display and dismiss, so it is not updated if the view leaves the parent some
     * other way.
     */
    private boolean mIsDisplayed = false;

    AddToPhoneBanner(final ViewGroup baseView) {
        mBaseView = new WeakReference<>(baseView);
        // Inflated with attachToRoot false: the parent supplies layout params, but the view is
        // only added in display.
        mView = LayoutInflater.from(baseView.getContext()).inflate(R.layout.tickets_view_fan_banner, baseView, false);
        ivIcon = mView.findViewById(R.id.tickets_fan_banner_icon);
        ImageView mImCancel = mView.findViewById(R.id.tickets_fan_banner_close);
        mImCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddToPhoneBanner.this.dismiss();
            }
        });
        tvText = mView.findViewById(R.id.tickets_fan_banner_text);
        final int addToPhoneBannerBackgroundColor = ConfigManager.getInstance(baseView.getContext()).getAddToPhoneBannerBackgroundColor();
        final int addToPhoneBannerStrokeColor = ConfigManager.getInstance(baseView.getContext()).getAddToPhoneBannerStrokeColor();
        ivIcon.setColorFilter(addToPhoneBannerStrokeColor, PorterDuff.Mode.SRC_IN);

        GradientDrawable gradientDrawable = (GradientDrawable) baseView.getContext().getResources().getDrawable(R.drawable.tickets_fan_banner_background);
        // One dp is converted to pixels so the border keeps the same physical width on every
        // screen density.
        gradientDrawable.setStroke((int) DeviceDimensionHelper.convertDpToPixel(1, baseView.getContext()), addToPhoneBannerStrokeColor);
        gradientDrawable.setColor(addToPhoneBannerBackgroundColor);
        mView.setBackground(gradientDrawable);
    }

    public void display(String text, boolean isShowIcon) {
        ViewGroup baseView = mBaseView.get();
        if (baseView == null) {
            return;
        }
        // Removing first lets repeated display calls update text and icon, because addView throws
        // if the child already has a parent.
        baseView.removeView(mView);
        tvText.setText(text);
        ivIcon.setVisibility(isShowIcon ? View.VISIBLE : View.GONE);
        baseView.addView(mView);
        mIsDisplayed = true;
    }

    void dismiss() {
        ViewGroup baseView = mBaseView.get();
        if (baseView == null) {
            return;
        }
        baseView.removeView(mView);
        mIsDisplayed = false;
    }

    boolean isDisplayed() {
        return mIsDisplayed;
    }
}
