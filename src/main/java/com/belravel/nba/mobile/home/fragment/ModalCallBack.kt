package com.belravel.nba.mobile.home.fragment

/**
 * Implemented by modal sheets so that web pages and resolvers opened from them can set the title
 * and learn whether the sheet closes when the app navigates away.
 */
interface ModalCallBack {
    fun setModalTitle(title: String?)

    fun getDismissOnNavigation(): Boolean
}
