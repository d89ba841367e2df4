/*
 * Ticket image view that inflates a branding layout and fills it from TicketImageData: the event
 * image, an optional sponsor image, event details and an overlay for the third-party order state.
 * Only the constructor that takes TicketImageData inflates and fills the view; the AttributeSet
 * constructors leave it empty. The event image loads through Picasso with a placeholder on error.
 * On that error the image switches to a ratio-based height and the sponsor image is hidden.
 */
package com.dranotix.tickets.event_tickets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.dranotix.tickets.R;

public class BrandingTicketImage extends BaseTicketImage {
    /**
     * Picasso tag on every event image request, so those requests can be paused or cancelled as a
     * group by tag.
     */
    public static String BRANDING_EVENT_IMAGE_TAG = "BRANDING_EVENT_IMAGE_TAG";

    public BrandingTicketImage(Context context, final TicketImageData ticketImageData) {
        super(context);
        init(ticketImageData);
    }

    public BrandingTicketImage(Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandingTicketImage(Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(final TicketImageData ticketImageData) {
        // Must run before the show methods, which find their views by id and return early when a
        // view is missing.
        inflate(getContext(), R.layout.tickets_fragment_branding_ticket_image, this);
        showEventImage(ticketImageData.getEventImage());
        showSponsorImage(ticketImageData.getSponsorImage());
        showEventDetails(ticketImageData.getEventName(), ticketImageData.getEventDescription(), ticketImageData.isStreamingEvent());
        showOverlayForState(ticketImageData.getThirdPartyOrderState());
    }

    private void showEventImage(final String headerImage){
        final ImageView mEventImage = findViewById(R.id.tickets_iv_event_image);
        if(mEventImage == null){
            return;
        }
        Picasso.get().load(headerImage).tag(BRANDING_EVENT_IMAGE_TAG).error(R.drawable.tickets_placeholder_event_image).into(mEventImage, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {
                // A failed load shows the placeholder at a fixed ratio and drops the sponsor image
                // along with it.
                scaleEventImage(mEventImage);
                hideSponsorImage();
            }
        });
    }

    private void showSponsorImage(final String url){
        // A null or empty URL leaves the sponsor view at its layout visibility and loads nothing.
        if(TextUtils.isEmpty(url)){
            return;
        }

        final ImageView mSponsorImage = findViewById(R.id.tickets_iv_sponsor_image);
        if(mSponsorImage == null){
            return;
        }

        mSponsorImage.setVisibility(VISIBLE);
        Picasso.get().load(url).into(mSponsorImage);
    }

    private void scaleEventImage(final ImageView eventImageView){
        final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) eventImageView.getLayoutParams();
        final String ratio = getContext().getResources().getString(R.string.tickets_ticket_image_demension_ratio);
        // The ratio string comes from resources; with height set to 0 below, ConstraintLayout
        // derives the height from the width and this ratio.
        layoutParams.dimensionRatio = ratio;
        eventImageView.getLayoutParams().height =  0;
    }

    private void hideSponsorImage(){
        final ImageView mSponsorImage = findViewById(R.id.tickets_iv_sponsor_image);
        if(mSponsorImage != null) {
            mSponsorImage.setVisibility(GONE);
        }
    }
}
