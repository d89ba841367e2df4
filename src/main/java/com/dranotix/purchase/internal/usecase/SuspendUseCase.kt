package com.dranotix.purchase.internal.usecase

import com.dranotix.purchase.internal.util.Resource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * [SuspendUseCase] is an abstraction to run operations on the given [CoroutineDispatcher].
 *
 * If the execution is successful, the [Resource] returned by [execute] will be
 * returned. Otherwise, a Resource.Error with the [Exception] will be returned.
 */
internal abstract class SuspendUseCase<in Request, Result>(
    private val coroutineDispatcher: CoroutineDispatcher
) {
    protected abstract suspend fun execute(parameter: Request): Resource<Result>

    suspend operator fun invoke(parameter: Request): Resource<Result> {
        return try {
            // Exceptions thrown by execute on the dispatcher are rethrown here and caught below.
            withContext(coroutineDispatcher) {
                execute(parameter)
            }
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }
}
