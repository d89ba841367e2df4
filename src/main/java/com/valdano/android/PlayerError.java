/*
 * Builds an error report that pairs a coded error type with a category, optional video and status
 * details, and the device context captured when the object is created. Each constructor fills a
 * different set of fields and then records the device model, the first non-loopback IP address and
 * a fixed player version string. Fields a constructor does not set stay null, or keep the defaults
 * "0x0000" and -1. toString flattens everything into one pipe-separated line, which is the
 * record's text form.
 */
package com.valdano.android;

import android.os.Build;
import android.util.Log;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class PlayerError {

    /**
     * Category labels that callers pass as errorCategory; the two-argument constructor also copies
     * the chosen label into desc.
     */
    public static String PLAYER_ERROR_CATEGORY_VIDEOTOKEN_DOWNLOAD = "VIDEOTOKEN_DOWNLOAD";

    public static String PLAYER_ERROR_CATEGORY_VIDEOXML_DOWNLOAD = "VIDEOXML_DOWNLOAD";

    public static String PLAYER_ERROR_CATEGORY_CLOSED_CAPTION = "CLOSED CAPTION";

    public static String PLAYER_ERROR_CATEGORY_BLACKOUTSERVICE = "BLACKOUT SERVICE";

    public static String PLAYER_ERROR_CATEGORY_INITIALIZATION = "PLAYER_INITIALIZATION";

    public static String PLAYER_ERROR_CATEGORY_VIEW_PLAYER = "WEBVIEW_PLAYER";

    public static String PLAYER_ERROR_CATEGORY_ANDROID_PLAYER = "ANDROID_PLAYER";

    /**
     * Used only when the IP lookup fails with a SocketException.
     */
    private static String logTag = "CVP_" + "CvpPlayer";

    /**
     * Each constant carries a report code, which getType returns and toString writes first;
     * several constants share the same code, so the code alone does not tell which constant was
     * used.
     */
    public enum ErrorType {
        PLAYER_APP_CONFIG_XML_ERROR("PLPChi0003"),
        PLAYER_APP_CONFIG_URL_MISSING_ERROR("PLPChi0004"),
        PLAYER_APP_CONFIG_PROFILE_MISSING_ERROR("PLPChi0004"),
        PLAYER_APP_CONFIG_SITE_MISSING_ERROR("PLPChi0004"),
        PLAYER_LOAD_ERROR("PLPChi1001"),
        PLAYER_LOAD_AMR_ERROR("PLPChi1001-AMRC2343"),
        CONTENT_ENTRY_LOAD_ERROR("CTVAmd2024"),
        AD_NO_SERVER_CONFIGURED_ERROR("ADRThi4002 "),
        AD_SERVER_LOAD_ERROR("ADLDhi4001"),
        AD_FW_MSG_ERROR("ADRThi4012"),
        CC_IN_XML_NOT_IN_STREAM_CC_ON_ERROR("CTCChi3000"),
        CC_IN_XML_NOT_IN_STREAM_CC_OFF_ERROR("CTCCmd3000"),
        CC_IN_STREAM_NOT_IN_XML_ERROR("CTCCmd3001"),
        CC_TRACK_NOT_IN_STREAM("CTCChi3002"),
        CC_SIDECAR_LOAD_ERROR_CC_ON("CTCChi3005"),
        CC_SIDECAR_LOAD_ERROR_CC_OFF("CTCCmd3005"),
        TOKEN_SERVICE_ERROR("ASTShi0001"),
        BLACKOUT_SERVICE_ERROR("ASBOhi0001");
        private String type;

        ErrorType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    private ErrorType type;
    /**
     * Kept unless the eight-argument constructor supplies its own code.
     */
    private String nexCode = "0x0000";
    private String errorCategory;
    /**
     * -1 means the value was not given; only the eight-argument constructor replaces these two
     * values.
     */
    private int statusReportMsgId = -1;
    private int statusReportMsgParam = -1;
    private String videoId;
    private String videoUrl;
    private String desc;

    private String playerVersion;
    private String deviceModel;
    private String ipAddress;

    /**
     * Leaves the category, desc and video fields null and repeats the assignments from
     * refreshDeviceInfo inline.
     */
    public PlayerError(ErrorType type) {
        this.type = type;
        this.deviceModel = android.os.Build.MODEL;
        this.ipAddress = findIpAddress();
        this.playerVersion = "1.3.21.0";
    }

    public PlayerError(ErrorType type, String errorCategory) {
        this.type = type;
        this.errorCategory = errorCategory;
        // With no separate description, desc falls back to the category label, so both report
        // fields hold the same text.
        this.desc = errorCategory;
        refreshDeviceInfo();
    }

    public PlayerError(ErrorType type, String errorCategory, String desc) {
        this.type = type;
        this.errorCategory = errorCategory;
        this.desc = desc;
        refreshDeviceInfo();
    }

    public PlayerError(ErrorType type, String errorCategory, String videoId, String videoUrl, String desc) {
        this.type = type;
        this.errorCategory = errorCategory;
        this.videoId = videoId;
        this.videoUrl = videoUrl;
        this.desc = desc;
        refreshDeviceInfo();
    }

    public PlayerError(ErrorType type, String nexCode, String errorCategory, int statusReportMsgId, int statusReportMsgParam, String videoId, String videoUrl, String desc) {
        this.type = type;
        this.nexCode = nexCode;
        this.errorCategory = errorCategory;
        this.statusReportMsgId = statusReportMsgId;
        this.statusReportMsgParam = statusReportMsgParam;
        this.videoId = videoId;
        this.videoUrl = videoUrl;
        this.desc = desc;
        refreshDeviceInfo();
    }

    /**
     * Runs once from each constructor, so the IP lookup walks the network interfaces every time an
     * error object is created.
     */
    private void refreshDeviceInfo() {
        this.deviceModel = android.os.Build.MODEL;
        this.ipAddress = findIpAddress();
        this.playerVersion = "1.3.21.0";
    }

    @Override
    public String toString() {
        // Appends eleven values in a fixed order joined by '|', for example
        // code|version|model|ip|0x0000|category|-1|-1|videoId|url|desc, and a null field is
        // written as the text null.
        StringBuffer sb = new StringBuffer();
        sb.append(getType()).append("|")
                .append(playerVersion).append("|")
                .append(deviceModel).append("|")
                .append(ipAddress).append("|")
                .append(nexCode).append("|")
                .append(errorCategory).append("|")
                .append(statusReportMsgId).append("|")
                .append(statusReportMsgParam).append("|")
                .append(videoId).append("|")
                .append(videoUrl).append("|")
                .append(desc);
        return sb.toString();
    }

    /**
     * Returns the enum's report code, not the constant's name.
     */
    public String getType() {
        return type.getType();
    }

    public String getNexCode() {
        return nexCode;
    }

    public int getStatusReportMsgId() {
        return statusReportMsgId;
    }

    public int getStatusReportMsgParam() {
        return statusReportMsgParam;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getPlayerVersion() {
        return playerVersion;
    }

    public String getErrorCategory() {
        return errorCategory;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    /**
     * Returns the host address of the first non-loopback address in interface enumeration order,
     * which may be IPv6 or link-local; it returns null when there is none or when the enumeration
     * throws a SocketException.
     */
    private String findIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e(logTag, ex.toString());
        }
        return null;
    }
}
