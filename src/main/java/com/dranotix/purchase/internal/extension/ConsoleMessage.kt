/*
 * True only for a non-null console message at ERROR level.
 */
package com.dranotix.purchase.internal.extension

import android.webkit.ConsoleMessage

fun ConsoleMessage?.isError(): Boolean {
    return this?.messageLevel() == ConsoleMessage.MessageLevel.ERROR
}
