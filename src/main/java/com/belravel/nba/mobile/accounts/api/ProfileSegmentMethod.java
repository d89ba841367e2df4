package com.belravel.nba.mobile.accounts.api;

import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.KeyValuePair;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.api.base.AbstractSSORestMethod;
import com.belravel.nba.mobile.accounts.api.base.Request;
import com.belravel.nba.mobile.accounts.api.base.SSOResponse;
import com.belravel.nba.mobile.accounts.data.ProfileData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A class representing a query for a profile segment, or the ability to update one
 */

public class ProfileSegmentMethod extends AbstractSSORestMethod<ProfileData>
{
    /**
     * Which fields are set depends on the constructor used. The path constructor sets mPath and
     * isPathPresent; the segment constructors set mSegment and forceUpdate.
     */
    private ConnectionFactory.RequestMethod method;
    private String mSegment;
    private String mBody;
    private boolean isMerge;
    private boolean isPathPresent;
    private String mPath;
    private static final String PATH_GET_PROFILE_SEGMENT = "/profile2/user/segments/";
    private boolean forceUpdate;
    /**
     * Constructor for ProfileSegmentMethod
     * @param segment id of the segment being requested/updated
     */
    public ProfileSegmentMethod(String segment)
    {
        this (segment, null);
    }

    /**
     * Constructor for ProfileSegmentMethod
     * @param paths the path to request, relative to the auth base url
     * @param ispathpresent whether the given path is used instead of a segment path
     */
    public ProfileSegmentMethod(String paths, boolean ispathpresent)
    {
        // This constructor always builds a GET with no body and no merge.
        mRequestType = AccountRequestType.GET_PROFILE_SEGMENT;
        method = ConnectionFactory.RequestMethod.GET;
        mPath = paths;
        isMerge = false;
        // When this flag is false, the URL is built from the segment path, and this constructor
        // leaves mSegment unset.
        isPathPresent = ispathpresent;
        bypassCache = true;
    }

    /**
     * Constructor for ProfileSegmentMethod
     * @param segment id of the segment being requested/updated
     * @param fieldsToUpdate the list of fields to update. Can be null
     * @param isMerge boolean whether to merge the given profile map with the server one.
     * @param forceUpdate whether to add the force_update query parameter
     */

    public ProfileSegmentMethod(String segment, List<KeyValuePair> fieldsToUpdate,
                                boolean isMerge, boolean forceUpdate)
    {
        // A null segment becomes an empty id, so the URL ends at the segments path.
        mSegment = segment != null ? segment : "";
        this.isMerge = isMerge;
        // A non-empty list means POST with an XML body. Null or empty means GET with no body, and
        // isMerge is then unused.
        if (fieldsToUpdate != null && fieldsToUpdate.size() != 0)
        {
            mRequestType = AccountRequestType.UPDATE_PROFILE_SEGMENT;
            method = ConnectionFactory.RequestMethod.POST;
            mBody = getSpecificFieldsRequestXml(fieldsToUpdate) ;
        }
        else
        {
            mRequestType = AccountRequestType.GET_PROFILE_SEGMENT;
            method = ConnectionFactory.RequestMethod.GET;
        }
        this.forceUpdate = forceUpdate;
        // Every profile request skips the cache, so values read after an update are fresh.
        bypassCache = true;
    }

    /**
     * Constructor for ProfileSegmentMethod
     * @param segment id of the segment being requested/updated
     * @param fieldsToUpdate the list of fields to update. Can be null
     */
    public ProfileSegmentMethod(String segment, List<KeyValuePair> fieldsToUpdate)
    {
        this (segment, fieldsToUpdate, false, false);
    }

    @Override
    protected Request buildRequest()
    {
        String url;

        // The given path is appended to the base URL as is, so it must start with any separator it
        // needs.
        if(isPathPresent)
            url = BelravelAccountManager.YC_AUTH_BASE_URL + mPath;
        else
            url = BelravelAccountManager.YC_AUTH_BASE_URL + PATH_GET_PROFILE_SEGMENT + mSegment;

        Map<String, String> params = ConnectionFactory.DEFAULT_PARAMETERS;
        if (forceUpdate){
            // copy so the shared default parameters are not changed for later requests
            params = new HashMap<String, String>(params);
            // For example, with force update on, "force_update=true" is added alongside the
            // default parameters.
            params.put("force_update", String.valueOf(true));
        }
        url = ConnectionFactory.addQueryParameters(url, params);

        return new Request(method, url, getDefaultHeaders(), null, mBody);
    }

    @Override
    protected ProfileData handleSuccessfulResponse(SSOResponse response)
    {
        // The log line and the result use mSegment even when the request was built from a custom
        // path.
        DLog.v("SSO|RestMethod", "Successful response for /profile2/user/" + mSegment);
        return new ProfileData(response.getResponseNode(), mSegment);
    }

    /**
     * Gets the specific fields request XML.
     *
     * @return The post request xml
     */
    private String getSpecificFieldsRequestXml(List<KeyValuePair> fieldsToUpdate)
    {
        Node xml = new Node("Profile2PostRequest");


        // One Entry per pair, in list order, each with a Key child and a Value child.
        for(KeyValuePair fieldPair : fieldsToUpdate)
        {
            Node n = new Node("Entry");
            n.addChild(new Node("Key", fieldPair.getKey()));
            // Values must be Strings, or the cast throws a ClassCastException.
            n.addChild(new Node("Value", (String)  fieldPair.getValue()));
            xml.addChild(n);
        }

        // The MERGE operation follows all entries and is only sent when merging was requested.
        if(this.isMerge)
            xml.addChild(new Node("Operation", "MERGE"));


        DLog.v("YCAuth", "Profile xml: " + xml.toNetworkString());

        // The XML declaration is prepended because toNetworkString yields only the element tree.
        return "<?xml version=\"1.0\"?>" + xml.toNetworkString();
    }
}
