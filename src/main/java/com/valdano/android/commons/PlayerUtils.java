/*
 * Static helpers for player configuration: reading yes/true/on flags, testing for http(s) URLs,
 * filling ${video.key}, ${device.type} and ${device.platform} placeholders, and checking the
 * device model against a whitelist. The whitelist is a JSON array of model names, fetched over the
 * network and then cached in a static list. Once the cache is filled, later checks answer from it
 * without a request.
 */
package com.valdano.android.commons;

import android.content.Context;
import android.util.Log;

import com.valdano.android.commons.beans.VideoXmlBean;
import com.valdano.android.utils.NetworkClient;
import com.valdano.android.utils.NetworkClientCallback;
import com.valdano.android.utils.SystemUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;

public class PlayerUtils
{
    /**
     * Null until a response parses as a JSON array, after which checkIfDeviceSupportsGold matches
     * against this list instead of fetching.
     */
    private static ArrayList<String> supportedDevices = null;

    public interface DeviceSupportsGoldStatusCallBack
    {
        public void onDeviceSupportsGoldStatus(boolean status);
    }

    /**
     * Case-insensitive match against yes, true or on; any other text gives false. flagStr must not
     * be null because it is lowercased first, and Locale.US keeps that lowercasing independent of
     * the device locale.
     */
    public static boolean isEnabledFlag(String flagStr)
    {
        String data = flagStr.toLowerCase(Locale.US);
        if (data.equals("yes") || data.equals("true") || data.equals("on"))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    /**
     * Returns whether the given source is an absolute http or https URL.
     */
    public static boolean isAbsoluteUrl(String videSrc)
    {
        if (null == videSrc)
            return false;
        return videSrc.toLowerCase(Locale.US).startsWith("http://")
                || videSrc.toLowerCase(Locale.US).startsWith("https://");
    }

    /**
     * Replaces each ${video.key} with xmlBean.getData(key) and copies the text between
     * placeholders unchanged. For example, with title mapped to X, a${video.title}b gives aXb: a
     * is copied, title is read between the prefix and the closing brace, and b is appended after
     * the loop. A key missing from the bean gives null, which StringBuffer appends as the text
     * null. A placeholder with no closing brace ends the scan.
     */
    public static String getSubstitutedValueFromVideoXmlBean(
            VideoXmlBean xmlBean, String data)
    {
        StringBuffer sb = new StringBuffer();
        int i = 0;
        int length = data.length();

        int startIndex = data.indexOf("${video.");
        while (startIndex >= 0 && startIndex < length)
        {
            sb.append(data.substring(i, startIndex));

            int endIndex = data.indexOf('}', startIndex);
            if (endIndex < 0)
            {
                break;
            }

            int startEndIndex = startIndex + "${video.".length();
            sb.append(xmlBean.getData(data.substring(startEndIndex, endIndex)));
            i = endIndex + 1;

            startIndex = data.indexOf("${video.", i);
        }

        if (i < length)
        {
            sb.append(data.substring(i));
        }

        return sb.toString();
    }

    public static int DENSITY_TV = 213;
    public static int DENSITY_XHIGH = 320;
    public static int SCREENLAYOUT_SIZE_XLARGE = 4;

    public static String DEVICE_TYPE_KEY = "${device.type}";
    public static String DEVICE_TYPE_PLATFORM = "${device.platform}";

    /**
     * Puts the literal android in place of every ${device.platform}; text without the placeholder
     * is returned as is.
     */
    public static String getubstitutedValueForDevicePlatform(String data)
    {
        if (data.contains(DEVICE_TYPE_PLATFORM))
        {
            data = data.replaceAll("\\$\\{device.platform\\}", "android");
        }

        return data;
    }

    /**
     * Puts tablet or phone in place of every ${device.type}, chosen by SystemUtils.isTabletDevice,
     * which is only consulted when the placeholder is present.
     */
    public static String getubstitutedValueForDeviceType(Context context,
            String data)
    {
        if (data.contains(DEVICE_TYPE_KEY))
        {
            if (SystemUtils.isTabletDevice(context))
            {
                data = data.replaceAll("\\$\\{device.type\\}", "tablet");
            }
            else
            {
                data = data.replaceAll("\\$\\{device.type\\}", "phone");
            }
        }
        return data;
    }
    
	/**
	 * Reports through the callback whether android.os.Build.MODEL equals a whitelist entry,
	 * ignoring case. With a cached list the callback runs before this method returns; otherwise it
	 * runs later from the network client's success or failure handler.
	 */
	public static void checkIfDeviceSupportsGold(final DeviceSupportsGoldStatusCallBack callback) {
		
		if (supportedDevices != null){
			
			for (String deviceName: supportedDevices){
    			if (deviceName.equalsIgnoreCase(android.os.Build.MODEL)){
    				// device is in whitelist
    				callback.onDeviceSupportsGoldStatus(true);
    				return;
    			}
    		}
    		// if loop reaches here, then device was not found in whitelist.
    		// hence the device does not support gold
    		callback.onDeviceSupportsGoldStatus(false);
			
		}
		else{
			String url = "http://config.example/xslo/cvp/config/android/supportedDevices.json";

	        NetworkClient client = new NetworkClient();
	        client.get(url, new NetworkClientCallback() {

	            @Override
	            public void onSuccess(String result) {

	                try {
	                	
	                	JSONArray deviceNames = new JSONArray(result);
	                	// Filling the static list here lets every later call skip the request.
	                	supportedDevices = new ArrayList<String>();
	                	for (int i=0; i < deviceNames.length(); i++){
	                		supportedDevices.add(deviceNames.getString(i));
	                	}

	        			for (String deviceName: supportedDevices){
	            			if (deviceName.equalsIgnoreCase(android.os.Build.MODEL)){
	            				// device is in whitelist
	            				callback.onDeviceSupportsGoldStatus(true);
	            				return;
	            			}
	            		}
	            		// if loop reaches here, then device was not found in whitelist.
	            		// hence the device does not support gold
	            		callback.onDeviceSupportsGoldStatus(false);

	                } catch (Exception e) {
	                    Log.e("CVP_PlayerUtils", "checkIfDeviceIsSupported|download success",e);
	                    // if the list cannot be parsed, the device is assumed to support gold
	                    callback.onDeviceSupportsGoldStatus(true);

	                }
	            }

	            @Override
	            public void onFailure(Throwable t, String errorResponse) {
	                // A failed request reports true, the same answer as the parse-error path.
	                callback.onDeviceSupportsGoldStatus(true);
	            }
	        });
		}
		
	}

}
