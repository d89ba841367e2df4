package com.belravel.nba.mobile.home.fragment

import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.util.YCUrl
import com.belravel.nba.mobile.home.cards.ModalCardsFragmentHost
import com.belravel.nba.mobileapp.R

/**
 * CardsBottomSheetFragment is the fragment that manages
 * UI for the CardList Fragment inside of a Modal bottom sheet
 */
class CardsBottomSheetFragment :
    BottomSheetDialogFragment(),
    ModalCardsFragmentHost,
    ModalCallBack {

    private lateinit var titleView: FontTextView
    private lateinit var roundedTop: View
    private var title: String = ""
    private var dismissOnNavigation = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.modal_cards_list, container, false)
        titleView = view.findViewById(R.id.modal_title)
        roundedTop = view.findViewById(R.id.modal_header)
        // toString() on a null string yields "null", so a missing title arrives as non-empty and
        // would show a titlebar reading "null".
        title = arguments?.getString(KEY_TITLE).toString()
        dismissOnNavigation = arguments?.getBoolean(KEY_DISMISS_ON_NAVIGATION, false) ?: false
        return view
    }

    override fun onStart() {
        super.onStart()
        titleView.text = title
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    /**
     * The card list is attached as a child fragment here, inside the dialog setup, so it is placed
     * into the sheet's container before the sheet is shown.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        childFragmentManager.beginTransaction().replace(
            R.id.modal_container,
            CardListFragment.newInstance(
                loadingPath = arguments?.getString(KEY_LOADING_PATH),
                ycurl = arguments?.getSerializable(KEY_YCURL) as? YCUrl,
                analyticsMajor = arguments?.getString(KEY_ANALYTICS_MAJOR),
                analyticsMinor = arguments?.getString(KEY_ANALYTICS_MINOR)
            )
        ).commit()
    }

    /**
     * With dismissOnNavigation set, anything that pauses the sheet, such as a screen opened on
     * top, closes it rather than leaving it behind.
     */
    override fun onPause() {
        super.onPause()
        if (dismissOnNavigation) {
            dismiss()
        }
    }

    /**
     * If this is true, the modal bottom sheet is dismissed when it is paused, e.g. when
     * a new view is shown on top of it.
     */
    override fun getDismissOnNavigation(): Boolean = dismissOnNavigation

    override fun applyModalSheetStyle(
        titleBackgroundColor: Int,
        titleTextColor: Int,
        cardBackgroundColor: Int,
        showTitlebar: Boolean
    ) {
        // Assumes the header background is a GradientDrawable; any other drawable type makes this
        // cast throw.
        val roundedDrawable = roundedTop.background as GradientDrawable
        // The header starts in the card colour so that, with the titlebar hidden, the rounded top
        // blends into the cards below.
        roundedDrawable.setColor(cardBackgroundColor)
        // An empty title hides the titlebar even when the style asks to show it.
        if (showTitlebar && title.isNotEmpty()) {
            titleView.text = title
            titleView.show()
            roundedDrawable.setColor(titleBackgroundColor)
            titleView.setBackgroundColor(titleBackgroundColor)
            titleView.setTextColor(titleTextColor)
        } else {
            titleView.hide()
        }
    }

    override fun setModalTitle(title: String?) {
        // Not implemented: this sheet shows the title from its own arguments.
    }

    /**
     * The argument keys are private, so newInstance is the only way to fill the bundle this
     * fragment reads back.
     */
    companion object {
        const val FRAGMENT_TAG = "CardsBottomSheet"
        private const val KEY_ANALYTICS_MAJOR = "cardlist_analytics_major"
        private const val KEY_ANALYTICS_MINOR = "cardlist_analytics_minor"
        private const val KEY_DISMISS_ON_NAVIGATION = "cardlist_dismiss_on_navigation"
        private const val KEY_LOADING_PATH = "cardlist_loading_path"
        private const val KEY_TITLE = "cardlist_title"
        private const val KEY_YCURL = "cardlist_ycurl"

        /**
         * Use this to instantiate a new fragment to show your cardlist inside of a bottom sheet dialog.
         *
         * @param path The path to the loading plist that contains your list of cards.
         * @param cardsFeatureYcUrl The YCUrl passed on to the CardListFragment.
         * @param title The Card List Bottom Sheet Title. Passing an empty string will hide the titlebar.
         * @param dismissOnNavigation If this is true, the modal bottom sheet is dismissed when it is
         *      paused, e.g. when a new view is shown on top of it. Default is false.
         * @param dismissibleBottomSheet Whether the BottomSheet Dialog can be cancelled by the user.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            path: String?,
            cardsFeatureYcUrl: YCUrl,
            analyticsMajor: String? = "",
            analyticsMinor: String? = "",
            title: String? = "",
            dismissOnNavigation: Boolean = false,
            dismissibleBottomSheet: Boolean
        ): BottomSheetDialogFragment {
            // Everything is stored in arguments, not fields, so the values survive the fragment
            // being recreated by the system.
            return CardsBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_ANALYTICS_MAJOR, analyticsMajor)
                    putString(KEY_ANALYTICS_MINOR, analyticsMinor)
                    putString(KEY_LOADING_PATH, path)
                    putBoolean(KEY_DISMISS_ON_NAVIGATION, dismissOnNavigation)
                    putSerializable(KEY_YCURL, cardsFeatureYcUrl)
                    putString(KEY_TITLE, title)
                }
                // isCancelable set to false blocks back-press and outside-touch dismissal;
                // dismissOnNavigation still closes the sheet on pause.
                isCancelable = dismissibleBottomSheet
            }
        }
    }
}
