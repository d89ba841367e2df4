package com.dranotix.tickets.screens

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsService
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import com.belravel.integrations.ticketmaster.TMConfigManager
import com.belravel.integrations.ticketmaster.activity.TicketmasterTicketsLauncherActivity
import com.belravel.nba.mobile.AppTestBase
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import androidx.lifecycle.ViewModelProvider
import com.dranotix.authenticationsdk.R
import com.dranotix.authenticationsdk.internal.federated.presentation.FederatedLoginScreen
import com.dranotix.authenticationsdk.internal.federated.presentation.FederatedLoginViewModel
import com.dranotix.authenticationsdk.internal.modernaccounts.presentation.ModernAccountsLoginScreen
import com.dranotix.tickets.event_tickets.EventTicketsView
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import kotlinx.coroutines.flow.MutableSharedFlow
import org.json.JSONObject
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Drives the SDKs' screens as a user would: the Compose login form through its semantics, views by their text. */
abstract class SdkScreens : AppTestBase() {

    private val opened = ArrayList<ActivityController<*>>()

    /** Starts the activity; it is destroyed after the test, as leaving the screen would. */
    protected fun <T : Activity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()

    /** The accepted banner stays five seconds; then the events reload: opens [event] and returns its tickets' texts once [seat] shows. */
    protected fun ticketsAfterAccept(root: View, event: String, seat: String): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        waitFor { texts(root).contains(event) }
        click(root, event)
        val tickets = open(EventTicketsView::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).window.decorView
        waitFor { texts(tickets).contains(seat) }
        return texts(tickets)
    }

    /** Brings a screen [open] started to the front again, as the system does when the one above it closes. */
    protected fun backTo(activity: Activity) { opened.first { it.get() === activity }.pause().resume() }

    /**
     * The tickets SDK hands its event lists to every list screen through one process-wide bus (TicketsSDKSingleton),
     * so a list screen left alive by an earlier test would keep answering it. Leave the screens.
     */
    @After
    fun leaveScreens() = opened.asReversed().forEach { it.pause().stop().destroy() }

    /**
     * The SDK's invite bus and accept helper are one per process and replay their last events and states to each new
     * list screen: a test's taps (accept, details) would be played again by the next test's screens. They forget them.
     */
    @After
    fun forgetInviteEvents() = listOf(TicketsSDKSingleton.getInvitesBusManager(),
        Class.forName("com.dranotix.tickets.transfer.inapp.common.AcceptTicketHelper").getField("INSTANCE").get(null)).forEach { holder ->
        holder.javaClass.declaredFields.filter { MutableSharedFlow::class.java.isAssignableFrom(it.type) }
            .forEach { (it.apply { isAccessible = true }.get(holder) as MutableSharedFlow<*>).resetReplayCache() }
    }

    /** No browser on the host offers custom tabs, as on a device without one. */
    protected fun noCustomTabs() =
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)

    /** Opens the home's ticket link (TM_IGNITE), signs the gateway's fan in on the login it starts, and returns the launcher. */
    protected fun signedInFromTicketLink(): Activity {
        val app = RuntimeEnvironment.getApplication()
        noCustomTabs()
        waitFor { TMConfigManager.getInstance().defaultConfiguration != null }
        YCUrlResolver.get().resolveUrl("yc://feature/TM_IGNITE", app)
        val launcher = open(TicketmasterTicketsLauncherActivity::class.java, shadowOf(app).nextStartedActivity)
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val login = Robolectric.buildActivity(FederatedLoginScreen::class.java, shadowOf(app).nextStartedActivity).setup().get()
        signIn(login, "fan@example.com", "letmein-2024")
        shadowOf(launcher).receiveResult(login.intent, Activity.RESULT_OK, shadowOf(login).resultIntent)
        return launcher
    }

    /** Back to the federated login that the keys config names by default, with no forced web transfer. */
    @After
    fun federatedLoginAgain() = listOf("tm.gateway.loginflow", "tm.gateway.loginflow.key1", "tm.gateway.forceHostWebTransfer").forEach { System.clearProperty(it) }

    /**
     * Opens the ticket link with the keys config naming a web login ([flow] under [flowProperty]: `hostlogin` for the
     * host's, `modernaccounts`), signs the fan in there as the browser would post its form to the gateway at
     * [gatewayUrl], and returns the launcher.
     */
    protected fun webSignedIn(gatewayUrl: String, flowProperty: String, flow: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        System.setProperty(flowProperty, flow)
        noCustomTabs()
        waitFor { TMConfigManager.getInstance().defaultConfiguration != null }
        YCUrlResolver.get().resolveUrl("yc://feature/TM_IGNITE", app)
        val launcher = open(TicketmasterTicketsLauncherActivity::class.java, shadowOf(app).nextStartedActivity)
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val login = Robolectric.buildActivity(ModernAccountsLoginScreen::class.java, shadowOf(app).nextStartedActivity).setup()
        waitFor { find<WebView>(login.get().window.decorView) { it is WebView }?.let { shadowOf(it).lastLoadedUrl } != null }
        val page = Uri.parse(shadowOf(find<WebView>(login.get().window.decorView) { it is WebView }!!).lastLoadedUrl)
        val answer = http(gatewayUrl, "${page.encodedPath}?${page.encodedQuery}", "email=fan%40example.com&password=letmein-2024", null)
        login.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(JSONObject(answer).getString("location"))))
        waitFor { login.get().isFinishing }
        shadowOf(launcher).receiveResult(login.get().intent, Activity.RESULT_OK, shadowOf(login.get()).resultIntent)
        return launcher
    }

    /** Types into the federated login form and taps sign in; waits until it finishes or shows its error. */
    protected fun signIn(login: FederatedLoginScreen, email: String, password: String) {
        node(login, "federated_email").config[SemanticsActions.SetText].action!!(AnnotatedString(email))
        node(login, "federated_password").config[SemanticsActions.SetText].action!!(AnnotatedString(password))
        node(login, "federated_sign_in").config[SemanticsActions.OnClick].action!!()
        val model = ViewModelProvider(login, login.viewModelFactory)[FederatedLoginViewModel::class.java]
        waitFor { !model.uiState.siginInProgress }
        waitFor { login.isFinishing || loginError(login) }
    }

    protected fun loginError(login: Activity) = composeTexts(login).contains(login.getString(R.string.ticketmaster_login_generic_error))

    protected fun composeTexts(activity: Activity) =
        nodes(activity).flatMap { it.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty() }.map { it.text }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        find<View>(activity.window.decorView) { it is ViewRootForTest }
            ?.let { walk((it as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    /** Runs the main looper until done holds (10 s at most), its clock moving a frame each time: Compose recomposes on frames. */
    protected fun waitForFrames(done: () -> Boolean) {
        for (i in 0 until 200) {
            if (done()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** Taps the Compose element that shows the text (the clickable that holds it). */
    protected fun tapText(activity: Activity, text: String) {
        var n: SemanticsNode? = nodes(activity).firstOrNull { it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { t -> t.text == text } == true }
            ?: error("no \"$text\" among ${composeTexts(activity)}")
        while (n != null && SemanticsActions.OnClick !in n.config) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!()
    }

    private fun node(activity: Activity, tag: String) =
        nodes(activity).first { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == tag }

    /** Taps the clickable view that holds the text. */
    protected fun click(root: View, text: String) {
        var v: View? = find<TextView>(root) { it is TextView && it.text.toString() == text }
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    @Suppress("UNCHECKED_CAST")
    protected fun <T : View> find(v: View, match: (View) -> Boolean): T? = if (match(v)) v as T
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find<T>(g.getChildAt(it), match) } }

    /** The gateway page at [url] (a path on [gatewayUrl], or whole) as a browser with the [cookie] gets it; a [form] body is posted. */
    protected fun http(gatewayUrl: String, url: String, form: String?, cookie: String?): String {
        val c = URL(if (url.startsWith("/")) gatewayUrl + url else url).openConnection() as HttpURLConnection
        cookie?.let { c.setRequestProperty("Cookie", it) }
        form?.let { body ->
            c.requestMethod = "POST"
            c.doOutput = true
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).use { String(it.readBytes()) }
    }
}
