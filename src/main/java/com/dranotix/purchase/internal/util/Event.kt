package com.dranotix.purchase.internal.util

/**
 * Wraps a value posted through LiveData so that it is acted on once: the first
 * [getContentIfNotHandled] hands it out, later calls (e.g. after a configuration change) get null.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /** The value whether or not it was handled already. */
    fun peekContent(): T = content
}
