/*
 * The flow runs on one queue. handleActions loads a page's action maps, and runNextAction takes
 * them one at a time. A location or push prompt pauses the queue until its answer calls
 * runNextAction again. When the queue empties after a button tap, goToPage picks the target page
 * or the next one. When there is no page left, finishOnboarding marks the pages viewed, closes the
 * activity and opens the collected links. The companion's settings are static, so they are shared
 * by every instance and can be set by other code before or during the flow.
 */
package com.belravel.nba.mobile.onboarding.modern

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.belravel.common.android.activity.YinzActivity
import com.belravel.common.android.bus.events.PermissionGrantedEvent
import com.belravel.common.android.onboarding.modern.ModernOnboardingManager
import com.belravel.common.android.onboarding.modern.Page
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.RxBus
import com.belravel.common.android.util.YCUrl
import com.belravel.nba.mobile.c2dm.BetterC2DMManager
import com.belravel.nba.mobile.onboarding.modern.listener.OnboardingPageInteractionListener
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import java.util.HashMap

/**
 * Shows the pages of the modern onboarding config one fragment at a time. Buttons and page launches
 * hand their actions here (LOCATION and PUSH prompts, yc links); when the actions are done the
 * flow goes on to the target page, and past the last page it closes and runs the post-onboarding
 * actions the pages collected.
 */
class ModernOnboardingActivity : YinzActivity(), OnboardingPageInteractionListener {

    /**
     * Filled by the observer in onCreate; while it is still null, goToPage closes the onboarding.
     */
    private var manager: ModernOnboardingManager? = null
    private var currentPage: Page? = null
    private val containerId = View.generateViewId()

    /** Actions still to run, and where to go once they are done (null: stay). */
    private val pendingActions = ArrayDeque<HashMap<String, String>>()
    private var pendingPageId: String? = null
    /**
     * Set only for button taps, so launch actions run without leaving the page once their queue
     * empties.
     */
    private var navigateWhenDone = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = containerId })
        // Only the first value shows a page, and only on a fresh start: after a recreation the
        // restored fragment stays. Later values just replace the manager. If there is no first
        // page, the onboarding closes at once.
        ModernOnboardingManager.getInstance().observe(this, ModernOnboardingActivitySamAndroidxLifecycleObserverClosure0 { value ->
            val first = manager == null
            manager = value as ModernOnboardingManager?
            if (first && savedInstanceState == null) {
                val page = manager?.firstPage
                if (page == null) finishOnboarding() else showPage(page)
            }
        })
    }

    /**
     * Records the page as viewed, then picks the fragment by page type, ignoring case; any type
     * other than HTML or DETAIL gets the plain page fragment.
     */
    private fun showPage(page: Page) {
        currentPage = page
        manager?.viewedPage(this, page.id)
        val fragment: Fragment = when {
            page.pageType.equals("HTML", true) -> OnboardingHTMLPageFragment.newInstance(page)
            page.pageType.equals("DETAIL", true) -> OnboardingDetailPageFragment.newInstance(page)
            else -> OnboardingPageFragment.newInstance(page)
        }
        // commitAllowingStateLoss does not throw when this runs from a prompt callback after the
        // state has been saved, but such a transaction can be lost on restore.
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
    }

    /** Goes to the page with that id; the page after the current one when the id is unknown; else closes. */
    private fun goToPage(pageId: String?) {
        // An empty id, or one the manager does not know, falls back to the page the manager gives
        // for the current page's number. A null there means the flow has passed the end.
        val mgr = manager ?: return finishOnboarding()
        val page = if (!pageId.isNullOrEmpty()) mgr.getPage(pageId) else null
        val next = page ?: mgr.getNextPageWithIndex(mgr.getPageNumberForPage(currentPage))
        if (next == null) finishOnboarding() else showPage(next)
    }

    override fun onButtonClick(targetPageId: String?, actions: List<HashMap<String, String>>?) {
        handleActions(targetPageId, actions, true)
    }

    override fun onLaunchActions(nextPageId: String?, actions: List<HashMap<String, String>>?) {
        handleActions(nextPageId, actions, false)
    }

    override fun onSkipClick(nextPageId: String?) {
        goToPage(nextPageId)
    }

    /**
     * Java callers get a two-argument form that does not navigate. Each call drops whatever was
     * still queued, so a prompt left pending from an earlier call resumes this new queue when it
     * is answered.
     */
    @JvmOverloads
    fun handleActions(nextPageId: String?, actions: List<HashMap<String, String>>?, navigate: Boolean = false) {
        pendingActions.clear()
        actions?.let { pendingActions.addAll(it) }
        pendingPageId = nextPageId
        navigateWhenDone = navigate
        runNextAction()
    }

    /**
     * Runs entries in order, matching names without regard to case. LOCATION and PUSH return
     * without recursing, because their answer callbacks resume the queue. Url entries go to the
     * resolver and the queue moves on without waiting, and entries with neither are skipped. For
     * example, [PUSH, url X] waits for the push answer, resolves X, then navigates only if
     * navigateWhenDone is set.
     */
    private fun runNextAction() {
        val action = pendingActions.removeFirstOrNull()
        if (action == null) {
            if (navigateWhenDone) goToPage(pendingPageId)
            return
        }
        val name = action["action"]
        DLog.v("Onboarding|Modern", "Running action $name")
        when {
            name.equals("LOCATION", true) -> requestLocation()
            name.equals("PUSH", true) -> requestPush()
            !action["url"].isNullOrEmpty() -> {
                YCUrlResolver.get().resolveUrl(YCUrl(action["url"]), this)
                runNextAction()
            }
            else -> runNextAction()
        }
    }

    /**
     * Each branch leads to permissionAnswered, either directly or through
     * onRequestPermissionsResult with LOCATION_REQUEST.
     */
    private fun requestLocation() {
        val permission = Manifest.permission.ACCESS_FINE_LOCATION
        if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            permissionAnswered(permission, true)
        } else if (permissionSilent && ActivityCompat.shouldShowRequestPermissionRationale(this, permission) && !androidRationalEnabled) {
            // Asked and refused before: a silent request does not ask again.
            permissionAnswered(permission, false)
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(permission), LOCATION_REQUEST)
        }
    }

    private fun requestPush() {
        // Marked as acknowledged before the opt-in answers. Only registration success or error
        // resumes the queue; the two settings callbacks do nothing here.
        BetterC2DMManager.HAS_ACKED = true
        BetterC2DMManager.optIn(true, object : BetterC2DMManager.RegistrationListener {
            override fun onRegistrationSuccess(code: BetterC2DMManager.C2DMCode?) = pushAnswered(true)
            override fun onRegistrationError(code: BetterC2DMManager.C2DMCode?) = pushAnswered(false)
            override fun onSettingsUpdateSuccess() {}
            override fun onSettingsUpdateError() {}
        })
    }

    private fun pushAnswered(granted: Boolean) {
        // runOnUiThread runs at once on the UI thread and posts otherwise, so the next action,
        // which may show a fragment or a prompt, runs there.
        runOnUiThread {
            notifyResolver(granted)
            runNextAction()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only answers to this activity's location request resume the queue.
        if (requestCode != LOCATION_REQUEST) return
        // An empty result, which Android gives when the request is interrupted, counts as denied;
        // only the first permission's result is read.
        val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        permissionAnswered(permissions.firstOrNull() ?: Manifest.permission.ACCESS_FINE_LOCATION, granted)
    }

    /**
     * Broadcasts the answer on RxBus, answers the pending resolver listener, then resumes the
     * queue.
     */
    private fun permissionAnswered(permission: String, granted: Boolean) {
        RxBus.getInstance().post(PermissionGrantedEvent(permission, granted))
        notifyResolver(granted)
        runNextAction()
    }

    private fun notifyResolver(granted: Boolean) {
        // The listener is cleared before it is called, so each one hears a single answer, even
        // when a later prompt in the same queue is answered too.
        val listener = ycResolverStateListener ?: return
        ycResolverStateListener = null
        if (granted) listener.onSuccess() else listener.onFailure()
    }

    private fun finishOnboarding() {
        manager?.viewedVersion(this)
        manager?.markAllAsViewed(this)
        // The links are copied and the static list cleared before finishing, so a later run starts
        // empty. They are resolved after finish(), with this activity as context.
        val actions = ArrayList(postOnboardingActions)
        postOnboardingActions.clear()
        setResult(RESULT_OK, intent)
        finish()
        for (action in actions) {
            YCUrlResolver.get().resolveUrl(YCUrl(action), this)
        }
    }

    override fun getAnalyticsMajorString(): String = "ONBOARDING"

    companion object {
        /**
         * Matched in onRequestPermissionsResult to tell this prompt's answer apart from other
         * requests.
         */
        private const val LOCATION_REQUEST = 1004

        /** Set once a web page drives the onboarding through OnboardingWebInterface. */
        @JvmStatic
        var isWebOnboarding = false

        /**
         * Companion state outlives any one activity, so these flags, the listener and the link
         * list keep their values for later runs until they are set again.
         */
        private var permissionSilent = false
        private var androidRationalEnabled = false
        private var ycResolverStateListener: YCUrlResolver.YCResolverStateListener? = null
        private val postOnboardingActions = ArrayList<String>()

        @JvmStatic
        fun setPermissionSilent(silent: Boolean) {
            permissionSilent = silent
        }

        @JvmStatic
        fun setAndroidRationalEnabled(enabled: Boolean) {
            androidRationalEnabled = enabled
        }

        @JvmStatic
        fun setYcResolverStateListener(listener: YCUrlResolver.YCResolverStateListener?) {
            ycResolverStateListener = listener
        }

        /** A yc link to open once onboarding has closed. */
        @JvmStatic
        fun addPostOnboardingAction(action: String) {
            postOnboardingActions.add(action)
        }
    }
}
