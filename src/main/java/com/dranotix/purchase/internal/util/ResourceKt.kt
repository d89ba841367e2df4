/*
 * Type checks that tell whether a Resource is the Success or the Error variant.
 */
@file:JvmName("ResourceKt")

package com.dranotix.purchase.internal.util

internal fun <T> Resource<T>.isSuccess(): Boolean = this is Resource.Success

internal fun <T> Resource<T>.isError(): Boolean = this is Resource.Error
