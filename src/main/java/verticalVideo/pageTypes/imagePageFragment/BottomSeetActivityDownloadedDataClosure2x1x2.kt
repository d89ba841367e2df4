/*
 * Hides the given activity's progress spinner by setting it to GONE when invoked as a suspend
 * lambda over a CoroutineScope.
 */
package verticalVideo.pageTypes.imagePageFragment

import android.view.View

import kotlinx.coroutines.CoroutineScope

internal class BottomSeetActivityDownloadedDataClosure2x1x2(
    private val activity: BottomSeetActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.spinner.visibility = View.GONE
    }
}
