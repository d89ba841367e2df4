/*
 * Base activity that swaps in a localized context before anything else runs, then styles an
 * optional toolbar and the status bar when it is created. Subclasses supply the toolbar. When it
 * is not null, onCreate colours its background with the header colour and its title with the theme
 * colour, sets a close icon chosen by theme, and installs it as the support action bar.
 */
package com.dranotix.tickets.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.MaterialToolbar
import com.dranotix.tickets.R
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.LocaleHelper
import com.dranotix.tickets.util.TMTicketsBrandingColor
import com.dranotix.tickets.util.TMTicketsTheme
import com.dranotix.tickets.util.TMTicketsThemeUtil

abstract class TmxBaseActivity : AppCompatActivity() {

    companion object {
        init {
            // Runs once when the companion is first loaded, enabling AppCompat vector drawables
            // from resources for every subclass.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    override fun attachBaseContext(context: Context) {
        // Super receives the localized context when one is available.
        super.attachBaseContext(LocaleHelper.getLocalizedContextIfAvailable(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null toolbar skips all toolbar styling, but the status bar colour is still applied.
        toolbar?.let { setupToolbar(it) }
        CommonUtils.changeStatusBarColor(window, this)
    }

    /**
     * Control toolbar theme with [getToolbar]
     */
    protected abstract val toolbar: MaterialToolbar?

    private fun setupToolbar(toolbar: MaterialToolbar) {
        val toolbarColor = TMTicketsThemeUtil.getTheme(toolbar.context).color
        val headerColor = TMTicketsBrandingColor.getHeaderColor(toolbar.context)
        // The dark theme gets the black close icon; every other theme gets the white one.
        val icCancel =
            if (TMTicketsThemeUtil.getTheme(toolbar.context) == TMTicketsTheme.DARK) R.drawable.tickets_ic_cancel_black
            else R.drawable.tickets_ic_cancel_white

        //setup header color
        toolbar.setBackgroundColor(headerColor)

        // setup title text color
        toolbar.setTitleTextColor(toolbarColor)

        // setup close icon
        val closeIconDrawable = ContextCompat.getDrawable(toolbar.context, icCancel)
        toolbar.navigationIcon = closeIconDrawable

        setSupportActionBar(this.toolbar)
    }

}
