package com.belravel.nba.mobile.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.belravel.common.android.model.DynamicTitleBarData
import com.belravel.common.android.util.YCUrl
import com.belravel.nba.mobile.home.cards.CardListFragmentHost
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.fragment.CardListFragment
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

/**
 * A screen showing one card list (a yc:// card feature opened outside the home tabs). The title
 * bar takes the list's colours; permission answers go to the listener a card registered.
 */
class CardListActivity : AppCompatActivity(), CardListFragmentHost {

    private var resolverStateListener: YCUrlResolver.YCResolverStateListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.card_list_activity)
        title = intent.getStringExtra(EXTRA_TITLE) ?: ""
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it under FRAGMENT_TAG, and replacing it would discard that restored state.
        if (savedInstanceState == null) {
            // A YCUrl is built only when the extra is present; otherwise the fragment gets null.
            val ycUrl = intent.getStringExtra(EXTRA_YCURL)?.let { YCUrl(it) }
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.rootView,
                    CardListFragment.newInstance(
                        intent.getStringExtra(EXTRA_PATH), ycUrl,
                        intent.getStringExtra(EXTRA_MAJOR), intent.getStringExtra(EXTRA_MINOR)
                    ),
                    FRAGMENT_TAG
                )
                .commit()
        }
    }

    fun setYCResolverStateListener(listener: YCUrlResolver.YCResolverStateListener?) {
        resolverStateListener = listener
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any request code land here; with no registered listener nothing more
        // happens.
        val listener = resolverStateListener ?: return
        // Cleared before the callback, so each registration gets one answer.
        resolverStateListener = null
        // Success needs at least one result and every one granted; an empty array, as for a
        // cancelled request, counts as failure.
        if (grantResults.isNotEmpty() && grantResults.all { it == android.content.pm.PackageManager.PERMISSION_GRANTED }) listener.onSuccess()
        else listener.onFailure()
    }

    override fun applyTitlebarStyling(backgroundColor: Int, tintColor: Int, showTitlebar: Boolean, data: DynamicTitleBarData?, style: Style?) {
        supportActionBar?.let { bar ->
            if (showTitlebar) bar.show() else bar.hide()
            bar.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(backgroundColor))
        }
        // The style's background colour goes on the root view only when a style is given;
        // otherwise the root keeps its colour.
        window?.decorView?.findViewById<View>(R.id.rootView)?.let { root ->
            style?.let { root.setBackgroundColor(it.getBackgroundColor(this)) }
        }
    }

    companion object {
        const val EXTRA_PATH = "card list path"
        const val EXTRA_TITLE = "card list title"
        const val EXTRA_YCURL = "card list ycurl"
        const val EXTRA_MAJOR = "card list analytics major"
        const val EXTRA_MINOR = "card list analytics minor"
        private const val FRAGMENT_TAG = "CardListActivity.cards"

        /**
         * JvmOverloads gives Java callers overloads that leave out trailing arguments; left-out
         * values are stored as null extras.
         */
        @JvmStatic
        @JvmOverloads
        fun getIntent(context: Context, path: String?, title: String? = null, ycUrl: String? = null, major: String? = null, minor: String? = null): Intent =
            Intent(context, CardListActivity::class.java)
                .putExtra(EXTRA_PATH, path)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_YCURL, ycUrl)
                .putExtra(EXTRA_MAJOR, major)
                .putExtra(EXTRA_MINOR, minor)
    }
}
