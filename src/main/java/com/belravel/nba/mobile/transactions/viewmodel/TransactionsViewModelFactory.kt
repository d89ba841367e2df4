/*
 * Builds the transactions view model for a ViewModelProvider, giving it a repository created from
 * the same Application that the view model receives.
 */
package com.belravel.nba.mobile.transactions.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.belravel.nba.mobile.transactions.repository.RedesignTransactionsRepository

class TransactionsViewModelFactory(private val application: Application) : ViewModelProvider.Factory{
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of the view model, such as
        // ViewModel itself; any unrelated class throws.
        if (modelClass.isAssignableFrom(RedesignTransactionsViewModel::class.java)){
            return RedesignTransactionsViewModel(
                RedesignTransactionsRepository(application),application) as T
        } else{
            throw IllegalArgumentException("Unknown class name")
        }
    }
}
