/*
 * Sorts strings with String.compareTo, which is case-sensitive, so "Zed" precedes "adam".
 */
package com.belravel.nba.mobile.home.recycler.fragment

// Orders names alphabetically.
internal object SelectTopCategoryListDialogFragmentSetupItemsClosure3x1 : (String, String) -> Int {
    override fun invoke(o1: String, o2: String): Int = o1.compareTo(o2)
}
