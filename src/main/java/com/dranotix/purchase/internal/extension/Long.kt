/*
 * Returns the Long, or the given default when it is null.
 */
package com.dranotix.purchase.internal.extension

internal fun Long?.valueOrDefault(default: Long): Long {
    return this ?: default
}
