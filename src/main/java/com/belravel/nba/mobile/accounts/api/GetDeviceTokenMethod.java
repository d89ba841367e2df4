/*
 * Requests a device token from the account backend. The constructor serializes a
 * DeviceTokenPostRequest body holding the configured app id and the current analytics id.
 * buildRequest POSTs that body to the token path under the auth base URL, with the default query
 * parameters and headers. A successful response node is wrapped in a DeviceToken.
 */
package com.belravel.nba.mobile.accounts.api;

import android.util.Log;
import android.util.Xml;

import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.api.base.AbstractSSORestMethod;
import com.belravel.nba.mobile.accounts.api.base.Request;
import com.belravel.nba.mobile.accounts.api.base.SSOResponse;
import com.belravel.nba.mobile.accounts.data.DeviceToken;
import com.belravel.nba.mobile.util.config.Config;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

/**
 * A class representing a request for a BelraVel device token
 */

public class GetDeviceTokenMethod extends AbstractSSORestMethod<DeviceToken>
{
    private String mBody;
    private static final String PATH_GET_TOKEN = "/devicetoken";


    public GetDeviceTokenMethod()
    {
        mRequestType = AccountRequestType.GET_YC_DEVICE_TOKEN;
        // The body is built once here, so the analytics id is captured at construction time; an id
        // that becomes available later is not picked up by this instance.
        mBody = getRequestXml();
    }

    private String getRequestXml()
    {
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        // Stays empty if serialization throws, so the request then goes out with an empty body.
        String result = "";

        try
        {
            serializer.setOutput(writer);

            serializer.startTag("", "DeviceTokenPostRequest")
                    .startTag("", "AppId")
                    .text(Config.APP_ID)
                    .endTag("", "AppId")
                    .startTag("", "DeviceId")
                    // no id until an analytics session has started
                    .text(AnalyticsManager.getAnalyticsId() != null ? AnalyticsManager.getAnalyticsId() : "")
                    .endTag("", "DeviceId")
                    .endTag("", "DeviceTokenPostRequest");

            // endDocument closes any tags still open and flushes the serializer into the
            // StringWriter; reading the writer before this could give partial output.
            serializer.endDocument();
            result = writer.toString();

            DLog.v("YCAuth", "Auth xml: " + result);

        }
        catch (IOException e)
        {
            // The IOException is only logged, not rethrown; the caller gets the empty result.
            Log.e("SSO", "Error serializing registration XML", e);
        }

        return result;
    }

    @Override
    protected Request buildRequest()
    {
        String url = BelravelAccountManager.YC_AUTH_BASE_URL + PATH_GET_TOKEN;
        url = ConnectionFactory.addQueryParameters(url, ConnectionFactory.DEFAULT_PARAMETERS);
        return new Request(ConnectionFactory.RequestMethod.POST, url, getDefaultHeaders(), null, mBody);
    }

    @Override
    protected DeviceToken handleSuccessfulResponse(SSOResponse response)
    {
        DLog.v("SSO|RestMethod", "Successful response for /devicetoken");
        return new DeviceToken(response.getResponseNode());
    }
}
