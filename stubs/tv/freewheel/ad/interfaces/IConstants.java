/*
 * Stand-in for tv.freewheel.ad.interfaces.IConstants of the FreeWheel AdManager SDK (vendor-
 * distributed, not served by any registry): the SDK's constants, read through getters.
 */
package tv.freewheel.ad.interfaces;

public interface IConstants {
    String EVENT_REQUEST_COMPLETE();

    String EVENT_SLOT_STARTED();

    String EVENT_SLOT_ENDED();

    String EVENT_AD_IMPRESSION();

    String EVENT_AD_IMPRESSION_END();

    String EVENT_AD_CLICK();

    String EVENT_TYPE_CLICK();

    String INFO_KEY_CUSTOM_ID();

    String INFO_KEY_AD_ID();

    String INFO_KEY_CREATIVE_ID();

    String ADUNIT_PREROLL();

    String ADUNIT_MIDROLL();

    String ADUNIT_POSTROLL();

    int TIME_POSITION_CLASS_PREROLL();

    int TIME_POSITION_CLASS_MIDROLL();

    int TIME_POSITION_CLASS_POSTROLL();

    String CAPABILITY_CHECK_COMPANION();

    String CAPABILITY_CHECK_TARGETING();

    int CAPABILITY_STATUS_OFF();

    String PARAMETER_GOOGLE_ADVERTISING_ID();

    int PARAMETER_LEVEL_OVERRIDE();

    int VIDEO_STATE_PLAYING();

    int VIDEO_STATE_PAUSED();

    int VIDEO_STATE_STOPPED();

    int VIDEO_STATE_COMPLETED();

    int ACTIVITY_STATE_PAUSE();

    int ACTIVITY_STATE_RESUME();

    int ACTIVITY_STATE_STOP();
}
