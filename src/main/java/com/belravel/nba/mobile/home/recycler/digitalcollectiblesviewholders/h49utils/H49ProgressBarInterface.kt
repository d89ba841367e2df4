package com.belravel.nba.mobile.home.recycler.digitalcollectiblesviewholders.h49utils

/**
 * Shows and hides the progress bar of a commemorative ticket card while content uploads.
 */
interface H49ProgressBarInterface {
    fun showProgressBar()

    fun hideProgressBar()
}
