/*
 * Collects stateless helpers for the ticket screens: checks on the host app's package, branding
 * colors for buttons and the status bar, boolean and string preferences in one private preferences
 * file, and text formatting for seats, prices and names. It also keeps weak listener lists and
 * dedupes server alert messages. The alert path starts at processTmxAlertMessages: it splits the
 * messages by trigger point and compares the first of each group with a cached copy. Only a
 * changed event alert shows a dialog, while a changed barcode alert clears a stored preference
 * instead.
 */
package com.dranotix.tickets.util

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat

import com.dranotix.presence.time.SecureEntryClock
import com.dranotix.tickets.R
import com.dranotix.tickets.TmxConstants
import com.dranotix.tickets.common.TmxAlertMessageResponseObject
import com.dranotix.tickets.datastore.TmxListDataStorage
import com.dranotix.tickets.datastore.TmxObjectDataStorage
import com.dranotix.tickets.eventlist.TmxEventListResponseBody
import com.dranotix.tickets.eventlist.toBackendName
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody

import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

object CommonUtils {
    /**
     * Log tag used when a listener is already in a weak-reference list.
     */
    private const val LISTENERS_TAG = "GeneralSubscribers"
    const val TAG = "CommonUtils"
    private const val TM_APP_PACKAGE_NAME = "com.dranotix.mobile.android.na"
    private const val TM_APP_MX_PACKAGE_NAME = "com.dranotix.mobile.android.mx"
    private const val TM_APP_IE_PACKAGE_NAME = "com.dranotix.mobile.android.ie"
    private const val TM_APP_UK_PACKAGE_NAME = "com.dranotix.mobile.android.uk"
    private const val TM_APP_AU_PACKAGE_NAME = "com.dranotix.mobile.android.au"
    private const val TM_APP_NZ_PACKAGE_NAME = "com.dranotix.mobile.android.nz"
    private const val TM_APP_DEV_PACKAGE_NAME = "com.dranotix.mobile.android.foryou"
    private const val LN_APP_PACKAGE_NAME_PROD = "com.livenation.mobile.android.na"
    private const val LN_APP_PACKAGE_NAME_STAGING = "com.livenation.mobile.android.na.staging"
    /**
     * Trigger point value, compared case-insensitively, that sends an alert to the barcode-screen
     * path rather than the event-screen path.
     */
    private const val MYTICKETBARCODESCREENSHOWED = "MYTICKETBARCODESCREENSHOWED"
    const val STRING_NULL = "null"

    @JvmStatic
    fun checkIfTmApp(context: Context?): Boolean {
        // The force flag short-circuits the package check. Names are compared ignoring case, and a
        // null context gives a null package name, which matches none of the listed names.
        return TmxConstants.sForceTmApp || listOf(
                TM_APP_PACKAGE_NAME,
                TM_APP_UK_PACKAGE_NAME,
                TM_APP_IE_PACKAGE_NAME,
                TM_APP_AU_PACKAGE_NAME,
                TM_APP_NZ_PACKAGE_NAME,
                TM_APP_MX_PACKAGE_NAME,
                TM_APP_DEV_PACKAGE_NAME
                ).any { it.equals(context?.applicationInfo?.packageName, true) }
    }

    @JvmStatic
    fun checkIfLnApp(context: Context?): Boolean {
        // Same case-insensitive comparison as checkIfTmApp, but with no force flag, so the result
        // depends only on the package name.
        return listOf(
                LN_APP_PACKAGE_NAME_PROD,
                LN_APP_PACKAGE_NAME_STAGING
        ).any { it.equals(context?.applicationInfo?.packageName, true) }
    }

    @JvmStatic
    fun getSecureEntryClock(context: Context): SecureEntryClock = if(TmxConstants.sNtpHost?.trim()?.isNotEmpty() == true) {
        SecureEntryClock.getInstance(context, TmxConstants.sNtpHost)!!
    } else {
        SecureEntryClock.getInstance(context)!!
    }

    @JvmStatic
    fun changeStatusBarColor(window: Window, activity: Activity) {
        // Draws the status-bar foreground color over the branding header color, so a translucent
        // foreground tints the header color instead of replacing it.
        window.statusBarColor = ColorUtils.compositeColors(ContextCompat.getColor(activity, R.color.tickets_status_bar_foreground),
                TMTicketsBrandingColor.getHeaderColor(activity))
    }

    @JvmStatic
    fun changeButtonsToBranding(context: Context, vararg buttons: Button) {
        val backgroundColor = TMTicketsBrandingColor.getBrandingColor(context)
        val textColor = TMTicketsThemeUtil.getTheme(context).color
        for (button in buttons) {
            // The selector drawable is loaded again for each button before it is tinted. If it
            // cannot be loaded, the button keeps its old background but still gets the theme text
            // color.
            val actionButtonBackground = ContextCompat.getDrawable(context, R.drawable.tickets_action_buttons_events_selector)
            if (actionButtonBackground != null) {
                actionButtonBackground.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN)
                button.background = actionButtonBackground
            }
            button.setTextColor(textColor)
        }
    }

    @JvmStatic
    fun savePreference(context: Context,
                       prefKey: String,
                       prefValue: Boolean) {
        // apply() writes asynchronously, so a read made straight after may still come from the
        // in-memory copy. The same file name is shared by every preference helper here.
        context
                .getSharedPreferences("psdk_shared_preferences_file", Context.MODE_PRIVATE)
                .edit()
                .putBoolean(prefKey, prefValue).apply()
    }

    @JvmStatic
    fun deletePreference(context: Context,
                       prefKey: String) {
        val sharedPreferences = context.getSharedPreferences("psdk_shared_preferences_file", Context.MODE_PRIVATE)
        // The contains check skips opening an editor when the key is absent, so deleting a missing
        // key does nothing.
        if (sharedPreferences.contains(prefKey)) {
            sharedPreferences.edit().remove(prefKey).apply()
        }
    }

    @JvmStatic
    fun getPreferenceValue(context: Context,
                           prefKey: String,
                           defaultValue: Boolean): Boolean = context.getSharedPreferences("psdk_shared_preferences_file", Context.MODE_PRIVATE)
            .getBoolean(prefKey, defaultValue)

    @JvmStatic
    fun savePreference(context: Context,
                       prefKey: String,
                       prefValue: String) {
        context
                .getSharedPreferences("psdk_shared_preferences_file", Context.MODE_PRIVATE)
                .edit()
                .putString(prefKey, prefValue).apply()
    }

    @JvmStatic
    fun getPreferenceValue(context: Context,
                           prefKey: String,
                           defaultValue: String): String = context.getSharedPreferences("psdk_shared_preferences_file", Context.MODE_PRIVATE)
            .getString(prefKey, defaultValue) ?: throw IllegalArgumentException("Required value was null.")

    @JvmStatic
    fun hideKeyboard(context: Context, edit: View) {
        // The service is cast only after a type check, so a missing or unexpected service does
        // nothing. The keyboard is hidden for the window that the given view is attached to.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE)
        if (imm != null && imm is InputMethodManager) {
            imm.hideSoftInputFromWindow(edit.windowToken, 0)
        }
    }

    @JvmStatic
    fun isEmailValid(email: String) = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    @JvmStatic
    fun generateSelectedSeatsText(seatLabels: MutableList<String?>?): String {
        // Numeric labels are collapsed into ranges. For example "3","1","2","5" sort to 1,2,3,5:
        // start=1 prints "1"; 2 and 3 are consecutive and not last, so nothing is added; 5 is more
        // than 3+1, so "-3" then ", 5" are added, giving "1-3, 5". A single label stays as it is,
        // and non-numeric labels are joined in string order.
        val selectedSeatsText = when {
            !seatLabels.isNullOrEmpty() -> {
                val axes = seatLabels.filterNotNull().sorted()
                if (axes.all { it.toIntOrNull() != null }) {
                    val seatsText = with(StringBuilder()) {
                        val nums = axes.map { it.toInt() }.sorted()
                        var start = nums.first()
                        append(start.toString())
                        for (index in 1..axes.size.dec()) {
                            val current = nums[index]
                            val previous = nums[index.dec()]
                            // A gap closes the current run. The "-previous" part is written only
                            // when the run is longer than one seat, so an isolated seat stays a
                            // single number.
                            if (current > previous.inc()) {
                                if (previous > start) {
                                    // print range from `start` to `previous`
                                    append("-")
                                    append(previous.toString())
                                }
                                append(", ")
                                append(current.toString())
                                start = current
                            } else if (index == axes.size.dec()) {
                                // print range from `start` to `current`
                                append("-")
                                append(current.toString())
                            }
                        }
                        toString()
                    }
                    seatsText
                } else {
                    axes.joinToString(separator = ", ")
                }
            }
            else -> null
        }
        // A null or empty list, or an empty result, becomes "-".
        return if (selectedSeatsText.isNullOrEmpty()) {
            "-"
        } else {
            selectedSeatsText
        }
    }

    @JvmStatic
    fun <T> registerListenerWeakReference(list: MutableList<WeakReference<T?>?>, listener: T) {
        // dont register if listener is already registered
        for (existingListener in list) {
            // Uses identity (===) on the referent, so an equal but distinct listener object is
            // still added.
            if (existingListener?.get() === listener) {
                Log.d(LISTENERS_TAG, "listener already registered")
                return
            }
        }

        // keep the reference for the listener
        val weakRef = WeakReference(listener)
        list.add(weakRef)
    }

    @JvmStatic
    fun <T> unregisterListenerWeakReference(list: MutableList<WeakReference<T?>?>, listener: T) {
        // Besides removing the given listener by identity, this also prunes every entry whose
        // referent has been collected or that is null.
        list.removeIf { holder: WeakReference<T?>? ->
            if (holder?.get() == null) {
                return@removeIf true
            }
            holder?.get() === listener
        }
    }

    /**
     * The string goes through Double and BigDecimal.valueOf and is rounded with banker's rounding:
     * "12.345" becomes "12.34", and "5" becomes "5.00". A non-numeric string throws
     * NumberFormatException.
     */
    private fun roundValueToTwoDecimals(value: String): String = BigDecimal.valueOf(value.toDouble()).setScale(2, RoundingMode.HALF_EVEN).toString()

    @JvmStatic
    fun makePriceWithCurrency(price: TmxPostingDetailsResponseBody.TmxPostingItem.Price?): String {
        val amount = price?.amount
        return when {
            // A null price or an empty amount gives an empty string. Otherwise both the raw amount
            // and its two-decimal form go to the currency's formatter.
            price != null && !amount.isNullOrEmpty() -> {
                val roundedValue = roundValueToTwoDecimals(amount)
                price.currency.getFormattedPriceWithCurrencyByLocale(amount, roundedValue)
            }
            else -> ""
        }
    }

    @JvmStatic
    fun getNameString(firstName: String?, lastName: String?): String {
        // Both names give "First Last". Only one name gives that name alone. Neither gives "". An
        // empty string counts the same as null.
        return when {
            !firstName.isNullOrEmpty() && !lastName.isNullOrEmpty() -> "$firstName $lastName"
            firstName.isNullOrEmpty() && !lastName.isNullOrEmpty() -> lastName
            firstName.isNullOrEmpty() && lastName.isNullOrEmpty() -> ""
            else -> firstName.orEmpty()
        }
    }

    /**
     * Verifies if any app is installed for a given package signature.
     * @param context java context of the current activity.
     * @param signature the signature of the package to verify (ex: 'com.example' will return true if example is installed).
     * @return true if the package is installed, false otherwise.
     */
    @JvmStatic
    fun isAppInstalled(context: Context, signature:String): Boolean {
        val packageManager: PackageManager = context.packageManager
        return try {
            // The package info is not used. Only whether the lookup throws NameNotFoundException
            // matters.
            packageManager.getPackageInfo(signature, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Launch an app by the signature.
     * @param context java context of the current activity
     * @param signature signature of the app or package
     */
    @JvmStatic
    fun launchApplication(context: Context, signature: String) {
        // getLaunchIntentForPackage returns null when the package has no launchable activity, and
        // that case is only logged.
        val intent = context.packageManager.getLaunchIntentForPackage(signature)
        if (intent != null) {
            context.startActivity(intent)
        } else {
            Log.e(CommonUtils.TAG, "Launching $signature - Package not found")
        }
    }

    /**
     * Check if the app is debuggable
     * @param context java context of the current activity.
     */
    @JvmStatic
    fun isDebuggable(context: Context): Boolean {
        val applicationInfo = context.applicationInfo
        if (applicationInfo != null) {
            // Tests the debuggable bit in the manifest flags. A null applicationInfo counts as not
            // debuggable.
            return (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        }
        return false
    }

    /**
     * Title and body are compared ignoring case. With a null cached object, both sides are
     * null-safe, so it matches only a new alert whose title and body are both null.
     */
    private fun sameAlertMessages(alertMessage1: TmxAlertMessageResponseObject?, alertMessage2: TmxAlertMessageResponseObject) = alertMessage1?.title.equals(alertMessage2.title, true) && alertMessage1?.body.equals(alertMessage2.body, true)

    private fun handleEventTicketAlerts(context: Context, alertDataStorage: TmxObjectDataStorage<TmxAlertMessageResponseObject>, cachedFileName: String, alertMessage: TmxAlertMessageResponseObject) {
        // The cache is rewritten and the dialog shown only when the new alert differs from the
        // stored one, so the same alert is shown once until it changes or its file is deleted.
        alertDataStorage.getLatestKnownDataFromLocalFile(cachedFileName).apply {
            if (!sameAlertMessages(this, alertMessage)) {
                alertDataStorage.storeLatestDataToLocalFile(alertMessage, cachedFileName)
                DialogUtils.showAlertDialog(context, alertMessage)
            }
        }
    }

    private fun handleBarcodeScreenAlerts(context: Context, alertDataStorage: TmxObjectDataStorage<TmxAlertMessageResponseObject>, alertMessage: TmxAlertMessageResponseObject) {
        alertDataStorage.getLatestKnownDataFromLocalFile("alert_message_barcode_view.dat").apply {
            if (!sameAlertMessages(this, alertMessage)) {
                alertDataStorage.storeLatestDataToLocalFile(alertMessage, "alert_message_barcode_view.dat")
                // A changed barcode alert is cached and the preference under this key is removed.
                // This screen shows no dialog here.
                deletePreference(context, "alert_message_barcode_shown_before")
            }
        }
    }

    @JvmStatic
    fun processTmxAlertMessages(context: Context, alertMessages: List<TmxAlertMessageResponseObject>?, eventId: String?) {
        // A null list leaves every cache file untouched, while an empty list deletes both files.
        if (alertMessages != null) {
            val alertDataStorage = TmxObjectDataStorage<TmxAlertMessageResponseObject>(context)
            // Each event id gets its own cache file, for example "42" becomes
            // "alert_message_ticket_view_42.dat". Without an id, one shared event-view file is
            // used.
            val eventViewFile = if (!eventId.isNullOrEmpty()) String.format("alert_message_ticket_view_%s.dat", eventId)
            else "alert_message_event_view.dat"

            val barcodeAlertMessages = alertMessages.filter { it.meta?.triggerPoint?.equals(MYTICKETBARCODESCREENSHOWED, ignoreCase = true) == true }
            val eventAlertMessages = alertMessages.filter { it.meta?.triggerPoint?.equals(MYTICKETBARCODESCREENSHOWED, ignoreCase = true) != true }

            // Only the first message of each group is handled. When a group is empty its cache
            // file is deleted, so a later alert with the same text counts as new again.
            if (barcodeAlertMessages.isNotEmpty()) {
                handleBarcodeScreenAlerts(context, alertDataStorage, barcodeAlertMessages.first())
            } else {
                alertDataStorage.deleteFile("alert_message_barcode_view.dat")
            }
            if (eventAlertMessages.isNotEmpty()) {
                handleEventTicketAlerts(context, alertDataStorage, eventViewFile, eventAlertMessages.first())
            } else {
                alertDataStorage.deleteFile(eventViewFile)
            }
        }
    }

    @JvmStatic
    fun addSpannableWithClick(spannableStringBuilder: SpannableStringBuilder, linkText: String, listener: View.OnClickListener) {
        val text = spannableStringBuilder.toString()
        val startIndexToBeSpannable: Int = text.indexOf(linkText)
        val stopIndexToBeSpannable: Int = startIndexToBeSpannable + linkText.length
        // Underscores become spaces at the same place. The replacement has the same length, so the
        // start and stop indices still cover the visible link text.
        spannableStringBuilder.replace(startIndexToBeSpannable, stopIndexToBeSpannable, linkText.replace("_", " "))
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(v: View) {
                listener.onClick(v)
            }

            // Keeps the default link styling but turns the underline off.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the clickable range.
        spannableStringBuilder.setSpan(clickableSpan, startIndexToBeSpannable, stopIndexToBeSpannable, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    @JvmStatic
    fun removeCacheEvents(context: Context, backendName: TMLoginApi.BackendName) {
        val eventListToDelete = arrayListOf<TmxEventListResponseBody.TmEvent>()
        val eventDataStorage = TmxListDataStorage(context, TmxEventListResponseBody.TmEvent::class.java)
        val eventsCached: List<TmxEventListResponseBody.TmEvent>? = eventDataStorage.getLatestKnownDataFromLocalFile(TmxConstants.Events.EVENTLIST_SER_FILENAME)
        if (eventsCached != null) {
            for (cachedItem in eventsCached) {
                // Keeps every cached event whose source maps to a different backend, which drops
                // the given backend's events. Events with a null source are kept too, since null
                // never equals backendName.
                if (cachedItem.source?.toBackendName() != backendName) {
                    eventListToDelete.add(cachedItem)
                }
            }
            // The kept list overwrites the cache file. When nothing is cached, the file is not
            // written.
            eventDataStorage.storeLatestDataToLocalFile(eventListToDelete, TmxConstants.Events.EVENTLIST_SER_FILENAME)
        }
    }

    /**
     * To get the teamname
     * @param context java context of the current activity
     * return team name String
     */
    @JvmStatic
    fun getTeamName(context: Context): String {
        var teamName = ""
        val clientId = ConfigManager.getInstance(context).getClientId(TMLoginApi.BackendName.ARCHTICS)
        if (!clientId.isNullOrEmpty()) {
            // The team name is the lowercased client id cut at the last ".sdk", or failing that at
            // the last ".integration". For example "club.sdk" and "club.integration" both give
            // "club". Other ids give "".
            if (clientId.contains(".sdk")) {
                teamName = clientId.lowercase(Locale.ROOT).substring(0, clientId.lowercase(Locale.ROOT).lastIndexOf(".sdk"))
            }else if (clientId.contains(".integration")) {
                teamName = clientId.lowercase(Locale.ROOT).substring(0, clientId.lowercase(Locale.ROOT).lastIndexOf(".integration"))
            }
        }
        return teamName
    }

    /**
     * Adds alpha component to the color
     * @param color the base color
     * @param ratio multiplier which applied to the alpha component of the color
     * @return the color with modified alpha component
     */

    @JvmStatic
    fun getColorWithAlpha(color: Int, ratio: Float): Int {
        // Only alpha is scaled, and it is rounded to the nearest integer. For example alpha 255
        // with ratio 0.5 gives 127.5, which rounds to 128, while red, green and blue stay
        // unchanged.
        val alpha = (Color.alpha(color) * ratio).roundToInt()
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.argb(alpha, red, green, blue)
    }

    /**
     * To set Disable button
     * @param view take view
     */
    @JvmStatic
    fun setDisabled(view: View) {
        // Disables the view and gives it one tint for every state, so pressed or focused states do
        // not change its color.
        view.isEnabled = false
        ViewCompat.setBackgroundTintList(view,
                ColorStateList.valueOf(view.resources.getColor(R.color.tickets_button_disabled)))
    }

    /**
     * Returns a fixed literal and does not read it from the build or the package manager.
     */
    @JvmStatic
    fun getPsdkVersionString(): String = "3.9.2"
}
