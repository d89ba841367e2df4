/*
 * Maps a login-button type string to its enum constant: only "createAccount" gives CREATE_ACCOUNT,
 * while null and every other string fall back to FORGOT_PASSWORD.
 */
package com.belravel.integrations.ticketmaster.data;

public enum
TMLoginButton
{
    FORGOT_PASSWORD,
    CREATE_ACCOUNT;
    public static final String CREATE_ACCOUNT_STRING = "createAccount";
    public static final String FORGOT_PASSWORD_STRING = "forgotPassword";
    public static TMLoginButton
    loginButtonFromString(String type)
    {
        if (type == null)
        {
            return FORGOT_PASSWORD;
        }
        switch (type)
        {
            case CREATE_ACCOUNT_STRING: return CREATE_ACCOUNT;
        }
        return FORGOT_PASSWORD;
    }
}
