/*
 * Encodes a Boolean as an Int: true gives 1, false gives 0.
 */
package com.dranotix.purchase.internal.extension

internal fun Boolean.toInt(): Int {
    return if (this) 1 else 0
}
