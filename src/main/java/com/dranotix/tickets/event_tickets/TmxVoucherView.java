/*
 * A FrameLayout that inflates the voucher layout into itself and exposes setters for its title
 * text and for the token of its SecureEntryView.
 */
package com.dranotix.tickets.event_tickets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranotix.presence.SecureEntryView;
import com.dranotix.tickets.R;

public class TmxVoucherView extends FrameLayout {

    public TmxVoucherView(@NonNull Context context) {
        // The shorter constructors chain down to the three-argument one, so every constructor
        // inflates the layout once.
        this(context, null);
    }

    public TmxVoucherView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TmxVoucherView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Attaches the inflated children to this view, which lets the setters find them by id.
        inflate(context, R.layout.tickets_voucher_view, this);
    }

    /**
     * Each setter looks up its child by id on every call; both children come from the layout
     * inflated in init.
     */
    public void setTitle(String title) {
        ((TextView) findViewById(R.id.tickets_voucher_title)).setText(title);
    }

    public void setBarcode(String barcode) {
        ((SecureEntryView) findViewById(R.id.tickets_voucher_view)).setToken(barcode);
    }
}
