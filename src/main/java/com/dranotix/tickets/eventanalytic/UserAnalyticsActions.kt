/*
 * Declares two string-backed enums: Action names the events the SDK reports outward, and
 * ActionData names the keys for the values that go with such an event. Each constant carries its
 * wire string in a property, actionName or actionDataName. That string, not the Kotlin constant
 * name, is what a listener matches on, since UserAnalyticsDelegate.AnalyticsData carries
 * actionName as a plain String.
 */
package com.dranotix.tickets.eventanalytic

/**
 * List of analytics actions reported to the user of SDK
 */
class UserAnalyticsActions {
    /**
     * Every action string starts with "com.dranotix.presencesdk.eventanalytic.action." and ends in
     * a suffix that only sometimes repeats the constant name. ACTION_MYTICKETSCREENSHOWED, for
     * one, drops the ACTION_ part.
     */
    enum class Action(val actionName: String) {
        ACTION_MYTICKETSCREENSHOWED("com.dranotix.presencesdk.eventanalytic.action.MYTICKETSCREENSHOWED"),
        ACTION_MANAGETICKETSCREENSHOWED("com.dranotix.presencesdk.eventanalytic.action.MANAGETICKETSCREENSHOWED"),
        ACTION_ADDPAYMENTINFOSCREENSHOWED("com.dranotix.presencesdk.eventanalytic.action.ADDPAYMENTINFOSCREENSHOWED"),
        ACTION_REVIEWPOSTINGSCREENSHOWED("com.dranotix.presencesdk.eventanalytic.action.REVIEWPOSTINGSCREENSHOWED"),
        ACTION_POSTINGCONFIRMATIONSCREENSHOWED("com.dranotix.presencesdk.eventanalytic.action.POSTINGCONFIRMATIONSCREENSHOWED"),
        ACTION_CANCELPOSTINGSCREENSHOWED("com.dranotix.presencesdk.eventanalytic.action.CANCELPOSTINGSCREENSHOWED"),
        ACTION_CANCELPOSTINGCONFIRMSCREENSHOWED("com.dranotix.presencesdk.eventanalytic.action.CANCELPOSTINGCONFIRMSCREENSHOWED"),
        ACTION_MYTICKETBARCODESCREENSHOWED("com.dranotix.presencesdk.eventanalytic.action.MYTICKETBARCODESCREENSHOWED"),
        ACTION_TICKETDETAILSSCREENSHOWED("com.dranotix.presencesdk.eventanalytic.action.TICKETDETAILSSCREENSHOWED"),
        /**
         * From here the federated-login, game-day, wallet and health-check suffixes keep the
         * ACTION_ prefix and underscores, so the value ends in exactly the constant name.
         */
        ACTION_FED_LOGIN_LINK_ACCOUNTS_SCREEN_SHOWED("com.dranotix.presencesdk.eventanalytic.action.ACTION_FED_LOGIN_LINK_ACCOUNTS_SCREEN_SHOWED"),
        ACTION_FED_LOGIN_LINK_ACCOUNTS_SCREEN_DISMISSED("com.dranotix.presencesdk.eventanalytic.action.ACTION_FED_LOGIN_LINK_ACCOUNTS_SCREEN_DISMISSED"),
        ACTION_FED_LOGIN_SCREEN_DISMISSED_AFTER_SUCCESS_LOGIN_NO_LINK("com.dranotix.presencesdk.eventanalytic.action.ACTION_FED_LOGIN_SCREEN_DISMISSED_AFTER_SUCCESS_LOGIN_NO_LINK"),
        ACTION_FED_LOGIN_LINK_ACCOUNTS_BUTTON_PRESSED("com.dranotix.presencesdk.eventanalytic.action.ACTION_FED_LOGIN_LINK_ACCOUNTS_BUTTON_PRESSED"),
        ACTION_FED_LOGIN_NO_THANKS_BUTTON_PRESSED("com.dranotix.presencesdk.eventanalytic.action.ACTION_FED_LOGIN_NO_THANKS_BUTTON_PRESSED"),
        ACTION_GAME_DAY_MODAL_SHOWED("com.dranotix.presencesdk.eventanalytic.action.ACTION_GAME_DAY_MODAL_SHOWED"),
        ACTION_GAME_DAY_FLOW_ACCEPTED("com.dranotix.presencesdk.eventanalytic.action.ACTION_GAME_DAY_FLOW_ACCEPTED"),
        ACTION_GAME_DAY_FLOW_REJECTED("com.dranotix.presencesdk.eventanalytic.action.ACTION_GAME_DAY_FLOW_REJECTED"),
        ACTION_ADD_TO_WALLET_INITIATE("com.dranotix.presencesdk.eventanalytic.action.ACTION_ADD_TO_WALLET_INITIATE"),
        ACTION_HEALTH_CHECK_MORE_INFO_CLICK("com.dranotix.presencesdk.eventanalytic.action.ACTION_HEALTH_CHECK_MORE_INFO_CLICK"),
        ACTION_HEALTH_CHECK_LEARN_MORE_CLICK("com.dranotix.presencesdk.eventanalytic.action.ACTION_HEALTH_CHECK_LEARN_MORE_CLICK"),
        ACTION_HEALTH_CHECK_GOT_IT_CLICK("com.dranotix.presencesdk.eventanalytic.action.ACTION_HEALTH_CHECK_GOT_IT_CLICK"),
        /**
         * The suffix here is MYTICKETSHELP, not the constant name. Renaming the constant leaves
         * the emitted string unchanged, while changing the string alters what receivers see.
         */
        ACTION_MY_TICKETS_HELP("com.dranotix.presencesdk.eventanalytic.action.MYTICKETSHELP"),
        ACTION_TRANSFERINITIATED("com.dranotix.presencesdk.eventanalytic.action.TRANSFERINITIATED"),
        ACTION_TRANSFERCANCELLED("com.dranotix.presencesdk.eventanalytic.action.TRANSFERCANCELLED"),
        ACTION_TRANSFERACCEPTED("com.dranotix.presencesdk.eventanalytic.action.TRANSFERACCEPTED"),
        ACTION_RESALECANCELLED("com.dranotix.presencesdk.eventanalytic.action.RESALECANCELLED")
    }


    /**
     * List of bundle data sent with analytics action
     */
    enum class ActionData(val actionDataName: String) {
        /**
         * Keys are short snake_case strings without a shared prefix. They are matched by exact
         * string, so a value such as "event_id" must stay as written for any consumer reading the
         * bundle.
         */
        EVENT_ID("event_id"),
        EVENT_NAME("event_name"),
        EVENT_DATE("event_date"),
        EVENT_IMAGE_URL("event_image_url"),
        EVENT_ORDER_ID("event_order_id"),
        VENUE_NAME("venue_name"),
        VENUE_ID("venu_id"),
        CURRENT_TICKET_COUNT("current_ticket_count"),
        /**
         * The artist keys drop the event_ prefix that the constant names carry.
         */
        EVENT_ARTIST_NAME("artist_name"),
        EVENT_ARTIST_ID("artist_id"),
        /**
         * The keys from here on belong to the transfer and resale flows, each named by its stage
         * (initiate, cancel, update) or by resale.
         */
        INITIATE_TRANSFER_TICKET_COUNT("initiate_transfer_ticket_count"),
        INITIATE_TRANSFER_TICKET_FACEVALUE("initiate_transfer_ticket_facevalue"),
        INITIATE_TRANSFER_TICKET_SERIALIZABLE("initiate_transfer_ticket_serializable"),
        CANCEL_TRANSFER_ID("cancel_transfer_id"),
        CANCEL_TRANSFER_ORDER_ID("cancel_transfer_order_id"),
        INITIATE_RESALE_TICKET_COUNT("initiate_resale_ticket_count"),
        INITIATE_RESALE_PRICE("initiate_resale_price"),
        INITIATE_RESALE_TICKET_SERIALIZABLE("initiate_resale_ticket_serializable"),
        UPDATE_RESALE_PRICE("update_resale_price"),
        UPDATE_RESALE_POSTING_ID("update_resale_posting_id"),
        RESALE_BUYER_FEES("resale_buyer_fees"),
        RESALE_ORIGINAL_FACE_VALUE("resale_original_face_value"),
        RESALE_SELLER_PAYOUT("resale_seller_payout"),
        RESALE_SELLER_FEES("resale_seller_fees"),
        /**
         * Last key. The enum holds no value types, so whoever fills the Bundle chooses how each
         * value is stored.
         */
        CANCEL_RESALE_POSTING_ID("cancel_resale_posting_id")
    }
}
