/*
 * Steps the page's progress by 100 ms every 100 ms while it plays, calls gotoNextPage once
 * progress reaches the duration, then clears the fragment's timer.
 */
package verticalVideo.pageTypes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Timer that counts progress and calls the next page when the page is completed.
 */
internal class SinglePageFragmentOnViewCreatedClosure3x1(
    private val fragment: SinglePageFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        // The loop ends when playback pauses or the shared page index moves to another page.
        while (fragment.isPlaying.value!! && fragment.page.index == fragment.pageIndex.value) {
            fragment.page.progressMilis.postValue(fragment.page.progressMilis.value!! + 100)
            if (fragment.page.progressMilis.value!! >= fragment.page.durationMilis.value!!) fragment.gotoNextPage()
            delay(100)
        }
        fragment.timer = null
    }
}
