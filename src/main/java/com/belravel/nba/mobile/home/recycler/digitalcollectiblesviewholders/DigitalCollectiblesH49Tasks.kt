package com.belravel.nba.mobile.home.recycler.digitalcollectiblesviewholders

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belravel.common.android.bus.events.CardOptionsUpdated
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.getStyledCircleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.accounts.api.json.result.APIError
import com.belravel.nba.mobile.digitalcollectibles.model.CommemorativeTicket
import com.belravel.nba.mobile.digitalcollectibles.model.HeaderText
import com.belravel.nba.mobile.digitalcollectibles.network.DigitalCollectiblesRequestUtil
import com.belravel.nba.mobileapp.R

/*
 * The steps of the H49 commemorative ticket card: the edit dialog's step actions (seat, then
 * content, then badges), its page dots, and the save of the edited ticket.
 */

/** A card option picked for ticket [CardOptionsUpdated.uuid] opens that ticket's edit dialog. */
internal suspend fun updateCardOptionsTask(holder: DigitalCollectiblesH49ViewHolder, event: CardOptionsUpdated) {
    val uuid = event.uuid ?: return
    holder.showEditPopUp(uuid)
}

/** Keeps the content step's dots on the page of four contents the grid shows. */
internal fun contentScrollListener(pageControl: com.belravel.nba.mobile.home.cards.pager.PageControl): RecyclerView.OnScrollListener =
        pageScrollListener(pageControl) { 4 }

/** Keeps the badge step's dots on the page shown: 20 badges a page from 20 badges up, else 4. */
internal fun badgeScrollListener(pageControl: com.belravel.nba.mobile.home.cards.pager.PageControl): RecyclerView.OnScrollListener =
        pageScrollListener(pageControl) { count -> if (count > 19) 20 else 4 }

private fun pageScrollListener(
        pageControl: com.belravel.nba.mobile.home.cards.pager.PageControl,
        perPage: (Int) -> Int
): RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return
        val count = recyclerView.adapter?.itemCount ?: 0
        pageControl.setSelected(first / perPage(count))
    }
}

/**
 * Step 1 (seat): the editable section, row and seat take the typed values, and the dialog moves on
 * to the content step.
 */
internal fun seatEditAction(
        sectionHeader: HeaderText?, sectionInput: EditText,
        rowHeader: HeaderText?, rowInput: EditText,
        seatHeader: HeaderText?, seatInput: EditText,
        seatInfoContainer: ViewGroup, contentUploadContainer: ViewGroup,
        step1Indicator: View, step2: FontTextView,
        holder: DigitalCollectiblesH49ViewHolder
): () -> Unit = {
    if (sectionHeader != null && sectionHeader.editable) sectionHeader.value = sectionInput.text.toString().trim()
    if (rowHeader != null && rowHeader.editable) rowHeader.value = rowInput.text.toString().trim()
    if (seatHeader != null && seatHeader.editable) seatHeader.value = seatInput.text.toString().trim()
    seatInfoContainer.hide()
    contentUploadContainer.show()
    markStepDone(step1Indicator, holder)
    markStepActive(step2, holder)
}

/** Step 2 (content): moves on to badge selection, the last step, whose button saves. */
internal fun contentEditAction(
        contentUploadContainer: ViewGroup, badgeSelectionContainer: ViewGroup,
        step2Indicator: View, holder: DigitalCollectiblesH49ViewHolder,
        step3: FontTextView, saveBtn: FontTextView
): () -> Unit = {
    contentUploadContainer.hide()
    badgeSelectionContainer.show()
    step2Indicator.setBackgroundColor(holder.style.getCardPrimaryTintColor(holder.context))
    markStepDone(step2Indicator, holder)
    markStepActive(step3, holder)
    saveBtn.text = holder.context.getString(R.string.save)
}

private fun markStepDone(indicator: View, holder: DigitalCollectiblesH49ViewHolder) {
    val params = indicator.layoutParams as ConstraintLayout.LayoutParams
    params.height = UiUtils.pixelsFromDips(3f, holder.context)
    indicator.layoutParams = params
}

private fun markStepActive(step: FontTextView, holder: DigitalCollectiblesH49ViewHolder) {
    val tint = holder.style.getCardPrimaryTintColor(holder.context)
    step.background = GradientDrawable().getStyledCircleDrawable(tint, tint, 1)
    step.setTextColor(holder.style.getCardPrimaryTintTextColor(holder.context))
}

/**
 * Saves the edited ticket; on success the card shows the saved ticket and the dialog closes, an
 * error is shown in the card list's popup.
 */
internal suspend fun saveDigitalCollectibleTicketTask(ticket: CommemorativeTicket, holder: DigitalCollectiblesH49ViewHolder) {
    holder.showProgressBar()
    val response = DigitalCollectiblesRequestUtil.saveCollectibleTicket(ticket)
    holder.hideProgressBar()
    when (response) {
        is CommemorativeTicket -> {
            holder.renderCard(response)
            holder.dialog.dismiss()
        }
        is APIError -> holder.popup?.showMessagePopup(response.mTitle ?: "Error", response.mMessage ?: "Error saving your ticket")
        else -> holder.popup?.showMessagePopup("Error", "Error saving your ticket")
    }
}
