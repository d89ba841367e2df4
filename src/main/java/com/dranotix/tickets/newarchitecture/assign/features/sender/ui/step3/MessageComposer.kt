/*
 * Sends a composed message to a contact through an external email or SMS app, or shows a toast
 * when that cannot happen. A non-blank message becomes a SENDTO intent whose URI scheme and extras
 * depend on the contact type. The intent is wrapped in a chooser and started through the caller's
 * launcher. When no app can handle it, or the message is blank, a toast is shown and the caller's
 * callback is invoked.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact

@Composable
fun MessageComposer(
    notificationAppLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    toastMessage: String?,
    onToastDisplayedCallback: () -> Unit,
    contact: Contact,
    composerMessage: String?
) {
    val context = LocalContext.current
    // Null, empty or whitespace-only messages skip the intent and fall to the plain toast branch.
    if (!composerMessage.isNullOrBlank()) {
        val intent: Intent = Intent(Intent.ACTION_SENDTO)
        // The when yields a label, "email" or "SMS", that is formatted into both the chooser title
        // and the not-found toast.
        val type = when (contact.type) {
            Contact.Type.MAIL -> {
                intent.data = Uri.parse("mailto:" + contact.info)
                intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    stringResource(R.string.tickets_assign_step3_new_tickets)
                )
                intent.putExtra(Intent.EXTRA_TEXT, composerMessage)
                "email"
            }
            Contact.Type.PHONE -> {
                intent.data = Uri.parse("smsto:" + contact.info)
                // For smsto: the text goes in the "sms_body" extra instead of the EXTRA_TEXT used
                // for mail.
                intent.putExtra("sms_body", composerMessage)
                "SMS"
            }
        }

        intent.flags = Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP

        val chooserIntent = Intent.createChooser(
            intent, stringResource(
                R.string.tickets_assign_step3_choose_app_message,
                type
            )
        )

        // Resolves the inner intent rather than the chooser, so this checks whether any email or
        // SMS handler exists.
        if (intent.resolveActivity(context.packageManager) != null) {
            notificationAppLauncher.launch(
                chooserIntent
            )
        } else {
            Toast.makeText(
                context,
                stringResource(R.string.tickets_assign_step3_app_not_found, type),
                Toast.LENGTH_LONG
            ).show()
            onToastDisplayedCallback()
        }
    } else {
        Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT)
            .show()
        // The callback runs after every toast, here and in the not-found branch, but not after a
        // launch.
        onToastDisplayedCallback()
    }
}
