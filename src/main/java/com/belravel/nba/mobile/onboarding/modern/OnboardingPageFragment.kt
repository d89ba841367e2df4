/*
 * Shows one onboarding page in a fragment, styled from the shared onboarding manager. newInstance
 * stores the Page in the arguments, and onCreate reads it back and hands any page actions to the
 * host. onAttach requires the host activity to implement the interaction listener. onCreateView
 * returns the inflated layout at once and fills it in each time the manager emits. Each fill binds
 * the page and style, then applies the gradient, HTML content, buttons and skip handler. Button
 * clicks and skip go to the listener and are also logged to analytics, and each resume logs a view
 * event.
 */
package com.belravel.nba.mobile.onboarding.modern

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.belravel.nba.mobileapp.databinding.FragmentOnboardingPageBinding

class OnboardingPageFragment: Fragment() {

    /**
     * Read from the arguments in onCreate, so it is null until then. Click handlers read it at
     * click time, not when they are set.
     */
    private var page: Page? = null
    private var listener: OnboardingPageInteractionListener? = null

    private var pageNumber = 0
    /**
     * Reassigned on every manager emission. styleContent dereferences it with !!, so it may only
     * run after the null check in the observer.
     */
    private var style: Style? = null

    companion object {
        private const val ARG_1 = "onboarding page fragment onboarding page argument"

        /**
         * The page goes into the arguments bundle rather than a field, so it is still available in
         * onCreate after the system recreates the fragment.
         */
        fun newInstance(page: Page): OnboardingPageFragment {
            val args = Bundle()
            args.putParcelable(ARG_1, page)
            val fragment = OnboardingPageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreate, so the listener is set by the time onCreate launches the
        // page actions.
        if (context is OnboardingPageInteractionListener) {
            listener = context
        } else {
            throw IllegalStateException("Parent Activity must implement OnboardingPageInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be built through newInstance; with no page argument, page!! on the
        // next line throws.
        page = if(arguments != null) arguments!!.getParcelable(ARG_1) else null
        if (page!!.actions != null) {
            // This runs on every onCreate, so the page's actions are handed to the host each time
            // the fragment is created.
            listener?.onLaunchActions(page!!.nextPageId, page!!.actions!!)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentOnboardingPageBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_page, container, false)

        // The observer is tied to the view lifecycle, so it stops with the view. Every emission
        // rebinds the views and re-registers their click listeners.
        ModernOnboardingManager.getInstance().observe(viewLifecycleOwner, Observer { modernOnboardingManager ->
            style = modernOnboardingManager.getStyleForPage(page)

            // If either value is missing, nothing is bound and the layout stays as inflated.
            if (page != null && style != null) {
                binding.page = page
                binding.style = style

                if (!TextUtils.isEmpty(style!!.gradientColor)) {
                    styleGradient(binding.view, style!!.gradientColor)
                }

                // styleContent relies on style having passed the null check just above.
                styleContent(binding)
                setupButtons(binding, modernOnboardingManager)

                // Skip reports the page's nextPageId, the same target passed with the launch
                // actions.
                binding.skipButton.setOnClickListener {
                    listener?.onSkipClick(page?.nextPageId)
                    AnalyticsManager.registerAction("ONBOARDING_SKIP", page?.id, null, null)
                }
            }
        })
        return binding.root
    }

    /**
     * Shows up to three buttons from page.buttons; any past the third are ignored. For example,
     * two buttons in HORIZONTAL orientation leave buttonOne and buttonTwoHorizontal visible and
     * buttonThree gone.
     */
    private fun setupButtons(binding: FragmentOnboardingPageBinding, modernOnboardingManager: ModernOnboardingManager){
        //Go through each button, if we have a value, try and style them, then setup a click listener

        if (page!!.buttons == null){
            binding.buttonOne.visibility = View.GONE
            binding.buttonTwo.visibility = View.GONE
            binding.buttonThree.visibility = View.GONE
            return
        }

        // The orientation must be VERTICAL or HORIZONTAL. Otherwise button1 is never assigned and
        // its first access below throws.
        lateinit var button1: TextView
        lateinit var button2: TextView

        // Only the chosen second-button view is touched, so the other one keeps its visibility
        // from the layout.
        if(page?.buttonOrientation == Orientation.VERTICAL){
            button1 = binding.buttonOne
            button2 = binding.buttonTwo
        } else if(page?.buttonOrientation == Orientation.HORIZONTAL){
            button1 = binding.buttonOne
            button2 = binding.buttonTwoHorizontal
        }

        if(page!!.buttons == null){
            binding.buttonOne.visibility = View.GONE
            button2.visibility = View.GONE
            binding.buttonThree.visibility = View.GONE
            return
        }

        // This block hides button two and three, and the blocks below show them again when more
        // buttons exist, so the order of these blocks matters.
        if(page!!.buttons!!.size > 0){
            button1.text = page!!.buttons?.get(0)?.text
            button1.setOnClickListener {
                listener?.onButtonClick(page?.buttons?.get(0)?.targetPageId, page?.buttons?.get(0)?.actions)
                AnalyticsManager.registerAction("ONBOARDING_CLICK", page?.buttons?.get(0)?.id, "ONBOARDING", page?.id)
            }

            //style button one if it has a style
            val unselectedStyle = modernOnboardingManager.getUnselectedStyleForButton(page!!.buttons?.get(0))
            // mutate gives this button its own drawable state, so color and corner changes do not
            // reach other users of the resource. The cast requires the resource to be a
            // GradientDrawable.
            val buttonShape: GradientDrawable = ContextCompat.getDrawable(button1.context, R.drawable.onboarding_button_background)?.mutate() as GradientDrawable
            // With no style, the new shape is discarded and the button keeps its layout
            // background.
            if (unselectedStyle != null) {
                styleButton(button1, buttonShape, unselectedStyle)
            }

            button1.visibility = View.VISIBLE
            button2.visibility = View.GONE
            binding.buttonThree.visibility = View.GONE
        }

        // The second button is styled the same way as the first, but its view depends on the
        // orientation chosen above.
        if(page!!.buttons!!.size > 1) {
            button2.visibility = View.VISIBLE
            button2.text = page!!.buttons?.get(1)?.text

            //style the second button if it has a style
            val unselectedStyle = modernOnboardingManager.getUnselectedStyleForButton(page!!.buttons?.get(1))
            val buttonShape: GradientDrawable = ContextCompat.getDrawable(button2.context, R.drawable.onboarding_button_background)?.mutate() as GradientDrawable
            if (unselectedStyle != null) {
                styleButton(button2, buttonShape, unselectedStyle)
            }

            button2.setOnClickListener {
                listener?.onButtonClick(page?.buttons?.get(1)?.targetPageId, page?.buttons?.get(1)?.actions)
                AnalyticsManager.registerAction("ONBOARDING_CLICK", page?.buttons?.get(1)?.id, "ONBOARDING", page?.id)
            }

            binding.buttonThree.visibility = View.GONE
        }

        // The third button always uses buttonThree, whatever the orientation.
        if(page!!.buttons!!.size > 2) {
            binding.buttonThree.visibility = View.VISIBLE
            binding.buttonThree.text = page!!.buttons?.get(2)?.text

            //style the third button if it has a style
            val unselectedStyle = modernOnboardingManager.getUnselectedStyleForButton(page!!.buttons?.get(2))
            val buttonShape: GradientDrawable = ContextCompat.getDrawable(binding.buttonThree.context, R.drawable.onboarding_button_background)?.mutate() as GradientDrawable
            if (unselectedStyle != null) {
                styleButton(binding.buttonThree, buttonShape, unselectedStyle)
            }

            binding.buttonThree.setOnClickListener {
                listener?.onButtonClick(page?.buttons?.get(2)?.targetPageId, page?.buttons?.get(2)?.actions)
                AnalyticsManager.registerAction("ONBOARDING_CLICK", page?.buttons?.get(2)?.id, "ONBOARDING", page?.id)
            }
        }
    }

    /**
     * A "BAR" button is stretched to full width with zero side margins and square corners. Each
     * color is parsed on its own, so an invalid or null value skips only that attribute, and the
     * border is a 3dp stroke.
     */
    private fun styleButton(bt: TextView, buttonShape: GradientDrawable, style: Style){
        if(style.buttonType == "BAR"){
            bt.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            if(bt.layoutParams is ViewGroup.MarginLayoutParams){
                (bt.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = 0
                (bt.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = 0
            }
            buttonShape.cornerRadius = 0f
        }
        try {
            buttonShape.setColor(Color.parseColor(style.backgroundColor))
        }catch (e: Exception) {}
        try {
            val borderColor = Color.parseColor(style.borderColor)
            buttonShape.setStroke(UiUtils.dpToPixels(3), borderColor)
        } catch (e: Exception) {}
        try {
            bt.setTextColor(Color.parseColor(style.textColor))
        } catch (e: Exception) {}

        // The shape is set even if every color failed, leaving the resource's default fill.
        bt.background = buttonShape
        bt.invalidate()
    }

    /**
     * Styles everything but the button for the activity
     * @param binding The fragment onboarding page binding
     */
    private fun styleContent(binding: FragmentOnboardingPageBinding) {
        // The description is wrapped in HTML whose body text uses the style's text color. It is
        // base64-encoded before loadData so characters such as # and % in the markup are not
        // misread.
        binding.contentViewHtml.webViewClient = YinzWebViewClient(activity, binding.contentViewHtml)
        if(!(page!!.descriptionHtml == null || page!!.descriptionHtml!!.isEmpty())) {
            //Grab colors already processed
            val textColor = style!!.textColor
            //Build the actual HTML
            val htmlString = "<html><head><style type=\"text/css\">body{color: $textColor; font-family: 'San Francisco', 'Open Sans', 'Helvetica Neue', arial, sans-serif;}</style></head>${page!!.descriptionHtml}</html>"

            //Load the content
            val encodedHtml: String = Base64.encodeToString(htmlString.toByteArray(), Base64.DEFAULT)
            binding.contentViewHtml.loadData(encodedHtml, "text/html; charset=UTF-8", "base64")
        }
        // A transparent WebView lets the page background and gradient show through.
        binding.contentViewHtml.setBackgroundColor(Color.TRANSPARENT)

        // This parseColor has no catch around it, so an unparseable title color throws.
        if (binding.style?.titleColor != null) {
            binding.title.setTextColor(Color.parseColor(binding.style!!.titleColor))
        }
    }

    private fun styleGradient(view: View, color: String) {
        try {
            // Fades from the given color at the bottom to color 0, fully transparent, at the top.
            // For example, "#FF0000" gives red at the bottom fading to nothing.
            val gd = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(Color.parseColor(color), 0))
            view.background = gd
        } catch (e: Exception){
            //Invalid color values are ignored
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener makes the safe calls in later click handlers do nothing.
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // This logs on every resume, so returning to the page records another view.
        AnalyticsManager.registerAction("ONBOARDING_VIEW", page?.id , null, null)
    }
}
