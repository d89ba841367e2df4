package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * A view binding class for the {@code camera_selection_row} layout.
 */
public final class CameraSelectionRowBinding implements ViewBinding {
    /**
     * The root view of the {@code camera_selection_row} layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * @see R.id#camera_selection_row_button_left
     */
    @NonNull
    public final LinearLayout cameraSelectionRowButtonLeft;

    /**
     * @see R.id#camera_selection_row_button_right
     */
    @NonNull
    public final LinearLayout cameraSelectionRowButtonRight;

    /**
     * @see R.id#camera_selection_row_label_left
     */
    @NonNull
    public final FontTextView cameraSelectionRowLabelLeft;

    /**
     * @see R.id#camera_selection_row_label_right
     */
    @NonNull
    public final FontTextView cameraSelectionRowLabelRight;

    /**
     * @see R.id#camera_selection_row_thumb_left
     */
    @NonNull
    public final ImageView cameraSelectionRowThumbLeft;

    /**
     * @see R.id#camera_selection_row_thumb_right
     */
    @NonNull
    public final ImageView cameraSelectionRowThumbRight;

    /**
     * A private constructor to set up the view binding fields.
     *
     * @param rootView                    The root view of the {@code camera_selection_row} layout.
     * @param cameraSelectionRowButtonLeft A view found with
     *                                    {@link R.id#camera_selection_row_button_left}.
     * @param cameraSelectionRowButtonRight A view found with
     *                                    {@link R.id#camera_selection_row_button_right}.
     * @param cameraSelectionRowLabelLeft A view found with
     *                                    {@link R.id#camera_selection_row_label_left}.
     * @param cameraSelectionRowLabelRight A view found with
     *                                    {@link R.id#camera_selection_row_label_right}.
     * @param cameraSelectionRowThumbLeft A view found with
     *                                    {@link R.id#camera_selection_row_thumb_left}.
     * @param cameraSelectionRowThumbRight A view found with
     *                                    {@link R.id#camera_selection_row_thumb_right}.
     *
     */
    private CameraSelectionRowBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout cameraSelectionRowButtonLeft,
            @NonNull LinearLayout cameraSelectionRowButtonRight,
            @NonNull FontTextView cameraSelectionRowLabelLeft,
            @NonNull FontTextView cameraSelectionRowLabelRight,
            @NonNull ImageView cameraSelectionRowThumbLeft,
            @NonNull ImageView cameraSelectionRowThumbRight) {
        // All fields are final and set once, so a binding always points at the same views for its
        // whole life.
        this.rootView = rootView;
        this.cameraSelectionRowButtonLeft = cameraSelectionRowButtonLeft;
        this.cameraSelectionRowButtonRight = cameraSelectionRowButtonRight;
        this.cameraSelectionRowLabelLeft = cameraSelectionRowLabelLeft;
        this.cameraSelectionRowLabelRight = cameraSelectionRowLabelRight;
        this.cameraSelectionRowThumbLeft = cameraSelectionRowThumbLeft;
        this.cameraSelectionRowThumbRight = cameraSelectionRowThumbRight;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the {@code camera_selection_row} layout and returns the binding class.
     *
     * @param layoutInflater The inflater to use to inflate the resource.
     * @return The inflated view binding.
     */
    @NonNull
    public static CameraSelectionRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses no parent and no attach, so the row's root layout params are dropped until a caller
        // adds it to a container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the {@code camera_selection_row} layout and returns the binding class.
     *
     * @param layoutInflater The inflater to use to inflate the resource.
     * @param parent         If {@code attachToParent} is {@code true}, this will be used as the
     *                       parent of the inflated view.
     * @param attachToParent Whether to attach the inflated view to the {@code parent} view.
     * @return The inflated view binding.
     */
    @NonNull
    public static CameraSelectionRowBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to work out layout params here. Attaching is left to the next
        // line so the inflated root, not the parent, comes back.
        View view = layoutInflater.inflate(R.layout.camera_selection_row, parent, false);
        // A true flag with a null parent throws a NullPointerException here, before any binding is
        // made.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Binds UI elements to their corresponding view binding class instance.
     *
     * @param view The root view of the inflated {@code camera_selection_row} layout.
     * @return An instance of the view binding class.
     * @throws NullPointerException if a view can't be found.
     */
    @NonNull
    public static CameraSelectionRowBinding bind(@NonNull View view) {
        // Records the ID currently being looked up, so the code after the labeled block can report
        // which required view was missing.
        int id;
        missingId:
        {
            // Each left and right pair is checked in this order. Reordering changes which ID a
            // failure names, not whether it fails.
            id = R.id.camera_selection_row_button_left;
            LinearLayout cameraSelectionRowButtonLeft = ViewBindings.findChildViewById(view, id);
            if (cameraSelectionRowButtonLeft == null) break missingId;
            id = R.id.camera_selection_row_button_right;
            LinearLayout cameraSelectionRowButtonRight = ViewBindings.findChildViewById(view, id);
            if (cameraSelectionRowButtonRight == null) break missingId;
            id = R.id.camera_selection_row_label_left;
            FontTextView cameraSelectionRowLabelLeft = ViewBindings.findChildViewById(view, id);
            if (cameraSelectionRowLabelLeft == null) break missingId;
            id = R.id.camera_selection_row_label_right;
            FontTextView cameraSelectionRowLabelRight = ViewBindings.findChildViewById(view, id);
            if (cameraSelectionRowLabelRight == null) break missingId;
            id = R.id.camera_selection_row_thumb_left;
            ImageView cameraSelectionRowThumbLeft = ViewBindings.findChildViewById(view, id);
            if (cameraSelectionRowThumbLeft == null) break missingId;
            id = R.id.camera_selection_row_thumb_right;
            ImageView cameraSelectionRowThumbRight = ViewBindings.findChildViewById(view, id);
            // Passing every check is the only path to a binding, so all six fields are non-null
            // once construction finishes.
            if (cameraSelectionRowThumbRight == null) break missingId;
            //noinspection null
            return new CameraSelectionRowBinding(
                    (LinearLayout) view,
                    cameraSelectionRowButtonLeft,
                    cameraSelectionRowButtonRight,
                    cameraSelectionRowLabelLeft,
                    cameraSelectionRowLabelRight,
                    cameraSelectionRowThumbLeft,
                    cameraSelectionRowThumbRight);
        }
        // Only the last ID tried is turned into a name, so the message lists a single missing
        // view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
