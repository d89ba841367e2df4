/*
 * Sends HTTP GET and POST requests on a background thread pool and reports each outcome to a
 * NetworkClientCallback. get and post check the URL, add any GET query string, pass the URL
 * through onServer, and submit an AsyncHurlRequest. Its run method calls makeRequest, which opens
 * the connection, sends cookies and any body, reads the status and body, and stores returned
 * cookies. A request that throws one of the whitelisted exceptions is retried once after a pause.
 * The timeout, cookie jar, pool and whitelist are static and shared by every client and request.
 */
package com.valdano.android.utils;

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
import java.security.InvalidParameterException;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/*
 * Asynchronous HTTP client built on HttpURLConnection.
 * Requests run on a shared thread pool and are retried once after a short sleep
 * when one of the whitelisted exceptions occurs.
 * Allows sending an open ended string body in a single post.
 * Only supports POST and GET.
 * Sets useful defaults like timeouts, User-Agent, cookie support, simultaneous requests.
 */
public class NetworkClient {
    /**
     * Used to URL-encode query parameters and to name the charset requested through
     * Accept-Charset.
     */
    private static final String CHARSET_UTF8 = "UTF-8";
    private static final String HEADER_ACCEPT_CHARSET = "Accept-Charset";
    private static final String HEADER_CONTENT_TYPE = "Content-Type";
    private static final String CONTENT_TYPE_JSON = "application/json";
    /**
     * Written to the http.maxConnections system property by the constructor.
     */
    private static final int DEFAULT_MAX_CONNECTIONS = 10;
    // size of the buffer used to read the response body
    private static final int DEFAULT_SOCKET_BUFFER_SIZE = 8192;
    /**
     * Milliseconds, applied separately as the connect timeout and the read timeout in open().
     */
    public static final int DEFAULT_SOCKET_TIMEOUT = 20000;
    /**
     * Process-wide value that open() reads when each connection is created, so a change affects
     * only requests opened afterwards, including ones already queued on the pool.
     */
    private static int socketTimeout = DEFAULT_SOCKET_TIMEOUT;
    private static final String DELETE = "DELETE";
    private static final String GET = "GET";
    private static final String HEAD = "HEAD";
    private static final String OPTIONS = "OPTIONS";
    private static final String POST = "POST";
    private static final String PUT = "PUT";
    private static final String TRACE = "TRACE";
    public static void setSocketTimeout(int socketTimeout) {
        NetworkClient.socketTimeout = socketTimeout;
    }

    public static int getSocketTimeout() {
        return socketTimeout;
    }
    // exceptions after which a request is retried once
    private static HashSet<Class<?>> exceptionWhitelist = new HashSet<Class<?>>();
    static {
        // run tests membership with the thrown exception's exact class, so subclasses of these
        // types do not qualify for the retry.
        exceptionWhitelist.add(SocketTimeoutException.class);
        exceptionWhitelist.add(UnknownHostException.class);
        exceptionWhitelist.add(SocketException.class);
    }
    /**
     * Pause before the single retry; SystemClock.sleep does not end early when the thread is
     * interrupted.
     */
    private static final int RETRY_SLEEP_TIME_MILLIS = 1500;
    /**
     * Cached pool: each submitted request takes an idle thread or a new one, so requests run in
     * parallel with no queue limit.
     */
    private static ThreadPoolExecutor threadPool = (ThreadPoolExecutor)Executors.newCachedThreadPool();
    /**
     * Includes the device's Android release string, read once when the class loads.
     */
    private static final String USER_AGENT = "AndroidCvpPlayer(Linux; U; Android " +
            android.os.Build.VERSION.RELEASE + "; en-us)";
    /**
     * In-memory cookie jar used when a request does not persist cookies in WebKit; it is shared by
     * all requests in the process.
     */
    private static CookieManager javaCookieManager = new CookieManager();
    private static final String HEADER_USER_AGENT = "User-Agent";
    private static final String HEADER_COOKIE = "Cookie";
    private static final String HEADER_SET_COOKIE = "Set-Cookie";
    /**
     * Each construction sets the process-wide system property http.maxConnections to 10; the
     * thread pool is not limited by it.
     */
    public NetworkClient() {
        System.setProperty(SYS_PROP_MAX_CONNECTIONS, Integer.toString(DEFAULT_MAX_CONNECTIONS));
    }
    private static final String SYS_PROP_MAX_CONNECTIONS = "http.maxConnections";
    /**
     * Appends params as URL-encoded key=value pairs joined by &, and returns url unchanged for
     * null or empty params. Example: "/x" with {q: "a b"} gives "/x?q=a+b", because URLEncoder
     * turns spaces into +.
     */
    protected String getUrlWithQueryString(String url, Map<String, String> params)
    throws UnsupportedEncodingException {
        if(params != null && !params.isEmpty()) {
            StringBuilder buffer = new StringBuilder();
            for (Map.Entry<String, String> query :  params.entrySet()) {
                if(buffer.length() > 0) {
                    buffer.append("&");
                }
                buffer.append(URLEncoder.encode(query.getKey(), CHARSET_UTF8));
                buffer.append("=");
                buffer.append(URLEncoder.encode(query.getValue(), CHARSET_UTF8));
            }
            // Appends with "&" when the URL already has a query string, else with "?". Order
            // follows the map's iteration order.
            url += (url.contains("?") ? "&" : "?") + buffer.toString();
        }
        return url;
    }
    /**
     * The URL requested for url: the same path and query on the server the app is pointed at when the
     * setting belravel.server.url names one (as the app's Config reads it), else url itself.
     */
    private static URL onServer(String url) throws MalformedURLException {
        // The original URL is parsed first, so a malformed url throws MalformedURLException even
        // when a server override is set.
        URL configured = new URL(url);
        String server = System.getProperty("belravel.server.url");
        // Trailing slashes are stripped from the setting and getFile supplies the path plus query,
        // so a setting ending in "/" and a path "/a?b=1" join with one slash. The original host,
        // port and fragment are dropped.
        return server == null || server.isEmpty() ? configured : new URL(server.replaceAll("/+$", "") + configured.getFile());
    }

    /**
     * Delegates with no parameters, so the url is requested as given.
     */
    public void get(String url, NetworkClientCallback responseHandler) {
        get(url, null, responseHandler);
    }
    public void get(String url, Map<String, String> params, NetworkClientCallback responseHandler) {
        // isNetworkUrl accepts only http and https URLs. Invalid URLs and encoding errors fail at
        // once on the calling thread, while network errors arrive later on a pool thread.
        if(URLUtil.isNetworkUrl(url)) {
            try {
                // The query string is added before onServer runs, so the parameters carry over to
                // an overridden server.
                url = getUrlWithQueryString(url, params);
                threadPool.submit(
                        new AsyncHurlRequest(
                                onServer(url),
                                GET,
                                null,
                                responseHandler,
                                false));
            } catch (MalformedURLException e) {
                responseHandler.onFailure(e, "get failed");
            } catch (UnsupportedEncodingException e) {
                responseHandler.onFailure(e, "get failed");
            }
        } else {
            responseHandler.onFailure(new InvalidParameterException("get url is not a valid network url"),
                    "get failed");
        }
    }
    /**
     * Cookies go to the in-memory jar rather than to WebKit.
     */
    public void post(String url, String requestBody, NetworkClientCallback responseHandler) {
        post(url, requestBody, responseHandler, false);
    }
    /**
     * persistCookiesInWebkit selects the WebKit cookie store, the one WebViews use, for both
     * sending and saving this request's cookies.
     */
    public void post(String url, String requestBody, NetworkClientCallback responseHandler, boolean persistCookiesInWebkit) {
        if(URLUtil.isNetworkUrl(url)) {
            try {
                // Unlike get, no query string is built, so only MalformedURLException can arise
                // here.
                threadPool.submit(
                        new AsyncHurlRequest(
                                onServer(url),
                                POST,
                                requestBody,
                                responseHandler,
                                persistCookiesInWebkit));
            } catch (MalformedURLException e) {
                responseHandler.onFailure(e, "post failed");
            }
        } else {
            responseHandler.onFailure(new InvalidParameterException("post url is not a valid network url"),
                    "post failed");
        }
    }
    /**
     * Source-only marker on the method fields; it carries no values or checks at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface HttpMethod {}
    /**
     * Carries one request through its whole life. It holds the connection and the status, message
     * and body read from it, which sendResult then turns into a single callback. Each instance is
     * submitted to the pool once.
     */
    private class AsyncHurlRequest implements Runnable {
        private final URL url;
        private final @HttpMethod
        String method;
        private final String requestBody;
        private final NetworkClientCallback responseHandler;
        /**
         * Replaced on every attempt by open(), so a retry never reuses the first connection.
         */
        private HttpURLConnection hurlConnection;
        private boolean persistCookies;
        /**
         * Stays -1 until connect() reads a status, and isResponseOk rejects that value.
         */
        private int responseCode = -1;
        private String responseMessage = null;
        /**
         * Stays null unless readResponse completes, which keeps sendResult silent for requests
         * skipped because of an interrupt.
         */
        private String responseBody = null;
        public AsyncHurlRequest(
                URL url,
                @HttpMethod String method,
                String requestBody,
                NetworkClientCallback responseHandler,
                boolean persistCookies) {
            this.url = url;
            this.method = method;
            this.requestBody = requestBody;
            this.responseHandler = responseHandler;
            this.persistCookies = persistCookies;
        }
        @Override
        public void run() {
            // Cleared whenever onFailure has been called, so a request never gets both a failure
            // and a result callback.
            boolean sendResult = true;
            try {
                makeRequest();
            } catch (Exception e) {
                // for whitelisted exceptions, sleep and then try once more
                if(exceptionWhitelist.contains(e.getClass())) {
                    try {
                        SystemClock.sleep(RETRY_SLEEP_TIME_MILLIS);
                        // The retry is a fresh makeRequest. Any exception from it, whitelisted or
                        // not, ends the request with onFailure, wrapping the exception in a
                        // RuntimeException whose message is the URL and passing a null body.
                        makeRequest();
                    } catch (Exception e2) {
                        if(responseHandler != null) {
                            responseHandler.onFailure(new RuntimeException(url.toString(), e2), null);
                        }
                        sendResult = false;
                    }
                } else {
                    if(responseHandler != null) {
                        // Errors outside the whitelist fail at once without a retry, for example
                        // an IOException for an unreadable status or UnsupportedOperationException
                        // for another method.
                        responseHandler.onFailure(new RuntimeException(url.toString(), e), null);
                    }
                    sendResult = false;
                }
            }
            // Reached after a success on either attempt; sendResult can still report a failure for
            // a non-success status.
            if(sendResult) {
                sendResult();
            }
        }
        /**
         * Only 200, 201, 202 and 204 count as success. Any other status, including 3xx, 4xx and
         * 5xx, goes to onFailure along with the server's body.
         */
        private boolean isResponseOk() {
            switch(responseCode) {
            case HttpURLConnection.HTTP_OK:
            case HttpURLConnection.HTTP_CREATED:
            case HttpURLConnection.HTTP_ACCEPTED:
            case HttpURLConnection.HTTP_NO_CONTENT:
                return true;
            }
            return false;
        }
        private void sendResult() {
            // A null body means the read never ran, and then no callback is made.
            if(responseBody != null) {
                if(responseHandler != null) {
                    if(isResponseOk()) {
                        responseHandler.onSuccess(responseBody);
                    } else {
                        // Example: a 404 with the message "Not Found" gives "404:Not Found-"
                        // followed by the URL, and the error body is passed along.
                        responseHandler.onFailure(new IOException(responseCode + ":" +
                                responseMessage + "-" + url.toString()), responseBody);
                    }
                }
            }
        }
        private void storeCookies() {
            // Cookies from responses that are not successes are ignored.
            if(isResponseOk()) {
                // store cookies
                List<String> cookies = hurlConnection.getHeaderFields().get(HEADER_SET_COOKIE);
                if(cookies != null && !cookies.isEmpty()) {
                    if(persistCookies) {
                        android.webkit.CookieManager webkitCookieManager = android.webkit.CookieManager.getInstance();
                        for(String cookie : cookies) {
                            // WebKit cookies are stored under the host name rather than the full
                            // URL.
                            webkitCookieManager.setCookie(url.getHost(), cookie);
                        }
                        // flush writes the WebKit store to persistent storage, so the cookies
                        // survive an app restart.
                        android.webkit.CookieManager.getInstance().flush();
                    } else {
                        try {
                            Map<String, List<String>> headers =
                                    Collections.singletonMap(HEADER_SET_COOKIE, cookies);
                            // CookieManager.put applies its default policy, which accepts only
                            // cookies from the original server, and files them under this URI.
                            javaCookieManager.put(url.toURI(), headers);
                        } catch (IOException e) {
                            // Failures to store cookies are only logged; the request still
                            // succeeds.
                            e.printStackTrace();
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        /**
         * Must run after the connection object exists and before it connects, because request
         * headers can only be set before then.
         */
        private void retrieveCookies() {
            if(persistCookies) {
                android.webkit.CookieManager webkitCookieManager = android.webkit.CookieManager.getInstance();
                String cookie = webkitCookieManager.getCookie(url.getHost());
                if(!StringUtils.isEmptyOrNull(cookie)) {
                    hurlConnection.setRequestProperty(HEADER_COOKIE, cookie);
                }
            } else {
                try {
                    // The store returns the cookies whose domain and path match this URI; they are
                    // joined into one Cookie header with "; ".
                    List<HttpCookie> cookies = javaCookieManager.getCookieStore().get(url.toURI());
                    if(!cookies.isEmpty()) {
                        hurlConnection.setRequestProperty(HEADER_COOKIE,
                                TextUtils.join("; ", cookies));
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
        private void open()
        throws IOException {
            // For a POST with a body, getOutputStream below starts the network connection;
            // otherwise connect() does.
            hurlConnection = (HttpURLConnection)url.openConnection();
            // default socket timeout to prevent stalled connections from
            // being hung forever
            hurlConnection.setConnectTimeout(socketTimeout);
            hurlConnection.setReadTimeout(socketTimeout);
            // Redirects are followed automatically, so responseCode is the final status.
            hurlConnection.setInstanceFollowRedirects(true);
            hurlConnection.setRequestMethod(method);
            hurlConnection.setDoInput(true);
            // lets retrieve the response in UTF-8
            hurlConnection.setRequestProperty(HEADER_ACCEPT_CHARSET, CHARSET_UTF8);
            hurlConnection.addRequestProperty(HEADER_USER_AGENT, USER_AGENT);
            // Cookies are added after the fixed headers and before any body is written.
            retrieveCookies();
            // Sending a post is relatively simple b/c we send off an entire string:
            // encode the body as UTF-8 directly from a CharSequence
            // and send it with a fixed length
            if (POST.equals(method) && !StringUtils.isEmptyOrNull(requestBody)) {
                hurlConnection.setDoOutput(true);
                hurlConnection.addRequestProperty(HEADER_CONTENT_TYPE, CONTENT_TYPE_JSON);
                final ByteBuffer utf8Buffer = Charset.forName(CHARSET_UTF8).newEncoder().encode(
                        CharBuffer.wrap(requestBody));
                // The length is the encoded byte count, not the character count: a body of "é" is
                // 1 character but 2 bytes, so 2 is declared. Fixed-length mode streams the body
                // without buffering it whole.
                hurlConnection.setFixedLengthStreamingMode(utf8Buffer.limit());
                BufferedOutputStream bos = new BufferedOutputStream(hurlConnection.getOutputStream());
                // limit() bounds the write because the encoder's backing array can be larger than
                // the bytes it produced.
                bos.write(utf8Buffer.array(), 0, utf8Buffer.limit());
                try {
                    // Closing flushes the buffered body bytes to the connection; an exception here
                    // is swallowed.
                    bos.close();
                } catch (IOException e) {
                }
            }
        }
        private void connect()
        throws IOException {
            // For a POST with a body the connection is already open, and this call has no further
            // effect.
            hurlConnection.connect();
            // get response information (blocking)
            responseCode = hurlConnection.getResponseCode();
            if (responseCode == -1) {
                // A plain IOException is not in the whitelist, so this failure is not retried.
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }
            responseMessage = hurlConnection.getResponseMessage();
        }
        private void readResponse()
        throws IOException {
            // Cookies are stored before the body is read, so they are kept even if reading the
            // body then fails.
            storeCookies();
            InputStream is;
            // Statuses below 400 read the normal stream. 4xx and 5xx read the error stream,
            // falling back to the input stream when getErrorStream returns null.
            if (responseCode < HttpURLConnection.HTTP_BAD_REQUEST) {
                is = hurlConnection.getInputStream();
            } else {
                // error case
                is = hurlConnection.getErrorStream();
                if (is == null) {
                    is = hurlConnection.getInputStream();
                }
            }
            BufferedInputStream bis = new BufferedInputStream(is);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[DEFAULT_SOCKET_BUFFER_SIZE];
            int read;
            while((read = bis.read(buffer)) != -1) {
                baos.write(buffer, 0, read);
            }
            // Bytes are collected first and decoded once, so multi-byte characters split across
            // 8192-byte reads decode correctly. An empty body yields "" and so still leads to a
            // callback.
            responseBody = baos.toString("UTF-8");
            try {
                bis.close();
                baos.close();
            } catch (IOException e) {
            }
        }
        /**
         * Called from makeRequest's finally after success or failure, so each attempt disconnects
         * before any retry.
         */
        private void close() {
            if (hurlConnection != null) {
                hurlConnection.disconnect();
            }
        }
        private void makeRequest()
        throws IOException {
            // An interrupted pool thread skips the request entirely; responseBody stays null, so
            // no callback is made.
            if(!Thread.currentThread().isInterrupted()) {
                // Only GET and POST pass; any other method throws before a connection is opened.
                switch(method) {
                case POST:
                case GET:
                    break;
                default:
                    throw new UnsupportedOperationException("Unsupported Request Method:" + method);
                }
                try {
                    open();
                    connect();
                    // An interrupt during connect skips reading the body, which again leaves no
                    // callback.
                    if (!Thread.currentThread().isInterrupted()) {
                        readResponse();
                    }
                } finally {
                    close();
                }
            }
        }
    }
}
