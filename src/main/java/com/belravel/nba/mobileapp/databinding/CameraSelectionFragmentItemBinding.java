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
 * A view binding class for the {@code camera_selection_fragment_item} layout.
 */
public final class CameraSelectionFragmentItemBinding implements ViewBinding {
    /**
     * The root view of the {@code camera_selection_fragment_item} layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * @see R.id#camera_selection_item_label
     */
    @NonNull
    public final FontTextView cameraSelectionItemLabel;

    /**
     * @see R.id#camera_selection_item_thumb
     */
    @NonNull
    public final ImageView cameraSelectionItemThumb;

    /**
     * A private constructor to set up the view binding fields.
     *
     * @param rootView                 The root view of the {@code camera_selection_fragment_item}
     *                                 layout.
     * @param cameraSelectionItemLabel A view found with
     *                                 {@link R.id#camera_selection_item_label}.
     * @param cameraSelectionItemThumb A view found with
     *                                 {@link R.id#camera_selection_item_thumb}.
     */
    private CameraSelectionFragmentItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull FontTextView cameraSelectionItemLabel,
            @NonNull ImageView cameraSelectionItemThumb) {
        // Each field keeps the view passed in here; nothing checks for null, so bind must have
        // verified every lookup first.
        this.rootView = rootView;
        this.cameraSelectionItemLabel = cameraSelectionItemLabel;
        this.cameraSelectionItemThumb = cameraSelectionItemThumb;
    }

    /**
     * The root is the view passed to bind, not a copy, so changes made through it show on screen.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the {@code camera_selection_fragment_item} layout and returns the binding class.
     *
     * @param layoutInflater The inflater to use to inflate the resource.
     * @return The inflated view binding.
     */
    @NonNull
    public static CameraSelectionFragmentItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent the root gets no parent layout params, so sizes declared on the root tag
        // are not applied until it is added to a parent.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the {@code camera_selection_fragment_item} layout and returns the binding class.
     *
     * @param layoutInflater The inflater to use to inflate the resource.
     * @param parent         If {@code attachToParent} is {@code true}, this will be used as the
     *                       parent of the inflated view.
     * @param attachToParent Whether to attach the inflated view to the {@code parent} view.
     * @return The inflated view binding.
     */
    @NonNull
    public static CameraSelectionFragmentItemBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false still lets a non-null parent supply the root's layout
        // params, but leaves it detached. The root view is returned instead of the parent, which
        // bind needs.
        View view = layoutInflater.inflate(R.layout.camera_selection_fragment_item, parent, false);
        // Attaching is done here instead of by the inflater. If attachToParent is true and parent
        // is null, this line throws a NullPointerException.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Binds UI elements to their corresponding view binding class instance.
     *
     * @param view The root view of the inflated {@code camera_selection_fragment_item} layout.
     * @return An instance of the view binding class.
     * @throws NullPointerException if a view can't be found.
     */
    @NonNull
    public static CameraSelectionFragmentItemBinding bind(@NonNull View view) {
        // Holds the ID of the lookup in progress, so after a break it names the first view that
        // was not found.
        int id;
        missingId:
        {
            id = R.id.camera_selection_item_label;
            FontTextView cameraSelectionItemLabel = ViewBindings.findChildViewById(view, id);
            // Lookups run in a fixed order and stop at the first miss, so only one missing ID is
            // ever reported, even when several are absent.
            if (cameraSelectionItemLabel == null) break missingId;
            id = R.id.camera_selection_item_thumb;
            ImageView cameraSelectionItemThumb = ViewBindings.findChildViewById(view, id);
            // Both children must exist. A layout variant without the thumb fails here instead of
            // binding a null field.
            if (cameraSelectionItemThumb == null) break missingId;
            //noinspection null
            return new CameraSelectionFragmentItemBinding(
                    (LinearLayout) view,
                    cameraSelectionItemLabel,
                    cameraSelectionItemThumb);
        }
        // getResourceName turns the numeric ID back into its resource name so the exception
        // message can be read.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
