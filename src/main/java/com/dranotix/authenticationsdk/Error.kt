/*
 * Holds a numeric code and message, defaulting to 500 and "Generic error".
 */
package com.dranotix.authenticationsdk

class Error constructor (
    val code: Int = 500,
    val message: String = "Generic error"
)
