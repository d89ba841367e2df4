/*
 * Shows the terms of use in a non-cancelable dialog backed by a lazily built presenter, model and
 * network API. onViewCreated wires the two buttons, hands the view to the presenter and then
 * starts it. The presenter calls back through the View methods to toggle loading, render the HTML
 * text, report the outcome and dismiss. Outcomes go to an optional listener set by the host, and a
 * process-wide justAccepted flag records acceptance until it is cleared.
 */
package com.dranotix.tickets.entrance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dranotix.tickets.databinding.TicketsFragmentTermsAndConditionsBinding
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.network.TmxNetworkRequestQueue

class TermsOfUseDialogFragment : DialogFragment(), TermsOfUseContract.View {
    private var mListener: TermsOfUseListener? = null

    /**
     * Built on first access, which happens in onViewCreated, so the fragment must be attached to
     * an activity by then; a null ConfigManager instance throws here.
     */
    private val mPresenter by lazy {
        TermsOfUsePresenter(
                TermsOfUseModel(TermsOfUseApi(requireActivity(),
                        TmxNetworkRequestQueue.getInstance(requireActivity())),
                        UserInfoManager.getInstance(requireContext())),
                ConfigManager.getInstance(requireContext())!!
        )
    }

    private lateinit var binding: TicketsFragmentTermsAndConditionsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TicketsFragmentTermsAndConditionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ticketsAgreeBtn.setOnClickListener {
            // The presenter tells the listener and closes the dialog once the server has answered;
            // a failed request counts as a rejection.
            mPresenter.acceptTerms()
        }
        // Declining does not wait for the presenter: the listener is told and the dialog closes
        // right away.
        binding.ticketsDisagreeBtn.setOnClickListener {
            mPresenter.declineTerms()
            mListener?.onTermsRejected()
            dismiss()
        }

        // setView must come before start so the presenter has a view to call once loading begins.
        mPresenter.setView(this)
        mPresenter.start()

        // With isCancelable false the back button cannot close the dialog, so it ends only through
        // the buttons or dismissView.
        isCancelable = false
    }

    override fun setLoading(isLoading: Boolean) {
        // While loading, the progress bar replaces the web view and both buttons are disabled, so
        // no choice can be made before the text appears.
        binding.ticketsTermsProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.ticketsTermsTextWV.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.ticketsAgreeBtn.isEnabled = !isLoading
        binding.ticketsDisagreeBtn.isEnabled = !isLoading
    }

    override fun showTermsText(text: String) {
        // The text is rendered as HTML in UTF-8 with an empty base URL and an empty history URL.
        binding.ticketsTermsTextWV.loadDataWithBaseURL("", text, MIME_TYPE, ENCODING, "")
    }

    override fun dismissView() {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the listener here means callbacks arriving after the view is gone reach no
        // host.
        mListener = null
    }

    override fun onStart() {
        super.onStart()

        // Touching outside the dialog does not close it either.
        if (dialog != null) {
            dialog?.setCanceledOnTouchOutside(false)
        }
    }

    fun setListener(listener: TermsOfUseListener?) {
        mListener = listener
    }

    override fun onTermsAccepted() {
        // Set once the server has accepted; it stays set until clearJustAcceptedFlag is called.
        justAccepted = true
        mListener?.onTermsAccepted()
    }

    override fun onTermsRejected() {
        mListener?.onTermsRejected()
    }

    interface TermsOfUseListener {
        fun onTermsAccepted()
        fun onTermsRejected()
    }

    companion object {
        private const val MIME_TYPE = "text/html"
        private const val ENCODING = "UTF-8"
        /**
         * Kept in the companion object, so it is shared by all instances and outlives the dialog.
         */
        var justAccepted = false

        fun clearJustAcceptedFlag() {
            justAccepted = false
        }

        fun newInstance(): TermsOfUseDialogFragment {
            return TermsOfUseDialogFragment()
        }
    }
}
