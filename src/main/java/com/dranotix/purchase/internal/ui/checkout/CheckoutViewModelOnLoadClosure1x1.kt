/*
 * Hides the progress bar only while loading is true; a null or false loading value does nothing.
 */
package com.dranotix.purchase.internal.ui.checkout

internal class CheckoutViewModelOnLoadClosure1x1(private val model: CheckoutViewModel) : () -> Unit {
    override fun invoke() {
        if (model.loadingLiveData.value == true) {
            model.showProgressBar(false)
        }
    }
}
