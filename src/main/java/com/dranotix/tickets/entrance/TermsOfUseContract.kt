/*
 * Pairs the terms-of-use screen's view, which shows text, loading state and the outcome, with the
 * presenter that drives loading and the accept or decline choice.
 */
package com.dranotix.tickets.entrance

interface TermsOfUseContract {
    interface View {
        fun setLoading(isLoading: Boolean)
        fun showTermsText(text: String)
        fun dismissView()
        fun onTermsAccepted()
        fun onTermsRejected()
    }

    interface Presenter {
        fun start()
        fun acceptTerms()
        fun declineTerms()
    }
}
