/*
 * Builds the launch intent for the pre-purchase launcher activity from a TM_PRE_PURCHASE link.
 * After parseYCUrl, the configuration id and the attractionId and venueId query parameters each
 * become an extra only when non-empty, and addDefaultIntentExtras adds the resolver's common
 * extras last.
 */
package com.belravel.integrations.ticketmaster.resolver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belravel.common.android.integrations.IntegrationYCUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.integrations.ticketmaster.activity.TicketmasterIgniteBaseActivity;
import com.belravel.integrations.ticketmaster.activity.TicketmasterPreRetailLauncherActivity;

/**
 * Opens Ticketmaster event discovery (pre-purchase) for an attraction or a venue:
 * {@code yc://feature/TM_PRE_PURCHASE?attractionId=..} or {@code ?venueId=..} (optional id =
 * configuration, title); without either the configuration's attraction or venue is used.
 */
public class
TicketmasterPreRetailResolver
extends IntegrationYCUrlResolver
{
    @Override
    public String[]
    getFeatures()
    {
        return new String[] { "TM_PRE_PURCHASE" };
    }

    @Override
    public Intent
    resolve(YCUrl url, Context context)
    {
        this.parseYCUrl(url);
        Intent intent = new Intent(context, TicketmasterPreRetailLauncherActivity.class);
        if (!TextUtils.isEmpty(this.id)) { intent.putExtra(TicketmasterIgniteBaseActivity.EXTRA_CONFIG_ID, this.id); }
        // Both ids are read straight from the query; a link carrying both sets both extras,
        // leaving the choice between them to the launcher.
        String attractionId = url.getQueryParameter("attractionId");
        String venueId = url.getQueryParameter("venueId");
        if (!TextUtils.isEmpty(attractionId)) { intent.putExtra(TicketmasterIgniteBaseActivity.EXTRA_ATTRACTION_ID, attractionId); }
        if (!TextUtils.isEmpty(venueId)) { intent.putExtra(TicketmasterIgniteBaseActivity.EXTRA_VENUE_ID, venueId); }
        addDefaultIntentExtras(intent, url);
        return intent;
    }
}
