package com.belravel.common.android.bus.events

/** The answer to a runtime permission request (permissionType is the android.permission name). */
class PermissionGrantedEvent(val permissionType: String, val granted: Boolean)
