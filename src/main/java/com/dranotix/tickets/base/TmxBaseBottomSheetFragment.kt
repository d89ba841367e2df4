/*
 * Base bottom-sheet dialog fragment that sizes the sheet in dp and controls whether it may be
 * dragged or dismissed. When the dialog shows, onShow sets the sheet height and the behaviour's
 * peek height from the stored height and attaches the default callback; setHeight applies the same
 * values later. While the dialog is locked, the callback keeps the sheet expanded; otherwise it
 * dismisses the fragment when the sheet is hidden. Drag control only takes effect after the
 * behaviour has been captured.
 */
package com.dranotix.tickets.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dranotix.tickets.R
import com.dranotix.tickets.util.DeviceDimensionHelper

abstract class TmxBaseBottomSheetFragment : BottomSheetDialogFragment(), DialogInterface.OnShowListener {
    /**
     * Captured in onShow or setHeight and null until then, so enableDragging and disableDragging
     * do nothing before the dialog shows.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var isDialogLocked = false
    /**
     * Height in dp, 240 by default, converted to pixels each time it is applied.
     */
    private var height = DEFAULT_HEIGHT

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Registering the fragment itself as the show listener is what triggers the sizing in
        // onShow.
        dialog.setOnShowListener(this)
        return dialog
    }

    override fun onShow(dialogInterface: DialogInterface) {
        val dialog = dialogInterface as? BottomSheetDialog
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val params = bottomSheet.layoutParams
            params.height = DeviceDimensionHelper.convertDpToPixel(height, context).toInt()
        }
        val view = view
        // The parent of the fragment's root view carries the CoordinatorLayout params whose
        // behaviour is the BottomSheetBehavior.
        val parentView: View? = view?.parent as? View
        if (parentView != null) {
            val params = parentView.layoutParams
            val layoutParams = params as? CoordinatorLayout.LayoutParams
            val behavior = layoutParams?.behavior
            if (behavior is BottomSheetBehavior<*>) {
                bottomSheetBehavior = behavior
                // Attaches the dragging-allowed callback every time the dialog shows, replacing
                // any no-dragging callback set earlier.
                behavior.setBottomSheetCallback(bottomSheetListener)
                bottomSheetBehavior?.setPeekHeight(DeviceDimensionHelper.convertDpToPixel(height, context).toInt())
            }
        }
    }

    protected fun setDialogLocked(dialogLocked: Boolean) {
        isDialogLocked = dialogLocked
        // Locking also stops outside touches from cancelling the dialog, while the flag itself is
        // read by the sheet callback.
        dialog?.setCanceledOnTouchOutside(!dialogLocked)
    }

    fun setHeight(height: Float) {
        // Stored first so a later onShow reuses it; the views are only resized if the root view
        // already has a parent.
        this.height = height
        val dialog = dialog as? BottomSheetDialog
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        val view = view
        val parentView: View? = view?.parent as? View
        if (parentView != null) {
            val params = parentView.layoutParams
            val layoutParams = params as? CoordinatorLayout.LayoutParams
            val behavior = layoutParams?.behavior
            if (bottomSheet != null) {
                val sheetParams = bottomSheet.layoutParams
                sheetParams.height = DeviceDimensionHelper.convertDpToPixel(height, context).toInt()
            }
            if (behavior is BottomSheetBehavior<*>) {
                bottomSheetBehavior = behavior
                behavior.setPeekHeight(DeviceDimensionHelper.convertDpToPixel(height, context).toInt())
            }
            // Makes the new sheet height take effect while the dialog is already on screen.
            bottomSheet?.requestLayout()
        }
    }

    /**
     * Switches the sheet callback between one that allows dragging and one that
     * snaps the sheet back to the expanded state when it starts being dragged.
     */
    protected fun enableDragging() {
        setBottomSheetListener(bottomSheetListener)
    }

    protected fun disableDragging() {
        setBottomSheetListener(bottomSheetListenerNoDragging)
    }

    private fun setBottomSheetListener(listener: BottomSheetBehavior.BottomSheetCallback) {
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior?.setBottomSheetCallback(listener)
        }
    }

    private val bottomSheetListener: BottomSheetBehavior.BottomSheetCallback = TmxBottomSheetListener()
    private val bottomSheetListenerNoDragging: BottomSheetBehavior.BottomSheetCallback = object : TmxBottomSheetListener() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            super.onStateChanged(bottomSheet, newState)
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    private open inner class TmxBottomSheetListener : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // The locked check comes before every state, hidden included, so a locked sheet is
            // never dismissed through this callback.
            if (isDialogLocked) {
                bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    private companion object {
        const val DEFAULT_HEIGHT = 240f
    }
}
