/*
 * Turns an error reply into an error code, title and message for display. The two-argument
 * constructor reads all three from the response node, and falls back to UNKNOWN and localized
 * default strings when there is no node. The four-argument constructor keeps the caller's title
 * and message and reads only the code. Server code strings map to APIErrorCode, and any
 * unrecognized string becomes UNKNOWN.
 */
package com.belravel.nba.mobile.accounts.api.base;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobileapp.R;

public class SSOErrorResponse extends SSOResponse
{
	// Error codes received from the server.
	public static final String ERROR_NO_YC_ACCOUNT = "ACCOUNT_NOT_FOUND";
    public static final String ERROR_INVALID_CREDS = "INVALID_CREDENTIALS";
    public static final String ERROR_LOOKUP_FAILED = "LOOKUP_FAILED";
	
	/**
	 * Non-null after either constructor, because every branch assigns it, either from fromString
	 * or as UNKNOWN.
	 */
	public APIErrorCode errorCode;
	public String errorTitle;
	public String errorMessage;

    /**
     * Parse the raw node given by the server
     *
     * @param node Node to parse.
     */
	public SSOErrorResponse(Node node, int httpResponseCode)
	{
        super(node, httpResponseCode);

		if(node != null)
		{
			// Title and Content are read from this child rather than from the root node.
			final Node userMessage = node.getChildWithName("UserMessage");
			// Their code => Our code
			try
			{
				// The catch below maps an IllegalArgumentException from the lookup to UNKNOWN;
				// fromString itself returns UNKNOWN for unrecognized strings.
				errorCode = APIErrorCode.fromString(node.getTextForChild("ErrorCode"));
			}
			catch(IllegalArgumentException e)
			{
				errorCode = APIErrorCode.UNKNOWN;
				e.printStackTrace();
			}

			errorTitle  = userMessage.getTextForChild("Title");
			errorMessage= userMessage.getTextForChild("Content");
		}
		else
		{
			errorCode    = APIErrorCode.UNKNOWN;
			errorTitle   = BaseApplication.getInstance().getResources().getString(R.string.sso_error_unknown_title);
			errorMessage = BaseApplication.getInstance().getResources().getString(R.string.sso_error_unknown_message);
		}
	}
	
	/**
	 * Manually define all the errors
	 * 
	 * @param node
	 * @param errorTitle
	 * @param errorMessage
	 */
	public SSOErrorResponse(Node node, int httpResponseCode, String errorTitle, String errorMessage)
	{
        super(node, httpResponseCode);
		if(node != null)
		{
			try
			{
				errorCode = APIErrorCode.fromString(node.getTextForChild("ErrorCode"));
			}
			catch(IllegalArgumentException e)
			{
				errorCode = APIErrorCode.UNKNOWN;
				e.printStackTrace();
			}
		}
		else
		{
			DLog.v("SSOErrorResponse", "response node is null");
			errorCode = APIErrorCode.UNKNOWN;
		}
		
		this.errorTitle   = errorTitle;
		this.errorMessage = errorMessage;
	}

    public enum APIErrorCode
    {
        NO_YC_ACCOUNT, INVALID_CREDS, LOOKUP_FAILED, UNKNOWN;

        /**
         * Matching is exact and case-sensitive against the same strings as the constants above.
         * For example, INVALID_CREDENTIALS yields INVALID_CREDS, while the lower-case
         * invalid_credentials yields UNKNOWN.
         */
        public static APIErrorCode fromString(String str)
        {
            switch(str)
            {
                case "ACCOUNT_NOT_FOUND":
                    return NO_YC_ACCOUNT;
                case "INVALID_CREDENTIALS":
                    return INVALID_CREDS;
                case "LOOKUP_FAILED":
                    return LOOKUP_FAILED;
                default:
                    return UNKNOWN;
            }
        }
    }
	
}
