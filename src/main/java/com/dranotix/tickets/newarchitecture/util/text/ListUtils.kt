/*
 * Groups elements by key like groupBy but drops those whose key is null; the LinkedHashMap keeps
 * groups in first-seen key order.
 */
package com.dranotix.tickets.newarchitecture.util.text

inline fun <T, K> Iterable<T>.groupByNotNull(keySelector: (T) -> K?): Map<K, List<T>> {
    val destination = LinkedHashMap<K, MutableList<T>>()
    for (element in this) {
        val key = keySelector(element) ?: continue
        val list = destination.getOrPut(key) { ArrayList() }
        list.add(element)
    }
    return destination
}
