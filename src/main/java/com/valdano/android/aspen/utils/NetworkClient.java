/*
 * Sends GET and POST requests on a shared cached thread pool, each as an AsyncHurlRequest that
 * opens an HttpURLConnection, writes an optional UTF-8 JSON body, reads the whole response into a
 * string and reports it to a NetworkClientCallback. get and post check the URL, build the final
 * URL through getUrlWithQueryString and onServer, then submit and return at once. Results and
 * request failures reach the callback on a pool thread, while URL errors are reported on the
 * calling thread. Before each connect, cookies are read from either the WebView cookie store or a
 * static in-memory CookieManager, and after an accepted response Set-Cookie headers go back to the
 * same store. The timeout, retry list, pool and in-memory store are static, so every instance
 * shares them.
 */
package com.valdano.android.aspen.utils;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.URLUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.security.InvalidParameterException;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class NetworkClient {

    private static final String DELETE = "DELETE";
    private static final String GET = "GET";
    private static final String HEAD = "HEAD";
    private static final String OPTIONS = "OPTIONS";
    private static final String POST = "POST";
    private static final String PUT = "PUT";
    private static final String TRACE = "TRACE";

    private static final String CONTENT_TYPE_JSON = "application/json";
    private static final String CHARSET_UTF8 = "UTF-8";
    /**
     * Used as both the connect and the read timeout in open(), so a single request can wait up to
     * about 20 s to connect and again up to 20 s between reads.
     */
    public static final int DEFAULT_SOCKET_TIMEOUT = 20 * 1000;
    private static final int DEFAULT_MAX_CONNECTIONS = 10;
    /**
     * Fixed pause before the single retry in run().
     */
    private static final int RETRY_SLEEP_TIME_MILLIS = 1500;
    /**
     * Size of each chunk read in readResponse; it does not cap the total response size.
     */
    private static final int DEFAULT_SOCKET_BUFFER_SIZE = 8192;
    /**
     * Built once, when the class loads, from the platform release string.
     */
    private static final String USER_AGENT = "AndroidCvpPlayer(Linux; U; Android " + Build.VERSION.RELEASE + "; en-us)";

    private static final String HEADER_ACCEPT_CHARSET = "Accept-Charset";
    private static final String HEADER_CONTENT_TYPE = "Content-Type";
    private static final String HEADER_COOKIE = "Cookie";
    private static final String HEADER_SET_COOKIE = "Set-Cookie";
    private static final String HEADER_USER_AGENT = "User-Agent";
    private static final String SYS_PROP_MAX_CONNECTIONS = "http.maxConnections";

    /**
     * Read by open() when a connection is created, so a change also applies to requests already
     * submitted but not yet opened.
     */
    private static int socketTimeout = DEFAULT_SOCKET_TIMEOUT;
    /**
     * exception types after which a request is attempted once more
     */
    private static HashSet<Class<?>> exceptionWhitelist;
    private static ThreadPoolExecutor threadPool;

    private static java.net.CookieManager javaCookieManager;

    static {
        // Matched by exact class through contains(ex.getClass()), so a subclass such as
        // java.net.ConnectException (a SocketException) gets no retry.
        exceptionWhitelist = new HashSet<Class<?>>();
        exceptionWhitelist.add(SocketTimeoutException.class);
        exceptionWhitelist.add(UnknownHostException.class);
        exceptionWhitelist.add(SocketException.class);
        // A cached pool creates threads on demand, so this pool places no bound on how many
        // requests run at once.
        threadPool = (ThreadPoolExecutor) Executors.newCachedThreadPool();

        //in-memory cookie store for requests that don't persist their cookies in the webview store
        javaCookieManager = new java.net.CookieManager();

    }

    /**
     * No range check here: HttpURLConnection treats 0 as no timeout, and a negative value makes
     * open() throw IllegalArgumentException, which run() reports through onFailure without a
     * retry.
     */
    public static void setSocketTimeout(int millis) {
        NetworkClient.socketTimeout = millis;
    }

    public static int getSocketTimeout() {
        return socketTimeout;
    }


    @Retention(RetentionPolicy.SOURCE)
    private @interface HttpMethod {
    }

    public NetworkClient() {
        // Sets a process-wide system property, and does so again each time an instance is created.
        System.setProperty(SYS_PROP_MAX_CONNECTIONS, Integer.toString(DEFAULT_MAX_CONNECTIONS));
    }

    /**
     * Runs one request on a pool thread. connect() and readResponse() fill responseCode,
     * responseMessage and responseBody, which sendResult() reads afterwards, so an instance is
     * used for a single run only.
     */
    private class AsyncHurlRequest implements Runnable {
        private final URL url;
        private final String method;
        private final String requestBody;
        /**
         * Stays -1 until connect() succeeds; connect() throws if the server gives no readable
         * status.
         */
        private int responseCode = -1;
        private String responseMessage = null;
        private String responseBody = null;
        private final NetworkClientCallback responseHandler;
        /**
         * Replaced on each open(), so the retry uses a fresh connection.
         */
        private HttpURLConnection hurlConnection;

        private boolean persistCookies = false;

        public AsyncHurlRequest(URL url, String method, String requestData, NetworkClientCallback responseHandler, boolean persistCookies) {
            this.url = url;
            this.method = method;
            this.requestBody = requestData;
            this.responseHandler = responseHandler;
            this.persistCookies = persistCookies;
        }

        @Override
        public void run() {
            // Set only after a makeRequest call returns normally. If the thread was interrupted,
            // makeRequest returns without reading a body, and sendResult() then calls nothing
            // because responseBody is still null.
            boolean sendResult = false;
            try {
                makeRequest();
                sendResult = true;
            } catch (Exception ex) {
                //If exception or error is in whitelist, make another attempt to send request.
                if (exceptionWhitelist.contains(ex.getClass())) {
                    try {
                        // SystemClock.sleep does not throw on interrupt, so the full pause always
                        // elapses before the second attempt.
                        SystemClock.sleep(RETRY_SLEEP_TIME_MILLIS);
                        makeRequest();
                        sendResult = true;
                    } catch (Exception e) {
                        if (responseHandler != null) {
                            // Only the second attempt's exception is reported; the first one is
                            // dropped.
                            responseHandler.onFailure(new RuntimeException(url.toString(), e), null);
                        }
                    }
                }

                //If exception or error is not in whitelist, do not make another attempt to send request.
                else {
                    sendResult = false;
                    if (responseHandler != null) {
                        responseHandler.onFailure(new RuntimeException(url.toString(), ex), null);
                    }
                }
            }

            if (sendResult) {
                sendResult();
            }
        }

        //TODO: what happens in case any other response code (e.g. 3xx) is returned by makeRequest?
        private boolean isResponseOk() {
            // Accepts 200, 201, 202 and 204 only. Any other code, for example 404, makes
            // sendResult() call onFailure and makes storeCookies() skip the Set-Cookie headers.
            return responseCode == HttpURLConnection.HTTP_OK
                    || responseCode == HttpURLConnection.HTTP_CREATED
                    || responseCode == HttpURLConnection.HTTP_ACCEPTED
                    || responseCode == HttpURLConnection.HTTP_NO_CONTENT;
        }

        private void sendResult() {
            // A response with an empty body still gives "" rather than null, so a 204 reaches
            // onSuccess(""). For a 500 with message "Internal Server Error", the error text is
            // "500:Internal Server Error-" followed by the URL.
            if (responseBody != null && responseHandler != null) {
                if (isResponseOk()) {
                    responseHandler.onSuccess(responseBody);
                } else {
                    responseHandler.onFailure(new IOException(Integer.valueOf(responseCode) + ":" + responseMessage + "-" + url.toString()), responseBody);
                }
            }
        }

        private void storeCookies() {

            // Cookies are kept only from accepted responses. They go to the WebView store keyed by
            // host when persistCookies is set, otherwise to the shared in-memory manager keyed by
            // the URI.
            if (isResponseOk()) {
                List<String> cookiesHeader = hurlConnection.getHeaderFields().get(HEADER_SET_COOKIE);
                if (cookiesHeader != null && !cookiesHeader.isEmpty()) {

                    if (persistCookies) {
                        android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
                        for (String cookie : cookiesHeader) {
                            cookieManager.setCookie(url.getHost(), cookie);
                        }
                        android.webkit.CookieManager webkitCookieManager = android.webkit.CookieManager.getInstance();
                        // flush() writes the cookies set above to the WebView store's persistent
                        // storage.
                        webkitCookieManager.flush();
                    } else {
                        try {
                            javaCookieManager.put(url.toURI(), Collections.singletonMap(HEADER_SET_COOKIE, cookiesHeader));
                        } catch (IOException | URISyntaxException e) {
                            // A failure to store cookies is only logged, so the response is still
                            // read and delivered.
                            e.printStackTrace();
                        }

                    }
                }

            }
        }

        /**
         * Must run after open() has created the connection and before connect(), because request
         * properties cannot be set once the request has been sent.
         */
        private void retrieveCookies() {
            if (persistCookies) {
                //retrieves cookies for this request
                android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
                String cookies = cookieManager.getCookie(url.getHost());
                if (!isEmptyOrNull(cookies)) {
                    hurlConnection.setRequestProperty(HEADER_COOKIE, cookies);
                }

            } else {
                try {
                    List<HttpCookie> cookies = javaCookieManager.getCookieStore().get(url.toURI());
                    if (!cookies.isEmpty()) {
                        // Each HttpCookie's toString form is joined with "; " into a single Cookie
                        // header.
                        hurlConnection.setRequestProperty(HEADER_COOKIE, TextUtils.join("; ", cookies));
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }

        }

        private void open() throws IOException {

            hurlConnection = (HttpURLConnection) url.openConnection();

            hurlConnection.setConnectTimeout(socketTimeout);
            hurlConnection.setReadTimeout(socketTimeout);
            // Redirects are followed by the connection itself, so responseCode is the status of
            // the last response in the chain.
            hurlConnection.setInstanceFollowRedirects(true);
            hurlConnection.setRequestMethod(method);
            hurlConnection.setDoInput(true);

            final String acceptCharset = CHARSET_UTF8;
            hurlConnection.setRequestProperty(HEADER_ACCEPT_CHARSET, acceptCharset);
            hurlConnection.addRequestProperty(HEADER_USER_AGENT, USER_AGENT);

            retrieveCookies();

            // The body is sent only for POST with a non-empty body; in every other case no
            // Content-Type header is added and nothing is written.
            if (POST.equals(method) && !isEmptyOrNull(requestBody)) {
                hurlConnection.setDoOutput(true);
                hurlConnection.addRequestProperty(HEADER_CONTENT_TYPE, CONTENT_TYPE_JSON);
                CharsetEncoder charsetEncoder = Charset.forName(acceptCharset).newEncoder();
                // The body is encoded first so the fixed length counts bytes, not chars. For
                // example, "é" is one char but two UTF-8 bytes. The fixed length must be set
                // before getOutputStream() is called.
                ByteBuffer bb = charsetEncoder.encode(CharBuffer.wrap(requestBody));
                hurlConnection.setFixedLengthStreamingMode(bb.limit());
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(hurlConnection.getOutputStream());
                // bb.array() is the encoder's backing array and can be longer than the encoded
                // bytes, so only the first bb.limit() bytes are written.
                bufferedOutputStream.write(bb.array(), 0, bb.limit());
                try {
                    bufferedOutputStream.close();
                } catch (IOException e) {
                    //Suppress close error
                }
            }
        }

        private void connect() throws IOException {
            hurlConnection.connect();
            // getResponseCode() sends the request if it has not already gone out and reads the
            // status line.
            responseCode = hurlConnection.getResponseCode();
            if (responseCode == -1) {
                // -1 is returned by getResponseCode() if the response code could not be retrieved. Signal to the caller that something went wrong.
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }
            responseMessage = hurlConnection.getResponseMessage();
        }

        private void readResponse() throws IOException {

            // Cookies are stored before the body is read, so they are kept even if reading the
            // body later fails.
            storeCookies();

            InputStream in;
            // Codes below 400 use the input stream. For 400 and above, the error stream is used,
            // falling back to the input stream when the connection has no error stream.
            if (responseCode < HttpURLConnection.HTTP_BAD_REQUEST) {
                in = hurlConnection.getInputStream();
            } else {
                in = hurlConnection.getErrorStream();
                if (in == null) {
                    in = hurlConnection.getInputStream();
                }
            }
            BufferedInputStream inputStream = new BufferedInputStream(in);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[DEFAULT_SOCKET_BUFFER_SIZE];

            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            // The body is decoded as UTF-8 whatever charset the response declares, and the whole
            // body is held in memory.
            responseBody = outputStream.toString(CHARSET_UTF8);
            try {
                inputStream.close();
                outputStream.close();
            } catch (IOException e) {
                //Suppress close error...
            }

        }

        private void close() {
            // hurlConnection is null when url.openConnection() failed on the first attempt, hence
            // the check.
            if (hurlConnection != null) {
                hurlConnection.disconnect();
            }
        }

        private void makeRequest() throws IOException {
            // An interrupted thread makes no request. Only GET and POST are sent; any other method
            // throws UnsupportedOperationException, which is not in the retry list, so run()
            // reports it through onFailure.
            if (!Thread.currentThread().isInterrupted()) {
                switch (method) {
                    case GET:
                    case POST:
                        try {
                            open();
                            connect();
                            if (!Thread.currentThread().isInterrupted()) {
                                readResponse();
                            }
                        } finally {
                            // Runs on success and on any exception, so the connection is released
                            // before run() retries.
                            close();
                        }
                        break;
                    default:
                        throw new UnsupportedOperationException("Unsupported Request Method:" + method);
                }
            }
        }
    }

    /**
     * The URL requested for url: the same path and query on the server the app is pointed at when the
     * setting belravel.server.url names one (as the app's Config reads it), else url itself.
     */
    private static URL onServer(String url) throws MalformedURLException {
        URL configured = new URL(url);
        String server = System.getProperty("belravel.server.url");
        return server == null || server.isEmpty() ? configured : new URL(server.replaceAll("/+$", "") + configured.getFile());
    }

    public void get(String url, NetworkClientCallback responseHandler) {
        get(url, null, responseHandler);
    }

    public void get(String url, Map<String, String> params, NetworkClientCallback responseHandler) {
        // isNetworkUrl is checked on the URL as given, before query parameters are added and
        // before onServer rewrites the host. responseHandler is called directly on this thread
        // here, so it must not be null.
        if (URLUtil.isNetworkUrl(url)) {
            try {
                // The query string is appended with "&" to a URL that already carries a query, else
                // with "?".
                url = getUrlWithQueryString(url, params);
                // GET requests always use the in-memory cookie store, never the WebView store.
                threadPool.submit(new AsyncHurlRequest(onServer(url),
                        GET,
                        null,
                        responseHandler, false));
            } catch (MalformedURLException e) {
                responseHandler.onFailure(e, "get failed");
            } catch (UnsupportedEncodingException e) {
                responseHandler.onFailure(e, "get failed");
            }
        } else {
            responseHandler.onFailure(new InvalidParameterException("get url is not a valid network url"), "get failed");
        }
    }

    public void post(String url, String body, NetworkClientCallback responseHandler) {
        post(url, body, responseHandler, false);
    }

    /**
     * persistCookies chooses the WebView cookie store over the in-memory one, both when reading
     * and when storing cookies. A null or empty body sends a POST with no body.
     */
    public void post(String url, String body, NetworkClientCallback responseHandler, boolean persistCookies) {
        if (URLUtil.isNetworkUrl(url)) {
            try {
                threadPool.submit(new AsyncHurlRequest(onServer(url), POST, body, responseHandler, persistCookies));
            } catch (MalformedURLException e) {
                responseHandler.onFailure(e, "post failed");
            }
        } else {
            responseHandler.onFailure(new InvalidParameterException("post url is not a valid network url"), "post failed");
        }
    }

    protected String getUrlWithQueryString(String url, Map<String, String> params) throws UnsupportedEncodingException {
        if (params != null && !params.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (builder.length() > 0) {
                    builder.append("&");
                }
                builder.append(URLEncoder.encode(param.getKey(), CHARSET_UTF8));
                builder.append("=");
                builder.append(URLEncoder.encode(param.getValue(), CHARSET_UTF8));
            }
            url += (url.contains("?") ? "&" : "?") + builder.toString();
        }
        return url;
    }

    public static boolean isEmptyOrNull(String s) {
        // Whitespace-only strings count as non-empty.
        return s == null || "".equals(s);
    }

}
