/*
 * Holds a user's profile as a map from field key to ProfileValue, which pairs a string value with
 * the segment it came from, and records in modifiedFields each key changed since the last
 * changesSaved call. Data enters through the XML constructor, merge, put or the typed setters.
 * Only the last three mark keys as modified, so values loaded from XML are not sent back.
 * toKeyValuePairs(true) emits just the marked keys for an endpoint, and changesSaved clears the
 * marks once they are stored. Typed getters return "" for absent keys, and getSegmentFromAuthType
 * turns a login source into the segment name given to ProfileValue.
 */
package com.belravel.nba.mobile.accounts.data;

import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.KeyValuePair;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.accounts.api.base.SSOResource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 *
 * ProfileData
 * A hashmap representing all the possible profile fields that a user can submit
 *
 */
public class ProfileData extends HashMap<String, ProfileValue> implements SSOResource, Serializable {
    private static final long serialVersionUID = -2064885718332593670L;

    /**
     * Key set of fields changed since the last changesSaved call. Only the keys count; the Boolean
     * value is always true.
     */
    private HashMap<String, Boolean> modifiedFields;

    /**
     * TICKETMASTER_ARCHTICS and TICKETMASTER_HOST map to the same segment, and any type not listed
     * falls back to "USER". For example, FIVE_HUNDRED_FRIENDS gives "FIVEHUNDREDFRIENDS". A null
     * argument throws a NullPointerException at the switch.
     */
    public static String getSegmentFromAuthType(AuthenticationType authenticationSource) {
        String segment;

        switch (authenticationSource) {

            case GIGYA:
                segment = "GIGYA";
                break;

            case AXS:
                segment = "AXS";
                break;

            case FACEBOOK:
                segment = "FACEBOOK";
                break;

            case FIVE_HUNDRED_FRIENDS:
                segment = "FIVEHUNDREDFRIENDS";
                break;

            case INVISION:
                segment = "INVISION";
                break;

            case JANRAIN:
                segment = "JANRAIN";
                break;

            case TICKETMASTER:
                segment = "TICKETMASTER";
                break;

            case TICKETMASTER_ARCHTICS:
            case TICKETMASTER_HOST:
                segment = "TICKETMASTER_ARCHTICS";
                break;

            case SEATGEEK:
                segment = "SEATGEEK";
                break;

            case BELRAVEL:
                segment = "BELRAVEL";
                break;

            case NFL_ID:
                segment = "NFLID";
                break;

            default:
                segment = "USER";
        }
        return segment;
    }
    public ProfileData() {
        this.modifiedFields = new HashMap<>();
    }

    /**
     * Each "Entry" child supplies a Key and a Value text, all tagged with the given segment.
     * super.put skips change tracking, so loaded data is not marked modified. A repeated key keeps
     * its last entry, and a null node gives an empty profile.
     */
    public ProfileData(Node n, String segment) {
        if(n != null) {
            for (Node f : n.getChildrenWithName("Entry")) {
                ProfileValue value = new ProfileValue(f.getTextForChild("Value"), segment);
                super.put(f.getTextForChild("Key"), value);
            }
        }
        this.modifiedFields = new HashMap<>();
    }

    public void printToLog(){
    }

    /**
     * An incoming value replaces the stored one only when its segment is "COMBINED", when the key
     * is new, or when both values share a segment. With "email" stored from "GIGYA", an incoming
     * "FACEBOOK" email is dropped, but a "COMBINED" one replaces it.
     */
    public void merge(ProfileData data){
        DLog.v("Profile", "Merging Profile data");

        for(String key: data.keySet()){
            ProfileValue val = data.get(key);
            ProfileValue oldVal = super.get(key);

            boolean updateCombo = val.segment.equals("COMBINED");
            boolean newData = !containsKey(key);
            boolean sameSeg = oldVal != null && val.segment.equals(oldVal.segment);

            DLog.v("Profile", "Key: " + key + " Incoming Value: " + val.value + " segment: " + val.segment );
            DLog.v("Profile", "Profile merge logic:  is combined segment?: " + updateCombo + " new data?: " + newData + " same segment?: " + sameSeg );

            // Incoming data only replaces the stored value if it belongs to the combined segment,
            // is a new key, or comes from the same segment as the stored value.
            if( updateCombo || newData || sameSeg )
                super.put(key, val);
                
            // The key is marked even when the incoming value was dropped above, so
            // toKeyValuePairs(true) will then send the value already stored.
            modifiedFields.put(key, true);

        }
    }
    /**
     * Marks the key only when it is new or its value text differs. Putting "gender" = "m" over a
     * stored "m" adds no mark, though an earlier mark stays. A change in segment alone counts as
     * no change.
     */
    @Override
    public ProfileValue put(String key, ProfileValue value){
        ProfileValue oldVal = get(key);

        if(oldVal != null){

            // Only mark the field as modified when the value changed
            if(!oldVal.value.equals(value.value)){
                modifiedFields.put(key, true);
           }
        } else {
            modifiedFields.put(key, true);
        }

        return super.put(key, value);
    }

    public String getYinzId() {
        ProfileValue val = get("yinzid");
        return val != null ? val.value : "";
    }

    public String getEmail() {
        ProfileValue val = super.get("email");
        return val != null ? val.value : "";
    }
    /**
     * Like the other typed setters, this marks the key even when the value is unchanged, unlike
     * put.
     */
    public void setEmail(String email, String segment) {
        super.put("email", new ProfileValue(email, segment));
        modifiedFields.put("email", true);
    }

    public String getPhoneNo() {
        ProfileValue val = super.get("phone");
        return val != null ? val.value : "";
    }
    public void setPhoneNo(String phoneNo, String segment){
        super.put("phone", new ProfileValue(phoneNo, segment));
        modifiedFields.put("phone", true);
    }

    public String getFirst() {
        ProfileValue val = super.get("first_name");
        return val != null ? val.value : "";
    }
    public String getName() {
        ProfileValue val = super.get("name");
        return val != null ? val.value : "";
    }
    public void setFirst(String first, String segment) {
        super.put("first_name", new ProfileValue(first, segment));
        modifiedFields.put("first_name", true);
    }

    public String getLast() {
        ProfileValue val = super.get("last_name");
        return val != null ? val.value : "";
    }
    public void setLast(String last, String segment) {
        super.put("last_name", new ProfileValue(last, segment));
        modifiedFields.put("last_name", true);
    }

    public String getDob() {
        ProfileValue val = super.get("birth_date");
        return val != null ? val.value : "";
    }
    public String getGender(){
        ProfileValue val = super.get("gender");
        return val != null ? val.value : "";
    }

    public String getProfileImage() {
        ProfileValue val = super.get("image_url");
        return val != null ? val.value : "";
    }

    public void setProfileImage(String newImageUrl, String segment) {
        super.put("image_url", new ProfileValue(newImageUrl, segment));
        modifiedFields.put("image_url", true);
    }


    public String getVideoFilterPresets(){
        ProfileValue val = super.get("filter_presets");
        return val != null ? val.value : "";
    }
    public String getWalletURL() {
        ProfileValue val = super.get("wgu_card_android_url");
        return val != null ? val.value : "";
    }
    public String getWalletTimestamp() {
        ProfileValue val = super.get("wgu_card_android_timestamp");
        return val != null ? val.value : "";
    }
    public String getTMIdLinks(){
        ProfileValue val = super.get("id_links");
        return val != null ? val.value : "";
    }
    public String getFFLoginToken() {
        ProfileValue val = super.get("token_login_dcg");
        return val != null ? val.value : "";
    }

    public String getFFHubUrl(){
        ProfileValue val = super.get("url_login_dcg");
        return val != null ? val.value : "";
    }

    public String getInvisionToken(){
        ProfileValue val = super.get("token_auth");
        return val != null ? val.value : "";
    }

    public String getSthPlanName() {
        ProfileValue val = super.get("sth_plan_name");
        return val != null ? val.value : "";
    }
    public String getSthPlanNameLong() {
        ProfileValue val = super.get("sth_plan_name");
        return val != null ? val.value : "";
    }

    public String getTimestampExpiration() {
        ProfileValue expire = super.get("timestamp_expiration");
        return expire != null ? expire.value : "";
    }

    public String getTicketingID(){
        ProfileValue ticketingId = super.get("id_global");
        return ticketingId != null ? ticketingId.value : "";
    }

    public void setTicketingID(String ticketingID, String sourceName) {
        super.put("id_global", new ProfileValue(ticketingID, sourceName));
        modifiedFields.put("id_global", true);
    }

    /**
     * The stored text is parsed as a whole number: "18" gives 18, while "18+" or a missing key
     * gives 0.
     */
    public int getFacebookAgeRangeMin() {
        int age = 0;
        ProfileValue min = get("age_range_min");

        if(min!=null){
            try{
                age = Integer.parseInt(min.value);
            } catch (NumberFormatException f){
                // Unparseable value. Return age as 0.
            }

        }
        return age;
    }

    /**
     * Stores any key with the given segment and marks it. The parameters come in the order value,
     * key, segment.
     */
    public void setUserGamedayPrefs(String value, String key, String segmentName) {
        super.put(key, new ProfileValue(value, segmentName));
        modifiedFields.put(key, true);
    }


    public String getFavoritePlayerIds(){
        ProfileValue ids = super.get("favorite_players");
        return ids != null ? ids.value : "";
    }

    public void setPreferences(String value, String key, String segmentName){
        super.put(key, new ProfileValue(value, segmentName));
        modifiedFields.put(key, true);
    }

    public String getSeatGeekCRMID(){
        ProfileValue seatGeekCRMId = super.get("seatgeek_crm_id");
        return seatGeekCRMId != null ? seatGeekCRMId.value : "";
    }

    public void setSeatGeekCRMID(String seatGeekCRMId, String sourceName) {
        super.put("seatgeek_crm_id", new ProfileValue(seatGeekCRMId, sourceName));
        modifiedFields.put("seatgeek_crm_id", true);
    }

    private boolean isFieldModified(String field){
        return modifiedFields.containsKey(field);
    }

    /**
     * Skips entries whose ProfileValue or value is null. The order follows HashMap iteration, not
     * insertion. With forEndpoint set and nothing changed since changesSaved, the list is empty.
     */
    public ArrayList<KeyValuePair> toKeyValuePairs(boolean forEndpoint){

        ArrayList<KeyValuePair> dataPairs = new ArrayList<KeyValuePair>(this.size());
        for(String key: this.keySet()){
            ProfileValue val = this.get(key);

            if(forEndpoint){
                // If data is being used for endpoint, only insert key value pairs that have been modified. 
                if(isFieldModified(key)){
                    if(val != null && val.value != null) {
                        dataPairs.add(new KeyValuePair(key, val.value));
                    }
                }

            } else {
                if(val != null && val.value != null) {
                    dataPairs.add(new KeyValuePair(key, val.value));
                }
            }
        }

        return dataPairs;
    }
    
    /**
     * Until this is called, each toKeyValuePairs(true) call returns the same changed keys again.
     */
    public void changesSaved(){
         modifiedFields.clear();
    }

    /**
     * Kept apart from the map entries, so merge and toKeyValuePairs ignore it. It stays null until
     * set.
     */
    private HashMap<String, String> infoGateData;
    public HashMap<String, String> getInfoGateData() {
        return infoGateData;
    }

    public void setInfoGateData(HashMap<String, String> infoGateData) {
        this.infoGateData = infoGateData;
    }
}
