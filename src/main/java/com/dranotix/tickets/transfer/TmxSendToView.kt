/*
 * Lets the user name a transfer recipient, either by typing one in or by picking a device contact,
 * and passes the result to a parent fragment that implements Callback. The contact path runs in
 * order: it asks for READ_CONTACTS, opens the system contact picker, and loads the picked
 * contact's lookup key with one loader. A second loader then uses that key to fetch the contact's
 * name, email and phone rows. Names go straight to the callback. Emails and numbers are gathered
 * into a shared list and offered in a single-choice dialog, whose choice is sent back. A progress
 * overlay is shown when the contact path starts.
 */
package com.dranotix.tickets.transfer

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import com.dranotix.tickets.R
import com.dranotix.tickets.databinding.TicketsFragmentSendToBinding
import com.dranotix.tickets.util.TmxToast

class TmxSendToView :
    Fragment(), LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Implemented by the parent fragment. resetContactDetails is called before either button
     * starts its path, so details from an earlier choice are cleared first.
     */
    interface Callback {
        fun onEnterRecipientSelected()
        fun setContactName(firstName: String?, lastName: String?)
        fun setContactEmailOrPhone(contactEmailOrPhone: String)
        fun resetContactDetails()
    }

    private var _binding: TicketsFragmentSendToBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    /**
     * Resolved once, on first use. If the parent fragment does not implement Callback, this is
     * null and every callback call is silently skipped.
     */
    private val callback: Callback? by lazy {
        parentFragment as? Callback
    }

    private val selectFromContactsButton get() = binding.ticketsTransferSelectFromContacts
    private val enterRecipientButton get() = binding.ticketsTransferAddRecipient
    private val progressOverlay get() = binding.ticketsSendToProgress
    /**
     * Holds the email and phone values of the most recently loaded contact. It is cleared on each
     * picker result and refilled by CONTACT_DATA_LOADER.
     */
    private val emailsAndNumbers = mutableListOf<String>()

    /**
     * Set from the picker result and read when SINGLE_CONTACT_LOADER is created.
     */
    private var contactUri: Uri? = null
    /**
     * Filled from SINGLE_CONTACT_LOADER's cursor and bound as the only selection argument of
     * CONTACT_DATA_LOADER.
     */
    private var lookupKey: String? = null

    companion object {
        fun newInstance(): TmxSendToView = TmxSendToView()
        /**
         * The two loader ids differ, so onCreateLoader and onLoadFinished can route by id.
         */
        private const val SINGLE_CONTACT_LOADER = 2387
        private const val CONTACT_DATA_LOADER = 5975
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            TicketsFragmentSendToBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("Range")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        selectFromContactsButton.setOnClickListener {
            callback?.resetContactDetails()
            chooseContactIfPermitted()
        }
        enterRecipientButton.setOnClickListener {
            callback?.resetContactDetails()
            callback?.onEnterRecipientSelected()
        }
    }

    private fun chooseContactIfPermitted() {
        // Shown before the permission request, so the screen is covered while the permission
        // prompt and the picker are up.
        progressOverlay.visibility = View.VISIBLE
        requestPermissionLauncher.launch(android.Manifest.permission.READ_CONTACTS)
    }

    private fun showPermissionDeniedDialog() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.tickets_transfer_access_contacts)
            .setMessage(R.string.tickets_transfer_access_denied)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                progressOverlay.visibility = View.GONE
                dialog.dismiss()
            }.setNeutralButton(R.string.tickets_transfer_access_open_setting) { dialog, _ ->
                TmxToast.showLong(context, R.string.tickets_transfer_access_contacts_toast)
                // The toast is shown first, then the app's system settings page is opened.
                openSettingsScreen()
                progressOverlay.visibility = View.GONE
                dialog.dismiss()
            }.setCancelable(false)
            .create()
            .show()
    }

    private fun showEmailOrPhoneSelectionDialog() {
        // Guards first() below, which would throw on an empty list. It is reached when the contact
        // has no email or phone rows.
        if (emailsAndNumbers.isEmpty())
            return
        // Matches the initially checked index 0, so pressing OK without tapping an item returns
        // the first entry.
        var selectedEmailOrPhone = emailsAndNumbers.first()
        AlertDialog.Builder(activity)
            .setTitle(R.string.tickets_transfer_select_email_title)
            .setSingleChoiceItems(emailsAndNumbers.toTypedArray(), 0) { _, which ->
                selectedEmailOrPhone = emailsAndNumbers[which]
            }.setPositiveButton(android.R.string.ok) { dialog, _ ->
                progressOverlay.visibility = View.GONE
                dialog.dismiss()
                // The value is set before onEnterRecipientSelected, so the parent already has it
                // when it moves on.
                callback?.setContactEmailOrPhone(selectedEmailOrPhone)
                callback?.onEnterRecipientSelected()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                progressOverlay.visibility = View.GONE
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Registered in a property initializer, which runs during construction. The Activity Result
     * API requires registration before the fragment is created.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                chooseContact()
            } else {
                showPermissionDeniedDialog()
            }
        }

    @SuppressLint("QueryPermissionsNeeded")
    private fun openSettingsScreen() {
        val intent = Intent()
        // Returns without opening settings if the fragment has no context.
        val packageName = context?.packageName ?: return
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    private fun chooseContact() {
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        try {
            // Launching throws ActivityNotFoundException when no app handles ACTION_PICK for
            // contacts.
            intentActivityResultLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            progressOverlay.visibility = View.GONE
            showContactsAppDisableAlertDialog()
        }
    }

    private fun showContactsAppDisableAlertDialog() {
        AlertDialog.Builder(activity, R.style.TMTicketsBrandingColorDialogStyle)
            .setTitle(R.string.tickets_transfer_contacts_app_disabled_error_title)
            .setMessage(R.string.tickets_transfer_contacts_app_disabled_error_body)
            .setPositiveButton(R.string.tickets_okay) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private val intentActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    contactUri = result.data?.data
                    // restartLoader, unlike initLoader, runs a fresh query for each pick even if a
                    // loader with this id already exists.
                    LoaderManager.getInstance(this).restartLoader(SINGLE_CONTACT_LOADER, null, this)
                    // Clears the previous contact's values before the new load delivers.
                    emailsAndNumbers.clear()
                }
                Activity.RESULT_CANCELED -> {
                    emailsAndNumbers.clear()
                }
            }
            progressOverlay.visibility = View.GONE
        }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        return when (id) {
            CONTACT_DATA_LOADER -> {
                val uri = ContactsContract.Data.CONTENT_URI
                // Email.DATA, Phone.TYPE and Phone.LABEL are the generic data1, data2 and data3
                // columns. For name rows, data2 and data3 hold the given and family names, so this
                // one projection also serves the name reads in onLoadFinished.
                val projection = arrayOf(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Email.DATA,
                    ContactsContract.CommonDataKinds.Phone.TYPE,
                    ContactsContract.CommonDataKinds.Phone.LABEL,
                )
                // Matches rows of the looked-up contact whose kind is email, phone or structured
                // name. The MIME types are inlined as string literals, and only the lookup key is
                // a bound argument.
                val selection =
                    "${ContactsContract.Data.LOOKUP_KEY} = ? AND (" + "${ContactsContract.CommonDataKinds.Phone.MIMETYPE} = '${ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE}'" + " OR " + "${ContactsContract.CommonDataKinds.Phone.MIMETYPE} = '${ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE}'" + " OR " + "${ContactsContract.CommonDataKinds.Phone.MIMETYPE} = '${ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE}')"

                // Sorting by MIME type groups rows of the same kind together.
                CursorLoader(
                    requireContext(),
                    uri,
                    projection,
                    selection,
                    arrayOf(lookupKey),
                    ContactsContract.CommonDataKinds.Email.MIMETYPE
                )
            }
            SINGLE_CONTACT_LOADER -> {
                val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY)
                // Without a picked URI, this falls back to a CursorLoader with no query set.
                contactUri?.let {
                    val selection: String? = null
                    val selectionArgs: Array<String>? = null
                    val sortOrder: String? = null
                    CursorLoader(
                        requireContext(),
                        it,
                        projection, selection, selectionArgs, sortOrder
                    )
                } ?: CursorLoader(requireContext())
            }
            else -> CursorLoader(requireContext())
        }
    }

    @SuppressLint("Range")
    override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor) {
        when (loader.id) {
            CONTACT_DATA_LOADER -> {
                emailsAndNumbers.clear()
                while (cursor.moveToNext()) {
                    // Structured-name rows go to setContactName. Every other row matched by the
                    // selection is an email or phone, whose value is in data1.
                    if (cursor.getString(cursor.getColumnIndex(ContactsContract.Data.MIMETYPE))
                        == ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                    ) {
                        val firstName =
                            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME))
                        val lastName =
                            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME))
                        callback?.setContactName(firstName, lastName)
                    } else {
                        val emailOrPhone =
                            cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DATA1))
                        // Rows with a null data1 are skipped, so the list holds only non-null
                        // values.
                        emailOrPhone?.let { emailsAndNumbers.add(it) }
                    }
                }
                progressOverlay.visibility = View.GONE
                // Runs after all rows are read. It does nothing if no email or phone was found.
                showEmailOrPhoneSelectionDialog()
            }
            SINGLE_CONTACT_LOADER -> {
                // Only the first row's lookup key is used. With an empty cursor, no data load
                // starts.
                if (cursor.moveToFirst()) {
                    lookupKey =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY))
                    LoaderManager.getInstance(this).restartLoader(CONTACT_DATA_LOADER, null, this)
                }
                // Destroyed once read, so this one-shot lookup is not delivered again.
                LoaderManager.getInstance(this).destroyLoader(SINGLE_CONTACT_LOADER)
            }
        }
    }

    /**
     * The cursor is used only inside onLoadFinished and is not kept, so there is nothing to
     * release here.
     */
    override fun onLoaderReset(loader: Loader<Cursor>) {
    }
}
