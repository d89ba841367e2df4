package com.dranotix.discoveryapi.utils

/**
 * Used as a wrapper for data that should be handled only once.
 */
class SingleLiveDataValue<out T>(val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotConsumed(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

}
