/*
 * For TOAST URLs, shows the title parameter as a long black-on-white Snackbar and returns no
 * Intent. The companion offers the same display to code that calls it directly, optionally
 * attached to a dialog view. In both paths nothing is shown unless the context is a menu activity
 * whose side root view exists.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View

import com.google.android.material.snackbar.Snackbar
import com.belravel.common.android.ui.menu.YinzMenuActivity
import com.belravel.common.android.util.AbstractYcUrlResolver
import com.belravel.common.android.util.YCUrl

class SnackbarResolver : AbstractYcUrlResolver() {
    override fun resolve(ycUrl: YCUrl, context: Context): Intent? {
        parseYCUrl(ycUrl)
        if (context is YinzMenuActivity) {
            // The side root is checked first so that Snackbar.make is never handed a missing view.
            if (context.findViewById<View>(YinzMenuActivity.RESOURCE_SIDE_ROOT) != null) {
                val snackbar = Snackbar.make(context, context.findViewById(YinzMenuActivity.RESOURCE_SIDE_ROOT), ycUrl.getQueryParameter("title"), Snackbar.LENGTH_LONG)
                snackbar.setTextColor(Color.BLACK)
                snackbar.setBackgroundTint(Color.WHITE)
                snackbar.show()
            }

        }
        return null
    }

    override fun getFeatures(): Array<String> {
        return arrayOf("TOAST")
    }

    companion object {
        @JvmStatic
        fun showSnackbar(title: String, context: Context?, dialog: View? = null) {
            if (context is YinzMenuActivity) {
                if (context.findViewById<View>(YinzMenuActivity.RESOURCE_SIDE_ROOT) != null) {
                    // With a dialog view, the Snackbar attaches to that view's hierarchy and
                    // appears over the dialog. The menu activity check above still applies in this
                    // case.
                    val snackbar = if (dialog == null)
                        Snackbar.make(context, context.findViewById(YinzMenuActivity.RESOURCE_SIDE_ROOT), title, Snackbar.LENGTH_LONG) else
                        Snackbar.make(dialog, title, Snackbar.LENGTH_LONG)
                    snackbar.setTextColor(Color.BLACK)
                    snackbar.setBackgroundTint(Color.WHITE)
                    snackbar.show()
                }
            }
        }
    }
}
