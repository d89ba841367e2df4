/*
 * Defines a no-argument source that returns a T on each call.
 */
package com.dranotix.tickets.base

interface Fetcher<T> {
    fun fetch(): T
}
