package com.belravel.common.android.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Date tools for stuff in a social stream 
 * 
 */
public class SocialStreamDateFormatter extends DateFormatter{
	
	// YYYY-MM-DDTHH:mm:ss.sssZ
	
	//Jun 14 s/m/h/ago
	protected static SimpleDateFormat DATE_FORMATTER_SHORT = new SimpleDateFormat("MMM d");
	

	/**
	 * Formats a Date into the following examples used for Twitter/Facebook
	 * "30s" less than a minute
	 * "8m" eg. 8 minutes ago
	 * "5h" multiple hours
	 * "Jun 14" a day or more ago
	 *
	 * @param iso8601 timestamp
	 * @return formatted date as a string
	 * @throws ParseException
	 */
	public static String formatTimeOrDate(String iso8601) throws ParseException 
	{
		// A parse failure in parseIso8601 passes out as a ParseException.
		return formatTimeOrDate(parseIso8601(iso8601).getTime());
	}
	
	/**
	 * date is epoch milliseconds. For example, 90000 ms ago gives "1m", 7200000 ms ago gives "2h",
	 * and 90000000 ms ago gives a short date such as "Jun 14".
	 */
	public static String formatTimeOrDate(long date) throws ParseException
	{
		String dateString = "";
			
		Date stamp = new Date(date);
		Date now = new Date();
		GregorianCalendar nowCal = new GregorianCalendar();
		
		// The results of these two calls are not used; only the branches below build the output.
		formatDate(stamp, true);
		formatTime(stamp, true);
		
		nowCal.setTime(stamp);
	

		// A date in the future gives a negative diff, which passes withinMinute and shows as a
		// negative number of seconds.
		long diff = now.getTime()-date;

	    
	    //Check how old the create date is and set the string accordingly
	    if (withinMinute(diff)) {
	    	//within a minute of now
	        dateString = String.valueOf((diff/1000))+"s"; 
	        
	    } else if (withinHour(diff)) {
	    	//post is an hour or less old
	    	dateString = String.valueOf((diff/60000))+"m";
	    } else if(within24Hours(diff)) {
	    	//post is more than an hour old and less than a day old
	    	dateString = String.valueOf((diff/3600000))+"h";
	    } 
	    else {
	    	//post is more than a day old
	    	dateString = DATE_FORMATTER_SHORT.format(stamp);
	    }
	    
	    return dateString;
	}

	public static boolean within24Hours(long diff) {
		// 86400000 ms is 24 hours; this is the only public check, so other classes can use the
		// same cutoff.
		return diff < 86400000;
	}

	private static boolean withinHour(long diff) {
		return diff < 3600000;
	}

	private static boolean withinMinute(long diff) {
		return diff < 60000 ;
	}

	
	
}
