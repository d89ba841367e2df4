/*
 * Fetches the merged profile with a GET to the auth base url plus the given path, with the
 * connection factory's default query parameters appended. The response's root node becomes a
 * ProfileData whose values all carry the COMBINED segment name.
 */
package com.belravel.nba.mobile.accounts.api;

import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.api.base.AbstractSSORestMethod;
import com.belravel.nba.mobile.accounts.api.base.Request;
import com.belravel.nba.mobile.accounts.api.base.SSOResponse;
import com.belravel.nba.mobile.accounts.data.ProfileData;

/**
 * GETs the user's combined profile (all segments merged by the server) from a path relative to
 * the auth base url; every value is tagged with the "COMBINED" segment.
 */
public class CombinedProfileGETMethod extends AbstractSSORestMethod<ProfileData>
{
    public static final String COMBINED_SEGMENT = "COMBINED";

    private final String mPath;

    public CombinedProfileGETMethod(String path)
    {
        // Results are reported to listeners under the GET_PROFILE_SEGMENT request type.
        mRequestType = AccountRequestType.GET_PROFILE_SEGMENT;
        // A null path becomes empty, so the request then goes to the auth base url itself.
        mPath = path != null ? path : "";
        // Set on every instance, so RestClient sends a no-cache header and each call fetches a
        // fresh profile.
        bypassCache = true;
    }

    @Override
    protected Request buildRequest()
    {
        String url = ConnectionFactory.addQueryParameters(BelravelAccountManager.YC_AUTH_BASE_URL + mPath, ConnectionFactory.DEFAULT_PARAMETERS);
        // A GET carries no form parameters and no body; only the default headers go with it.
        return new Request(ConnectionFactory.RequestMethod.GET, url, getDefaultHeaders(), null, null);
    }

    @Override
    protected ProfileData handleSuccessfulResponse(SSOResponse response)
    {
        DLog.v("SSO|RestMethod", "Successful response for combined profile " + mPath);
        return new ProfileData(response.getResponseNode(), COMBINED_SEGMENT);
    }
}
