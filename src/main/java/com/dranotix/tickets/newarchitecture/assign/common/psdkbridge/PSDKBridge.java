/*
 * Declares what the assign code asks of the SDK: formatted strings, opening an event's tickets,
 * flow settings, branding color, the user and Retrofit.
 */
package com.dranotix.tickets.newarchitecture.assign.common.psdkbridge;

import retrofit2.Retrofit;

public interface PSDKBridge {
    String getStringResource(int resId, Object... formatArgs);
    void openTicketsScreenByEvent(String eventId);
    String getEventDetailsDescription(Object date);
    boolean getAssignFlowEnabled();
    String getAssignFlowLearnMoreURL();
    Retrofit getRetrofit();
    int getBrandingColor();
    CurrentUser getCurrentUser();
}
