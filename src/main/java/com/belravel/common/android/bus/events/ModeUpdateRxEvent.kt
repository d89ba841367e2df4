package com.belravel.common.android.bus.events

/** Posted on the mode bus when the app mode changed. */
class ModeUpdateRxEvent
