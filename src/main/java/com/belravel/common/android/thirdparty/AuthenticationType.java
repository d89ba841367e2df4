/*
 * Enumerates sign-in providers and converts each one to and from a string name, a drawable icon
 * and a login workflow type. fromString uppercases its input, accepts a few alias spellings and
 * falls back to NONE. toString gives the name that fromString reads back, and
 * getWorkflowTypeForOAuth picks a WorkflowType or UNKNOWN. The static icon map covers only a
 * handful of providers, so lookups for the rest return null.
 */
package com.belravel.common.android.thirdparty;

import com.belravel.common.android.R;
import com.belravel.common.android.model.WorkflowType;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public enum AuthenticationType
{
    TICKETMASTER_ARCHTICS,
    TICKETMASTER_HOST,
    TICKETMASTER_REGISTER,
    JANRAIN_REGISTER,
    SEATGEEK,
    AUTH_INFO_GATE,
    AXS,
    BELRAVEL,
    FACEBOOK,
    TICKETMASTER,
    AMEX,
    FIVE_HUNDRED_FRIENDS,
    GOOGLE,
    INSTAGRAM,
    LINKED_IN,
    VERITIX,
    ONESPORT,
    CLEENG,
    INVISION,
    VERITIX2,
    ANONYMOUS,
    JANRAIN,
    SPORTSGROUND,
    MLSEFACEBOOK,
    GIGYA,
    APPLE,
    NONE,
    NFL_ID,
    OAUTH,
    ENACTOR,
    PING,

    /**
     * Every constant above needs a matching branch in fromString and a case in toString. Without
     * them it parses as NONE and prints "NONE" through the fallbacks at the end of each method.
     */
    ;

    /**
     * Maps a provider to its sign-in icon resource. Only five providers have entries, so get() on
     * any other, such as GOOGLE or NONE, returns null. TICKETMASTER and TICKETMASTER_ARCHTICS
     * share one drawable. The map is a public static HashMap, so it is one shared instance that
     * any caller can also modify.
     */
    public static HashMap<AuthenticationType, Integer> authenticationIcons = MapsKt.hashMapOf(
        TuplesKt.to(AuthenticationType.FACEBOOK, R.drawable.icon_signin_facebook),
        TuplesKt.to(AuthenticationType.TICKETMASTER, R.drawable.icon_ticketmaster),
        TuplesKt.to(AuthenticationType.TICKETMASTER_ARCHTICS, R.drawable.icon_ticketmaster),
        TuplesKt.to(AuthenticationType.SEATGEEK, R.drawable.icon_seatgeek),
        TuplesKt.to(AuthenticationType.NFL_ID, R.drawable.icon_nflid));


    /**
     * Uppercases the input before each comparison, so "seatgeek" and "SeatGeek" both give
     * SEATGEEK. A null or unmatched string gives NONE rather than throwing. Branches are tried in
     * order and the first match returns.
     */
    public static AuthenticationType fromString(String str)
    {
        if ( str == null ) return AuthenticationType.NONE;
        if ( str.toUpperCase().equals("BELRAVEL")) return AuthenticationType.BELRAVEL;
        if ( str.toUpperCase().equals("FACEBOOK")) return AuthenticationType.FACEBOOK;
        if ( str.toUpperCase().equals("TICKETMASTER")) return AuthenticationType.TICKETMASTER;
        if ( str.toUpperCase().equals("ONESPORT")) return AuthenticationType.ONESPORT;
        if ( str.toUpperCase().equals("CLEENG")) return AuthenticationType.CLEENG;
        // Two spellings reach AMEX: "amex" and "americanExpress", which uppercases to
        // "AMERICANEXPRESS".
        if ( str.toUpperCase().equals("AMEX") || str.toUpperCase().equals("AMERICANEXPRESS")) return AuthenticationType.AMEX;
        // Three aliases are accepted here; for example "500_friends" uppercases to "500_FRIENDS"
        // and returns FIVE_HUNDRED_FRIENDS.
        if ( str.toUpperCase().equals("FIVE_HUNDRED_FRIENDS")
                || str.toUpperCase().equals("FIVEHUNDREDFRIENDS")
                || str.toUpperCase().equals("500_FRIENDS")) return AuthenticationType.FIVE_HUNDRED_FRIENDS;
        if ( str.toUpperCase().equals("GOOGLE")) return AuthenticationType.GOOGLE;
        if ( str.toUpperCase().equals("INSTAGRAM")) return AuthenticationType.INSTAGRAM;
        if ( str.toUpperCase().equals("LINKEDIN")) return AuthenticationType.LINKED_IN;
        if ( str.toUpperCase().equals("VERITIX")) return AuthenticationType.VERITIX;
        if ( str.toUpperCase().equals("INVISION")) return AuthenticationType.INVISION;
        if ( str.toUpperCase().equals("VERITIX2")) return AuthenticationType.VERITIX2;
        if ( str.toUpperCase().equals("ANONYMOUS")) return AuthenticationType.ANONYMOUS;
        if ( str.toUpperCase().equals("JANRAIN")) return AuthenticationType.JANRAIN;
        if ( str.toUpperCase().equals("JANRAIN_REGISTER")) return AuthenticationType.JANRAIN_REGISTER;
        if ( str.toUpperCase().equals("SPORTSGROUND")) return AuthenticationType.SPORTSGROUND;
        if ( str.toUpperCase().equals("MLSEFACEBOOK")) return AuthenticationType.MLSEFACEBOOK;
        if ( str.toUpperCase().equals("GIGYA")) return AuthenticationType.GIGYA;
        if ( str.toUpperCase().equals("SEATGEEK")) return AuthenticationType.SEATGEEK;
        if ( str.toUpperCase().equals("TICKETMASTER_ARCHTICS")) return AuthenticationType.TICKETMASTER_ARCHTICS;
        if ( str.toUpperCase().equals("AXS")) return AuthenticationType.AXS;
        if ( str.toUpperCase().equals("APPLE" )) return AuthenticationType.APPLE;
        if ( str.toUpperCase().equals("TICKETMASTER_HOST"))return AuthenticationType.TICKETMASTER_HOST;
        if ( str.toUpperCase().equals("AUTH_INFO_GATE")) return AuthenticationType.AUTH_INFO_GATE;
        if ( str.toUpperCase().equals("TICKETMASTER_REGISTER")) return AuthenticationType.TICKETMASTER_REGISTER;
        if ( str.toUpperCase().equals("ENACTOR")) return AuthenticationType.ENACTOR;
        if ( str.toUpperCase().equals("PING")) return AuthenticationType.PING;
        // NFL_ID is matched by "NFLID", without the underscore that its constant name has.
        if ( str.toUpperCase().equals("NFLID")) return AuthenticationType.NFL_ID;
        if ( str.toUpperCase().equals("OAUTH")) return AuthenticationType.OAUTH;
        return AuthenticationType.NONE;
    }

    /**
     * Returns the string name used for each provider, which is not always the constant's own name.
     * AMEX gives "AMERICANEXPRESS", FIVE_HUNDRED_FRIENDS gives "FIVEHUNDREDFRIENDS" and NFL_ID
     * gives "NFLID", and fromString maps each of these strings back to the same constant. The
     * argument must not be null, since a switch on a null enum throws NullPointerException.
     */
    public static String toString(AuthenticationType authenticationType)
    {
        switch ( authenticationType )
        {
            case BELRAVEL:
                return "BELRAVEL";
            case FACEBOOK:
                return "FACEBOOK";
            case TICKETMASTER:
                return "TICKETMASTER";
            case ONESPORT:
                return "ONESPORT";
            case CLEENG:
                return "CLEENG";
            case FIVE_HUNDRED_FRIENDS:
                return "FIVEHUNDREDFRIENDS";
            case AMEX:
                return "AMERICANEXPRESS";
            case GOOGLE:
                return "GOOGLE";
            case INSTAGRAM:
                return "INSTAGRAM";
            case LINKED_IN:
                return "LINKED_IN";
            case VERITIX:
                return "VERITIX";
            case INVISION:
                return "INVISION";
            case VERITIX2:
                return "VERITIX2";
            case ANONYMOUS:
                return "ANONYMOUS";
            case SPORTSGROUND:
                return "SPORTSGROUND";
            case JANRAIN:
                return "JANRAIN";
            case JANRAIN_REGISTER:
                return "JANRAIN_REGISTER";
            case MLSEFACEBOOK:
                return "MLSEFACEBOOK";
            case GIGYA:
                return "GIGYA";
            case SEATGEEK:
                return "SEATGEEK";
            case TICKETMASTER_ARCHTICS:
                return "TICKETMASTER_ARCHTICS";
            case TICKETMASTER_REGISTER:
                return "TICKETMASTER_REGISTER";
            case AXS:
                return "AXS";
            case APPLE:
                return "APPLE";
            case TICKETMASTER_HOST:
                return "TICKETMASTER_HOST";
            case AUTH_INFO_GATE:
                return "AUTH_INFO_GATE";
            case ENACTOR:
                return "ENACTOR";
            case PING:
                return "PING";
            case NFL_ID:
                return "NFLID";
            case OAUTH:
                return "OAUTH";
            // Every constant except NONE has its own case above, so only NONE reaches here. A
            // constant added without a case would also print "NONE".
            default:
                return "NONE";
        }
    }

    /**
     * Picks the login workflow for a provider, and only the twelve listed providers have one.
     * Names need not line up: TICKETMASTER_ARCHTICS maps to TICKETMASTER_PRESENCE, while plain
     * TICKETMASTER falls to UNKNOWN. A null argument throws NullPointerException at the switch.
     */
    public static WorkflowType getWorkflowTypeForOAuth(AuthenticationType authenticationType)
    {
        switch ( authenticationType )
        {
            case BELRAVEL:
                return WorkflowType.BELRAVEL_LOGIN;
            case FACEBOOK:
                return WorkflowType.FACEBOOK;
            case TICKETMASTER_ARCHTICS:
                return WorkflowType.TICKETMASTER_PRESENCE;
            case SEATGEEK:
                return WorkflowType.SEATGEEK;
            case GIGYA:
                return WorkflowType.GIGYA;
            case AXS:
                return WorkflowType.AXS;
            case GOOGLE:
                return WorkflowType.GOOGLE;
            case INVISION:
                return WorkflowType.INVISION;
            case JANRAIN:
                return WorkflowType.JANRAIN_LOGIN;
            case OAUTH:
                return WorkflowType.OAUTH;
            case ENACTOR:
                return WorkflowType.ENACTOR_LOGIN;
            case PING:
                return WorkflowType.PING_LOGIN;
            // Every other provider, including APPLE, AMEX and NONE, yields UNKNOWN, so UNKNOWN
            // here means that no workflow is mapped for the provider.
            default:
                return WorkflowType.UNKNOWN;
        }
    }

}
