/*
 * Drives the terms screen. start() shows either the stored text, when isArchticsOnly and that text
 * is non-empty, or text fetched by the model. A fetched response is kept so acceptTerms can send
 * its version. Accepting, declining and any load or accept failure all dismiss the view. Failures
 * are reported through onTermsRejected, just like a decline.
 */
package com.dranotix.tickets.entrance

import androidx.core.util.Consumer
import com.dranotix.tickets.base.BasePresenter
import com.dranotix.tickets.entrance.TermsOfUseModel.TermsOfUseTextResponse
import com.dranotix.tickets.login.ConfigManager

class TermsOfUsePresenter(
    private val mModel: TermsOfUseModel,
    private val mConfigManager: ConfigManager
) : BasePresenter<TermsOfUseContract.View>(), TermsOfUseContract.Presenter {
    /**
     * This is set only by a successful fetch. It stays null on the stored-text path.
     */
    private var textResponse: TermsOfUseTextResponse? = null

    private val isArchticsOnly: Boolean
        get() = mConfigManager.isArchticsOnly

    override fun start() {
        if (view != null) view?.setLoading(true)

        // The network fetch is skipped only when isArchticsOnly and the stored text is non-null
        // and non-empty. In every other case it runs.
        if (isArchticsOnly) {
            val termsOfUse: String? = mModel.getTermsOfUse()
            if (!termsOfUse.isNullOrEmpty()) {
                onTextLoaded(mModel.getTermsOfUse())
                return
            }
        }

        mModel.loadTermsOfUse(
            Consumer { response: TermsOfUseTextResponse ->
                if (response.error != null) {
                    onError()
                } else {
                    onTextLoaded(response)
                }
            }
        )
    }

    override fun acceptTerms() {
        // Example: isArchticsOnly with an empty stored version and a fetched version of null sends
        // "". So does the stored-text path with no stored version, because textResponse is still
        // null.
        val version = if (isArchticsOnly && !mModel.getTermsOfUseVersion().isNullOrEmpty()) {
            mModel.getTermsOfUseVersion()
        } else {
            this.textResponse?.version ?: ""
        }

        mModel.acceptTermsOfUse(
            version,
            Consumer { error: String? ->
                if (error != null) {
                    onError()
                } else {
                    onTermsAcceptedSuccessfully()
                }
            }
        )
    }

    override fun declineTerms() {
        onTermsDeclined()
    }

    private fun onTextLoaded(termsOfUse: String?) {
        view?.setLoading(false)
        view?.showTermsText(termsOfUse.orEmpty())
    }

    private fun onTextLoaded(response: TermsOfUseTextResponse) {
        this.textResponse = response
        view?.setLoading(false)
        view?.showTermsText(response.text)
    }

    private fun onTermsAcceptedSuccessfully() {
        view?.onTermsAccepted()
        view?.dismissView()
    }

    private fun onTermsDeclined() {
        view?.onTermsRejected()
        view?.dismissView()
    }

    private fun onError() {
        view?.setLoading(false)
        view?.onTermsRejected()
        view?.dismissView()
    }
}
