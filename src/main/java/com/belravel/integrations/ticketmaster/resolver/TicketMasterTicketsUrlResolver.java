/*
 * Turns an incoming URL into an Intent that opens TicketmasterTicketsLauncherActivity, copying the
 * id, title, eventId and orderId query parameters into extras. getFeatures reports the two feature
 * keys this resolver is tied to.
 */
package com.belravel.integrations.ticketmaster.resolver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belravel.common.android.integrations.IntegrationYCUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.integrations.ticketmaster.activity.TicketmasterTicketsLauncherActivity;

public class
TicketMasterTicketsUrlResolver
extends IntegrationYCUrlResolver
{
    @Override
    public String[]
    getFeatures()
    {
        return new String[] { "TM_IGNITE", "TM_PRESENCE" };
    }

    @Override
    public Intent
    resolve(YCUrl url, Context context)
    {
        this.parseYCUrl(url);
        String configID = url.getQueryParameter("id");
        String title = url.getQueryParameter("title");
        String eventId = url.getQueryParameter("eventId");
        String orderId = url.getQueryParameter("orderId");

        Intent intent = new Intent(context, TicketmasterTicketsLauncherActivity.class);
        // Only parameters that are present and non-empty become extras, so a blank or missing
        // value leaves that extra absent instead of setting it to an empty string.
        if (!TextUtils.isEmpty(configID)) { intent.putExtra("TM IGNITE config id", configID); }
        if (!TextUtils.isEmpty(title)) { intent.putExtra("YinzMenuActivity title param", title); }
        if (!TextUtils.isEmpty(eventId)) { intent.putExtra("TM IGNITE event id", eventId); }
        if (!TextUtils.isEmpty(orderId)) { intent.putExtra("TM IGNITE order id", orderId); }
        return intent;
    }
}
