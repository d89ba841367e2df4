/*
 * Sends each request to the network, stores successful network responses in a cache keyed by a
 * filtered URL, and on failure falls back to a fresh-enough cached copy or a synthetic error
 * response. The first configured host whose regex matches the request's hostname supplies the
 * connect timeout, query-strip rules, offline TTL, caching flag and error texts. Network status
 * goes out over RxBus, and the timestamp stored with each cache entry later decides staleness.
 */
package com.belravel.common.android.network;

import android.util.Log;

import com.belravel.common.android.bus.events.YinzNetworkStatusUpdate;
import com.belravel.common.android.util.RxBus;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class CachingInterceptor implements Interceptor {

    private static final String TAG = "MyInterceptor";
    private Cache cache;
    private NetworkConfigStorageHelper storageHelper;
    private boolean useLargeCache;

    CachingInterceptor(NetworkConfigStorageHelper storageHelper, Cache cache, boolean useLargeCache){
        this.storageHelper = storageHelper;
        this.cache = cache;
        this.useLargeCache = useLargeCache;
    }

    @Override public Response intercept(Chain chain) throws IOException {

        if(cache == null) {

            Log.w(TAG, "Cache not set. Skipping CachingInterceptor");
            return chain.proceed(chain.request());
        }

        if(OkConnectionFactory.isOffline()){
            RxBus.getInstance().post(new YinzNetworkStatusUpdate(false));
        }

        // try the actual network call
        Request request = chain.request();
        Log.d(TAG, String.format("Attempt regular network call for %s", request.url().toString()));
        // Only the hostname is matched, not the path or query. A null result means no host entry
        // applies, which turns off caching, the cache fallback and custom error texts for this
        // request.
        NetworkConfig.Host host = getMatchingHost(request.url().host());

        // Computed before the call because the same filtered URL is the key for both the cache
        // write on success and the cache read on failure.
        HttpUrl filteredUrl = filter(request.url(), host);
        Response response = null;

        try{

            // A zero or negative timeout, or no matching host, keeps the client's default.
            // withConnectTimeout returns a new chain, hence the reassignment.
            int timeout = host != null ? host.getConnectTimeout() : -1;
            if(timeout > 0){
                chain = chain.withConnectTimeout(timeout, TimeUnit.MILLISECONDS);
                Log.d(TAG, String.format("Setting connect time out to:%d ms for %s", timeout, request.url().toString()));
            }

            response = chain.proceed(request);
            if(response != null && response.isSuccessful()){

                Log.d(TAG, "intercept() called with: url = [" + filteredUrl + "]");
                if(!OkConnectionFactory.isOffline()){
                    RxBus.getInstance().post(new YinzNetworkStatusUpdate(true));
                }
                // check to see if we should be caching this
                if(host != null && response.networkResponse() != null && cache.put(response, filteredUrl,
                        useLargeCache)){
                    // Reached only when a host matched, the response came from the network
                    // (networkResponse non-null), and put reported success.
                    cache.putTimestamp(filteredUrl, System.currentTimeMillis());
                }
            }
            return response;

        }catch (Exception e){

            // Any exception lands here. response is non-null only if proceed had already returned,
            // e.g. when cache.put threw, because a throwing proceed leaves it null.
            RxBus.getInstance().post(new YinzNetworkStatusUpdate(false));
            Log.e(TAG, String.format("Network request failed for %s:\n%s", request.url().toString(), e.getMessage()));

            try{
                // if the error code on the response is <500, return as is
                // otherwise use the config to see if we are allowed to look for this URL in cache
                if(response != null && response.code() < 500){
                    return response;
                }
                if(host != null){
                    // The cache is read only when the host allows cached content and the stored
                    // timestamp is within the offline TTL.
                    if(host.shouldCacheContent() && notStale(filteredUrl, host.getOfflineTTL())){
                        Log.d(TAG, "Attempting to look in cache");
                        response = cache.get(filteredUrl, request, useLargeCache);
                        if(response != null){
                            return response;
                        }
                        Log.d(TAG, String.format("Cache miss for %s", request.url().toString()));
                    }else{
                        Log.d(TAG, String.format("URL filtered by network config rules..%s", request.url()));
                    }

                }else{
                    Log.d(TAG, String.format("No offline policy for: %s", request.url()));
                }

            }catch (Exception cacheDiscard){
                // Cache read failures are logged and swallowed, so the synthetic error response
                // below is still returned.
                Log.w(TAG, String.format("Cached attempt failed for %s:\n%s", request.url().toString(), cacheDiscard.getMessage()));
            }

            // CUSTOM_ERROR_CODE is used when no HTTP response exists, so NetworkUtils can build a
            // message for pure connection failures.
            int statusCode = response != null ? response.code() : OkConnectionFactory.CUSTOM_ERROR_CODE;
            // Host texts are used only when non-null and non-empty; otherwise NetworkUtils
            // supplies fallbacks, and its message depends on the status code.
            String errorTitle = host != null && host.getErrorTitle() != null &&
                    host.getErrorTitle().length() > 0 ?
                    host.getErrorTitle() : NetworkUtils.getFallbackErrorTitle();

            String errorMessage = host != null && host.getErrorMessage() != null &&
                    host.getErrorMessage().length() > 0 ?
                    host.getErrorMessage() : NetworkUtils.getFallbackErrorMessage(statusCode);

            ResponseBody body = ResponseBody.create(MediaType.parse("text/plain"), new ErrorBody
                    (errorTitle, errorMessage).toJSONString());
            // OkHttp's builder needs request, protocol, code and message, so all four are set; the
            // error message also becomes the reason phrase.
            return new Response.Builder().request(request)
                    .code(statusCode).body(body)
                    .protocol(Protocol.HTTP_1_1)
                    .message(errorMessage).build();
        }
    }

    /**
     * Walks the hosts in config order, re-read from storageHelper on each call, and skips null
     * entries. It returns the first whose regex matches the whole hostname, since Pattern.matches
     * rejects a match on only part of it, or null when none match.
     */
    private NetworkConfig.Host getMatchingHost(String actualHostname) {

        for(NetworkConfig.Host aHost : storageHelper.getNetworkConfig().getHosts()){

            if(aHost != null) {
                if (Pattern.matches(aHost.getHostRegex(), actualHostname)) {
                    Log.d(TAG, String.format("%s matched host regex:%s", actualHostname, aHost.getHostRegex()));
                    return aHost;
                }
            }
        }

        return null;
    }

    private boolean notStale(HttpUrl url, long timeToLive){

        long timestamp = cache.getTimestamp(url);
        // -1 marks a URL with no stored timestamp, which counts as not stale. Otherwise, e.g.
        // timestamp 10000 with TTL 5000 stays fresh while now is below 15000.
        if(timestamp != -1){

            if((System.currentTimeMillis() < timestamp + timeToLive)){

                Log.d(TAG, String.format("Not stale:%s", url.toString()));
                return true;
            }

            Log.d(TAG, String.format("Stale:%s", url.toString()));
            return false;
        }

        Log.d(TAG, String.format("URL timestamp unknown:%s", url.toString()));
        return true;
    }

    /**
     * Builds the cache key by copying the URL and removing each query parameter named by a
     * "queryParameter" rule; other rule types are ignored. With a rule for key t, "?a=1&t=9"
     * becomes "?a=1", so requests that differ only in t share one entry.
     */
    private HttpUrl filter(HttpUrl actualUrl, NetworkConfig.Host host) {

        HttpUrl.Builder builder = actualUrl.newBuilder();
        if(host == null || host.getRules() == null) return builder.build();

        for(NetworkConfig.Entry rule : host.getRules()){

            if("queryParameter".equals(rule.getType()) && actualUrl.queryParameter(rule.getKey()) != null){

                Log.d(TAG, "Stripping blacklisted parameter:" + rule.getKey());
                builder.removeAllQueryParameters(rule.getKey());
            }
        }
        return builder.build();
    }
}
