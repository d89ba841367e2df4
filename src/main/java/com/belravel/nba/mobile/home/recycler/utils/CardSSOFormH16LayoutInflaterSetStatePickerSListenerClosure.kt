/*
 * Handles a choice from a state picker. It shows the chosen label, finds the stateMap key whose
 * value is that label, and stores the label, not the key, under the field's state key. It then
 * notifies the inflater's listener. With no allowedStates, any known state other than oldState is
 * accepted; otherwise the key must be in allowedStates. Rejected choices show the mandatory
 * field's validation message.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.widget.TextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.infogate.data.InfoGateFieldData
import com.belravel.nba.mobile.util.TextPickerDialogListener

class CardSSOFormH16LayoutInflaterSetStatePickerSListenerClosure internal constructor(
    private val state: TextView,
    private val stateMap: Map<String, String>,
    private val oldState: String,
    private val allowedStates: List<String>,
    private val inflater: CardSSOFormH16LayoutInflater,
    private val field: InfoGateFieldData,
    private val error: TextView
) : TextPickerDialogListener {

    override fun onSelection(value: String) {
        state.text = value

        // Reverse lookup: this is the first key whose mapped label equals the choice, or empty if
        // none matches.
        var newValue = ""
        for (key in this.stateMap.keys) {
            if (stateMap[key].equals(value)) {
                newValue = key
                break
            }
        }

        if (value.isNotEmpty() && value != oldState && newValue.isNotEmpty() && allowedStates.isEmpty()) {
            inflater.newProfileData[field.keys.state] = value
            inflater.listener?.onProfileUpdated(inflater.newProfileData)
            error.hide()
        } else if (value.isNotEmpty() && newValue.isNotEmpty() && allowedStates.isNotEmpty() && allowedStates.contains(newValue)) {
            inflater.newProfileData[field.keys.state] = value
            inflater.listener?.onProfileUpdated(inflater.newProfileData)
            error.hide()
        } else if (field.mandatory && field.validation != null && field.validation.errorMessage != null && field.validation.errorMessage.isNotEmpty()) {
            error.show()
            error.text = field.validation.errorMessage
        }
    }

    override fun onCancellation(value: String) {

    }

}
