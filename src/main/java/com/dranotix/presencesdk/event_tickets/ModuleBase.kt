/*
 * A custom ConstraintLayout that inflates a base layout with a header container and three
 * MaterialButtons (left, middle, right). At construction it reads the branding color and theme
 * text color once, and each set…ButtonText call applies them to its button when it shows the
 * button. Every click listener first reports the button's text and a position label to the
 * optional presenceModuleBaseDelegate, then calls the caller's lambda. A button keeps only one
 * click listener, so a later set…ClickListener or …WithOrderSelector call replaces an earlier one
 * on the same button.
 */
package com.dranotix.presencesdk.event_tickets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.button.MaterialButton
import com.dranotix.tickets.ModuleBaseDelegate
import com.dranotix.presencesdk.PresenceModuleDelegate
import com.dranotix.presencesdk.R
import com.dranotix.tickets.util.TMTicketsBrandingColor
import com.dranotix.tickets.util.TMTicketsThemeUtil

class ModuleBase : ConstraintLayout {

    /**
     * The click handlers in this class build it with only the clicked view, so presenceOrder stays
     * null here.
     */
    data class ExtraData(
        val view: View,
        val presenceOrder: PresenceModuleDelegate.PresenceOrder? = null
    )

    /**
     * These opaque defaults are overwritten by init(), which every constructor calls after the
     * property initializers have run.
     */
    private var brandingColor: Int = 0xFF026CDF.toInt()
    private var textColor: Int = 0xFFFFFFFF.toInt()
    /**
     * Other code can read these; they are set only by the matching …WithOrderSelector method and
     * stay null until then.
     */
    var leftClickListenerForOrderSelector: ((ExtraData) -> Unit)? = null
        private set
    var middleClickListenerForOrderSelector: ((ExtraData) -> Unit)? = null
        private set
    var rightClickListenerForOrderSelector: ((ExtraData) -> Unit)? = null
        private set
    /**
     * Read at click time, not when a listener is attached, so assigning a delegate later still
     * affects listeners set earlier.
     */
    var presenceModuleBaseDelegate: ModuleBaseDelegate? = null

    fun setListener(listener: ModuleBaseDelegate) {
        presenceModuleBaseDelegate = listener
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    /**
     * The layout is inflated first so that the findViewById calls in the other methods can find
     * the header container and buttons.
     */
    private fun init() {
        inflateView()

        brandingColor = TMTicketsBrandingColor.getBrandingColor(context)

        val theme = TMTicketsThemeUtil.getTheme(context)
        textColor = theme.color
    }

    private fun inflateView() {
        // Passing this as the root attaches the layout's children directly to this view.
        inflate(context, R.layout.presence_sdk_base_module_layout, this)
    }

    /**
     * Clears the container first so it holds only one header at a time.
     */
    fun setHeader(view: View) {
        val headerContainer = findViewById<ConstraintLayout>(R.id.presence_sdk_header_container)
        headerContainer.removeAllViews()
        headerContainer.addView(view)
        // The view is added before the cast so the container has already given it ConstraintLayout
        // params; it is pinned to the top, start and end, leaving its height free.
        view.layoutParams = (view.layoutParams as LayoutParams).also {
            it.topToTop = R.id.presence_sdk_header_container
            it.startToStart = R.id.presence_sdk_header_container
            it.endToEnd = R.id.presence_sdk_header_container
        }
    }

    /**
     * xml is a layout resource ID inflated straight into the cleared container.
     */
    fun setHeader(xml: Int) {
        val headerContainer = findViewById<ConstraintLayout>(R.id.presence_sdk_header_container)
        headerContainer.removeAllViews()
        inflate(headerContainer.context, xml, headerContainer)
    }

    fun setHeader(imageView: ImageView) {
        val headerContainer = findViewById<ConstraintLayout>(R.id.presence_sdk_header_container)
        headerContainer.removeAllViews()
        headerContainer.addView(imageView)
        val layoutParams = imageView.layoutParams as LayoutParams
        layoutParams.topToTop = R.id.presence_sdk_header_container
        layoutParams.startToStart = R.id.presence_sdk_header_container
        layoutParams.endToEnd = R.id.presence_sdk_header_container
        imageView.layoutParams = layoutParams
        // Lets the image take a height that keeps its aspect ratio once its width is set by the
        // start and end constraints.
        imageView.adjustViewBounds = true
    }

    /**
     * Theme colors are applied again on each call, and the button is made visible here.
     */
    fun setLeftButtonText(text: String) {
        findViewById<MaterialButton>(R.id.presence_sdk_module_btn1).apply {
            setButtonTheme(this)
            visibility = View.VISIBLE
            this.text = text
        }
    }

    fun setMiddleButtonText(text: String) {
        findViewById<MaterialButton>(R.id.presence_sdk_module_btn2).apply {
            setButtonTheme(this)
            visibility = View.VISIBLE
            this.text = text
        }
    }

    fun setRightButtonText(text: String) {
        findViewById<MaterialButton>(R.id.presence_sdk_module_btn3).apply {
            setButtonTheme(this)
            visibility = View.VISIBLE
            this.text = text
        }
    }

    /**
     * The cast cannot fail because this listener is only attached to a MaterialButton; the labels
     * passed to the delegate are "LeftClick", "MiddleButton" and "RightClick".
     */
    fun setLeftClickListener(listener: (View) -> Unit) {
        findViewById<MaterialButton>(R.id.presence_sdk_module_btn1).setOnClickListener { view ->
            presenceModuleBaseDelegate?.apply {
                userDidPressActionButton((view as MaterialButton).text.toString(), "LeftClick")
            }
            listener(view)
        }
    }

    fun setMiddleClickListener(listener: (View) -> Unit) {
        findViewById<MaterialButton>(R.id.presence_sdk_module_btn2).setOnClickListener { view ->
            presenceModuleBaseDelegate?.apply {
                userDidPressActionButton((view as MaterialButton).text.toString(), "MiddleButton")
            }
            listener(view)
        }
    }

    fun setRightClickListener(listener: (View) -> Unit) {
        findViewById<MaterialButton>(R.id.presence_sdk_module_btn3).setOnClickListener { view ->
            presenceModuleBaseDelegate?.apply {
                userDidPressActionButton((view as MaterialButton).text.toString(), "RightClick")
            }
            listener(view)
        }
    }

    /**
     * Stores the lambda in leftClickListenerForOrderSelector as well as attaching it, and wraps
     * the clicked view in ExtraData before calling the lambda.
     */
    fun setLeftClickListenerWithOrderSelector(listener: (ExtraData) -> Unit) {
        leftClickListenerForOrderSelector = listener
        findViewById<MaterialButton>(R.id.presence_sdk_module_btn1).setOnClickListener { view ->
            presenceModuleBaseDelegate?.apply {
                userDidPressActionButton((view as MaterialButton).text.toString(), "LeftClick")
            }
            listener(ExtraData(view))
        }
    }

    fun setMiddleClickListenerWithOrderSelector(listener: (ExtraData) -> Unit) {
        middleClickListenerForOrderSelector = listener
        findViewById<MaterialButton>(R.id.presence_sdk_module_btn2).setOnClickListener { view ->
            presenceModuleBaseDelegate?.apply {
                userDidPressActionButton((view as MaterialButton).text.toString(), "MiddleButton")
            }
            listener(ExtraData(view))
        }
    }

    fun setRightClickListenerWithOrderSelector(listener: (ExtraData) -> Unit) {
        rightClickListenerForOrderSelector = listener
        findViewById<MaterialButton>(R.id.presence_sdk_module_btn3).setOnClickListener { view ->
            presenceModuleBaseDelegate?.apply {
                userDidPressActionButton((view as MaterialButton).text.toString(), "RightClick")
            }
            listener(ExtraData(view))
        }
    }

    /**
     * ColorStateList.valueOf gives the same tint for every button state.
     */
    private fun setButtonTheme(button: MaterialButton) {
        button.apply {
            setTextColor(textColor)
            backgroundTintList = ColorStateList.valueOf(brandingColor)
        }
    }
}
