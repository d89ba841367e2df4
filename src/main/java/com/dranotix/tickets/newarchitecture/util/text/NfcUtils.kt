/*
 * Reports NFC support as whether the system NFC service gives a default adapter, not whether NFC
 * is switched on.
 */
package com.dranotix.tickets.newarchitecture.util.text

import android.content.Context
import android.nfc.NfcManager

fun Context.isNfcSupported(): Boolean {
    val manager = getSystemService(Context.NFC_SERVICE)
    val adapter = (manager as? NfcManager)?.defaultAdapter
    return adapter != null
}
