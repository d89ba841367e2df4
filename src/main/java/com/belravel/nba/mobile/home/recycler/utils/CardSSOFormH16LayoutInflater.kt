/*
 * Builds the input views of a profile form card, one per field, picking a raw text, dropdown or
 * address layout from the field's type. Each view shows the pending edit for its key if there is
 * one, else the stored value. Because values are read only while a view is built, stored values
 * must be set before views are built. Address parts write edits into newProfileData and notify
 * listener directly. Text, dropdown and state fields instead pass this inflater to listener
 * objects.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.infogate.data.InfoGateFieldData
import com.belravel.nba.mobile.widget.TextPicker
import com.belravel.nba.mobileapp.databinding.FormFieldTypeAddressBinding
import com.belravel.nba.mobileapp.databinding.FormFieldTypeDropdownBinding
import com.belravel.nba.mobileapp.databinding.FormFieldTypeRawTextBinding
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * Builds the field rows of the H16 profile form card. Each field shows the value stored on the
 * server ([getOldProfileData]); an editable field writes the user's edits into [newProfileData]
 * and tells [listener], which the card saves per write segment. Fields the user may not edit
 * show their value as plain text.
 */
class CardSSOFormH16LayoutInflater(
    private val inflater: LayoutInflater,
    private val context: Context,
    private val provider: MiscDataProvider?,
    private val scope: CoroutineScope,
    internal val listener: ProfileUpdateListener?
) {

    /** Pending edits by profile key, not yet saved. */
    internal var newProfileData: MutableMap<String, String> = mutableMapOf()
        /**
         * Callers may read and mutate the map, but only this class may replace it.
         */
        private set

    private var oldProfileData: Map<String, String> = emptyMap()

    fun getNewProfileData(): MutableMap<String, String> = newProfileData

    fun setNewProfileData(data: Map<String, String>) {
        // The given map is copied, so later edits here leave the caller's map untouched.
        newProfileData = data.toMutableMap()
    }

    fun getOldProfileData(): Map<String, String> = oldProfileData

    fun setOldProfileData(data: Map<String, String>) {
        // Views built earlier are not refreshed; only views built after this call see the new
        // values.
        oldProfileData = data
    }

    /** The shown value of [key]: a pending edit first, else the stored value. */
    private fun currentValue(key: String?): String =
        key?.let { newProfileData[it] ?: oldProfileData[it] } ?: ""

    /** The view of one form field, or null for a field without a key to show. */
    fun getFieldLayoutView(field: InfoGateFieldData, parent: LinearLayout, style: Style): View? {
        // Type matching ignores letter case, and any unknown or null type falls back to raw text:
        // "DropDown" builds a dropdown, "email" a text field.
        return when (field.type?.lowercase()) {
            "dropdown" -> if (field.key == null) null else inflateDropDownFormField(field, parent, style)
            "address" -> if (field.keys == null) null else inflateAddressFormField(field, parent, style)
            else -> if (field.key == null) null else inflateRawTextFormField(field, parent, style)
        }
    }

    /**
     * In a horizontal parent, zero width with weight 1 splits the width equally between fields.
     */
    private fun rowParams() = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)

    private fun inflateRawTextFormField(field: InfoGateFieldData, parent: LinearLayout, style: Style): View {
        val binding = FormFieldTypeRawTextBinding.inflate(inflater, parent, false)
        binding.root.layoutParams = rowParams()
        val value = currentValue(field.key)
        // Only an explicit true makes the field editable; false and null both show read-only text.
        if (field.editable == true) {
            binding.rawTextInput.hide()
            binding.rawTextEditInput.show()
            binding.rawTextEditInput.hint = field.title
            // When the edit layout has no edit text, a new EditText is created and added to it, so
            // the value and the listener have a target.
            val edit = binding.rawTextEditInput.editText ?: EditText(context).also { binding.rawTextEditInput.addView(it) }
            edit.setText(value)
            edit.setTextColor(style.getCardPrimaryTextColor(context))
            edit.addTextChangedListener(CardSSOFormH16LayoutInflaterInflateRawTextFormFieldClosure1x2(binding.rawTextEditInput, this, field))
        } else {
            binding.rawTextEditInput.hide()
            binding.rawTextInput.show()
            // An empty value shows the field title instead.
            binding.rawTextInput.text = value.ifEmpty { field.title }
            binding.rawTextInput.setTextColor(style.getCardPrimaryTextColor(context))
        }
        return binding.root
    }

    private fun inflateDropDownFormField(field: InfoGateFieldData, parent: LinearLayout, style: Style): View {
        val binding = FormFieldTypeDropdownBinding.inflate(inflater, parent, false)
        binding.root.layoutParams = rowParams()
        binding.dropdownError.hide()
        binding.dropdownError.setTextColor(style.getCardPrimaryTintColor(context))
        val options = field.options ?: arrayListOf()
        // The stored value, ignoring any pending edit, seeds the dropdown listener.
        val oldValue = oldProfileData[field.key]
        // The picker shows option names; the stored value is the option's value.
        val shown = currentValue(field.key)
        // An option matches by value and its name is shown; a value outside the options, or no
        // value, shows the title.
        binding.dropdownInput.text = options.firstOrNull { it.value == shown }?.name ?: field.title
        binding.dropdownInput.setTextColor(style.getCardPrimaryTextColor(context))
        if (field.editable == true) {
            val listener = CardSSOFormH16LayoutInflaterInflateDropDownFormFieldListenerClosure1x1(
                binding.dropdownInput, field, AtomicReference(oldValue), this, binding.dropdownError)
            // Without an activity from the provider, a tap does nothing.
            binding.dropdownInput.setOnClickListener {
                provider?.activityRef?.let { TextPicker(it, options.map { option -> option.name }, listener).showTextPicker() }
            }
        }
        return binding.root
    }

    private fun inflateAddressFormField(field: InfoGateFieldData, parent: LinearLayout, style: Style): View {
        val binding = FormFieldTypeAddressBinding.inflate(inflater, parent, false)
        binding.root.layoutParams = rowParams()
        val keys = field.keys
        binding.addressLabel.text = field.title
        binding.addressLabel.setTextColor(style.getCardPrimaryTextColor(context))
        binding.addressError.hide()
        binding.addressError.setTextColor(style.getCardPrimaryTintColor(context))
        // Each triple pairs a key with its edit view and its read-only text view, so both modes
        // walk one list.
        val parts = listOf(
            Triple(keys.street1, binding.addressEditInputAddress1, binding.addressInputAddress1),
            Triple(keys.street2, binding.addressEditInputAddress2, binding.addressInputAddress2),
            Triple(keys.city, binding.addressEditInputCity, binding.addressInputCity),
            Triple(keys.zip, binding.addressEditInputZip, binding.addressInputZip))
        val oldState = currentValue(keys.state)
        // Country is shown only as text, in both modes.
        binding.addressInputCountry.text = currentValue(keys.country)
        if (field.editable == true) {
            binding.addressTextGroup.hide()
            binding.addressEditGroup.show()
            parts.forEach { (key, edit, _) ->
                if (key.isNullOrEmpty()) { edit.hide(); return@forEach }
                edit.setText(currentValue(key))
                edit.setTextColor(style.getCardPrimaryTextColor(context))
                edit.doAfterTextChanged { text ->
                    val newValue = text?.toString() ?: ""
                    // The write and the notification are skipped when the text equals the pending
                    // edit. A first edit always differs from an absent entry, even when it matches
                    // the stored value.
                    if (newValue != newProfileData[key]) {
                        newProfileData[key] = newValue
                        listener?.onProfileUpdated(newProfileData)
                    }
                }
            }
            setStatePicker(binding.addressEditInputState, oldState, field, binding.addressError)
        } else {
            binding.addressEditGroup.hide()
            binding.addressTextGroup.show()
            parts.forEach { (key, _, text) -> text.text = currentValue(key) }
            binding.addressInputState.text = oldState
        }
        return binding.root
    }

    /** The state field opens a picker of the allowed states (all states when none are listed). */
    private fun setStatePicker(state: TextView, oldState: String, field: InfoGateFieldData, error: TextView) {
        state.text = oldState
        // Without a state key the view is hidden and gets no click handler.
        if (field.keys?.state.isNullOrEmpty()) { state.hide(); return }
        val allowedStates = field.validation?.allowedStates?.elements ?: emptyList()
        // A linked map keeps the allowed states in their given order; keys equal values, so the
        // picker lists state names directly.
        val stateMap = linkedMapOf<String, String>()
        allowedStates.forEach { stateMap[it] = it }
        // A current state outside the allowed list is appended so the picker can still show it:
        // allowed A and B with current C lists A, B, C.
        if (oldState.isNotEmpty() && !stateMap.containsValue(oldState)) stateMap[oldState] = oldState
        val listener = CardSSOFormH16LayoutInflaterSetStatePickerSListenerClosure(
            state, stateMap, oldState, allowedStates, this, field, error)
        state.setOnClickListener {
            provider?.activityRef?.let { TextPicker(it, stateMap.values.toList(), listener).showTextPicker() }
        }
    }
}
