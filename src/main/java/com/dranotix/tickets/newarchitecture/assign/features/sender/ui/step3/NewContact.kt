/*
 * Collects a new recipient by hand in a bottom sheet: a first name, a last name, and either an
 * email address or a phone number, depending on which Source subtype viewState is. The typed text
 * lives in local remembered state, while validation errors come only from viewState.error. The
 * caller therefore validates the confirmed Contact and feeds any error back through viewState. The
 * keyboard Done action and the confirm button build the same Contact: phone input gets the
 * selected country code as a prefix, and the type comes from the Source.type extension at the end.
 * LabeledTextFieldWithError draws each field with its label, border, warning row and, when params
 * are given, the country picker.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt

import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.features.countryselector.ui.CountriesDropdown
import com.dranotix.tickets.newarchitecture.assign.features.countryselector.ui.CountriesSelectorParams
import com.dranotix.tickets.newarchitecture.assign.features.countryselector.ui.CountryLeadingView
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.ContactValidator.ContactErrorType
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.AssignTheme
import androidx.compose.foundation.layout.RowScope

/**
 * Switching between mail and phone goes through onChangeManualContactType, and the caller answers
 * with a new viewState that relabels the third field. params drive the country picker on the third
 * field. When params is null, no picker is shown and no country code is added.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewContact(
    sheetState: SheetState,
    viewState: AssignSenderState.Step3.AssigneeSelection.SelectContact.Source,
    onChangeManualContactType: (Contact.Type) -> Unit,
    onCancel: () -> Unit,
    onConfirm: (Contact) -> Unit,
    params: CountriesSelectorParams?,
) {
    // Focus management for the three input fields
    val (firstName, lastName, value) = remember { FocusRequester.createRefs() }
    // Used only by the keyboard Done action, to drop focus (and with it the soft keyboard) before
    // confirming.
    val focusManager = LocalFocusManager.current

    // The three inputs are held with remember. They survive recompositions of this sheet but start
    // empty each time NewContact enters composition.
    var inputFirstName by remember { mutableStateOf("") }
    var inputLastName by remember { mutableStateOf("") }
    var inputValue by remember { mutableStateOf("") }
    // Dismissing the sheet by swiping or tapping outside calls onCancel, exactly like the Cancel
    // button.
    ModalBottomSheet(
        onDismissRequest = {
            onCancel()
        },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        sheetState = sheetState,
        containerColor = Color.White,
    ) {
        // The error flags and texts are recomputed from viewState on every recomposition. Each
        // flag is true exactly when its text is non-null, because both test the same error values.
        val firstNameError = if (viewState is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Mail) {
            viewState.error == ContactErrorType.EMPTY_FIRST_NAME
        } else if (viewState is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Phone) {
            viewState.error == ContactErrorType.EMPTY_FIRST_NAME
        } else {
            // Any Source other than Mail or Phone shows no first-name error.
            false
        }
        val firstNameErrorText = if (viewState is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Mail) {
            if (viewState.error == ContactErrorType.EMPTY_FIRST_NAME) {
                stringResource(R.string.tickets_assign_new_contact_error_empty_first_name)
            } else {
                null
            }
        } else if (viewState is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Phone) {
            if (viewState.error == ContactErrorType.EMPTY_FIRST_NAME) {
                stringResource(R.string.tickets_assign_new_contact_error_empty_first_name)
            } else {
                null
            }
        } else {
            null
        }
        val lastNameError = if (viewState is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Mail) {
            viewState.error == ContactErrorType.EMPTY_LAST_NAME
        } else if (viewState is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Phone) {
            viewState.error == ContactErrorType.EMPTY_LAST_NAME
        } else {
            false
        }
        val lastNameErrorText = if (viewState is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Mail) {
            if (viewState.error == ContactErrorType.EMPTY_LAST_NAME) {
                stringResource(R.string.tickets_assign_new_contact_error_empty_last_name)
            } else {
                null
            }
        } else if (viewState is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Phone) {
            if (viewState.error == ContactErrorType.EMPTY_LAST_NAME) {
                stringResource(R.string.tickets_assign_new_contact_error_empty_last_name)
            } else {
                null
            }
        } else {
            null
        }

        // The label and placeholder of the third field follow the source. A Source that is neither
        // Mail nor Phone gets a plain "-".
        val valueLabel = if (viewState is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Mail) {
            stringResource(R.string.tickets_assign_new_contacts_email)
        } else if (viewState is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Phone) {
            stringResource(R.string.tickets_assign_new_contacts_mobile_number)
        } else {
            "-"
        }

        val valuePlaceholder = if (viewState is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Mail) {
            stringResource(R.string.tickets_assign_new_contacts_enter_email)
        } else if (viewState is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Phone) {
            stringResource(R.string.tickets_assign_new_contacts_phone_placeholder)
        } else {
            "-"
        }

        // Mail and Phone each check their own three error values. A phone error on a Mail source,
        // or a mail error on a Phone source, leaves the field unmarked.
        val valueError = if (viewState is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Mail) {
            viewState.error == ContactErrorType.MISSING_EMAIL ||
                viewState.error == ContactErrorType.INVALID_EMAIL ||
                viewState.error == ContactErrorType.SAME_EMAIL
        } else if (viewState is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Phone) {
            viewState.error == ContactErrorType.MISSING_RECIPIENT_PHONE ||
                viewState.error == ContactErrorType.INVALID_PHONE ||
                viewState.error == ContactErrorType.SAME_PHONE
        } else {
            false
        }

        // Only the three errors that mark this field have texts here. Every other error, such as
        // the name errors, falls to else and shows nothing under this field.
        val valueErrorText = if (viewState is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Mail) {
            when (viewState.error) {
                ContactErrorType.MISSING_EMAIL -> stringResource(R.string.tickets_assign_new_contact_error_missing_email)
                ContactErrorType.INVALID_EMAIL -> stringResource(R.string.tickets_assign_new_contact_error_invalid_email)
                ContactErrorType.SAME_EMAIL -> stringResource(R.string.tickets_assign_new_contact_error_same_email)
                else -> null
            }
        } else if (viewState is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Phone) {
            when (viewState.error) {
                ContactErrorType.MISSING_RECIPIENT_PHONE -> stringResource(R.string.tickets_assign_new_contact_error_missing_recipient_phone)
                ContactErrorType.INVALID_PHONE -> stringResource(R.string.tickets_assign_new_contact_error_invalid_phone)
                ContactErrorType.SAME_PHONE -> stringResource(R.string.tickets_assign_new_contact_error_same_phone)
                else -> null
            }
        } else {
            null
        }

        // verticalScroll together with imePadding lets the content scroll and adds padding for the
        // soft keyboard, so the lower fields and buttons can still be reached while typing.
        Column(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, end = 16.dp)
            .imePadding()
        ) {
            Box(
                modifier = Modifier.size(24.dp, 4.dp).background(Color("#121212".toColorInt()))
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = stringResource(R.string.tickets_assign_new_contacts_recipient_details), color = Color("#121212".toColorInt()), style = MaterialTheme.typography.titleLarge)
            Spacer(modifier = Modifier.height(16.dp))
            // Next on the first-name keyboard moves focus to the last-name field through the
            // shared FocusRequester refs.
            LabeledTextFieldWithError(
                label = stringResource(R.string.tickets_assign_new_contacts_first_name),
                value = inputFirstName,
                onValueChange = { inputFirstName = it },
                placeholder = stringResource(R.string.tickets_assign_new_contacts_enter_first_name),
                isError = firstNameError,
                errorMessage = firstNameErrorText,
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(
                    onNext = { lastName.requestFocus() }
                ),
                focusRequester = firstName,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Next here moves focus to the third field, whose requester is the destructured ref
            // named value.
            LabeledTextFieldWithError(
                label = stringResource(R.string.tickets_assign_new_contacts_last_name),
                value = inputLastName,
                onValueChange = { inputLastName = it },
                placeholder = stringResource(R.string.tickets_assign_new_contacts_enter_last_name),
                isError = lastNameError,
                errorMessage = lastNameErrorText,
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(
                    onNext = { value.requestFocus() }
                ),
                focusRequester = lastName,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // code is a string resource id, and it resolves to the prefix text. If params, the
            // selected option or its code is null, the prefix is an empty string. For example,
            // prefix "+31" and input "612345678" give "+31612345678" for a Phone source, while a
            // Mail source passes the input through unchanged.
            val countryCode = params?.selectedCountryOption?.code?.let { stringResource(it) } ?: ""
            // Only the Phone source gets the phone keyboard; every other source gets the email
            // keyboard. This field alone receives params, so its country picker shows whenever
            // params is non-null, whatever the source. In onDone, the local val value shadows the
            // FocusRequester of the same name. onDone clears focus, then confirms with the same
            // Contact the confirm button builds.
            LabeledTextFieldWithError(
                label = valueLabel,
                value = inputValue,
                onValueChange = { inputValue = it },
                placeholder = valuePlaceholder,
                isError = valueError,
                errorMessage = valueErrorText,
                keyboardOptions = KeyboardOptions(keyboardType = if (viewState is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Phone) KeyboardType.Phone else KeyboardType.Email, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                        val value = when(viewState) {
                            // Phone numbers are prefixed with the selected country code
                            is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Phone -> countryCode + inputValue
                            else -> inputValue
                        }
                        onConfirm.invoke(Contact(inputFirstName, inputLastName, value, viewState.type))
                    }
                ),
                focusRequester = value,
                countriesSelectorParams = params,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The link offers the other kind of contact: a Mail source shows the use-mobile text,
            // and a Phone source shows the use-email text.
            val useOtherActionMessage = if (viewState is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Mail) {
                stringResource(R.string.tickets_assign_new_contacts_use_mobile)
            } else if (viewState is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Phone) {
                stringResource(R.string.tickets_assign_new_contacts_use_email)
            } else {
                "-"
            }
            val annotatedString = buildAnnotatedString {
                withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
                    append(useOtherActionMessage)
                }
            }
            // Tapping the link clears only the third field and keeps both names. It then requests
            // the opposite type: a Phone source asks for MAIL, and every other source asks for
            // PHONE.
            Text(text = annotatedString,
                modifier = Modifier
                    .clickable(
                        onClick = {
                            val newContactType = when (viewState) {
                                is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Phone -> Contact.Type.MAIL
                                else -> Contact.Type.PHONE
                            }
                            inputValue = ""
                            onChangeManualContactType.invoke(newContactType)
                        }
                    ),
                color = Color("#014ddf".toColorInt())
            )
            Spacer(modifier = Modifier.height(16.dp))
            Row (
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Cancel calls onCancel without touching the inputs. They are discarded only when
                // this composable leaves composition.
                TextButton(
                    onClick = {
                        onCancel()
                    },
                    modifier = Modifier.weight(1f),
                ) {
                    Text(stringResource(R.string.globalCancel))
                }
                // Builds the Contact exactly as the keyboard Done action does, so both paths must
                // change together. No check happens here: empty or malformed values go to
                // onConfirm, and any error comes back as viewState.error.
                Button(
                    onClick = {
                        val value = when(viewState) {
                            // Phone numbers are prefixed with the selected country code
                            is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Phone -> countryCode + inputValue
                            else -> inputValue
                        }
                        onConfirm.invoke(Contact(inputFirstName, inputLastName, value, viewState.type))
                    },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = AssignTheme.colors.primaryContainer)
                ) {
                    // The button title follows the source, checking Phone first. Any other source
                    // shows "-".
                    val confirmTitle = if (viewState is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Phone) {
                        stringResource(R.string.tickets_assign_new_contacts_send_link_to_mobile)
                    } else if (viewState is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Mail) {
                        stringResource(R.string.tickets_assign_new_contacts_send_link_to_email)
                    } else {
                        "-"
                    }
                    Text(text = confirmTitle)
                }
            }
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

/**
 * Draws one labelled text field with an optional warning row and an optional country picker.
 * isError sets only the border colours, while errorMessage alone decides whether the warning row
 * appears. Callers must pass both for the error to be fully shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LabeledTextFieldWithError(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String,
    isError: Boolean,
    errorMessage: String?,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    focusRequester: FocusRequester,
    countriesSelectorParams: CountriesSelectorParams? = null,
) {
    Column(modifier = modifier, ) {
        Text(
            text = label,
            modifier = Modifier.padding(bottom = 8.dp),
            color = Color("#646464".toColorInt()),
        )

        // The outer border from Modifier.border is red on error and grey otherwise. It is drawn in
        // addition to the text field's own outline, whose colours are set below.
        val borderColor = if (isError) Color.Red else Color("#999999".toColorInt())
        val shape = RoundedCornerShape(4.dp)
        val textFieldModifier = Modifier
            .border(1.dp, borderColor, RoundedCornerShape(4.dp))
            .fillMaxWidth()
            .focusRequester(focusRequester)
        // errorBorderColor reuses borderColor, which is red whenever isError is true, so the inner
        // outline turns red in the same case as the outer border.
        val colors = ExposedDropdownMenuDefaults.outlinedTextFieldColors(
            focusedBorderColor = Color.Black,
            unfocusedBorderColor = Color("#999999".toColorInt()),
            errorBorderColor = borderColor,
        )
        // The leading country view appears only when countriesSelectorParams is given. Tapping it
        // calls onOpenCountriesSelector with the currently selected option.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = textFieldModifier,
            placeholder = {
                Text(
                    text = placeholder,
                    color = Color("#646464".toColorInt()),
                )
            },
            leadingIcon = if (countriesSelectorParams != null) {
                { CountryLeadingView(countriesSelectorParams.selectedCountryOption, { countriesSelectorParams.onOpenCountriesSelector(countriesSelectorParams.selectedCountryOption) }) }
            } else {
                 null
             },
            isError = isError,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            shape = shape,
            colors = colors
        )
        // A null message hides the warning row entirely, so no space is reserved for it.
        if (errorMessage != null) {
            Row(Modifier.padding(top = 4.dp).fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Image(painter = painterResource(R.drawable.warning), contentDescription = "", modifier = Modifier.size(24.dp), contentScale = ContentScale.Crop)
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = errorMessage,
                    modifier = Modifier.padding(top = 4.dp),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
    // The dropdown is emitted after the Column, outside it, whenever params are present. Whether
    // it is visible depends on isCountriesSelectorOpened. Choosing a country or dismissing the
    // dropdown goes straight to the params callbacks.
    if (countriesSelectorParams != null) {
        CountriesDropdown (
            countriesSelectorParams.isCountriesSelectorOpened,
            countriesSelectorParams.countryOptions,
            { countriesSelectorParams.onSelectorCountryOption(it) },
            { countriesSelectorParams.onDismissCountrySelector() },
            countriesSelectorParams.selectedCountryOption,
        )
    }
}

/** Label of the cancel text button. */

internal val newContactCancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.tickets_assign_cancel),
        color = AssignTheme.colors.primaryContainer,
        style = MaterialTheme.typography.titleMedium
    )
}

/** The kind of contact a manual entry makes: a phone number for the phone source, else a mail address. */
internal val AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.type: Contact.Type
    get() = if (this is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Phone) Contact.Type.PHONE else Contact.Type.MAIL
