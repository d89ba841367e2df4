/*
 * Holds the title and message of a failed request and converts them between forms. toJSONString
 * writes the pair under two fixed keys. getFromXMLResponse reads a response body back, parsing it
 * as JSON when the trimmed text starts with a brace and as XML when it starts with an angle
 * bracket. Whatever either parse leaves missing or blank falls back to NetworkUtils texts, with
 * the fallback message chosen by the status code. The key constants are shared, so JSON written
 * here reads back as the same pair.
 */
package com.belravel.common.android.network;

import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Title and message of a failed request. Servers answer errors as XML
 * ({@code <Error><Title>..</Title><Message>..</Message></Error>}); the offline fallback of
 * {@link CachingInterceptor} writes the same pair as JSON.
 */
public class ErrorBody {

    private static final String KEY_TITLE = "errorTitle";
    private static final String KEY_MESSAGE = "errorMessage";

    private final String errorTitle;
    private final String errorMessage;

    public ErrorBody(String errorTitle, String errorMessage) {
        this.errorTitle = errorTitle;
        this.errorMessage = errorMessage;
    }

    public String getErrorTitle() {
        return errorTitle;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String toJSONString() {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_TITLE, errorTitle);
            json.put(KEY_MESSAGE, errorMessage);
        } catch (JSONException e) {
            // A failed put yields an empty object, which reads back as nulls and therefore as the
            // fallback texts.
            return "{}";
        }
        return json.toString();
    }

    /** Reads the error out of response's body; what it lacks comes from {@link NetworkUtils}. */
    public static ErrorBody getFromXMLResponse(Response response) {
        String title = null;
        String message = null;
        String text = null;
        try {
            ResponseBody body = response.body();
            if (body != null) {
                // Reading the string consumes the OkHttp body, so the caller cannot read it again
                // afterwards.
                text = body.string().trim();
            }
        } catch (Exception ignored) {
            // Any read failure counts as no body, which leaves only the fallback texts.
            text = null;
        }
        if (text != null && text.startsWith("{")) {
            try {
                JSONObject json = new JSONObject(text);
                title = json.optString(KEY_TITLE, null);
                message = json.optString(KEY_MESSAGE, null);
            } catch (JSONException ignored) {
                // not an error document
            }
        } else if (text != null && text.startsWith("<")) {
            Node node = NodeFactory.nodeFromString(text);
            // A Title child wins over an ErrorTitle child, which wins over a Title attribute;
            // first skips values that are null or empty.
            title = first(node.getTextForChild("Title"), node.getTextForChild("ErrorTitle"), node.getAttributeWithName("Title"));
            message = first(node.getTextForChild("Message"), node.getTextForChild("ErrorMessage"), node.getAttributeWithName("Message"));
        }
        if (title == null || title.isEmpty()) {
            title = NetworkUtils.getFallbackErrorTitle();
        }
        if (message == null || message.isEmpty()) {
            message = NetworkUtils.getFallbackErrorMessage(response.code());
        }
        return new ErrorBody(title, message);
    }

    private static String first(String... values) {
        for (String value : values) {
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return null;
    }
}
