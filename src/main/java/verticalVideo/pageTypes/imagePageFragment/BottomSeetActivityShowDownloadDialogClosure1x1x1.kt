package verticalVideo.pageTypes.imagePageFragment

import android.content.DialogInterface
import android.content.Intent

import kotlinx.coroutines.CoroutineScope

/**
 * The user agreed to save the image: hands it to SaveUriActivity (which asks where to save it)
 * and closes the share sheet.
 */
internal class BottomSeetActivityShowDownloadDialogClosure1x1x1(
    private val dialog: DialogInterface,
    private val activity: BottomSeetActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        dialog.dismiss()
        val intent = Intent(activity, SaveUriActivity::class.java)
        intent.data = activity.imageUri
        intent.putExtra(Intent.EXTRA_TITLE, activity.title)
        activity.startActivity(intent)
        activity.finish()
    }
}
