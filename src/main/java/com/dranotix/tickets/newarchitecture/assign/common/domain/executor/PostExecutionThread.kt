/*
 * Names three coroutine dispatchers so callers pick threads through an injectable interface.
 */
package com.dranotix.tickets.newarchitecture.assign.common.domain.executor

import kotlinx.coroutines.CoroutineDispatcher

interface PostExecutionThread {

    val main: CoroutineDispatcher

    val io: CoroutineDispatcher

    val default: CoroutineDispatcher
}
