/*
 * Defines a sink that accepts a value of type T and returns nothing.
 */
package com.dranotix.tickets.base

interface Writer<T> {

    fun write(data: T)
}
