/*
 * Binds the resale price entry screen to typed fields: a NestedScrollView root holding a
 * RelativeLayout container, a keypad of ten digit Buttons plus a decimal Button and a delete
 * ImageButton in three LinearLayout rows, and the TextViews, info ImageButton and AppCompatButton
 * around the price. inflate creates the tree from tickets_fragment_resale_price and passes it to
 * bind, and bind can also wrap a tree inflated elsewhere. bind resolves all twenty-three children
 * by id before calling the private constructor, so a returned binding never holds a null field,
 * and a missing view ends in an exception naming its id.
 */
package com.dranotix.tickets.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsFragmentResalePriceBinding implements ViewBinding {
    /**
     * Root of the tree, kept private and returned by getRoot with its concrete NestedScrollView
     * type.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final RelativeLayout container;

    /**
     * The decimal key is a plain Button like the digits, while the delete key below is an
     * ImageButton, which is not a Button subclass, so code handling key presses cannot treat all
     * keypad views as Buttons.
     */
    @NonNull
    public final Button ticketsBtnDecimal;

    @NonNull
    public final ImageButton ticketsBtnDelete;

    @NonNull
    public final Button ticketsBtnEight;

    @NonNull
    public final Button ticketsBtnFive;

    @NonNull
    public final Button ticketsBtnFour;

    @NonNull
    public final Button ticketsBtnNine;

    @NonNull
    public final Button ticketsBtnOne;

    @NonNull
    public final Button ticketsBtnSeven;

    @NonNull
    public final Button ticketsBtnSix;

    @NonNull
    public final Button ticketsBtnThree;

    @NonNull
    public final Button ticketsBtnTwo;

    @NonNull
    public final Button ticketsBtnZero;

    /**
     * Same id as the description wrapper in the fixed-price binding, but this layout declares it
     * as a ConstraintLayout, so the two bindings expose different types for it.
     */
    @NonNull
    public final ConstraintLayout ticketsClPriceDescriptionWrapper;

    @NonNull
    public final LinearLayout ticketsLlButtonRowOne;

    @NonNull
    public final LinearLayout ticketsLlButtonRowThree;

    @NonNull
    public final LinearLayout ticketsLlButtonRowTwo;

    /**
     * Typed ImageButton, like the delete key, rather than a TextView.
     */
    @NonNull
    public final ImageButton ticketsTvListedPriceInfo;

    @NonNull
    public final TextView ticketsTvOriginalTicketPrice;

    /**
     * Typed AppCompatButton, although the fixed-price binding types the same id as a TextView;
     * each binding follows its own layout.
     */
    @NonNull
    public final AppCompatButton ticketsTvPriceDescription;

    @NonNull
    public final TextView ticketsTvPriceTitle;

    @NonNull
    public final TextView ticketsTvPriceValue;

    @NonNull
    public final TextView ticketsTvResalePriceGuidance;

    /**
     * Private, so only bind creates instances, after every argument has been checked against null.
     */
    private TicketsFragmentResalePriceBinding(@NonNull NestedScrollView rootView,
            @NonNull RelativeLayout container, @NonNull Button ticketsBtnDecimal,
            @NonNull ImageButton ticketsBtnDelete, @NonNull Button ticketsBtnEight,
            @NonNull Button ticketsBtnFive, @NonNull Button ticketsBtnFour,
            @NonNull Button ticketsBtnNine, @NonNull Button ticketsBtnOne,
            @NonNull Button ticketsBtnSeven, @NonNull Button ticketsBtnSix,
            @NonNull Button ticketsBtnThree, @NonNull Button ticketsBtnTwo,
            @NonNull Button ticketsBtnZero,
            @NonNull ConstraintLayout ticketsClPriceDescriptionWrapper,
            @NonNull LinearLayout ticketsLlButtonRowOne,
            @NonNull LinearLayout ticketsLlButtonRowThree,
            @NonNull LinearLayout ticketsLlButtonRowTwo,
            @NonNull ImageButton ticketsTvListedPriceInfo,
            @NonNull TextView ticketsTvOriginalTicketPrice,
            @NonNull AppCompatButton ticketsTvPriceDescription,
            @NonNull TextView ticketsTvPriceTitle, @NonNull TextView ticketsTvPriceValue,
            @NonNull TextView ticketsTvResalePriceGuidance) {
        this.rootView = rootView;
        this.container = container;
        this.ticketsBtnDecimal = ticketsBtnDecimal;
        this.ticketsBtnDelete = ticketsBtnDelete;
        this.ticketsBtnEight = ticketsBtnEight;
        this.ticketsBtnFive = ticketsBtnFive;
        this.ticketsBtnFour = ticketsBtnFour;
        this.ticketsBtnNine = ticketsBtnNine;
        this.ticketsBtnOne = ticketsBtnOne;
        this.ticketsBtnSeven = ticketsBtnSeven;
        this.ticketsBtnSix = ticketsBtnSix;
        this.ticketsBtnThree = ticketsBtnThree;
        this.ticketsBtnTwo = ticketsBtnTwo;
        this.ticketsBtnZero = ticketsBtnZero;
        this.ticketsClPriceDescriptionWrapper = ticketsClPriceDescriptionWrapper;
        this.ticketsLlButtonRowOne = ticketsLlButtonRowOne;
        this.ticketsLlButtonRowThree = ticketsLlButtonRowThree;
        this.ticketsLlButtonRowTwo = ticketsLlButtonRowTwo;
        this.ticketsTvListedPriceInfo = ticketsTvListedPriceInfo;
        this.ticketsTvOriginalTicketPrice = ticketsTvOriginalTicketPrice;
        this.ticketsTvPriceDescription = ticketsTvPriceDescription;
        this.ticketsTvPriceTitle = ticketsTvPriceTitle;
        this.ticketsTvPriceValue = ticketsTvPriceValue;
        this.ticketsTvResalePriceGuidance = ticketsTvResalePriceGuidance;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketsFragmentResalePriceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketsFragmentResalePriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled below, so the inflater only uses parent for layout params;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.tickets_fragment_resale_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lint suppression has no effect at runtime.
     */
    @SuppressLint("SuspiciousIndentation")
    @NonNull
    public static TicketsFragmentResalePriceBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block, jumping past the return to the
        // throw at its end.
        missingId:
        {
            // Lookups run in alphabetical order of id name, not screen order, and id is set before
            // each one; if both tickets_btn_zero and tickets_tv_price_value are missing, the break
            // happens at the zero button and only that id is reported.
            id = R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // Resolving the keys one by one means a single absent key fails the whole bind; there
            // is no partial binding with some keys missing.
            id = R.id.tickets_btn_decimal;
            Button ticketsBtnDecimal = ViewBindings.findChildViewById(rootView, id);
            if (ticketsBtnDecimal == null) {
                break missingId;
            }

            id = R.id.tickets_btn_delete;
            ImageButton ticketsBtnDelete = ViewBindings.findChildViewById(rootView, id);
            if (ticketsBtnDelete == null) {
                break missingId;
            }

            id = R.id.tickets_btn_eight;
            Button ticketsBtnEight = ViewBindings.findChildViewById(rootView, id);
            if (ticketsBtnEight == null) {
                break missingId;
            }

            id = R.id.tickets_btn_five;
            Button ticketsBtnFive = ViewBindings.findChildViewById(rootView, id);
            if (ticketsBtnFive == null) {
                break missingId;
            }

            id = R.id.tickets_btn_four;
            Button ticketsBtnFour = ViewBindings.findChildViewById(rootView, id);
            if (ticketsBtnFour == null) {
                break missingId;
            }

            id = R.id.tickets_btn_nine;
            Button ticketsBtnNine = ViewBindings.findChildViewById(rootView, id);
            if (ticketsBtnNine == null) {
                break missingId;
            }

            id = R.id.tickets_btn_one;
            Button ticketsBtnOne = ViewBindings.findChildViewById(rootView, id);
            if (ticketsBtnOne == null) {
                break missingId;
            }

            id = R.id.tickets_btn_seven;
            Button ticketsBtnSeven = ViewBindings.findChildViewById(rootView, id);
            if (ticketsBtnSeven == null) {
                break missingId;
            }

            id = R.id.tickets_btn_six;
            Button ticketsBtnSix = ViewBindings.findChildViewById(rootView, id);
            if (ticketsBtnSix == null) {
                break missingId;
            }

            id = R.id.tickets_btn_three;
            Button ticketsBtnThree = ViewBindings.findChildViewById(rootView, id);
            if (ticketsBtnThree == null) {
                break missingId;
            }

            id = R.id.tickets_btn_two;
            Button ticketsBtnTwo = ViewBindings.findChildViewById(rootView, id);
            if (ticketsBtnTwo == null) {
                break missingId;
            }

            id = R.id.tickets_btn_zero;
            Button ticketsBtnZero = ViewBindings.findChildViewById(rootView, id);
            if (ticketsBtnZero == null) {
                break missingId;
            }

            id = R.id.tickets_cl_price_description_wrapper;
            ConstraintLayout ticketsClPriceDescriptionWrapper = ViewBindings.findChildViewById(rootView, id);
            if (ticketsClPriceDescriptionWrapper == null) {
                break missingId;
            }

            id = R.id.tickets_ll_button_row_one;
            LinearLayout ticketsLlButtonRowOne = ViewBindings.findChildViewById(rootView, id);
            if (ticketsLlButtonRowOne == null) {
                break missingId;
            }

            id = R.id.tickets_ll_button_row_three;
            LinearLayout ticketsLlButtonRowThree = ViewBindings.findChildViewById(rootView, id);
            if (ticketsLlButtonRowThree == null) {
                break missingId;
            }

            id = R.id.tickets_ll_button_row_two;
            LinearLayout ticketsLlButtonRowTwo = ViewBindings.findChildViewById(rootView, id);
            if (ticketsLlButtonRowTwo == null) {
                break missingId;
            }

            id = R.id.tickets_tv_listed_price_info;
            ImageButton ticketsTvListedPriceInfo = ViewBindings.findChildViewById(rootView, id);
            if (ticketsTvListedPriceInfo == null) {
                break missingId;
            }

            id = R.id.tickets_tv_original_ticket_price;
            TextView ticketsTvOriginalTicketPrice = ViewBindings.findChildViewById(rootView, id);
            if (ticketsTvOriginalTicketPrice == null) {
                break missingId;
            }

            id = R.id.tickets_tv_price_description;
            // findChildViewById casts to the declared type, so if the view under this id is not an
            // AppCompatButton the assignment throws ClassCastException instead of reaching the
            // null check.
            AppCompatButton ticketsTvPriceDescription = ViewBindings.findChildViewById(rootView, id);
            if (ticketsTvPriceDescription == null) {
                break missingId;
            }

            id = R.id.tickets_tv_price_title;
            TextView ticketsTvPriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (ticketsTvPriceTitle == null) {
                break missingId;
            }

            id = R.id.tickets_tv_price_value;
            TextView ticketsTvPriceValue = ViewBindings.findChildViewById(rootView, id);
            if (ticketsTvPriceValue == null) {
                break missingId;
            }

            id = R.id.tickets_tv_resale_price_guidance;
            TextView ticketsTvResalePriceGuidance = ViewBindings.findChildViewById(rootView, id);
            if (ticketsTvResalePriceGuidance == null) {
                break missingId;
            }

            // The root cast expects a NestedScrollView at the top of the layout; any other root
            // type throws ClassCastException here, after all lookups have passed.
            return new TicketsFragmentResalePriceBinding((NestedScrollView) rootView, container,
                    ticketsBtnDecimal, ticketsBtnDelete, ticketsBtnEight, ticketsBtnFive,
                    ticketsBtnFour, ticketsBtnNine, ticketsBtnOne, ticketsBtnSeven, ticketsBtnSix,
                    ticketsBtnThree, ticketsBtnTwo, ticketsBtnZero,
                    ticketsClPriceDescriptionWrapper, ticketsLlButtonRowOne, ticketsLlButtonRowThree,
                    ticketsLlButtonRowTwo, ticketsTvListedPriceInfo, ticketsTvOriginalTicketPrice,
                    ticketsTvPriceDescription, ticketsTvPriceTitle, ticketsTvPriceValue,
                    ticketsTvResalePriceGuidance);
        }
        // id still holds the failed lookup's id; getResourceName renders it as package:id/entry,
        // so a missing delete key gives a message ending in id/tickets_btn_delete.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
