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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A class representing a query for a device profile segment, or the ability to update one
 */

public class DeviceProfileSegmentMethod extends AbstractSSORestMethod<ProfileData>
{
    private static final String PATH_GET_PROFILE_SEGMENT = "/profile2/device/segments/";
    private ConnectionFactory.RequestMethod method;
    private String mSegment;
    private String mBody;
    private boolean isMerge;

    /**
     * Constructor for DeviceProfileSegmentMethod
     * @param segment id of the segment being requested/updated
     */
    public DeviceProfileSegmentMethod(String segment)
    {
        this (segment, null);
    }

    /**
     * Constructor for DeviceProfileSegmentMethod
     * @param segment id of the segment being requested/updated
     * @param fieldsToUpdate the list of fields to update. Can be null
     * @param isMerge boolean whether to merge the given profile map with the server one.
     */

    public DeviceProfileSegmentMethod(String segment, ArrayList<KeyValuePair> fieldsToUpdate, boolean isMerge)
    {
        // A null segment becomes an empty id, so the URL ends at the segments path itself instead
        // of containing the text "null".
        mSegment = segment != null ? segment : "";
        this.isMerge = isMerge;
        // A non-empty field list makes this an update: POST with an XML body. A null or empty list
        // makes it a plain GET with no body, and the merge flag then has no effect.
        if (fieldsToUpdate != null && fieldsToUpdate.size() != 0)
        {
            mRequestType = AccountRequestType.UPDATE_DEVICE_PROFILE_SEGMENT;
            method = ConnectionFactory.RequestMethod.POST;
            mBody = getSpecificFieldsRequestXml(fieldsToUpdate) ;
        }
        else
        {
            mRequestType = AccountRequestType.GET_DEVICE_PROFILE_SEGMENT;
            method = ConnectionFactory.RequestMethod.GET;
        }
        // Every segment request skips the cache, so a read right after an update sees the server's
        // current values.
        bypassCache = true;
    }

    /**
     * Constructor for DeviceProfileSegmentMethod
     * @param segment id of the segment being requested/updated
     * @param fieldsToUpdate the list of fields to update. Can be null
     */
    public DeviceProfileSegmentMethod(String segment, ArrayList<KeyValuePair> fieldsToUpdate)
    {
        this (segment, fieldsToUpdate, false);
    }

    @Override
    protected Request buildRequest()
    {
        // The segment id is appended as given, with no encoding. For example, segment "prefs"
        // gives the base URL + "/profile2/device/segments/prefs".
        String url = BelravelAccountManager.YC_AUTH_BASE_URL + PATH_GET_PROFILE_SEGMENT + mSegment ;

        // Device segments are identified by the device token header and not by the default
        // headers, and no default query parameters are added.
        Map<String, String> headers = new HashMap<String, String>() ;
        headers.put("X-BelraVel-Device-Token" , BelravelAccountManager.ycDeviceToken);
        headers.put("Content-Type", "application/xml") ;
        headers.put("Accept", "application/xml") ;

        // The body is null for GET requests, because it is only built when there are fields to
        // update.
        return new Request(method, url, headers, null, mBody);
    }

    @Override
    protected ProfileData handleSuccessfulResponse(SSOResponse response)
    {
        DLog.v("SSO|RestMethod", "Successful response for /profile2/device/" + mSegment);
        // The segment id is passed along so the parsed profile data stays tied to the segment it
        // was requested for.
        return new ProfileData(response.getResponseNode(), mSegment);
    }

    /**
     * Gets the specific fields request XML.
     *
     * @return The post request xml
     */
    private String getSpecificFieldsRequestXml(ArrayList<KeyValuePair> fieldsToUpdate)
    {
        // Each pair becomes one Entry with a Key and a Value, in list order. Two pairs give two
        // Entry children under Profile2PostRequest.
        Node xml = new Node("Profile2PostRequest");


        for(KeyValuePair fieldPair : fieldsToUpdate)
        {
            Node n = new Node("Entry");
            n.addChild(new Node("Key", fieldPair.getKey()));
            // Values are cast to String, so a pair holding any other value type fails here with a
            // ClassCastException.
            n.addChild(new Node("Value", (String)  fieldPair.getValue()));
            xml.addChild(n);
        }

        // The Operation element is only sent when merging. Without it the request carries the
        // entries alone.
        if(this.isMerge)
            xml.addChild(new Node("Operation", "MERGE"));


        DLog.v("YCAuth", "Profile xml: " + xml.toNetworkString());

        // The XML declaration is prepended by hand because toNetworkString yields only the element
        // tree.
        return "<?xml version=\"1.0\"?>" + xml.toNetworkString();
    }
}
