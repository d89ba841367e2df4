package com.dranotix.tickets.util

import android.view.View

/**
 * Paints a header-area view (toolbar, page navigation bar) with the branding header color.
 */
fun setTicketsBrandingColor(view: View) {
    view.setBackgroundColor(TMTicketsBrandingColor.getHeaderColor(view.context))
}
