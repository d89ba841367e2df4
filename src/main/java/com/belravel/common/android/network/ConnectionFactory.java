/*
 * Builds and runs blocking HTTP requests through a shared OkHttp client and wraps each outcome in
 * a Connection that holds the status code, the body bytes or text, and an error title and message.
 * Every request URL goes through addQueryParameters, which appends the caller's parameters merged
 * with the process-wide DEFAULT_PARAMETERS and, when enabled, the rounded location values kept in
 * GEO_PARAMETERS. Headers go through validHeadersFrom, which layers per-request headers over
 * DEFAULT_HEADERS. The many getConnection overloads all funnel into the twelve-argument version,
 * while a separate overload uploads a file as multipart form data.
 */
package com.belravel.common.android.network;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.config.BaseConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ConnectionFactory {

    public static final String FORCE_UPDATE_PARAM = "force_update";
    public static final String WAS_LOGGED_IN_BEFORE_FORCE_LOGOUT_PARAM = "was_logged_in_before_force_log_out";

    public enum RequestMethod {
        GET,
        POST,
        PUT,
        DELETE
    }

    public static final int DEFAULT_TIMEOUT = 30000;

    private static final String ENCODING = "UTF-8";
    /**
     * Read only by urlToHttps; when false, URLs are returned unchanged.
     */
    public static boolean USE_HTTPS = true;
    public static boolean USE_CACHE = false;
    /**
     * Passed as useOSParams by the ten-argument getConnection overload.
     */
    public static boolean USE_OS_PARAM = true;
    /**
     * The deprecated overloads forward this as the flag that decides whether location values are
     * appended, in place of their own useGeoParams argument.
     */
    @Deprecated
    public static boolean USE_GEO_PARAMS = false;
    @Deprecated
    public static int CONNECTION_FACTORY_VERSION;
    /**
     * When true, the final URL with every query parameter is written to the verbose log before the
     * request.
     */
    public static boolean PRINT_URLS = false;
    /**
     * Concurrent maps, so other threads can update the defaults while requests copy them;
     * DEFAULT_HEADERS is copied first by validHeadersFrom, and DEFAULT_PARAMETERS is merged into
     * the query of requests that ask for default parameters.
     */
    public static Map<String,String> DEFAULT_HEADERS = new ConcurrentHashMap<>();
    public static Map<String,String> DEFAULT_PARAMETERS = new ConcurrentHashMap<>();
    /**
     * Filled only by setLocationParameters with the keys a, b and error; getGeoParameters hands
     * out this same map rather than a copy.
     */
    private static Map<String,String> GEO_PARAMETERS = new ConcurrentHashMap<>();
    public static boolean ENHANCED_DIAGNOSTICS = false;

    public static Map<String,String> getGeoParameters() {
        return GEO_PARAMETERS;
    }


    /**
     * Plain GET with no body, headers or caller parameters; default and location parameters are
     * both left out, so the URL is sent as given.
     */
    public static Connection getConnectionNoParameters(String url){
        return getConnection(url, RequestMethod.GET, null, null,null,
                false, false, false, true, DEFAULT_TIMEOUT, DEFAULT_TIMEOUT, false);
    }

    /**
     * This method is deprecated, and is no longer recommended for use. A new methods should be used
     * <p>
     * Use method 4 to see if any extra headers need to be added.
     * Use method 5 to see if any params need to be added.
     * Use method 6 to determine if location params should be added
     */
    @Deprecated
    public static Connection getConnection(final String urlString, final RequestMethod method, byte[] body, final Map<String, String> headers, final Map<String,String> parameters, final boolean cacheHeaders, final boolean useGeoParams) {
        // USE_GEO_PARAMS lands in the slot that the ten-argument overload treats as addGeoParams,
        // so the global flag decides whether location values are appended; useGeoParams ends up as
        // skipPreviousLocationCheck, which the final method does not read.
        return getConnection(urlString, method, body, headers, parameters, cacheHeaders, USE_GEO_PARAMS, useGeoParams, DEFAULT_TIMEOUT, DEFAULT_TIMEOUT);
    }

    /**
     * This method should be used when you wish to pass the cache headers on the connection
     */
    public static Connection getConnection(final String urlString, final RequestMethod method, byte[] body, final Map<String, String> headers, final Map<String,String> parameters, final boolean cacheHeaders, final boolean addGeoParams, final boolean useGeoParams){
        // The two geo flags change places here: this overload's useGeoParams fills the
        // ten-argument addGeoParams slot and so decides location values, while addGeoParams goes
        // on to skipPreviousLocationCheck. cacheHeaders becomes useDefaultParams.
        return getConnection(urlString, method, body, headers, parameters, cacheHeaders, useGeoParams, addGeoParams, DEFAULT_TIMEOUT, DEFAULT_TIMEOUT);
    }

    /**
     * Use method 4 to see if any extra headers need to be added.
     * Use method 5 to see if any params need to be added.
     */
    @Deprecated
    public static Connection getConnection(final String urlString, final RequestMethod method, byte[] body, final Map<String, String> headers, final Map<String,String> parameters, final boolean useGeoParams){
        DLog.v("Loading", "Use Geo Param passed from method 3: " + USE_GEO_PARAMS);
        // Default parameters are always added here, and the global USE_GEO_PARAMS decides location
        // values.
        return getConnection(urlString, method, body, headers, parameters, true, USE_GEO_PARAMS, useGeoParams, DEFAULT_TIMEOUT, DEFAULT_TIMEOUT);
    }

    /**
     * Use method 4 to see if any extra headers need to be added.
     * Use method 5 to see if any params need to be added.
     * Use method 6 to determine if location params should be added
     */
    @Deprecated
    public static Connection getConnection(final String urlString, final RequestMethod method, byte[] body, final Map<String, String> headers, final Map<String,String> parameters, final boolean cacheHeaders, final boolean useGeoParams, final int connectTimeout, final int readTimeout){
        // cacheHeaders is replaced by true, so default parameters are always added; the timeouts
        // are forwarded, but the twelve-argument method does not read them.
        return getConnection(urlString, method, body, headers, parameters, true, USE_GEO_PARAMS, useGeoParams, connectTimeout, readTimeout);
    }

    /**
     * Use method 4 to see if any extra headers need to be added.
     * Use method 5 to see if any params need to be added.
     * Use method 6 to determine if location params should be added
     *
     */
    public static Connection getConnection(final String urlString, final RequestMethod method, byte[] body, final Map<String, String> headers, final Map<String,String> parameters, final boolean cacheHeaders, final boolean addGeoParams, final boolean useGeoParams, final int connectTimeout, final int readTimeout){
        // cacheHeaders becomes useDefaultParams and the global USE_OS_PARAM fills useOSParams;
        // useValidHeadersOnly is false, so no Cache-Control header is forced.
        return getConnection(urlString, method, body, headers, parameters, cacheHeaders, addGeoParams, USE_OS_PARAM, useGeoParams, connectTimeout, readTimeout, false);
    }

    /**
     * @param method get, post, put or delete
     * @param body, used for post, put or delete.
     * @param headers, any additional headers needed. Note: default headers will be done for you.
     * @param useDefaultParams, if the default parameters should be added.
     * @param addGeoParamsOnServerSide, whether to add the location parameters for server side reporting.
     * @param useOSParams, not used by this method.
     * @param skipPreviousLocationCheck, not used by this method.
     * @param connectTimeout, not used by this method.
     * @param readTimeout, not used by this method.
     * @param useValidHeadersOnly, if true a no-cache Cache-Control header is added
     * @return Connection
     */
    public static Connection getConnection(final String urlString, final RequestMethod method, byte[] body, final Map<String, String> headers, final Map<String,String> parameters, final boolean useDefaultParams, final boolean addGeoParamsOnServerSide, final boolean useOSParams, final boolean skipPreviousLocationCheck, final int connectTimeout, final int readTimeout, boolean useValidHeadersOnly){

        Connection result = new Connection();

        // When the caller supplies a map, defaults and location values are put into that same map,
        // so the caller sees them afterwards; a null map is replaced by a fresh one.
        Map<String,String> params = parameters;
        if(params == null){
            params = new HashMap<String,String>();
        }

        if(useDefaultParams){
            // Merged after the caller's entries, so a default with the same key replaces the
            // caller's value.
            params.putAll(DEFAULT_PARAMETERS);
        }
        if(BaseConfig.SERVER_GEO_REPORTING_ENABLED && addGeoParamsOnServerSide){
            DLog.v("GeoCheck|Loading", "ADDING latest location paramters to URL: a: " + GEO_PARAMETERS.get("a") + " b: " + GEO_PARAMETERS.get("b") + " acc: " + GEO_PARAMETERS.get("error") + " for url: " + urlString);
            // Location values go in last and override any same-named key from either earlier
            // source.
            params.putAll(GEO_PARAMETERS);
        }

        String urlStringWithParams = addQueryParameters(urlString, params);

        if(PRINT_URLS){
            DLog.v("Connecting to (" + urlStringWithParams + ")" );
        }

        try{
            // Only a parse failure matters here, and the parsed result is discarded. A failure is
            // reported to Crashlytics and returned with the fallback error for code -3 before any
            // client is used.
            Uri.parse(urlStringWithParams);
        } catch(Exception e){
            FirebaseCrashlytics.getInstance().log("failed to parse:"+ urlStringWithParams);
            FirebaseCrashlytics.getInstance().recordException(e);
            result.data = null;
            result.exception = e;
            result.errorTitle = NetworkUtils.getFallbackErrorTitle();
            result.errorMessage = NetworkUtils.getFallbackErrorMessage(-3);
            return result;
        }

        // Shared client from OkConnectionFactory; the connectTimeout and readTimeout arguments are
        // not applied to it here.
        OkHttpClient client = OkConnectionFactory.getCachedClient();
        final Request.Builder builder = new Request.Builder()
                .url(urlStringWithParams);

        //process headers
        Headers headersOk = validHeadersFrom(headers, useValidHeadersOnly);
        // The content type for any body comes from the merged headers, falling back to
        // application/octet-stream.
        MediaType contentType = getMediaTypeFrom(headersOk);
        builder.headers(headersOk);

        //process payload
        if(body != null){
            // With a body, PUT and DELETE keep their verb, and any other method, GET included, is
            // sent as POST.
            RequestBody requestBody = RequestBody.create(contentType, body);
            if (method == RequestMethod.PUT) {
                builder.put(requestBody);
            } else if (method == RequestMethod.DELETE) {
                builder.delete(requestBody);
            } else {
                builder.post(requestBody);
            }
        } else {
            // Without a body, DELETE goes out bodiless, and POST gets an empty text/plain body
            // because OkHttp requires a body for POST. Any other method, PUT included, becomes a
            // GET.
            if( method == RequestMethod.DELETE ){
                builder.delete();
            } else if( method == ConnectionFactory.RequestMethod.POST) {
                builder.post(RequestBody.create(MediaType.parse("text/plain"), ""));
            } else {
                builder.get();
            }
        }

        Request request = builder.build();
        // Executes synchronously on the calling thread; try-with-resources closes the response and
        // its body on every path.
        try (Response response = client.newCall(request).execute()) {
            result.code = response.code();

            // dataValid mirrors isSuccessful, which is true for statuses 200 through 299.
            result.dataValid = response.isSuccessful();
            Objects.requireNonNull(response.body());
            if (response.isSuccessful()) {
                // bytes() reads the whole body into memory.
                result.data = response.body().bytes();
            } else {
                result.data = null;
                // The error title and message come from parsing the error response body as XML.
                ErrorBody errorBody = ErrorBody.getFromXMLResponse(response);
                result.errorTitle = errorBody.getErrorTitle();
                result.errorMessage = errorBody.getErrorMessage();
            }
        } catch (IOException e) {
            // Network failures, timeouts included, land here. code holds the status only when the
            // failure came after it was read, and the fallback message is chosen from that value.
            Log.e("ConnectionFactory", e.getMessage() == null ? "Empty message" : e.getMessage());
            result.data = null;
            result.exception = e;
            result.errorTitle = NetworkUtils.getFallbackErrorTitle();
            result.errorMessage = NetworkUtils.getFallbackErrorMessage(result.code);
        }

        return result;
    }

    /**
     * Uploads one file as a multipart form field named file via POST, always adding default
     * parameters, with no geo or timeout handling. The reply is returned as text in
     * result.response, and data stays null on every path.
     */
    public static Connection getConnection(final String urlString, File file, final Map<String, String> headers, final Map<String,String> parameters) {

        Connection result = new Connection();

        Map<String,String> params = parameters;
        if(params == null){
            params = new HashMap<String,String>();
        }

        params.putAll(DEFAULT_PARAMETERS);

        // A caller's parameter map receives the defaults in place; null headers become an empty
        // map so validHeadersFrom still applies DEFAULT_HEADERS.
        Map<String, String> headers1 = headers;
        if(headers == null){
            headers1 = new HashMap<String,String>();
        }

        String urlStringWithParams = addQueryParameters(urlString, params);

        if(PRINT_URLS){
            DLog.v("Connecting to (" + urlStringWithParams + ")" );
        }

        OkHttpClient client = OkConnectionFactory.getCachedClient();
        Headers headersOk = validHeadersFrom(headers1);

        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                        "file",
                        file.getName(),
                        RequestBody.create(MediaType.parse("image/*jpg"), file)).build();


        Request request = new Request.Builder().url(urlStringWithParams).headers(headersOk)
                .post(requestBody).build();
        try (Response response = client.newCall(request).execute()) {
            result.code = response.code();
            result.dataValid = response.isSuccessful();

            // The whole reply is decoded as text here, on success and failure alike.
            result.response = Objects.requireNonNull(response.body()).string();
            response.body().close();

            if (response.isSuccessful()) {
                DLog.v("Multipart Request", "Successful " + result.response);
                result.data = null;
            } else {
                result.data = null;
                DLog.v("Multipart Request", "Error " + response.toString());
                ErrorBody errorBody = ErrorBody.getFromXMLResponse(response);
                result.errorTitle = errorBody.getErrorTitle();
                result.errorMessage = errorBody.getErrorMessage();
                DLog.v("Multipart Request", "Error body " + result.errorMessage);
            }
        } catch (IOException e) {
            Log.e("Multipart Request", e.getMessage() == null ? "Empty message" : e.getMessage());
            result.data = null;
            result.exception = e;
            result.errorTitle = NetworkUtils.getFallbackErrorTitle();
            result.errorMessage = NetworkUtils.getFallbackErrorMessage(result.code);
        }

        return result;
    }

    public static Headers validHeadersFrom(Map<String, String> headers) {
        return validHeadersFrom(headers, false);
    }

     /**
     *
     * @param headersUsed, These are headers that have been provided per request. They are added after the default headers and may override their keys
     * @param useValidHeadersOnly, if true a no-cache Cache-Control header is added
     * @return Headers
     */
    public static Headers validHeadersFrom(Map<String, String> headersUsed, boolean useValidHeadersOnly) {
        // Per-request headers are merged only inside the DEFAULT_HEADERS null check, and a failing
        // putAll is logged and skipped so the defaults still go out.
        Headers.Builder builder = new Headers.Builder();

        Map<String, String> headers = new HashMap<>();
        // Adding the header map of the default headers
        if(DEFAULT_HEADERS != null){
            headers.putAll(DEFAULT_HEADERS);

            // overwriting with with provided headers. Set above.
            if(headersUsed != null){
                try {
                    if ( !headersUsed.isEmpty() ) headers.putAll(headersUsed);
                } catch (Exception e) { //NPE
                    DLog.v("ConnectionFactory", "Ignoring bad header." + e.getMessage());
                }
            }
        }

        // Each entry is added separately, so one name or value that OkHttp rejects with an
        // exception drops only that header.
        for(Map.Entry<String, String> entry : headers.entrySet()) {
            try{
                builder.add(entry.getKey(), entry.getValue());
                // The segmentation token header always brings a no-cache Cache-Control entry
                // regardless of useValidHeadersOnly; Headers.Builder.add appends rather than
                // replaces, so both paths can add one.
                if(entry.getKey().equalsIgnoreCase("X-BelraVel-Segmentation-Token")) {
                    builder.add("Cache-Control", "no-cache");
                }
            }catch (Exception iae) {
                DLog.v("ConnectionFactory", "Ignoring bad header." + iae.getMessage());
            }
        }
        if(useValidHeadersOnly){
            builder.add("Cache-Control", "no-cache");
        }

        return builder.build();
    }

    private static MediaType getMediaTypeFrom(Headers headers) {

        // Returns the parsed Content-Type header, or application/octet-stream when it is absent,
        // blank or rejected by MediaType.parse.
        MediaType mediaType = null;
        String contentType = headers.get("Content-Type");

        if (contentType != null && contentType.trim().length() > 0) {
            try {
                mediaType = MediaType.parse(contentType);
            }
            catch (Exception e) {	/* IllegalArgumentException */	}
        }

        if (mediaType == null) {
            mediaType = MediaType.parse("application/octet-stream");
            Log.d("ConnectionFactory", "No valid Content-Type set. Using application/octet-stream");
        }

        return mediaType;
    }

    /**
     * Reads a raw resource fully into result.data with code 200 and dataValid true; a read failure
     * sets code 102 and leaves data unset. The opened stream stays on result.stream and is not
     * closed here.
     */
    public static Connection openResource(Context context, int resourceId){

        Connection result = new Connection();

        result.stream = context.getResources().openRawResource(resourceId);
        if(result.stream == null){
            result.code = 102;
            return result;
        }

        try {
            result.data = downloadData(result.stream);
            result.code = HttpURLConnection.HTTP_OK;
            result.dataValid = true;
        } catch (IOException e) {
            DLog.e("Error reading resource [" + resourceId + "]", e);
            result.code = 102;
        }

        return result;
    }


    /**
     * Resets both cache times to 0, then for GET requests reads Last-Modified and Expires as epoch
     * milliseconds; a missing or unparsable header gives the default 0, and other methods keep 0.
     */
    public static void retrieveCacheParams(HttpURLConnection urlConnection, Connection result) {

        result.dateHeaderTime = 0;
        result.expireHeaderTime = 0;

        String method = urlConnection.getRequestMethod();
        if (method != null && method.toUpperCase().equals("GET")) {

            try {
                result.dateHeaderTime = urlConnection.getHeaderFieldDate("Last-Modified", 0);

                result.expireHeaderTime = urlConnection.getHeaderFieldDate("Expires", 0);

            } catch(Exception e) {
                e.printStackTrace();
                result.dateHeaderTime = 0;
                result.expireHeaderTime = 0;
            }
        }

    }

    /**
     * Sets the location parameters for use in the server side report.
     * @param lat
     * @param longit
     * @param accuracy
     */
    public static void setLocationParameters(double lat, double longit, float accuracy){
        DLog.v("GeoCheck", "Setting latest geolocation values in ConnectionFactory: lat: " + lat + " long: " + longit + " error: " + accuracy);
        // a and b store the difference and the sum of latitude and longitude, each rounded to four
        // places; for lat 40.5 and longitude -3.25, a is 43.75 and b is 37.25. Later calls
        // overwrite the same three keys.
        GEO_PARAMETERS.put("a", String.valueOf(roundToPlaces(Double.valueOf(lat - longit), 4)));
        GEO_PARAMETERS.put("b", String.valueOf(roundToPlaces(Double.valueOf(lat + longit), 4)));
        GEO_PARAMETERS.put("error", String.valueOf(roundToPlaces(accuracy, 4)));
    }

    /**
     * Rounds half up at the given scale, so 1.23455 with four places gives 1.2346;
     * BigDecimal.valueOf goes through the double's decimal string, which keeps such ties exact.
     * Negative places are rejected.
     */
    private static double roundToPlaces(double val, int places){
        if(places < 0){
            throw new IllegalArgumentException();
        }
        return BigDecimal.valueOf(val).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    public static boolean hasLocationParameters(){
        // setLocationParameters stores exactly three keys, so this is true after its first call
        // unless other code changes the map returned by getGeoParameters.
        return GEO_PARAMETERS != null && GEO_PARAMETERS.size() == 3;
    }



    private static void addHeaders(HttpURLConnection urlConnection, Map<String, String> headers) {
        if ( headers == null ) return;

        Iterator<String> it = headers.keySet().iterator();
        String key,value;
        while(it.hasNext()) {
            key = it.next();
            value = headers.get(key);
            urlConnection.addRequestProperty(key, value);
        }
    }

    /**
     * The map must be non-null, since it is read before the url null check. An empty map returns
     * the url unchanged, even a null one, and a null url with parameters gives the empty string.
     * Key order follows the map's iteration order.
     */
    public static String addQueryParameters(String url, Map<String, String> parameters) {

        if(parameters.isEmpty()){
            return url;
        }

        if(url == null) return "";

        StringBuffer result = new StringBuffer();
        result.append(url);

        ArrayList<String> keys = new ArrayList<String>(parameters.keySet());

        if (keys.size() > 0) {
            // Starts the query with ?, or continues an existing query with &.
            if (url.indexOf('?') == -1 ) {
                result.append('?');
            }
            else {
                result.append('&');
            }
        }

        // Add the parameters
        for (int i= 0; i<keys.size()-1; i++) {
            // Every key but the last is followed by &, so no trailing separator is written; with
            // keys q and p, the tail reads q=…&p=….
            String key = keys.get(i);
            addEncodedParameter(key, parameters.get(key), result);
            result.append('&');
        }

        if (keys.size() > 0) {
            String key = keys.get(keys.size()-1);
            addEncodedParameter(key, parameters.get(key), result);
        }

        return result.toString();
    }

    private static void addEncodedParameter(String key, String value, StringBuffer buffer) {

        // A null value is skipped entirely, key included.
        if(value == null) return;

        try {
            // URLEncoder form-encodes, turning spaces into + and reserved characters into percent
            // escapes.
            buffer.append(URLEncoder.encode(key, ENCODING));
            buffer.append('=');
            buffer.append(URLEncoder.encode(value, ENCODING));
        } catch (UnsupportedEncodingException e) {
            DLog.e("UTF-8 not supported", e);
        }

    }

    public static String urlToHttps(String url) {

        if ( ! USE_HTTPS ) return url;

        if ( url.startsWith("http:") ) {
            return url.replace("http:", "https:");
        }

        return url;
    }


    /**
     * Stores the response code, or 100 on a socket timeout and 102 on any other I/O failure.
     */
    public static void getStatusCode(HttpURLConnection urlConnection, Connection result){
        try {
            result.code = urlConnection.getResponseCode();
        } catch (SocketTimeoutException e) {
            DLog.e("Timed out getting status code", e);
            result.code = 100;
        } catch (IOException e) {
            DLog.e("Error getting status code (" + urlConnection.getURL().toString() + ")", e);
            result.code = 102;
        }
    }

    /**
     * Reads the stream to its end in 2048-byte chunks, remembering how many bytes each read
     * filled, then copies them into one array of the total size. If the reads return 2048, 2048
     * and 904, size is 5000. An empty stream yields a zero-length array, and the stream is not
     * closed here.
     */
    public static byte[] downloadData(InputStream in) throws IOException {
        ArrayList<byte[]> bytes = new ArrayList<byte[]>();
        ArrayList<Integer> sizes = new ArrayList<Integer>();
        int size, next;

        size = 0;

        do {
            byte[] buffer = new byte[2048];
            next = in.read(buffer);
            if (next >= 0) {
                sizes.add(next);
                size += next;
                bytes.add(buffer);
            }

        } while (next >= 0);

        int offset = 0;
        byte[] data = new byte[size];

        for (int i=0; i<bytes.size(); i++) {

            int currentBuffSize = sizes.get(i);
            byte[] buffer = bytes.get(i);
            int j = 0;
            // Copies only the filled part of each buffer, since a read may fill fewer than 2048
            // bytes; in the example above, the last buffer gives only its first 904.
            while (offset < size && j < currentBuffSize) {
                data[offset] = buffer[j];
                offset++;
                j++;
            }
        }

        return data;
    }

}
