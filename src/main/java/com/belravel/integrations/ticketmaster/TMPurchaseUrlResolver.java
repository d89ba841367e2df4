/*
 * Turns a TM_PURCHASE_URL link into an intent for TicketmasterRetailLauncherActivity. The intent
 * carries the event id and the branding colour given at construction.
 */
package com.belravel.integrations.ticketmaster;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belravel.common.android.integrations.IntegrationYCUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.integrations.ticketmaster.activity.TicketmasterIgniteBaseActivity;
import com.belravel.integrations.ticketmaster.activity.TicketmasterRetailLauncherActivity;

/**
 * Opens a Ticketmaster event purchase from an event link in the team's colour:
 * {@code yc://feature/TM_PURCHASE_URL?url=https://www.ticketmaster.com/.../event/<eventId>}
 * (or {@code eventId=..}); the event id is the link's last path segment.
 */
public class
TMPurchaseUrlResolver
extends IntegrationYCUrlResolver
{
    private final int brandingColor;

    public TMPurchaseUrlResolver(int brandingColor)
    {
        this.brandingColor = brandingColor;
    }

    @Override
    public String[]
    getFeatures()
    {
        return new String[] { "TM_PURCHASE_URL" };
    }

    @Override
    public Intent
    resolve(YCUrl url, Context context)
    {
        // The link is parsed first, so the inherited url, id and title read below hold this link's
        // values.
        this.parseYCUrl(url);
        String eventId = url.getQueryParameter("eventId");
        if (TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(this.url)) {
            // A url ending in /event/ABC123 yields ABC123, but only when no eventId query
            // parameter was given, since that parameter wins over the path.
            eventId = android.net.Uri.parse(this.url).getLastPathSegment();
        }
        // Without an event id no intent is built, and null is returned.
        if (TextUtils.isEmpty(eventId)) { return null; }
        Intent intent = TicketmasterRetailLauncherActivity.buildIntent(context, this.id, this.title, eventId, null);
        intent.putExtra(TicketmasterIgniteBaseActivity.EXTRA_BRANDING_COLOR, this.brandingColor);
        return intent;
    }
}
