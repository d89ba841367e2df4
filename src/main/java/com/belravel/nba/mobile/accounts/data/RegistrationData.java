/*
 * Collects registration form input as a map from form field names to string values. The typed
 * getters and setters fix the key name for each field. Through SSOCredentials it also reports the
 * login type the data is for; the no-arg constructor uses BELRAVEL. Getters return null for unset
 * fields, because they are plain HashMap lookups.
 */
package com.belravel.nba.mobile.accounts.data;

import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.nba.mobile.accounts.api.base.SSOCredentials;

import java.util.HashMap;

/**
 *
 * RegistrationData
 * A Hashmap representing all the possible registration fields which a user can submit.
 *
 */
public class RegistrationData extends HashMap<String, String> implements SSOCredentials {

    private AuthenticationType mAuthType;

    public RegistrationData(){
        // With no type given, the default is BELRAVEL.
        mAuthType = AuthenticationType.BELRAVEL;
    }

    public RegistrationData(AuthenticationType authType){
        mAuthType = authType;
    }

    @Override
    public AuthenticationType getAuthenticationType() {
        return mAuthType;
    }

    /**
     * Returns null when unset, not "" as ProfileData's getters do. Email and its confirmation are
     * kept under separate keys and are not compared here.
     */
    public String getEmail() {
        return this.get("EmailAddress");
    }
    public void setEmail(String email) {
        this.put("EmailAddress", email);
    }

    public String getConfirmEmail() {
        return this.get("ConfirmEmailAddress");
    }
    public void setConfirmEmail(String email) {
        this.put("ConfirmEmailAddress", email);
    }

    public String getPhoneNo() {
        return this.get("PhoneNumber");
    }
    public void setPhoneNo(String phoneNo){
        this.put("PhoneNumber", phoneNo);
    }

    public String getFirst() {
        return this.get("FirstName");
    }
    public void setFirst(String first) {
        this.put("FirstName", first);
    }

    public String getLast() { return this.get("LastName"); }
    public void setLast(String last) { this.put("LastName", last); }

    public String getPassword() {
        return this.get("Password");
    }
    public void setPassword(String pw) { this.put("Password", pw); }

    public String getDob() {
        return this.get("DOB");
    }
    public void setDob(String dob) { this.put("DOB", dob); }

    public String getGender() { return this.get("Gender"); }
    public void setGender(String g) { this.put("Gender", g); }

    public String getAddress1() { return this.get("Address1"); }
    public void setAddress1(String add){this.put("Address1", add); }


    public String getAddress2() { return this.get("Address2"); }
    public void setAddress2(String add){this.put("Address2", add); }

    /**
     * A plain alias for the first subdivision, which is kept under the "State" key.
     */
    public String getState() {
        return getAddressSubdivison1();
    }

    public void setState(String state) {
        setAddressSubdivision1(state);
    }

    public String getAddressSubdivison1(){return this.get("State"); } //Hardcoded key is still state.
    public void setAddressSubdivision1(String addressSubdivison1){this.put("State", addressSubdivison1);} //Hardcoded key is still state.

    /**
     * Both subdivision accessor pairs and getState/setState read and write the one "State" entry.
     * A later setAddressSubdivision2 call replaces a value set through setState, and each getter
     * returns whichever was set last.
     */
    public String getAddressSubdivison2(){return this.get("State"); } //Hardcoded key is still state.
    public void setAddressSubdivision2(String addressSubdivison2){this.put("State", addressSubdivison2);} //Hardcoded key is still state.

    public String getCity() { return this.get("City"); }
    public void setCity(String city){this.put("City", city);}

    public String getPostalCode() { return this.get("ZIP"); }
    public void setPostalCode(String zip){this.put("ZIP", zip);}

    public String getCountryName() { return this.get("CountryName"); }
    public void setCountryName(String country){this.put("CountryName", country);}

    public String getCountryCode() { return this.get("CountryCode"); }
    public void setCountryCode(String countryCode){this.put("CountryCode", countryCode);}

    /**
     * Stored as free text; the map enforces no format on it or on any other field.
     */
    public String getEmailOptOut() { return this.get("EmailOptOut"); }
    public void setEmailOptOut(String emailOptOut) { this.put("EmailOptOut", emailOptOut); }
}
