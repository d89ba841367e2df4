/*
 * Exception without a message or cause, so only its type identifies the failure.
 */
package com.dranotix.purchase.exception

class TMEventNotFoundException : Exception()
