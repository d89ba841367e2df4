package com.belravel.common.android.bus.events

import com.belravel.common.android.radio.Stream

/** Posted when the radio started playing stream. */
class RadioListenStartedEvent(@JvmField val stream: Stream?)
