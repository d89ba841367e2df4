/*
 * Stand-in for the IConstants implementation of the FreeWheel AdManager SDK (vendor-distributed,
 * not served by any registry). The values follow the SDK's event names and codes.
 */
package tv.freewheel.ad;

import tv.freewheel.ad.interfaces.IConstants;

class Constants implements IConstants {

    static final String INFO_KEY_SUCCESS = "success";
    static final String INFO_KEY_MESSAGE = "message";

    @Override
    public String EVENT_REQUEST_COMPLETE() {
        return "requestComplete";
    }

    @Override
    public String EVENT_SLOT_STARTED() {
        return "slotStarted";
    }

    @Override
    public String EVENT_SLOT_ENDED() {
        return "slotEnded";
    }

    @Override
    public String EVENT_AD_IMPRESSION() {
        return "defaultImpression";
    }

    @Override
    public String EVENT_AD_IMPRESSION_END() {
        return "adEnd";
    }

    @Override
    public String EVENT_AD_CLICK() {
        return "defaultClick";
    }

    @Override
    public String EVENT_TYPE_CLICK() {
        return "CLICK";
    }

    @Override
    public String INFO_KEY_CUSTOM_ID() {
        return "customId";
    }

    @Override
    public String INFO_KEY_AD_ID() {
        return "adId";
    }

    @Override
    public String INFO_KEY_CREATIVE_ID() {
        return "creativeId";
    }

    @Override
    public String ADUNIT_PREROLL() {
        return "preroll";
    }

    @Override
    public String ADUNIT_MIDROLL() {
        return "midroll";
    }

    @Override
    public String ADUNIT_POSTROLL() {
        return "postroll";
    }

    @Override
    public int TIME_POSITION_CLASS_PREROLL() {
        return 1;
    }

    @Override
    public int TIME_POSITION_CLASS_MIDROLL() {
        return 2;
    }

    @Override
    public int TIME_POSITION_CLASS_POSTROLL() {
        return 3;
    }

    @Override
    public String CAPABILITY_CHECK_COMPANION() {
        return "checkCompanion";
    }

    @Override
    public String CAPABILITY_CHECK_TARGETING() {
        return "checkTargeting";
    }

    @Override
    public int CAPABILITY_STATUS_OFF() {
        return 0;
    }

    @Override
    public String PARAMETER_GOOGLE_ADVERTISING_ID() {
        return "renderer.video.googleAdvertisingId";
    }

    @Override
    public int PARAMETER_LEVEL_OVERRIDE() {
        return 5;
    }

    @Override
    public int VIDEO_STATE_PLAYING() {
        return 1;
    }

    @Override
    public int VIDEO_STATE_PAUSED() {
        return 2;
    }

    @Override
    public int VIDEO_STATE_STOPPED() {
        return 3;
    }

    @Override
    public int VIDEO_STATE_COMPLETED() {
        return 4;
    }

    @Override
    public int ACTIVITY_STATE_PAUSE() {
        return 1;
    }

    @Override
    public int ACTIVITY_STATE_RESUME() {
        return 2;
    }

    @Override
    public int ACTIVITY_STATE_STOP() {
        return 3;
    }
}
