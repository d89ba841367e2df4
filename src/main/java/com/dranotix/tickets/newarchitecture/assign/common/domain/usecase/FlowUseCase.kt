package com.dranotix.tickets.newarchitecture.assign.common.domain.usecase

import com.dranotix.tickets.newarchitecture.assign.common.domain.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Executes business logic returning the results of the execution using coroutines.
 *
 * @param P the parameters for executing the use case.
 * @param R the result of executing the use case.
 */
abstract class FlowUseCase<in P, R>(private val coroutineDispatcher: CoroutineDispatcher) {

    /**
     * flowOn runs this whole block, including collecting execute's flow, on coroutineDispatcher,
     * while collectors keep their own context.
     */
    operator fun invoke(parameters: P): Flow<Result<R>> = flow {
        // Loading is always the first item, before anything execute produces.
        emit(Result.Loading)
        // An exception while collecting execute's flow ends it with one Error item instead of
        // propagating.
        emitAll(execute(parameters)
            .catch { e ->
                emit(Result.Error(e))
            }
        )
    }.flowOn(coroutineDispatcher)

    abstract fun execute(parameters: P): Flow<Result<R>>
}
