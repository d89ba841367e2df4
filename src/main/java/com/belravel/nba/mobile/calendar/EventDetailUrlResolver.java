package com.belravel.nba.mobile.calendar;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.calendar.events.EventDetailActivity;

/**
 * Maps the EVENT_DETAIL feature (the venue calendar's event cards link yc://feature/EVENT_DETAIL?id=...)
 * to the event detail screen, which loads the event by the id extra.
 */
public class EventDetailUrlResolver extends AbstractYcUrlResolver {

    @Override
    public String[] getFeatures() {
        return new String[]{"EVENT_DETAIL"};
    }

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        parseYCUrl(ycUrl);
        Intent intent = EventDetailActivity.createIntent(context);
        addDefaultIntentExtras(intent, ycUrl);
        return intent;
    }
}
