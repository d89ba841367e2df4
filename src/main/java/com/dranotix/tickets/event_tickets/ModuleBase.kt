/*
 * A ConstraintLayout card that inflates a base layout holding a header container and three action
 * buttons, and lets callers fill the header, label and color the buttons, and attach click
 * handlers. Every constructor runs init, which inflates the layout first and then reads the
 * branding and theme colors that setButtonTheme applies later. Each click handler first reports
 * the button's current text and a side tag to the optional delegate, then calls the caller's
 * lambda, either with the view itself or wrapped in ExtraData. The order-selector variants also
 * keep their lambda so it can be read back. TextOverride and ImageOverride hold values that they
 * apply to views they are given: text and gravity, or an image with an optional gradient
 * background.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.google.android.material.button.MaterialButton
import com.squareup.picasso.Picasso
import com.dranotix.tickets.ModuleBaseDelegate
import com.dranotix.tickets.R
import com.dranotix.tickets.TicketsModuleDelegate
import com.dranotix.tickets.util.TMTicketsBrandingColor
import com.dranotix.tickets.util.TMTicketsThemeUtil

class ModuleBase : ConstraintLayout, TicketsSDKModule {

    /**
     * When null, button presses still run the caller's lambda, but nothing is reported.
     */
    var moduleBaseDelegate: ModuleBaseDelegate? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(
        context,
        attributeSet,
        defStyle,
        defStyleRes
    ) {
        init()
    }

    /**
     * Set only by setLeftClickListenerWithOrderSelector. The middle and right lambdas are read
     * through the explicit getter functions below.
     */
    var leftClickListenerForOrderSelector: ((ExtraData) -> Unit)? = null
        private set

    private var middleClickListenerForOrderSelector: ((ExtraData) -> Unit)? = null
    private var rightClickListenerForOrderSelector: ((ExtraData) -> Unit)? = null

    fun getMiddleClickListenerForOrderSelector() = middleClickListenerForOrderSelector
    fun getRightClickListenerForOrderSelector() = rightClickListenerForOrderSelector

    /**
     * The click lambdas read this property when a click happens, so a delegate set after the
     * listeners still receives later presses.
     */
    fun setListener(listener: ModuleBaseDelegate) {
        this.moduleBaseDelegate = listener
    }

    /**
     * These starting values last only until init overwrites them, and init runs in every
     * constructor.
     */
    private var brandingColor : Int = -16618273
    private var textColor : Int = -1

    /**
     * Inflation must come first so the buttons exist. The colors are applied only when a button
     * text setter runs, so a theme change after construction does not recolor the buttons.
     */
    private fun init() {
        inflateView()
        brandingColor = TMTicketsBrandingColor.getBrandingOrTMColor(context)
        textColor = TMTicketsThemeUtil.getTheme(context).color
    }

    private fun inflateView() {
        inflate(context, R.layout.tickets_base_module_layout, this)
    }

    /**
     * Clearing the container first means only one header is ever shown. The view is pinned to the
     * top, start and end, and the bottom stays free so the header keeps its own height.
     */
    fun setHeader(view: View) {
        val headerContainer = findViewById<ConstraintLayout>(R.id.tickets_header_container)
        headerContainer.removeAllViews()
        headerContainer.addView(view)
        val layoutParams = view.layoutParams as LayoutParams
        layoutParams.topToTop = R.id.tickets_header_container
        layoutParams.startToStart = R.id.tickets_header_container
        layoutParams.endToEnd = R.id.tickets_header_container
        view.layoutParams = layoutParams
    }

    /**
     * Returns the container, not the inflated child, so callers find the child views through it.
     */
    fun setHeader(@LayoutRes xml: Int): View {
        val headerContainer = findViewById<ConstraintLayout>(R.id.tickets_header_container)
        headerContainer.removeAllViews()
        inflate(headerContainer.context, xml, headerContainer)
        return headerContainer
    }

    /**
     * Uses the same pinning as the View overload. adjustViewBounds lets the image keep its aspect
     * ratio when its width is constrained.
     */
    fun setHeader(imageView: ImageView) {
        val headerContainer = findViewById<ConstraintLayout>(R.id.tickets_header_container)
        headerContainer.removeAllViews()
        headerContainer.addView(imageView)
        val layoutParams = imageView.layoutParams as LayoutParams
        layoutParams.topToTop = R.id.tickets_header_container
        layoutParams.startToStart = R.id.tickets_header_container
        layoutParams.endToEnd = R.id.tickets_header_container
        imageView.layoutParams = layoutParams
        imageView.adjustViewBounds = true
    }

    /**
     * Each of the three text setters also applies the colors and makes its button visible. A
     * button is shown and colored only through one of these calls.
     */
    fun setLeftButtonText(text: String) {
        val leftButton = firstButton
        setButtonTheme(leftButton)
        leftButton.visibility = View.VISIBLE
        leftButton.text = text
    }

    fun setMiddleButtonText(text: String) {
        val middleButton = findViewById<MaterialButton>(R.id.tickets_module_btn2)
        setButtonTheme(middleButton)
        middleButton.visibility = View.VISIBLE
        middleButton.text = text
    }

    fun setRightButtonText(text: String) {
        val rightButton = findViewById<MaterialButton>(R.id.tickets_module_btn3)
        setButtonTheme(rightButton)
        rightButton.visibility = View.VISIBLE
        rightButton.text = text
    }

    /**
     * A view keeps only one click listener, so a later call to either left setter replaces this
     * handler.
     */
    fun setLeftClickListener(listener: (View) -> Unit) {
        firstButton.setOnClickListener {
            moduleBaseDelegate?.userDidPressActionButton((it as MaterialButton).text.toString(), "LeftClick")
            listener.invoke(it)
        }
    }

    fun setMiddleClickListener(listener: (View) -> Unit) {
        findViewById<MaterialButton>(R.id.tickets_module_btn2).setOnClickListener {
            // Delegates must match these exact tags: "LeftClick", "MiddleButton" and "RightClick".
            moduleBaseDelegate?.userDidPressActionButton((it as MaterialButton).text.toString(), "MiddleButton")
            listener.invoke(it)
        }
    }

    fun setRightClickListener(listener: (View) -> Unit) {
        findViewById<MaterialButton>(R.id.tickets_module_btn3).setOnClickListener {
            moduleBaseDelegate?.userDidPressActionButton((it as MaterialButton).text.toString(), "RightClick")
            listener.invoke(it)
        }
    }

    /**
     * Works like setLeftClickListener, but wraps the view in ExtraData with no order and stores
     * the lambda. Whichever left setter is called last owns the button.
     */
    fun setLeftClickListenerWithOrderSelector(listener: (ExtraData) -> Unit) {
        leftClickListenerForOrderSelector = listener
        val leftButton = firstButton
        leftButton.setOnClickListener {
            moduleBaseDelegate?.userDidPressActionButton((it as MaterialButton).text.toString(), "LeftClick")
            listener.invoke(ExtraData(it))
        }
    }

    /**
     * Looked up again on every access rather than cached.
     */
    val firstButton: MaterialButton
        get() = findViewById(R.id.tickets_module_btn1)

    fun setMiddleClickListenerWithOrderSelector(listener: (ExtraData) -> Unit) {
        middleClickListenerForOrderSelector = listener
        findViewById<MaterialButton>(R.id.tickets_module_btn2).setOnClickListener {
            moduleBaseDelegate?.userDidPressActionButton((it as MaterialButton).text.toString(), "MiddleButton")
            listener.invoke(ExtraData(it))
        }
    }

    fun setRightClickListenerWithOrderSelector(listener: (ExtraData) -> Unit) {
        rightClickListenerForOrderSelector = listener
        findViewById<MaterialButton>(R.id.tickets_module_btn3).setOnClickListener {
            moduleBaseDelegate?.userDidPressActionButton((it as MaterialButton).text.toString(), "RightClick")
            listener.invoke(ExtraData(it))
        }
    }

    private fun setButtonTheme(button: MaterialButton) {
        button.setTextColor(textColor)
        button.backgroundTintList = ColorStateList.valueOf(brandingColor)
    }

    /**
     * order defaults to null, and this class's click handlers never fill it in.
     */
    data class ExtraData(val view: View, val order: TicketsModuleDelegate.Order? = null)

    /**
     * When orientation is null, override only sets the text and leaves the gravity unchanged.
     */
    data class TextOverride(val text: String, val orientation: Orientation? = null) {
        enum class Orientation {
            LEFT, CENTER, RIGHT
        }

        fun override(textView: TextView) {
            textView.text = text
            orientation?.let {
                textView.gravity = when (it) {
                    // START and END follow the layout direction, so LEFT aligns to the right in
                    // right-to-left layouts.
                    Orientation.LEFT -> Gravity.START
                    Orientation.CENTER -> Gravity.CENTER
                    Orientation.RIGHT -> Gravity.END
                }
            }
        }
    }

    /**
     * Each constructor sets exactly one image source, and the other stays null.
     */
    class ImageOverride {
        var imageDrawableSrc: Int? = null
            private set

        var gradientAlpha: Float? = null
            private set

        var imageUrl: String? = null
            private set

        constructor(src: Int, gradientAlpha: Float? = null) {
            this.imageDrawableSrc = src
            this.gradientAlpha = gradientAlpha
        }

        constructor(url: String, gradientAlpha: Float? = null) {
            this.imageUrl = url
            this.gradientAlpha = gradientAlpha
        }

        /**
         * Because only one source is ever set, only one of the first two branches runs. The URL
         * path loads asynchronously through Picasso, resized to 300 by 300 and center-cropped.
         */
        fun override(imageView: ImageView) {
            imageUrl?.let {
                Picasso.get().load(it).resize(300, 300).centerCrop().into(imageView)
            }
            imageDrawableSrc?.let {
                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, it))
            }

            gradientAlpha?.let {
                // The ratio sets how dark the bottom color is: 0 gives white, 1 gives black and
                // 0.5 gives mid grey. The gradient runs from white at the top to that color and
                // shows behind any transparent parts of the image.
                val color = ColorUtils.blendARGB(Color.WHITE, Color.BLACK, it)
                imageView.background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.WHITE, color)
                )
            }
        }
    }
}
