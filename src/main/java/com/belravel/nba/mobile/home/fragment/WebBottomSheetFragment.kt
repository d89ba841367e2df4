package com.belravel.nba.mobile.home.fragment

import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.util.YCUrl
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

/**
 * A UI that displays the content of a url in a bottom sheet. Simply construct this fragment with an arg bundle with:
 *      -   KEY_TITLE: An optional title to use if the inner fragment does not set the title
 *      -   KEY_DISMISS_ON_NAVIGATION: A boolean that when true instructs the feature to dismiss itself when it is paused
 *      -   KEY_YCURL: The YCUrl that identifies the content to display
 */
class WebBottomSheetFragment : BottomSheetDialogFragment(), ModalCallBack {

    // The popup title as defined at the time this modal list was created.
    private var title: String = ""

    // The title TextView itself
    private lateinit var titleView: TextView

    // The header view at the top of the modal sheet
    private lateinit var roundedTop: View

    // True when the showing fragment has indicated that pushing
    // to a new fragment should automatically close the modal
    // window (ensures a detail fragment is displayed without also
    // occluding the modal list)
    private var dismissOnNavigation: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val myView = inflater.inflate(R.layout.modal_cards_list, container, false)
        titleView = myView.findViewById<TextView>(R.id.modal_title)
        roundedTop = myView.findViewById<View>(R.id.modal_header)

        // A missing title yields the literal string "null", which is non-empty, so applyTitle
        // would show the word "null" instead of hiding the title view.
        title = arguments?.getString(KEY_TITLE).toString()
        // A null arguments bundle folds to false, so the sheet stays open on pause by default.
        dismissOnNavigation = arguments?.getBoolean(KEY_DISMISS_ON_NAVIGATION, false) == true

        return myView
    }

    override fun onStart() {
        super.onStart()
        titleView.text = title
        // Runs on every start, so a title set earlier through setModalTitle is applied again after
        // the sheet restarts.
        applyTitle()
    }
    
    //Overriding this method allows us to apply our own style for the modal webpage
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    /**
     * Constructs the core UI aspects of this view; the fragment resolved from the
     * YCUrl is placed within the modal_container element
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // Unlike the card popup, no tag is given, so this inner fragment cannot be found by
        // FRAGMENT_TAG.
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.modal_container, YCUrlResolver.get().resolveUrlFragment(
                    arguments?.getSerializable(KEY_YCURL) as? YCUrl, requireContext()
                )
            )
            .commit()
    }

    /**
     * If so configured, this dismisses the bottom sheet
     * when it is paused.
     */
    override fun onPause() {
        super.onPause()
        // Any pause closes the sheet when the flag is set, including moving the app to the
        // background.
        if (dismissOnNavigation) {
            dismiss()
        }
    }

    // Implementation of interface callbacks

    /**
     * Returns the dismiss on navigation value
     */
    override fun getDismissOnNavigation(): Boolean {
        return dismissOnNavigation
    }

    /**
     * Overrides the current title with the new title, if one is given
     */
    override fun setModalTitle(mTitle: String?) {
        // A null title leaves the current one in place; an empty string clears it and hides the
        // title view.
        if (mTitle != null) {
            this.title = mTitle
            // Calling this before onCreateView would fail, since applyTitle reads the lateinit
            // views.
            applyTitle()
        }
    }
    
    /**
     * Apply title to header area of modal, or hide the title view if no title
     */
    private fun applyTitle() {
        (roundedTop.background as GradientDrawable).setColor(
            ContextCompat.getColor(requireContext(), R.color.team_primary)
        )
        // Only an empty title hides the view; a whitespace-only title is still shown.
        if (title.isNotEmpty()) {
            titleView.text = title
            titleView.show()
            titleView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.team_primary))
            titleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.team_secondary))
        } else {
            titleView.hide()
        }
    }

    companion object {
        // Tag name for this bottom sheet fragment.
        @JvmField
        val FRAGMENT_TAG: String = "WebBottomSheet"

        /**
         * The analytics and loading-path values are stored but never read back by this fragment.
         */
        private const val KEY_ANALYTICS_MAJOR: String = "modal_web_analytics_major"
        private const val KEY_ANALYTICS_MINOR: String = "modal_web_analytics_minor"
        private const val KEY_TITLE: String = "modal_web_title"
        private const val KEY_LOADING_PATH: String = "modal_web_loading_path"
        private const val KEY_DISMISS_ON_NAVIGATION = "modal_web_dismiss_on_navigation"
        private const val KEY_YCURL = "modal_web_ycurl"

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            path: String?,
            featureYcUrl: YCUrl,
            analyticsMajor: String? = "",
            analyticsMinor: String? = "",
            title: String? = "",
            dismissOnNavigation: Boolean = false
        ): BottomSheetDialogFragment {

            val fragment = WebBottomSheetFragment()

            val args = Bundle()
            args.run {
                putString(KEY_ANALYTICS_MAJOR, analyticsMajor)
                putString(KEY_ANALYTICS_MINOR, analyticsMinor)
                putString(KEY_LOADING_PATH, path)
                putBoolean(KEY_DISMISS_ON_NAVIGATION, dismissOnNavigation)
                putSerializable(KEY_YCURL, featureYcUrl)
                putString(KEY_TITLE, title)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
