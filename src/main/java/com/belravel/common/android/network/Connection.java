package com.belravel.common.android.network;

import java.io.InputStream;

/**
 * The outcome of one request made through {@link ConnectionFactory}: status code, body bytes and,
 * on failure, the exception and the error title and message to show.
 */
public class Connection {

    /** No HTTP status was received (the request never got an answer). */
    public static final int CODE_NONE = 0;

    public int code = CODE_NONE;
    public byte[] data;
    public boolean dataValid;
    public Exception exception;
    public InputStream stream;
    /** Body of a multipart request's answer, as text. */
    public String response;
    public String errorTitle;
    public String errorMessage;
    public long dateHeaderTime;
    public long expireHeaderTime;

    public Connection() {
    }

    /** True for a 2xx answer that carried a body. */
    public boolean successfulResponse() {
        return code >= 200 && code < 300 && data != null;
    }

    public static String errorPopupTitle(Connection c) {
        if (c != null && c.errorTitle != null && !c.errorTitle.isEmpty()) {
            return c.errorTitle;
        }
        return NetworkUtils.getFallbackErrorTitle();
    }

    public static String errorPopupMessage(Connection c) {
        if (c != null && c.errorMessage != null && !c.errorMessage.isEmpty()) {
            return c.errorMessage;
        }
        return NetworkUtils.getFallbackErrorMessage(c == null ? CODE_NONE : c.code);
    }

    /** A short name for a status code, as analytics reports it. */
    public static String errorString(int code) {
        switch (code) {
            case CODE_NONE:
            case OkConnectionFactory.CUSTOM_ERROR_CODE:
                return "NO_CONNECTION";
            case 100:
                return "TIMEOUT";
            case 102:
                return "IO_ERROR";
            default:
                if (code >= 500) {
                    return "SERVER_ERROR_" + code;
                }
                if (code >= 400) {
                    return "CLIENT_ERROR_" + code;
                }
                if (code < 0) {
                    return "BAD_REQUEST";
                }
                return "HTTP_" + code;
        }
    }
}
