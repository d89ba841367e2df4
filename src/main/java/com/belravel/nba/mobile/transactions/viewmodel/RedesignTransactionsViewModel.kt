/*
 * Exposes transaction data, a loading flag and inline ads to observers as read-only LiveData
 * backed by private mutable fields. Each transactions fetch runs in a coroutine: it raises the
 * spinner flag, posts whatever the repository returns, then lowers the flag. The latest and season
 * fetches share one data stream, so whichever finishes last decides what observers see. Ads come
 * from an Rx stream on the repository, subscribed on the io scheduler and delivered on the main
 * thread.
 */
package com.belravel.nba.mobile.transactions.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belravel.common.android.ads.AdsData
import com.belravel.common.android.util.DLog
import com.belravel.nba.mobile.transactions.data.TransactionData
import com.belravel.nba.mobile.transactions.repository.RedesignTransactionsRepository

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class RedesignTransactionsViewModel(private val transactionsRepository: RedesignTransactionsRepository,
                                    application: Application
                                    )
    :AndroidViewModel(application){

    private val _spinnerAction = MutableLiveData<Boolean>()
    val spinnerAction: LiveData<Boolean>
        get() = _spinnerAction

    private val _transactionsData = MutableLiveData<TransactionData?>()
    val transactionsData: LiveData<TransactionData?>
        get() = _transactionsData

    private val _inlineAdsLiveData = MutableLiveData<AdsData.InlineAds>()
    val inlineAdsData: LiveData<AdsData.InlineAds>
        get() = _inlineAdsLiveData


    private val TAG = "Redesign Transactions"

    fun fetchLatestTransactionsData(){
        GlobalScope.launch {
            _spinnerAction.postValue(true)
            // postValue is used because a GlobalScope coroutine does not run on the main thread. A
            // null result is posted as is, since the stream type is nullable.
            _transactionsData.postValue(transactionsRepository.fetchLatestTransactionsData())
            // The flag is lowered only after the result is posted; if the repository call throws,
            // this line is not reached and the flag stays true.
            _spinnerAction.postValue(false)
        }
    }

    fun fetchSeasonTransactionsData(year: String){
        GlobalScope.launch {
            _spinnerAction.postValue(true)
            _transactionsData.postValue(transactionsRepository.fetchSeasonTransactionsData(year))
            _spinnerAction.postValue(false)
        }
    }

    fun fetchInlineAdsData(major: String, minor: String) {
        transactionsRepository.fetchInlineAdsData(major,minor)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                            _inlineAdsLiveData.postValue(it)
                },
                {
                    // Errors are only logged, so the ads LiveData keeps whatever value it held
                    // before.
                    DLog.v(TAG,"Error fetching Inline Ads data")
                }
            )
    }
}
