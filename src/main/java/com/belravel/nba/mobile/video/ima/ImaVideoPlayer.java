package com.belravel.nba.mobile.video.ima;

/**
 * The IMA pre-roll player: the listeners its controller tells when the pre-roll is done and when
 * the content video has played to its end.
 */
public final class ImaVideoPlayer {

    private ImaVideoPlayer() {
    }

    /** Told once the content video has completed. */
    public interface OnContentCompleteListener {
        void onContentComplete();
    }

    /** Told once the pre-roll has finished (played, failed or skipped) and content starts. */
    public interface OnAdCompleteListener {
        void onAdComplete();
    }
}
