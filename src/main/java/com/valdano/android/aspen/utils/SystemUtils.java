/*
 * Gathers device facts for diagnostics: the current connection class from ConnectivityManager,
 * tablet versus phone from screen size and density, and per-package lines from one run of the top
 * command. Each method is static and independent. getDeviceType wraps isTabletDevice and turns any
 * exception into "n/a".
 */
package com.valdano.android.aspen.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * System Utilities class that will provided diagnostic information. Provides means to get
 * top for the current app.
 *
 */
public class SystemUtils {

	/**
	 * getType gives the label; for example, G3 yields "3G".
	 */
	public enum CONNECTION_TYPE {
		NONE("NONE"), 
		WIFI("WIFI"), 
		G3("3G"), 
		G4("4G");
		
		private String type;
		
		private CONNECTION_TYPE(String type) {
			this.type = type;
		}
		
		public String getType() {
			return type;
		}
	}
	
	/**
	 * Compared alongside the TelephonyManager constants of the same names in getConnectionType.
	 */
	public static final int NETWORK_TYPE_LTE = 0x0000000d;
	public static final int NETWORK_TYPE_HSPAP = 0x0000000f;
	
	/**
	 * Public and non-final, so other code can change the values isTabletDevice compares against.
	 */
	public static int SCREENLAYOUT_SIZE_XLARGE = 4;
	public static int DENSITY_TV = 213;
	public static int DENSITY_XHIGH = 320;
	
	private static final String TAG = "SystemUtils";
	
	/**
	 * Helper method to get network type of the device  
	 * @return NetworkType
	 */
	public static CONNECTION_TYPE getConnectionType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		if (activeNetwork != null && activeNetwork.isConnected()) {
            int type = activeNetwork.getType();
            if (type == ConnectivityManager.TYPE_WIFI) {
                return CONNECTION_TYPE.WIFI;
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                int subrype = activeNetwork.getSubtype();
                if (subrype==TelephonyManager.NETWORK_TYPE_LTE || subrype == NETWORK_TYPE_LTE || subrype == NETWORK_TYPE_HSPAP || subrype == TelephonyManager.NETWORK_TYPE_HSPAP) {
                    return CONNECTION_TYPE.G4 ;
                }else{
                	return CONNECTION_TYPE.G3 ;
                }
            }
        }
		return CONNECTION_TYPE.NONE;
	}
	
	
	/**
	 * Filled by TasksInfo. A field left unset prints as "null" in toString.
	 */
	public static class ProcessInfo {
		private String header;
		private String sysUsage;
		private List<String> packageUsages = new ArrayList<>();
		
		public String getHeader() {
			return header;
		}
		public void setHeader(String header) {
			this.header = header;
		}
		public String getSysUsage() {
			return sysUsage;
		}
		public void setSysUsage(String sysUsage) {
			this.sysUsage = sysUsage;
		}
		public List<String> getPackageUsages() {
			return packageUsages;
		}
		
		public void addToPackageUsages(String usage) {
			this.packageUsages.add(usage);
		}
		
		@Override
		public String toString() {
			StringBuffer sb = new StringBuffer("#######System resource usage##########\n");
			sb.append(sysUsage).append("\n").append(header);
			for(String usage: packageUsages) {
				sb.append("\n").append(usage);
			}
			sb.append("\n").append("######################################\n");
			return sb.toString();
		}
	}
	
	/**
	 * method that returns application process info using top command
	 * @param cpackages
	 * @return ProcessInfo
	 */
	
	public static ProcessInfo TasksInfo(String[] cpackages) {
		Process process = null;
		BufferedReader in = null;
		ProcessInfo info = null;
		try {
			process = Runtime.getRuntime().exec("top -n 1");
			in = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line = "";
			info = new ProcessInfo();
			line = ""; String sysInfo = "";
			int lineNbr = 0;
			while((line = in.readLine()) != null) {
				if(line.trim().equals("")) {
					continue;
				}
				
				// lineNbr counts only non-blank lines, because blank lines skip the increment.
				if(lineNbr == 0) {
					sysInfo = line;
				} else if(lineNbr == 1) {
					sysInfo += "\n" + line;
					// If top prints just one non-blank line, sysUsage stays null.
					info.setSysUsage(sysInfo);
				} else {
					if(line.trim().toLowerCase().startsWith("pid")) {
						info.setHeader(line);
					} else {
						for(String c: cpackages) {
							if(line.contains(c)) {
								info.addToPackageUsages(line);
							}
						}
					}
				}
				lineNbr++;
			}
		} catch (Exception e) {
			Log.e(TAG, "exeption", e);
		} finally {
			if(in != null) {
				try {
					in.close();
				} catch (IOException e) {
					Log.v(TAG, "exception", e);
				}
			}
		}
		
		return info;
		
	}

    /**
     * True only for an xlarge screen layout combined with one of the listed densities; every other
     * case is reported as a phone.
     */
    public static boolean isTabletDevice(Context context){
        // Verify that the device is a tablet
        if ((context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                == SCREENLAYOUT_SIZE_XLARGE) {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            return metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM || metrics.densityDpi == DisplayMetrics.DENSITY_HIGH
            		|| metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM
            		|| metrics.densityDpi == DENSITY_TV
            		|| metrics.densityDpi == DENSITY_XHIGH;
    
        }

        // If not tablet dimensions then device is a phone
		
		return false;
	}
    
    /**
     * Returns whether the current device is a tablet or a phone
     * @param context
     * @return Valid values are "phone" or "tablet", or "n/a" if the check fails
     */
	public static String getDeviceType(Context context){
        // Any exception, for example from a context without a window service, yields "n/a" instead
        // of propagating.
        try{
            if(isTabletDevice(context)){
                return "tablet";
            } else {
                return "phone";
            }
        }catch(Exception e){
            Log.v(TAG,"exception",e);
        }
        return "n/a"; 
    }
}
