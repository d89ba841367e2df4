package com.belravel.nba.mobile.home.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.belravel.common.android.model.DynamicTitleBarData
import com.belravel.common.android.ui.DynamicTitlebarInflater
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.menu.YinzMenuActivity
import com.belravel.common.android.util.YCUrl
import com.belravel.nba.mobile.home.cards.CardListFragmentHost
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobileapp.R
import com.belravel.nba.mobileapp.databinding.PopupCardsListBinding

/**
 * A dialog popup that displays a card list. It is constructed with
 * the following arguments:
 *      - cardlist_analytics_major: The major analytics category
 *      - cardlist_analytics_minor: The minor analytics category
 *      - cardlist_loading_path: The path against which to retrieve the data
 *      - cardlist_title: An optional title to display
 *      - cardlist_dismiss_on_navigation: A boolean that when true instructs the feature to dismiss itself when it is paused
 *      - cardlist_ycurl: The YCUrl of the containing screen; this is handed to the CardListFragment
 */
class CardsPopupDialogFragment : DialogFragment(), CardListFragmentHost {

    // The basic view-binding object for this UI.
    private lateinit var popupCardsListBinding: PopupCardsListBinding

    // The popup title as defined at the time this modal list was created.
    private var title: String = ""

    // True when the showing fragment has indicated that pushing
    // to a new fragment should automatically close the modal
    // window (ensures a detail fragment is displayed without also
    // occluding the modal list)
    var dismissOnNavigation: Boolean = false
        private set

    /**
     * Inflates the UI.
     *
     * @return The inflated view; set within the popup cards list binding.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        popupCardsListBinding = PopupCardsListBinding.inflate(inflater, container, false)
        // A missing title argument (or missing arguments) yields the literal string "null" here,
        // not an empty string, so the blank check in onStart does not hide the header in that
        // case.
        title = arguments?.getString(KEY_TITLE).toString()
        // Comparing with true folds a null arguments bundle into false, so the popup stays open on
        // pause unless the flag was explicitly set.
        dismissOnNavigation = arguments?.getBoolean(KEY_DISMISS_ON_NAVIGATION, false) == true
        return popupCardsListBinding.root
    }

    /**
     * Called once the cards popup UI has been created. Assures that
     * the UI shows the title if it has been defined, or if not, hides
     * the area we currently use for the title since the title
     * option is blank or undefined.
     */
    override fun onStart() {
        super.onStart()
        // Hides the whole header container rather than only the title text, so neither a title nor
        // the header background shows when no title was given.
        if (title.isNotBlank()) {
            popupCardsListBinding.popupTitle.text = title
        } else {
            popupCardsListBinding.cardsPopupHeader.hide()
        }
    }

    /**
     * Hides the title heading within the popup fragment.
     */
    private fun hideTitle() {
        popupCardsListBinding.popupTitle.hide()
    }

    /**
     * Shows the title heading within the popup fragment, if the
     * title has been defined and is not empty. Otherwise it hides
     * the title.
     */
    private fun showTitle() {
        // TextUtils.isEmpty treats a whitespace-only title as present, unlike the isNotBlank check
        // in onStart, so a title of spaces is shown here but hides the header there.
        if (TextUtils.isEmpty(title)) {
            hideTitle()
        } else {
            popupCardsListBinding.popupTitle.show()
        }
    }


    /**
     * Overriding this method allows us to supply our own styling for the modal cards list.
     */
    override fun getTheme(): Int {
        // Both popups share this style; changing it also restyles the web bottom sheet.
        return R.style.CustomBottomSheetDialog
    }

    /**
     * Constructs the core UI aspects of this view; the supplied card list is placed
     * within the modal_container element of the view container.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        // The card list is attached here rather than in onCreateView; the transaction is only
        // queued by commit, so the modal_container view inflated in onCreateView exists by the
        // time it runs.
        super.setupDialog(dialog, style)
        // A missing or non-YCUrl serialized value becomes null through the safe cast instead of
        // throwing.
        val fragment = CardListFragment.newInstance(
            arguments?.getString(KEY_LOADING_PATH),
            arguments?.getSerializable(KEY_YCURL) as? YCUrl,
            arguments?.getString(KEY_ANALYTICS_MAJOR),
            arguments?.getString(KEY_ANALYTICS_MINOR)
        )
        // replace, not add, so re-running setup swaps in a new list instead of stacking a second
        // one under the same tag.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.modal_container, fragment, FRAGMENT_TAG)
            .commit()
    }

    /**
     * If so configured, this dismisses the popup cards feature
     * when it is paused.
     */
    override fun onPause() {
        super.onPause()
        // Pausing for any reason, not only navigation, closes the popup when this flag is set,
        // including when the app goes to the background.
        if (dismissOnNavigation) {
            dismiss()
        }
    }

    /**
     * Implementation of the interface callback: uses the supplied style
     * information to style the modal title bar.
     *
     * @see CardListFragmentHost.applyTitlebarStyling
     */
    override fun applyTitlebarStyling(backgroundColor: Int, tintColor: Int, showTitlebar: Boolean, data: DynamicTitleBarData?, style: Style?) {
        if (showTitlebar) {
            if (data != null) {
                // The dynamic title bar carries its own title, so the plain title view is hidden
                // to avoid showing it twice.
                hideTitle()
                // Clears views from any earlier call so repeated styling does not pile up several
                // title bars.
                popupCardsListBinding.cardsPopupHeader.removeAllViews()
                val titlebarInflater = DynamicTitlebarInflater(requireActivity(), data)
                // Passes the title read from arguments, which may be the string "null" when none
                // was supplied.
                titlebarInflater.constructTitlebar(
                    popupCardsListBinding.cardsPopupHeader,
                    title, tintColor, backgroundColor, YinzMenuActivity.RESOURCE_ID_TITLEBAR_DEFAULT_LOGO, null, false, false
                )
                    .let { popupCardsListBinding.cardsPopupHeader.addView(it) }
            } else {
                // Without title bar data, falls back to the plain title view, which stays hidden
                // when the title is empty.
                showTitle()
            }
        } else {
            hideTitle()
        }
    }

    companion object {

        // The underlying card list fragment is constructed with
        // a tag of "CardsPopUpFragment" in its FragmentManager.
        const val FRAGMENT_TAG = "CardsPopUpFragment"

        // Used to support construction of the popup cards
        // fragment, it defines the analytics major category.
        private const val KEY_ANALYTICS_MAJOR: String = "cardlist_analytics_major"

        // Used to support construction of the popup cards
        // fragment, it defines the analytics minor category.
        private const val KEY_ANALYTICS_MINOR: String = "cardlist_analytics_minor"

        // The title for this modal card list, when this arg is
        // present we show a title at the top of the modal.
        private const val KEY_TITLE: String = "cardlist_title"

        // The path from which the card list retrieves data.
        private const val KEY_LOADING_PATH: String = "cardlist_loading_path"

        // YCUrl of the screen that contains the card list.
        private const val KEY_YCURL: String = "cardlist_ycurl"

        // If so configured, this fragment closes itself when
        // paused.
        private const val KEY_DISMISS_ON_NAVIGATION = "cardlist_dismiss_on_navigation"


        // Fraction of the screen width (85%).
        const val SCREEN_WIDTH_MULTIPLIER: Double = 0.85

        /**
         * Factory method that creates, but does not present, a fragment that displays a card list.
         *
         * @param path The path against which the feature is to retrieve its data
         * @param cardsFeatureYcUrl The YCUrl of the containing screen
         * @param analyticsMajor The major analytics category
         * @param analyticsMinor The minor analytics category
         * @param title The optional title to show at the top of the modal list
         * @param dismissOnNavigation When true, the list automatically dismisses itself when paused
         *
         * @return The fragment
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            path: String?,
            cardsFeatureYcUrl: YCUrl,
            analyticsMajor: String? = "",
            analyticsMinor: String? = "",
            title: String? = "",
            dismissOnNavigation: Boolean = false
        ): DialogFragment {

            // Arguments go into a Bundle rather than constructor parameters so the fragment can be
            // recreated by the system with the same configuration.
            val fragment = CardsPopupDialogFragment()

            val args = Bundle()
            args.putString(KEY_ANALYTICS_MAJOR, analyticsMajor)
            args.putString(KEY_ANALYTICS_MINOR, analyticsMinor)
            args.putString(KEY_LOADING_PATH, path)
            args.putBoolean(KEY_DISMISS_ON_NAVIGATION, dismissOnNavigation)
            args.putSerializable(KEY_YCURL, cardsFeatureYcUrl)
            // A null title is stored as null and later read back as the string "null"; the default
            // empty string avoids that.
            args.putString(KEY_TITLE, title)
            fragment.arguments = args
            return fragment
        }

    }

}
