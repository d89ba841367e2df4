/*
 * Renders one onboarding Page that arrives in the arguments bundle. newInstance stores it, and
 * onCreate reads it back and at once hands any page actions to the host activity. onCreateView
 * inflates a data-bound layout and waits for one emission from the ModernOnboardingManager
 * singleton. It then resolves the page's Style, binds page and style, loads the HTML description,
 * sets up to three buttons and the skip button, and unsubscribes. Clicks go to the host through
 * OnboardingPageInteractionListener, which onAttach requires and onDetach clears, and clicks,
 * skips and resumes are each logged to analytics.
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
import com.belravel.nba.mobile.accounts.YinzWebViewClient
import com.belravel.nba.mobile.onboarding.modern.listener.OnboardingPageInteractionListener
import com.belravel.nba.mobileapp.R
import com.belravel.nba.mobileapp.databinding.FragmentOnboardingDetailPageBinding

class OnboardingDetailPageFragment : Fragment() {
    private var pageNumber: Int = 0
    /**
     * Set in onCreate from the arguments, and later code dereferences it with !!, so the fragment
     * must be created through newInstance.
     */
    private var page: Page? = null
    /**
     * Resolved inside the observer in onCreateView. styleContent reads it with !!, relying on the
     * observer's null check running first.
     */
    private var style: Style? = null

    private var listener: OnboardingPageInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time rather than at the first click if the host activity cannot receive
        // page callbacks.
        if (context is OnboardingPageInteractionListener) {
            listener = context
        } else {
            throw IllegalStateException("Parent Activity must implement OnboardingPageInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        page = arguments?.getParcelable(ARG_1)
        // Runs before any view exists and passes the page's nextPageId along with its actions.
        if (page!!.actions != null) {
            listener?.onLaunchActions(page!!.nextPageId, page!!.actions)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentOnboardingDetailPageBinding>(inflater, R.layout.fragment_onboarding_detail_page, container, false)
        // Inside the anonymous observer `this` means the observer, so the fragment is captured
        // here.
        val fragment = this
        // Tying the subscription to viewLifecycleOwner ends it when the view is destroyed, even if
        // no value ever arrives.
        ModernOnboardingManager.getInstance().observe(viewLifecycleOwner, object : Observer<ModernOnboardingManager> {
            override fun onChanged(it: ModernOnboardingManager) {
                style = it.getStyleForPage(page)
                // If either value is null, nothing is bound, but the observer is still removed
                // below.
                if (page != null && style != null) {
                    binding.page = page
                    binding.style = style
                    fragment.styleContent(binding)

                    setupButtons(binding, it)

                    binding.skipButton.setOnClickListener {
                        listener?.onSkipClick(page?.nextPageId)
                        AnalyticsManager.registerAction("ONBOARDING_SKIP", page?.id, null, null)
                    }
                }
                // One-shot subscription: `this` is the observer, so later manager updates do not
                // rebind the view.
                ModernOnboardingManager.getInstance().removeObserver(this)
            }
        })
        return binding.root
    }

    private fun setupButtons(binding: FragmentOnboardingDetailPageBinding, modernOnboardingManager: ModernOnboardingManager) {
        // Only the vertical trio is hidden here, and the horizontal buttons keep their layout
        // visibility.
        if (page!!.buttons == null) {
            binding.buttonOne.visibility = View.GONE
            binding.buttonTwo.visibility = View.GONE
            binding.buttonThree.visibility = View.GONE
            return
        }

        // find the right controls to use based on button orientation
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

        // setup each button (buttons are defined in the xml - we just need to apply the data in the arrays)
        if (page!!.buttons?.size!! > 0) {
            button1.text = page!!.buttons?.get(0)?.text
            button1.setOnClickListener { v ->
                listener?.onButtonClick(page?.buttons?.get(0)?.targetPageId, page?.buttons?.get(0)?.actions)
                AnalyticsManager.registerAction("ONBOARDING_CLICK", page?.buttons?.get(0)?.id, "ONBOARDING", page?.id ?: null)
            }
            val style = modernOnboardingManager.getUnselectedStyleForButton(page?.buttons?.get(0))
            // Buttons of type "BAR" get the rectangle background and all others the rounded one.
            // mutate() gives this button its own drawable state, so recoloring it does not change
            // other users of the same resource. The cast requires the resource to load as a
            // GradientDrawable.
            val bgDrawable = ContextCompat.getDrawable(button1.context, if (style?.buttonType == "BAR") R.drawable.onboarding_button_background_rectangle else R.drawable.onboarding_button_background)?.mutate() as GradientDrawable
            // With no style, the button keeps the background defined in the layout.
            if (style != null) {
                styleButton(button1, bgDrawable, style)
            }
            button1.visibility = View.VISIBLE

            button2.visibility = View.GONE
            binding.buttonThree.visibility = View.GONE
        }

        if (page!!.buttons!!.size > 1) {
            button2.visibility = View.VISIBLE
            button2.text = page!!.buttons?.get(1)?.text
            val style = modernOnboardingManager.getUnselectedStyleForButton(page?.buttons?.get(1))
            val bgDrawable = ContextCompat.getDrawable(button2.context, if (style?.buttonType == "BAR") R.drawable.onboarding_button_background_rectangle else R.drawable.onboarding_button_background)?.mutate() as GradientDrawable
            if (style != null) {
                styleButton(button2, bgDrawable, style)
            }
            button2.setOnClickListener {
                listener?.onButtonClick(page?.buttons?.get(1)?.targetPageId, page?.buttons?.get(1)?.actions)
                AnalyticsManager.registerAction("ONBOARDING_CLICK", page?.buttons?.get(1)?.id, "ONBOARDING", page?.id ?: null)
            }
            binding.buttonThree.visibility = View.GONE
        }

        if (page!!.buttons!!.size > 2) {
            binding.buttonThree.visibility = View.VISIBLE
            binding.buttonThree.text = page!!.buttons?.get(2)?.text
            val style = modernOnboardingManager.getUnselectedStyleForButton(page?.buttons?.get(2))
            val bgDrawable = binding.buttonThree.context?.let { ContextCompat.getDrawable(it, if (style?.buttonType == "BAR") R.drawable.onboarding_button_background_rectangle else R.drawable.onboarding_button_background) }?.mutate() as GradientDrawable
            if (style != null) {
                styleButton(binding.buttonThree, bgDrawable, style)
            }
            binding.buttonThree.setOnClickListener {
                listener?.onButtonClick(page?.buttons?.get(2)?.targetPageId, page?.buttons?.get(2)?.actions)
                AnalyticsManager.registerAction("ONBOARDING_CLICK", page?.buttons?.get(2)?.id, "ONBOARDING", page?.id ?: null)
            }
        }
    }

    private fun styleButton(view: TextView, background: GradientDrawable, style: Style) {
        // The cast requires the button's parent to be a LinearLayout.
        val params = view.layoutParams as LinearLayout.LayoutParams

        val screenWidth: Int = requireContext().resources.displayMetrics.widthPixels
        // sideMargin takes precedence over BAR. A sideMargin of 16 passes 32 to dpToPixels, one
        // margin per side, and the result is subtracted from the screen width.
        if (style.sideMargin != null) {
            params.width = screenWidth - UiUtils.dpToPixels(style.sideMargin!!.toInt() * 2)
        } else if (style.buttonType == "BAR") {
            params.width = screenWidth
        }

        // The height changes only for a positive value, so null or 0 keeps the layout's height.
        if (style.buttonHeight != null && style.buttonHeight!! > 0) {
            params.height = UiUtils.dpToPixels(style.buttonHeight!!.toInt())
        }

        // Color.parseColor throws on malformed strings. Each property is parsed in its own try, so
        // one bad value leaves only that property unchanged.
        try {
            val solid = Color.parseColor(style.backgroundColor)
            background.setColor(solid)
        } catch (e: Exception) {
        }

        try {
            val color = Color.parseColor(style.borderColor)
            // The border width is fixed at 3 dp, whatever the style.
            background.setStroke(UiUtils.dpToPixels(3), color)
        } catch (e: Exception) {
        }

        try {
            view.setTextColor(Color.parseColor(style.textColor))
        } catch (e: Exception) {
        }

        if (style.cornerRadius != null) {
            // GradientDrawable takes the radius in pixels, and the value is applied without dp
            // conversion.
            background.cornerRadius = style.cornerRadius!!.toFloat()
        }

        // The params are reassigned so the width and height changes are picked up by the next
        // layout pass.
        view.layoutParams = params
        view.background = background
        view.invalidate()
    }

    private fun styleContent(binding: FragmentOnboardingDetailPageBinding) {
        // The client is installed before any content loads, so it handles navigation from links in
        // the description.
        binding.contentViewHtml.webViewClient = YinzWebViewClient(activity, binding.contentViewHtml)

        // A null or empty description leaves the web view blank, but it is still made transparent
        // below.
        if (page!!.descriptionHtml != null && page!!.descriptionHtml?.isNotEmpty() == true) {
            // The description is appended after the head element, and the body text color comes
            // from the page style.
            val htmlContent = "<html><head><style type=\"text/css\">body{color: ${style!!.textColor}; font-family: 'San Francisco', 'Open Sans', 'Helvetica Neue', arial, sans-serif;}</style>" +
                "</head>${page!!.descriptionHtml}</html>"
            // WebView.loadData treats '#' and '%' specially in unencoded data, and a color like
            // "#ffffff" contains '#'. Base64 avoids this, and toByteArray's UTF-8 matches the
            // declared charset.
            val encodedHtml = Base64.encodeToString(htmlContent.toByteArray(), Base64.DEFAULT)
            binding.contentViewHtml.loadData(encodedHtml, "text/html; charset=UTF-8", "base64")
        }
        // Lets the fragment's own background show behind the HTML.
        binding.contentViewHtml.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference stops callbacks into an activity the fragment has left.
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this page logs another view.
        AnalyticsManager.registerAction("ONBOARDING_VIEW", page?.id, null, null)
    }

    companion object {
        private const val ARG_1 = "onboarding page fragment onboarding page argument"

        /**
         * The Page is stored as a Parcelable under ARG_1, the same key onCreate reads. Arguments
         * are kept across fragment recreation, so the page is available again after recreation.
         */
        fun newInstance(page: Page): OnboardingDetailPageFragment {
            val f = OnboardingDetailPageFragment()
            val b = Bundle()
            b.putParcelable(ARG_1, page)
            f.arguments = b
            return f
        }
    }
}
