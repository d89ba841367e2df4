/*
 * Draws the federated login form in Compose: two text fields backed by remembered state, an
 * optional error line, either a spinner or the sign-in button, three link buttons and an optional
 * version caption. The typed text lives only in the email and password states held by remember, so
 * it survives recomposition but belongs to this composable, and callers see it only through the
 * sign-in callback. The caller drives the request lifecycle by toggling showLoader and showError,
 * and each recomposition picks its branches from those flags. The four callbacks default to
 * top-level closures, so a caller may leave out any of them.
 */
package com.dranotix.authenticationsdk.internal.federated.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.dranotix.authenticationsdk.R

/**
 * Email and password form of the federated login: the sign-in button hands what was typed to
 * [onSigninClick]; [showError] shows the login error, [showLoader] the pending request.
 */
@Composable
internal fun FederatedScreen(
    client: String,
    showError: Boolean,
    showLoader: Boolean,
    version: String,
    onSigninClick: (FederatedLoginScreen.SignInData) -> Unit = FederatedScreenFederatedScreenClosure,
    onCreateAccountClick: () -> Unit = FederatedScreenFederatedScreenClosure2,
    onForgotPasswordClick: () -> Unit = FederatedScreenFederatedScreenClosure3,
    onTermsAndConditionsClick: () -> Unit = FederatedScreenFederatedScreenClosure4
) {
    // remember runs each calculation closure once when the composable enters composition and
    // returns the same state object on every recomposition; leaving the composition discards what
    // was typed.
    val email: MutableState<String> = remember(calculation = FederatedScreenFederatedScreenEmailClosure2)
    val password: MutableState<String> = remember(calculation = FederatedScreenFederatedScreenPasswordClosure2)
    // Read only to choose the password field's visual transformation; the state itself is handed
    // to the trailing-icon closure.
    val passwordVisible: MutableState<Boolean> =
        remember(calculation = FederatedScreenFederatedScreenPasswordVisibleClosure2)

    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The field shows email.value, and its change handler is built from that same state
            // object, so the displayed text is whatever that state holds.
            OutlinedTextField(
                value = email.value,
                onValueChange = FederatedScreenFederatedScreenClosure5x1x1x1(email),
                label = { Text("Email") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                modifier = Modifier.fillMaxWidth().testTag("federated_email")
            )
            // The password is masked unless passwordVisible is true; while it is hidden, each
            // recomposition builds a new PasswordVisualTransformation.
            OutlinedTextField(
                value = password.value,
                onValueChange = FederatedScreenFederatedScreenClosure5x1x2x1(password),
                label = { Text("Password") },
                singleLine = true,
                visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                trailingIcon = { FederatedScreenFederatedScreenClosure5x1x3(passwordVisible)() },
                modifier = Modifier.fillMaxWidth().testTag("federated_password")
            )
            // The error line sits alongside the loader or the button rather than replacing them,
            // so showError and showLoader can both be true at once.
            if (showError) {
                Text(
                    text = stringResource(R.string.ticketmaster_login_generic_error),
                    color = MaterialTheme.colors.error
                )
            }
            // While loading, the sign-in button is removed rather than disabled, so it cannot be
            // clicked again during a pending request.
            if (showLoader) {
                CircularProgressIndicator()
            } else {
                // The click closure captures the state holders themselves rather than snapshot
                // strings, so it can read the text as it stands at click time.
                Button(
                    onClick = FederatedScreenFederatedScreenClosure5x1x4x1(onSigninClick, email, password),
                    modifier = Modifier.fillMaxWidth().testTag("federated_sign_in")
                ) {
                    // The client name fills the sign_in_to_x format; for example, client "Arena"
                    // gives that template with Arena inserted.
                    Text(text = stringResource(R.string.sign_in_to_x, client))
                }
            }
            // These link buttons stay shown and clickable whatever showLoader is.
            TextButton(onClick = FederatedScreenFederatedScreenClosure5x1x6x1(onForgotPasswordClick)) {
                Text("Forgot password?")
            }
            TextButton(onClick = FederatedScreenFederatedScreenClosure5x1x7x1(onCreateAccountClick)) {
                Text("Create account")
            }
            TextButton(onClick = FederatedScreenFederatedScreenClosure5x1x8x1(onTermsAndConditionsClick)) {
                Text("Terms and conditions")
            }
            // An empty version hides the caption entirely rather than showing the version template
            // with a blank value.
            if (version.isNotEmpty()) {
                Text(text = stringResource(R.string.version_x, version), style = MaterialTheme.typography.caption)
            }
        }
    }
}
