package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * A view binding class for the {@code captions_activity} layout.
 */
public final class CaptionsActivityBinding implements ViewBinding {
    /**
     * The root view of the {@code captions_activity} layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * @see R.id#captions_activity_output
     */
    @NonNull
    public final FontTextView captionsActivityOutput;

    /**
     * @see R.id#captions_activity_status
     */
    @NonNull
    public final FontTextView captionsActivityStatus;

    /**
     * A private constructor to set up the view binding fields.
     *
     * @param rootView                The root view of the {@code captions_activity} layout.
     * @param captionsActivityOutput  A view found with {@link R.id#captions_activity_output}.
     * @param captionsActivityStatus  A view found with {@link R.id#captions_activity_status}.
     */
    private CaptionsActivityBinding(
            @NonNull LinearLayout rootView,
            @NonNull FontTextView captionsActivityOutput,
            @NonNull FontTextView captionsActivityStatus) {
        // The root is stored separately from the two text views and is handed out through getRoot.
        this.rootView = rootView;
        this.captionsActivityOutput = captionsActivityOutput;
        this.captionsActivityStatus = captionsActivityStatus;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the {@code captions_activity} layout and returns the binding class.
     *
     * @param layoutInflater The inflater to use to inflate the resource.
     * @return The inflated view binding.
     */
    @NonNull
    public static CaptionsActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attach. The result is a detached root with no parent
        // layout params.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the {@code captions_activity} layout and returns the binding class.
     *
     * @param layoutInflater The inflater to use to inflate the resource.
     * @param parent         If {@code attachToParent} is {@code true}, this will be used as the
     *                       parent of the inflated view.
     * @param attachToParent Whether to attach the inflated view to the {@code parent} view.
     * @return The inflated view binding.
     */
    @NonNull
    public static CaptionsActivityBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching returns the layout root itself, which bind casts to
        // LinearLayout.
        View view = layoutInflater.inflate(R.layout.captions_activity, parent, false);
        // The caller must pass a non-null parent whenever attachToParent is true, or this throws a
        // NullPointerException.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Binds UI elements to their corresponding view binding class instance.
     *
     * @param view The root view of the inflated {@code captions_activity} layout.
     * @return An instance of the view binding class.
     * @throws NullPointerException if a view can't be found.
     */
    @NonNull
    public static CaptionsActivityBinding bind(@NonNull View view) {
        // Tracks the ID of the current lookup so a failure can be traced to the first absent view.
        int id;
        missingId:
        {
            id = R.id.captions_activity_output;
            FontTextView captionsActivityOutput = ViewBindings.findChildViewById(view, id);
            // Output is checked before status. If both are missing, only the output ID appears in
            // the message.
            if (captionsActivityOutput == null) break missingId;
            id = R.id.captions_activity_status;
            FontTextView captionsActivityStatus = ViewBindings.findChildViewById(view, id);
            // Both text views are required. No partial binding is ever returned.
            if (captionsActivityStatus == null) break missingId;
            //noinspection null
            return new CaptionsActivityBinding(
                    (LinearLayout) view,
                    captionsActivityOutput,
                    captionsActivityStatus);
        }
        // Reached only through a break, after a lookup returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
