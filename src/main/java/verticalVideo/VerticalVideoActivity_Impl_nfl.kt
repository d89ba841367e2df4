package verticalVideo

import androidx.lifecycle.MutableLiveData
import verticalVideo.pageTypes.NflLuraVideoPageFragment
import verticalVideo.pageTypes.VideoPageFragment

/**
 * The NFL apps' story screen: their videos come from Lura, whose urls redirect to the playable
 * stream, so video pages resolve that redirect first.
 */
class VerticalVideoActivity_Impl_nfl : VerticalVideoActivity_Impl() {
    override fun createNewVideoPageFragment(
        page: VerticalVideoPageModel,
        selectedPageData: MutableLiveData<Int>,
        openCallback: (String) -> Unit
    ): VideoPageFragment = NflLuraVideoPageFragment(page, selectedPageData, openCallback)
}
