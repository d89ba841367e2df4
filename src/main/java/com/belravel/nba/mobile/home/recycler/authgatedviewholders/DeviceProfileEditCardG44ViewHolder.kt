/*
 * Lets the user view and edit one device-profile value, chosen by "profileKey" within
 * "profileSegment" in the card's extra data. The value appears as read-only text, and tapping it
 * swaps in an edit field. Every edit is written to a shared cache keyed by adapter position, so
 * unsaved text comes back when the holder is rebound. The optional regex decides whether the save
 * button looks enabled or faded. The button is hidden while the text equals the value in
 * DeviceStoreProfileCache. Saving sends the value through BelravelAccountManager, and on success
 * stores the returned ProfileData and switches the card back to read-only.
 */
package com.belravel.nba.mobile.home.recycler.authgatedviewholders

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.util.KeyValuePair
import com.belravel.nba.mobile.accounts.BelravelAccountManager
import com.belravel.nba.mobile.accounts.api.AccountRequestType
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse
import com.belravel.nba.mobile.accounts.data.ProfileData
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.CardsActionProvider
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.home.recycler.ViewHolderCacheProvider
import com.belravel.nba.mobile.personalization.DeviceStoreProfileCache
import com.belravel.nba.mobileapp.R

class DeviceProfileEditCardG44ViewHolder(
    parent: ViewGroup,
    val viewHolderCache: ViewHolderCacheProvider?,
    val actionProvider: CardsActionProvider?,
    val provider: MiscDataProvider?
): BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.card_device_profile_g44, parent, false)) {

    /**
     * This is set at the start of bind and read by every getter below. Before the first bind it is
     * null, so profileSegment reads "DEFAULT" and the other getters read null.
     */
    private var card: ShadowCard? = null
    private val inputField = itemView.findViewById<EditText>(R.id.device_profile_input)
    private val profileText = itemView.findViewById<TextView>(R.id.device_profile_text)
    val saveButton = itemView.findViewById<TextView>(R.id.save_btn)
    private val validationErrorText = itemView.findViewById<TextView>(R.id.validation_error)

    private val profileSegment: String
        get() = card?.additionalCardData?.get("profileSegment") ?: "DEFAULT"

    private val profileKey: String?
        get() = card?.additionalCardData?.get("profileKey")

    private val promptText: String?
        get() = card?.additionalCardData?.get("promptText")

    private val validationError: String?
        get() = card?.additionalCardData?.get("validationError")

    private val validationRegex: String?
        get() = card?.additionalCardData?.get("validationRegex")

    /**
     * viewHolderCache must be non-null whenever this is read, which happens on rebind, on every
     * text change and on save; otherwise `!!` throws.
     */
    private val deviceProfileValueCache: MutableMap<Int, KeyValuePair<String>>
        get() = viewHolderCache!!.profileValueCache

    override fun bind(card: ShadowCard) {
        this.card = card

        // If profileKey is missing then we don't know what we are trying to edit. So just hide the
        // view
        if (profileKey.isNullOrBlank()) {
            container?.hide()
        } else {
            container?.show()
        }

        // Only a null key skips this setup. A blank key still wires the listeners, although the
        // container is hidden.
        profileKey?.let {
            validationError?.let {
                validationErrorText.text = it
                validationErrorText.setTextColor(card.style.getCardPrimaryTextColor(context))
            }

            profileText.setTextColor(card.style.getCardPrimaryTextColor(context))
            profileText.movementMethod = ScrollingMovementMethod()
            inputField.movementMethod = ScrollingMovementMethod()
            inputField.setTextColor(card.style.getCardPrimaryTextColor(context))
            inputField.setHintTextColor(UiUtils.updateAlpha(card.style.getCardPrimaryTextColor(context), 0.35f))

            val allProfileSegmentData = Card.getProfileDataItem(card)
            // The value is only set up when the card's profile data has an entry for profileKey.
            // An unsaved cached edit wins over the card's value: if "abc" was typed at position 3
            // before the view was recycled, rebinding position 3 shows "abc".
            allProfileSegmentData?.get(this.profileKey)?.let {
                val profileValue = deviceProfileValueCache.get(bindingAdapterPosition)
                if (profileValue != null) {
                    setUpEditText(profileValue.value.toString())
                } else {
                    setUpEditText(it.value.toString())
                }
            }

            // This must run after setUpEditText, because an empty value here opens edit mode
            // straight away.
            updateTextStates()

            profileText.setOnClickListener {
                inputField.show()
                profileText.hide()

                inputField.requestFocus()
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(container, 0)


            }

            inputField.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

                override fun afterTextChanged(s: Editable?) {
                    // Every keystroke is cached under the current position, so typed text survives
                    // recycling even without a save.
                    deviceProfileValueCache[bindingAdapterPosition] = KeyValuePair(profileKey, inputField.text.toString())

                    setButtonState(validateInput(s.toString()))
                }
            })

            saveButton.setOnClickListener(View.OnClickListener {
                // The save request is only sent while the button is enabled, but the keyboard is
                // dismissed either way.
                if (it.isEnabled) {
                    saveProfile()
                }

                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(container?.windowToken, 0)
            })

            updateStyling(card.style)
        }
    }

    /**
     * Returns true when there is no regex. Otherwise the whole input must match, so "[0-9]+"
     * accepts "123" but rejects "12a". As a side effect it shows or hides the error text.
     */
    fun validateInput(update: String): Boolean {
        validationRegex?.let {
            return if (Regex(it).matches(update)) {
                validationErrorText.hide()
                true
            } else {
                validationErrorText.show()
                false
            }
        }
        return true
    }

    /**
     * enabled only changes the button's look: full tint colors, or the same colors at 50% alpha.
     * Visibility is decided separately by comparing the text with the stored value. When nothing
     * is stored, the comparison is against the literal "null".
     */
    fun setButtonState(enabled: Boolean) {
        saveButton.isEnabled = enabled
        val currentValue = DeviceStoreProfileCache.getInstance(context).getDeviceProfile(profileSegment)
            .get(profileKey) ?: "null"
        if (inputField.text.toString() == currentValue) {
            saveButton.hide()
        } else {
            saveButton.show()
        }
        if (enabled) {
            // With no card style, the button's background and text color are left as they were.
            card?.style?.let {
                saveButton.background = GradientDrawable().getStyledRectangleDrawable(
                    fillColor = it.getCardPrimaryTintColor(context),
                    borderColor = it.getCardPrimaryTintColor(context),
                    borderWidthInDp = 1,
                    cornerRadiusInDp = 4
                )
                saveButton.setTextColor(it.getCardPrimaryTintTextColor(context))
            }
        } else {
            card?.style?.let {
                saveButton.background = GradientDrawable().getStyledRectangleDrawable(
                    fillColor = UiUtils.updateAlpha(it.getCardPrimaryTintColor(context), 0.5f),
                    borderColor = UiUtils.updateAlpha(it.getCardPrimaryTintColor(context), 0.5f),
                    borderWidthInDp = 1,
                    cornerRadiusInDp = 4
                )
                saveButton.setTextColor(UiUtils.updateAlpha(it.getCardPrimaryTintTextColor(context), 0.5f))
            }
        }
    }

    private fun setUpEditText(editText: String?) {
        profileText.text = editText
        inputField.setText(editText, TextView.BufferType.EDITABLE)
        // The cursor is placed after the last character so that typing continues at the end.
        inputField.setSelection(inputField.text.length)
    }

    private fun updateTextStates() {
        when {
            // An empty value goes straight to edit mode with focus, and promptText (if any) is
            // shown as the hint.
            profileText.text.isNullOrEmpty() -> {
                profileText.hide()
                inputField.show()

                inputField.requestFocus()

                promptText?.let {
                    inputField.hint = it
                }
            }
            else -> {
                profileText.show()
                inputField.hide()
            }
        }
    }

    private fun saveProfile() {
        // The key may be null here. The value is the live field text, not the text shown in
        // profileText.
        val profileValueToSave = KeyValuePair(profileKey, inputField.text.toString())

        // Remember the value being saved for this adapter position
        deviceProfileValueCache[bindingAdapterPosition] = profileValueToSave
        BelravelAccountManager.updateDeviceProfileSegment(profileSegment, arrayListOf(profileValueToSave), object: BelravelAccountManager.AccountRequestListener {
            override fun onSuccess(type: AccountRequestType?, extra: Any?) {
                // Only a successful segment update is acted on, and its extra is expected to be
                // the updated ProfileData.
                if (type == AccountRequestType.UPDATE_DEVICE_PROFILE_SEGMENT) {
                    DeviceStoreProfileCache.getInstance(context).storeDeviceProfile(profileSegment,
                        extra as ProfileData, context)
                    // The view updates are queued onto the UI thread through itemView. They copy
                    // the field text into the read-only view, return to display mode and hide the
                    // button.
                    itemView.post {
                        profileText.text = inputField.text.toString()
                        updateTextStates()
                        saveButton.hide()
                    }
                }
            }
            // On failure nothing changes: the card stays in its current mode and the cached value
            // remains.
            override fun onFailure(
                type: AccountRequestType?,
                responseCode: Int,
                response: SSOErrorResponse?
            ) {
            }

        })

    }
}
