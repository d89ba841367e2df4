/*
 * Base for suspend use cases: subclasses implement execute, and callers call invoke, which runs
 * execute on the injected dispatcher and converts thrown exceptions into Resource.Error.
 */
package com.dranotix.discoveryapi.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class SuspendUseCase<in Request : Any, Result : Any>(
    private val coroutineDispatcher: CoroutineDispatcher
) {

    // Runs execute on the dispatcher; any exception becomes a Resource.Error
    suspend operator fun invoke(parameter: Request): Resource<Result> {
        return try {
            withContext(coroutineDispatcher) {
                execute(parameter)
            }
        } catch (e: Exception) {
            // A Resource.Error returned by execute passes through unchanged; only thrown
            // exceptions reach here.
            Resource.Error(e)
        }
    }

    @Throws(RuntimeException::class)
    protected abstract suspend fun execute(parameter: Request): Resource<Result>
}
