package com.belravel.common.android.network

/** Posted on the network bus with the downloaded network config (JSON; empty when the download failed). */
class NetworkConfigDownloadedEvent(@JvmField val newConfig: String?)
