/*
 * Ascending-id comparator function for lists of TopCategoriesCardItem.
 */
package com.belravel.nba.mobile.home.recycler.fragment

import com.belravel.nba.mobile.home.data.TopCategoriesCardItem

// Orders top category items by their id.
internal object TopCategoriesDialogFragmentOnViewCreatedClosure4x1 : (TopCategoriesCardItem, TopCategoriesCardItem) -> Int {
    /**
     * The sign follows id's own compareTo: negative puts o1 first, and zero means equal ids.
     */
    override fun invoke(o1: TopCategoriesCardItem, o2: TopCategoriesCardItem): Int = o1.id.compareTo(o2.id)
}
