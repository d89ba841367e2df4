/*
 * Hosts an NBAHomeFragment for the waistband path in the extras, placed straight into the
 * activity's content view with no layout of its own. Like CardListActivity it holds one permission
 * listener, which setYCResolverStateListener registers and the next permission result uses up.
 */
package com.belravel.nba.mobile.home

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belravel.nba.mobile.home.fragment.NBAHomeFragment
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver

/**
 * A screen of card tabs (a waistband of card lists and other pages) opened outside the home.
 */
class CardsTabsActivity : AppCompatActivity() {

    private var resolverStateListener: YCUrlResolver.YCResolverStateListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing title extra gives an empty title.
        title = intent.getStringExtra(EXTRA_TITLE) ?: ""
        // Added only on first creation; after recreation the restored fragment is kept with its
        // state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, NBAHomeFragment.newInstance(intent.getStringExtra(EXTRA_PATH)), FRAGMENT_TAG)
                .commit()
        }
    }

    fun setYCResolverStateListener(listener: YCUrlResolver.YCResolverStateListener?) {
        resolverStateListener = listener
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Cleared before calling back, so one registration gets one answer; success needs a
        // non-empty result array with every permission granted.
        val listener = resolverStateListener ?: return
        resolverStateListener = null
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) listener.onSuccess()
        else listener.onFailure()
    }

    companion object {
        const val EXTRA_PATH = "cards tabs path"
        const val EXTRA_TITLE = "cards tabs title"
        private const val FRAGMENT_TAG = "CardsTabsActivity.tabs"

        @JvmStatic
        fun getIntent(context: Context, waistbandPath: String?, title: String?): Intent =
            Intent(context, CardsTabsActivity::class.java)
                .putExtra(EXTRA_PATH, waistbandPath)
                .putExtra(EXTRA_TITLE, title)
    }
}
