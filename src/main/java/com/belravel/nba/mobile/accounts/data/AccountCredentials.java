package com.belravel.nba.mobile.accounts.data;

import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.nba.mobile.accounts.api.base.SSOCredentials;

import java.io.Serializable;

/**
 * AccountCredentials
 * Class is designed to store different types of Account Credentials for authentication/validation.
 * This class provides the required credential combination depending on the type of account.
 */
public class AccountCredentials implements Serializable, SSOCredentials{

    private static final long serialVersionUID = 4330129630224954389L;

    /**
     * Not final, so the type can change after construction while the credential fields stay fixed.
     */
    public AuthenticationType accountType;

    // BelraVel instances, store values based on login through BelraVel authentication.
    public final String accountId;
    public final String accountPass;

    // Token based instances (Facebook, Janrain, Ticketmaster Archtics, SeatGeek, AXS)
    public final String token;

    /**
     * No constructor sets this, so it is always null as things stand.
     */
    public final String secret;

    // Saved object for registering with
    public RegistrationData registrationData;

    //For BelraVel instances. Whenever using a password to login, pass the account type as BelraVel
    public AccountCredentials(AuthenticationType accountType, String optinId, String optinPass) {
        // Only the id and password are kept, token and secret stay null, so pass BELRAVEL as the
        // type whenever a password is used.
        this.accountType = accountType;
        this.accountId = optinId;
        this.accountPass = optinPass;
        this.token = null;
        this.secret = null;
    }

    //For general storage scenarios
    public AccountCredentials(AuthenticationType accountType, RegistrationData registrationData){
        // Holds only the registration data for a later sign-up; id, password, token and secret all
        // stay null.
        this.accountType = accountType;
        this.registrationData = registrationData;
        this.accountId = null;
        this.accountPass = null;
        this.token = null;
        this.secret = null;
    }

    //For Token based instances i.e OAuth for Third party logins.
    public AccountCredentials(AuthenticationType accountType, String token) {
        this.accountType = accountType;
        // The token is kept only for FACEBOOK, JANRAIN, TICKETMASTER_ARCHTICS, SEATGEEK and AXS;
        // for any other type it is dropped and token stays null, so add new token-based types
        // here.
        if (accountType == AuthenticationType.FACEBOOK || accountType == AuthenticationType.JANRAIN
                || accountType == AuthenticationType.TICKETMASTER_ARCHTICS || accountType == AuthenticationType.SEATGEEK || accountType == AuthenticationType.AXS) {
            this.token = token;
        } else {
            this.token = null;
        }
        this.registrationData = null;
        this.accountId = null;
        this.accountPass = null;
        this.secret = null;
    }


    @Override
    public AuthenticationType getAuthenticationType() {
        return accountType;
    }
}
