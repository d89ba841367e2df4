/*
 * Wraps a string map in a page view named from one key, or an empty name when the key is absent.
 */
package com.dranotix.purchase.internal.ui.checkout.mapper

import com.dranotix.purchase.entity.UALPageView

class UALPageViewMapper {

    fun fromMap(pageView: Map<String, String>): UALPageView {
        return UALPageView(pageView["page.pageInfo.pageName"] ?: "", pageView)
    }
}
