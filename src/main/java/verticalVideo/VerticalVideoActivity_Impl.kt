package verticalVideo

import android.content.Intent
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver

/**
 * The app's story screen: links (the next story, a page's swipe-up link) are resolved by the
 * app's YCUrlResolver; a link nothing handles opens as a plain view intent.
 */
open class VerticalVideoActivity_Impl : VerticalVideoActivity() {
    override fun getIntent(url: String): Intent =
        YCUrlResolver.get().resolveUrl(url, this, URLResolver.LaunchType.DO_NOT_LAUNCH)
            ?: Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url))
}
