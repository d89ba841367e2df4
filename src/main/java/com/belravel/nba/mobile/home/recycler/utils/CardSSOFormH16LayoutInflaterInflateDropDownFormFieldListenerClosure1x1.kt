/*
 * Handles a choice from a drop-down picker for one form field. It shows the chosen label, looks up
 * that label's option value, and stores the value in the inflater's shared newProfileData. It
 * notifies the inflater's listener only when the value differs from oldValue. An empty or
 * unmatched choice shows the field's validation message if the field is mandatory.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.widget.TextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.infogate.data.InfoGateFieldData
import com.belravel.nba.mobile.util.TextPickerDialogListener
import java.util.concurrent.atomic.AtomicReference

class CardSSOFormH16LayoutInflaterInflateDropDownFormFieldListenerClosure1x1 internal constructor(
    private val inputText: TextView,
    private val field: InfoGateFieldData,
    private val oldValue: AtomicReference<String?>,
    private val inflater: CardSSOFormH16LayoutInflater,
    private val error: TextView
) : TextPickerDialogListener {

    override fun onSelection(value: String) {
        inputText.text = value

        // Stays empty unless an option's name exactly equals the chosen label; the first match
        // wins.
        var newValue: String? = ""
        if (field.options != null && field.options.isNotEmpty()) {
            for (option in field.options) {
                if (option.name == value) {
                    newValue = option.value
                    break
                }
            }
        }
        if (value.isNotEmpty() && !newValue.isNullOrEmpty()) {
            // oldValue is only read here, never updated.
            if (newValue != oldValue.get()) {
                inflater.newProfileData[field.key] = newValue
                inflater.listener?.onProfileUpdated(inflater.newProfileData)
            }
            error.hide()
        } else if (field.mandatory && field.validation != null && field.validation.errorMessage != null && field.validation.errorMessage.isNotEmpty()) {
            error.show()
            error.text = field.validation.errorMessage
        }
    }

    override fun onCancellation(value: String) {

    }
}
