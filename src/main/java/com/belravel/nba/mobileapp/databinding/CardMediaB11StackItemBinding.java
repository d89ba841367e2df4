/*
 * Binds a card_media_b11_stack_item view tree, whose root is a ConstraintLayout, to its title text
 * and type icon. inflate builds the tree and hands its root to bind. bind searches for both ids
 * under the root and throws on the first missing one; otherwise it casts the root and builds the
 * binding.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

@SuppressWarnings("unchecked")
public final class CardMediaB11StackItemBinding implements ViewBinding {
    /**
     * The root type here is ConstraintLayout, not AnalyticsReportingCardView as in the other card
     * bindings, so getRoot returns that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FontTextView cardMediaStackItemTitle;

    @NonNull
    public final ImageView cardMediaStackItemTypeIcon;

    private CardMediaB11StackItemBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull FontTextView cardMediaStackItemTitle,
                                         @NonNull ImageView cardMediaStackItemTypeIcon) {
        this.rootView = rootView;
        this.cardMediaStackItemTitle = cardMediaStackItemTitle;
        this.cardMediaStackItemTypeIcon = cardMediaStackItemTypeIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardMediaB11StackItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the returned root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardMediaB11StackItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the root, not parent, comes back for bind.
        View root = inflater.inflate(R.layout.card_media_b11_stack_item, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardMediaB11StackItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required child view that is missing; its id is reported below.
        int id;
        missingId: {
            // The title is searched before the icon, so if both are missing, the title's id is
            // reported.
            id = R.id.card_media_stack_item_title;
            FontTextView cardMediaStackItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaStackItemTitle == null) {
                break missingId;
            }

            id = R.id.card_media_stack_item_type_icon;
            ImageView cardMediaStackItemTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaStackItemTypeIcon == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException, after both
            // searches succeeded.
            return new CardMediaB11StackItemBinding((ConstraintLayout) rootView,
                    cardMediaStackItemTitle, cardMediaStackItemTypeIcon);
        }
        // The package:type/entry name of the failed id goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
