/*
 * Shows one onboarding page, passed in as a Page argument, as web content plus up to three styled
 * buttons. newInstance stores the page in the fragment arguments, and onCreate reads it back and
 * starts any page-level actions through the host activity. onCreateView then waits for the shared
 * onboarding manager, binds the page and its style, loads the content from a URL or from inline
 * HTML, and sets up the buttons. Button clicks go to the host's listener and to analytics. The
 * host activity must implement OnboardingPageInteractionListener, or attaching the fragment fails.
 */
package com.belravel.nba.mobile.onboarding.modern

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.common.android.onboarding.modern.ModernOnboardingManager
import com.belravel.common.android.onboarding.modern.Orientation
import com.belravel.common.android.onboarding.modern.Page
import com.belravel.common.android.onboarding.modern.Style
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.YCUrl
import com.belravel.nba.mobile.accounts.YinzWebViewClient
import com.belravel.nba.mobile.onboarding.modern.listener.OnboardingPageInteractionListener
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R
import com.belravel.nba.mobileapp.databinding.FragmentOnboardingHtmlPageBinding

class OnboardingHTMLPageFragment : Fragment() {

    companion object {
        /**
         * Bundle key that newInstance writes the Page under and onCreate reads it from, so both
         * sides must use this same constant.
         */
        private const val ARG_1 = "onboarding page fragment onboarding page argument"

        /**
         * The page travels in the arguments rather than in a field, so it is still available when
         * the system recreates the fragment.
         */
        fun newInstance(page: Page): OnboardingHTMLPageFragment {
            val args = Bundle().apply {
                putParcelable(ARG_1, page)
            }
            return OnboardingHTMLPageFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Set in onAttach and cleared in onDetach, so a click that arrives while the fragment is
     * detached reaches no listener.
     */
    private var listener: OnboardingPageInteractionListener? = null
    private var page: Page? = null
    private var pageNumber: Int = 0
    /**
     * Replaced on each emission from the manager; styleContent reads its text color for inline
     * HTML, so it is assigned before styleContent runs.
     */
    private var style: Style? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing at attach time lets every later listener call assume that the host handles page
        // events.
        listener = if (context is OnboardingPageInteractionListener) {
            context
        } else {
            throw IllegalStateException("Parent Activity must implement OnboardingPageInteractionListener")
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment created without the page argument leaves page null, and the !! below then
        // throws.
        page = arguments?.getParcelable(ARG_1)
        if (page!!.actions != null) {
            // This runs on every onCreate, so the page-level actions start again if the fragment
            // is recreated.
            listener?.onLaunchActions(page!!.nextPageId, page!!.actions)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentOnboardingHtmlPageBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_html_page, container, false)

        // The observer is bound to the view lifecycle and stops when the view is destroyed. Each
        // emission rebinds the page and reapplies its style, content and button listeners.
        ModernOnboardingManager.getInstance().observe(viewLifecycleOwner, Observer { modernOnboardingManager ->
            style = modernOnboardingManager.getStyleForPage(page)
            // If the manager has no style for this page, nothing is bound and the layout stays as
            // inflated.
            if (page != null && style != null) {
                binding.page = page
                binding.style = style

                styleContent(binding)
                setupButtons(binding, modernOnboardingManager)
            }
        })

        return binding.root
    }

    private fun setupButtons(binding: FragmentOnboardingHtmlPageBinding, modernOnboardingManager: ModernOnboardingManager) {
        // With no button list, only the vertical slots and buttonThree are hidden; the horizontal
        // slots are left as they are in the layout.
        if (page!!.buttons == null) {
            binding.buttonOne.visibility = View.GONE
            binding.buttonTwo.visibility = View.GONE
            binding.buttonThree.visibility = View.GONE
            return
        }

        // The vertical and horizontal layouts have separate views for the first two slots. The
        // third slot is always buttonThree, whatever the orientation.
        lateinit var button1: TextView
        lateinit var button2: TextView
        if (page?.buttonOrientation == Orientation.VERTICAL) {
            button1 = binding.buttonOne
            button2 = binding.buttonTwo
        } else if (page?.buttonOrientation == Orientation.HORIZONTAL) {
            button1 = binding.buttonOneHorizontal
            button2 = binding.buttonTwoHorizontal
        }

        if (page!!.buttons == null) {
            binding.buttonOne.visibility = View.GONE
            button2.visibility = View.GONE
            binding.buttonThree.visibility = View.GONE
            return
        }

        val buttons = page!!.buttons

        // Slots fill cumulatively. For example, with two buttons the first block shows button1 and
        // hides the others, then the second block shows button2 and keeps buttonThree hidden.
        if (buttons!!.size > 0) {
            button1.text = buttons[0]?.text
            button1.setOnClickListener {
                // The handler reads the page's button list at click time instead of capturing
                // buttons[0].
                listener?.onButtonClick(page?.buttons?.get(0)?.targetPageId, page?.buttons?.get(0)?.actions)
                AnalyticsManager.registerAction("ONBOARDING_CLICK", page?.buttons?.get(0)?.id, "ONBOARDING", page?.id)
            }

            // try to apply custom style to button; default to standard button if error
            val buttonStyle = modernOnboardingManager.getUnselectedStyleForButton(buttons[0])
            // A "BAR" style picks the rectangular drawable, and any other type, or no style, picks
            // the rounded one. mutate() gives this button its own drawable state, so the color and
            // stroke edits do not affect other users of the resource.
            val buttonDrawable = ContextCompat.getDrawable(button1.context, if (buttonStyle != null && buttonStyle.buttonType == "BAR") R.drawable.onboarding_button_background_rectangle else R.drawable.onboarding_button_background)?.mutate() as GradientDrawable
            // Without a style, the drawable that was loaded is never applied, and the button keeps
            // its layout background.
            if (buttonStyle != null) {
                styleButton(button1, buttonDrawable, buttonStyle)
            }
            button1.visibility = View.VISIBLE
            button2.visibility = View.GONE
            binding.buttonThree.visibility = View.GONE
        }
        // Same steps as the first button, applied to the second slot of the chosen orientation.
        if (buttons.size > 1) {
            button2.visibility = View.VISIBLE
            button2.text = buttons[1]?.text

            // try to apply custom style to button; default to standard button if error
            val buttonStyle = modernOnboardingManager.getUnselectedStyleForButton(buttons[1])
            val buttonDrawable = ContextCompat.getDrawable(button2.context, if (buttonStyle != null && buttonStyle.buttonType == "BAR") R.drawable.onboarding_button_background_rectangle else R.drawable.onboarding_button_background)?.mutate() as GradientDrawable
            if (buttonStyle != null) {
                styleButton(button2, buttonDrawable, buttonStyle)
            }

            button2.setOnClickListener {
                listener?.onButtonClick(page?.buttons?.get(1)?.targetPageId, page?.buttons?.get(1)?.actions)
                AnalyticsManager.registerAction("ONBOARDING_CLICK", page?.buttons?.get(1)?.id, "ONBOARDING", page?.id)
            }

            binding.buttonThree.visibility = View.GONE
        }
        // The third button shares its view across both orientations, so only it is shown here and
        // no other slot is hidden.
        if (buttons.size > 2) {
            binding.buttonThree.visibility = View.VISIBLE
            binding.buttonThree.text = buttons[2]?.text

            // try to apply custom style to button; default to standard button if error
            val buttonStyle = modernOnboardingManager.getUnselectedStyleForButton(buttons[2])
            val buttonDrawable = ContextCompat.getDrawable(binding.buttonThree.context, if (buttonStyle != null && buttonStyle.buttonType == "BAR") R.drawable.onboarding_button_background_rectangle else R.drawable.onboarding_button_background)?.mutate() as GradientDrawable
            if (buttonStyle != null) {
                styleButton(binding.buttonThree, buttonDrawable, buttonStyle)
            }

            binding.buttonThree.setOnClickListener {
                listener?.onButtonClick(page?.buttons?.get(2)?.targetPageId, page?.buttons?.get(2)?.actions)
                AnalyticsManager.registerAction("ONBOARDING_CLICK", page?.buttons?.get(2)?.id, "ONBOARDING", page?.id)
            }
        }
    }

    private fun styleButton(button: TextView, background: GradientDrawable, buttonStyle: Style) {
        // The cast requires every button to sit directly inside a LinearLayout.
        val params: LinearLayout.LayoutParams = button.layoutParams as LinearLayout.LayoutParams
        val screenWidth = context!!.resources.displayMetrics.widthPixels

        // width / margins
        if (buttonStyle.sideMargin != null) {
            // Width is the screen width minus sideMargin on each side. For example, on a 1080 px
            // screen with sideMargin 16, width is 1080 minus the pixel value of 32 dp. toInt()
            // drops any fractional margin.
            params.width = screenWidth - UiUtils.dpToPixels(buttonStyle.sideMargin.toInt() * 2)
        } else if (buttonStyle.buttonType == "BAR") {
            // A "BAR" button with no margin spans the full screen width; otherwise the width stays
            // as set in the layout.
            params.width = screenWidth
        }

        // height
        if (buttonStyle.buttonHeight != null && buttonStyle.buttonHeight > 0) {
            // A height of zero or less is ignored, and the layout height is kept.
            params.height = UiUtils.dpToPixels(buttonStyle.buttonHeight.toInt())
        }

        // background color
        try {
            // Each color is parsed on its own, so a null or unparseable value leaves only that
            // property at the drawable's default.
            background.setColor(Color.parseColor(buttonStyle.backgroundColor))
        } catch (ex: Exception) {
            // ignore and continue; use default
        }

        // border color
        try {
            val color = Color.parseColor(buttonStyle.borderColor)
            // The border is always 3 dp wide; only its color comes from the style.
            val width = UiUtils.dpToPixels(3)
            background.setStroke(width, color)
        } catch (ex: Exception) {
            // ignore and continue; use default
        }

        // text color
        try {
            button.setTextColor(Color.parseColor(buttonStyle.textColor))
        } catch (ex: Exception) {
            // ignore and continue; use default
        }

        // corner radius
        if (buttonStyle.cornerRadius != null) {
            // The radius is used as raw pixels, unlike width and height, which are converted from
            // dp.
            background.cornerRadius = buttonStyle.cornerRadius.toFloat()
        }

        // apply
        button.layoutParams = params
        // The edited drawable takes effect only when it is set here as the background.
        button.background = background
        button.invalidate()
    }

    /*
	 * Load the page's description into contentViewHtml: from descriptionUrl if set, otherwise from descriptionHtml
	 */
    private fun styleContent(binding: FragmentOnboardingHtmlPageBinding) {
        // This default client is replaced below when the content comes from a URL.
        binding.contentViewHtml.webViewClient = YinzWebViewClient(activity, binding.contentViewHtml)

        // A URL takes precedence over inline HTML. Only URL content gets JavaScript, DOM storage,
        // multiple-window support and a chrome client.
        if (!page!!.descriptionUrl.isNullOrEmpty()) {
            val webSettings: WebSettings = binding.contentViewHtml.settings
            WebView.setWebContentsDebuggingEnabled(true)
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            webSettings.setSupportMultipleWindows(true)

            binding.contentViewHtml.webChromeClient = WebChromeClient()

            // Links that YCUrl marks as isYCLink go to the resolver and are not loaded in the web
            // view. Every other URL, and any link while the fragment has no activity, loads in the
            // web view as usual.
            binding.contentViewHtml.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                    DLog.v("Onboarding Webview callback shouldOverride for url: $url")
                    if (!url.isNullOrEmpty()) {
                        val stringUrl = YCUrl(url)
                        if (stringUrl.isYCLink && activity != null) {
                            YCUrlResolver.get().resolveUrl(stringUrl, activity)
                            return true
                        }
                    }
                    return false
                }
            }

            val owi = OnboardingWebInterface(activity, binding.contentViewHtml)
            // Page scripts can call OnboardingWebInterface through the object name given here.
            binding.contentViewHtml.addJavascriptInterface(owi, "YinzNativeApplication")

            binding.contentViewHtml.loadUrl(page!!.descriptionUrl)
        } else if (!page!!.descriptionHtml.isNullOrEmpty()) {
            val textColor = style!!.textColor
            // descriptionHtml is inserted right after the head element. The style block sets the
            // body text color from the page style and a fixed font stack.
            val html = "<html><head><style type=\"text/css\">body{color: " + textColor + "; " +
                    "font-family: 'San Francisco', 'Open Sans', 'Helvetica Neue', arial, sans-serif;}" +
                    "</style></head>" + page!!.descriptionHtml + "</html>"
            // byteInputStream encodes as UTF-8, which matches the charset declared in loadData.
            // Base64 passes the markup to the web view unchanged.
            val encoded = Base64.encodeToString(html.byteInputStream().readBytes(), Base64.DEFAULT)
            binding.contentViewHtml.loadData(encoded, "text/html; charset=UTF-8", "base64")
        }

        // A transparent background lets the page background show behind the content in both modes,
        // and also when neither a URL nor HTML is set.
        binding.contentViewHtml.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the reference to the host so the fragment does not keep the activity alive after
        // detaching.
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // A view is recorded on every resume, so coming back to the page counts as another view.
        AnalyticsManager.registerAction("ONBOARDING_VIEW", this.page?.id, null, null)
    }
}
