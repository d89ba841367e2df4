package verticalVideo.pageTypes

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.squareup.picasso.Picasso
import verticalVideo.VerticalVideoPageModel

/**
 * A story page for an article: its picture darkened behind the headline and summary, with the
 * swipe-up link opening the article.
 */
class NewsPageFragment(
    page: VerticalVideoPageModel,
    pageIndex: MutableLiveData<Int>,
    openUrl: (String) -> Unit,
) : SinglePageFragment(page, pageIndex, openUrl) {

    override fun setBackgroundView(container: ViewGroup) {
        val image = ImageView(container.context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.contentDescription = page.title
        image.setColorFilter(Color.argb(0x80, 0, 0, 0))
        container.addView(image, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (page.imageUrl.isNotEmpty()) {
            Picasso.get().load(page.imageUrl).fit().centerCrop().into(image)
        }
    }
}
