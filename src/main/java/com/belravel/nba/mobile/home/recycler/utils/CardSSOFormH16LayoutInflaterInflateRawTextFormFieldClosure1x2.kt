/*
 * Keeps newProfileData in step with a free-text form field. After each edit it reads the field's
 * current text. If that text differs from what the map holds under the field's key, it stores the
 * text and passes the whole map to the inflater's listener.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout
import com.belravel.nba.mobile.infogate.data.InfoGateFieldData

class CardSSOFormH16LayoutInflaterInflateRawTextFormFieldClosure1x2 internal constructor(
    private val inputEditText: TextInputLayout,
    private val inflater: CardSSOFormH16LayoutInflater,
    private val field: InfoGateFieldData
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        /* no-op */
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        /* no-op */
    }

    override fun afterTextChanged(editable: Editable) {
        val newValue = inputEditText.editText?.text.toString()

        // Comparing first means an edit that leaves the text unchanged does not notify the
        // listener.
        if (newValue != inflater.newProfileData[field.key]) {
            inflater.newProfileData[field.key] = newValue
            inflater.listener?.onProfileUpdated(inflater.newProfileData)
        }
    }
}
