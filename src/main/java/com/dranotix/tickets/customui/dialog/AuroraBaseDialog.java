package com.dranotix.tickets.customui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranotix.tickets.R;
import com.dranotix.tickets.util.DeviceDimensionHelper;

/**
 * Base modal dialog with top area for title, area for content and bottom area for disclaimer or buttons.
 */
public class AuroraBaseDialog extends Dialog {
    /**
     * Set by subclasses or setResultListener; when null, subclasses may fall back to their own
     * default handling.
     */
    protected ResultListener mResultListener;
    private static final String TAG = "AuroraBaseDialog";
    private boolean mShowDisclaimer;
    private ViewGroup mTopPlaceholder;
    private ViewGroup mCentralPlaceholder;
    private ViewGroup mBottomPlaceholder;
    private View mDisclaimerView;
    private View mTopView;
    private View mCentralView;
    private View mBottomView;

    /**
     * Passes cancelable and the cancel listener straight to Dialog; no area views are set, so the
     * placeholders keep their layout defaults.
     */
    protected AuroraBaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Constructor for AuroraBaseDialog
     *
     * @param context context
     */
    public AuroraBaseDialog(Context context) {
        super(context);
    }

    /**
     * Constructor with views for the top, central and bottom areas.
     *
     * @param context        parent context
     */
    public AuroraBaseDialog(Context context, @NonNull View topView,
                            @NonNull View centralView, @NonNull View bottomView) {
        // The views are only stored here; they are attached to the placeholders in onCreate, since
        // the placeholders do not exist until the layout is inflated.
        super(context);
        mTopView = topView;
        mCentralView = centralView;
        mBottomView = bottomView;
    }

    public AuroraBaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Set view for title area.
     *
     * @param view view for title area
     */
    public void setTopView(View view) {
        // Before onCreate the placeholder is null and the view is only remembered; onCreate
        // attaches it later. After onCreate the view is swapped in at once.
        mTopView = view;
        if (mTopPlaceholder != null) {
            // Clearing first keeps only one title view in the area when the setter is called
            // repeatedly.
            mTopPlaceholder.removeAllViews();
            mTopPlaceholder.addView(mTopView);
        }
    }

    /**
     * Set central view in the modal.
     *
     * @param view content view
     */
    public void setCentralView(View view) {
        mCentralView = view;
        if (mCentralPlaceholder != null) {
            mCentralPlaceholder.removeAllViews();
            mCentralPlaceholder.addView(mCentralView);
        }
    }

    /**
     * Set view for bottom area with disclaimer or buttons.
     *
     * @param view view for bottom area
     */
    public void setBottomView(View view) {
        // Unlike onCreate, this path adds the view with full width and wrapped height, so the
        // layout differs depending on whether it runs before or after onCreate.
        mBottomView = view;
        if (mBottomPlaceholder != null) {
            mBottomPlaceholder.removeAllViews();
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mBottomPlaceholder.addView(mBottomView, params);
        }
    }

    /**
     * Show or hide disclaimer for bottom area.
     *
     * @param enabled true - show disclaimer, false - hide disclaimer
     */
    public void setShowDisclaimer(boolean enabled) {
        // Read only in onCreate, so changing it after the dialog is created has no visible effect.
        mShowDisclaimer = enabled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a window the layout and width cannot be applied; placeholders stay null and
        // later setters only store their views.
        if (getWindow() == null) {
            Log.e(TAG, "AuroraModal is not attached");
            return;
        }

        setContentView(R.layout.tickets_dialog_aurora_modal_base);
        // The window width is the screen width less 16dp, e.g. 1080px at density 3 gives 1080 - 48
        // = 1032px.
        int ticketmasterModalWidth = DeviceDimensionHelper.getDisplayMetrics(this.getContext()).widthPixels;
        float modalWidthRightMargin = DeviceDimensionHelper.convertDpToPixel(
                16.0F, getContext()
        );
        // The float-to-int cast truncates any fractional pixel left by the dp conversion.
        int auroraModalWidth = (int) (ticketmasterModalWidth - modalWidthRightMargin);
        getWindow().getAttributes()
                .width = auroraModalWidth;

        mTopPlaceholder = findViewById(R.id.aurora_title_area);
        mCentralPlaceholder = findViewById(R.id.aurora_content_area);
        mBottomPlaceholder = findViewById(R.id.aurora_bottom_area);
        mDisclaimerView = findViewById(R.id.aurora_disclaimer);

        // Attaches any view stored before creation, replacing whatever default content the layout
        // placed in the area.
        if (mTopView != null) {
            mTopPlaceholder.removeAllViews();
            mTopPlaceholder.addView(mTopView);
        }
        if (mCentralView != null) {
            mCentralPlaceholder.removeAllViews();
            mCentralPlaceholder.addView(mCentralView);
        }
        if (mBottomView != null) {
            mBottomPlaceholder.removeAllViews();
            mBottomPlaceholder.addView(mBottomView);
        }
        mDisclaimerView.setVisibility(mShowDisclaimer ? View.VISIBLE : View.GONE);
    }

    /**
     * Set listener on dialog result.
     *
     * @param resultListener result listener
     */

    public void setResultListener(ResultListener resultListener) {
        this.mResultListener = resultListener;
    }

    /**
     * Callback with result from the dialog.
     */
    public interface ResultListener {
        /**
         * On Result
         *
         * @param modal     {@code AuroraBaseDialog} Base modal instance
         * @param button_id {@code int} button id clicked on dialog
         */
        void onResult(Dialog modal, int button_id);
    }
}
