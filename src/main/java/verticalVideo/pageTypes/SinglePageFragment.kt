/*
 * Base fragment for one page of a vertical story viewer: it shows a background supplied by a
 * subclass and an inflated title and description on top, and turns touches into play/pause, page
 * moves, sharing and opening a "more" link. Touches go first to onTouch, which sets isPlaying on
 * press and release, and then to a GestureDetector. Its listener maps taps by horizontal third,
 * horizontal flings to next or previous, upward flings to openDialog and long presses to the share
 * sheet. Paging works by writing shared LiveData: the caller's pageIndex and the page's
 * progressMilis. The first true isPlaying value after the view is created starts the timer job.
 */
package verticalVideo.pageTypes

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.MutableLiveData

import com.example.verticalvideo.R
import com.belravel.common.android.analytics.AnalyticsAction
import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.common.android.fragment.YinzSupportFragment
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.util.config.BaseConfig

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import verticalVideo.VerticalVideoActivity
import verticalVideo.VerticalVideoPageModel
import verticalVideo.pageTypes.imagePageFragment.BottomSeetActivity

/**
 * pageIndex is shared with whatever hosts the pages, so writing it here is how this fragment asks
 * for another page; openUrl is how "more" links leave the fragment.
 */
abstract class SinglePageFragment(val page: VerticalVideoPageModel,  val pageIndex:MutableLiveData<Int>, val openUrl:(String)-> Unit): YinzSupportFragment(), View.OnTouchListener {
    private lateinit var foreground_container: View
    /**
     * Set in onPause and cleared in onResume, so taps and finger releases that arrive while paused
     * do not restart playback.
     */
    private var isPaused: Boolean = false
    override fun getLayoutId(): Int {
        return R.layout.vertical_video_single_page
    }

    override fun getAnalyticsMajorString(): String {
        return page.resourceMajor
    }

    override fun getAnalyticsMinorString(): String {
        return page.resourceMinor
    }

    private val ganPath = ""

    /**
     * These lazy lookups call requireView, so they may only be touched from onViewCreated onward.
     */
    private val moreContainer by lazy { requireView().findViewById<LinearLayout>(R.id.more_section_container)}
    private val expandText by  lazy {  requireView().findViewById<FontTextView>(R.id.expand_button_text)}
    private val expandIcon by  lazy {  requireView().findViewById<ImageView>(R.id.expand_icon) }
    /**
     * Lazy because requireContext cannot be called while the fragment is being constructed.
     */
    private val gestureDetector by lazy { GestureDetector(requireContext(), gestureListener)}
    private val backgroundView by lazy { requireView().findViewById<FrameLayout>(R.id.background_view) }
    private val foregroundView by lazy { requireView().findViewById<FrameLayout>(R.id.more_section) }
    /**
     * Starts true; onPause, onResume, onTouch and taps write it, and the observer in onViewCreated
     * reacts to it.
     */
    val isPlaying = MutableLiveData<Boolean>(true)
    private val closeButton by lazy{ requireView().findViewById<FrameLayout>(R.id.vertical_video_close)}
    private val muteContainer by lazy{ requireView().findViewById<FrameLayout>(R.id.vertical_video_mute_option)}
    private val muteButton by lazy { requireView().findViewById<ImageView>(R.id.vertical_video_mute_button)}
    private val shareButton by lazy{ requireView().findViewById<FrameLayout>(R.id.vertical_video_share)}

    /**
     * The default argument is evaluated at call time, so a call without an argument needs the view
     * to exist already.
     */
    abstract fun setBackgroundView(container: ViewGroup=backgroundView)
    private fun setForegroundView(container: ViewGroup=foregroundView) {
        // With attachToRoot true, inflate returns the container rather than the inflated layout,
        // so the header and subtitle lookups search the whole more_section.
        foreground_container =    layoutInflater.inflate(R.layout.vertical_video_news_page, container, true)
        header.text = page.title
        subtitle.text = page.description
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs on every attach, so each attach marks the page read and logs one slide view.
        page.setItemAsRead(context)
        AnalyticsManager.registerAction(AnalyticsAction("STORIES_SLIDE_VIEW", -1, "STORIES", VerticalVideoActivity.getStoryUUID(requireActivity()), page.isReadId,""))
    }

    override fun onPause() {
        super.onPause()
        isPlaying.value = false
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        isPlaying.value = true

        // Clears the 90-dip inset that onLongPress applies before opening the share sheet, so the
        // background is full size again on return.
        if(backgroundView != null) {
            (backgroundView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(0, 0, 0, 0)
            }
            backgroundView.requestLayout()
        }
    }

    fun onLongPress() {
        // The same flag hides the share button in onViewCreated, so the button and the long press
        // are gated alike.
        if(!page.social.isShareable) return
        val intent = Intent(requireActivity(), BottomSeetActivity::class.java)
        intent.setDataAndType(Uri.parse(page.shareImageUrl), "image/*")
        // The title falls back to the page title when the social text is null or empty.
        intent.putExtra(Intent.EXTRA_TITLE,  if(page.social.text.isNullOrEmpty()) page.title else page.social.text)
        intent.putExtra(Intent.EXTRA_STREAM, page.social.url)
        startActivity(intent)

        (backgroundView.parent as ViewGroup?)?.apply {
            // Enabling CHANGING transitions on the parent animates the margin change below instead
            // of jumping to it.
            layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            layoutTransition = layoutTransition
        }
        val margins = UiUtils.dipsFromPixels(90f, requireContext())
        (backgroundView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(margins, margins, margins, margins)
        }
        backgroundView.requestLayout()
        // Gives the share activity a slide-up enter animation and no exit animation for this
        // screen.
        requireActivity().overridePendingTransition(R.anim.vertical_video_slide_up, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment root sends every touch to onTouch, which feeds the gesture detector.
        view.setOnTouchListener(this)
        userVisibleHint = true
        AnalyticsManager.startPageView(page.resourceMajor, page.resourceMinor, ganPath, requireContext().getString(R.string.app_id))

        closeButton.setOnClickListener {
            requireActivity().finish()
        }
        setUpMute()
        if(!page.social.isShareable) shareButton.hide()
        else shareButton.show()
        shareButton.setOnClickListener { onLongPress() }


        // A page left by gotoNextPage has progress equal to its duration, so coming back restarts
        // it at 0. Both values must be set, or the !! throws.
        if(page.progressMilis.value!! >= page.durationMilis.value!!){
            page.progressMilis.value = 0
        }
        // While timer holds a job, later true values start nothing new.
        isPlaying.observe(viewLifecycleOwner){
            if(it && timer == null){
                timer = GlobalScope.launch(Dispatchers.Main, block = SinglePageFragmentOnViewCreatedClosure3x1(this))
            }
        }
        if(page.swipeText.isNullOrEmpty().not()) {
            expandText.setText(page.swipeText)
        }
        // Without a moreUrl the expand hint is hidden; in accessibility mode the container becomes
        // clickable, so the link can be opened without an upward fling.
        if(TextUtils.isEmpty(page.moreUrl)){
            expandIcon.hide()
            expandText.hide()
        }else if(BaseConfig.ACCESSIBILITY_MODE_ENABLED){
            moreContainer.isClickable = true
             moreContainer.setOnClickListener {
                 openDialog()
             }
        }

        // The background is set first; header and subtitle can be used only after
        // setForegroundView sets foreground_container.
        setBackgroundView()
        setForegroundView()
    }

    fun setUpMute(){
        // The mute state is read from the activity and written back on every toggle, so it carries
        // over from page to page.
        isMute.value = (requireActivity() as VerticalVideoActivity).isMuted
        if(isMute.value!!) muteButton.setImageResource(R.drawable.vertical_video_icon_mute)
        else muteButton.setImageResource(R.drawable.vertical_video_icon_unmute)
        muteContainer.setOnClickListener {
            if(isMute.value!!){
                muteButton.setImageResource(R.drawable.vertical_video_icon_unmute)
                isMute.value = false
                (requireActivity() as VerticalVideoActivity).isMuted = false
            }
            else {
                isMute.value = true
                (requireActivity() as VerticalVideoActivity).isMuted = true
                muteButton.setImageResource(R.drawable.vertical_video_icon_mute)
            }
        }
        // The mute control is shown only on video pages.
        if(page.type == MediaItem.Type.VIDEO)muteContainer.show()
        else muteContainer.hide()
    }

    val isMute = MutableLiveData<Boolean>(false)
    internal var timer: Job? = null

    private val gestureListener = object : GestureDetector.OnGestureListener {

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // A tap in the middle third only resumes playback. For example, at width 900, x below
            // 300 goes back, x above 600 goes forward, and 300 to 600 does neither.
            if(!isPaused)isPlaying.value = true
            // Taps on the left third go back, taps on the right third go forward
            if(e.x < requireView().measuredWidth/3){
                gotoPreviousPage()
            }
            else if(e.x > (requireView().measuredWidth * 2) /3){
                gotoNextPage()
            }
            return true
        }

        // Returning true here lets GestureDetector keep reporting the rest of the gesture, such as
        // flings and long presses.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Negative velocityY means an upward fling. For example, vx -800 and vy 300 is a
            // horizontal fling to the left and goes to the next page. Equal magnitudes return
            // false.
            return if (velocityY < 0 && Math.abs(velocityY) > Math.abs(velocityX)) {
                openDialog()
                true
            } else if (Math.abs(velocityX) > Math.abs(velocityY)) {
                AnalyticsManager.registerAction(AnalyticsAction("STORIES_SLIDE_SWIPE", -1, "STORIES", VerticalVideoActivity.getStoryUUID(requireActivity()), page.isReadId,""))
                if (velocityX < 0.0) {
                    gotoNextPage()
                } else {
                    gotoPreviousPage()
                }
                true
            } else {
                false
            }
        }

        override fun onLongPress(e: MotionEvent) {
            this@SinglePageFragment.onLongPress()
        }

        // Scrolls are consumed so the fragment keeps the whole touch stream.
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return true
        }

        override fun onShowPress(e: MotionEvent) {
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Pressing pauses and releasing resumes unless the fragment is paused, which gives
        // hold-to-pause. A null event throws at the !!.
        if(event!!.action == MotionEvent.ACTION_UP && !isPaused) isPlaying.value = true
        else if(event.action == MotionEvent.ACTION_DOWN) isPlaying.value = false
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * Reading these before setForegroundView throws, because foreground_container is still
     * uninitialized; the !! throws if the layout lacks the id.
     */
    val header by lazy{foreground_container.findViewById<FontTextView>(R.id.article_title)!!}
    val subtitle by lazy{foreground_container.findViewById<FontTextView>(R.id.article_description)!!}
    fun gotoNextPage(){
        // Marking the page as fully played before moving on is what makes onViewCreated restart it
        // if the user comes back.
        page.progressMilis.value =  page.durationMilis.value
        pageIndex.value = pageIndex.value!! + 1
    }
    fun gotoPreviousPage(){
        // On the first page, going back restarts the page instead of setting the index to -1.
        if(pageIndex.value == 0) page.progressMilis.value = 0
        else pageIndex.value = pageIndex.value!! - 1
    }

    fun openDialog() {
        // This reads as (length ?: 0) > 0, so a null or empty moreUrl does nothing.
        if(page.moreUrl?.length?:0>0){
            openUrl(page.moreUrl!!)
        }
    }
}
