/*
 * Stand-in for the NexPlayer SDK bean NexContentInformation (renamed NexPlayer 6.x engine): the
 * content description the engine fills in when a stream is opened.
 */
package com.lanlaza.nexplayerengine;

public class NexContentInformation {
    public int mMediaType;
    public int mMediaDuration;
    public int mVideoCodec;
    public int mVideoWidth;
    public int mVideoHeight;
    public int mVideoFrameRate;
    public int mVideoBitRate;
    public int mAudioCodec;
    public int mAudioSamplingRate;
    public int mAudioNumOfChannel;
    public int mAudioBitRate;
    public int mIsSeekable;
    public int mIsPausable;
    public int mCaptionType;
    public String[] mCaptionLanguages = new String[0];
    public int mCurrVideoStreamID = -1;
    public int mCurrAudioStreamID = -1;
    public int mCurrTextStreamID = -1;
    public NexStreamInformation[] mArrStreamInformation = new NexStreamInformation[0];
}
