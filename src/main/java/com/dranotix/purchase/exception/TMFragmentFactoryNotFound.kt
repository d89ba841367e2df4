/*
 * Exception whose message is the given text, also held in a private field.
 */
package com.dranotix.purchase.exception

class TMFragmentFactoryNotFound(private val errorMessage: String) : Exception(errorMessage)
