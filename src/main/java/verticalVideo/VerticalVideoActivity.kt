/*
 * Shows one story as a series of pages. A background coroutine downloads the story, parses the
 * response into a node tree, builds a Story and posts it to the story LiveData. The story observer
 * sizes the page bar, fills the toolbar and re-emits selectedPage, and the selectedPage observer
 * then swaps in a fragment for the chosen page. When the selected index runs past the last page,
 * the activity opens the next story from the id list in the intent, or finishes. Subclasses supply
 * getIntent and may override the three fragment factories.
 */
package verticalVideo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.verticalvideo.R
import com.squareup.picasso.Picasso
import com.belravel.common.android.analytics.AnalyticsAction
import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.network.ConnectionFactory
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.util.YCUrl
import com.belravel.common.android.xml.NodeFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray
import verticalVideo.pageTypes.ImagePageFragment
import verticalVideo.pageTypes.NewsPageFragment
import verticalVideo.pageTypes.SinglePageFragment
import verticalVideo.pageTypes.VideoPageFragment

abstract class VerticalVideoActivity : AppCompatActivity(R.layout.vertical_video_fragment) {
    /**
     * Set each time the selectedPage observer builds a page fragment, so it holds the fragment
     * most recently put into the container.
     */
    var currentFragment: SinglePageFragment? = null

    companion object {
        private const val EXTRA_YCURL = "Extra YCUrl back up for the intent"
        /**
         * Null when the intent has no extras or no story uuid under that key.
         */
        fun getStoryUUID(act: Activity): String? =
            act.intent?.extras?.getString(VerticalVideoResolver.QUERYPARAM_uuid)
    }

    val ycurl: YCUrl by lazy { YCUrl(intent.getStringExtra(EXTRA_YCURL)) }
    val toolbarTitle: FontTextView by lazy { findViewById<FontTextView>(R.id.toolbar_title) }
    val toolbarIcon: ImageView by lazy { findViewById<ImageView>(R.id.toolbar_icon) }
    val toolbarIconContainer: ViewGroup by lazy { findViewById<ViewGroup>(R.id.toolbar_icon_parent) }
    val pagesRecycler: RecyclerView by lazy { findViewById<RecyclerView>(R.id.pages) }
    /**
     * Stays empty until fetchPages posts the loaded story; the pages adapter and the observers
     * below all read from it.
     */
    val story: MutableLiveData<Story> = MutableLiveData()
    val pages: MutableLiveData<ArrayList<VerticalVideoPageModel>> = MutableLiveData(ArrayList())
    /**
     * Starts at 0 and is shared with the adapter and every page fragment, which move it forward; a
     * value at or past the page count means the story is finished.
     */
    val selectedPage: MutableLiveData<Int> = MutableLiveData(0)
    var isMuted: Boolean = false

    /**
     * A missing or empty extra gives null; otherwise the extra is parsed as a JSON array and each
     * element is read as a string, so ["a","b"] gives [a, b].
     */
    private val allStoryIds: List<String>? by lazy {
        intent.getStringExtra(VerticalVideoResolver.QUERYPARAM_AllSTORY_IDS)
            ?.takeIf { it.isNotEmpty() }
            ?.let { storyIds ->
                with(JSONArray(storyIds)) {
                    List(length()) { index -> if (opt(index) != null) getString(index) else "" }
                }
            }
    }
    private val storyId: String? by lazy {
        getStoryUUID(this)
    }

    /**
     * Runs on the IO dispatcher, so the result is handed over with postValue rather than setValue;
     * a missing story id or empty response finishes the activity instead.
     */
    private fun fetchPages(): Job = GlobalScope.launch(Dispatchers.IO) {
        if (storyId == null) {
            finish()
        } else {
            val url = VerticalVideoResolver.getBaseUrl(this@VerticalVideoActivity) + "/" + storyId
            val result = ConnectionFactory.getConnection(
                url,
                ConnectionFactory.RequestMethod.GET,
                null,
                HashMap(),
                HashMap(),
                true,
                true,
                true
            )
            if (result.data == null) {
                finish()
                return@launch
            }
            val node = NodeFactory.nodeFromBytes(result.data)
            val defaultDuration = node.getChildWithName("MetaData")?.getTextForChild("DefaultDuration")
            val storyDurationMilis =
                if (defaultDuration.isNullOrEmpty()) 5000 else defaultDuration.toInt()
            val loadedStory = Story(node, storyDurationMilis)
            // Each page prefetches its videos before the story is posted, so observers only see
            // the story after this loop ends.
            loadedStory.pages.forEach {
                it.prefetchVideos()
            }
            story.postValue(loadedStory)
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.registerAction(
            AnalyticsAction(
                AnalyticsAction.ActionType.PAGE_VIEW,
                -1,
                "STORIES",
                storyId,
                "",
                ""
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only single-page stories are marked read here; longer stories are marked read in the
        // selectedPage observer once the index passes the last page.
        if (story.value?.pages?.size == 1 && storyId != null) {
            VerticalVideoPageModel.setRead(this, storyId!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The page fragments take the loaded story's page in their constructors, so the system
        // cannot restore them; the selected page's fragment is added again once the story loads.
        super.onCreate(null)
        if (intent.hasExtra(VerticalVideoResolver.QUERYPARAM_PAGE_UUID)) {
            val selectedPageId = intent.getStringExtra(VerticalVideoResolver.QUERYPARAM_PAGE_UUID)!!
            // This one-shot observer is registered before the fetch starts, so it cannot miss the
            // first posted story. It moves the selection to the page whose isReadId matches the
            // extra, then removes itself; if no page matches, the selection stays at 0.
            story.observeForever(object : Observer<Story> {
                override fun onChanged(value: Story) {
                    value.pages.find {
                        it.isReadId == selectedPageId
                    }?.let { selected ->
                        selectedPage.value = value.pages.indexOf(selected)
                    }
                    story.removeObserver(this)
                }
            })
        }
        fetchPages()
        // adapter bar with pages
        val adapter = VerticalVideoPagesAdapter(
            story = story,
            selectedPage = selectedPage
        )
        pagesRecycler.adapter = adapter
        val layoutManager = GridLayoutManager(this, 1, RecyclerView.VERTICAL, false)
        pagesRecycler.layoutManager = layoutManager
        // Before the story loads, selectedPage emissions are dropped by its observer, so
        // re-emitting the value here is what creates the first page fragment.
        story.observe(this) { loadedStory ->
            // Re-emit the selected page so its observers refresh
            selectedPage.value = selectedPage.value
            // The vertical grid gets one column per page, so all page bars sit in a single row;
            // with 4 pages, spanCount is 4.
            if (loadedStory.pages.isNotEmpty()) {
                layoutManager.spanCount = loadedStory.pages.size
            } else {
                layoutManager.spanCount = 1
            }
            // When a page uuid is given the selection may not be the first page, so only the
            // default start case launches this extra prefetch of the first page.
            if (!intent.hasExtra(VerticalVideoResolver.QUERYPARAM_PAGE_UUID) && loadedStory.pages.isNotEmpty())
                GlobalScope.launch(Dispatchers.IO) {
                    loadedStory.pages.first().prefetchVideos()
                }

            // set the toolbar info
            loadedStory.title?.let { toolbarTitle.text = it }
            val thumbnailUrl = loadedStory.thumbnailUrl?.takeIf { it.isNotEmpty() }
            // A null or empty thumbnail URL hides the whole icon container instead of loading an
            // image.
            if (thumbnailUrl == null) {
                toolbarIconContainer.visibility = View.GONE
            } else {
                Picasso.get()
                    .load(thumbnailUrl)
                    .into(toolbarIcon)
            }
        }
        selectedPage.observe(this) { selectedIndex ->
            val pagesSize = story.value?.pages?.size ?: return@observe
            if(pagesSize == 0){
                // Wait for next update
            }else if (pagesSize > selectedIndex) {
                // Finds the page by its index field, not by list position, and requires that such
                // a page exists.
                val currentPage = story.value!!.pages.find { it.index == selectedPage.value }!!
                // Resetting progress lets the new fragment start the page from zero.
                currentPage.progressMilis.value = 0
                // Types other than video, photos and news fall back to the image fragment.
                currentFragment = when (currentPage.type) {
                    MediaItem.Type.VIDEO -> {
                        createNewVideoPageFragment(currentPage,selectedPage, ::openUrl)
                    }
                    MediaItem.Type.PHOTOS -> {
                        createNewImagePageFragment(currentPage,selectedPage, ::openUrl)
                    }
                    MediaItem.Type.NEWS -> {
                        createNewNewsPageFragment(currentPage,selectedPage, ::openUrl)
                    }
                    else -> {
                        createNewImagePageFragment(currentPage, selectedPage, ::openUrl)
                    }

                }
                // replace removes whatever fragment the container held, so only the selected
                // page's fragment is attached.
                supportFragmentManager.beginTransaction().replace(
                    R.id.fragment_page_container,
                    currentFragment!!
                )
                    .commit()
            } else {
                // Start the next story activity if needed
                val idIndex = allStoryIds?.indexOf(storyId) ?: -1
                if (idIndex != -1 && idIndex != (allStoryIds?.size ?: 0) - 1) {
                    val nextStoryId = allStoryIds!![idIndex + 1]
                    val nextStoryUrl =
                        VerticalVideoResolver.makeYcUrl(nextStoryId, allStoryIds!!).toStringUrl()
                    startActivity(getIntent(nextStoryUrl))
                    finish()
                } else {
                    finish()
                }
                // The story is marked read whether a next story was opened or not.
                if (storyId != null) {
                    VerticalVideoPageModel.setRead(this@VerticalVideoActivity, storyId!!)
                }
            }
        }
    }

    /**
     * Passed to every page fragment as its open callback; the override gives the opened screen the
     * custom enter and exit animations.
     */
    fun openUrl(url: String) {
        startActivity(getIntent(url))
        overridePendingTransition(R.anim.vertical_video_enter_anim, R.anim.vertical_video_exit_anim)
    }

    /**
     * Turns a URL into the intent to start; used both by openUrl and to open the next story.
     */
    abstract fun getIntent(url: String): Intent

    /**
     * Open so subclasses can supply their own fragment; each factory gets the page, the shared
     * selection and the open callback.
     */
    open fun createNewVideoPageFragment(
        page: VerticalVideoPageModel,
        selectedPageData: MutableLiveData<Int>,
        openCallback: (String) -> Unit
    ): VideoPageFragment {
        return VideoPageFragment(page,selectedPageData, openCallback)
    }

    open fun createNewImagePageFragment(
        page: VerticalVideoPageModel,
        selectedPageData: MutableLiveData<Int>,
        openCallback: (String) -> Unit
    ): ImagePageFragment {
        return ImagePageFragment(page,selectedPageData, openCallback)
    }

    open fun createNewNewsPageFragment(
        page: VerticalVideoPageModel,
        selectedPageData: MutableLiveData<Int>,
        openCallback: (String) -> Unit
    ): NewsPageFragment {
        return NewsPageFragment(page,selectedPageData, openCallback)
    }
}
