/*
 * Converts between WorkflowType constants and their string keys in both directions. fromString
 * parses a key without regard to letter case and falls back to UNKNOWN, and the static toString
 * turns a constant back into its key. Most keys equal the constant's name, but the FF pair uses
 * keys that differ from their names. The static toString only overloads Object.toString, so
 * FF_LOGIN.toString() still gives "FF_LOGIN", while WorkflowType.toString(FF_LOGIN) gives
 * "500_FRIENDS_LOGIN".
 */
package com.belravel.common.android.model;

public enum WorkflowType {

    BELRAVEL_LOGIN,
    BELRAVEL_REGISTER,
    TICKETMASTER,
    TICKETMASTER_REGISTER,
    FACEBOOK,
    FF_LOGIN,
    FF_REGISTER,
    ONESPORT,
    CLEENG,
    VERITIX,
    INVISION,
    VERITIX2,
    UNKNOWN,
    ANONYMOUS,
    YC_URL,
    JANRAIN_LOGIN,
    JANRAIN_REGISTER,
    SPORTSGROUND_LOGIN,
    SPORTSGROUND_REGISTER,
    GIGYA,
    TICKETMASTER_PRESENCE,
    CLEAR,
    SEATGEEK,
    AXS,
    SKIDATA,
    OAUTH,
    GOOGLE,
    ENACTOR_LOGIN,
    PING_LOGIN,
    ENTITLEMENT_WEB,
    ENACTOR_WEB,
    PING_WEB;

    /**
     * These keys are compile-time String constants, so they can serve as case labels in
     * fromString. Each must differ from every other label there, because a duplicate label would
     * stop the switch from compiling.
     */
    public static final String KEY_WORKFLOW_TYPE_YC_LOGIN = "BELRAVEL_LOGIN";
    public static final String KEY_WORKFLOW_TYPE_YC_REGISTER = "BELRAVEL_REGISTER";
    public static final String KEY_WORKFLOW_TYPE_TM = "TICKETMASTER";
    public static final String KEY_WORKFLOW_TYPE_TICKETMASTER_REGISTER = "TICKETMASTER_REGISTER";
    public static final String KEY_WORKFLOW_TYPE_FB = "FACEBOOK";
    /**
     * This key does not match the enum name, so parsing "FF_LOGIN" yields UNKNOWN, and only
     * "500_FRIENDS_LOGIN", in any letter case, yields FF_LOGIN.
     */
    public static final String KEY_WORKFLOW_TYPE_FF_LOGIN = "500_FRIENDS_LOGIN";
    public static final String KEY_WORKFLOW_TYPE_FF_REGISTER = "500_FRIENDS_REGISTER";
    public static final String KEY_WORKFLOW_TYPE_ONESPORT = "ONESPORT";
    public static final String KEY_WORKFLOW_TYPE_CLEENG = "CLEENG";
    public static final String KEY_WORKFLOW_TYPE_VERITIX = "VERITIX";
    public static final String KEY_WORKFLOW_TYPE_INVISION = "INVISION";
    public static final String KEY_WORKFLOW_TYPE_VERITIX2 = "VERITIX2";
    public static final String KEY_WORKFLOW_TYPE_YC_URL = "YC_URL";
    public static final String KEY_WORKFLOW_TYPE_SPORTSGROUND_LOGIN = "SPORTSGROUND_LOGIN";
    public static final String KEY_WORKFLOW_TYPE_SPORTSGROUND_REGISTER = "SPORTSGROUND_REGISTER";
    public static final String KEY_WORKFLOW_TYPE_SEATGEEK = "SEATGEEK";
    public static final String KEY_WORKFLOW_TYPE_AXS = "AXS";
    public static final String KEY_WORKFLOW_TYPE_ENACTOR = "ENACTOR_LOGIN";
    public static final String KEY_WORKFLOW_TYPE_OAUTH = "OAUTH";
    public static final String KEY_WORKFLOW_TYPE_GOOGLE = "GOOGLE";
    public static final String KEY_WORKFLOW_TYPE_PING = "PING_LOGIN";

    /**
     * Returns UNKNOWN for null or for any unmatched string, so callers never receive null from it.
     */
    public static WorkflowType fromString(String workflowType){

        if(null == workflowType)
            return UNKNOWN;

        // Uppercasing makes the match ignore letter case, e.g. "gigya" becomes "GIGYA" and maps to
        // GIGYA.
        switch (workflowType.toUpperCase()){

            case KEY_WORKFLOW_TYPE_YC_URL : return YC_URL;
            case KEY_WORKFLOW_TYPE_YC_LOGIN : return BELRAVEL_LOGIN;
            case KEY_WORKFLOW_TYPE_YC_REGISTER : return BELRAVEL_REGISTER;
            case KEY_WORKFLOW_TYPE_TM : return TICKETMASTER;
            case KEY_WORKFLOW_TYPE_TICKETMASTER_REGISTER : return TICKETMASTER_REGISTER;
            case KEY_WORKFLOW_TYPE_FB : return FACEBOOK;
            case KEY_WORKFLOW_TYPE_FF_LOGIN : return FF_LOGIN;
            case KEY_WORKFLOW_TYPE_FF_REGISTER : return FF_REGISTER;
            case KEY_WORKFLOW_TYPE_ONESPORT : return ONESPORT;
            case KEY_WORKFLOW_TYPE_CLEENG : return CLEENG;
            case KEY_WORKFLOW_TYPE_VERITIX : return VERITIX;
            case KEY_WORKFLOW_TYPE_VERITIX2 : return VERITIX2;
            case KEY_WORKFLOW_TYPE_SPORTSGROUND_LOGIN : return SPORTSGROUND_LOGIN;
            case KEY_WORKFLOW_TYPE_SPORTSGROUND_REGISTER : return SPORTSGROUND_REGISTER;
            case KEY_WORKFLOW_TYPE_INVISION: return INVISION;
            // Literal labels behave like the KEY_ constants. Adding a new constant here also needs
            // a matching case in toString for the string to parse back to the same constant.
            case "JANRAIN_LOGIN": return JANRAIN_LOGIN;
            case "JANRAIN_REGISTER": return JANRAIN_REGISTER;
            case "GIGYA": return GIGYA;
            case "TICKETMASTER_PRESENCE":
                return TICKETMASTER_PRESENCE;
            case "CLEAR":
                return CLEAR;
            case "SKIDATA":
                return SKIDATA;
            case "ANONYMOUS":
                return ANONYMOUS;
            case KEY_WORKFLOW_TYPE_SEATGEEK :
                return SEATGEEK;
            case KEY_WORKFLOW_TYPE_AXS :
                return AXS;
            case KEY_WORKFLOW_TYPE_OAUTH:
                return OAUTH;
            case KEY_WORKFLOW_TYPE_ENACTOR:
                return ENACTOR_LOGIN;
            case KEY_WORKFLOW_TYPE_GOOGLE:
                return GOOGLE;
            case KEY_WORKFLOW_TYPE_PING:
                return PING_LOGIN;
            case "ENTITLEMENT_WEB":
                return ENTITLEMENT_WEB;
            case "ENACTOR_WEB":
                return ENACTOR_WEB;
            case "PING_WEB":
                return PING_WEB;
            // Also catches the string "UNKNOWN", which has no case of its own, so it still parses
            // to UNKNOWN.
            default: return UNKNOWN;
        }
    }

    /**
     * Must be called as WorkflowType.toString(x), and a null argument throws NullPointerException
     * from the enum switch. Each listed case parses back to the same constant, e.g. FF_REGISTER
     * gives "500_FRIENDS_REGISTER", which fromString maps back to FF_REGISTER.
     */
    public static String toString(WorkflowType workflowType){

        switch (workflowType){

            case CLEENG : return KEY_WORKFLOW_TYPE_CLEENG;
            case FACEBOOK : return KEY_WORKFLOW_TYPE_FB;
            case FF_LOGIN : return KEY_WORKFLOW_TYPE_FF_LOGIN;
            case FF_REGISTER : return KEY_WORKFLOW_TYPE_FF_REGISTER;
            case ONESPORT : return KEY_WORKFLOW_TYPE_ONESPORT;
            case TICKETMASTER : return KEY_WORKFLOW_TYPE_TM;
            case TICKETMASTER_REGISTER : return KEY_WORKFLOW_TYPE_TICKETMASTER_REGISTER;
            case BELRAVEL_LOGIN : return KEY_WORKFLOW_TYPE_YC_LOGIN;
            case BELRAVEL_REGISTER : return KEY_WORKFLOW_TYPE_YC_REGISTER;
            case VERITIX : return KEY_WORKFLOW_TYPE_VERITIX;
            case INVISION: return KEY_WORKFLOW_TYPE_INVISION;
            case VERITIX2 : return KEY_WORKFLOW_TYPE_VERITIX2;
            case ANONYMOUS : return "ANONYMOUS";
            case SPORTSGROUND_LOGIN : return KEY_WORKFLOW_TYPE_SPORTSGROUND_LOGIN;
            case SPORTSGROUND_REGISTER : return KEY_WORKFLOW_TYPE_SPORTSGROUND_REGISTER;
            case JANRAIN_LOGIN : return "JANRAIN_LOGIN";
            case JANRAIN_REGISTER: return "JANRAIN_REGISTER";
            case GIGYA: return "GIGYA";
            case TICKETMASTER_PRESENCE:
                return "TICKETMASTER_PRESENCE";
            case CLEAR:
                // name() returns the constant's identifier, which equals the key fromString
                // expects here, e.g. ENACTOR_LOGIN.name() is "ENACTOR_LOGIN", the value of
                // KEY_WORKFLOW_TYPE_ENACTOR.
                return WorkflowType.CLEAR.name();
            case SKIDATA:
                return WorkflowType.SKIDATA.name();
            case OAUTH:
                return WorkflowType.OAUTH.name();
            case ENACTOR_LOGIN:
                return WorkflowType.ENACTOR_LOGIN.name();
            case GOOGLE:
                return KEY_WORKFLOW_TYPE_GOOGLE;
            case PING_LOGIN :
                return KEY_WORKFLOW_TYPE_PING;
            case ENTITLEMENT_WEB:
            // These three cases fall through to one branch, and name() returns whichever of the
            // three was passed in.
            case ENACTOR_WEB:
            case PING_WEB:
                return workflowType.name();
            default:
                // Any constant without its own case above, including UNKNOWN, is rendered as
                // "UNKNOWN".
                return UNKNOWN.name();
        }
    }
}
