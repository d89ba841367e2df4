/*
 * Stand-in for the NexPlayer SDK class NexEventReceiver (renamed NexPlayer 6.x engine): an
 * IListener with empty defaults that any number of observers can add to a NexPlayer with
 * addEventReceiver; the engine calls each receiver with the same events as the main listener.
 */
package com.lanlaza.nexplayerengine;

/**
 * Of the methods that IListener does not declare, this stub's NexPlayer calls only
 * onPlayerRelease, from release(). onHTTPABRTrackChange, the two offline key callbacks and the two
 * dynamic thumbnail callbacks are never invoked here. The SDK engine does call them when ABR
 * switching, offline keys or thumbnails are in use.
 */
public abstract class NexEventReceiver implements NexPlayer.IListener {

    /** onHTTPABRTrackChange result that leaves the engine's own track choice in place */
    public static final int HAS_NO_EFFECT = 0;

    @Override
    public void onAsyncCmdComplete(NexPlayer mp, int command, int result, int param1, int param2) {
    }

    @Override
    public void onAudioRenderCreate(NexPlayer mp, int samplingRate, int channelNum) {
    }

    @Override
    public void onAudioRenderDelete(NexPlayer mp) {
    }

    @Override
    public void onAudioRenderPrepared(NexPlayer mp) {
    }

    @Override
    public void onBufferingBegin(NexPlayer mp) {
    }

    @Override
    public void onBufferingEnd(NexPlayer mp) {
    }

    @Override
    public void onBuffering(NexPlayer mp, int progressInPercent) {
    }

    @Override
    public void onDateRangeData(NexPlayer mp, NexDateRangeData[] data) {
    }

    @Override
    public void onDataInactivityTimeOut(NexPlayer mp) {
    }

    @Override
    public void onDownloaderAsyncCmdComplete(NexPlayer mp, int msg, int param1, int param2) {
    }

    @Override
    public void onDownloaderError(NexPlayer mp, int msg, int param1) {
    }

    @Override
    public void onDownloaderEventBegin(NexPlayer mp, int param1, int param2) {
    }

    @Override
    public void onDownloaderEventComplete(NexPlayer mp, int param1) {
    }

    @Override
    public void onDownloaderEventProgress(NexPlayer mp, int param1, int param2, long param3, long param4) {
    }

    @Override
    public void onDownloaderEventState(NexPlayer mp, int param1, int param2) {
    }

    @Override
    public void onEndOfContent(NexPlayer mp) {
    }

    @Override
    public void onError(NexPlayer mp, NexPlayer.NexErrorCode errorcode) {
    }

    @Override
    public void onHTTPRequest(NexPlayer mp, String strRequest) {
    }

    @Override
    public void onHTTPResponse(NexPlayer mp, String strResponse) {
    }

    @Override
    public String onModifyHttpRequest(NexPlayer mp, int param1, Object param2) {
        return null;
    }

    @Override
    public void onPauseSupervisionTimeOut(NexPlayer mp) {
    }

    @Override
    public void onPictureTimingInfo(NexPlayer mp, NexPictureTimingInfo[] arrPictureTimingInfo) {
    }

    @Override
    public void onProgramTime(NexPlayer mp, String strTag, int offset) {
    }

    @Override
    public void onRecording(NexPlayer mp, int recDuration, int recSize) {
    }

    @Override
    public void onRecordingEnd(NexPlayer mp, int success) {
    }

    @Override
    public void onRecordingErr(NexPlayer mp, int err) {
    }

    @Override
    public void onRTSPCommandTimeOut(NexPlayer mp) {
    }

    @Override
    public void onSessionData(NexPlayer mp, NexSessionData[] data) {
    }

    @Override
    public void onSignalStatusChanged(NexPlayer mp, int pre, int now) {
    }

    @Override
    public void onStartAudioTask(NexPlayer mp) {
    }

    @Override
    public void onStartVideoTask(NexPlayer mp) {
    }

    @Override
    public void onStateChanged(NexPlayer mp, int pre, int now) {
    }

    @Override
    public void onStatusReport(NexPlayer mp, int msg, int param1) {
    }

    @Override
    public void onTextRenderInit(NexPlayer mp, int numTracks) {
    }

    @Override
    public void onTextRenderRender(NexPlayer mp, int trackIndex, NexClosedCaption textInfo) {
    }

    @Override
    public void onTime(NexPlayer mp, int millisec) {
    }

    @Override
    public void onTimedMetaRenderRender(NexPlayer mp, NexID3TagInformation timedMeta) {
    }

    @Override
    public void onTimeshift(NexPlayer mp, int currTime, int totalTime) {
    }

    @Override
    public void onTimeshiftErr(NexPlayer mp, int err) {
    }

    @Override
    public void onVideoRenderCapture(NexPlayer mp, int width, int height, int pixelbyte, Object bitmap) {
    }

    @Override
    public void onVideoRenderCreate(NexPlayer mp, int width, int height, Object rgbBuffer) {
    }

    @Override
    public void onVideoRenderDelete(NexPlayer mp) {
    }

    @Override
    public void onVideoRenderPrepared(NexPlayer mp) {
    }

    @Override
    public void onVideoRenderRender(NexPlayer mp) {
    }

    /** Called when the engine considers an ABR track switch; the stand-in does not switch tracks. */
    public int onHTTPABRTrackChange(NexPlayer mp, int currentBandwidth, int targetBandwidth, int errorValue) {
        return HAS_NO_EFFECT;
    }

    public void onOfflineKeyStoreListener(NexPlayer mp, byte[] keyId) {
    }

    public byte[] onOfflineKeyRetrieveListener(NexPlayer mp) {
        return null;
    }

    /** Called by NexPlayer.release(). */
    public void onPlayerRelease(NexPlayer mp) {
    }

    public void onDynamicThumbnailData(NexPlayer mp, int mode, int index, int size, Object data) {
    }

    public void onDynamicThumbnailRecvEnd(NexPlayer mp) {
    }
}
