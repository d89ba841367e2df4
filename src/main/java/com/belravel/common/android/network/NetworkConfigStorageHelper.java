package com.belravel.common.android.network;

/** Where the downloaded network config is kept. */
public interface NetworkConfigStorageHelper {

    /** The stored config; one without hosts when none was downloaded. */
    NetworkConfig getNetworkConfig();
}
