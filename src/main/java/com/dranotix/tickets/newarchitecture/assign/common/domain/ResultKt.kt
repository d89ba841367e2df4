package com.dranotix.tickets.newarchitecture.assign.common.domain

/**
 * Returns the result data or else fallback
 */
fun <T> Result<T?>?.successOr(fallback: T): T =
    this?.let {
        (this as? Result.Success<T>)?.data ?: fallback
    } ?: fallback

/**
 * Returns the encapsulated data if this instance represents [Result.Success]
 * or null otherwise
 */
fun <T> Result<T>.getData(): T? = (this as? Result.Success<T>)?.data
