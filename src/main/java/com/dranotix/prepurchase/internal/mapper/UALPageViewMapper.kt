package com.dranotix.prepurchase.internal.mapper

import com.github.wnameless.json.flattener.JsonFlattener
import com.dranotix.prepurchase.discovery.entity.UALPageView

class UALPageViewMapper {
    /**
     * Flattens the page's JSON into dotted keys, e.g. "page.pageInfo.pageName".
     */
    fun jsonStringToMap(json: String): Map<String, Any?> = JsonFlattener.flattenAsMap(json)

    /**
     * A missing page name becomes an empty string; the whole map is kept as the payload.
     */
    fun fromMap(pageView: Map<String, String>): UALPageView =
        UALPageView(pageView["page.pageInfo.pageName"] ?: "", pageView)
}
