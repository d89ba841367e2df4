/*
 * Maps an EVENT_CAL link to an Intent for RedesignVenueCalendarActivity. It adds only the default
 * extras from the link and reads no query parameter of its own.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.calendar.RedesignVenueCalendarActivity;

public class VenueCalendarResolver extends AbstractYcUrlResolver
{

    @Override
    public String[] getFeatures()
    {
        return new String[]{"EVENT_CAL"};
    }

    @Override
    public Intent resolve(YCUrl ycUrl, Context context)
    {
        parseYCUrl(ycUrl);

        Intent i = new Intent(context, RedesignVenueCalendarActivity.class);

        addDefaultIntentExtras(i, ycUrl);

        return i;

    }

}
