package com.belravel.integrations.ticketmaster.resolver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belravel.common.android.integrations.IntegrationYCUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.integrations.ticketmaster.activity.TicketmasterRetailLauncherActivity;

/**
 * Opens the Ticketmaster purchase of one event: {@code yc://feature/TM_PURCHASE?eventId=..}
 * (optional id = configuration, title, orderId). Without an event there is nothing to buy.
 */
public class
TicketmasterRetailResolver
extends IntegrationYCUrlResolver
{
    @Override
    public String[]
    getFeatures()
    {
        return new String[] { "TM_PURCHASE" };
    }

    @Override
    public Intent
    resolve(YCUrl url, Context context)
    {
        this.parseYCUrl(url);
        String eventId = url.getQueryParameter("eventId");
        if (TextUtils.isEmpty(eventId)) { return null; }
        Intent intent = TicketmasterRetailLauncherActivity.buildIntent(context, this.id, this.title, eventId, url.getQueryParameter("orderId"));
        addDefaultIntentExtras(intent, url);
        return intent;
    }
}
