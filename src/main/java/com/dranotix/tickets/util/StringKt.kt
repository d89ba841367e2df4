package com.dranotix.tickets.util

import android.util.Base64

/** This text's UTF-8 bytes in URL-safe Base64 without line breaks, for use in a query string. */
fun String.toBase64Encoded(): String =
    Base64.encodeToString(toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_WRAP)
