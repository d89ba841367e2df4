package com.belravel.common.android.bus.events

/** Posted when the side menu downloaded from the network has been loaded. */
class NetworkMenuLoadComplete
