/*
 * Carries a numeric error code and a description, while the inherited message stays null.
 */
package com.dranotix.purchase.exception

class TMWebViewException(val errorCode: Int, val errorDescription: String) : Exception()
