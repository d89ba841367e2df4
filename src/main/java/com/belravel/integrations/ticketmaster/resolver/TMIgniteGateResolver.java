/*
 * Maps the TM_IGNITE_GATE feature to an intent for the tickets launcher activity. resolve calls
 * parseYCUrl first and then reads the inherited id, featureId and url fields, turning each
 * non-empty one into an extra.
 */
package com.belravel.integrations.ticketmaster.resolver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belravel.common.android.integrations.IntegrationYCUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.integrations.ticketmaster.activity.TicketmasterIgniteBaseActivity;
import com.belravel.integrations.ticketmaster.activity.TicketmasterTicketsLauncherActivity;

/**
 * A Ticketmaster sign-in gate in front of another feature:
 * {@code yc://feature/TM_IGNITE_GATE?url=<gated link>} (optional id = configuration, featureID).
 * The tickets launcher signs the user in without showing tickets, then opens the gated link.
 */
public class
TMIgniteGateResolver
extends IntegrationYCUrlResolver
{
    @Override
    public String[]
    getFeatures()
    {
        return new String[] { "TM_IGNITE_GATE" };
    }

    @Override
    public Intent
    resolve(YCUrl url, Context context)
    {
        this.parseYCUrl(url);
        Intent intent = new Intent(context, TicketmasterTicketsLauncherActivity.class);
        // Gate-only mode with tickets hidden is set on every intent, whatever parameters the link
        // carries.
        intent.putExtra(TicketmasterIgniteBaseActivity.GATE_FEATURE_ONLY, true);
        intent.putExtra(TicketmasterIgniteBaseActivity.EXTRA_SHOW_TICKETS, false);
        if (!TextUtils.isEmpty(this.id)) { intent.putExtra(TicketmasterIgniteBaseActivity.EXTRA_CONFIG_ID, this.id); }
        if (!TextUtils.isEmpty(this.featureId)) { intent.putExtra(TicketmasterIgniteBaseActivity.EXTRA_FEATURE_ID, this.featureId); }
        // The gated link is passed twice, as the raw string under PRESENCE_GATE_URL_STRING and
        // parsed into a YCUrl under EXTRA_FEATURE_URL; without a url neither extra is set.
        if (!TextUtils.isEmpty(this.url)) {
            intent.putExtra(TicketmasterIgniteBaseActivity.PRESENCE_GATE_URL_STRING, this.url);
            intent.putExtra(TicketmasterIgniteBaseActivity.EXTRA_FEATURE_URL, new YCUrl(this.url));
        }
        return intent;
    }
}
