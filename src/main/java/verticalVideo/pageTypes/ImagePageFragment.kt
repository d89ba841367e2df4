/*
 * Story page that fills its container with a center-cropped image of the page's picture, labelled
 * with the page title for accessibility.
 */
package verticalVideo.pageTypes

import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.squareup.picasso.Picasso
import verticalVideo.VerticalVideoPageModel

/**
 * A story page showing a photo full screen (cropped to fill), for the page's set duration.
 */
class ImagePageFragment(
    page: VerticalVideoPageModel,
    pageIndex: MutableLiveData<Int>,
    openUrl: (String) -> Unit,
) : SinglePageFragment(page, pageIndex, openUrl) {

    override fun setBackgroundView(container: ViewGroup) {
        val image = ImageView(container.context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.contentDescription = page.title
        container.addView(image, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // With an empty URL the ImageView stays blank and Picasso is never called.
        if (page.imageUrl.isNotEmpty()) {
            Picasso.get().load(page.imageUrl).fit().centerCrop().into(image)
        }
    }
}
