/*
 * Fetches a URL on the IO dispatcher and turns the response bytes into an XML Node, or into a
 * model object built from that Node. A Builder gathers the URL, method, body, headers, parameters,
 * flags and timeouts. build() copies these into a manager, and each fetch passes them to
 * ConnectionFactory.getConnection. A fetch returns null when the response is unsuccessful or
 * anything throws, so callers must handle null rather than exceptions.
 */
package com.belravel.common.android.network

import android.util.Log

import com.belravel.common.android.xml.Node
import com.belravel.common.android.xml.NodeFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Networking manager that loads data on the IO dispatcher using coroutines
 */
class CoroutineNetworkingManager private constructor(builder: Builder) {

    /**
     * These values are copied from the builder once, at construction, so changing the Builder
     * after build() has no effect on this manager.
     */
    private var url: String = builder.getUrl()
    private var requestMethod: ConnectionFactory.RequestMethod = builder.getRequestMethod()
    private var data: ByteArray? = builder.getData()
    private var headers: Map<String, String>? = builder.getHeaders()
    private var parameters: Map<String, String>? = builder.getParameters()
    private var addDefaultParameters = builder.defaultParamatersSet()
    private var addGeoParameters = builder.geoParamatersSet()
    private var download = builder.download()
    private var connectTimeOut: Int = builder.getConnectTimeOut()
    private var readTimeOut: Int = builder.getReadTimeOut()


    /**
     * Builds T by reflection, using a constructor that takes exactly one Node. If T has no such
     * public constructor, getConstructor throws; the catch below turns this into null, just like a
     * network failure.
     */
    suspend fun <T> fetchDataFromUrl(dataModel: Class<T>): T? = withContext(Dispatchers.IO) {
        return@withContext try {
            Log.d("CoroutineNetworkManager", "Loading data from:"+url)

            // Arguments are passed in the order getConnection expects them. Swapping the two
            // Boolean flags or the two timeouts would still compile, so order must be checked by
            // hand.
            val connection = ConnectionFactory.getConnection(
                    url,
                    requestMethod,
                    data,
                    headers,
                    parameters,
                    addDefaultParameters,
                    addGeoParameters,
                    download,
                    connectTimeOut,
                    readTimeOut)
            // An unsuccessful response is logged and yields null without parsing the body.
            if(connection.successfulResponse()) {
                val instance = dataModel.getConstructor(Node::class.java).newInstance(NodeFactory.nodeFromBytes(connection.data))
                instance
            } else {
                Log.w("CoroutineNetworkManager", "Failed to fetch data from: $url")
                null
            }
        } catch (e: java.lang.Exception) {
            // Any Exception from the connection, parsing or reflection ends here. It is logged,
            // and null is returned in place of a thrown error.
            e.printStackTrace()
            Log.w("CoroutineNetworkManager", "Failed to fetch data from: $url")

            null
        }
    }

    /**
     * Same request path as the generic overload, but returns the parsed Node itself, for callers
     * with no model class.
     */
    suspend fun fetchDataFromUrl(): Node? = withContext(Dispatchers.IO) {
        return@withContext try {
            Log.d("CoroutineNetworkManager", "Loading data from:"+url)

            val connection = ConnectionFactory.getConnection(
                    url,
                    requestMethod,
                    data,
                    headers,
                    parameters,
                    addDefaultParameters,
                    addGeoParameters,
                    download,
                    connectTimeOut,
                    readTimeOut)
            if(connection.successfulResponse()) {
                NodeFactory.nodeFromBytes(connection.data)
            } else {
                Log.w("CoroutineNetworkManager", "Failed to fetch data from: $url")
                null
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Log.w("CoroutineNetworkManager", "Failed to fetch data from: $url")
            null
        }
    }

    /**
     * Collects request settings with defaults: GET, no body, headers or parameters, all three
     * flags true, and both timeouts 30 * 1000 = 30000. The values are passed unchanged to
     * ConnectionFactory.
     */
    class Builder(private val url: String) {


        private var requestMethod: ConnectionFactory.RequestMethod = ConnectionFactory.RequestMethod.GET
        private var data: ByteArray? = null
        private var headers: Map<String, String>? = null
        private var parameters: Map<String, String>? = null
        private var addDefaultParameters = true
        private var addGeoParameters = true
        private var download = true
        private var connectTimeOut: Int = 30 * 1000
        private var readTimeOut: Int = 30 * 1000

        fun getUrl(): String {
            return url
        }

        fun getRequestMethod(): ConnectionFactory.RequestMethod {
            return requestMethod
        }

        fun setRequestMethod(method: ConnectionFactory.RequestMethod): Builder {
            requestMethod = method
            return this
        }

        fun getHeaders(): Map<String, String>? {
            return headers;
        }

        /**
         * Replaces any headers set earlier rather than merging with them, so calling it twice
         * keeps only the second map.
         */
        fun setAdditionalHeaders(additionalHeaders: Map<String, String>): Builder {
            headers = additionalHeaders
            return this
        }

        fun getData(): ByteArray? {
            return data;
        }

        /**
         * Null is accepted here, which clears a body set earlier.
         */
        fun setData(byteData: ByteArray?): Builder {
            data = byteData
            return this
        }

        fun getParameters(): Map<String, String>? {
            return parameters;
        }

        /**
         * Like headers, a second call replaces the earlier map entirely.
         */
        fun setParameters(params: Map<String, String>): Builder {
            parameters = params
            return this
        }

        fun defaultParamatersSet(): Boolean {
            return addDefaultParameters;
        }

        fun setDefaultParamaters(flag: Boolean): Builder {
            addDefaultParameters = flag
            return this
        }

        fun geoParamatersSet(): Boolean {
            return addGeoParameters;
        }

        fun setGeoParamaters(flag: Boolean): Builder {
            addGeoParameters = flag
            return this
        }

        fun download(): Boolean {
            return download;
        }

        fun setDownload(flag: Boolean): Builder {
            download = flag
            return this
        }

        fun getConnectTimeOut(): Int {
            return connectTimeOut;
        }

        /**
         * No range check is applied; zero or negative values go straight to ConnectionFactory.
         */
        fun setConnectTimeOut(timeOut: Int): Builder {
            connectTimeOut = timeOut
            return this
        }

        fun getReadTimeOut(): Int {
            return readTimeOut;
        }


        fun setReadTimeOut(timeOut: Int): Builder {
            readTimeOut = timeOut
            return this
        }

        /**
         * Each call creates a new manager holding a snapshot of the current settings, so one
         * Builder can make several managers with different settings.
         */
        fun build(): CoroutineNetworkingManager {
            return CoroutineNetworkingManager(this)
        }
    }
}
