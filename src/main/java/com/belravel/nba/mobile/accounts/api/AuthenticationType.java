/*
 * Maps authentication provider names to enum constants and back. fromString upper-cases its input
 * and checks it against fixed spellings, some providers having more than one, and returns NONE for
 * null or anything unmatched. toString(type) gives one spelling per constant, which may differ
 * from the constant name: AMEX becomes "AMERICANEXPRESS" and FIVE_HUNDRED_FRIENDS becomes
 * "FIVEHUNDREDFRIENDS", and fromString accepts both of those as aliases.
 */
package com.belravel.nba.mobile.accounts.api;

public enum AuthenticationType {

    BELRAVEL,
    FACEBOOK,
    TICKETMASTER,
    TICKETMASTER_ARCHTICS,
    AMEX,
    FIVE_HUNDRED_FRIENDS,
    GOOGLE,
    INSTAGRAM,
	TWITTER,
    LINKED_IN,
    VERITIX,
    ONESPORT,
    CLEENG,
    INVISION,
    VERITIX2,
  	ANONYMOUS,
    JANRAIN,
    JANRAIN_REGISTER,
    SPORTSGROUND,
    MLSEFACEBOOK,
    GIGYA,
    APPLE,
    /**
     * Fallback result of fromString for null or unrecognised text, and written out as "NONE" by
     * the default branch of toString.
     */
    NONE;

    /**
     * Matching ignores case because each check compares the upper-cased input, so "facebook" or
     * "FaceBook" both give FACEBOOK. toUpperCase uses the default locale. Every check is an exact
     * equality, so the order of the checks never changes the result.
     */
    public static AuthenticationType fromString(String descriptor){
        if (descriptor == null)
            return AuthenticationType.NONE;
        if (descriptor.toUpperCase().equals("BELRAVEL"))
            return AuthenticationType.BELRAVEL;
        if (descriptor.toUpperCase().equals("FACEBOOK"))
            return AuthenticationType.FACEBOOK;
        if (descriptor.toUpperCase().equals("TICKETMASTER"))
            return AuthenticationType.TICKETMASTER;
        if (descriptor.toUpperCase().equals("ONESPORT"))
            return AuthenticationType.ONESPORT;
        if (descriptor.toUpperCase().equals("CLEENG"))
            return AuthenticationType.CLEENG;
        // Either spelling maps here; "AmericanExpress" upper-cases to "AMERICANEXPRESS" and gives
        // AMEX, the same spelling toString produces.
        if (descriptor.toUpperCase().equals("AMEX") || descriptor.toUpperCase().equals("AMERICANEXPRESS"))
            return AuthenticationType.AMEX;
        // Three accepted spellings, including "FIVEHUNDREDFRIENDS", which is the form toString
        // writes.
        if (descriptor.toUpperCase().equals("FIVE_HUNDRED_FRIENDS")
                || descriptor.toUpperCase().equals("FIVEHUNDREDFRIENDS")
                || descriptor.toUpperCase().equals("500_FRIENDS"))
            return AuthenticationType.FIVE_HUNDRED_FRIENDS;
        if (descriptor.toUpperCase().equals("GOOGLE"))
            return AuthenticationType.GOOGLE;
        if (descriptor.toUpperCase().equals("INSTAGRAM"))
            return AuthenticationType.INSTAGRAM;
	    if (descriptor.toUpperCase().equals("TWITTER"))
            return AuthenticationType.TWITTER;
        // Only the spelling without an underscore matches here, so "linkedin" gives LINKED_IN.
        if (descriptor.toUpperCase().equals("LINKEDIN"))
            return AuthenticationType.LINKED_IN;
        if (descriptor.toUpperCase().equals("VERITIX"))
            return AuthenticationType.VERITIX;
        if (descriptor.toUpperCase().equals("INVISION"))
            return AuthenticationType.INVISION;
        if (descriptor.toUpperCase().equals("VERITIX2"))
            return AuthenticationType.VERITIX2;
        if (descriptor.toUpperCase().equals("ANONYMOUS"))
            return AuthenticationType.ANONYMOUS;
        if (descriptor.toUpperCase().equals("JANRAIN"))
            return AuthenticationType.JANRAIN;
        if(descriptor.toUpperCase().equals("JANRAIN_REGISTER"))
            return AuthenticationType.JANRAIN_REGISTER;
        if (descriptor.toUpperCase().equals("SPORTSGROUND"))
            return AuthenticationType.SPORTSGROUND;
        if (descriptor.toUpperCase().equals("MLSEFACEBOOK"))
            return AuthenticationType.MLSEFACEBOOK;
        if (descriptor.toUpperCase().equals("GIGYA"))
            return AuthenticationType.GIGYA;
        if (descriptor.toUpperCase().equals("TICKETMASTER_ARCHTICS"))
            return AuthenticationType.TICKETMASTER_ARCHTICS;
        if (descriptor.toUpperCase().equals("APPLE"))
            return AuthenticationType.APPLE;

        // Any text not listed above ends here rather than throwing.
        return AuthenticationType.NONE;

    }

    /**
     * Static overload taking the constant as an argument, not an override of Object.toString.
     * Passing null throws NullPointerException, because a switch on a null enum reference does.
     */
    public static String toString(AuthenticationType type){
        switch (type){
            case BELRAVEL: return "BELRAVEL";
            case FACEBOOK: return "FACEBOOK";
            case TICKETMASTER: return "TICKETMASTER";
            case ONESPORT: return "ONESPORT";
            case CLEENG: return "CLEENG";
            case FIVE_HUNDRED_FRIENDS: return "FIVEHUNDREDFRIENDS";
            case AMEX: return "AMERICANEXPRESS";
	        case TWITTER: return "TWITTER";
            case GOOGLE: return "GOOGLE";
            case INSTAGRAM: return "INSTAGRAM";
            case LINKED_IN: return "LINKED_IN";
            case VERITIX: return "VERITIX";
            case INVISION: return "INVISION";
            case VERITIX2: return "VERITIX2";
            case ANONYMOUS: return "ANONYMOUS";
            case SPORTSGROUND: return "SPORTSGROUND";
            case JANRAIN: return "JANRAIN";
            case JANRAIN_REGISTER: return "JANRAIN_REGISTER";
            case MLSEFACEBOOK:
                return "MLSEFACEBOOK";
            case GIGYA: return "GIGYA";
            case TICKETMASTER_ARCHTICS: return "TICKETMASTER_ARCHTICS";
            case APPLE: return "APPLE";
            // Every constant except NONE has its own case, so only NONE reaches this branch. A
            // constant added without a case would also be written as "NONE".
            default: return "NONE";
        }
    }

}
