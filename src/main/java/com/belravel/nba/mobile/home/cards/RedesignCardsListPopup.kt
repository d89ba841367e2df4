/*
 * Resolves the host activity from a weak reference on each call and returns silently when it is
 * gone or finishing, so this object does not keep a finished activity alive. Edit popups branch on
 * the card type to one of two dialog fragments. Each gets its untyped item lists narrowed to its
 * element type and the card's style colours resolved against the activity. Message popups build a
 * plain alert dialog on the UI thread.
 */
package com.belravel.nba.mobile.home.cards

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.belravel.nba.mobile.home.data.TopCategoriesCardItem
import com.belravel.nba.mobile.home.recycler.fragment.F6BTopCategoriesDialogFragment
import com.belravel.nba.mobile.home.recycler.fragment.RosterListDialogFragment
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer
import java.lang.ref.WeakReference

/**
 * The pop-ups a card list shows for its cards: the edit dialogs of the category and favourite
 * roster cards, and plain message dialogs (save results, errors).
 */
class RedesignCardsListPopup(activity: FragmentActivity) {

    /**
     * Every method reads this first and does nothing once it has been cleared.
     */
    private val activityRef = WeakReference(activity)

    /**
     * Shows the edit dialog of [type] over the list, styled like the card, letting the user pick
     * among [allItems] with [selectedItems] ticked.
     */
    @Suppress("UNCHECKED_CAST")
    fun showEditCategoriesPopup(
        allItems: List<*>,
        selectedItems: List<*>,
        style: Style,
        cardPosition: Int,
        type: RedesignCardsListPopupType,
        additionalCardData: HashMap<String, String>?,
        internalName: String?
    ) {
        val activity = activityRef.get() ?: return
        // Showing a fragment after its manager has saved state throws IllegalStateException, so
        // the edit dialog is skipped in that case or while the activity finishes.
        if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) return
        // Falls back from "headerTitle" to "title" to an empty string; a map holding only title
        // "Teams" gives "Teams", and a null map gives "".
        val headerTitle = additionalCardData?.get("headerTitle") ?: additionalCardData?.get("title") ?: ""
        when (type) {
            RedesignCardsListPopupType.F6, RedesignCardsListPopupType.F6B, RedesignCardsListPopupType.F65 -> {
                // filterIsInstance silently drops elements of any other type instead of failing a
                // cast, so mismatched items just do not appear in the dialog.
                val all = ArrayList(allItems.filterIsInstance<TopCategoriesCardItem>())
                val selected = ArrayList(selectedItems.filterIsInstance<TopCategoriesCardItem>())
                // The popup type's name is the fragment tag, so an F6B edit dialog is added under
                // the tag "F6B".
                F6BTopCategoriesDialogFragment.newInstance(
                    all, selected,
                    style.getCardBorderColor(activity),
                    style.getCardBGColor(activity),
                    style.getCardPrimaryTintColor(activity),
                    style.getCardPrimaryTextColor(activity),
                    style.getCardSecondaryTextColor(activity),
                    style.getCardSecondaryTintColor(activity),
                    style.getCardTertiaryTintColor(activity),
                    style.getCardTertiaryTextColor(activity),
                    cardPosition,
                    headerTitle,
                    style.imageMaskEnabled,
                    internalName ?: ""
                ).show(activity.supportFragmentManager, type.name)
            }
            // Same narrowing as above, to players.
            RedesignCardsListPopupType.F43 -> {
                val all = ArrayList(allItems.filterIsInstance<StatisticsPlayer>())
                val selected = ArrayList(selectedItems.filterIsInstance<StatisticsPlayer>())
                // Unlike the category dialog, the roster dialog also gets the activity, both tint
                // text colours and the content title and description, each missing entry passed as
                // "".
                RosterListDialogFragment.newInstance(
                    all, selected,
                    style.getCardBorderColor(activity),
                    style.getCardBGColor(activity),
                    style.getCardPrimaryTintColor(activity),
                    style.getCardPrimaryTextColor(activity),
                    style.getCardSecondaryTextColor(activity),
                    style.getCardSecondaryTintColor(activity),
                    style.getCardTertiaryTintColor(activity),
                    style.getCardTertiaryTextColor(activity),
                    cardPosition,
                    style.imageMaskEnabled,
                    internalName ?: "",
                    activity,
                    style.getCardPrimaryTintTextColor(activity),
                    style.getCardSecondaryTintTextColor(activity),
                    headerTitle,
                    additionalCardData?.get("contentTitle") ?: "",
                    additionalCardData?.get("contentDescription") ?: ""
                ).show(activity.supportFragmentManager, type.name)
            }
        }
    }

    /**
     * Shows a dialog with [title] and [message] and an OK button.
     */
    fun showMessagePopup(title: String?, message: String?) {
        val activity = activityRef.get() ?: return
        if (activity.isFinishing) return
        // Lets callers on background threads show the dialog; on the UI thread the block runs at
        // once.
        activity.runOnUiThread {
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }
}
