/*
 * Exception without a message, so callers can tell this failure apart only by its type.
 */
package com.dranotix.purchase.exception

class TmInvalidConfigurationException : Exception()
